/*
 * Builds and caches forum-post drafts and shows the forum-choice dialog. A cached draft is stored
 * under keys suffixed with the current user's uid, so each user keeps one draft. Before saving,
 * every put clears all four keys and then writes a type marker ("00", "01" or "02") next to one
 * data key, which tells readers which getter to call. getPostAdapterList turns a cached
 * PostPublishData into adapter rows, and makeUpInsertList pads content with blank "00"
 * ContentItems. makeUpPostContentJson and getMediaParams go the other way, turning rows into JSON
 * for upload or for the media viewer.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.SelectForumsItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.TitleItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.post_content_json.ContentJsonItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.post_content_json.ImageVideoJsonItem;
import com.brarerio.vgmap.bean.UploadPicTextData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.ContextUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ForumsPublishUtils {

    /**
     * Each key is combined with the user's uid before use, so drafts from different accounts never
     * share a key.
     */
    public static final String FORUMS_PUBLISH_TYPE = "forums_publish_type";
    public static final String FORUMS_PUBLISH_POST_DATA = "forums_publish_post_data";
    public static final String FORUMS_PUBLISH_IMAGE_TEXT_DATA = "forums_publish_image_text_data";
    public static final String FORUMS_PUBLISH_QUESTION_DATA = "forums_publish_question_data";

    //文字编辑框补全空编辑框类型  第一个补，和最后一个不补
    public static final int FIRST_HAS_EMPTY_EDIT = 2;
    //文字编辑框补全空编辑框类型  最后一个补，和第一个不补
    public static final int LAST_HAS_EMPTY_EDIT = 3;
    //文字编辑框补全空编辑框类型  第一个和最后一个不补
    public static final int FIRST_AND_LAST_NO_HAS_EMPTY_EDIT = 4;

    /**
     * Returns without showing anything if the context is finishing. Each option dismisses the
     * dialog first and then calls its listener method, so the listener never sees the dialog still
     * open.
     */
    public static void showSelectForumsDialog(Context context, @NonNull final SelectForumsListener listener) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_forums, null);

        RelativeLayout rl_select_fourms = (RelativeLayout) dialogView.findViewById(R.id.rl_interest);
        RelativeLayout rl_select_area = (RelativeLayout) dialogView.findViewById(R.id.rl_area);
        final Dialog dialog = new Dialog(context, R.style.transdialog);

        rl_select_fourms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickInterest();
            }
        });
        rl_select_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickArea();
            }
        });

        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is written as the screen width minus 100dp, for example 1080 - 300 = 780px on
        // a 3x-density screen.
        lp.width = ViewUtils.getPhoneWidth(context) - ViewUtils.dp2px(context, 100.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
    }

    public interface SelectForumsListener {
        void onClickInterest();

        void onClickArea();
    }

    /**
     * index is the selected media item's position within list, and json is the same list
     * serialized with fastjson.
     */
    public static class IntentMediaData {
        public int index;
        public String json;
        public List<ImageVideoItem> list;
    }

    //获取点击item的跳转数据
    public static IntentMediaData getMediaParams(List<PostPublishItem> postAdapterList, int position) {
        // On null, empty or negative input the result has index 0 and null json and list.
        IntentMediaData mediaData = null;
        if (postAdapterList == null || postAdapterList.isEmpty() || position < 0) {
            mediaData = new IntentMediaData();
            return mediaData;
        }
        mediaData = new IntentMediaData();
        List<ImageVideoItem> imageVideoLists = new ArrayList<>();
        // Only ContentItems holding an image or video are collected, and in adapter order. Title
        // and forum rows are skipped, so the index counts media items only. For example, with rows
        // [forum, title, text, image, image] and position 4, list holds the two images and index
        // is 1. If position is not a media row, index stays 0.
        for (int i = 0; i < postAdapterList.size(); i++) {
            if (postAdapterList.get(i) instanceof ContentItem) {
                ContentItem contentItem = (ContentItem) postAdapterList.get(i);
                if (contentItem.isImageVideo()) {
                    imageVideoLists.add(contentItem.picInfo);
                    if (i == position) {
                        mediaData.index = imageVideoLists.size() - 1;
                    }
                }
            }
        }
        mediaData.json = JSON.toJSONString(imageVideoLists);
        mediaData.list = imageVideoLists;
        return mediaData;
    }


    /**
     * 根据图片数量随机选择帖子视图类型
     * 没有图片："03"
     * 图片不少于3个："00"、"01"或"02"
     * 否则："00"或"01"
     */
    public static String getPostType(int imageSize) {
        // A negative imageSize falls into the final branch, like 1 or 2.
        String postType = "";
        if (imageSize == 0) {
            postType = "03";
        } else if (imageSize >= 3) {
            Random random = new Random();
            // nextInt(4) gives values 0 to 3, and both 2 and 3 map to "02", so "02" comes up half
            // the time and "00" and "01" a quarter each.
            int randomInt = random.nextInt(4);
            if (randomInt == 0) {
                postType = "00";
            } else if (randomInt == 1) {
                postType = "01";
            } else {
                postType = "02";
            }
        } else {
            //图片少于3个
            Random random = new Random();
            // With 1 or 2 images, "00" and "01" are equally likely, and "02" never appears.
            int randomInt = random.nextInt(2);
            if (randomInt == 0) {
                postType = "00";
            } else {
                postType = "01";
            }
        }
        return postType;
    }

    /**
     * contentList must be non-null. Items that are neither text nor image/video are dropped from
     * the JSON.
     */
    public static String makeUpPostContentJson(final List<ContentItem> contentList) {
        List<ContentJsonItem> contentJsonItems = new ArrayList<>();
        for (ContentItem item : contentList) {
            if (item.isTextContent()) {
                ContentJsonItem textItem = new ContentJsonItem();
                textItem.type = item.type;
                textItem.content = item.content;
                contentJsonItems.add(textItem);
            } else if (item.isImageVideo()) {
                // The picInfo fields are copied one by one into a separate JSON bean, so only
                // these eight fields reach the output. picInfo must be non-null for image/video
                // items.
                ImageVideoJsonItem imageVideo = new ImageVideoJsonItem();
                imageVideo.picUrl = item.picInfo.picUrl;
                imageVideo.picCompressUrl = item.picInfo.picCompressUrl;
                imageVideo.videoUrl = item.picInfo.videoUrl;
                imageVideo.linkUrl = item.picInfo.linkUrl;
                imageVideo.width = item.picInfo.width;
                imageVideo.height = item.picInfo.height;
                imageVideo.desc = item.picInfo.desc;
                imageVideo.type = item.picInfo.type;

                ContentJsonItem picVideoItem = new ContentJsonItem();
                picVideoItem.type = item.type;
                picVideoItem.picInfo = imageVideo;


                contentJsonItems.add(picVideoItem);
            }
        }
        return new Gson().toJson(contentJsonItems);
    }

    /**
     * Clearing first guarantees that only one kind of draft exists per user. The type marker "00"
     * tells readers to use getACachePublishPostData.
     */
    public static void putACachePublishPostData(PostPublishData postPublishData) {
        ForumsPublishUtils.clearACachePublishData();
        // The PostPublishData object is stored as-is and read back with getAsObject, while the two
        // other draft kinds are stored as Gson JSON strings.
        ACache.get(MyApplication.getContext()).put(FORUMS_PUBLISH_TYPE + UserRepository.getInstance().getUid(), "00");
        ACache.get(MyApplication.getContext()).put(FORUMS_PUBLISH_POST_DATA + UserRepository.getInstance().getUid(), postPublishData);
    }

    public static void putACachePublishImageText(UploadPicTextData picTextData) {
        ForumsPublishUtils.clearACachePublishData();
        // The marker "01" pairs with FORUMS_PUBLISH_IMAGE_TEXT_DATA and getACachePublishImageText.
        ACache.get(MyApplication.getContext()).put(FORUMS_PUBLISH_TYPE + UserRepository.getInstance().getUid(), "01");
        ACache.get(MyApplication.getContext()).put(FORUMS_PUBLISH_IMAGE_TEXT_DATA + UserRepository.getInstance().getUid(), new Gson().toJson(picTextData));
    }

    public static void putACachePublishQuestion(UploadPicTextData picTextData) {
        ForumsPublishUtils.clearACachePublishData();
        // The marker "02" pairs with FORUMS_PUBLISH_QUESTION_DATA and getACachePublishQuestion.
        ACache.get(MyApplication.getContext()).put(FORUMS_PUBLISH_TYPE + UserRepository.getInstance().getUid(), "02");
        ACache.get(MyApplication.getContext()).put(FORUMS_PUBLISH_QUESTION_DATA + UserRepository.getInstance().getUid(), new Gson().toJson(picTextData));
    }

    /**
     * Returns the marker written by the last put, or whatever ACache returns when nothing is
     * stored, so callers should check it before choosing which getter to call.
     */
    public static String getACachePublishType() {
        return ACache.get(MyApplication.getContext()).getAsString(FORUMS_PUBLISH_TYPE + UserRepository.getInstance().getUid());
    }

    public static PostPublishData getACachePublishPostData() {
        // The lookup runs twice, and the first result only decides whether to return null or cast
        // the second.
        return ACache.get(MyApplication.getContext()).getAsObject(FORUMS_PUBLISH_POST_DATA + UserRepository.getInstance().getUid()) == null ? null : (PostPublishData) ACache.get(MyApplication.getContext()).getAsObject(FORUMS_PUBLISH_POST_DATA + UserRepository.getInstance().getUid());
    }

    public static String getACachePublishImageText() {
        return ACache.get(MyApplication.getContext()).getAsString(FORUMS_PUBLISH_IMAGE_TEXT_DATA + UserRepository.getInstance().getUid()) == null ? null : ACache.get(MyApplication.getContext()).getAsString(FORUMS_PUBLISH_IMAGE_TEXT_DATA + UserRepository.getInstance().getUid());
    }

    public static String getACachePublishQuestion() {
        return ACache.get(MyApplication.getContext()).getAsString(FORUMS_PUBLISH_QUESTION_DATA + UserRepository.getInstance().getUid()) == null ? null : ACache.get(MyApplication.getContext()).getAsString(FORUMS_PUBLISH_QUESTION_DATA + UserRepository.getInstance().getUid());
    }

    /**
     * Removes all four keys for the current uid, whichever draft kind was saved.
     */
    public static void clearACachePublishData() {
        ACache.get(MyApplication.getContext()).remove(FORUMS_PUBLISH_TYPE + UserRepository.getInstance().getUid());
        ACache.get(MyApplication.getContext()).remove(FORUMS_PUBLISH_POST_DATA + UserRepository.getInstance().getUid());
        ACache.get(MyApplication.getContext()).remove(FORUMS_PUBLISH_IMAGE_TEXT_DATA + UserRepository.getInstance().getUid());
        ACache.get(MyApplication.getContext()).remove(FORUMS_PUBLISH_QUESTION_DATA + UserRepository.getInstance().getUid());
    }

    //把缓存数据变成页面需要的数据
    public static List<PostPublishItem> getPostAdapterList(PostPublishData publishData) {
        // publishData and its list must be non-null. The result always starts with the forum row
        // and the title row, followed by the content.
        List<PostPublishItem> list = new ArrayList<>();

        SelectForumsItem selectForumsItem = new SelectForumsItem();
        selectForumsItem.forumsId = publishData.forumsId;
        selectForumsItem.forumsName = publishData.forumsName;
        selectForumsItem.areaId = publishData.areaId;
        list.add(selectForumsItem);

        TitleItem titleItem = new TitleItem();
        titleItem.title = publishData.title;
        list.add(titleItem);

        for (int i = 0; i < publishData.list.size(); i++) {
            // When the first item is image/video, an empty edit box is added before it only.
            if (i == 0 && publishData.list.get(0).isImageVideo()) {
                list.add(new ContentItem("00"));
            }
            list.add(publishData.list.get(i));
            // Every adjacent pair of image/video items gets an empty box between them.
            if (publishData.list.get(i).isImageVideo() && i + 1 < publishData.list.size()) {
                if (publishData.list.get(i + 1).isImageVideo()) {
                    list.add(new ContentItem("00"));
                }
            }
        }
        return list;
    }

    /**
     * 按补全类型在内容之间动态添加空编辑框
     *
     * @param contentList    要处理的集合
     * @param emptyEditCount 补全空编辑框的类型
     */
    public static List<ContentItem> makeUpInsertList(final List<ContentItem> contentList, int emptyEditCount) {
        // With input [A, B], FIRST_HAS_EMPTY_EDIT gives [blank, A, blank, B], LAST_HAS_EMPTY_EDIT
        // gives [A, blank, B, blank], and FIRST_AND_LAST_NO_HAS_EMPTY_EDIT gives [A, blank, B].
        // Any other type value returns an empty list.
        List<ContentItem> resultList = new ArrayList<>();
        switch (emptyEditCount) {
            case FIRST_HAS_EMPTY_EDIT:
                for (ContentItem item : contentList) {
                    resultList.add(new ContentItem("00"));
                    resultList.add(item);
                }
                break;
            case LAST_HAS_EMPTY_EDIT:
                for (ContentItem item : contentList) {
                    resultList.add(item);
                    resultList.add(new ContentItem("00"));
                }
                break;
            case FIRST_AND_LAST_NO_HAS_EMPTY_EDIT:
                for (ContentItem item : contentList) {
                    resultList.add(item);
                    resultList.add(new ContentItem("00"));
                }
                // The guard covers empty input, where there is no trailing blank to remove.
                if (!resultList.isEmpty()) {
                    resultList.remove(resultList.size() - 1);
                }
                break;
        }
        return resultList;
    }

    /**
     * Returns true at the first title with text or the first ContentItem with text or any picInfo.
     * Forum-selection rows never count, so a draft with only a forum chosen returns false.
     */
    public static boolean isHasValidData(@NonNull List<PostPublishItem> itemList) {
        boolean result = false;
        for (PostPublishItem item : itemList) {
            if (item instanceof TitleItem) {
                if (!TextUtils.isEmpty(((TitleItem) item).title)) {
                    result =  true;
                    break;
                }
            } else if (item instanceof ContentItem) {
                //输入了文字或选择了图片都算编辑了数据
                if (!TextUtils.isEmpty(((ContentItem) item).content) || ((ContentItem) item).picInfo != null) {
                    result =  true;
                    break;
                }
            }
        }

        return result;
    }
}

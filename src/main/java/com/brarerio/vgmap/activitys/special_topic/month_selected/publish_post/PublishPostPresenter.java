/*
 * Keeps the ordered list of editor items that the publish screen's adapter shows: a title item
 * first, then text paragraphs and image or video blocks. It edits that list in place as media is
 * picked, deleted or backspaced, and turns it into one reused PostPublishData for submission. A
 * new post goes through start, the media inserts, makeUpPublishData and then onPublishPost.
 * Editing an existing post starts with setHistoryData, which replaces the list with the fetched
 * post, and then goes through reMakePublishData to reOnPublishPost or rePublishData. Posts whose
 * video still has to be uploaded are handed to a background service as JSON and the screen closes,
 * while other posts are sent directly behind a progress hud. The view must also be an Activity,
 * since it is cast to Activity and Context.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ToastHelper;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.FocusEditInfo;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.TitleItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.model.ForumsPublishModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.utils.ForumsUtils;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.re_model.ReEditModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.service.MonthSelectedPublishService;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.service.ReMonthSelectedPublishService;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.utils.MonthSelectedUtils;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event.LoginBackEvent;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishPostPresenter implements PublishPostContract.Presenter {

    private PublishPostContract.View mView;
    /**
     * The adapter's backing list. It is final and is returned as-is by getList, so every mutation
     * here only becomes visible once notifyAdapterDataChange is called. After start it holds the
     * TitleItem at index 0 followed by one text ContentItem.
     */
    private final List<PostPublishItem> mList;
    /**
     * Type code passed as the first ContentItem argument for image and video items. setTidAndType
     * and setHistoryData also write it into postPublishData.type for publish types 3 and 4.
     */
    public static final String GOOD_COURSE_IMAGE_TEXT = "01";
    /**
     * One submission object reused across attempts. The build methods reset its media flags and
     * content each run, but keep stid, publishType, postId, rbiid and orgName that were set
     * earlier.
     */
    private final PostPublishData postPublishData;
    private String mTid;
    /**
     * A non-empty value marks edit mode, and receiveEvent uses it to pick reMakePublishData over
     * makeUpPublishData.
     */
    private String mAid;

    /**
     * The presenter registers itself on the view here, but the item list stays empty until start
     * is called.
     */
    public PublishPostPresenter(PublishPostContract.View view) {
        mList = new ArrayList<>();
        mView = view;
        postPublishData = new PostPublishData();
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The title goes first; insertImageVideoItem and onClickDeleteImageVideo rely on it
        // sitting before all content items.
        mList.add(new TitleItem());
        ContentItem contentItem = new ContentItem("00", true);
        mList.add(contentItem);
        mView.notifyAdapterDataChange(-99, true);

    }

    @Override
    public List<PostPublishItem> getList() {
        return mList;
    }

    @Override
    public PostPublishData getPublishData() {
        return postPublishData;
    }

    @Override
    public void onReultImage(List<String> filePathList, FocusEditInfo focusEditInfo) {
        List<ContentItem> list = new ArrayList<>();
        boolean emptyFile = false;
        for (int i = 0; i < filePathList.size(); i++) {
            String filePath = filePathList.get(i);
            File file = new File(filePath);
            // File.length() is 0 for a missing file as well as an empty one, so both stop the
            // loop, and the whole batch is dropped, including items already collected.
            if (file.length() == 0) {
                emptyFile = true;
                mView.toastMsg("选择的文件中包含不合法文件，请重新选择");
                break;
            }
            if (MediaTypeUtils.isImage(filePath)) {
                ContentItem contentItem = new ContentItem(GOOD_COURSE_IMAGE_TEXT, ForumsUtils.getImageItem(filePath));
                list.add(contentItem);
            }

            if (MediaTypeUtils.isVideo(filePath)) {
                String firstFrame;
                try {
                    firstFrame = CommonUtil.getFirstFrame(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.toastMsg("视频封面不正确。");
                    // A failed cover extraction abandons the whole batch, not just this video.
                    return;
                }
                ContentItem contentItem = new ContentItem(GOOD_COURSE_IMAGE_TEXT, ForumsUtils.getVideoItem(firstFrame, filePath));
                list.add(contentItem);
            }
        }
        if (!emptyFile) {
            insertImageVideoItem(list, focusEditInfo);
        }

    }


    @Override
    public void onResultTakeImage(String filePath, FocusEditInfo focusEditInfo) {
        List<ContentItem> list = new ArrayList<>();
        File file = new File(filePath);
        if (file.length() == 0) {
            mView.toastMsg("选择的文件中包含不合法文件，请重新选择");
        } else {
            filePath = BitmapUtil.getDegreePath(filePath);
            ContentItem contentItem = new ContentItem(GOOD_COURSE_IMAGE_TEXT, ForumsUtils.getImageItem(filePath));
            list.add(contentItem);
            insertImageVideoItem(list, focusEditInfo);
        }

    }

    @Override
    public void insertImageVideoItem(List<ContentItem> imageList, FocusEditInfo focusEditInfo) {
        if (mList.size() >= 2) {
            //当前焦点的position
            int focusPosition = focusEditInfo.etFocusPosition;
            //标题的position
            int titleIndex = 0;
            // Keeps the index of the last TitleItem found, which is 0 when the title sits in its
            // usual place.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) instanceof TitleItem) {
                    titleIndex = i;
                }
            }
            //如果内容进行了编辑，取消提示
            if (focusPosition <= titleIndex + 1) {
                ContentItem item = (ContentItem) mList.get(mList.size() - 1);
                item.isHasHint = false;
            }
            //如果焦点在标题中，直接在内容数据的后面增加一组图片或视频
            if (focusPosition <= titleIndex) {
                mList.addAll(ForumsPublishUtils.makeUpInsertList(imageList, 3));
            }
            //如果焦点在内容数据中并需要切割本段内容
            if (focusEditInfo.isNeedCut) {
                if (mList.get(focusPosition) instanceof ContentItem) {
                    if (((ContentItem) mList.get(focusPosition)).isTextContent()) {
                        if (focusEditInfo.focusEditBeforeText.endsWith("\n"))
                            focusEditInfo.focusEditBeforeText = focusEditInfo.focusEditBeforeText.substring(0, focusEditInfo.focusEditBeforeText.length() - 1);
                        ((ContentItem) mList.get(focusPosition)).content = focusEditInfo.focusEditBeforeText;
                    }
                }
            }
            //焦点在文字内容中
            if (mList.get(focusPosition) instanceof ContentItem) {
                if (((ContentItem) mList.get(focusPosition)).isTextContent()) {
                    if (focusEditInfo.isNeedCut) {
                        List<PostPublishItem> list = new ArrayList<>();
                        list.addAll(ForumsPublishUtils.makeUpInsertList(imageList, 4));
                        if (focusEditInfo.focusEditAfterText.startsWith("\n"))
                            focusEditInfo.focusEditAfterText = focusEditInfo.focusEditAfterText.substring(1, focusEditInfo.focusEditAfterText.length());
                        ContentItem contentItem = new ContentItem("00");
                        contentItem.content = focusEditInfo.focusEditAfterText;
                        list.add(contentItem);
                        // Inserting the media and the tail text together at focusPosition + 1
                        // keeps the order first half, media, second half.
                        mList.addAll(focusPosition + 1, list);
                    } else {
                        mList.addAll(focusPosition + 1, ForumsPublishUtils.makeUpInsertList(imageList, 3));
                    }
                }
            }
            //焦点在图片/视频中
            if (mList.get(focusPosition) instanceof ContentItem) {
                if (((ContentItem) mList.get(focusPosition)).isImageVideo()) {
                    mList.addAll(focusPosition + 1, ForumsPublishUtils.makeUpInsertList(imageList, 2));
                }
            }
            // Focus moves to the last item no matter where the media went in.
            mView.setAdapterFocusPosition(mList.size() - 1);
            mView.notifyAdapterDataChange(-99, false);
            KeyboardUtils.hideInputForce((Activity) mView);
        }


    }

    @Override
    public void makeUpPublishData() {
        // The reset is needed because the object is reused, so flags from an earlier attempt, for
        // example a video since deleted, would otherwise still be set.
        postPublishData.isHasImage = false;
        postPublishData.isHasVideo = false;
        postPublishData.content = null;
        List<ContentItem> list = new ArrayList<>();
        boolean isFirstContent = true;
        boolean isFirstImage = true;
        for (PostPublishItem item : mList) {
            if (item.viewType == 5) {
                TitleItem titleItem = (TitleItem) item;
                if (TextUtils.isEmpty(titleItem.title)) {
                    mView.toastMsg("标题还空着哎~补上吧~");
                    return;
                }
                postPublishData.title = titleItem.title;
            }
            if (item.viewType == 6) {
                ContentItem contentItem = (ContentItem) item;
                // Blank or whitespace-only paragraphs are dropped. Example: "  ", "hi", "there"
                // puts "hi" and "there" in the list and makes "hi" the content.
                if (contentItem.content != null && !contentItem.content.trim().isEmpty()) {
                    list.add(contentItem);
                    if (isFirstContent) {
                        postPublishData.content = contentItem.content;
                        isFirstContent = false;
                    }
                }
            }
            if (item.viewType == 7) {
                ContentItem contentItem = (ContentItem) item;
                // Video blocks need their local video file and also their local cover image, which
                // is checked just below for every media block.
                if (contentItem.picInfo.isVideo()) {
                    postPublishData.isHasVideo = true;
                    File videoFile = new File(contentItem.picInfo.localVideoPath);
                    if (!videoFile.exists()) {
                        mView.toastMsg("您所选的视频可能丢了，重新选个呗~");
                        return;
                    }
                }
                File imageFile = new File(contentItem.picInfo.localImagePath);
                if (!imageFile.exists()) {
                    mView.toastMsg("您所选的图片可能丢了，重新选个呗~");
                    return;
                }
                postPublishData.isHasImage = true;
                list.add(contentItem);
                isFirstImage = false;
            }
        }
        // The post needs at least one non-blank paragraph or one media block.
        if (TextUtils.isEmpty(postPublishData.content) && postPublishData.isHasImage == false && postPublishData.isHasVideo == false) {
            mView.toastMsg("写点什么再发布吧~");
            return;
        }
        //如果是机构需要选择机构id
        boolean isOrgLogin = UserRepository.getInstance().isOrgIdenty();
        // An organisation account must have chosen an organisation, and rbiid 0 means none has
        // been chosen.
        if (isOrgLogin && postPublishData.rbiid == 0) {
            mView.toastMsg("请选择所在机构~");
            return;
        }
        // The list is only attached once every check has passed.
        postPublishData.list = list;
        //发布的数据有视频，弹出提示框
        if (postPublishData.isHasVideo) {
            mView.showPublishVideoConfirmDialog();
        } else {
            onPublishPost();
        }
    }

    @Override
    public void onPublishPost() {
        if (!UserRepository.getInstance().userIsLogin()) {//判断是否是在登陆
            mView.showLoginDialogFragment();
            return;
        }
        if (postPublishData.isHasVideo) {
            ToastHelper.showToastLong(MyApplication.getContext(), "已提交，将在视频上传成功后审核");
            MonthSelectedPublishService.start((Context) mView, new Gson().toJson(postPublishData));
            KeyboardUtils.hideInputForce((Activity) mView);
            ((Activity) mView).finish();
            return;
        }
        mView.showHud(true);
        new ForumsPublishModel().handlePublishData(postPublishData, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean data) {
                // Results that arrive after the screen has closed are ignored, so the hud and
                // dialogs are never touched on a finished view.
                if (mView.isViewFinish()) return;
                mView.showHud(false);
                mView.showCommitSuccessDialog();
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) return;
                mView.showHud(false);
                ToastUtil.toastCenter(MyApplication.getContext(), error);
            }
        });
    }

    @Override
    public void onClickDeleteImageVideo(int viewHolderAdapterPosition) {
        //避免删除标题或最下面提示部分
        if (viewHolderAdapterPosition < 1 || viewHolderAdapterPosition > mList.size() - 2 || (mList.get(viewHolderAdapterPosition - 1).viewType != 6 && mList.get(viewHolderAdapterPosition + 1).viewType != 6)) {
            return;
        }
        // If the text before the block is empty, it is removed along with the block. Example:
        // [title, "", img, "x"] with index 2 becomes [title, "x"].
        if (TextUtils.isEmpty(((ContentItem) mList.get(viewHolderAdapterPosition - 1)).content)) {
            mView.setAdapterFocusPosition(viewHolderAdapterPosition - 1);
            // The higher index is removed first so that the lower index still points at the same
            // item.
            mList.remove(viewHolderAdapterPosition);
            mList.remove(viewHolderAdapterPosition - 1);
            mView.notifyAdapterDataChange(-99, false);
        } else if (TextUtils.isEmpty(((ContentItem) mList.get(viewHolderAdapterPosition + 1)).content)) {
            mView.setAdapterFocusPosition(viewHolderAdapterPosition - 1);
            mList.remove(viewHolderAdapterPosition + 1);
            mList.remove(viewHolderAdapterPosition);
            mView.notifyAdapterDataChange(-99, false);
        } else {
            mView.setAdapterFocusPosition(viewHolderAdapterPosition - 1);
            mList.remove(viewHolderAdapterPosition);
            mView.notifyAdapterDataChange(-99, false);
        }
    }

    @Override
    public void onClickEditBack(int layoutPosition) {
        if (mList.size() >= 2 && mList.get(layoutPosition - 1).viewType == 6) {
            mList.remove(layoutPosition);
            mView.notifyAdapterDataChange(-99, false);
            KeyboardUtils.hideInputForce((Activity) mView);
        }
    }

    @Override
    public void setTidAndType(String tid, int publishType) {
        postPublishData.stid = tid;
        postPublishData.publishType = publishType;
        if (publishType == 3) {
            postPublishData.type = GOOD_COURSE_IMAGE_TEXT;
        } else if (publishType == 4) {
            postPublishData.type = GOOD_COURSE_IMAGE_TEXT;
        }
    }

    @Override
    public void receiveEvent(Object obj) {
        //如果登陆成功
        if (obj instanceof LoginBackEvent) {
            if (!TextUtils.isEmpty(mAid)) {
                reMakePublishData();
            } else {
                makeUpPublishData();
            }
        }
    }

    @Override
    public void setHistoryData(String tid, String aid, int publishType) {
        mAid = aid;
        mTid = tid;
        postPublishData.stid = tid;
        postPublishData.publishType = publishType;
        postPublishData.postId = aid;
        if (publishType == 3) {
            postPublishData.type = GOOD_COURSE_IMAGE_TEXT;
        } else if (publishType == 4) {
            postPublishData.type = GOOD_COURSE_IMAGE_TEXT;
        }
        //判断是月度优选还是推荐课程
        if (publishType == 3) {
            OperateMonthSeletedModelImpl operateMonthSeletedModel = new OperateMonthSeletedModelImpl();
            mView.showHud(true);
            operateMonthSeletedModel.getMonthSelectedBean(mAid, new BaseCallback<ForumsPostDetailBean>() {
                @Override
                public void onSucceed(ForumsPostDetailBean data) {
                    if (mView.isViewFinish()) return;
                    mView.showHud(false);
                    postPublishData.rbiid = data.postInfo.rbiid;
                    postPublishData.orgName = data.postInfo.orgName;
                    // The organisation footer is only filled when the fetched post has an
                    // organisation name.
                    if (!TextUtils.isEmpty(data.postInfo.orgName))
                        mView.setBottomOrgname(data.postInfo);
                    // Clearing and refilling in place keeps the same list instance that getList
                    // gave the adapter.
                    mList.clear();
                    mList.addAll(MonthSelectedUtils.getPostAdapterList(MonthSelectedUtils.getPostPublishData(data.postInfo)));
                    mView.notifyAdapterDataChange(-99, true);
                }

                @Override
                public void onError(String error) {
                    if (mView.isViewFinish()) return;
                    mView.showHud(false);
                    mView.toastMsg(error);
                }
            });
        } else {
            OperateGoodCourseModelImpl operateGoodCourseModel = new OperateGoodCourseModelImpl();
            mView.showHud(true);
            operateGoodCourseModel.getGoodCourseDetail(mAid, new BaseCallback<ForumsPostDetailBean>() {
                @Override
                public void onSucceed(ForumsPostDetailBean data) {
                    if (mView.isViewFinish()) return;
                    mView.showHud(false);
                    //旧数据中的id带过来
                    postPublishData.rbiid = data.postInfo.rbiid;
                    postPublishData.orgName = data.postInfo.orgName;
                    if (!TextUtils.isEmpty(data.postInfo.orgName))
                        mView.setBottomOrgname(data.postInfo);
                    mList.clear();
                    mList.addAll(MonthSelectedUtils.getPostAdapterList(MonthSelectedUtils.getPostPublishData(data.postInfo)));
                    mView.notifyAdapterDataChange(-99, true);
                }

                @Override
                public void onError(String error) {
                    if (mView.isViewFinish()) return;
                    mView.showHud(false);
                    mView.toastMsg(error);
                }
            });
        }
    }

    @Override
    public void reMakePublishData() {
        postPublishData.isHasImage = false;
        postPublishData.isHasVideo = false;
        postPublishData.content = null;
        List<ContentItem> list = new ArrayList<>();
        boolean isFirstContent = true;
        boolean isFirstImage = true;
        for (PostPublishItem item : mList) {
            if (item.viewType == 5) {
                TitleItem titleItem = (TitleItem) item;
                if (TextUtils.isEmpty(titleItem.title)) {
                    mView.toastMsg("标题还空着哎~补上吧~");
                    return;
                }
                postPublishData.title = titleItem.title;
            }
            if (item.viewType == 6) {
                ContentItem contentItem = (ContentItem) item;
                if (contentItem.content != null && !contentItem.content.trim().isEmpty()) {
                    list.add(contentItem);
                    if (isFirstContent) {
                        postPublishData.content = contentItem.content;
                        isFirstContent = false;
                    }
                }
            }
            if (item.viewType == 7) {
                ContentItem contentItem = (ContentItem) item;
                if (contentItem.picInfo.isVideo()) {
                    postPublishData.isHasVideo = true;
                    //视频还未上传时需检查本地视频文件
                    if (TextUtils.isEmpty(contentItem.picInfo.videoUrl)) {
                        File videoFile = new File(contentItem.picInfo.localVideoPath);
                        if (!videoFile.exists()) {
                            mView.toastMsg("您所选的视频可能丢了，重新选个呗~");
                            return;
                        }
                    }
                }
                //图片还未上传时需检查本地图片文件
                if (TextUtils.isEmpty(contentItem.picInfo.picUrl)) {
                    File imageFile = new File(contentItem.picInfo.localImagePath);
                    if (!imageFile.exists()) {
                        mView.toastMsg("您所选的图片可能丢了，重新选个呗~");
                        return;
                    }
                }
                postPublishData.isHasImage = true;
                list.add(contentItem);
                isFirstImage = false;
            }
        }
        if (TextUtils.isEmpty(postPublishData.content) && postPublishData.isHasImage == false && postPublishData.isHasVideo == false) {
            mView.toastMsg("写点什么再发布吧~");
            return;
        }
        //如果是机构需要选择机构id
        boolean isOrgLogin = UserRepository.getInstance().isOrgIdenty();
        if (isOrgLogin && postPublishData.rbiid == 0) {
            mView.toastMsg("请选择所在机构~");
            return;
        }
        postPublishData.list = list;
        //收集本地图片和视频路径
        List<String> imageList = new ArrayList<>();
        List<String> videoList = new ArrayList<>();
        // Items without picInfo are skipped, and an empty local path adds nothing. So
        // hasLocalImage and hasLocalVideo end up true only when some block still points at a local
        // file.
        for (int i = 0; i < postPublishData.list.size(); i++) {
            ContentItem contentItem = postPublishData.list.get(i);
            if (contentItem.picInfo != null) {
                if (!TextUtils.isEmpty(contentItem.picInfo.localImagePath))
                    imageList.add(contentItem.picInfo.localImagePath);
                if (!TextUtils.isEmpty(contentItem.picInfo.localVideoPath))
                    videoList.add(contentItem.picInfo.localVideoPath);
            }
        }
        //标记是否含有本地图片或视频
        if (imageList.size() > 0)
            postPublishData.hasLocalImage = true;
        if (videoList.size() > 0)
            postPublishData.hasLocalVideo = true;

        //发布的数据有本地视频，弹出提示框
        if (postPublishData.isHasVideo) {
            if (!postPublishData.hasLocalVideo) {
                rePublishData(postPublishData);
                return;
            } else {
                mView.showPublishVideoConfirmDialog();
                return;
            }
        }
        reOnPublishPost();
    }

    @Override
    public void reOnPublishPost() {
        if (!UserRepository.getInstance().userIsLogin()) {//判断是否是在登陆
            mView.showLoginDialogFragment();
            return;
        }
        if (postPublishData.isHasVideo && postPublishData.hasLocalVideo) {
            ToastHelper.showToastLong(MyApplication.getContext(), "已提交，将在视频上传成功后审核");
            ReMonthSelectedPublishService.start((Context) mView, new Gson().toJson(postPublishData));
            KeyboardUtils.hideInputForce((Activity) mView);
            ((Activity) mView).finish();
            return;
        }
        rePublishData(postPublishData);
    }

    /**
     * Sends the edited post through ReEditModelImpl.uploadLocalWithHttp behind the hud. Every
     * caller here passes the postPublishData field, so the parameter and the field are the same
     * object.
     */
    private void rePublishData(PostPublishData postPublishData) {
        ReEditModelImpl reEditModel = new ReEditModelImpl();
        mView.showHud(true);
        reEditModel.uploadLocalWithHttp(postPublishData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) return;
                mView.showHud(false);
                mView.showCommitSuccessDialog();
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) return;
                mView.showHud(false);
                ToastUtil.toastCenter(MyApplication.getContext(), error);
            }
        });
    }


}

/*
 * Shared helpers for the forum screens. They count image and video entries among publish items,
 * build ImageVideoItem objects with type code "00" image, "01" video or "02" link, and fill list
 * items from their picJson and postContentJson strings. They also scale thumbnail sizes, map
 * integer type numbers to string codes, give the user's identity code and shorten forum names for
 * display.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsCircleTitleItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumsUtils {

    //社区发布帖子最多可选择15张图片和5个视频
    public static final int FORUMS_POST_MAX_IMAGE_COUNT = 15;
    public static final int FORUMS_POST_MAX_VIDEO_COUNT = 5;

    /**
     * 获取已经选择的图片数量
     */
    public static int getSelectedImageCount(List<PostPublishItem> postProjectItems) {
        // Only items with viewType 7 are cast to ContentItem; items without picInfo are skipped.
        // Example: text, image, video, image gives 2.
        if (postProjectItems == null || postProjectItems.isEmpty())
            return 0;
        int imageCount = 0;

        for (PostPublishItem item : postProjectItems) {
            // 7 为图片/视频内容项
            if (item.viewType != 7)
                continue;
            ContentItem contentItem = (ContentItem) item;
            if (contentItem.picInfo == null)
                continue;
            if (contentItem.picInfo.isImage())
                imageCount++;
        }

        return imageCount;
    }

    /**
     * 获取已经选择的视频数量
     */
    public static int getSelectedVideoCount(List<PostPublishItem> postProjectItems) {

        // Same filtering as the image count, but counts picInfo entries that report isVideo.
        if (postProjectItems == null || postProjectItems.isEmpty())
            return 0;
        int videoCount = 0;
        for (PostPublishItem item : postProjectItems) {
            // 7 为图片/视频内容项
            if (item.viewType != 7)
                continue;
            ContentItem contentItem = (ContentItem) item;
            if (contentItem.picInfo == null)
                continue;
            if (contentItem.picInfo.isVideo())
                videoCount++;
        }


        return videoCount;
    }

    public static ImageVideoItem getImageItem(String path) {
        ImageVideoItem imageItem = new ImageVideoItem();
        imageItem.type = "00";
        imageItem.localImagePath = path;
        return imageItem;
    }

    public static ImageVideoItem getVideoItem(String imagePath, String videoPath) {
        ImageVideoItem videoItem = new ImageVideoItem();
        videoItem.type = "01";
        videoItem.localImagePath = imagePath;
        videoItem.localVideoPath = videoPath;
        return videoItem;
    }

    public static ImageVideoItem getLinkItem(String imagePath, String linkUrl){

        ImageVideoItem linkItem = new ImageVideoItem();
        linkItem.type = "02";
        linkItem.localImagePath = imagePath;
        linkItem.linkUrl = linkUrl;
        return linkItem;

    }


    /**
     * Each item gets up to three independent steps, and a JSON error in one step is printed and
     * leaves that field as it was.
     */
    public static void makeUpForumsContentList(@NonNull List<ForumsContentItem> items) {
        if (items == null || items.isEmpty())
            return;

        for (ForumsContentItem item : items) {
            // Multi-image and question-answer items store a JSON array in picJson, parsed here
            // into imageList.
            if ((item.isMultiImage() || item.isQuestionAnswer()) && !TextUtils.isEmpty(item.picJson)) {
                try {
                    item.imageList = new Gson().fromJson(item.picJson, new TypeToken<List<ImageVideoItem>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // Post items store a single object in picJson; its picUrl becomes the cover URL.
            if(item.isPost() && !TextUtils.isEmpty(item.picJson)){
                try {
                    ImageVideoItem coverItem = new Gson().fromJson(item.picJson,ImageVideoItem.class);
                    if(coverItem != null)
                        item.coverPicurl = coverItem.picUrl;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            if(item.isPost() && !item.isNoImage()){
                //获取帖子内容中的图片类的项目并设置给图片集合（最多3项）
                List<ContentItem> postContent = null;
                try {
                    postContent = new Gson().fromJson(item.postContentJson, new TypeToken<List<ContentItem>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // imageList is created only when null, so entries set earlier are kept and new
                // ones appended.
                if(postContent != null && !postContent.isEmpty()){
                    for(ContentItem contentItem : postContent){
                        if(contentItem.isImageVideo()){
                            if(item.imageList == null)
                                item.imageList = new ArrayList<>();
                            item.imageList.add(contentItem.picInfo);
                            // The size is checked after each add, so appending stops once the list
                            // holds three or more entries.
                            if(item.imageList.size() > 2)
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 按原图宽高比计算缩略图展示宽高
     */
    public static int[] getImageWidthHeight(Context context, int originWidth, int originHeight){
        // The longer side is set to half the screen width and the shorter side is scaled to keep
        // the ratio. Example: screen 1080 and a 400x300 image give 540x405. An unknown 0x0 size is
        // returned as it is.
        int screenWidth = ViewUtils.getScreenWidth(context);
        //展示宽度取屏幕宽度的一半
        int  viewWidth  = screenWidth / 2;
        int resultWidth ;
        int resultHeight;
        // Landscape or square images fix the width. Portrait images fix the height instead: screen
        // 1080 and a 300x400 image give 405x540. Integer division truncates the scaled side.
        if(originWidth >= originHeight && originWidth > 0){
            resultWidth = viewWidth;
            resultHeight = resultWidth * originHeight / originWidth;
        } else if(originHeight > originWidth) {
            resultHeight = viewWidth;
            resultWidth = resultHeight * originWidth / originHeight;
        } else {
            resultWidth = originWidth;
            resultHeight = originHeight;
        }
        int [] sizeArray = new int[2];
        sizeArray[0] = resultWidth;
        sizeArray[1] = resultHeight;

        return sizeArray;
    }

    /**
     * 1 maps to "00", 2 to "01", 3 and 13 to "02", 12 to "03". Zero and any other number give an
     * empty string.
     */
    public static String getMainType(int type){
        String mainType = "";
        switch (type){
            case 1:
                mainType = "00";
                break;
            case 2:
                mainType = "01";
                break;
            case 3:
            case 13:
                mainType = "02";
                break;
            case 12:
                mainType = "03";
                break;
            case 0:
                // 不传大类型编号
                mainType = "";
                break;
            default:
                break;
        }
        return mainType;
    }

    /**
     * 10 maps to "00", 11 to "01", and any other number gives an empty string.
     */
    public static String getDetailType(int type) {
        String detailType = "";
        switch (type){
            case 10:
                detailType = "00";
                break;
            case 11:
                detailType = "01";
                break;
            default:
                break;
        }
        return detailType;
    }

    /**
     * True only for 10, 11, 12 and 13.
     */
    public  static boolean isForumsDetailType(int type){
        switch (type){
            case 10:
            case 11:
            case 12:
            case 13:
                return true;
        }
        return  false;
    }

   /**
    * Checks run in the order sale, organisation, normal, and the first match wins: "00", "01" or
    * "02". If none match, the result is null.
    */
   public static String getIdentityType(){
        String concernUserType = null;
       if(UserRepository.getInstance().isSaleIdenty()){
           //销售
           concernUserType = "00";
       }else if(UserRepository.getInstance().isOrgIdenty()){
           //机构
           concernUserType = "01";
       }else if(UserRepository.getInstance().isNormalIdenty()){
           //普通用户
           concernUserType = "02";
       }
       return concernUserType;
   }

    /**
     * A trailing "论坛" is removed first, then a trailing "类". "健身类" is left whole, and continue
     * also skips its length check.
     */
    public static void makeUpForumsTitleName(@NonNull List<ForumsCircleTitleItem> circleTitleItemList) {
        for(ForumsCircleTitleItem circleTitleItem : circleTitleItemList){
            if(circleTitleItem.forumsName != null && circleTitleItem.forumsName.endsWith("论坛")){
                circleTitleItem.forumsName = circleTitleItem.forumsName.substring(0, circleTitleItem.forumsName.length() - 2);
            }
            if(circleTitleItem.forumsName != null && circleTitleItem.forumsName.endsWith("类")){
                //“健身类”不作处理
                if(TextUtils.equals(circleTitleItem.forumsName, "健身类")){
                    continue;
                }
                circleTitleItem.forumsName = circleTitleItem.forumsName.substring(0, circleTitleItem.forumsName.length() - 1);
            }
            // Weighted length over 10 means at least six characters, since each counts at most 2,
            // so substring(0,4) cannot go out of range.
            if(circleTitleItem.forumsName != null && getChineseCharDoubleLength(circleTitleItem.forumsName) > 10){
                circleTitleItem.forumsName =  circleTitleItem.forumsName.substring(0,4) + "...";
            }
        }

    }

    /**
     * 2个英文算作一个中文字符时的总长度
     */
    private static int getChineseCharDoubleLength(String string){
        // Each character in U+4E00 to U+9FA5 adds 2 and any other adds 1. Example: "ab中" gives 4.
        int length = 0;
        for(int i = 0; i< string.length(); i++){
            String temp = String.valueOf(string.charAt(i));
            // 字符属于中文字符
            if(temp.matches("[\u4E00-\u9FA5]"))
                length += 2;
            else
                length ++;
        }
        return length;
    }
}

/*
 * Resubmits an edited post after uploading the local images and videos that its content items
 * point to. uploadLocalWithHttp hands the item list to uploadLocalResource, which collects local
 * paths, uploads images first and then videos, writes the returned URLs back into the same
 * ContentItem objects, rebuilds postContentJson and finally calls uploadAllHttp. uploadAllHttp
 * picks the month-selected edit request when publishType is 3 and the image-text course edit
 * otherwise. The PostPublishData and its list are changed in place and shared across the nested
 * asynchronous callbacks, so each step sees the fields the previous one filled.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.re_model;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.model.ReleaseGoodCourseImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class ReEditModelImpl implements ReEditModel{

    /**
     * Uses the data's own list as the items to scan, so the uploaded URLs end up inside
     * publishData itself.
     */
    @Override
    public void uploadLocalWithHttp(final PostPublishData publishData, final BaseCallback<BaseResponseBean> callback) {
        uploadLocalResource(publishData, publishData.list, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                callback.onSucceed(data);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * Also the last step of uploadLocalResource, reached once every local file has a remote URL
     * and postContentJson has been rebuilt.
     */
    @Override
    public void uploadAllHttp(final PostPublishData publishData, final BaseCallback<BaseResponseBean> callback){
        // Type 3 is sent to the month-selected edit; every other value goes to the image-text
        // course edit.
        if(publishData.publishType == 3)
            new OperateMonthSeletedModelImpl().monthSelectedEdited(publishData, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {
                    callback.onSucceed(data);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        else {
            // An rbiid of -1 is sent as null, any other value as its decimal text, for example 42
            // becomes "42".
            new ReleaseGoodCourseImpl().editImageTextCourse(publishData.postId, publishData.title,
                    publishData.postContentJson, (publishData.rbiid == -1) ? null : String.valueOf(publishData.rbiid),
                    publishData.stid, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean data) {
                            callback.onSucceed(data);
                        }

                        @Override
                        public void onError(String message) {
                            callback.onError(message);
                        }
                    });
        }
    }

    /**
     * Expects a non-null list; items with a null picInfo are skipped, and one item may add both an
     * image path and a video path.
     */
    private void uploadLocalResource(final PostPublishData publishData, final List<ContentItem> list, final BaseCallback<BaseResponseBean> callback){

        List<String> imgList = new ArrayList<>();
        List<String> videoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ContentItem contentItem = list.get(i);
            if(contentItem.picInfo != null) {
                if (!TextUtils.isEmpty(contentItem.picInfo.localImagePath))
                    imgList.add(contentItem.picInfo.localImagePath);
                if (!TextUtils.isEmpty(contentItem.picInfo.localVideoPath))
                    videoList.add(contentItem.picInfo.localVideoPath);
            }
        }

        // With no local image and no local video, nothing needs uploading, so the content JSON is
        // rebuilt from the items and submitted at once.
        if(imgList.size() == 0 ){
            if(videoList.size() == 0){
                publishData.postContentJson = ForumsPublishUtils.makeUpPostContentJson(list);
                uploadAllHttp(publishData, callback);
            }
        }else{
            // Both kinds of media exist, so the video upload is started only from the image
            // callback and the two run one after the other.
            if(videoList.size() > 0 ){
                //两个上传
                new UploadFileModelImpl().upLoadFiles(imgList, "05", null, true, new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean data) {
                        // The upload result holds comma-separated strings whose n-th entries
                        // belong to the n-th uploaded image; for urls "u1,u2" the first item with
                        // a local image gets u1 and the second gets u2.
                        List<String> urlList = Arrays.asList(data.urls.split(","));
                        List<String> suoList = Arrays.asList(data.suourls.split(","));
                        List<String> whList = Arrays.asList(data.widths.split(","));
                        List<String> hightList = Arrays.asList(data.heights.split(","));

                        //计数
                        int imgListLen = 0;
                        // Walks the items in the same order and with the same test that built
                        // imgList, which keeps imgListLen in step with the result lists; fewer
                        // result entries than images makes get throw.
                        for (int i = 0; i < list.size(); i++) {
                            ContentItem contentItem = list.get(i);
                            if(contentItem.picInfo != null && !TextUtils.isEmpty(contentItem.picInfo.localImagePath)) {
                                contentItem.picInfo.picUrl = urlList.get(imgListLen);
                                contentItem.picInfo.picCompressUrl = suoList.get(imgListLen);
                                // Widths and heights arrive as text such as "640" and are parsed
                                // to ints; text that is not a number throws NumberFormatException.
                                contentItem.picInfo.width = Integer.valueOf(whList.get(imgListLen));
                                contentItem.picInfo.height = Integer.valueOf(hightList.get(imgListLen));
                                imgListLen++;
                            }
                        }

                        // Runs after the image URLs are written, so the JSON built on success
                        // already holds both picture and video URLs.
                        new AliVideoModelImpl().upLoadMulVideo(MyApplication.getContext(), videoList, new BaseCallBack<VideoInfoBean>() {
                            @Override
                            public void onSuccess(VideoInfoBean data) {
                                List<String> videoUrlList = data.getUrlList();
                                int videoListLen = 0;
                                // Matches the n-th returned video URL to the n-th item with a
                                // local video path, the order in which videoList was built.
                                for (int i = 0; i < list.size(); i++) {
                                    ContentItem contentItem = list.get(i);
                                    if(contentItem.picInfo != null && !TextUtils.isEmpty(contentItem.picInfo.localVideoPath)) {
                                        contentItem.picInfo.videoUrl = videoUrlList.get(videoListLen);
                                        videoListLen++;
                                    }
                                }
                                // Rebuilt only now, because the JSON must carry the remote URLs
                                // just stored in the items.
                                publishData.postContentJson = ForumsPublishUtils.makeUpPostContentJson(list);
                                uploadAllHttp(publishData, callback);
                            }

                            @Override
                            public void onFail(String message) {
                                callback.onError(message);
                            }

                            @Override
                            public void onProgress(float percent) {

                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });

            }else{
                // Images only: the same URL and size mapping as above, followed directly by the
                // rebuild and submission.
                new UploadFileModelImpl().upLoadFiles(imgList, "05", null, true, new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean data) {
                        List<String> urlList = Arrays.asList(data.urls.split(","));
                        List<String> suoList = Arrays.asList(data.suourls.split(","));
                        List<String> whList = Arrays.asList(data.widths.split(","));
                        List<String> hightList = Arrays.asList(data.heights.split(","));

                        //计数
                        int imgListLen = 0;
                        for (int i = 0; i < list.size(); i++) {
                            ContentItem contentItem = list.get(i);

                            if(contentItem.picInfo != null && !TextUtils.isEmpty(contentItem.picInfo.localImagePath)) {
                                contentItem.picInfo.picUrl = urlList.get(imgListLen);
                                contentItem.picInfo.picCompressUrl = suoList.get(imgListLen);
                                contentItem.picInfo.width = Integer.valueOf(whList.get(imgListLen));
                                contentItem.picInfo.height = Integer.valueOf(hightList.get(imgListLen));
                                imgListLen++;
                            }
                        }
                        publishData.postContentJson = ForumsPublishUtils.makeUpPostContentJson(list);
                        uploadAllHttp(publishData, callback);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
            }
        }

    }

}

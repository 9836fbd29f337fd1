/*
 * Declares the two sides of publishing a post. The view receives progress, success and error
 * callbacks for video compression and upload. The presenter uploads the video, the text and image
 * message, and the video cover. The view also exposes isFinish, which the presenter checks before
 * it reports upload success or failure.
 */
package com.brarerio.vgmap.activitys.release_dynamic;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ReleaseDynamicData;

import java.io.File;
import java.util.List;

import retrofit2.Callback;

public interface ReleaseDynamicContract {

    interface View extends BaseView<Presenter > {
        /**
         * The presenter checks this before calling uploadSuccess or showError, so that no results
         * are delivered to a screen that has closed.
         */
        boolean isFinish();

        //视频压缩的回调
        void compressFile();

        void compressSuccess();

        //上传
        void onProcess(float process);

        void uploadSuccess(String videoUrl);

        void showError(String error);

        void onUploadDone();

        void onUploadProcess(float process);
    }

    interface Presenter extends BasePresenter {
        //发布视频
        void uploadVideo(String videoPath, String rbiid);
        //上传文本 图片
        void uploadMesg(@NonNull ReleaseDynamicData data, List<String> fids, File[] cover, Callback<BaseResponseBean> callback);
        //上传视频封面
        String uploadCover(File[] cover);

    }
}

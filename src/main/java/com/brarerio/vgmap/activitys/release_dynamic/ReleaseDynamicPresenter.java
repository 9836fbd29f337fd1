/*
 * Sits between the release screen and two back ends: AliVideoModelImpl for videos, and
 * ReleaseDynamicDataSource for post text, files and covers. The constructor registers the
 * presenter with its view. A video upload reports progress as it arrives. When it succeeds, it
 * saves the video's metadata under the current user's auth id and the given rbiid, then hands the
 * play URL to the view. Message upload sends already-uploaded file ids when there are any, and the
 * raw cover files otherwise.
 */
package com.brarerio.vgmap.activitys.release_dynamic;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ReleaseDynamicData;
import com.brarerio.vgmap.data.ReleaseDynamicDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import java.io.File;
import java.util.List;

import retrofit2.Callback;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class ReleaseDynamicPresenter implements ReleaseDynamicContract.Presenter {

    private ReleaseDynamicContract.View mView;
    private ReleaseDynamicDataSource mReleaseDynamicDataSource;

    public ReleaseDynamicPresenter(ReleaseDynamicContract.View view) {
        this.mView = view;
        // Because the presenter registers itself here, the view has its presenter as soon as
        // construction ends.
        mView.setPresenter(this);
        mReleaseDynamicDataSource = new ReleaseDynamicDataSource();
    }


    @Override
    public void start() {

    }

    //上传视频
    @Override
    public void uploadVideo(String videoPath, final String rbiid) {
        AliVideoModelImpl model=new AliVideoModelImpl();
        model.upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(@NonNull VideoInfoBean data) {
                // Metadata is saved, and uploadSuccess called, only while the view is still open;
                // otherwise the upload's result is dropped.
                if(!mView.isFinish()){
                    AliVideoModelImpl model1=new AliVideoModelImpl();
                    model1.saveOrgUseVideoInfo(UserRepository.getInstance().getAuthId(),rbiid, data.getCreateTime(),data.getSize(),data.getPlayUrl(),data.getVideoId(),data.getDuration());
                    mView.uploadSuccess(data.getPlayUrl());
                }
            }

            @Override
            public void onFail(String error) {
                if (!mView.isFinish()) {
                    mView.showError(error);
                }
            }

            @Override
            public void onProgress(float value) {
                mView.onUploadProcess(value);
            }
        });
    }


    /**
     * 上传文件 fids 已上传的文件的id
     * cover 图片以及封面路径
     */
    @Override
    public void uploadMesg(@NonNull ReleaseDynamicData data, List<String> fids, File[] cover, Callback<BaseResponseBean> callback) {
        // When fids is non-null and non-empty, upLoadFiles is used and cover is not passed; when
        // fids is null or empty, createDynamic receives the cover files instead.
        if(fids!=null && fids.size()>0){
            mReleaseDynamicDataSource.upLoadFiles(UserRepository.getInstance().getAuthId(), data, fids, callback);
        }else {
            mReleaseDynamicDataSource.createDynamic(UserRepository.getInstance().getAuthId(), data, cover, callback);
        }
    }

    @Override
    public String uploadCover(File[] files) {
        // Returns, on the calling thread, whatever string the data source gives back for these
        // files.
        return mReleaseDynamicDataSource.uploadCover(files);
    }


}

/*
 * Runs the upload as a chain of network calls driven by uploadImage. With file paths, uploadImages
 * sends the files, then uploadScreenShot records the returned urls for the spid, then
 * addDiyStartPicurlToList adds the picture to the list, and only then does the view toast success
 * and finish. A null or empty path list starts directly at uploadScreenShot with a null url. Each
 * callback first checks isViewFinish and does nothing if the screen is closing; any error
 * dismisses the progress dialog and toasts the message, ending the chain.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_display;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.add_salers_startpic.AddSalersStartPicModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.List;

/**
 * 开机报的机构展示页面Presenter
 */
public class AddEditDisplaylPresenter implements AddEditDisplaylContract.Presenter {

    private AddEditDisplaylContract.View mView;
    /**
     * The constructor registers itself with the view through setPresenter, so creating it is
     * enough to wire both sides.
     */
    public AddEditDisplaylPresenter(AddEditDisplaylContract.View view){
        mView=view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    /**
     * 上传截图
     */
    private void uploadScreenShot(final String spid,String screenUrl) {
        // On success the dialog stays up into addDiyStartPicurlToList, which dismisses it; only
        // this step's error path dismisses it here.
        mView.showHud();
        AddSalersStartPicModelImpl model=new AddSalersStartPicModelImpl();
        model.uploadScreenPicUrl(spid, screenUrl, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    addDiyStartPicurlToList(spid);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void uploadImage(String spid, List<String> picPaths) {
        // A null list and an empty list are treated the same: no files are sent and the screen
        // picture url is null.
        if (picPaths != null && picPaths.size() != 0) {
            uploadImages(spid,picPaths);
        } else {
          uploadScreenShot(spid,null);
        }

    }

    /**
     * 上传成功后，把上传的海报添加到海报列表中
     */
    private void addDiyStartPicurlToList(String spid) {
        // Called only after uploadScreenShot succeeds, as the last step of the chain.
        AddSalersStartPicModelImpl model=new AddSalersStartPicModelImpl();
        model.addDiyStartPicToList(spid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("上传成功！");
                    // finishActivity sets an OK result and closes the screen, which the calling
                    // screen receives.
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    /**
     * 批量上传图片
     */
    private void uploadImages(final String spid,List<String> picPaths){
        mView.showHud();
        mView.toastMsg("正在上传图片，请稍后...");
        UploadFileModelImpl model=new UploadFileModelImpl();
        model.upLoadFiles(picPaths, "01", null, false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean data) {
                if (!mView.isViewFinish()){
                    // The dialog is dismissed here and shown again at once by uploadScreenShot.
                    mView.disMissHud();
                    // The urls from the upload response become the screen picture url for the next
                    // step.
                    uploadScreenShot(spid,data.urls);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }

            }
        });
    }
}

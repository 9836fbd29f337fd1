/*
 * Saves a start picture in two network steps. uploadImages sends the bean's local paths and fills
 * picurl and picsurl from the response; only then does saveInfos store spid and those urls. Each
 * callback checks isViewFinished first, so a closed screen gets no toast, hud change or return.
 * The constructor registers itself with the view, so creating it is enough to wire both sides.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.SalersUploadBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.add_salers_startpic.AddSalersStartPicModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

public class AddEditOpenDetailPresenter implements AddEditOpenDetailContract.Presenter {

    private AddEditOpenDetailContract.View mView;

    public AddEditOpenDetailPresenter(AddEditOpenDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void saveSalersPic(final SalersUploadBean salersUploadBean) {
        //已选择图片时先上传图片
        if (salersUploadBean.mListPicUrls != null && salersUploadBean.mListPicUrls.size() != 0) {
            uploadImages(salersUploadBean);
        } else {
            mView.toastMsg("请选择图片");
        }

    }

    private void saveInfos(final SalersUploadBean salersUploadBean) {
        new AddSalersStartPicModelImpl().saveSalersPicUrlToHead(salersUploadBean.spid, salersUploadBean.picurl, salersUploadBean.picsurl, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // goReturn runs only after the save call reports success, so the caller gets back
                // a url that was sent to the server.
                if (!mView.isViewFinished()) {
                    mView.toastMsg("保存成功");

                    mView.goReturn(salersUploadBean);
                }
            }

            @Override
            public void onError(String error) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(error);
                }
            }
        });
    }

    private void uploadImages(final SalersUploadBean salersUploadBean) {
        // The hud stays up from here until the upload callback; the save step that follows shows
        // no progress of its own.
        mView.showHud();
        // Urls of an earlier try, whose save failed, are dropped, as the picture is uploaded again.
        salersUploadBean.picurl = null;
        salersUploadBean.picsurl = null;
        new UploadFileModelImpl().upLoadFiles(salersUploadBean.mListPicUrls, "05", null, false, new BaseCallback<UploadImageBean>() {

            @Override
            public void onSucceed(UploadImageBean uploadImageBean) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    // Both fields were cleared before the upload, so with one picked image each
                    // holds a single url.
                    salersUploadBean.picurl = TextUtils.isEmpty(salersUploadBean.picurl) ? uploadImageBean.urls : salersUploadBean.picurl.concat(",").concat(uploadImageBean.urls);
                    salersUploadBean.picsurl = TextUtils.isEmpty(salersUploadBean.picsurl) ? uploadImageBean.suourls : salersUploadBean.picsurl.concat(",").concat(uploadImageBean.suourls);
                    //图片上传成功后调用下一个接口
                    saveInfos(salersUploadBean);//向salers表中保存图片链接
                }
            }

            @Override
            public void onError(String error) {
                // When the screen is already finishing, the hud is left as it is and the error is
                // not shown.
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(error);
                }
            }
        });
    }
}

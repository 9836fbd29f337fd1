/*
 * Validates a suggestion and submits it, uploading any attached images first. judgeHasPicUrl picks
 * the path: with text and no images it goes straight to confirmCommit; otherwise uploadImages
 * runs, merges the returned URLs into the bean, then calls confirmCommit. Every asynchronous
 * callback first checks isViewFinished, then updates the HUD and toasts through the view.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.write_need;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.bean.WriteNeedBean;
import com.brarerio.vgmap.domain.addposter_susggest.AddPosterSuggestModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

public class WriteNeedPresenter implements WriteNeedContract.Presenter {

    private WriteNeedContract.View mView;

    /**
     * Registers itself with the view straight away, so creating this object is all the wiring the
     * view needs.
     */
    public WriteNeedPresenter(WriteNeedContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }


    @Override
    public void judgeHasPicUrl(final WriteNeedBean needBean) {

        // Uses isEmpty without trimming, so text of only spaces gets past this check.
        if(TextUtils.isEmpty(needBean.content)){
            mView.toastMes("请描述您的问题和建议");
        }else if(needBean.listPicUrlOrPath != null && needBean.listPicUrlOrPath.size() <= 0) {
            confirmCommit(needBean);
        }else{
            uploadImages(needBean);
        }

    }

    /**
     * 图片上传服务器
     */
    private void uploadImages(final WriteNeedBean needBean) {
        // Stays visible until the upload callback returns.
        mView.showHud();
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        uploadFileModel.upLoadFiles(needBean.listPicUrlOrPath,
                "01",
                null,
                true,
                new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean uploadImageBean) {

                        if (mView.isViewFinished()) {
                            return;
                        }
                        mView.dismissHud();

                        // Appends to any earlier value: picurl "a" and urls "b,c" give "a,b,c"; an
                        // empty picurl just takes urls.
                        needBean.picurl = TextUtils.isEmpty(needBean.picurl) ? uploadImageBean.urls : needBean.picurl.concat(",").concat(uploadImageBean.urls);
                        needBean.picsurl = TextUtils.isEmpty(needBean.picsurl) ? uploadImageBean.suourls : needBean.picsurl.concat(",").concat(uploadImageBean.suourls);

                        // confirmCommit shows the HUD again for the second request.
                        confirmCommit(needBean);

                    }

                    @Override
                    public void onError(String message) {

                        if (mView.isViewFinished()) {
                            return;
                        }

                        mView.dismissHud();
                        mView.toastMes(message);
                    }
                });
    }

    /**
     * 确认提交
     */
    private void confirmCommit(WriteNeedBean needBean) {

        mView.showHud();
        new AddPosterSuggestModelImpl().addPosterSuggests(needBean, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // The toast comes before successBack, which finishes the activity.
                mView.toastMes("提交成功");
                mView.dismissHud();
                mView.successBack();
            }

            @Override
            public void onError(String message) {

                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMes(message);
            }
        });
    }

}

/*
 * Runs load, save and section-visibility logic for the poster-detail edit screen against an
 * EditPosterDetailContract.View. Saving picks one of three paths: reuse an existing cover URL,
 * upload the chosen local pictures and append their URLs, or save the data unchanged. The result
 * then goes to the save model. Every asynchronous callback checks isViewFinish first, so results
 * that arrive after the screen has closed are dropped.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.domain.edit_poster.EditPosterModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

public class EditPosterDetailPresenter implements EditPosterDetailContract.Presenter {

    private EditPosterDetailContract.View mView;

    public EditPosterDetailPresenter(EditPosterDetailContract.View view) {
        mView = view;
        // Registering here means that creating the presenter is what connects it to the view.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onUserClickSaveEdit(final AddNoticePosterInforData data, boolean isNeedUpload, boolean hasPic, String picsurl) {
        // Paths: isNeedUpload false saves the data unchanged; true with hasPic reuses picsurl;
        // true with a non-empty mListPicUrls uploads; true with neither only shows a toast.
        if (isNeedUpload) {
            if (hasPic) {
                // Both URL fields get the same value here, while the upload path fills them from
                // two separate response fields.
                data.picsurl = picsurl;
                data.picurl = picsurl;
                saveResult(data);
            } else if (data.mListPicUrls != null && data.mListPicUrls.size() != 0) {
                uploadImages(data);
            } else {
                mView.toastMsg("请选择封面");
            }
        } else {
            saveResult(data);
        }
    }

    private void saveResult(final AddNoticePosterInforData data) {
        // The indicator stays up until the callback, which dismisses it only if the view is still
        // alive.
        mView.showHud();

        EditPosterModelImpl model = new EditPosterModelImpl();
        model.saveEditPost(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("保存成功!");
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

    private void uploadImages(final AddNoticePosterInforData data) {
        // Title and content are checked only on this upload path, and only when the matching field
        // is editable; the other save paths reach saveResult without these checks.
        if (TextUtils.isEmpty(data.title) && data.titleCanEdit) {
            mView.toastMsg("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(data.content) && data.contentCanEdit) {
            mView.toastMsg("请输入正文");
            return;
        }
        mView.showHud();
        UploadFileModelImpl model = new UploadFileModelImpl();
        model.upLoadFiles(data.mListPicUrls, "05", "12", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean uploadImageBean) {
                if (!mView.isViewFinish()){
                    // The indicator is dismissed here, and saveResult shows it again for the save
                    // request.
                    mView.disMissHud();
                    // Appends rather than replaces: picurl "a.jpg" with urls "b.jpg,c.jpg" becomes
                    // "a.jpg,b.jpg,c.jpg"; a null or empty picurl becomes just urls.
                    data.picurl = TextUtils.isEmpty(data.picurl) ? uploadImageBean.urls : data.picurl.concat(",").concat(uploadImageBean.urls);
                    data.picsurl = TextUtils.isEmpty(data.picsurl) ? uploadImageBean.suourls : data.picsurl.concat(",").concat(uploadImageBean.suourls);
                    saveResult(data);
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
    public void getLastSaveInfo(int rosterid, int noticeid) {
        mView.showHud();
        EditPosterModelImpl editPosterModel = new EditPosterModelImpl();
        editPosterModel.getLastSaveInfo(rosterid, noticeid, new BaseCallback<NoticePostInfoBean>() {
            // On success the view is filled before the indicator goes away, so the screen never
            // shows empty fields without the indicator.
            @Override
            public void onSucceed(NoticePostInfoBean entity) {
                if (!mView.isViewFinish()){
                    mView.setLatInfo(entity);
                    mView.disMissHud();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.toastMsg(msg);
                    mView.disMissHud();
                    // After a failed load, setErrorDefault lets the view fall back to its own
                    // defaults.
                    mView.setErrorDefault();
                }
            }
        });
    }

    @Override
    public void getQrcodeAndLogo(String url) {
    }

    @Override
    public void setShowOrNot(boolean isShowTitle, boolean isShowDate, boolean isShowContent, boolean isShowPic, boolean isShowSubtitle) {
        if (isShowTitle) {
            mView.showOrDismissTitle(View.VISIBLE);
        } else {
            mView.showOrDismissTitle(View.GONE);
        }

        if (isShowDate) {
            mView.showOrDismissDate(View.VISIBLE);
        } else {
            mView.showOrDismissDate(View.GONE);
        }

        if (isShowContent) {
            mView.showOrDismissContent(View.VISIBLE);
        } else {
            mView.showOrDismissContent(View.GONE);
        }

        if (isShowPic) {
            // The text area's height is adjusted before the picture section changes: with
            // isShowPic false, changeEdittextViewHeight runs and then the picture is hidden.
            mView.changeEditetxtViewHeightNormal();
            mView.showOrDismissPic(View.VISIBLE);
        } else {
            mView.changeEdittextViewHeight();
            mView.showOrDismissPic(View.GONE);
        }

        if (isShowSubtitle) {
            mView.showOrDismissSubtitle(View.VISIBLE);
        } else {
            mView.showOrDismissSubtitle(View.GONE);
        }
    }
}

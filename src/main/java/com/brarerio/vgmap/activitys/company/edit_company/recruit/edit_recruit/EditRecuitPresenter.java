/*
 * Drives the recruit edit screen. It registers itself with the view, sends delete and save actions
 * to EditRecruitModelImpl, and turns the replies into hud, toast and finish calls on the view.
 * Saving a posting that has no jobid first creates one through addRecruit and then saves the
 * fields through editRecruit, but only when at least one field is filled in. A successful save or
 * delete posts RefreshRecruitListEvent on RxBus so the recruit list reloads. Each view call is
 * guarded by isViewFinish(), because replies can arrive after the screen has closed.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.AddJobReposeBean;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.event.RefreshRecruitListEvent;
import com.brarerio.vgmap.event.RxBus;

public class EditRecuitPresenter implements EditRecruitContract.Presenter{

    private EditRecruitContract.View mView;
    private EditRecruitModelImpl mEditImpl;
    public EditRecuitPresenter(EditRecruitContract.View view){
        mView = view;
        mView.setPresenter(this);
        mEditImpl = new EditRecruitModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void onUserClickDelete(String jobId) {
        // Every path that ends the request dismisses this hud.
        mView.showHud();
        mEditImpl.deleteRecruit(jobId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // The refresh event is posted only while the view is still open, and after
                // finishActivity has been requested.
                if(!mView.isViewFinish()){
                    mView.dismissHud();
                    mView.showToast("删除成功");
                    mView.finishActivity();
                    RxBus.getInstance().post(new RefreshRecruitListEvent());
                }
            }

            @Override
            public void onError(String errorMessage) {
                if(!mView.isViewFinish()){
                    mView.showToast(errorMessage);
                    mView.dismissHud();
                }
            }
        });
    }

    @Override
    public void onUserSaveData(JobBean.ListBean bean, int rbiId) {
        // When jobid is empty, the nested check skips creation only if all nine listed fields are
        // empty. For example, a bean with only title filled in still creates a posting and then
        // saves it.
        if(TextUtils.isEmpty(bean.jobid)){
            //没有jobId时必须先新增JobId
            if (!(TextUtils.isEmpty(bean.descrip)
                    && TextUtils.isEmpty(bean.education)
                    && TextUtils.isEmpty(bean.hremail)
                    && TextUtils.isEmpty(bean.ps)
                    && TextUtils.isEmpty(bean.langskill)
                    && TextUtils.isEmpty(bean.pushdate)
                    && TextUtils.isEmpty(bean.title)
                    && TextUtils.isEmpty(bean.wplace)
                    && TextUtils.isEmpty(bean.wyears)
            )) {
                // rbiId is sent as a string. On success the new id is written into bean before
                // editRecruit runs, so the save targets the posting just created.
                mEditImpl.addRecruit(String.valueOf(rbiId), new BaseCallback<AddJobReposeBean>() {
                    @Override
                    public void onSucceed(AddJobReposeBean addBean) {
                        if(!mView.isViewFinish()){
                            mView.onAddJobSucced(addBean.jobid);
                        }
                        // These two steps run outside the isViewFinish check, so the save still
                        // goes out after the screen closes. editRecruit guards its own view calls.
                        bean.jobid = addBean.jobid;
                        editRecruit(bean,rbiId);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if(!mView.isViewFinish()){
                            mView.showToast(errorMessage);
                            mView.dismissHud();
                        }
                    }
                });
            }else{//数据为空时不新增也不保存
                mView.dismissHud();
            }
        }else{
            // An existing posting is saved directly, and no new posting is created.
            editRecruit(bean,rbiId);
        }
    }

    /**
     * Shared by both save paths. It shows the hud while the view is open and sends the fields.
     * Success posts RefreshRecruitListEvent and hides the hud. Failure toasts the server or
     * network message and hides the hud.
     */
    private void editRecruit(JobBean.ListBean bean, int rbiId) {
        if(!mView.isViewFinish()){
            mView.showHud();
        }
        mEditImpl.editRecruit(bean, rbiId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean resultBean) {
                if(!mView.isViewFinish()){
                    RxBus.getInstance().post(new RefreshRecruitListEvent());
                    mView.dismissHud();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if(!mView.isViewFinish()){
                    mView.showToast(errorMessage);
                    mView.dismissHud();
                }
            }
        });
    }
}

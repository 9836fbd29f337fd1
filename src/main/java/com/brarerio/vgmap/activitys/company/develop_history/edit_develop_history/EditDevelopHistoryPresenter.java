/*
 * Validates the entry and sends add, edit or delete requests through a new
 * EditDevelopHisModelImpl, then reports the outcome to the view. Every callback first checks
 * isViewFinished, so a closing screen receives no UI calls. Add and edit share the same validation
 * and HUD flow; delete skips both.
 */
package com.brarerio.vgmap.activitys.company.develop_history.edit_develop_history;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.activitys.company.develop_history.model.EditDevelopHisModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public class EditDevelopHistoryPresenter implements EditDevelopHistoryContract.Presenter{
    private EditDevelopHistoryContract.View mView;

    /**
     * Registering with the view is all the wiring needed; the activity keeps no other reference to
     * this object.
     */
    public EditDevelopHistoryPresenter(EditDevelopHistoryContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void addDevelopHis(DevelopHisListBean.ListBean listBean) {
        // ym is checked before content, so when both are empty only the time prompt shows;
        // TextUtils.isEmpty treats null and "" alike.
        if(TextUtils.isEmpty(listBean.ym)){
            mView.toastMsg("请输入时间");
        } else if(TextUtils.isEmpty(listBean.content)){
            mView.toastMsg("请输入发展历程描述");
        }else{
            mView.showHud("正在保存");
            // A fresh model is built for each request, and its callback drives the HUD and the
            // closing of the screen.
            new EditDevelopHisModelImpl().addDevelopHis(listBean, new BaseCallback<BaseResponseBean>(){
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    // The HUD is dismissed only while the screen is still alive.
                    if(!mView.isViewFinished()) {
                        mView.dismissHud();
                        mView.toastMsg("添加成功");
                        // finishActivity sets RESULT_OK and closes the screen.
                        mView.finishActivity();
                    }
                }

                @Override
                public void onError(String msg) {
                    if(!mView.isViewFinished()){
                        mView.dismissHud();
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }

    @Override
    public void editDevelopHis(DevelopHisListBean.ListBean listBean) {
        // Same checks and order as add; only the model call and the success toast differ.
        if(TextUtils.isEmpty(listBean.ym)){
            mView.toastMsg("请输入时间");
        } else if(TextUtils.isEmpty(listBean.content)){
            mView.toastMsg("请输入发展历程描述");
        }else{
            mView.showHud("正在保存");
            new EditDevelopHisModelImpl().editDevelopHis(listBean, new BaseCallback<BaseResponseBean>(){
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if(!mView.isViewFinished()) {
                        mView.dismissHud();
                        mView.toastMsg("修改成功");
                        mView.finishActivity();
                    }
                }

                @Override
                public void onError(String msg) {
                    if(!mView.isViewFinished()){
                        mView.dismissHud();
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }

    @Override
    public void deleteDevelopHis(DevelopHisListBean.ListBean listBean) {
        // The bean goes out as is, with no field checks and no HUD shown.
        new EditDevelopHisModelImpl().deleteDevelopHis(listBean, new BaseCallback<BaseResponseBean>(){
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // No dismissHud here, since this path never shows the HUD.
                if(!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    // Calls dismissHud even though the delete path never showed the HUD.
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

}

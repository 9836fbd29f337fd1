/*
 * Carries out the like, follow and unfollow requests for the experience list through the model
 * classes and reports results back through the view contract. The presenter keeps only the view,
 * which the constructor registers via setPresenter. Each response handler checks isViewFinish
 * first, so responses that arrive after the activity ends are dropped.
 */
package com.brarerio.vgmap.activitys.special_topic.experience;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.activitys.special_topic.model.SpecialTopicModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public class ExperienceListPresenter implements ExperienceLsitContract.Presenter {
    private ExperienceLsitContract.View mView;

    public ExperienceListPresenter(ExperienceLsitContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void onClickPrise(String eid){
        // On success there is nothing left to do, because the fragment already updated the row
        // before calling here; failures are shown as a toast.
        new SpecialTopicModelImpl().addExperiencePrise(eid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if(mView.isViewFinish()){
                    return;
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinish()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void onClickAttend(final ExperienceBean.ListBean bean) {
        // A flag of "02" sends a follow request with that flag, and on success the flag becomes
        // "01" and the row is redrawn. Any other value, including null, shows the confirmation
        // dialog, which leads to cancelAttend.
        if(TextUtils.equals(bean.follerflg,"02")) {
            new PersonSpaceModelImpl().attendUser(bean.createuid,bean.follerflg, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean response) {
                    if(!mView.isViewFinish()){
                        bean.follerflg = "01";
                        mView.notifyItemData(bean);
                        mView.toastMsg("关注成功");
                    }
                }

                @Override
                public void onError(String msg) {
                    if(!mView.isViewFinish()){
                        mView.toastMsg(msg);
                    }
                }
            });
        }else{
            mView.showCancelAttendDialog(bean);
        }
    }

    @Override
    public void cancelAttend(final ExperienceBean.ListBean bean) {
        // Uses the same endpoint as following, passing the current flag; on success the flag is
        // set to "02" so the next tap takes the follow path again.
        new PersonSpaceModelImpl().attendUser(bean.createuid, bean.follerflg, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if(!mView.isViewFinish()){
                    bean.follerflg = "02";
                    mView.notifyItemData(bean);
                    mView.toastMsg("取消关注成功");
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void start() {

    }
}

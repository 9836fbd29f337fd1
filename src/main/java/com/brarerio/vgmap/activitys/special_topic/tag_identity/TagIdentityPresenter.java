/*
 * Sends a tag selection through SpecialSortModelImpl.setOrgTagIdentity and passes the outcome to
 * the view. On success it hides the HUD, shows "保存成功" and finishes the screen. On error it hides
 * the HUD and shows the returned message.
 */
package com.brarerio.vgmap.activitys.special_topic.tag_identity;

import com.brarerio.vgmap.activitys.special_topic.sort.model.SpecialSortModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public class TagIdentityPresenter implements TagIdentityContract.Presenter {

    private TagIdentityContract.View mView;

    public TagIdentityPresenter(TagIdentityContract.View mView) {
        this.mView = mView;
        // Registering with the view here is what makes the presenter usable right after
        // construction.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setOrgTag(int rbiid, String rzList) {
        new SpecialSortModelImpl().setOrgTagIdentity(rbiid, rzList, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                // If the screen is already finishing, the reply is ignored so the views of a
                // closing activity are not touched.
                if (mView.isViewFinished()) return;
                mView.dismissHud();
                mView.toastMsg("保存成功");
                mView.finishActivity();
            }

            @Override
            public void onError(String message) {
                if (mView.isViewFinished()) return;
                mView.dismissHud();
                mView.toastMsg(message);
            }
        });
    }
}

/*
 * Saves the two label strings one after the other through OrgEditModelImp, showing a HUD on the
 * view meanwhile. The hobby save starts only after the organization save succeeds, and view
 * updates after each success are skipped once the view is finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.model.OrgEditModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public class OrgEditPresenter implements OrgEditContract.Presenter {
    private OrgEditContract.View mView;

    public OrgEditPresenter(OrgEditContract.View view) {
        this.mView = view;
        // Registers itself with the view, so constructing the presenter is enough to connect both
        // sides.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    /**
     * @des 保存标签,先保存机构标签,成功后再保存兴趣标签
     */
    @Override
    public void saveTopAndHobbyLabel(final String orgLabelString, final String hobbyLabelString) {
        mView.showHud("正在保存");
        new OrgEditModelImp().updateTopOrgLidLabel(orgLabelString, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // If the activity is finishing by the time the first save succeeds, the second
                // save is not started.
                if(!mView.isViewFinish()){
                    new OrgEditModelImp().upDateHobbyLidLabel(hobbyLabelString, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean bean) {
                            if(!mView.isViewFinish()){
                                mView.dismissHud();
                                mView.saveSuccess();
                            }
                        }

                        @Override
                        public void onError(String desc) {
                            // The organization labels are already saved at this point; only the
                            // hobby step has failed.
                            mView.toToastMsg("兴趣标签保存失败");
                            mView.dismissHud();
                        }
                    });
                }
            }

            @Override
            public void onError(String desc) {
                // The model's error description is not shown; a fixed message is shown instead.
                mView.toToastMsg("机构标签保存失败");
                mView.dismissHud();
            }
        });

    }


}

/*
 * Runs a poster share for the view. sharePoster shows the HUD, sends a request built from the
 * share type, and on a reply dismisses the HUD and routes the returned id or error back to the
 * view. Every callback first checks isViewFinished and does nothing if the view is finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.check_shareapp_poster;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.ShareSmallAppData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.CommonUtil;

public class CheckSmallAppPosterPresenter implements CheckSmallAppPosterContract.Presenter{

    /**
     * Registers itself on the view at once, so the view can call sharePoster right after
     * construction.
     */
    public CheckSmallAppPosterPresenter(CheckSmallAppPosterContract.View view){
        mView = view;
        mView.setPresenter(this);

    }
    private CheckSmallAppPosterContract.View mView;

    @Override
    public void start() {

    }

    @Override
    public void sharePoster(final int shareType) {
        mView.showHud("正在分享");
        // A new model is created for each call; no model state carries over between shares.
        SmallAppOperateModelImpl mSmallAppOprateModel = new SmallAppOperateModelImpl();
        mSmallAppOprateModel.shareSmallAppPoster(CommonUtil.getHomeShareParam(shareType), new BaseCallback<ShareSmallAppData>() {
            @Override
            public void onSucceed(ShareSmallAppData data) {
                // If the view is finishing, the whole branch is skipped, including dismissHud.
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    // Type 100 sends appletshaid to getPosterCopy; any other type sends the type
                    // together with appletshaid to getPosterId.
                    if(shareType == 100){
                        mView.getPosterCopy(data.appletshaid);
                    }else{
                        mView.getPosterId(shareType,data.appletshaid);
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg(errMsg);
                }
            }
        });
    }
}

/*
 * Handles follow taps from the search list. Each tap is sent to the server as a follow or an
 * unfollow, with the progress indicator shown until the answer arrives. On failure it puts the
 * item's follow flag back to its state before the tap, redraws the list and shows a network error.
 * After a successful follow, it also fetches the recommended organisation list and stores it in
 * the saved preference parameters.
 */
package com.brarerio.vgmap.activitys.prefrence_set.search_org;

import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.model.UserPreferenceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.domain.census.CensusCountModelImpl;
import com.brarerio.vgmap.utils.LogUtils;

public class AttendSearchOrgPresenter implements AttendSearchOrgContract.Presenter {

    private AttendSearchOrgContract.View mView;

    /**
     * Registers itself with the view here, so creating the presenter is enough to connect the two.
     */
    public AttendSearchOrgPresenter(AttendSearchOrgContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 关注机构
     * @param org 机构
     */
    public void addOrgAttend(final MarkerListBean.ListBean org) {

        // The indicator goes up before the count call and the request, and the callbacks take it
        // down only if the screen is still open.
        mView.showHud();
        //统计搜索后点击关注的次数
        new CensusCountModelImpl().censusSearchOrg(org.rbiid);

        UserPreferenceModelImpl.getInstance().addOrgAttend(org.rbiid, new BaseCallback<AttendResponseBean>() {
            @Override
            public void onSucceed(AttendResponseBean data) {
                if (!mView.isViewFinished()) {

                    // On success the item's flag is left as the tap set it; only the stored
                    // recommendations are refreshed.
                    refreshRecommendOrg();

                    mView.disMissHud();
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinished()) {
                    mView.disMissHud();
                    // The row flipped itself on the tap; a failed follow puts it back.
                    org.followflg = UserPreferenceModelImpl.ATTEND_NO;
                    mView.refreshOrgList();
                    mView.showToast("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * Does not consult the view, so the saved list is updated even if the screen has already
     * closed; a failure is only logged.
     */
    private void refreshRecommendOrg(){
        //获取推荐机构列表
        UserPreferenceModelImpl.getInstance().getRecomendOrg(new BaseCallback<MarkerListBean>() {
            @Override
            public void onSucceed(MarkerListBean data) {

                // Reads the saved parameters, replaces only their organisation list, and writes
                // them back, leaving the other fields as they were.
                AddPreferenceBean bean = UserPreferenceModelImpl.getInstance().getParams();
                bean.orgList = data.orgList;
                UserPreferenceModelImpl.getInstance().saveParams(bean);

                LogUtils.i("点击关注刷新推荐的机构列表", "成功");
            }

            @Override
            public void onError(String message) {
                LogUtils.i("点击关注刷新推荐的机构列表", "失败");
            }
        });
    }

    /**
     * 取消关注机构
     */
    public void cancelOrgAttend(final MarkerListBean.ListBean org) {

        // Unfollowing sends no count call, unlike following.
        mView.showHud();

        UserPreferenceModelImpl.getInstance().cancelOrgAttend(org.rbiid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinished()) {
                    mView.disMissHud();
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinished()) {
                    mView.disMissHud();
                    // Restores the followed state, because the row had already flipped it to
                    // unfollowed on the tap.
                    org.followflg = UserPreferenceModelImpl.ATTEND_YES;
                    mView.refreshOrgList();
                    mView.showToast("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * Reads the flag before the row flips it, so a followed item is unfollowed and any other item
     * is followed.
     */
    @Override
    public void onUserClickAttend(MarkerListBean.ListBean listBean) {
        // The row flips the item's attend flag after this call; a failed request flips it back.
        if (listBean.isAttend()){
            cancelOrgAttend(listBean);
        }else{
            addOrgAttend(listBean);
        }
    }
}

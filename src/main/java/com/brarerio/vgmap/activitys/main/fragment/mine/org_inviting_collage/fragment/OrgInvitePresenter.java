/*
 * Decides whether the signed-in user may delete an invited colleague and then performs the delete.
 * onUserClickDelete refuses the user's own row and rows whose ridchildren is "09". It then
 * compares ranks by position in identityList and only after that asks the view for confirmation.
 * The confirmed row is sent through DeleteWMDataSource, with the view's HUD shown for the duration
 * and the list reloaded on success.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.fragment;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInviteListBean;
import com.brarerio.vgmap.data.DeleteWMDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
* 已邀请的同事
* */
public class OrgInvitePresenter implements OrgInviteConrtact.Presenter {

    private OrgInviteConrtact.View mView;

    /**
     * Rank order used by onUserClickDelete, where a lower index is a higher rank; filled by
     * start().
     */
    private List<String> identityList = new ArrayList<>();

    public OrgInvitePresenter(OrgInviteConrtact.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

        // The order of these adds defines the indexes that the rank comparison relies on.
        identityList.add("09");
        identityList.add("08");
        identityList.add("07");
        identityList.add("06");
        identityList.add("04");
    }


    /**
     * 用户点击删除
     */
    @Override
    public void onUserClickDelete(OrgInviteListBean.ListBean listBean) {

        if(listBean != null){
            String myrid = listBean.myrid;
            String ridchildren = listBean.ridchildren;
            if(TextUtils.equals("01",listBean.mystatus)){
                mView.toastMsg("不能删除自己");
            }else{
                if(TextUtils.equals(ridchildren, "09")){
                    mView.toastMsg(" 您无权执行此操作");
                }else {
                    int myIndex = identityList.indexOf(myrid);
                    int mOtherIndex = identityList.indexOf(ridchildren);
                    // Example: myrid "07" has index 2, so ridchildren "06" (index 3) reaches the
                    // dialog, while "08" (index 1) is refused. A code missing from the list yields
                    // -1: a missing myrid lets every target through, and a missing ridchildren is
                    // refused unless myrid is also missing.
                    if(mOtherIndex < myIndex){
                        mView.toastMsg("无法删除更高级别的管理员");
                    }else {
                        mView.showDeleteDialog(listBean);
                    }
                }
            }
        }
    }

    @Override
    public void deleteInvitePerson(OrgInviteListBean.ListBean bean) {
        deleteInviteMan(bean);
    }

    /*
     * 请求服务器，删除已邀请的人
     * */
    private void deleteInviteMan(final OrgInviteListBean.ListBean bean) {

        // Every callback branch that runs while the view is alive dismisses this HUD.
        mView.showHud();

        new DeleteWMDataSource().deleteWM(UserRepository.getInstance().getAuthId(), bean.uid, bean.orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean mBase = response.body();
                // A null body (for example a non-2xx response) dismisses the HUD and shows the
                // network message.
                if (mBase != null&&!mView.isViewFinished()) {
                    mView.dismissHud();
                    if (mBase.isSucceed()) {
                        // Passes the deleted row's org id so the view can reload the list and
                        // notify its host.
                        mView.setInviteView(bean.orgid);
                    } else {
                        mView.toastMsg(mBase.errmsg);
                    }
                } else if (mBase == null && !mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }
}

/*
 * Handles deleting the user's own interaction from one list tab. The constructor registers itself
 * with the view and creates its own data source. The delete request sends the item's id and orgid
 * and shows a progress HUD while it runs. Each callback first checks whether the view is
 * finishing, so a closed screen is never touched. On success it removes the row by position and
 * broadcasts the deletion on RxBus.
 */
package com.brarerio.vgmap.activitys.org_interact.interact_list;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInteractListBean;
import com.brarerio.vgmap.data.GetInteractDataSource;
import com.brarerio.vgmap.event.InteractListDeleteEvent;
import com.brarerio.vgmap.event.RxBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of one interaction list tab; it only handles deleting the user's own interactions.
 */
public class OrgInteractListPresenter implements OrgInteractListContact.Presenter {
    private OrgInteractListContact.View mView;
    private GetInteractDataSource mDataSource;

    public OrgInteractListPresenter(OrgInteractListContact.View view) {
        mView = view;
        // The view receives its presenter here, so the presenter is usable as soon as this
        // constructor returns.
        mView.setPresenter(this);
        mDataSource = new GetInteractDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void onUserClickDelete(final int position, final OrgInteractListBean.ListBean bean) {
        mView.showHud();
        mDataSource.deleteInteract(bean.id, bean.orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // If the screen is already finishing, the callback stops here, so it does not
                // touch the HUD or post any event.
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                BaseResponseBean body = response.body();
                // When the body is null the HUD is already dismissed, and no toast or event
                // follows.
                if (body == null) return;
                if (body.isSucceed()) {
                    mView.toastMsg("删除成功");
                    mView.onDeleteFinish(position);
                    // 通知互动页面刷新其他也包含这条互动的列表
                    RxBus.getInstance().post(new InteractListDeleteEvent(mView.getFlag(), bean.visible));
                } else {
                    mView.toastMsg("删除失败：" + body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinish()) return;
                mView.disMissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }
}

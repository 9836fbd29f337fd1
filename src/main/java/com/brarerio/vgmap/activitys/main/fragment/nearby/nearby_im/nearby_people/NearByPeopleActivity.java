/*
 * Shows the nearby-people list as the View side of an MVP pair: it builds the list and controls,
 * passes user actions to the presenter, and offers small setters the presenter calls. Those
 * setters refresh rows, toggle load-more, the no-data view and the refresh view, enable the filter
 * button and hide the progress HUD. Setup runs in initData2: initView creates the presenter and
 * adapter, then initData starts the presenter. The adapter is given the presenter's people list,
 * and the presenter asks for redraws through notifyAdapterDataChange. Results from the signature
 * editor and the anonymous-info picker come back through onActivityResult.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.ui.widget.SettingAnonymousInfoDialog;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter.NearByPeopleAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter.PeopleInfoViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.NearByPeopleBaseItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.widgets.FilterPopupWindow;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class NearByPeopleActivity extends BaseActivity implements NearByPeopleContract.View {


    private NearByPeopleAdapter mAdapter;

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRvMain;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_clear_location)
    ImageView mImgClearLocation;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    /**
     * Created on the first manual change and then reused, so onActivityResult can forward picker
     * results to that same instance.
     */
    private SettingAnonymousInfoDialog mDialog;

    private NearByPeopleContract.Presenter mPresenter;

    /**
     * Created on the first filter tap and reused afterwards; a tap while it is showing dismisses
     * it instead.
     */
    private FilterPopupWindow mPopupWindow;
    private KProgressHUD hud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nearby_people;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // initView has to run first, because it is where mPresenter is assigned and the adapter is
        // attached before start() is called.
        initView();
        initData();
    }

    private void initView() {
        // mPresenter is read a few lines below, and setPresenter is the only place in this class
        // that assigns it, so this constructor must register itself through setPresenter.
        new NearByPeoplePresenter(this);

        hud = HUDUtils.createLight(this);

        ((SimpleItemAnimator) mRvMain.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NearByPeopleAdapter();
        // The adapter draws the list that getPeopleList returns; after the presenter changes it,
        // notifyAdapterDataChange redraws the rows.
        mAdapter.setListData(mPresenter.getPeopleList());
        mRvMain.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByPeopleBaseItem>() {
            @Override
            public void onItemClick(NearByPeopleBaseItem item, int position) {
                mPresenter.onClickItem(item, position);
            }
        });

        mAdapter.setChangeAnonymousInfoListener(new PeopleInfoViewHolder.ChangeAnonymousInfoListener() {
            @Override
            public void onClickOneKeyChange() {
                mPresenter.onClickOneKeyChangeAnonymousInfo();
            }

            @Override
            public void onClickManualChange() {
                showSelectAnonymousInfoDialog();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Loading more goes through the presenter's data source; the spinner stops only
                // when the presenter calls refreshLayoutFinishLoadMore.
                mPresenter.getNearByPeopleListDataSource().onPullToLoadMore();

            }

        });

        mTopBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterPopouWindow();
            }
        });
        // setOnClickListener makes a view clickable, so disabling must come after it; the
        // presenter turns the filter button back on through setFilterBtnClickable.
        mTopBar.getRightImage().setClickable(false);

        // The clear-location button is shown only to logged-in users.
        mImgClearLocation.setVisibility(UserRepository.getInstance().userIsLogin() ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        mPresenter.start();

    }

    @Override
    protected String getPageName() {
        return "附近的人主界面";
    }


    @OnClick(R.id.img_clear_location)
    public void onViewClicked() {
        showClearDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 编辑签名返回
        if (requestCode == 33 &&
                resultCode == RESULT_OK) {
            // With no returned Intent the method stops here, and the list refresh below is
            // skipped.
            if (data == null) return;
            UserBean bean = UserRepository.getInstance().getUser().getUserBean();
            String intro = data.getStringExtra("");
            // The stored profile is changed only when both the bean and its user exist, but the
            // list is reloaded either way.
            if (bean != null && bean.user != null) {
                bean.user.intro = intro;
                UserRepository.getInstance().saveUser(bean);
            }

            mPresenter.getNearByPeopleListDataSource().onPullToRefresh();
        }

        // 交给匿名信息对话框处理
        if (requestCode == 78 &&
                resultCode == RESULT_OK) {
            // A result with this code is dropped if the dialog was never created.
            if(mDialog != null) {
                mDialog.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    private void showClearDialog() {
        new IOSStyleDialog(this, "您确定要清除位置信息并退出？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity finishes right away and does not wait for the clear request to
                // complete.
                mPresenter.clearGpsInfo();
                NearByPeopleActivity.this.finish();
            }
        }).show();
    }

    private void showSelectAnonymousInfoDialog() {
        String lastAnonyName = VgMapUtils.getMyAnonyName();
        String lastAnonyLogo = VgMapUtils.getMyAnonyLogo();

        // The dialog opens only when a stored anonymous name or logo exists; with both empty, a
        // manual-change tap does nothing.
        if (!TextUtils.isEmpty(lastAnonyName) || !TextUtils.isEmpty(lastAnonyLogo)) {
            // Once built, the dialog keeps the name and logo it was created with, and later taps
            // reuse it.
            if(mDialog == null) {
                mDialog = new SettingAnonymousInfoDialog(this, lastAnonyName, lastAnonyLogo, new VgMapUtils.RequestListener() {
                    @Override
                    public void onSuccess() {
                        mPresenter.getNearByPeopleListDataSource().onPullToRefresh();
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }

            mDialog.show();
        }
    }

    private void showFilterPopouWindow() {

        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            if (mPopupWindow == null) {
                mPopupWindow = new FilterPopupWindow(this, new FilterPopupWindow.ItemClickListener() {
                    @Override
                    public void onClick(String filterType) {
                        // A new filter is stored, then the list reloads, and the HUD stays visible
                        // until the presenter calls dissHud.
                        mPresenter.setFilterType(filterType);
                        mPresenter.getNearByPeopleListDataSource().onPullToRefresh();
                        hud.show();
                    }
                });
            }
            // The popup is anchored to the top bar and is given the current filter type.
            mPopupWindow.showPopup(mTopBar, mPresenter.getFilterType());
        }
    }

    @Override
    public void setPresenter(NearByPeopleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void notifyAdapterDataChange(int startPosition) {
        // -99 表示刷新全部
        if(startPosition == -99) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Any other value redraws just that row, so notifyAdapterDataChange(3) updates only
        // position 3.
        mAdapter.notifyItemChanged(startPosition);
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean enabled) {
        refreshLayout.setEnableLoadmore(enabled);
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setNoDataViewVisibility(int visibility) {
        mNoDataView.setVisibility(visibility);
    }

    @Override
    public void setFilterBtnClickable(boolean clickable) {
        mTopBar.getRightImage().setClickable(clickable);
    }

    @Override
    public void setRlRefreshVisibility(int visibility) {
        mRlRefresh.setVisibility(visibility);
    }

    @Override
    public boolean isActivityFinish() {
        // Returns true once finish() has been called, for example after the clear-location dialog
        // is confirmed.
        return this.isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void dissHud() {
        // The hud is created in initView, so it is null if this is called before setup.
        if (hud != null) {
            hud.dismiss();
        }
    }
}

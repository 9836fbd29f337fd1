/*
 * Shows a paged list of payment order entries for one app, with an optional store filter that
 * opens as a drop-down dialog. At startup a presenter is created and registers itself here. Then
 * the app JSON is read from the intent, and the store list and page 1 are requested. The presenter
 * calls back into getAllStoresListFinish and addLiveData, and it reads the app and store ids back
 * through getAppId and getOrgId. Picking a store in the dialog changes dialogIndex, which getOrgId
 * reads, and it restarts paging at page 1. Pulling up loads the next page until the last page has
 * arrived.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.AllStoresDialog;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.adapter.PayAndLoadAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.PayAndLoadDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PayAndLoadActivity extends BaseActivity implements PayAndLoadContact.View {
    /**
     * Intent extra key under which a tapped entry is passed, serialized by Gson, to the detail
     * screen.
     */
    public static final String PAY_AND_LOAD_JSON = "pay_and_load_json";
    @BindView(R.id.recycler_pay_and_load)
    RecyclerView recyclerView;
    @BindView(R.id.rl_all_stores)
    RelativeLayout rlAllStores;
    @BindView(R.id.view_span)
    View viewSpan;
    @BindView(R.id.img_all_stores)
    ImageView imgAllStores;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_all_store_label)
    TextView tvAllStoreLabel;
    @BindView(R.id.tv_all_store_num)
    TextView tvAllStoreNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private PayAndLoadContact.Presenter mPresenter;
    private AllStoresDialog mDialog;
    private PayAndLoadAdapter mAdapter;
    private SmallAppListBean.ListBean mSmallAppListBean;//小程序
    private List<SmallAppPayBean.ListBean> mPayListBean = new ArrayList<>();
    /**
     * Position picked in the store dialog. 0 gives an empty org id, and n > 0 selects
     * allStoresBean.list entry n - 1 (see getOrgId).
     */
    private int dialogIndex = 0;
    /**
     * Stays null until the store request succeeds. initDialog passes whatever value it holds at
     * that moment.
     */
    private SmallAppAllStoresBean allStoresBean;
    /**
     * 1-based page counter. It is reset to 1 when the store filter changes and set to the page that
     * last arrived.
     */
    private int pageNo = 1;
    /**
     * Sum of billnum over all stores, shown in tvAllStoreNum once the store list arrives.
     */
    private String storesSum = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_and_load;
    }

    @Override
    public void setPresenter(PayAndLoadContact.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The constructor calls setPresenter, so mPresenter is set before initView and initData
        // use it.
        new PayAndLoadPresenter(this);
        // initView must run before initData, because the requests read getAppId, which
        // dereferences mSmallAppListBean.
        initView();
        initData();

    }

    private void initView() {
        mSmallAppListBean = new Gson().fromJson(getIntent().getStringExtra("smallapp_jsonbean"), SmallAppListBean.ListBean.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayAndLoadAdapter();
        recyclerView.setAdapter(mAdapter);
        // The same header toggles the dialog, and its arrow icon is swapped in show/dismiss to
        // match.
        rlAllStores.setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                dismissDialogAllStores();
            } else {
                showDialogAllStores();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppPayBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppPayBean.ListBean listBean, int position) {
                // Marks the entry read locally and redraws only that row before opening the detail
                // screen.
                listBean.readstatus = "01";
                mAdapter.notifyItemChanged(position);
                Intent intent = new Intent(PayAndLoadActivity.this, PayAndLoadDetailActivity.class);
                intent.putExtra(PAY_AND_LOAD_JSON, new Gson().toJson(listBean));
                startActivity(intent);
            }
        });
        // Only pull-up loading is used. It is switched off in addLiveData once the last page has
        // arrived.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(refreshLayout1 -> {
            // The next page is requested; the page number only advances when that page arrives.
            mPresenter.getPayAndLoadList(String.valueOf(pageNo + 1));

        });
    }


    private void initData() {
        // The store list and the first page are separate requests with separate callbacks.
        mPresenter.getSmallAppAllStoresList();
        mPresenter.getPayAndLoadList(String.valueOf(pageNo));
    }


    //显示所有门店dialog
    private void showDialogAllStores() {
        // A new dialog is built on every open, so it uses the current viewSpan position,
        // allStoresBean and dialogIndex.
        initDialog();
        mDialog.show();
        imgAllStores.setImageResource(R.mipmap.arrow_up);
    }

    //取消所有门店dialog
    private void dismissDialogAllStores() {
        mDialog.dismiss();
        imgAllStores.setImageResource(R.mipmap.arrow_down);
    }

    //初始化所有门店dialog
    @Override
    public void initDialog() {
        int[] locat = new int[2];
        viewSpan.getLocationInWindow(locat);
        // The dialog top is viewSpan's y in the window minus the status bar height plus half a dp.
        // For example, y = 300 px with a 75 px bar gives 225 px plus dp2px(0.5).
        mDialog = new AllStoresDialog(this, allStoresBean, (locat[1] - ViewUtils.getSystemBarHeight(this)) + DensityUtil.dp2px(0.5f), 2, dialogIndex,
                new AllStoresDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dismissDialogAllStores();
                    }
                }, new AllStoresDialog.OnItemClickListener() {
            @Override
            public void onClick(SmallAppAllStoresBean.ListBean item, int index) {
                // Stores the pick so the next request's getOrgId filters by this store. The label
                // and count switch to this store's name and billnum.
                dialogIndex = index;
                //改变所有门店数量以及名称
                tvAllStoreLabel.setText(item.rbioname);
                tvAllStoreNum.setText(item.billnum + "");
                dismissDialogAllStores();
                // Restarting at page 1 makes addLiveData clear the old rows when the reply
                // arrives. rlRefresh stays visible until then.
                pageNo=1;
                mPresenter.getPayAndLoadList(String.valueOf(pageNo));
                rlRefresh.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public String getAppId() {
        // Returns "" when appid is null or empty, so requests never receive a null app id.
        return TextUtils.isEmpty(mSmallAppListBean.appid) ? "" : mSmallAppListBean.appid;
    }

    @Override
    public String getOrgId() {
        // Trace: with dialogIndex 2 the org id of list.get(1) is returned, or "" if it is empty.
        // With dialogIndex 0 the list is not touched.
        return dialogIndex == 0 ? "" : TextUtils.isEmpty(allStoresBean.list.get(dialogIndex - 1).orgid) ? "" : allStoresBean.list.get(dialogIndex - 1).orgid;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void getAllStoresListFinish(SmallAppAllStoresBean bean) {
        // The header stays hidden when there are zero or one stores, so the dialog cannot be
        // opened then.
        allStoresBean = bean;
        storesSum = getAllStoreSum();
        tvAllStoreNum.setText(storesSum);
        if (allStoresBean.list.size() <= 1) {
            rlAllStores.setVisibility(View.GONE);
        } else {
            rlAllStores.setVisibility(View.VISIBLE);
        }
    }

    //获取所有门店订单总数
    public String getAllStoreSum() {
        // Adds billnum over every store. For example, stores with 3 and 5 bills give "8", and an
        // empty list gives "0".
        int sum = 0;
        for (SmallAppAllStoresBean.ListBean bean : allStoresBean.list) {
            sum += bean.billnum;
        }
        return String.valueOf(sum);
    }


    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void addLiveData(SmallAppPayBean bean) {
        // Page 1 replaces the list, and any later page is appended to it.
        if(bean.pager.currentPage ==1){
            mPayListBean.clear();
        }
        // Keeps pageNo at the page actually received, so the next load-more asks for currentPage +
        // 1.
        pageNo = bean.pager.currentPage;
        // For example, currentPage 3 of totalPages 3 disables loading more. A reply with
        // totalPages 0 also disables it.
        if (bean.pager.currentPage >= bean.pager.totalPages) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
        mPayListBean.addAll(bean.list);
        mAdapter.setListData(mPayListBean);
        mAdapter.notifyDataSetChanged();
        // Ends the pull-up loading state started by the load-more listener.
        refreshLayout.finishLoadmore();
        rlRefresh.setVisibility(View.GONE);
        // mPayListBean is created with the field and never reassigned, so in practice only the
        // size test decides whether the empty view shows.
        if (mPayListBean == null || mPayListBean.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }

        // Asks the red hint repository to request its count again after each page is shown.
        RedHintRepository.getInstance().requestRedHintNum();
    }
}

/*
 * Lets the user pick an organisation to switch to from a paged list, which can be narrowed by area
 * and by two filter buttons. ChangeOrgPresenter holds the item list, the request parameters and a
 * LiveData list data source. The activity observes that LiveData and passes each ChangeOrgListBean
 * to showOrgInfo, which drives the screen back through the View methods (adapter notifications,
 * load-more state, filter bar). Tapping an organisation row returns its rbiid with RESULT_OK and
 * closes the screen; picking an area reloads the list from the first page.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.location_select.LocationSelectWithAllActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter.ChangeOrgAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.ChangeOrgListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.ChangeOrgItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.GrayTextItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.OrgInfoItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.widgets.ChangeOrgFilterView;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class ChangeOrgActivity extends BaseActivity implements ChangeOrgContract.View{
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area_filter)
    RelativeLayout rlAreaFilter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.change_org_filter_view)
    ChangeOrgFilterView changeOrgFilterView;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindColor(R.color.color_001)
    int blueColor;
    @BindColor(R.color.color_110)
    int grayColor;
    private ChangeOrgContract.Presenter mPresenter;
    private ChangeOrgAdapter mAdapter;
    /**
     * 从上个页面传来的 orgBean
     */
    private MainEditedBean.MapBean mMapBean;

    @Override
    protected String getPageName() {
        return "编辑机构中的切换机构界面";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_orgs_no_main;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView must come first, because it creates the presenter that initData uses.
        initView();
        initData();
    }

    private void initView() {
        // mPresenter is set only through setPresenter, so this construction has to lead to that
        // call before the following lines use mPresenter.
        new ChangeOrgPresenter(this);
        // Pull-to-refresh is off; the first page is loaded by calling onPullToRefresh in code, and
        // the user can only load more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChangeOrgAdapter();
        // The adapter is given the presenter's list; later changes reach the screen through
        // notifyAdapterDataChange, not by setting a new list.
        mAdapter.setListData(mPresenter.getChangeOrgList());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ChangeOrgItem>() {
            @Override
            public void onItemClick(ChangeOrgItem data, int position) {
                // Only viewType 2 rows are organisations and can be cast to OrgInfoItem; taps on
                // any other row type do nothing.
                if (data.viewType == 2){
                    OrgInfoItem orgItem = (OrgInfoItem) data;
                    Intent intent = new Intent();
                    intent.putExtra("arg_rbiid", orgItem.rbiid);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The same listener serves the filter row inside the list and the floating filter bar, so
        // both forward to the same presenter methods.
        mAdapter.setFilterClickListener(filterClickListener);
        changeOrgFilterView.refreshView(mPresenter.getFilterItem());
        changeOrgFilterView.setFilterListener(filterClickListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Keeps the floating bar as a sticky copy of the in-list filter row. For example,
                // with a filter index of 3, a first visible position of 1 hides the bar, and a
                // position of 3 or more shows it.
                if (layoutManager.findFirstVisibleItemPosition() < mPresenter.getFilterItemIndex()){
                    //隐藏筛选栏
                    changeOrgFilterView.setVisibility(View.GONE);
                }else {
                    changeOrgFilterView.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getOrgListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        String mapBeanJson = intent.getStringExtra("arg_orgbean_json");
        mMapBean = new Gson().fromJson(mapBeanJson, MainEditedBean.MapBean.class);
        // The rbiid must be in the request parameters before start and the first refresh so that
        // the first request carries it.
        mPresenter.getRequestParamsData().rbiid = intent.getStringExtra("arg_rbiid");
        mPresenter.start();
        // The observer is tied to this activity's lifecycle; every new list bean is handed to the
        // presenter to merge into the items.
        mPresenter.getOrgListDataSource().getListLiveData().observe(this, new Observer<ChangeOrgListBean>() {
            @Override
            public void onChanged(@NonNull ChangeOrgListBean changeOrgListBean) {
                mPresenter.showOrgInfo(changeOrgListBean);

            }
        });
        // The first load is started only after the observer is registered, so its result is
        // delivered to showOrgInfo.
        mPresenter.getOrgListDataSource().onPullToRefresh();
    }


    @OnClick({R.id.rl_area_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area_filter:
                //弹出地址选择框
                LocationSelectWithAllActivity.start(this, 1, mPresenter.getRequestParamsData().defaultCode, true, true, false, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or any other request code is ignored, and data is read only on
        // RESULT_OK.
        if(requestCode == 1 && resultCode == RESULT_OK){
            String code = data.getStringExtra("code");
            String str = data.getStringExtra("value");

            //地址
            tvArea.setText(str);
            // The label is gray only when it equals the all-areas text; any specific area is shown
            // in blue.
            tvArea.setTextColor(TextUtils.equals(str, "全部地区")? grayColor: blueColor);

            //获取新的地址，展示新的列表
            mPresenter.getRequestParamsData().defaultCode = code;
            // The province, city and district codes are all derived from the single picked code.
            mPresenter.getRequestParamsData().rbiprovince = LocationModelImpl.getInstance().getProvinceCode(code);
            mPresenter.getRequestParamsData().rbicity = LocationModelImpl.getInstance().getCityCode(code);
            mPresenter.getRequestParamsData().rbidistrict = LocationModelImpl.getInstance().getAreaCode(code);
            // Load-more may have been switched off through refreshLayoutEnableLoadMore when the
            // previous list ran out, so it is turned back on before reloading from the first page.
            refreshLayout.setEnableLoadmore(true);
            mPresenter.getOrgListDataSource().onPullToRefresh();

        }
    }

    @Override
    public void setRlRefreshVisibility(int visibility) {
        rlRefresh.setVisibility(visibility);
    }

    @Override
    public void notifyAdapterDataChange(int index) {
        // -99 means refresh the whole list
        if (index == -99){
            mAdapter.notifyDataSetChanged();
        }else {
            // Any value other than -99 is treated as a single adapter position.
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void refreshChangOrgView(GrayTextItem grayTextItem) {
        changeOrgFilterView.refreshView(grayTextItem);
    }

    /**
     * As a field initialiser, this runs at construction, so it is already set when initView hands
     * it out.
     */
    private ChangeOrgFilterView.FilterClickListener filterClickListener = new ChangeOrgFilterView.FilterClickListener() {

        @Override
        public void onClickLastUpdate(GrayTextItem grayTextItem) {
            mPresenter.onClickFilterLastUpdate(grayTextItem);
        }

        @Override
        public void onClickPerfected(GrayTextItem grayTextItem) {
            mPresenter.onClickFilterPerfected(grayTextItem);
        }

    };


    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setPresenter(ChangeOrgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every observer that this activity registered on the shared LiveData.
        mPresenter.getOrgListDataSource().getListLiveData().removeObservers(this);
    }

}

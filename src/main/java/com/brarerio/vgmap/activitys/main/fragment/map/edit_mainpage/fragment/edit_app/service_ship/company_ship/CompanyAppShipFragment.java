/*
 * Shows a paged list of purchased products for one app and organization, fetching further pages
 * through load-more. initData3 creates the presenter, which registers itself through setPresenter.
 * loadBuyProduce or a load-more gesture then asks the presenter for a page. The presenter reads
 * the org id, app id and page number back from this fragment and hands the result to addLiveData.
 * That method merges each page into mBuyProductList, which the adapter shows. Items are marked
 * HAS_READ when tapped and when the fragment stops being visible to the user.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship.adapter.CompanyAppShipBuyAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship_detail.CompanyShipDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用-购买商品列表
 */
public class CompanyAppShipFragment extends BaseFragment implements CompanyAppShipContract.View {

    public static final String ARG_ORGID = "arg_orgid";

    public static final String WAIT_FOR_ASK_JSON = "wait_for_ask_json";

    public static final String PAY_AND_LOAD_JSON = "pay_and_load_json";

    public static final String SMALL_APPBEAN = "small_appbean";


    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recycler_buy_product)
    RecyclerView recyclerBuyProduct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Values written to each item's readstatus; only HAS_READ is assigned in this class.
     */
    public static final String HAS_READ = "01";

    public static final String NO_READ = "00";


    private CompanyAppShipBuyAdapter mAdapter;


    public SmallAppListBean.ListBean mListBean;

    public String mOrgId;


    /**
     * Holds every loaded page in order; the same list object is handed to the adapter on each
     * load.
     */
    private List<SmallBuyProductBean.ListBean> mBuyProductList = new ArrayList<>();

    //当前页码
    private int pageNo=1;

    private CompanyAppShipContract.Presenter mPresenter;

    private static volatile CompanyAppShipFragment instance;

    /**
     * The list bean travels as JSON under SMALL_APPBEAN and is parsed back in initView, so
     * fragments meant to load data must be built here.
     */
    public static CompanyAppShipFragment newInstance(SmallAppListBean.ListBean listBean, String mOrgId){
        Bundle mBundle = new Bundle();
        mBundle.putString(SMALL_APPBEAN,new Gson().toJson(listBean));
        mBundle.putString(ARG_ORGID,mOrgId);
        CompanyAppShipFragment mCompanyAppShipFragment = new CompanyAppShipFragment();
        mCompanyAppShipFragment.setArguments(mBundle);
        return mCompanyAppShipFragment;
    }



    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter constructor calls setPresenter(this), so mPresenter is set before initView
        // attaches the load-more listener; loadBuyProduce before this point would hit a null
        // presenter.
        new CompanyAppShipPresenter(this);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_app_ship;
    }

    private void initView(){
        // Relies on the arguments set by newInstance; getAppId later dereferences mListBean.
        mListBean = new Gson().fromJson(getArguments().getString(SMALL_APPBEAN),SmallAppListBean.ListBean.class);

        mOrgId = getArguments().getString(ARG_ORGID);

        recyclerBuyProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CompanyAppShipBuyAdapter();

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallBuyProductBean.ListBean>() {
            @Override
            public void onItemClick(SmallBuyProductBean.ListBean bean, int i) {
                // The item is marked read locally and only its row is redrawn, then the tapped
                // bean is passed as JSON under PAY_AND_LOAD_JSON to the detail screen.
                bean.readstatus = HAS_READ;
                mAdapter.notifyItemChanged(i);
                Intent intent = new Intent(getContext(), CompanyShipDetailActivity.class);
                intent.putExtra(PAY_AND_LOAD_JSON,new Gson().toJson(bean));
                startActivity(intent);
            }
        });
        recyclerBuyProduct.setAdapter(mAdapter);

        // Pull-to-refresh is off; addLiveData switches load-more on or off by page count.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getBuyProductFragmentList();
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("isVisibleToUser",isVisibleToUser+"");
        // On becoming hidden, every loaded item is marked read, so the list shows them as read
        // when the user returns. The list is non-empty only after addLiveData has run, which
        // happens after initView has created mAdapter.
        if (!isVisibleToUser){
            if(mBuyProductList !=null && !mBuyProductList.isEmpty()){
                Iterator<SmallBuyProductBean.ListBean> iterator = mBuyProductList.iterator();
                while (iterator.hasNext()){
                    iterator.next().readstatus = HAS_READ;
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    //刷新
    public void loadBuyProduce(String orgid) {
        mOrgId=orgid;
        //刷新重置
        pageNo=1;
        mPresenter.getBuyProductFragmentList();
    }

    private void initData() {
        rlRefresh.setVisibility(View.VISIBLE);
    }



    @Override
    public void setPresenter(CompanyAppShipContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getAppId() {
        // A null or empty appid becomes "", but mListBean itself must already be parsed.
        return TextUtils.isEmpty(mListBean.appid)? "" : mListBean.appid;
    }

    @Override
    public String getOrgId() {
        return TextUtils.isEmpty(mOrgId)? "" : mOrgId;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void addLiveData(SmallBuyProductBean smallBuyProductBean) {
        // Page 1 means a fresh load, so items from earlier pages are dropped before merging.
        if (smallBuyProductBean.pager.currentPage == 1) {
            mBuyProductList.clear();
        }

        // For example, with currentPage 3 and totalPages 3, load-more is disabled; with page 2 of
        // 3 it stays enabled.
        if(smallBuyProductBean.pager.currentPage >= smallBuyProductBean.pager.totalPages){
            refreshLayout.setEnableLoadmore(false);
        }else{
            refreshLayout.setEnableLoadmore(true);
        }

        mBuyProductList.addAll(smallBuyProductBean.list);
        mAdapter.setListData(mBuyProductList);
        mAdapter.notifyDataSetChanged();
        // Stops the load-more indicator started by the gesture.
        refreshLayout.finishLoadmore();

        // The empty view depends on the merged list, not on the size of the latest page.
        if(mBuyProductList!=null&&mBuyProductList.size()>0){
            llNoData.setVisibility(View.GONE);
        }else {
            llNoData.setVisibility(View.VISIBLE);
        }

        rlRefresh.setVisibility(View.GONE);
        // Asks for the red hint count again after each delivered page.
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public boolean isViewFinished() {
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public int getPageNo() {
        // Post-increment: it returns the page to request now and advances the counter. After
        // loadBuyProduce it returns 1 and leaves 2, so the next load-more asks for page 2.
        return pageNo++;
    }

}

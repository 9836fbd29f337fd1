/*
 * Lists organizations near a chosen area, using the district, keyword and coordinates from the
 * intent. It creates SearchAreaResultPresenter and observes the presenter's LiveData of result
 * pages. Page 1 replaces the list and later pages append to it. An empty page 1 shows the
 * no-result view, and an empty later page turns off load-more. Tapping the filter row opens
 * SelectOtypeDialogActivity for a result. The category returned is passed to the presenter, which
 * drives the filter record chips and the loading row through the View methods.
 */
package com.brarerio.vgmap.activitys.search.search_area;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.nearby_org.SelectOtypeDialogActivity;
import com.brarerio.vgmap.activitys.nearby_org.adapter.NearbyOrgAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.domain.census.CensusCountModelImpl;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近（商圈）结果Activity ，列表界面可添加筛选器，点击后显示列表
 */

public class SearchAreaResultActivity extends BaseActivity implements SearchAreaResultContract.View {

    public final static String DEFAULT_TEXT = "筛选";
    /**
     * Request code used for the filter dialog and checked in onActivityResult.
     */
    public static final int REQ_OTYPE = 11;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_add_sort)
    LinearLayout llAddSort;
    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_now_type)
    TextView tvNowType;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    private SearchAreaResultContract.Presenter mPresenter;

    private NearbyOrgAdapter mAdapter;
    /**
     * Accumulated rows across pages; the same list object is passed to the adapter on every
     * refresh.
     */
    private List<NearbyListBean.ListBean> listBeans=new ArrayList<>();
    private String mDistrict;
    /**
     * Selection index returned by the filter dialog and sent back to it, so it reopens with the
     * same choice; 0 before any pick.
     */
    private int mLastClickPosition=0;
    /**
     * Both default to 0 when the intent lacks the extras.
     */
    private double mLa,mLo;

    private String mKeyword;

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
        initPresenter();
    }

    private void initView() {
        // Pull-to-refresh is off; only load-more is used.
        smartRefreshLayout.setEnableRefresh(false);
        mAdapter=new NearbyOrgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Both the recycler's bottom listener and the refresh layout's load-more call
        // onListLoadMore, so either can ask the presenter for the next page.
        recyclerView.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mPresenter.onListLoadMore();
            }
        },5);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.onListLoadMore();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
            @Override
            public void onItemClick(NearbyListBean.ListBean item, int pos) {
                // Records a count for the tapped organization, then lets IntentOrgModelImpl choose
                // which screen to open for its rbiid.
                new CensusCountModelImpl().censusSearchOrg(item.rbiid);
                new IntentOrgModelImpl().judgeGoToWitchActivity(SearchAreaResultActivity.this,item.rbiid);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        mDistrict = intent.getStringExtra("district");
        mLa = intent.getDoubleExtra("la", 0);
        mLo = intent.getDoubleExtra("lo", 0);
        mKeyword=getIntent().getStringExtra("keyword");
        // The keyword is wrapped in quotes in the title; a missing extra shows the text "null".
        topBar.setTitle("“"+mKeyword+"”"+"附近机构");
    }

    private void initPresenter() {
        // The presenter's constructor must call setPresenter with itself; otherwise mPresenter is
        // still null on the next line.
        new SearchAreaResultPresenter(this);
        mPresenter.start();
        mPresenter.getLiveData().observe(this, new Observer<NearbyListBean>() {
            @Override
            public void onChanged(@NonNull NearbyListBean nearbyListBean) {
                // Load-more is finished for every result, empty or not.
                smartRefreshLayout.finishLoadmore();
                // Empty page 1 clears the rows and shows the no-result view; an empty later page,
                // or an empty page with no pager, means no more data.
                if (null == nearbyListBean.list || nearbyListBean.list.isEmpty()) {
                    if (null != nearbyListBean.pager && nearbyListBean.pager.currentPage == 1) {
                        // 空白状态（假如当前页为第一页）
                        listBeans.clear();
                        refreshListData(listBeans);
                        llNoResult.setVisibility(View.VISIBLE);
                    } else {
                        // 没有下一页
                        noMoreData();
                    }
                } else {
                    // With data, page 1 clears first; for example page 1 with 10 rows then page 2
                    // with 10 rows shows 20. A null pager always appends.
                    if (null != nearbyListBean.pager && nearbyListBean.pager.currentPage == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(nearbyListBean.list);
                    refreshListData(listBeans);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_area_result;
    }


    @Override
    public void setPresenter(SearchAreaResultContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void removeAllRecord() {
        // Record views are changed through runOnUiThread so the presenter can call these methods
        // from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llAddSort.removeAllViews();
            }
        });
    }

    @Override
    public void addRecordView(@NonNull final String recordText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(SearchAreaResultActivity.this).inflate(R.layout.layout_otype_record, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(recordText);
                textView.setBackgroundColor(getResources().getColor(R.color.color_109));
                llAddSort.addView(view);

                // Tapping a record chip applies that category filter again.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.onUserFilterOtype(recordText);
                    }
                });
                llAddSort.postInvalidate();
            }
        });
    }

    @Override
    public void refreshListData(List<NearbyListBean.ListBean> list) {
        // Showing data hides both the loading row and the no-result view.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
        llRefresh.setVisibility(View.GONE);
        llNoResult.setVisibility(View.GONE);
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setFilterView(String text) {
        // Shows the loading row with the name of the filter being applied.
        llRefresh.setVisibility(View.VISIBLE);
        llNoResult.setVisibility(View.GONE);
        tvNowType.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a REQ_OTYPE result with data and RES_OTYPE resets the arrow; the position is stored
        // even when no otype comes back.
        if (null != data && requestCode == REQ_OTYPE) {
            if (resultCode == SelectOtypeDialogActivity.RES_OTYPE) {
                imgArrow.setImageResource(R.mipmap.triangle_down);
                String otypes = data.getStringExtra("otype");
                mLastClickPosition = data.getIntExtra("arg_position", 0);
                if (null != otypes) {
                    // Load-more is turned back on because noMoreData may have turned it off for
                    // the previous filter.
                    smartRefreshLayout.setEnableLoadmore(true);
                    String categoryName = CategoryUtil.getCategoryName(otypes);
                    mPresenter.onUserFilterOtype(categoryName);
                }
            }
        }
    }

    @OnClick({R.id.ll_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                onUserClickFilter();
                break;
            default:
                break;
        }
    }

    private void onUserClickFilter() {
        // The arrow points up while the dialog is open and points down again in onActivityResult;
        // the transition is shown with no animation.
        imgArrow.setImageResource(R.mipmap.triangle_up);
        Intent intent = new Intent(this, SelectOtypeDialogActivity.class);
        intent.putExtra("arg_position", mLastClickPosition);
        startActivityForResult(intent, REQ_OTYPE);
        overridePendingTransition(0, 0);

    }

    @Override
    public void showLoading() {
        // Null checks let these calls be made when the view is not bound.
        if (null != llRefresh)
            llRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (null != llRefresh)
            llRefresh.setVisibility(View.GONE);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinsih() {
        return isFinishing();
    }

    @Override
    public String getKeyword() {
        return mKeyword;
    }

    @Override
    public String getDistrict() {
        return mDistrict;
    }

    @Override
    public double getLat() {
        return mLa;
    }

    @Override
    public double getLng() {
        return mLo;
    }

    @Override
    public void noMoreData() {
        llNoResult.setVisibility(View.GONE);
        // Load-more stays off until a new filter result turns it back on in onActivityResult.
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected String getPageName() {
        return "商圈搜索结果列表";
    }
}

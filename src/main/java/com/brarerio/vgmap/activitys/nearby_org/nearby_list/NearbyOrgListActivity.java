/*
 * Shows a category-filtered list of nearby organizations as the view side of NearbyOrgContract,
 * with all data decisions left to the presenter. Startup configures the views, creates the
 * presenter and passes it the intent extras. Filter dialog results, taps on filter-record rows and
 * load-more gestures go to the presenter, which calls back refreshListData, setFilterView and the
 * record methods. The search box has its own mode, with a dark overlay and a search button.
 * Submitting a search opens a result screen with the presenter's coordinates.
 */
package com.brarerio.vgmap.activitys.nearby_org.nearby_list;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.brarerio.vgmap.activitys.nearby_org.search.SearchNearResultActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

import java.util.List;

public class NearbyOrgListActivity extends BaseActivity implements NearbyOrgContract.View {

    /**
     * initIntentData reads the ARG_GPS and ARG_REC_LIST keys and hands both strings, possibly
     * null, to the presenter unchanged.
     */
    public static final String ARG_GPS = "gps";
    public static final String ARG_REC_LIST = "rec_list";
    public static final String ARG_KEYWORD = "arg_keyword";

    /**
     * onActivityResult acts only on results that carry this request code and a non-null Intent.
     */
    public static final int REQ_OTYPE = 11;
    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView recyclerView;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.ll_add_sort)
    LinearLayout llAddSort;
    @BindView(R.id.tv_now_type)
    TextView tvNowType;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_black)
    View blackView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    private NearbyOrgAdapter mAdapter;
    /**
     * This is assigned only through setPresenter, and every listener and callback below uses it
     * without a null check.
     */
    private NearbyOrgContract.Presenter mPresenter;

    @Override
    protected String getPageName() {
        return "附近机构列表";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Views and listeners are set up first; the listeners read mPresenter only when they fire.
        // The presenter must exist before initIntentData calls into it.
        initView();
        initPresenter();
        initIntentData();
    }

    private void initPresenter(){
        // The new presenter is not stored here. mPresenter is set only if its constructor calls
        // setPresenter with itself, and start() on the next line depends on that.
        new NearbyOrgListPresenter(this);
        mPresenter.start();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        String rec_list = intent.getStringExtra(ARG_REC_LIST);
        String gps = intent.getStringExtra(ARG_GPS);
        mPresenter.handleIntentData(rec_list, gps);
    }

    private void initView() {
        // The arrow starts activated. onUserClickFilter flips it when the category dialog opens,
        // and onActivityResult sets or flips it again when the dialog returns.
        imgArrow.setActivated(true);
        // Pull-to-refresh is disabled, so the layout reports only load-more.
        smartRefreshLayout.setEnableRefresh(false);
        mAdapter = new NearbyOrgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Two triggers lead to the same presenter call: scrolling near the list end and the
        // refresh layout's pull-up gesture.
        recyclerView.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mPresenter.onListLoadMore();
            }
        }, 5);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.onListLoadMore();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
            @Override
            public void onItemClick(NearbyListBean.ListBean item, int position) {
                // Where a tap leads is decided by IntentOrgModelImpl from the item's rbiid alone.
                new IntentOrgModelImpl().judgeGoToWitchActivity(NearbyOrgListActivity.this, item.rbiid);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    imgDelete.setVisibility(View.GONE);
                    tvSearch.setTextColor(getResources().getColor(R.color.color_103));
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                    tvSearch.setTextColor(getResources().getColor(R.color.color_001));
                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String keyword = etSearch.getText().toString().trim();
                if (hasFocus) {
                    blackView.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(keyword)) {
                        imgDelete.setVisibility(View.GONE);
                        tvSearch.setTextColor(getResources().getColor(R.color.color_103));
                    } else {
                        imgDelete.setVisibility(View.VISIBLE);
                        tvSearch.setTextColor(getResources().getColor(R.color.color_001));
                    }
                } else {
                    llHint.setVisibility(View.VISIBLE);
                    blackView.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearchResultActivity();
                }
                // Returning false leaves the keyboard's default handling of the action in place
                // after the search is launched.
                return false;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nearby_list;
    }

    @Override
    public void setPresenter(NearbyOrgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void removeAllRecord() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llAddSort.removeAllViews();
            }
        });
    }

    @Override
    public void addRecordView(@NonNull final String otype) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The row is inflated with a null parent, so its root layout attributes are
                // dropped and llAddSort gives it default params. Each call appends another row;
                // duplicates are not checked.
                View view = LayoutInflater.from(NearbyOrgListActivity.this).inflate(R.layout.layout_otype_record, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(otype);
                llAddSort.addView(view);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a record applies its text as the filter again, the same path
                        // onActivityResult takes with a category name.
                        mPresenter.onUserFilterOtype(otype);
                    }
                });
                llAddSort.postInvalidate();
            }
        });
    }

    @Override
    public void refreshListData(List<NearbyListBean.ListBean> listBean) {
        mAdapter.setListData(listBean);
        mAdapter.notifyDataSetChanged();
        if (smartRefreshLayout.isLoading()){
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setFilterView(String otypeName) {
        llHint.setVisibility(View.GONE);
        etSearch.setText(otypeName);
        llRefresh.setVisibility(View.VISIBLE);
        llNoResult.setVisibility(View.GONE);
        tvNowType.setText(otypeName);
    }

    @Override
    public void finishLoadMore() {
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With result code 2, the category code arrives in the "otype" extra, is turned into its
        // display name and applied as the filter, and the arrow is forced back to activated. With
        // result code 3, the arrow only flips, undoing the flip made in onUserClickFilter.
        if (data != null) {
            //选择类别
            if (requestCode == REQ_OTYPE && resultCode == 2) {
                imgArrow.setActivated(true);
                String otypeCode = data.getStringExtra("otype");
                // If the code is missing, the arrow stays activated and no filter is applied.
                if (otypeCode == null) return;
                String otypeName = CategoryUtil.getCategoryName(otypeCode);
                mPresenter.onUserFilterOtype(otypeName);
            } else if (requestCode == REQ_OTYPE && resultCode == 3) {
                //否则只将箭头状态改变
                imgArrow.setActivated(imgArrow.isActivated() ? false : true);
            }
        }
    }

    @OnClick({R.id.ll_filter, R.id.img_back, R.id.tv_search, R.id.img_delete, R.id.view_black, R.id.ll_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hint: {
                onUserClickSearchView();
            }
            break;
            case R.id.ll_filter: {
                onUserClickFilter();
            }
            break;
            case R.id.img_back: {
                KeyboardUtils.hideKeyBoard(this, etSearch);
                finish();
            }
            break;
            case R.id.img_delete: {
                onUserClickClear();
            }
            break;
            case R.id.view_black: {
                onUserClickBlackView();
            }
            break;
            case R.id.tv_search: {
                toSearchResultActivity();
            }
            break;
        }
    }

    private void onUserClickFilter() {
        if (imgArrow.isActivated()) {
            imgArrow.setActivated(false);
        } else {
            imgArrow.setActivated(true);
        }
        Intent intent = new Intent(this, SelectOtypeDialogActivity.class);
        startActivityForResult(intent, REQ_OTYPE);
        // Passing zero for both animations switches off the transition, so the dialog appears
        // without animation.
        this.overridePendingTransition(0, 0);
    }

    private void onUserClickClear() {
        etSearch.setText("");
        imgDelete.setVisibility(View.GONE);
        tvSearch.setTextColor(getResources().getColor(R.color.color_103));
    }

    private void onUserClickBlackView() {
        // Clearing focus here also brings llHint back through the focus listener.
        KeyboardUtils.hideKeyBoard(this, etSearch);
        etSearch.clearFocus();
        tvSearch.setVisibility(View.INVISIBLE);
        blackView.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);
    }

    private void onUserClickSearchView() {
        llHint.setVisibility(View.GONE);
        etSearch.requestFocus();
        KeyboardUtils.showKeyBoard(this, etSearch);
    }

    private void toSearchResultActivity() {
        String searchKeyWord = etSearch.getText().toString().trim();
        // Input that is empty or only whitespace does nothing. Otherwise the box is emptied and
        // the hint shown before the result screen opens.
        if (!TextUtils.isEmpty(searchKeyWord)) {
            etSearch.setText("");
            llHint.setVisibility(View.VISIBLE);
            Intent intent = new Intent(this, SearchNearResultActivity.class);
            intent.putExtra("keyword", searchKeyWord);
            // The coordinates come from the presenter as strings. The keys "la" and "LO" must
            // match what SearchNearResultActivity reads, including case.
            intent.putExtra("la", mPresenter.getLa());
            intent.putExtra("LO", mPresenter.getLo());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay is visible, back closes search mode with the same steps as
        // onUserClickBlackView, except that the keyboard is force-hidden. Only a press outside
        // search mode finishes the screen.
        if (blackView.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideInputForce(NearbyOrgListActivity.this);
            etSearch.clearFocus();
            tvSearch.setVisibility(View.INVISIBLE);
            blackView.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive after the view binding's unbind has cleared
        // llRefresh.
        if (llRefresh != null) llRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (llRefresh != null) llRefresh.setVisibility(View.GONE);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinsih() {
        // Backed by isFinishing, so it turns true once finish has been called.
        return isFinishing();
    }
}

/*
 * Lets the user type an organisation name, fetches a paged list as the text changes, and returns
 * the tapped row to the activity that opened it. A caller opens it through startResult with an
 * optional district. initViews3 sets up the widgets and then creates the data source. The source's
 * LiveData results go to handlerData, which fills mListBean, the list that backs the adapter. Each
 * non-empty text change restarts the query from the first page, and load-more appends further
 * pages. Tapping a row sets RESULT_OK with the chosen item under "arg_data" and finishes.
 */
package com.brarerio.vgmap.activitys.special_topic.select_org.search;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.adapter.ChoiceOrgAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchOrgSelectActivity extends BaseActivity {

    /**
     * Request code passed by startResult; the caller's onActivityResult should match it and, on
     * RESULT_OK, read the chosen ListBean from the "arg_data" extra.
     */
    public static final int REQ_SEARCH = 11;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.rv_org)
    RecyclerView rvOrg;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private BaseListLiveDataSource<ChoiceOrgBean> mListDataSource;
    /**
     * One list instance shared with the adapter: handlerData clears it on a first-page result,
     * appends later pages to it, and hands the same instance back to the adapter.
     */
    private List<ChoiceOrgBean.ListBean> mListBean = new ArrayList<>();
    private ChoiceOrgAdapter mAdapter;
    /**
     * Last non-empty search text, sent as "rbioname" on every request; emptying the box does not
     * clear it, so the previous keyword and results stay in place.
     */
    private String mKeyWord;

    /**
     * Optional district read from the launching intent; it is added to the request only when
     * non-empty.
     */
    private String mDistrict;

    /**
     * District may be null or empty, in which case requests carry no district filter.
     */
    public static void startResult(Activity activity, String district) {
        Intent intent = new Intent(activity, SearchOrgSelectActivity.class);
        intent.putExtra("arg_district", district);
        activity.startActivityForResult(intent, REQ_SEARCH);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attend_search_org;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The text watcher installed by initView calls mListDataSource, which only initData
        // creates, so no text change may reach the watcher before initData has run.
        initView();
        initData();
    }

    private void initView() {
        mDistrict = getIntent().getStringExtra("arg_district");

        etSearch.setHint("搜索关注您感兴趣的机构");
        etSearch.setImeOptions(EditorInfo.IME_ACTION_NONE);
        // Pull-to-refresh is off, so a new first page comes only from a text change; load-more
        // stays enabled.
        srl.setEnableRefresh(false);
        tvSearch.setVisibility(View.GONE);
        mAdapter = new ChoiceOrgAdapter();
        rvOrg.setLayoutManager(new LinearLayoutManager(this));
        rvOrg.setAdapter(mAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves non-empty text restarts the search. It shows the loading
                // container, clears the no-more-data flag so load-more works again, and calls
                // onPullToRefresh, whose result reaches handlerData. Emptying the box only hides
                // the delete icon.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mKeyWord = etSearch.getText().toString();
                    rlRefresh.setVisibility(View.VISIBLE);
                    srl.resetNoMoreData();
                    rlRefresh.scrollTo(0, 0);
                    mListDataSource.onPullToRefresh();
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

        rvOrg.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, hides the keyboard so it
                // does not cover the results.
                KeyboardUtils.hideInputForce(SearchOrgSelectActivity.this);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ChoiceOrgBean.ListBean>() {
            @Override
            public void onItemClick(ChoiceOrgBean.ListBean listBean, int pos) {
                Intent intent = new Intent();
                // putExtra with an object needs it to be Parcelable or Serializable; the caller
                // reads it back from "arg_data".
                intent.putExtra("arg_data", listBean);
                setResult(RESULT_OK, intent);
                KeyboardUtils.hideInputForce(SearchOrgSelectActivity.this);
                finish();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

        // Focus the search box and show the keyboard after a short delay
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the user has already left, so focus and keyboard
                // are skipped once the activity is finishing.
                if (!isFinishing()) {
                    etSearch.requestFocus();
                    KeyboardUtils.showKeyBoard(SearchOrgSelectActivity.this, etSearch);
                }
            }
        }, 500);

    }


    private void initData() {
        mListDataSource = new BaseListLiveDataSource<ChoiceOrgBean>() {
            @Override
            protected boolean isCacheable() {
                // Caching is off and getCacheKey returns null, so every search goes to the
                // network.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapSearchRbiList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A coordinate of exactly 0 counts as unknown, and coordinates are sent only as a
                // pair: for example, latitude 31.2 with longitude 0 sends neither.
                String lat = GpsManager.getInstance().getLatitude() == 0d ? null : GpsManager.getInstance().getLatitude() + "";
                String lng = GpsManager.getInstance().getLongitude() == 0d ? null : GpsManager.getInstance().getLongitude() + "";

                Map<String, String> params = new HashMap<>();
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    params.put("gpslat", lat);
                    params.put("gpslng", lng);
                }

                // A logged-in user is identified by auth id and anyone else by a device UUID;
                // exactly one of the two is sent.
                if (UserRepository.getInstance().userIsLogin()) {
                    params.put("authId", UserRepository.getInstance().getAuthId());
                } else {
                    params.put("deviceid", UUIDUtil.getMyUUID(getApplicationContext()));
                }

                if (!TextUtils.isEmpty(mDistrict)) {
                    params.put("district", mDistrict);
                }
                params.put("rbioname", mKeyWord);
                return params;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The callback can arrive after the user has left, so views are left alone once
                // the activity is finishing.
                if (!isFinishing()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!isFinishing()) {
                    // On error, both the load-more and refresh indicators are stopped so the list
                    // is not left spinning.
                    srl.finishLoadmore();
                    srl.finishRefresh();
                }
            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<ChoiceOrgBean>() {
            @Override
            public void onChanged(@NonNull ChoiceOrgBean data) {
                handlerData(data);
            }
        });

    }


    private void handlerData(ChoiceOrgBean data) {

        // Every delivered result first hides the loading container and the empty view, then
        // decides what to show.
        rlRefresh.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        // Null data or a null list stops here, and the load-more indicator is left untouched.
        if (data != null && data.list != null) {

            // A first-page result replaces the list. An empty first page shows the empty view and
            // pushes the now-empty list to the adapter. An empty later page appends nothing but
            // still stops the load-more spinner below.
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();

                if (data.list.isEmpty()) {
                    noDataView.setVisibility(View.VISIBLE);
                    mAdapter.setListData(mListBean);
                    mAdapter.notifyDataSetChanged();
                }

            }
            if (!data.list.isEmpty()) {
                mListBean.addAll(data.list);
                mAdapter.setListData(mListBean);
                mAdapter.notifyDataSetChanged();
            }
            srl.finishLoadmore();

        }
    }

    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                KeyboardUtils.hideInputForce(this);
                onBackPressed();
                break;
            case R.id.img_delete:
                // Setting empty text fires afterTextChanged, which hides this delete icon. The
                // previous keyword and results remain, and focus and the keyboard return for a new
                // query.
                etSearch.setText("");
                etSearch.requestFocus();
                KeyboardUtils.showKeyBoard(SearchOrgSelectActivity.this, etSearch);
                break;
            default:
                break;
        }
    }

}

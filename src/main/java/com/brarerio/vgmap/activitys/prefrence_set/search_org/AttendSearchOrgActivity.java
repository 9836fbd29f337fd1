/*
 * Search screen for finding organisations to follow. Each keystroke that leaves the box non-empty
 * reloads the first page of results from a paged list source, and scrolling to the bottom loads
 * further pages into the same list. Tapping a row's follow control passes the item to the
 * presenter, which sends the follow or unfollow request and tells the screen to redraw the row.
 * The presenter registers itself through setPresenter while being constructed. Leaving by the back
 * arrow or Back key reports RESULT_OK to the caller only if the user tapped any follow control.
 */
package com.brarerio.vgmap.activitys.prefrence_set.search_org;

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

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.prefrence_set.adapter.AttendOrgAdapter;
import com.brarerio.vgmap.activitys.prefrence_set.adapter.AttendOrgViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * desc:关注时搜索机构的页面
 */
public class AttendSearchOrgActivity extends BaseActivity implements AttendSearchOrgContract.View {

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

    /**
     * Blocking progress indicator that the presenter shows and hides around each follow or
     * unfollow request.
     */
    private KProgressHUD mHud;

    private AttendOrgAdapter mAdapter;
    /**
     * This one list instance is handed to the adapter and filled across pages, so the presenter's
     * in-place flag changes on its items show after a plain notify.
     */
    private List<MarkerListBean.ListBean> mListBean = new ArrayList<>();

    private AttendSearchOrgContract.Presenter mPresenter;
    private BaseListLiveDataSource<MarkerListBean> mListDataSource;
    private String mKeyWord;//搜索框中输入的关键字

    /**
     * Set on every follow tap, whether the tap follows or unfollows and whether its request later
     * succeeds.
     */
    private boolean hasAddAttend; //是否执行过关注的操作

    /**
     * Request code the caller receives back in its result callback; RESULT_OK with it means at
     * least one follow tap happened.
     */
    public static final int REQ_SEARCH = 11;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AttendSearchOrgActivity.class);
        activity.startActivityForResult(intent, REQ_SEARCH);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_attend_search_org;
    }

    /**
     * initView runs before initData, but its listeners only reach mPresenter and mListDataSource
     * on later user events, by which time initData has created both.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        etSearch.setHint("搜索关注您感兴趣的机构");
        etSearch.setImeOptions(EditorInfo.IME_ACTION_NONE);
        srl.setEnableRefresh(false);
        tvSearch.setVisibility(View.GONE);

        // The presenter is called before the flag is set; the row itself flips the item's follow
        // state, as the presenter's comments describe.
        mAdapter = new AttendOrgAdapter(new AttendOrgViewHolder.ClickCallBack() {
            @Override
            public void onClickAttend(MarkerListBean.ListBean data) {
                mPresenter.onUserClickAttend(data);
                hasAddAttend = true;
            }
        });
        rvOrg.setLayoutManager(new LinearLayoutManager(this));

        rvOrg.setAdapter(mAdapter);

        mHud = HUDUtils.createLight(this);

        // Only afterTextChanged does work; the other two callbacks are required by the interface.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A non-empty box starts a new search from page one; clearing the box only hides
                // the delete icon and leaves the last results and keyword in place. Typing "ab"
                // sends two requests, one for "a" and one for "ab".
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mKeyWord = etSearch.getText().toString();
                    rlRefresh.setVisibility(View.VISIBLE);
                    // Clears the no-more-data state left by an earlier search, which would
                    // otherwise keep load-more disabled for the new keyword.
                    srl.resetNoMoreData();
                    rlRefresh.scrollTo(0, 0);
                    mListDataSource.onPullToRefresh();
                    imgDelete.setVisibility(View.VISIBLE);
                } else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        });

        // Any change of scroll state, including the start of a drag, closes the soft keyboard.
        rvOrg.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                KeyboardUtils.hideInputForce(AttendSearchOrgActivity.this);
            }
        });

        // Each load-more gesture asks the source for the next page of the current keyword;
        // handlerData appends it.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

        //延时弹出键盘
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The half-second delay lets the window settle before focusing; the check skips it
                // if the screen is already closing.
                if (!isViewFinished()) {
                    etSearch.requestFocus();
                    KeyboardUtils.showKeyBoard(AttendSearchOrgActivity.this, etSearch);
                }
            }
        }, 500);
    }

    private void initData() {

        // The constructor calls setPresenter on this screen, which is how mPresenter gets its
        // value.
        new AttendSearchOrgPresenter(this);
        // No caching: every search and page is fetched from the server, so getCacheKey returns
        // null.
        mListDataSource = new BaseListLiveDataSource<MarkerListBean>() {
            @Override
            protected boolean isCacheable() {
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
                // Built again for each request, so it always carries the current keyword and
                // current location.
                Map<String, String> map = new HashMap<>();
                //经纬度为0时不传gps值
                String lat = GpsManager.getInstance().getLatitude() == 0 ? null :
                        GpsManager.getInstance().getLatitude() + "";
                // A coordinate of exactly 0 counts as unknown, and both must be known to be sent:
                // latitude 0 with longitude 116.4 sends neither.
                String lng = GpsManager.getInstance().getLongitude() == 0 ? null :
                        GpsManager.getInstance().getLongitude() + "";

                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    map.put("gpslat", lat);
                    map.put("gpslng", lng);
                }

                // Logged-in users are identified by authId, others by a per-device id; never both.
                if (UserRepository.getInstance().userIsLogin()) {
                    map.put("authId", UserRepository.getInstance().getAuthId());
                } else {
                    map.put("deviceid", UUIDUtil.getMyUUID(AttendSearchOrgActivity.this.getApplicationContext()));
                }

                // Set by the text watcher before any search is started.
                map.put("rbioname", mKeyWord);

                return map;
            }
        };

        // Both callbacks check isFinishing first, because they may arrive after the screen has
        // closed.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!isViewFinished()) {
                    // Marks the list as ended so further load-more gestures stop until the next
                    // keyword resets it.
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String message) {
                if (!isViewFinished()) {
                    // Hides the loading indicator and ends whichever gesture was running, since
                    // the failed request may have been either a first page or a later one.
                    rlRefresh.setVisibility(View.GONE);
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    showToast(message);
                }
            }
        });

        //列表数据观察监听
        mListDataSource.getListLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@NonNull MarkerListBean data) {
                handlerData(data);
            }
        });

    }

    /**
     * Called for every page the source delivers, first page or later.
     */
    private void handlerData(MarkerListBean data) {

        rlRefresh.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);

        // Returns with the list unchanged when the page or its list is missing.
        if (data == null || data.list == null)
            return;

        // A first page replaces the old results; an empty first page shows the no-data view. For
        // example, a first page of 0 items clears the list and shows the empty view, and a later
        // page of 5 items is appended.
        if (mListDataSource.isFirstPage()) {
            mListBean.clear();
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();

            if (data.list.isEmpty()) {
                //没数据时显示空数据界面
                noDataView.setVisibility(View.VISIBLE);
            }
        }

        if (!data.list.isEmpty()) {
            mListBean.addAll(data.list);
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
        }

        // Ends the load-more gesture; the no-more-data case is handled separately by the status
        // listener.
        srl.finishLoadmore();
    }

    @OnClick({R.id.img_back, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_delete:
                // Emptying the box fires the text watcher's empty branch, which hides this icon
                // but keeps the current results.
                etSearch.setText("");
                etSearch.requestFocus();
                KeyboardUtils.showKeyBoard(this, etSearch);
                break;
        }
    }

    /**
     * Both the back arrow and the system Back key end here. The result is set before finish so the
     * caller receives it.
     */
    @Override
    public void onBackPressed() {
        //如若关注了，返回RESULT_OK
        if (hasAddAttend)
            setResult(RESULT_OK);

        KeyboardUtils.hideInputForce(this);
        finish();
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.toastCenter(this, message);
    }

    /**
     * Only redraws, because the presenter has already changed the flag on the shared item.
     */
    @Override
    public void refreshOrgList() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter and the list callbacks check this before touching views, since their answers
     * can arrive after the user has left.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(AttendSearchOrgContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}

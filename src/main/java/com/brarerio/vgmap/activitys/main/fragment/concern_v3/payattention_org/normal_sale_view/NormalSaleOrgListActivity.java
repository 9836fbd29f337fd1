/*
 * Shows the followed-organization list shared by guests, normal users and sales users in a
 * RecyclerView with pull-to-refresh and load-more. For logged-in users a BaseListLiveDataSource
 * asks the presenter for the URL and parameters, loads any cached page and then the network page,
 * and pushes each result through LiveData into handlerData, which merges it into mListBean. Guests
 * get no data source, only the empty view, and refresh is turned off. Shielding runs from the
 * adapter callback through a confirm dialog to the presenter, which calls back notifyConcernView
 * to drop the row. initPresenter must run before initData, because the data source's overrides
 * read mPresenter.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.normal_sale_view;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.ShieldCallBack;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other.adapter.OrgOtherAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ConcernOrgBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能
 * 非登录用户、普通用户和销售用户共用的  关注机构列表页面
 */

public class NormalSaleOrgListActivity extends BaseActivity implements NormalSaleOrgListContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.view_no_data)
    ViewStub mViewNoData;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    private NormalSaleOrgListContract.Presenter mPresenter;
    private OrgOtherAdapter mAdapter;
    /**
     * Backing list for the adapter; refreshes clear it and later pages are appended to it.
     */
    private List<ConcernOrgBean.ListBean> mListBean = new ArrayList<>();
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSource;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_normal_sale_org_list;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initPresenter();
        initData();
        initListener();
    }

    private void initView() {
        // After inflate, ViewStub.setVisibility is forwarded to the inflated view, so the later
        // visibility calls on mViewNoData toggle the real empty-state layout.
        mViewNoData.inflate();
        mViewNoData.setVisibility(View.VISIBLE);
        mSrl.setEnableRefresh(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's shield callback only opens a confirm dialog; the actual shield request
        // starts from the dialog listener through userClickShield.
        mAdapter = new OrgOtherAdapter(new ShieldCallBack() {
            @Override
            public void setShileLogin(final int orgid, final int position) {
               new IOSStyleDialog(NormalSaleOrgListActivity.this,
                       "屏蔽提示","您确定要屏蔽该机构?","取消",
                       "确认屏蔽", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       userClickShield(orgid,position);
                   }
               }).show();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConcernOrgBean.ListBean>() {
            @Override
            public void onItemClick(ConcernOrgBean.ListBean data, int position) {
                // Passes the tapped item's rbiid to IntentOrgModelImpl, which picks and opens the
                // target screen.
                new IntentOrgModelImpl().judgeGoToWitchActivity(NormalSaleOrgListActivity.this, data.rbiid);
            }
        });

        mRecyclerview.setAdapter(mAdapter);
    }

    private void initData() {
        // Guests have no data source, so mListDataSource stays null; both swipe listeners check
        // for that before doing anything.
        if (!UserRepository.getInstance().userIsLogin()) {
            mRlRefresh.setVisibility(View.GONE);
            mViewNoData.setVisibility(View.VISIBLE);
            mSrl.setEnableRefresh(false);//不显示刷新控件
        } else {
            mListDataSource = new BaseListLiveDataSource<ConcernOrgBean>() {
                @Override
                protected boolean isCacheable() {
                    return true;//支持数据缓存
                }

                @Override
                protected String getRequestUrl() {
                    // The endpoint is re-read from the presenter on every request, so it follows
                    // the current login and identity state.
                    return mPresenter.getRequestUrlByIndetity();
                }

                @Override
                protected String getCacheKey() {
                    // The uid is added to the URL so that two accounts on one device don't read
                    // each other's cached list.
                    return mPresenter.getRequestUrlByIndetity() + UserRepository.getInstance().getUid();
                }

                @Override
                protected Map<String, String> getRequestParams() {
                    return mPresenter.getRequestParams();
                }
            };

            mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
                @Override
                public void onListNoMoreData() {
                    // Callbacks can arrive after the activity starts finishing, so the views are
                    // only touched while it is still alive.
                    if (!isFinishing()) {
                        // Stops further load-more once the server reports the last page; the
                        // refresh listener turns it back on.
                        mSrl.setEnableLoadmore(false);
                    }
                }

                @Override
                public void onLoadError(String errorMsg) {
                    if (!isFinishing()) {
                        mSrl.finishLoadmore();
                        // Both indicators are closed because the failed request could have been
                        // either a refresh or a load-more.
                        mSrl.finishRefresh();
                        ToastUtil.toastCenter(NormalSaleOrgListActivity.this,errorMsg);
                    }
                }
            });

            mListDataSource.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
                @Override
                public void onChanged(@NonNull ConcernOrgBean orgBean) {
                    handlerData(orgBean);
                }
            });
            // The cache read runs on a background thread while the network refresh starts at once;
            // both results reach handlerData through the LiveData observer.
            if (mListDataSource.isHasCache()) {
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        mListDataSource.loadCacheData();
                    }
                });
            }
            //刷新
            mListDataSource.onPullToRefresh();
        }

    }

    private void initListener() {
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mListDataSource != null) {
                    // Re-enables load-more, which a previous no-more-data callback may have turned
                    // off, before starting over at the first page.
                    mSrl.setEnableLoadmore(true);
                    mListDataSource.onPullToRefresh();
                }
            }
        });

        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (mListDataSource != null) {
                    mListDataSource.onPullToLoadMore();
                }
            }
        });
    }

    //数据解析，页面数据重置
    private void handlerData(@NonNull ConcernOrgBean data) {
        if (data != null && data.list != null) {
            // Each list delivery also asks for a fresh red-hint count.
            RedHintRepository.getInstance().requestRedHintNum();//刷新一下红头消息
            // Stores the response flag in the presenter, which sends it back as a request
            // parameter for guest requests.
            mPresenter.onGetListData(data.flag);
            // A first-page result replaces the list rather than extending it. For example, a
            // 10-item refresh leaves 10 rows, and a following 10-item page makes 20. An empty
            // first page hides the list and shows the empty view.
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();
                if (data.list.size() == 0) {
                    mRecyclerview.setVisibility(View.GONE);
                    mViewNoData.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerview.setVisibility(View.VISIBLE);
                    mViewNoData.setVisibility(View.GONE);
                }
            }
            if (!UserRepository.getInstance().userIsLogin()) {
                mPresenter.onGetListData(data.flag);
            }

            mListBean.addAll(data.list);
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            // Both indicators are finished because this handler does not know whether a refresh or
            // a load-more produced the data.
            mSrl.finishLoadmore();
            mSrl.finishRefresh();
        }
    }

    @Override
    public void setPresenter(NormalSaleOrgListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void initPresenter() {
        // The presenter's constructor calls setPresenter on this view, which is how mPresenter
        // gets set; the new object is not kept anywhere else.
        new NormalSaleOrgListPresenter(this);
        mPresenter.start();
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this,msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void notifyConcernView(int positon) {
        // Removes the row at the position captured when the shield button was tapped, then redraws
        // the whole list.
        mListBean.remove(positon);
        mAdapter.notifyDataSetChanged();
    }

    //用户点击了屏蔽按钮
    private void userClickShield(int orgid, int position) {
        // Login state is checked at click time, not when the screen was created.
        if (UserRepository.getInstance().userIsLogin()) {
            mPresenter.loginUserShield(orgid,position);
        }else{
            mPresenter.noLoginUserShield(orgid,position);
        }
    }
}

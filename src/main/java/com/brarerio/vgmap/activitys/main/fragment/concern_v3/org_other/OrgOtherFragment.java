/*
 * Shows a paged list of organizations in a RecyclerView with pull-to-refresh and load-more.
 * initData3 builds the views and adapter, then the presenter, which registers itself through
 * setPresenter. It then sets up the data source and finally the refresh listeners. For a logged-in
 * user, a cacheable BaseListLiveDataSource takes its URL and parameters from the presenter, and
 * each page it delivers passes through handlerData into mListBean and the adapter. A logged-out
 * user sees only the no-data view. A shield tap opens a confirmation dialog; the presenter then
 * shows a message and removes the row.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other;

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
import com.brarerio.vgmap.base.BaseFragment;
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

public class OrgOtherFragment extends BaseFragment implements OrgOtherContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.view_no_data)
    ViewStub viewNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    private OrgOtherAdapter mAdapter;
    /**
     * Rows gathered across pages; cleared when the first page arrives, and handed to the adapter
     * after each page.
     */
    private List<ConcernOrgBean.ListBean> mListBean = new ArrayList<>();
    /**
     * Stays null when the user was not logged in at setup, so the refresh and load-more listeners
     * do nothing.
     */
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSource;
    private OrgOtherContract.Presenter mPresenter;

    public static OrgOtherFragment getInstance() {
        return new OrgOtherFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // The order matters: the data source created in initData calls mPresenter, so
        // initPresenter must run first, and handlerData needs the adapter built in initView.
        super.initData3(savedInstanceState);
        initView();
        initPresenter();
        initData();
        initListener();
    }

    private void initView() {
        // The stub is inflated once here; later setVisibility calls on viewNoData act on the
        // inflated view.
        viewNoData.inflate();
        viewNoData.setVisibility(View.VISIBLE);
        srl.setEnableRefresh(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // Shielding is confirmed in a dialog; the listener passed to it calls userClickShield with
        // the tapped row's positions.
        mAdapter = new OrgOtherAdapter(new ShieldCallBack() {
            @Override
            public void setShileLogin(final int groupPosition, final int childPosition) {
                new IOSStyleDialog(getContext(), "屏蔽提示", "您确定要屏蔽该机构?", "取消", "确认屏蔽", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userClickShield(groupPosition, childPosition);
                    }
                }).show();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConcernOrgBean.ListBean>() {
            @Override
            public void onItemClick(ConcernOrgBean.ListBean bean, int i) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
            }
        });
    }

    private void initData() {
        // A logged-out user gets the empty view with refresh turned off, and no data source is
        // created.
        if (!UserRepository.getInstance().userIsLogin()) {
            rlRefresh.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
            srl.setEnableRefresh(false);
        } else {
            mListDataSource = new BaseListLiveDataSource<ConcernOrgBean>() {
                @Override
                protected boolean isCacheable() {
                    return true;
                }

                @Override
                protected String getRequestUrl() {
                    return mPresenter.getRequestUrlByIndetity();
                }

                @Override
                protected String getCacheKey() {
                    // Adding the uid to the URL keeps cached lists of different users and
                    // identities apart.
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
                    // UI calls from load callbacks are skipped once the view has finished.
                    if (!isViewFinish()) {
                        srl.setEnableLoadmore(false);
                    }
                }

                @Override
                public void onLoadError(String errorMsg) {
                    if (!isViewFinish()) {
                        srl.finishLoadmore();
                        srl.finishRefresh();
                        ToastUtil.toastCenter(getContext(), errorMsg);
                    }
                }
            });

            mListDataSource.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
                @Override
                public void onChanged(@NonNull ConcernOrgBean list) {
                    handlerData(list);
                }
            });

            // When a cached list exists it is read on a background thread through ThreadUtils; a
            // fresh first page is requested right after in any case.
            if (mListDataSource.isHasCache()) {
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        mListDataSource.loadCacheData();
                    }
                });
            }

            mListDataSource.onPullToRefresh();
        }
    }

    private void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mListDataSource != null) {
                    // Load-more is enabled again here because onListNoMoreData turns it off when
                    // paging runs out.
                    srl.setEnableLoadmore(true);
                    mListDataSource.onPullToRefresh();
                }
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (mListDataSource != null) {
                    mListDataSource.onPullToLoadMore();
                }
            }
        });
    }

    /**
     * A null list leaves everything except rlRefresh unchanged, including the refresh and
     * load-more indicators.
     */
    private void handlerData(@NonNull ConcernOrgBean bean) {
        rlRefresh.setVisibility(View.GONE);

        List<ConcernOrgBean.ListBean> list = bean.list;

        if (list != null) {
            RedHintRepository.getInstance().requestRedHintNum();
            // Stores the server's flag in the presenter; getRequestParams sends it only for
            // logged-out requests.
            mPresenter.onGetListData(bean.flag);

            // The first page resets the gathered rows and chooses between the list and the empty
            // view; the adapter is attached only when that page has rows.
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();

                if (list.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                    viewNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    viewNoData.setVisibility(View.GONE);
                    recyclerview.setAdapter(mAdapter);
                }
            }

            if (!UserRepository.getInstance().userIsLogin()) {
                mPresenter.onGetListData(bean.flag);
            }

            // Pages are appended; e.g. a first page of 10 followed by a load-more of 10 gives 20
            // rows.
            mListBean.addAll(list);
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_concren_org_other;
    }

    @Override
    public void setPresenter(OrgOtherContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initPresenter() {
        // The presenter constructor calls setPresenter, which fills mPresenter before start()
        // runs.
        new OrgOtherPresenter(this);
        mPresenter.start();
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getContext(), msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void notifyConcernView(int groupPosition) {
        // Removes the entry at that index in the flat row list, then redraws the whole list.
        mListBean.remove(groupPosition);
        mAdapter.notifyDataSetChanged();
    }

    private void userClickShield(int groupPosition, int childPosition) {
        // The shield request goes to one presenter method or the other depending on the current
        // login state.
        if (UserRepository.getInstance().userIsLogin()) {
            mPresenter.loginUserShield(groupPosition, childPosition);
        } else {
            mPresenter.noLoginUserShield(groupPosition, childPosition);
        }
    }
}

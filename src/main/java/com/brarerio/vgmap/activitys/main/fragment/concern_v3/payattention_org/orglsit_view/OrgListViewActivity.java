/*
 * Shows the user's organizations in an expandable list split into three groups: organizations the
 * user owns, ones the user guarantees, and ones that guarantee the user. initData2 builds the
 * presenter and, for organization users, asks it for the organization count. The presenter's
 * success callback lands in setOrgNum, which builds the adapter and then starts the first group's
 * load. Each group's first-page delivery starts the next group, and the third group's first page
 * expands every group. The title list parent and the map datas, keyed by those titles, are shared
 * with the adapter and are refilled by every delivery.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.org.adapter.OrgAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.org.adapter.OrgCallBack;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ConcernOrgBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.CustomExpandListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrgListViewActivity extends BaseActivity implements OrgListViewContract.View {

    @BindView(R.id.cus_list_view)
    CustomExpandListview mCusListView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    private OrgListViewContract.Presenter mPresenter;
    private OrgAdapter mAdapter;
    /**
     * 分组标题：我的机构、我担保的、担保我的
     */
    String[] groupTitles = new String[3];
    /**
     * Group titles in display order, where index 0, 1 and 2 are the three groups; setGroupTitle
     * keeps at most one entry per index.
     */
    private ArrayList<String> parent = new ArrayList<>();
    /**
     * Maps each group title in parent to that group's child rows; the adapter and the child click
     * handler both look rows up through this map.
     */
    private Map<String, ArrayList<ConcernOrgBean.ListBean>> datas = new HashMap<>();
    private ConcernOrgNumBean concernOrgNumBean;
    /**
     * Rows are kept across pages for each group: a first-page delivery clears the list and later
     * pages append to it.
     */
    ArrayList<ConcernOrgBean.ListBean> myOrgList = new ArrayList<>();
    ArrayList<ConcernOrgBean.ListBean> setguarOrgList = new ArrayList<>();
    ArrayList<ConcernOrgBean.ListBean> getguarOrgList = new ArrayList<>();
    /**
     * One paged data source per group. Each is created only when the group before it delivers its
     * first page.
     */
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSourceMyOrg;
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSourceGetguarMyOrg;
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSourceMySetguarOrg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_list_view;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
    }

    @Override
    protected void initData2(@Nullable Bundle saveInstanceBundle) {
        super.initData2(saveInstanceBundle);

        // The presenter must exist before initData, because initData calls mPresenter.
        initPresenter();
        initData();
    }

    private void initData() {
        // Nothing is requested for users without organization identity, so for them the list is
        // never filled.
        if (UserRepository.getInstance().isOrgIdenty()){
            mPresenter.requestOrgNum();
        }
    }

    private void initPresenter() {
        // The presenter's constructor calls setPresenter on this view, which is what assigns
        // mPresenter before start() on the next line.
        new OrgListViewPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(OrgListViewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setOrgNum(ConcernOrgNumBean bean) {
        // The adapter receives the same parent list and datas map that the observers later mutate,
        // so notifyDataSetChanged is enough to show new rows. Each load-more callback pages its
        // own group's data source.
        mAdapter = new OrgAdapter(this, parent, datas, mCusListView, new OrgCallBack() {
            @Override
            public void setMoreMyOrg() {

                mListDataSourceMyOrg.onPullToLoadMore();

            }

            @Override
            public void setMySetguarOrg() {
                mListDataSourceMySetguarOrg.onPullToLoadMore();

            }

            @Override
            public void setGetguarMyOrg() {
                mListDataSourceGetguarMyOrg.onPullToLoadMore();

            }
        });
        // Falls back to a new list view when view binding left the field null, so the calls below
        // have a view to act on.
        if (mCusListView == null) {
            mCusListView = new CustomExpandListview(this);
        }
        mCusListView.setAdapter(mAdapter);
        // The header is inflated with the list as parent but is not attached, so the list's layout
        // params apply and the list itself places the header.
        mCusListView.setHeaderView(getLayoutInflater().inflate(R.layout.concern_org_indictor_layout, mCusListView, false));
        //子条目点击事件监听
        mCusListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //将点击条目的ID传给资料页面
                new IntentOrgModelImpl().judgeGoToWitchActivity(OrgListViewActivity.this, datas.get(OrgListViewActivity.this.parent.get(groupPosition)).get(childPosition).rbiid);
                return true;
            }
        });
        getMyOrg();

    }


    @Override
    public void showMsg(String msg) {
        // Empty or null messages, such as a blank error from the presenter, produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(OrgListViewActivity.this, msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        // Load listeners check this so that a toast is not shown for an activity that is closing.
        return isFinishing();
    }

    /**
     * Builds and starts the data source for the first group. Its cache key adds the user id to the
     * URL, so cached pages are not shared between accounts.
     */
    private void getMyOrg() {

        mListDataSourceMyOrg = new BaseListLiveDataSource<ConcernOrgBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return mPresenter.getRequestUrlByOrgMyOrg();
            }

            @Override
            protected String getCacheKey() {
                return mPresenter.getRequestUrlByOrgMyOrg() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams();
            }
        };
        mListDataSourceMyOrg.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                if (!isViewFinished()) {
                    ToastUtil.toastCenter(OrgListViewActivity.this, errMsg);
                }
            }
        });
        mListDataSourceMyOrg.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
            @Override
            public void onChanged(@NonNull ConcernOrgBean listBean) {
                // A refresh delivers the first page again, so the old rows are dropped rather than
                // appended twice.
                if (mListDataSourceMyOrg.isFirstPage()) {
                    myOrgList.clear();
                }
                String key = "";
                if (listBean.list != null) {
                    // The title carries the server's total row count. For example, with 25 rows
                    // the title ends in "·25".
                    groupTitles[0] = "我的机构·" + listBean.pager.totalRows;
                    // The title at index 0 is replaced on later deliveries, so parent keeps one
                    // entry for this group; key reads index 0.
                    setGroupTitle(0);
                    key = parent.get(0);
                    // The loop leaves moreflg true only on the newest last row, and only while
                    // rows remain to load. With totalRows 25 and pages of 10, row 10 is flagged
                    // after page one, and row 20 after page two once row 10 is cleared. Page three
                    // brings 5 rows, so the count reaches 25 and the last row is cleared.
                    for (int i = 0; i < listBean.list.size(); i++) {
                        if (myOrgList.size() > 0) {
                            myOrgList.get(myOrgList.size() - 1).moreflg = false;
                        }
                        if (i == listBean.list.size() - 1) {
                            listBean.list.get(i).moreflg = true;
                        }
                        myOrgList.add(listBean.list.get(i));
                        if (myOrgList.size() == listBean.pager.totalRows) {
                            myOrgList.get(myOrgList.size() - 1).moreflg = false;
                        }
                    }
                } else {
                    // No list in the response is shown as a zero count, and the group keeps its
                    // current rows.
                    groupTitles[0] = "我的机构·" + 0;
                    setGroupTitle(0);
                    key = parent.get(0);
                }
                // The same list object is stored each time, so the adapter sees rows appended by
                // later pages.
                datas.put(key, myOrgList);
                mAdapter.notifyDataSetChanged();
                // Only a first page starts the next group. Loading more pages of this group
                // therefore does not rebuild the other data sources.
                if (mListDataSourceMyOrg.isFirstPage()) {
                    getMySetguarOrg();
                }
            }
        });
        // Starts the first-page load; the observer above receives the result.
        mListDataSourceMyOrg.onPullToRefresh();

    }

    /**
     * Puts a group's title at its index, replacing the one an earlier delivery put there, so
     * parent keeps one title per group.
     */
    private void setGroupTitle(int index) {
        // The index already holds a title from an earlier delivery, so it is overwritten instead
        // of appending a second entry.
        if (parent.size() > index) {
            parent.set(index, groupTitles[index]);
        } else {
            // On the first delivery parent has exactly index entries, because the groups are
            // chained in order 0, 1, 2. The add therefore lands at position index.
            parent.add(groupTitles[index]);
        }
    }

    /**
     * Builds the second group's data source in the same way as the first, using the guarantee
     * endpoint. Its first page chains to the third group.
     */
    private void getMySetguarOrg() {
        mListDataSourceMySetguarOrg = new BaseListLiveDataSource<ConcernOrgBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return mPresenter.getRequestUrlBySetguar();
            }

            @Override
            protected String getCacheKey() {
                return mPresenter.getRequestUrlBySetguar() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams();
            }
        };
        mListDataSourceMySetguarOrg.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                if (!isViewFinished()) {
                    ToastUtil.toastCenter(OrgListViewActivity.this, errMsg);
                }
            }
        });
        mListDataSourceMySetguarOrg.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
            @Override
            public void onChanged(@NonNull ConcernOrgBean listBean) {
                // As with the first group, a refresh replaces the list; later pages append.
                if (mListDataSourceMySetguarOrg.isFirstPage()) {
                    setguarOrgList.clear();
                }
                String key = "";
                if (listBean.list != null) {
                    groupTitles[1] = "我担保的·" + listBean.pager.totalRows;
                    setGroupTitle(1);
                    key = parent.get(1);
                    // Applies the same moreflg rule as the first group: the flag moves to each
                    // page's last row and is cleared once the loaded count equals totalRows.
                    for (int i = 0; i < listBean.list.size(); i++) {
                        if (setguarOrgList.size() > 0) {
                            setguarOrgList.get(setguarOrgList.size() - 1).moreflg = false;
                        }
                        if (i == listBean.list.size() - 1) {
                            listBean.list.get(i).moreflg = true;
                        }
                        setguarOrgList.add(listBean.list.get(i));
                        if (setguarOrgList.size() == listBean.pager.totalRows) {
                            setguarOrgList.get(setguarOrgList.size() - 1).moreflg = false;
                        }
                    }
                } else {
                    groupTitles[1] = "我担保的·" + 0;
                    setGroupTitle(1);
                    key = parent.get(1);
                }
                datas.put(key, setguarOrgList);
                mAdapter.notifyDataSetChanged();
                if (mListDataSourceMySetguarOrg.isFirstPage()) {
                    orgGetguarMyOrg();
                }
            }
        });
        if (mListDataSourceMySetguarOrg.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        mListDataSourceMySetguarOrg.onPullToRefresh();
    }

    /**
     * Builds the third and last group's data source. Its first-page delivery expands all groups.
     */
    private void orgGetguarMyOrg() {
        mListDataSourceGetguarMyOrg = new BaseListLiveDataSource<ConcernOrgBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return mPresenter.getRequestUrlByOrgGetguar();
            }

            @Override
            protected String getCacheKey() {
                return mPresenter.getRequestUrlByOrgGetguar() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams();
            }
        };
        mListDataSourceGetguarMyOrg.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                if (!isViewFinished()) {
                    ToastUtil.toastCenter(OrgListViewActivity.this, errMsg);
                }
            }
        });
        mListDataSourceGetguarMyOrg.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
            @Override
            public void onChanged(@NonNull ConcernOrgBean listBean) {
                if (mListDataSourceGetguarMyOrg.isFirstPage()) {
                    getguarOrgList.clear();
                }
                // Unlike the other two groups, the old last row is cleared once before the loop,
                // not on every iteration. The completeness check also comes after the loop and is
                // guarded for an empty list.
                if (getguarOrgList.size() > 0) {
                    getguarOrgList.get(getguarOrgList.size() - 1).moreflg = false;
                }
                String key = "";
                if (listBean.list != null) {
                    groupTitles[2] = "担保我的·" + listBean.pager.totalRows;
                    setGroupTitle(2);
                    key = parent.get(2);
                    for (int i = 0; i < listBean.list.size(); i++) {
                        if (i == listBean.list.size() - 1) {
                            listBean.list.get(i).moreflg = true;
                        }
                        getguarOrgList.add(listBean.list.get(i));
                    }
                } else {
                    groupTitles[2] = "担保我的·" + 0;
                    setGroupTitle(2);
                    key = parent.get(2);
                }
                // When the total is 0 and no rows arrived, the sizes are equal but the inner guard
                // skips indexing into the empty list.
                if (getguarOrgList.size() == listBean.pager.totalRows) {
                    if (getguarOrgList.size() > 0) {
                        getguarOrgList.get(getguarOrgList.size() - 1).moreflg = false;
                    }
                }
                // Passes the current title list to the adapter, because all three titles exist
                // only once this group has delivered.
                mAdapter.setParent(parent);
                datas.put(key, getguarOrgList);
                mAdapter.notifyDataSetChanged();
                if (mListDataSourceGetguarMyOrg.isFirstPage()) {
                    // Runs only on the first page, so every group shown in parent, normally all
                    // three, opens together once the whole chain has loaded.
                    for (int i = 0; i < parent.size(); i++) {
                        if (mCusListView != null) {
                            mCusListView.expandGroup(i);
                        }
                    }
                }
            }
        });
        // The list is shown and the refresh layout hidden as soon as the third group starts
        // loading, before its first page arrives.
        mRlRefresh.setVisibility(View.GONE);
        mCusListView.setVisibility(View.VISIBLE);
        if (mListDataSourceGetguarMyOrg.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
        mListDataSourceGetguarMyOrg.onPullToRefresh();
    }
}

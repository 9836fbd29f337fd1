package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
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
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.org.adapter.OrgAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.org.adapter.OrgCallBack;
import com.brarerio.vgmap.base.BaseFragment;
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

/**
 * com.brarerio.vgmap.activitys.main.fragment.concern_v3.org
 * <p>
 * 描述：机构模块
 */

public class OrgFragment extends BaseFragment implements OrgContract.View {

    /**
     * Filled by OrgFragment_ViewBinding from the inflated layout; setOrgNum and the loaders below
     * use these views.
     */
    @BindView(R.id.cus_list_view)
    CustomExpandListview customExpandListview;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Host activity, set on attach and used to build the adapter and inflate the list header.
     */
    private Activity mActivity;
    private OrgContract.Presenter mPresenter;
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSourceMyOrg;
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSourceMySetguarOrg;
    private BaseListLiveDataSource<ConcernOrgBean> mListDataSourceGetguarMyOrg;
    private OrgAdapter mAdapter;
    private ConcernOrgNumBean concernOrgNumBean;

    public static final String ARG_ORG_COUNT_DATA = "arg_org_count_data";

    String[] orgCountTitles = new String[3];
    private ArrayList<String> parent = new ArrayList<>();//父标题栏
    /**
     * Maps each title in parent to its row list. The adapter and the child click handler look rows
     * up by that title, so keys must equal the strings in parent.
     */
    private Map<String, ArrayList<ConcernOrgBean.ListBean>> datas = new HashMap<>();//所有子数据
    //每一种机构担保的集合
    ArrayList<ConcernOrgBean.ListBean> myOrgs = new ArrayList<>();//我的机构
    ArrayList<ConcernOrgBean.ListBean> mySetguarOrgs = new ArrayList<>();//我担保的
    ArrayList<ConcernOrgBean.ListBean> getguarOrgs = new ArrayList<>();//担保我的

    public static OrgFragment newInstance() {

        return new OrgFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    @Override
    protected void initData3(@Nullable Bundle arg) {
        super.initData3(arg);

        // The presenter must exist before initData runs, because its constructor calls
        // setPresenter to fill mPresenter, which initData uses.
        initPresenter();
        initData();
    }


    private void initData() {
        // Counts are requested only for users with organization identity. Without a count result
        // setOrgNum never runs, so no list is loaded.
        if (UserRepository.getInstance().isOrgIdenty()) {
            mPresenter.requestOrgNum();
        }
    }


    private void initPresenter() {
        new OrgPresenter(this);
        mPresenter.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_concern_org;
    }


    @Override
    public void setPresenter(OrgContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void setOrgNum(ConcernOrgNumBean bean) {


        orgCountTitles[0] = "我的机构·".concat(String.valueOf(bean.map.myorgcnt));
        orgCountTitles[1] = "我担保的·".concat(String.valueOf(bean.map.mycrecnt));
        orgCountTitles[2] = "担保我的·".concat(String.valueOf(bean.map.tomycrecnt));

        // Cleared first so a repeated count result replaces the three titles instead of adding
        // more groups.
        parent.clear();
        for (int i = 0; i < orgCountTitles.length; i++) {
            parent.add(orgCountTitles[i]);
        }

        // Each callback asks the matching source for its next page; the observers below then
        // append that page to the group's list.
        mAdapter = new OrgAdapter(mActivity, parent, datas, customExpandListview, new OrgCallBack() {
            @Override
            public void setMoreMyOrg() {
                //加载更多我的机构
                mListDataSourceMyOrg.onPullToLoadMore();
            }

            @Override
            public void setMySetguarOrg() {
                //加载更多 我担保的
                mListDataSourceMySetguarOrg.onPullToLoadMore();

            }

            @Override
            public void setGetguarMyOrg() {
                //加载更多 担保我的
                mListDataSourceGetguarMyOrg.onPullToLoadMore();
            }
        });
        if (customExpandListview == null) {
            customExpandListview = new CustomExpandListview(mActivity);
        }
        customExpandListview.setAdapter(mAdapter);
        customExpandListview.setHeaderView(mActivity.getLayoutInflater().inflate(R.layout.concern_org_indictor_layout,
                customExpandListview, false));

        // Group position i picks the title in parent, which keys the row list in datas. Child
        // position i1 picks the row whose rbiid decides the screen to open. Returning true marks
        // the click as handled.
        customExpandListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),datas.get(parent.get(i)).get(i1).rbiid);
                return true;
            }
        });


        // Starts the chain; the other two sources are created only after this one delivers its
        // first page.
        getMyOrg();
    }

    @Override
    public void showMsg(String msg) {
        // Null or empty messages are ignored, so an error without text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getContext(), msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish() ;
    }


    //分页
    /**
     * 获取我的机构
     */
    private void getMyOrg() {
        // Pages through the my-organizations endpoint with the presenter's current auth and
        // location parameters on every request.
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
                // The user id is appended so cached pages are kept apart per account.
                return mPresenter.getRequestUrlByOrgMyOrg() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams();
            }
        };


        // Load errors show a toast only while the fragment is still active.
        mListDataSourceMyOrg.setListLoadStatusListener(new IListLoadStatusListener() {

            @Override
            public void onListNoMoreData() {
                if (isViewFinish()) {
                }
            }

            @Override
            public void onLoadError(String message) {
                if (!isViewFinish()) {
                    ToastUtil.toastCenter(getContext(), message);
                }

            }
        });

        mListDataSourceMyOrg.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
            @Override
            public void onChanged(@NonNull ConcernOrgBean acticitiesBean) {

                // A first page means a refresh, so earlier rows are dropped before the new ones
                // are added.
                if (mListDataSourceMyOrg.isFirstPage()) {
                    myOrgs.clear();
                }
                // Stores the server's total row count in the first title slot.
                orgCountTitles[0] = "我的机构·".concat(String.valueOf(acticitiesBean.pager.totalRows));
                String groupName = parent.get(0);

                if (acticitiesBean.list != null) {
                    // Only the last added row keeps moreflg true: each pass clears the flag on the
                    // current tail, and the page's final row sets it. Example with totalRows 5:
                    // page one adds rows 1 to 3 and flags row 3. Page two clears row 3 and flags
                    // row 5; the size then equals 5, so row 5 is cleared and no load-more marker
                    // remains.
                    for (int i = 0; i < acticitiesBean.list.size(); i++) {
                        if (myOrgs.size() > 0) {
                            myOrgs.get(myOrgs.size() - 1).moreflg = false;
                        }
                        if (i == acticitiesBean.list.size() - 1) {
                            acticitiesBean.list.get(i).moreflg = true;
                        }
                        myOrgs.add(acticitiesBean.list.get(i));
                        if (myOrgs.size() == acticitiesBean.pager.totalRows) {
                            myOrgs.get(myOrgs.size() - 1).moreflg = false;
                        }
                    }
                }

                // The same list instance is stored again each time, so the adapter sees appended
                // rows after notifyDataSetChanged.
                datas.put(groupName, myOrgs);
                mAdapter.notifyDataSetChanged();
                // Only a first page moves the chain on, so later load-more pages do not create the
                // next source again.
                if (mListDataSourceMyOrg.isFirstPage()) {
                    getMySetguarOrg();
                }


            }
        });

        // Requests the first page; results arrive through the observer above.
        mListDataSourceMyOrg.onPullToRefresh();

    }


    /**
     * 获取我担保的机构
     */
    private void getMySetguarOrg() {

        // Same pattern as getMyOrg, against the endpoint for organizations the user guarantees,
        // with rows stored in group 1.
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
                if (isViewFinish()) {
                }
            }

            @Override
            public void onLoadError(String message) {
                if (!isViewFinish()) {
                    ToastUtil.toastCenter(getContext(), message);
                }
            }
        });

        mListDataSourceMySetguarOrg.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
            @Override
            public void onChanged(@NonNull ConcernOrgBean acticitiesBean) {

                // As with my orgs, a refresh replaces the list; later pages append.
                if (mListDataSourceMySetguarOrg.isFirstPage()) {
                    mySetguarOrgs.clear();
                }
                String groupName = parent.get(1);
                if (acticitiesBean.list != null) {

                    for (int i = 0; i < acticitiesBean.list.size(); i++) {
                        if (mySetguarOrgs.size() > 0) {
                            mySetguarOrgs.get(mySetguarOrgs.size() - 1).moreflg = false;
                        }
                        if (i == acticitiesBean.list.size() - 1) {
                            acticitiesBean.list.get(i).moreflg = true;
                        }
                        mySetguarOrgs.add(acticitiesBean.list.get(i));
                        if (mySetguarOrgs.size() == acticitiesBean.pager.totalRows) {
                            mySetguarOrgs.get(mySetguarOrgs.size() - 1).moreflg = false;
                        }
                    }
                }
                datas.put(groupName, mySetguarOrgs);

                mAdapter.notifyDataSetChanged();
                // The first page of this group starts the third source.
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


    private void orgGetguarMyOrg() {

        // Third source, for organizations that guarantee the user, with rows stored in group 2.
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
                if (isViewFinish()) {
                }
            }

            @Override
            public void onLoadError(String message) {
                if (!isViewFinish()) {
                    ToastUtil.toastCenter(getContext(), message);
                }

            }
        });

        mListDataSourceGetguarMyOrg.getListLiveData().observe(this, new Observer<ConcernOrgBean>() {
            @Override
            public void onChanged(@NonNull ConcernOrgBean acticitiesBean) {

                String groupName = parent.get(2);
                if (mListDataSourceGetguarMyOrg.isFirstPage()) {
                    getguarOrgs.clear();
                }
                // Unlike the other two observers, this one clears the previous tail once before
                // the page is added. Within the page, only its final row is flagged.
                if (getguarOrgs.size() > 0) {
                    getguarOrgs.get(getguarOrgs.size() - 1).moreflg = false;
                }

                if (acticitiesBean.list != null) {

                    for (int i = 0; i < acticitiesBean.list.size(); i++) {
                        if (i == acticitiesBean.list.size() - 1) {
                            acticitiesBean.list.get(i).moreflg = true;
                        }
                        getguarOrgs.add(acticitiesBean.list.get(i));
                    }
                }

                // The size check avoids get(-1) when the total is zero and no rows were loaded.
                if (getguarOrgs.size() == acticitiesBean.pager.totalRows && getguarOrgs.size() > 0) {
                    getguarOrgs.get(getguarOrgs.size() - 1).moreflg = false;
                }
                datas.put(groupName, getguarOrgs);
                mAdapter.notifyDataSetChanged();
                // By now the other two groups have received their first pages, so all groups are
                // expanded together.
                if (mListDataSourceGetguarMyOrg.isFirstPage()) {
                    for (int i = 0; i < parent.size(); i++) {
                            if (customExpandListview != null) {
                                customExpandListview.expandGroup(i);
                            }
                    }
                }

            }
        });
        // The list replaces the refresh layout once the last source is set up, before its first
        // page arrives.
        rlRefresh.setVisibility(View.GONE);
        customExpandListview.setVisibility(View.VISIBLE);

        if (mListDataSourceGetguarMyOrg.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        // Requests the first page; the observer above expands the groups when it arrives.
        mListDataSourceGetguarMyOrg.onPullToRefresh();
    }
}

/*
 * Shows visitor records as a paged list, filtered by the chosen organization id. On setup it asks
 * the presenter for cached records, then observes the user's organization list; each update is
 * kept and serialized to JSON, and unless the screen is returning from distribution it triggers a
 * request for page pageNo. The presenter answers through showVisitorRecord, which merges pages
 * into listBeanList, while scrolling or load-more calls appendData for the next page. Picking an
 * organization resets paging and reloads, tapping a record asks the presenter about opening its
 * track, and the distribute button opens a screen whose OK result reloads the organization list.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter.MyOrgVisitorAdapter;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps.VisitorGpsActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor_distributed.VisitorDistributedActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.DropDownPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的机构-访客
 */
public class MyOrgVisitorFragment extends BaseFragment implements MyOrgVisitorContract.View {


    @BindView(R.id.btn_open_arrow)
    ImageView btnOpenArrow;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_visitor_sum)
    TextView tvVisitorSum;
    @BindView(R.id.ll_visitor_info)
    LinearLayout llVisitorInfo;
    /**
     * 是否有新的访客
     */
    public static final String NEW_VISITOR_YES = "01";
    /**
     * Written into a record's visitorstatus when its track is opened, marking the visitor as no
     * longer new.
     */
    public static final String NEW_VISITOR_NO = "00";
    private KProgressHUD mHud;
    private MyOrgVisitorContract.Presenter mPresenter;
    private DropDownPopupWindow popWindow;
    private SimpleRecyclerAdapter<OrgVisitorBean.ListBean> mAdapter;
    /**
     * Organization filter sent with every request; it is null at start and again after the first
     * drop-down row is picked.
     */
    private String orgid;
    private List<OrgVisitorBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Page last requested, or last reported by the server's pager; showRefresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Total pages from the last pager; it is -1 until a response arrives, so appendData never
     * treats the current page as the last before then.
     */
    private int totalPage = -1;
    private OrgVisitorBean orgVisitorBean;
    /**
     * Track-view count taken from the response's userzone; it stays -1 if no response carried one.
     */
    private int visitorGpsCount = -1;
    private Context context;
    private MarkerListBean mMarkerListBean;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.btn_visitior_distribute)
    Button btnVisitiorDistribute;
    //    要分配的机构
    private String orgids;
    /**
     * Set when the distribution screen returns OK and never cleared here, so later
     * organization-list updates only refresh mMarkerListBean and mOrgJson without requesting
     * records.
     */
    private boolean isVisitorDistributedBack;
    /**
     * 跳转到分配机构界面的request code
     */
    public static final int REQ_VISITOR_DISTRIBUTED = 1;
    /**
     * JSON of mMarkerListBean that is handed to the distribution screen under ARG_MY_ORG_LIST.
     */
    private String mOrgJson;
    /**
     * 要传过去的被分配机构的列表的Key
     */
    public static final String ARG_MY_ORG_LIST = "my_org_list";
    /**
     * 要传过去的被分配机构的列表中被选中的机构
     */
    public static final String ARG_ORG_POSITION = "org_position";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_org_visitor;
    }

    @Override
    protected void initData3(@Nullable Bundle saveInstanceState) {
        super.initData3(saveInstanceState);
        initView();
        initLiveData();
    }

    private void initView() {
        // mPresenter is assigned only through setPresenter, and loadCache below dereferences it,
        // so the presenter must be handed back before that call.
        new MyOrgVisitorPresenter(this);
        context = getActivity();
        mHud = HUDUtils.createLight(getContext());
        mAdapter = new MyOrgVisitorAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgVisitorBean.ListBean>() {
            @Override
            public void onItemClick(OrgVisitorBean.ListBean listBean, int i) {
                mPresenter.judgeVisGpsCnt(listBean, orgVisitorBean);
            }
        });
        // Pull-to-refresh is off and only load-more is used; reloading from page 1 goes through
        // showRefresh instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                appendData();
            }
        });
        mPresenter.loadCache();
        // Scrolling to the bottom is a second trigger besides the load-more gesture; both go
        // through appendData, which does nothing while the presenter reports a request in
        // progress.
        recyclerview.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                appendData();
            }
        }, 15);
    }


    private void initLiveData() {
        // Observed with the fragment as lifecycle owner, so delivery stops when it is destroyed;
        // the getMyOrgList call below requests the list that arrives here.
        UserRepository.getInstance().getMyOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                initSomeData(markerListBean);
            }
        });


        //获取机构列表数据
        UserRepository.getInstance().getMyOrgList();
    }

    /**
     * 初始化一些数据
     *
     * @param markerListBean 机构列表数据
     */
    private void initSomeData(MarkerListBean markerListBean) {
        // A null update is ignored, which leaves the previous list and JSON in place.
        if (null != markerListBean) {
            mMarkerListBean = markerListBean;
            mOrgJson = new Gson().toJson(mMarkerListBean);
            //如果不是从要分配的机构回来的，则继续请求访客记录数据给我的机构列表
            if (!isVisitorDistributedBack) {
                ArrayList<String> orgidList = new ArrayList<>();
                for (MarkerListBean.ListBean orglist : markerListBean.list) {
                    orgidList.add(orglist.orgid);
                }
                orgids = CommonUtil.listToString(orgidList);
                // The first request uses the current orgid and pageNo, which start as null and 1.
                mPresenter.getVisitorRecord(orgid, pageNo);
            }
        }
    }

    @Override
    public void setPresenter(MyOrgVisitorContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isFinish() {
        return isViewFinish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void showHud() {
        if (mHud != null)
            mHud.show();
    }

    @Override
    public void dismissHud() {
        if (mHud != null) {
            mHud.dismiss();
        }
    }


    /**
     * Merges one response page into the list: the pager sets pageNo and totalPage, page 1 replaces
     * the list and chooses between the list and the no-data layout, and later pages append to it.
     */
    @Override
    public void showVisitorRecord(OrgVisitorBean bean) {
        RedHintRepository.getInstance().requestRedHintNum();
        orgVisitorBean = bean;
        rlRefresh.setVisibility(View.GONE);
        btnVisitiorDistribute.setVisibility(View.VISIBLE);
        if (mHud != null) {
            mHud.dismiss();
        }
        //        userzone有值，就赋值
        if (bean.userzone != null) {
            visitorGpsCount = bean.userzone.getVisgpscnt();
        }

        if (bean.pager != null) {
            tvVisitorSum.setText(String.valueOf(bean.pager.totalRows).concat("条记录"));
            // Without a pager, pageNo keeps the value that appendData or showRefresh set, so the
            // page-1 check below still uses the requested page.
            pageNo = bean.pager.currentPage;
            totalPage = bean.pager.totalPages;
        }
        if (pageNo == 1) {
            listBeanList.clear();
            // bean.list must not be null, because its size is read here and it is appended to
            // below.
            if (bean.list.size() == 0) {
                refreshLayout.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            }
        }
        listBeanList.addAll(bean.list);
        mAdapter.setListData(listBeanList);
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
        // Example: with totalPages 3, the response for page 3 leaves pageNo equal to totalPage, so
        // load-more is switched off until showRefresh enables it again.
        if (pageNo == totalPage && refreshLayout != null)
            refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Marks the record as seen in memory and opens the track screen. gps is read as
     * longitude,latitude, so "116.4,39.9" gives lo 116.4 and la 39.9, and a value without a comma
     * sends no coordinates.
     */
    @Override
    public void intentToGpsActivity(OrgVisitorBean.ListBean listBean) {
        Intent intent_gps = new Intent(getActivity(), VisitorGpsActivity.class);
        String string = NEW_VISITOR_NO;
        listBean.setVisitorstatus(string);
        if (!TextUtils.isEmpty(listBean.getGps())) {
            String[] split = listBean.getGps().split(",");
            if (split.length > 1) {
                intent_gps.putExtra("la", split[1]);
                intent_gps.putExtra("lo", split[0]);
            }
        }
        intent_gps.putExtra("title", listBean.getGexplain());
        startActivity(intent_gps);
    }

    /**
     * 本地闪缓存信息，数据第一次加载本地的数据
     *
     * @param visitorBean
     */
    @Override
    public void showCacheInfo(final OrgVisitorBean visitorBean) {
        // The activity can be gone when cached data arrives, so the call is dropped in that case;
        // otherwise display is posted to the UI thread and skipped if the view has finished in the
        // meantime.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isViewFinish()) {
                    showVisitorRecord(visitorBean);
                }
            }
        });
    }

    @Override
    public void showRefresh() {
        // Restarting at page 1 and re-enabling load-more lets a new filter page from the start,
        // even after the last page has switched load-more off.
        pageNo = 1;
        refreshLayout.setEnableLoadmore(true);
        rlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dissMissRefresh() {
        rlRefresh.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_visitor_info, R.id.btn_visitior_distribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //状态栏选择机构
            case R.id.ll_visitor_info:
                judgeShowSelectOrgDialog();
                break;
            case R.id.btn_visitior_distribute:
                // The JSON is rebuilt from the current list just before the presenter may call
                // toVisitorDistributeActivity, which sends it.
                mOrgJson = new Gson().toJson(mMarkerListBean);
                mPresenter.onClickVisitorDistributedBtn(mMarkerListBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the distribution screen reloads the organization list; the flag
        // keeps the resulting update from requesting records again.
        if (requestCode == REQ_VISITOR_DISTRIBUTED && resultCode == Activity.RESULT_OK) {
//刷新数据
            isVisitorDistributedBack = true;
            UserRepository.getInstance().getMyOrgList();
        }
    }

    /**
     * 根据条件追加数据
     */
    private void appendData() {
        // While the presenter reports a request in progress, the trigger is ignored, so no page is
        // requested on top of it.
        if (!mPresenter.isRefreshingFlg()) {
            //表明数据已经全部加载完成
            if (pageNo == totalPage && refreshLayout != null) {
                refreshLayout.finishLoadmore();
            } else {
                pageNo++;
                mPresenter.getVisitorRecord(orgid, pageNo);
            }
        }
    }

    private void judgeShowSelectOrgDialog() {
        // Tapping the header toggles the drop-down: an open one is closed, and a closed or not yet
        // built one is shown.
        if (popWindow != null) {
            if (popWindow.isShowing()) {
                popWindow.dismiss();
            } else {
                showSelectOrgDialog();
            }
        } else {
            showSelectOrgDialog();
        }
    }

    /**
     * 选择机构弹框
     */
    private void showSelectOrgDialog() {
        // Nothing is shown until an organization list with a list has arrived.
        if (null == mMarkerListBean || null == mMarkerListBean.list) {
            return;
        }
        //获取机构名称列表
        final String[] orgNames = mPresenter.getOrgNames(mMarkerListBean);
        // The popup is built once with the names available at that time, and later list updates do
        // not change its rows.
        if (null == popWindow) {
            popWindow = new DropDownPopupWindow(context, orgNames, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popWindow.dismiss();
                    // Only positions that index into orgNames change the selection; the popup is
                    // closed either way.
                    if (position != orgNames.length) { //点击选择机构
                        popWindow.setCurrentPosition(position);
                        tvOrgName.setText(orgNames[position]);
                        //重新获取数据
                        showRefresh();
                        // Position 0 sets orgid to null, and any other position uses list entry
                        // position - 1, so position 2 loads records for list.get(1).orgid.
                        if (position == 0) {
                            orgid = null;
                            mPresenter.getVisitorRecord(orgid, pageNo);
                        } else {
                            orgid = mMarkerListBean.list.get(position - 1).orgid;
                            mPresenter.getVisitorRecord(orgid, pageNo);
                        }
                    }
                }
            });
        }
        popWindow.showAsDropDown(llVisitorInfo);
    }

    /**
     * Started for a result so that onActivityResult can react to REQ_VISITOR_DISTRIBUTED;
     * checkIndex comes from the presenter and is passed under ARG_ORG_POSITION.
     */
    @Override
    public void toVisitorDistributeActivity(int checkIndex) {
        Intent intent = new Intent(context, VisitorDistributedActivity.class);
        intent.putExtra(ARG_MY_ORG_LIST, mOrgJson);
        intent.putExtra(ARG_ORG_POSITION, checkIndex);
        startActivityForResult(intent, REQ_VISITOR_DISTRIBUTED);
    }

    @Override
    public void showWhiteDialog() {
        // The confirm callback is empty, so the dialog only informs and leaves the screen as it
        // is.
        DialogUtil.showDialogCommit(context, "您的用户等级只能访问该界面30次，快快努力提升等级吧！", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {

            }
        });
    }
}

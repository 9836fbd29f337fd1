/*
 * Shows a paged, cached list of call records for an organization, with a sharing widget above it
 * that folds while the list scrolls. initData3 creates the presenter, wires the adapter callbacks
 * and load-more, then builds the list data source, whose LiveData feeds handleData. Row deletes
 * and likes go through the presenter, which reports back through setCallDeleteView and
 * setPariseView. The host activity must implement removeEventCallBack, which onAttach checks, and
 * is told of each deletion. refreshOrgData and setOrgListBean are called from outside to switch
 * the organization being listed and the data being shared.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.CallCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.OrgCallListActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.adapter.OrgCallListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.adapter.OrgCallListViewHolder;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CallListBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ContextUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgCallListFragment extends BaseFragment implements OrgCallListContract.View{

    @BindView(R.id.rv_launch)
    RecyclerView rvLaunch;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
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
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    private OrgCallListAdapter mAdapter;
    /**
     * Rows from all loaded pages in display order. Row callbacks pass adapter positions that index
     * into this list, so its order must match what the adapter shows.
     */
    private List<CallListBean.ListBean> mRecordList;

    /**
     * Created in initData and null before that. Load-more, refreshOrgData and setCallDeleteView
     * all rely on initData having run first.
     */
    private BaseListLiveDataSource<CallListBean> mListDataSource;
    /**
     * Request parameters shared by every page request. getRequestParams writes authId into it on
     * each call. The orgid put by refreshOrgData stays for all later pages and refreshes.
     */
    private Map<String,String> paramMap=new HashMap<>(1);
    private OrgCallListContract.Presenter mPresenter;
    /**
     * Share configuration changed in place by initView and setOrgListBean and handed to selfShare
     * again after each change.
     */
    private ShareWeightsBean shareWeightsBean=new ShareWeightsBean();
    /**
     * Org details copied from the selected market item in setOrgListBean and attached to the share
     * data as callInfoBean.
     */
    private OrgDetailBean.InfoBean bean=new OrgDetailBean.InfoBean();
    /**
     * Host activity set in onAttach. It receives the rbiid of each record deleted on the server.
     */
    private OrgCallListFragment.removeEventCallBack callBack;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_call_list;
    }


    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter registers itself through setPresenter in its constructor, so mPresenter is
        // set before any click listener below can fire.
        new OrgCallListPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        shareWeightsBean.shareFrom = 7;
        shareWeightsBean.callOrEnsure = "https://share.example/jsp/webh5/app_mapOrgCallList.jsp";
        shareWeightsBean.iscallOrCreditType = 12;
        shareWeightsBean.activity = getActivity();
        // Called only after every share field above is set, so the widget reads the complete
        // configuration.
        selfShare.setData(shareWeightsBean);
        mRecordList = new ArrayList<>();
        mAdapter = new OrgCallListAdapter();
        // A long press opens a confirmation dialog. Its click listener sends the row's cid, orgid,
        // rbiid and adapter position to the presenter. The list changes only after the server
        // confirms the delete.
        mAdapter.setRvLongClickListener(new OrgCallListViewHolder.rvLongClickListener() {
            @Override
            public void rvClick(CallListBean.ListBean item, final int position) {
                new IOSStyleDialog(getContext(), "您确定要删除吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteCallItem(item.cid,item.orgid,item.rbiid,position);
                    }
                }).show();
            }
        });
        mAdapter.setPariseCallBack(new OrgCallListAdapter.PariseCallBack() {
            @Override
            public void addPariseCall(CallListBean.ListBean bean, int position) {
                // A likeflg of "00" marks a record already liked; setPariseView sets it after a
                // successful like. A second tap on such a row only shows a toast and sends
                // nothing.
                if (TextUtils.equals(bean.likeflg, "00")) {
                    ToastUtil.toastCenter(getActivity(), "无法重复点赞");
                    return;
                }
                mPresenter.setCallZan(bean.cid,TextUtils.equals(bean.likeflg, "00"),position);
            }
        });
        mAdapter.setRecommentClickCallBack(new OrgCallListAdapter.RecommentClickCallBack() {
            @Override
            public void gotoRecommentClick(CallListBean.ListBean item, int position) {
                // Opens the comment screen for this record, keyed by cid under the "arg_cid"
                // extra, the same key the detail screen uses.
                Intent intent = new Intent(getContext(), CallCommentActivity.class);
                intent.putExtra("arg_cid", item.cid);
                startActivity(intent);
            }
        });
        // Without change animations, notifyItemChanged in setPariseView redraws the liked row in
        // place instead of cross-fading it.
        rvLaunch.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) rvLaunch.getItemAnimator()).setSupportsChangeAnimations(false);
        rvLaunch.setAdapter(mAdapter);
        // Pull-down refresh is turned off, so only bottom load-more is enabled. Full reloads come
        // from the onPullToRefresh calls in code.
        srl.setEnableRefresh(false);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks the data source for the next page. The result arrives through the LiveData
                // observer and handleData appends it.
                mListDataSource.onPullToLoadMore();
            }
        });
        rvLaunch.addOnScrollListener(new OrgCallListFragment.RecyclerScrollListener());
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CallListBean.ListBean>() {
            @Override
            public void onItemClick(CallListBean.ListBean item, int pos) {
                Intent intent = new Intent(getContext(), CallDetailActivity.class);
                intent.putExtra("arg_cid", item.cid);
                startActivity(intent);
            }
        });
        // Folds the share widget four seconds after setup, unless the fragment's view is already
        // finished. The scroll listener opens it again when the list comes to rest at its top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isViewFinish()) {
                    selfShare.shareSwitch(false);
                }
            }
        }, 4000);

    }

    private void initData() {
        // Cached list source for the org call list endpoint. Cached pages are keyed by URL plus
        // the current uid, so different users don't see each other's cached pages.
        mListDataSource = new BaseListLiveDataSource<CallListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapOrgCallList";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // authId is read fresh for each request, so a changed login is picked up without
                // rebuilding the source.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                return paramMap;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Each status callback checks the activity first, because a response can arrive
                // after the screen has closed.
                if (getActivity()!=null&&!getActivity().isFinishing())
                    srl.finishLoadmoreWithNoMoreData();
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (getActivity()!=null&&!getActivity().isFinishing()) {
                    // On error, both the load-more footer and the loading overlay from
                    // refreshOrgData are cleared so no spinner is left running.
                    srl.finishLoadmore();
                    rlRefresh.setVisibility(android.view.View.GONE);
                    ToastUtil.toastCenter(getActivity(), errorMsg);
                }
            }
        });
        // Observed with the activity as lifecycle owner. Updates stop when the activity is
        // destroyed, not when this fragment's view is.
        mListDataSource.getListLiveData().observe(getActivity(), new Observer<CallListBean>() {
            @Override
            public void onChanged(@Nullable CallListBean callListBean) {
               handleData(callListBean);
            }
        });
        mListDataSource.onPullToRefresh();
    }

    /**
     * Handles each page the data source delivers and ignores null. On the first page it clears the
     * list and shows either the list or the empty view, depending on row count. Every page is then
     * appended and the whole adapter redrawn. For example, a first page of 10 rows followed by a
     * second page of 10 gives 20 rows, while a refresh returning 0 rows clears the list and shows
     * the empty view.
     */
    private void handleData(CallListBean bean) {
        if (bean != null) {
            // Shows the server's total row count, not the number of rows loaded so far.
            tvTop.setText("共" + bean.pager.totalRows + "条打call记录");
            // Each page delivery also asks RedHintRepository to refresh its hint count.
            RedHintRepository.getInstance().requestRedHintNum();
            //刷新结束，隐藏菊花
            rlRefresh.setVisibility(android.view.View.GONE);
            srl.finishLoadmore();
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();
                if (bean.list.size() > 0) {
                    llNoData.setVisibility(android.view.View.GONE);
                    srl.setVisibility(android.view.View.VISIBLE);
                } else {
                    llNoData.setVisibility(android.view.View.VISIBLE);
                    srl.setVisibility(android.view.View.GONE);
                }
            }
            mRecordList.addAll(bean.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 按机构重新加载列表
     * @param orgId
     */
    public void refreshOrgData(String orgId){
        // Does nothing once the activity is gone or finishing.
        if (getActivity()!=null&&!getActivity().isFinishing()){
            // Shows the loading overlay. handleData or onLoadError hides it again.
            rlRefresh.setVisibility(android.view.View.VISIBLE);
            if (!TextUtils.isEmpty(orgId)){
                paramMap.put("orgid", orgId);
            } else {
                paramMap.put("orgid", orgId);
            }
            // Clears any no-more-data state left by the previous list so load-more works again,
            // then reloads from the first page.
            srl.resetNoMoreData();
            mListDataSource.onPullToRefresh();
        }
    }

    /**
     * 设置分享所用的机构信息
     * @param item
     */
    public void setOrgListBean(NewConcrenMarketListBeans.ListBean item, int indexPosition, int allCount) {
        // An item without orgid only resets indexPosition to 0, leaving the earlier org info and
        // allCount in the share data. Otherwise the item's fields are copied, with creditnum and
        // callnum turned into strings.
        if (TextUtils.isEmpty(item.orgid)) {
            shareWeightsBean.indexPosition = 0;
        } else {
            shareWeightsBean.indexPosition = indexPosition;
            bean.rbioname = item.rbioname;
            bean.orgid = item.orgid;
            bean.rbilogosurl = item.rbilogosurl;
            bean.identificationtype = item.identificationtype;
            bean.creditnum = String.valueOf(item.creditnum);
            bean.callcount = String.valueOf(item.callnum);
            bean.remarklev = item.remarklev;
            bean.rbiid = item.rbiid;
            shareWeightsBean.allCount = allCount;
            shareWeightsBean.callInfoBean = bean;
        }
        selfShare.setData(shareWeightsBean);
    }

    // 滚动时收起分享控件，回到顶部静止时再展开
    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Lets the first onScrolled pass without folding the widget. RecyclerView also calls
         * onScrolled after layout when no one has scrolled, so the initial load would otherwise
         * fold it.
         */
        boolean isFirstScroll = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!ContextUtils.isContextFinishing(getActivity())) {
                if (!isFirstScroll) {
                    selfShare.shareSwitch(false);
                }
                isFirstScroll = false;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!ContextUtils.isContextFinishing(getActivity())) {
                // canScrollVertically(-1) is false only when the list is already at its top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    selfShare.shareSwitch(true);
                }
            }
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before touching the view in its reply callbacks. It is true
        // when the fragment is detached or the activity is finishing.
        return (getActivity()==null||getActivity().isFinishing());
    }

    @Override
    public void setCallDeleteView(int position, String rbiid) {
        srl.resetNoMoreData();
        mListDataSource.onPullToRefresh();
        callBack.delPlay(rbiid);
    }


    /**
     * Implemented by the host activity to hear of deletions, keyed by rbiid.
     */
    public interface removeEventCallBack{
        void delPlay(String rbiid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the callback, so callBack is set
        // before any delete reply can use it.
        if (context instanceof removeEventCallBack){
            callBack= (OrgCallListActivity)context;
        }else{
            throw new RuntimeException(context.toString()+" must implement removeEventCallBack");
        }
    }

    @Override
    public void showCallZanMsg(String message) {
        ToastUtil.toastCenter(getActivity(), message);
    }

    @Override
    public void setPariseView(int position) {
        // Updates the row in place after a successful like: the count goes up by one and likeflg
        // becomes "00", so the next tap hits the duplicate-like check. Only this row is redrawn.
        mRecordList.get(position).likecnt++;
        mRecordList.get(position).likeflg = "00";
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setPresenter(OrgCallListContract.Presenter presenter) {
        mPresenter=presenter;
    }
}

/*
 * Shows one organisation's paged list of call records and lets the user open, comment on, like or
 * delete each one. The first page is requested when the fragment starts, and later pages are
 * requested as the user nears the bottom; every page arrives through a LiveData observer into
 * handleData, which fills the list that the adapter shows. Delete and like go through the
 * presenter, which calls back into this view so the fragment can change its local list in place
 * without reloading. The host activity must implement removeEventCallBack: it is told the total
 * row count and each deleted record. The order is onAttach, then initData3 (presenter, then
 * initView, then initData).
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.WordOfMouthActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter.HitCallAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter.HitCallViewHolder;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CallListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitCallFragment extends BaseFragment implements HitCallContract.View{

    @BindView(R.id.rv_launch)
    AutoLoadMoreRecycleView rvLaunch;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Set only through setPresenter, which the HitCallPresenter constructor calls from initData3,
     * so it is non-null before any list listener can fire.
     */
    private HitCallContract.Presenter mPresneter;
    private HitCallAdapter mAdapter;
    /**
     * Backing list handed to the adapter; the positions that the adapter callbacks pass are
     * indexes into this list.
     */
    private List<CallListBean.ListBean> mRecordList;
    private BaseListLiveDataSource<CallListBean> mListDataSource;
    /**
     * Reused for every page request; getRequestParams overwrites both keys each time, so values
     * from the last request are replaced.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    private Observer<CallListBean> mListObserver;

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

    private static final String IS_NEW = "01";
    /**
     * Replaced in initData by the host intent's "orgid" extra, which is null if the extra is
     * missing; used in both the cache key and the request params.
     */
    private String mOrgid = "";
    private String mRbiid = "";
    /**
     * Values of likeflg; an item whose flag equals HAS_PARISE counts as already liked.
     */
    public static final String NO_PRAISE = "01";
    public static final String HAS_PARISE = "00";
    private  removeEventCallBack callBack;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hit_call;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        //创建presenter
        new HitCallPresenter(this);

        // initView must run before initData, because the first refresh delivers data into mAdapter
        // and mRecordList.
        initView();

        initData();
    }

    private void initView(){
        mRecordList = new ArrayList<>();
        mAdapter = new HitCallAdapter();
        // A long press opens a confirm dialog, and only confirming asks the presenter to delete;
        // the position captured here is used later to remove the row.
        mAdapter.setRvLongClickListener(new HitCallViewHolder.rvLongClickListener() {
            @Override
            public void rvClick(CallListBean.ListBean data, final int  position) {
                new IOSStyleDialog(getContext(), "您确定要删除吗?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresneter.deleteCallItem(data.cid,data.orgid,data.rbiid,position);
                    }
                }).show();
            }
        });
        mAdapter.setPariseCallBack(new HitCallAdapter.PariseCallBack() {
            @Override
            public void addPariseCall(CallListBean.ListBean data,int position) {
               // An already-liked item is rejected here with a toast, and no request is sent.
               if (TextUtils.equals(data.likeflg, HAS_PARISE)){
                     ToastUtil.toastCenter(getActivity(),"无法重复点赞");
               }else {
                    mPresneter.setCallZan(data.cid,(TextUtils.equals(data.likeflg,HAS_PARISE)),position);
               }
            }
        });
        mAdapter.setRecommentClickCallBack(new HitCallAdapter.RecommentClickCallBack() {
            @Override
            public void gotoRecommentClick(CallListBean.ListBean data, int position) {
                Intent i = new Intent(getContext(), CallCommentActivity.class);
                i.putExtra("arg_cid", data.cid);
                startActivity(i);
            }
        });
        rvLaunch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLaunch.setAdapter(mAdapter);
        // Pull-to-refresh is off; the only full reload is the onPullToRefresh call in initData.
        srl.setEnableRefresh(false);
        // Pulling the footer and scrolling near the bottom both ask the data source for the next
        // page.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
        rvLaunch.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();
            }
        },5);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CallListBean.ListBean>() {
            @Override
            public void onItemClick(CallListBean.ListBean item, int position) {
                //进入打call详情
                Intent i = new Intent(getContext(), CallDetailActivity.class);
                i.putExtra("arg_cid", item.cid);
                startActivity(i);
            }
        });
    }

    private void initData(){
        // The ids come from the host activity's intent, not from fragment arguments.
        mRbiid = getActivity().getIntent().getStringExtra("rbiid");
        mOrgid = getActivity().getIntent().getStringExtra("orgid");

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
                // The cache is keyed by user id and organisation id, so one user never sees
                // another user's or another organisation's cached list.
                return getRequestUrl() + UserRepository.getInstance().getUid() + mOrgid;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // The auth id is read again on each request, so a change of login is picked up.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("orgid",mOrgid);

                return paramMap;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Guards against load callbacks that arrive after the activity has started
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    // Only the footer pull is disabled; the scroll listener can still call
                    // onPullToLoadMore.
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String message) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    ToastUtil.toastCenter(getActivity(), message);
                }
            }
        });

        // Observed with the activity as lifecycle owner; the observer is removed when this
        // fragment's view is destroyed.
        mListObserver = new Observer<CallListBean>() {
            @Override public void onChanged(@Nullable CallListBean callBase) {
                handleData(callBase);

            }
        };
        mListDataSource.getListLiveData().observe(getActivity(), mListObserver);
        // Requests the first page; the result reaches handleData through mListObserver.
        mListDataSource.onPullToRefresh();
    }

    /**
     * Ignores a null result. The first page clears the list and switches the empty view, while
     * later pages append. For example, a first page of 10 gives 10 rows and a second page of 10
     * gives 20, with a full adapter refresh each time.
     */
    private void handleData(CallListBean callBase){
        if(callBase!=null){

            // Passes the server's total row count to the host activity on every page.
            callBack.getCallBlueTex(callBase.pager.totalRows);

            // Asks the red-hint repository to request its count again each time a page arrives.
            RedHintRepository.getInstance().requestRedHintNum();

            rlRefresh.setVisibility(View.GONE);

            srl.finishLoadmore();
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();
                if(callBase.list.size() > 0){
                    llNoData.setVisibility(View.GONE);
                }else{
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(callBase.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void toastMsg(String s) {
        ToastUtil.toastCenter(getActivity(), s);
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setCallDeleteView(int position,String rbiid) {
        // Removes the row at the position captured when it was long-pressed, redraws the whole
        // list, then tells the host which rbiid was deleted.
        mRecordList.remove(position);
        mAdapter.notifyDataSetChanged();
        callBack.delPlay(rbiid);//删除播放次数

    }


    @Override
    public void showCallZanMsg(String msg) {
        ToastUtil.toastCenter(getActivity(),msg);
    }

    @Override
    public void setPariseView(int position) {
        // Mirrors a successful like locally, adding 1 to the count and setting the flag, and
        // redraws just that row without a reload.
        mRecordList.get(position).likecnt+=1;
        mRecordList.get(position).likeflg=HAS_PARISE;
        mAdapter.notifyItemChanged(position);
    }


    @Override
    public void onDestroyView() {
        // Without this, the activity-scoped LiveData would keep calling handleData after the bound
        // views are gone.
        if (mListDataSource != null && mListObserver != null) {
            mListDataSource.getListLiveData().removeObserver(mListObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void setPresenter(HitCallContract.Presenter presenter) {
        mPresneter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach if the host cannot receive delete and count callbacks.
        if(! (context instanceof removeEventCallBack)){
            throw new RuntimeException(context.toString() + " must implement removeEventCallBack");
        }else{
            callBack = (WordOfMouthActivity)context;
        }
    }


    /**
     * Public so that the host can hide the list and show the empty state.
     */
    public void setSmartGone(){
        srl.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host: delPlay receives the rbiid of a deleted record, and getCallBlueTex
     * receives the total row count.
     */
    public interface removeEventCallBack {

        void delPlay(String rbiid);

        void getCallBlueTex(int num);

    }
}

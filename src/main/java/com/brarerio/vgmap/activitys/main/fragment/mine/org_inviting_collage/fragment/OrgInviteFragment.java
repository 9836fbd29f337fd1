/*
 * Shows the paged list of invited colleagues and lets the user delete one. Rows come from a
 * BaseListLiveDataSource whose LiveData feeds handleData, which clears the list on the first page
 * and appends later pages; load-more on the SmartRefreshLayout asks for the next page. Every
 * delete gesture goes to the presenter, which answers with either a toast or the confirmation
 * dialog. After a successful delete, setInviteView reloads the list and tells the host activity
 * through delRemoveListener. The shared paramMap carries the org id set by refreshData and the
 * auth id added on each request.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.ui.qpopuwindow.WechatLongClickPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.adapter.OrgInviteCollageAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgInviteListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
已邀请的同事页面
* */
public class OrgInviteFragment extends BaseFragment implements OrgInviteConrtact.View {

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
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

    /**
     * Assigned by setPresenter when the OrgInvitePresenter constructor runs; null until then.
     */
    private OrgInviteConrtact.Presenter mPresenter;
    /**
     * Accumulates the rows of every loaded page and is handed to the adapter after each page
     * arrives.
     */
    private List<OrgInviteListBean.ListBean> mRecordList;
    private OrgInviteCollageAdapter mAdapter;

    /**
     * Reused for every request: refreshData writes orgid and getRequestParams overwrites authId,
     * so an orgid stays in place until the next refreshData call.
     */
    private Map<String, String> paramMap = new HashMap<>(1);

    private WechatLongClickPopupWindow dialog;


    /**
     * The host activity, captured in onAttach; it receives the org id after a colleague is
     * removed.
     */
    private delRemoveListener listener;

    private BaseListLiveDataSource<OrgInviteListBean> mBaseListDataSource;

    private KProgressHUD mHud;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_invite;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter on this view, so mPresenter is already
        // assigned when start() runs on the next line.
        new OrgInvitePresenter(this);
        mPresenter.start();
        // initView must come before initData because the first load can deliver data to
        // handleData, which uses mAdapter and mRecordList.
        initView();
        initData();
    }


    /*
     * 初始化视图
     * */
    private void initView() {
        // Created once here; the presenter only shows and dismisses it around the delete request.
        mHud = HUDUtils.create(getActivity(),"正在删除");
        mRecordList = new ArrayList<>();
        mAdapter = new OrgInviteCollageAdapter();
        // The delete button, the adapter's long-click callback and the item long-click all go to
        // onUserClickDelete, so each gesture passes the same permission checks before any dialog
        // appears.
        mAdapter.setDeleteClickCallback(new OrgInviteCollageAdapter.DeleteClickCallback() {
            @Override
            public void deleteClick(OrgInviteListBean.ListBean s, int position) {
                mPresenter.onUserClickDelete(s);
            }
        });
        mAdapter.setLongClickCallBack(new OrgInviteCollageAdapter.LongClickCallBack() {
            @Override
            public void longClick(OrgInviteListBean.ListBean s, int position) {
                mPresenter.onUserClickDelete(s);
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<OrgInviteListBean.ListBean>() {
            @Override
            public void onItemLongClick(OrgInviteListBean.ListBean obj, int position) {
                mPresenter.onUserClickDelete(obj);
            }
        });

        rvLaunch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLaunch.setAdapter(mAdapter);
        // Only load-more is enabled; first-page reloads come from refreshData and setInviteView
        // rather than a pull gesture.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(true);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // mBaseListDataSource is assigned in initData, which runs right after initView, so
                // it is set before any load-more gesture can fire.
                mBaseListDataSource.onPullToLoadMore();
            }
        });
        //列表项侧滑的触摸处理
        rvLaunch.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    /*数据层回调*/
    private void initData() {

        mBaseListDataSource = new BaseListLiveDataSource<OrgInviteListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListWorkmateByUid";
            }

            @Override
            protected String getCacheKey() {
                // The cache is per user: for example, uid 42 gives the key
                // "exempt/appMapListWorkmateByUid42".
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {

                // authId is read again on every request, so a changed login is picked up without
                // rebuilding the data source.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                return paramMap;
            }
        };

        mBaseListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Each listener callback checks isViewFinished first, so no view is touched once
                // the activity is gone or finishing.
                if (!isViewFinished()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!isViewFinished()) {
                    srl.finishLoadmore();
                    // Hides the refresh indicator that refreshData showed, as the success path in
                    // handleData also does.
                    rlRefresh.setVisibility(android.view.View.GONE);
                    ToastUtil.toastCenter(getActivity(), msg);
                }
            }
        });

        // Observation is tied to the activity's lifecycle, not the fragment's.
        mBaseListDataSource.getListLiveData().observe(getActivity(), new Observer<OrgInviteListBean>() {
            @Override
            public void onChanged(@Nullable OrgInviteListBean data) {
                handleData(data);
            }
        });
        mBaseListDataSource.onPullToRefresh();
    }

    private void handleData(OrgInviteListBean data) {
        // A null emission is ignored, leaving the list and indicators as they were.
        if (data != null) {
            RedHintRepository.getInstance().requestRedHintNum();
            rlRefresh.setVisibility(android.view.View.GONE);
            srl.finishLoadmore();
            // totalRows is the server's total, not the number of loaded rows; after one page of 10
            // out of 25, the text still shows 25.
            tvInviteCount.setText("共" + data.pager.totalRows + "同事（所有同事可共同管理地图APP）");
            // On the first page the old rows are dropped and the empty state is toggled; later
            // pages only append, so the first page alone decides whether the empty view shows.
            if (mBaseListDataSource.isFirstPage()) {
                mRecordList.clear();
                if (data.list.size() > 0) {
                    llNoData.setVisibility(android.view.View.GONE);
                } else {
                    llNoData.setVisibility(android.view.View.VISIBLE);
                }
            }
            mRecordList.addAll(data.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setInviteView(String orgid) {
        // Clears the no-more-data flag so load-more works again on the reloaded list.
        srl.resetNoMoreData();
        mBaseListDataSource.onPullToRefresh();
        mAdapter.notifyDataSetChanged();
        // listener is non-null here because onAttach rejects hosts that do not implement
        // delRemoveListener.
        listener.inviteRemove(orgid);
    }

    /**
     * Implemented by the host activity; inviteRemove receives the org id of the removed colleague.
     */
    public interface delRemoveListener {
        void inviteRemove(String unionorgid);
    }

    @Override
    public void showDeleteDialog(final OrgInviteListBean.ListBean bean) {
        new IOSStyleDialog(getContext(), "你确定要删除该同事么?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only on the dialog's confirm action; the presenter then shows the HUD and
                // sends the delete request.
                mPresenter.deleteInvitePerson(bean);
            }
        }).show();
    }


    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void setPresenter(OrgInviteConrtact.Presenter presenter) {
        mPresenter = presenter;
    }

    public void refreshData(String orgid) {
        // Ignored once the activity is gone; otherwise it shows the refresh indicator, which
        // handleData or onLoadError later hides.
        if (!isViewFinished()) {
            rlRefresh.setVisibility(android.view.View.VISIBLE);
            // A null or empty orgid is stored as an empty string rather than removed, so the key
            // stays present after the first call.
            if (TextUtils.isEmpty(orgid)) {
                paramMap.put("orgid", "");
            } else {
                paramMap.put("orgid", orgid);
            }
            srl.resetNoMoreData();
            mBaseListDataSource.onPullToRefresh();
        }
    }


    //重写onAttach方法，获取实现了回调接口的activity，这样就可以将数据传递到activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof delRemoveListener) {
            listener = (delRemoveListener) context;
        } else {
            // A host that does not implement delRemoveListener fails at attach time instead of
            // later in setInviteView.
            throw new RuntimeException(context.toString() + " must implement delRemoveListener");
        }
    }
}

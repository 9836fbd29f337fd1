/*
 * Shows a paged list of praise messages and opens a detail screen when an entry is tapped. During
 * setup the fragment creates MessageZanPresenter, which hands itself back through setPresenter.
 * The fragment then starts the presenter and observes its list LiveData, and showPraiseInfo merges
 * each emission into mList. Load-more gestures and refreshList drive the shared data source, and
 * the presenter reports no-more-data and errors back through the View callbacks. The presenter
 * reads rbiid when it builds request parameters, so refreshList must set it before it triggers a
 * refresh.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.call_comment_detail.CallCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.DynamicCommentReplyActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.adapter.ConcernNewMessagePraiseAdapter;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ConcernNewMessagePraiseBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class MessageZanFragment extends BaseFragment implements MessageZanContract.View {

    /**
     * Intent extra keys that carry the tapped item's id and a true flag to the reply and
     * call-comment detail screens.
     */
    public static final String ARG_COID = "arg_coid";
    public static final String ARG_IS_SHOW_LOOK_DYNAMIC = "arg_is_show_look_dynamic";
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    /**
     * Filter id that the presenter sends for org users; 0 means unset, and getRbiid reports it as
     * an empty string.
     */
    private int rbiid;
    /**
     * Backing list shared with mAdapter by reference, so every change here must be followed by a
     * notify call on the adapter.
     */
    private final List<ConcernNewMessagePraiseBean.ListBean> mList = new ArrayList<>();
    private MessageZanContract.Presenter mPresenter;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ConcernNewMessagePraiseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.framgent_new_message;
    }

    public static MessageZanFragment newInstance() {
        return new MessageZanFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // initView must run first because it builds the presenter, which fills mPresenter through
        // setPresenter; initData dereferences mPresenter straight away.
        initView();
        initData();
    }

    private void initView() {
        // The instance is not kept here; its constructor calls setPresenter, which stores it in
        // mPresenter.
        new MessageZanPresenter(this);
        // Pull-to-refresh is off, so a new first page comes only through refreshList; load-more
        // stays on until no more data, an empty first page or an error turns it off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ConcernNewMessagePraiseAdapter();
        mAdapter.setListData(mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConcernNewMessagePraiseBean.ListBean>() {
            @Override
            public void onItemClick(ConcernNewMessagePraiseBean.ListBean data,
                                    int position) {
                onClickItem(data, position);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Requests the next page; the result arrives through the LiveData observer
                // registered in initData.
                mPresenter.getPraiseListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        // start creates the data source, so it must come before getPraiseListDataSource, which
        // returns null until then.
        mPresenter.start();
        // The observer is bound to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        mPresenter.getPraiseListDataSource().getListLiveData().observe(this,
                new Observer<ConcernNewMessagePraiseBean>() {
                    @Override
                    public void onChanged(
                            @NonNull ConcernNewMessagePraiseBean commentAndPraiseBean) {
                        showPraiseInfo(commentAndPraiseBean);
                    }
                });
    }

    /**
     * Resets redsta from "01" to "00" and redraws only that row, then routes by the user's
     * identity and the item's type code. The same code maps to different screens per identity: for
     * example, type "01" opens DynamicCommentActivity for org users but
     * DynamicCommentReplyActivity for normal users. Unknown types, and users with neither
     * identity, only get the redsta change.
     */
    private void onClickItem(ConcernNewMessagePraiseBean.ListBean listBean, int position) {
        if (TextUtils.equals(listBean.redsta, "01")) {
            listBean.redsta = "00";
            mAdapter.notifyItemChanged(position);
        }
        if (UserRepository.getInstance().isOrgIdenty()) {
            Intent intent;
            // type must be non-null, because a switch on a null String throws
            // NullPointerException.
            switch (listBean.type) {
                case "01":
                    // With an empty id there is nothing to open, so a centered toast is shown
                    // instead.
                    if (!TextUtils.isEmpty(listBean.id)) {
                        intent = new Intent(getContext(), DynamicCommentActivity.class);
                        intent.putExtra("arg_dyid", listBean.id);
                        intent.putExtra("ismyorg", true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    }
                    break;
                case "05":
                    InformationDetailActivity.start(getActivity(), listBean.id, false, null);
                    break;
                case "02":
                    intent = new Intent(getActivity(), DynamicCommentReplyActivity.class);
                    intent.putExtra(ARG_COID, listBean.id);
                    intent.putExtra(ARG_IS_SHOW_LOOK_DYNAMIC, true);
                    startActivity(intent);
                    break;
                case "04":
                    intent = new Intent(getActivity(), CallCommentDetailActivity.class);
                    intent.putExtra(ARG_COID, listBean.id);
                    intent.putExtra(ARG_IS_SHOW_LOOK_DYNAMIC, true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            Intent intent;
            switch (listBean.type) {
                case "00":
                    if (!TextUtils.isEmpty(listBean.id)) {
                        intent = new Intent(getContext(), DynamicCommentActivity.class);
                        intent.putExtra("arg_dyid", listBean.id);
                        intent.putExtra("ismyorg", true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    }
                    break;
                case "02":
                    intent = new Intent(getActivity(), CallDetailActivity.class);
                    intent.putExtra("arg_cid", listBean.id);
                    startActivity(intent);
                    break;
                case "01":
                    intent = new Intent(getActivity(), DynamicCommentReplyActivity.class);
                    intent.putExtra(ARG_COID, String.valueOf(listBean.id));
                    intent.putExtra(ARG_IS_SHOW_LOOK_DYNAMIC, true);
                    startActivity(intent);
                    break;
                case "03":
                    intent = new Intent(getActivity(), CallCommentDetailActivity.class);
                    intent.putExtra(ARG_COID, String.valueOf(listBean.id));
                    intent.putExtra(ARG_IS_SHOW_LOOK_DYNAMIC, true);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Merges one page into mList. On the first page it clears the list, and a null or empty first
     * page shows noDataView and turns load-more off. Later pages are appended. Every call also
     * re-requests the red hint count and hides rlRefresh.
     */
    private void showPraiseInfo(ConcernNewMessagePraiseBean concernNewMessagePraiseBean) {
        RedHintRepository.getInstance().requestRedHintNum();
        rlRefresh.setVisibility(android.view.View.GONE);

        if (mPresenter.getPraiseListDataSource().isFirstPage()) {
            // Clearing here stops a refresh from stacking a new first page on top of old items.
            mList.clear();
            noDataView.setVisibility(android.view.View.GONE);
            if (concernNewMessagePraiseBean.list == null
                    || concernNewMessagePraiseBean.list.size() == 0) {
                mAdapter.notifyDataSetChanged();
                noDataView.setVisibility(android.view.View.VISIBLE);
                refreshLayout.setEnableLoadmore(false);
            }
        }
        // Ends the load-more spinner whether or not any items arrived.
        refreshLayout.finishLoadmore();
        // On a later page a null list adds nothing, but the adapter is still notified.
        if (concernNewMessagePraiseBean.list != null) {
            mList.addAll(concernNewMessagePraiseBean.list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseListNoMoreData() {
        // Turning load-more off stops further page requests until refreshList turns it back on.
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onPraiseListOnLoadError() {
        // Errors also turn load-more off; only refreshList turns it back on.
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
        // 网络异常时
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setPresenter(MessageZanContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public String getRbiid() {
        // For example, rbiid 0 gives "" and rbiid 12 gives "12".
        return rbiid == 0 ? "" : String.valueOf(rbiid);
    }

    /**
     * Stores the filter before refreshing, because the presenter reads it through getRbiid when it
     * builds the request. Load-more is turned back on because an empty page, the end of the data
     * or an error may have turned it off earlier.
     */
    public void refreshList(@Nullable int rbiid) {
        this.rbiid = rbiid;
        refreshLayout.setEnableLoadmore(true);
        mPresenter.getPraiseListDataSource().onPullToRefresh();
    }
}

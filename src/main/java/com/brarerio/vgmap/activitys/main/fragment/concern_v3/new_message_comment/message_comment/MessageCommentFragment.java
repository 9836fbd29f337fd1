/*
 * Shows a paged list of comment notifications and opens the matching detail screen when one is
 * tapped. On setup it creates the presenter, which registers itself back through setPresenter,
 * then starts it so the list source exists before the fragment observes its LiveData and asks for
 * the first page. Each delivered page either replaces the list or is appended, depending on
 * whether the source is on its first page. Load-more pulls further pages, while refreshList
 * restarts from page one with a new rbiid. The presenter's no-more-data and load-error callbacks
 * turn load-more off until the next refreshList.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment.adapter.ConcernNewMessageCommentAdapter;
import com.brarerio.vgmap.activitys.org_detail.information_detail.comments.InfoOrEntryCommentsActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ConcernNewMessageCommentBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentFragment extends BaseFragment implements MessageCommentContract.View {

    /**
     * Filled by setPresenter from the presenter's constructor, and null until initView runs.
     */
    private MessageCommentContract.Presenter mPresenter;
    private ConcernNewMessageCommentAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is changed in place and the adapter notified
     * rather than a new list set.
     */
    private List<ConcernNewMessageCommentBean.ListBean> mList = new ArrayList<>();
    public static final String ARG_TOPPING_COMMENT_ID = "arg_topping_comment_id";//要置顶的评论ID

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;//加载更多
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;//空数据

    /**
     * Organization id sent with org-user requests; 0 means none and is reported as an empty string
     * by getRbiid.
     */
    private int rbiid;

    @Override
    protected int getLayoutId() {
        return R.layout.framgent_new_message;
    }

    public static MessageCommentFragment newInstance() {
        return new MessageCommentFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // initView must come first, because it creates the presenter that initData then uses.
        initView();
        initData();
    }

    private void initView() {
        // The result is not kept here; the presenter's constructor passes itself to setPresenter,
        // which fills mPresenter.
        new MessageCommentPresenter(this);
        // Only pull-up loading is used; the first page comes from initData or refreshList, not
        // from a pull-down gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new ConcernNewMessageCommentAdapter();
        mAdapter.setListData(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConcernNewMessageCommentBean.ListBean>() {
            @Override
            public void onItemClick(ConcernNewMessageCommentBean.ListBean itemData, int position) {
                onClickItem(itemData, position);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks the source for the next page; the result comes back through the LiveData
                // observer set up in initData.
                mPresenter.getCommentListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        // start builds the data source, so it must run before any getCommentListDataSource call,
        // which returns null until then.
        mPresenter.start();

        // With the fragment as lifecycle owner, pages are delivered only while the fragment is
        // active.
        mPresenter.getCommentListDataSource().getListLiveData().observe(
                this, new Observer<ConcernNewMessageCommentBean>() {
            @Override
            public void onChanged(@NonNull ConcernNewMessageCommentBean bean) {
                showCommentInfo(bean);
            }
        });

        // Requests the first page, so the first bean delivered takes the first-page branch of
        // showCommentInfo.
        mPresenter.getCommentListDataSource().onPullToRefresh();
    }

    private void showCommentInfo(ConcernNewMessageCommentBean response) {
        // Every delivered page also triggers a new red-hint count request.
        RedHintRepository.getInstance().requestRedHintNum();
        rlRefresh.setVisibility(android.view.View.GONE);
        // The source reports whether this bean is page one: if so the old rows are dropped,
        // otherwise the new rows are appended.
        if (mPresenter.getCommentListDataSource().isFirstPage()) {
            //刷新才清除列表数据
            mList.clear();
            noDataView.setVisibility(android.view.View.GONE);
            // An empty first page shows the no-data view and turns off load-more, then returns
            // early; load-more stays off until refreshList turns it back on.
            if (response.list == null || response.list.size() == 0){
                //无数据
                mAdapter.notifyDataSetChanged();
                noDataView.setVisibility(android.view.View.VISIBLE);
                refreshLayout.setEnableLoadmore(false);
                return;
            }
        }
        // On a non-first page a null response.list adds nothing.
        refreshLayout.finishLoadmore();
        if (response.list != null) {
            mList.addAll(response.list);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onClickItem(ConcernNewMessageCommentBean.ListBean itemData, int position) {
        // A redsta of "01" is set to "00" locally and only that row is redrawn; no request is made
        // here.
        if (TextUtils.equals(itemData.redsta, "01")) {
            itemData.redsta = "00";
            mAdapter.notifyItemChanged(position);
        }

        // Routing depends on account identity. An account that is neither org nor normal gets no
        // navigation, only the redsta update.
        if (UserRepository.getInstance().isOrgIdenty()) {
            int orgType = -1;
            // Maps the server type code to a local case number. An unmapped code such as "03"
            // leaves orgType at -1, which matches no case below, so nothing opens. type must not
            // be null, since a switch on a null String throws NullPointerException.
            switch (itemData.type) {
                case "01":
                    orgType = 0;
                    break;
                case "02":
                    orgType = 3;
                    break;
                case "04":
                    orgType = 4;
                    break;
                case "05":
                    orgType = 1;
                    break;
                case "06":
                    orgType = 5;
                    break;
                case "07":
                    orgType = 2;
                    break;
                case "08":
                    orgType = 6;
                    break;
            }

            // Example: type "07" gives orgType 2, which shares the branch with case 1 and opens
            // InfoOrEntryCommentsActivity with coid as the comment to place on top.
            switch (orgType) {
                //管理员
                case 1:
                    //建议
                case 2:
                    //评价
                    Intent commentIntent = new Intent(getActivity(), InfoOrEntryCommentsActivity.class);
                    commentIntent.putExtra("arg_nid", itemData.id);
                    commentIntent.putExtra("arg_rbiid", itemData.rbiid);
                    commentIntent.putExtra("arg_orgid", itemData.orgid);
                    commentIntent.putExtra("arg_is_myorg", true);
                    commentIntent.putExtra("arg_topping_comment_id", String.valueOf(itemData.coid));
                    startActivity(commentIntent);
                    break;

                // Case 0 needs an item id; an empty or null id shows a centered toast instead of
                // opening DynamicCommentActivity.
                case 0:
                    //机构官方动态评论
                    if (!TextUtils.isEmpty(itemData.id)) {
                        Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                        intent.putExtra("arg_dyid", itemData.id);
                        intent.putExtra("ismyorg", true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    }
                    break;

                // Cases 3 and 4 open their detail screens with tocoid rather than coid.
                case 3:
                    // "02""机构点赞官方动态的回复"
                    Intent intent3 = new Intent(getActivity(), DynamicCommentReplyActivity.class);
                    intent3.putExtra("arg_coid", String.valueOf(itemData.tocoid));
                    intent3.putExtra("arg_is_show_look_dynamic", true);
                    startActivity(intent3);
                    break;

                case 4:
                    // "04""机构点赞招聘评论的回复"
                    Intent intent4 = new Intent(getActivity(), CallCommentDetailActivity.class);
                    intent4.putExtra("arg_coid", String.valueOf(itemData.tocoid));
                    intent4.putExtra("arg_is_show_look_dynamic", true);
                    startActivity(intent4);
                    break;

                // Cases 5 and 6 open the same screen as cases 1 and 2, but put tocoid on top
                // instead of coid.
                case 5:
                    //建议回复
                case 6:
                    //评价回复
                    Intent intent6 = new Intent(getActivity(), InfoOrEntryCommentsActivity.class);
                    intent6.putExtra("arg_nid", itemData.id);
                    intent6.putExtra("arg_rbiid", itemData.rbiid);
                    intent6.putExtra("arg_orgid", itemData.orgid);
                    intent6.putExtra("arg_is_myorg", true);
                    intent6.putExtra("arg_topping_comment_id", String.valueOf(itemData.tocoid));
                    startActivity(intent6);
                    break;
            }

        } else if (UserRepository.getInstance().isNormalIdenty()) {
            int traType = -1;
            // The normal-user codes differ from the org codes: here "01" maps to 2 and "02" to 1,
            // "04" and "05" share case 4, and any other code leaves -1 and opens nothing.
            switch (itemData.type) {
                case "00":
                    traType = 0;
                    break;
                case "01":
                    //动态评论
                    traType = 2;
                    break;
                case "02":
                    //招聘点赞
                    traType = 1;
                    break;
                case "03":
                    //动态点赞（包含招聘评论的点赞）
                    traType = 3;
                    break;

                case "04":
                    //建议回复
                case "05":
                    //评价回复
                    traType = 4;
                    break;
            }

            switch (traType) {
                case 0:
                    // As in the org branch, an empty id shows a toast instead of opening the
                    // screen.
                    if (!TextUtils.isEmpty(itemData.id)) {
                        Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                        intent.putExtra("arg_dyid", itemData.id);
                        intent.putExtra("ismyorg", true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
                    }
                    break;

                    //"01""动态评论"
                case 2:
                    Intent intent2 = new Intent(getActivity(), DynamicCommentReplyActivity.class);
                    intent2.putExtra("arg_coid", String.valueOf(itemData.tocoid));
                    intent2.putExtra("arg_is_show_look_dynamic", true);
                    startActivity(intent2);
                    break;

                // Case 1 opens CallDetailActivity keyed by the item id, with coid as the comment
                // to place on top.
                case 1:
                    // "02""招聘点赞"
                    Intent intent1 = new Intent(getActivity(), CallDetailActivity.class);
                    intent1.putExtra("arg_cid", itemData.id);
                    intent1.putExtra("arg_topping_comment_id", String.valueOf(itemData.coid));
                    startActivity(intent1);
                    break;

                case 3:
                    // "03""动态点赞"
                    Intent intent3 = new Intent(getActivity(), CallCommentDetailActivity.class);
                    intent3.putExtra("arg_coid", String.valueOf(itemData.tocoid));
                    intent3.putExtra("arg_is_show_look_dynamic", true);
                    startActivity(intent3);
                    break;

                case 4:
                    //建议回复
                case 5:
                    //评价回复
                    Intent intent6 = new Intent(getActivity(), InfoOrEntryCommentsActivity.class);
                    intent6.putExtra("arg_nid", itemData.id);
                    intent6.putExtra("arg_rbiid", itemData.rbiid);
                    intent6.putExtra("arg_orgid", itemData.orgid);
                    intent6.putExtra("arg_is_myorg", true);
                    intent6.putExtra("arg_topping_comment_id", String.valueOf(itemData.tocoid));
                    startActivity(intent6);
                    break;
            }
        }
    }

    @Override
    public void onCommentListNoMoreData() {
        // Stops the pending load-more and blocks further pulls; only refreshList turns load-more
        // back on.
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onCommentListOnLoadError() {
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
        // Also hides rlRefresh, as showCommentInfo does when a page arrives.
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setPresenter(MessageCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this so that status callbacks arriving after the view is gone are
        // dropped.
        return isViewFinish();
    }

    @Override
    public String getRbiid() {
        // Example: 0 gives "" and 12 gives "12".
        return rbiid == 0 ? "" : String.valueOf(rbiid);
    }

    //点击顶部的切换机构重新刷新数据
    public void refreshList(int rbiid) {
        this.rbiid = rbiid;
        // Load-more may have been turned off by an empty page, no-more-data or an error, so it is
        // turned back on before refetching. The new rbiid is read back through getRbiid when the
        // request parameters are built.
        refreshLayout.setEnableLoadmore(true);
        mPresenter.getCommentListDataSource().onPullToRefresh();
    }
}

/*
 * Lists comments on a news item or signup entry and lets the user post a comment, reply to one, or
 * delete one. Paging state and the list live in this activity. requestList builds the parameters
 * and calls a BaseListModel, whose LiveData result comes back through onListReceived: page 1
 * replaces the list and later pages append. The edit text's tag records the reply target (a
 * ListBean, a ReplysBean or nothing), and the send button dispatches to the matching presenter
 * call. refreshData, clearEditText and deleteDialog are the view callbacks that restart paging,
 * reset the input and confirm a delete.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.comments;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.information_detail.adapter.InfoOrEntryCommentsAdapter;
import com.brarerio.vgmap.activitys.org_detail.information_detail.adapter.InfoOrEntryCommentsViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseListDataSource;
import com.brarerio.vgmap.base.BaseListModel;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯或报名活动的评论列表：发表评论、回复评论、删除自己的评论
 */
public class InfoOrEntryCommentsActivity extends BaseActivity implements InfoOrEntryCommentsContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;

    public static final String ARG_NID = "arg_nid";
    public static final String ARG_RBIID = "arg_rbiid";
    public static final String ARG_ORGID = "arg_orgid";
    /**
     * Optional comment id; when present, it is sent as coid on every list request.
     */
    public static final String ARG_TOPPING_COMMENT_ID = "arg_topping_comment_id";
    /**
     * 评论列表
     */
    private static final String LIST_URL = "code/appMapListNewscomment";

    private InfoOrEntryCommentsContract.Presenter mPresenter;
    private InfoOrEntryCommentsAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so every change here needs notifyDataSetChanged.
     */
    private List<InfoOrEntryCommentsBean.ListBean> mList = new ArrayList<>();
    private BaseListModel mModel;
    /**
     * Reused for every request; each call overwrites only the keys it sets.
     */
    private Map<String, String> mParams = new HashMap<>();
    private KProgressHUD mHud;
    private String mNid;
    private int mRbiid;
    private String mOrgid;
    /**
     * Pages start at 1. mTotalPage stays -1 until a first page carries pager data.
     */
    private int mPageNo = 1;
    private int mTotalPage = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info_or_entry_comments;
    }

    @Override
    protected String getPageName() {
        return "资讯评论";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        new InfoOrEntryCommentsPresenter(this);
        mHud = HUDUtils.createLight(this);
        mNid = getIntent().getStringExtra(ARG_NID);
        // Defaults to 0 when the extra is absent.
        mRbiid = getIntent().getIntExtra(ARG_RBIID, 0);
        mOrgid = getIntent().getStringExtra(ARG_ORGID);
        topBar.setTitle("评论");

        mAdapter = new InfoOrEntryCommentsAdapter();
        // The callback must be set before the first rows are created, since holders copy it.
        mAdapter.setOnClickReplyCallBack(new InfoOrEntryCommentsViewHolder.OnClickReplyCallBack() {
            @Override
            public void onUserClickReply(InfoOrEntryCommentsBean.ListBean replyBean) {
                // The tagged bean marks the next send as a reply to this comment; clearEditText
                // removes the tag again.
                etCommentContent.setTag(replyBean);
                etCommentContent.setHint("回复：".concat(TextUtils.isEmpty(replyBean.uname) ? "" : replyBean.uname));
                etCommentContent.requestFocus();
                KeyboardUtils.showKeyBoard(InfoOrEntryCommentsActivity.this, etCommentContent);
            }

            @Override
            public void onUserClickReplytoReply(InfoOrEntryCommentsBean.ListBean.ReplysBean replyBean) {
                etCommentContent.setTag(replyBean);
                etCommentContent.setHint("回复：".concat(TextUtils.isEmpty(replyBean.uname) ? "" : replyBean.uname));
                etCommentContent.requestFocus();
            }
        });
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<InfoOrEntryCommentsBean.ListBean>() {
            @Override
            public void onItemLongClick(InfoOrEntryCommentsBean.ListBean data, int position) {
                // The presenter gets the comment id as a string and the author uid, to decide
                // whether deletion is offered.
                mPresenter.setDeleteWhether(String.valueOf(data.id), data.uid);
            }
        });
        mAdapter.setListData(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Load-more stops only when the current page equals the total; otherwise it asks
                // for the next page. For example, page 2 of 3 requests 3.
                if (mPageNo == mTotalPage) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    mPageNo++;
                    requestList();
                }
            }
        });

        // The model is scoped to this activity, and its single LiveData feeds onListReceived for
        // refreshes and load-mores alike.
        mModel = ViewModelProviders.of(this).get(BaseListModel.class);
        mModel.getLiveData().observe(this, new Observer<BaseListDataSource.BaseListResp>() {
            @Override
            public void onChanged(@Nullable BaseListDataSource.BaseListResp resp) {
                onListReceived(resp);
            }
        });
        refreshData();
    }

    private void requestList() {
        // Logged-in users are identified by authId and others by a device id.
        if (UserRepository.getInstance().userIsLogin()) {
            mParams.put("authId", UserRepository.getInstance().getAuthId());
        } else {
            mParams.put("deviceid", UUIDUtil.getMyUUID(this));
        }
        mParams.put("nid", TextUtils.isEmpty(mNid) ? "" : mNid);
        //置顶的评论
        String toppingId = getIntent().getStringExtra(ARG_TOPPING_COMMENT_ID);
        if (!TextUtils.isEmpty(toppingId)) {
            mParams.put("coid", toppingId);
        }
        mParams.put("pageNo", String.valueOf(mPageNo));
        mModel.getListData(LIST_URL, mParams);
    }

    private void onListReceived(BaseListDataSource.BaseListResp resp) {
        // Both indicators stop first, so they end on every outcome, errors included.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (resp == null) {
            return;
        }
        if (resp.json == null) {
            // A failed load-more steps the page back. For example, a failed page 3 returns the
            // counter to 2, so the next load-more retries 3.
            if (mPageNo != 1) {
                mPageNo--;
            }
            ToastUtil.toastCenter(this, resp.errmsg);
            return;
        }
        InfoOrEntryCommentsBean bean = new Gson().fromJson(resp.json, InfoOrEntryCommentsBean.class);
        if (bean == null) {
            return;
        }
        // A parsed reply that reports failure is handled like a missing one: the page steps back
        // and the server message is shown.
        if (!bean.isSucceed()) {
            if (mPageNo != 1) {
                mPageNo--;
            }
            ToastUtil.toastCenter(this, bean.errmsg);
            return;
        }
        // Page 1 clears the list and takes the total pages and the title count from the pager.
        if (mPageNo == 1) {
            mList.clear();
            if (bean.pager != null) {
                mTotalPage = bean.pager.totalPages;
                topBar.setTitle("评论(".concat(String.valueOf(bean.pager.totalRows)).concat(")"));
            }
        }
        if (bean.list != null) {
            mList.addAll(bean.list);
        }
        mAdapter.notifyDataSetChanged();
        // An empty list swaps the refresh layout for the no-data view.
        llNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_comment_send)
    public void onViewClicked(View view) {
        String content = etCommentContent.getText().toString().trim();
        Object tag = etCommentContent.getTag();
        // The tag decides the target: a ListBean means a reply to that comment, a ReplysBean means
        // a reply to that reply, and no tag means a new comment on the item.
        if (tag instanceof InfoOrEntryCommentsBean.ListBean) {
            mPresenter.onUserClickPublishReply((InfoOrEntryCommentsBean.ListBean) tag, content);
        } else if (tag instanceof InfoOrEntryCommentsBean.ListBean.ReplysBean) {
            mPresenter.setReplytoReplyClick((InfoOrEntryCommentsBean.ListBean.ReplysBean) tag, content);
        } else {
            mPresenter.onUserClickPublishComments(mNid, mRbiid, mOrgid, content);
        }
    }

    @Override
    public void setPresenter(InfoOrEntryCommentsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud() {
        if (!mHud.isShowing()) {
            mHud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void refreshData() {
        // Resets paging and the no-more-data flag before requesting page 1, so load-more works
        // again after a refresh.
        mPageNo = 1;
        refreshLayout.resetNoMoreData();
        requestList();
    }

    @Override
    public void clearEditText() {
        etCommentContent.setText("");
        // Clearing the tag makes the next send a top-level comment again.
        etCommentContent.setTag(null);
        etCommentContent.setHint("写评论...");
        KeyboardUtils.hideKeyBoard(this, etCommentContent);
    }

    @Override
    public void deleteDialog(final String id) {
        new IOSStyleDialog(this, "您确定要删除此评论吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is sent only from the dialog listener, with the id passed in
                // by the caller.
                mPresenter.setDeleteComment(id);
            }
        }).show();
    }
}

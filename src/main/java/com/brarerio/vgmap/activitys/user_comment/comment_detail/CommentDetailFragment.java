/*
 * Shows the paged comments for one organization and entry, with BaseListFragment doing the
 * loading. The activity's intent supplies the ids, the title and the starting count. getRequestUrl
 * and getRequestParams describe the request, onDataReceived turns each JSON page into rows, and
 * CommentDetailAdapter renders them. Delete results come back from CommentDetailPresenter through
 * deleteResult, which removes the row and lowers the count shown.
 */
package com.brarerio.vgmap.activitys.user_comment.comment_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.user_comment.adapter.CommentDetailAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgCommentBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailFragment extends BaseListFragment implements CommentDetailContract.View {
    @BindView(R.id.tb_org_comment)
    TopBar tbComment;
    @BindView(R.id.tv_comment_count)
    TextView tvComCount;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_org_comment)
    LinearLayout llOrgComment;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private CommentDetailContract.Presenter mPresenter;
    Map<String, String> requestParams = new HashMap<>();
    /**
     * Backing list handed to the adapter. Page 1 replaces its contents, and later pages append to
     * it.
     */
    List<OrgCommentBean.ListBean> comments = new ArrayList<>();
    private int mComCount;
    private String mRbiid;
    private String mOrgName;
    private String mOrgid;
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // initParas runs first, so the intent values are set before the base setup runs and before
        // initView reads them.
        initParas();
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter, which stores it in mPresenter.
        new CommentDetailPresenter(this);
        initRecycler();
        initView();
    }


    public void initRecycler() {
        // Pull-to-refresh is turned off, and further pages load on their own as the list scrolls
        // to its end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(true);
        adapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<OrgCommentBean.ListBean>() {
            @Override
            public void onItemLongClick(OrgCommentBean.ListBean bean, final int position) {
                // A long press only shows a dialog with a fixed message. Its confirm callback is
                // empty, so no delete request starts here.
                DialogUtil.showDialogCommit(getContext(),"您目前的信用等级不能删除评论", new DialogUtil.showCommitCallBack() {
                    @Override
                    public void commitClick() {

                    }
                });
            }
        });
    }

    public void initParas() {
        Intent intent = getActivity().getIntent();
        mOrgid = intent.getStringExtra("arg_orgid");
        mRbiid = intent.getStringExtra("arg_rbiid");
        // arg_comment_count must hold a decimal integer string; null or any other text makes
        // parseInt throw NumberFormatException.
        mComCount = Integer.parseInt(intent.getStringExtra("arg_comment_count")) ;
        mOrgName = intent.getStringExtra("arg_orgname");
    }

    public void initView() {
        tbComment.setTitle(mOrgName);
        tvComCount.setText("共"+mComCount+"条评论");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_comment_detail;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // The same map is reused, so each call overwrites these four keys. pageNo is always put as
        // an empty string here.
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("orgid", mOrgid);
        requestParams.put("rbiid", mRbiid);
        requestParams.put("pageNo", "");
        return requestParams;
    }

    @Override
    protected String getRequestUrl() {
        return "code/appMapListOrgcommentByRbiid";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return new CommentDetailAdapter();
    }

    @Override
    protected void onDataReceived(String json) {
        // The list state is restored before parsing, so an earlier no-data display is undone
        // whenever a response arrives.
        llOrgComment.setVisibility(View.VISIBLE);
        llRefresh.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        OrgCommentBean bean = new Gson().fromJson(json, OrgCommentBean.class);
        if (bean.isSucceed()) {
            // On page 1 the old rows are dropped, and an empty page hides the refresh layout and
            // list and shows the no-data view. For example, page 1 with 0 items shows no data, and
            // page 2 with 10 items appends them after the rows already held.
            if (pageNo == 1) {
                comments.clear();
                if (bean.getList().size() == 0) {
                    srl.setVisibility(View.GONE);
                    llOrgComment.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            comments.addAll(bean.getList());
            adapter.setListData(comments);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setPresenter(CommentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void deleteResult(Boolean result, int position) {
        if (result) {
            ToastUtil.toastCenter(getContext(), "删除成功。");
            // The position from the presenter indexes comments directly. The row is removed with
            // an item notification and the header drops by one, for example from 5 to 共4条评论.
            comments.remove(position);
            adapter.notifyItemRemoved(position);
            tvComCount.setText("共" + (--mComCount) +"条评论");
        } else {
            ToastUtil.toastCenter(getContext(), "删除失败。");
        }

    }
}

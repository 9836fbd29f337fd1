/*
 * Shows the current user's received comment replies as a list on top of BaseListFragment. This
 * class supplies the request URL, the parameters and the adapter, and parses the JSON string
 * passed to onDataReceived with Gson. When pageNo is 1, the accumulated list is cleared and the
 * view switches between the list and the no-data layout. Each page is then appended to the
 * comments field, and the whole list is pushed to the adapter. Every response also triggers a
 * red-hint count request.
 */
package com.brarerio.vgmap.activitys.my_comment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_comment.adapter.MyCommentAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CommentReplyBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCommentFragment extends BaseListFragment {

    /**
     * Holds every page received since the last page-1 response, and the adapter is given this same
     * list, so clearing it on page 1 drops the earlier pages.
     */
    ArrayList<CommentReplyBean.ListBean> comments = new ArrayList<>();
    HashMap<String, String> params5 = new HashMap<>();

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_comment;
    }

    /**
     * The same map is reused on each call, so each put overwrites the previous value instead of
     * adding entries.
     */
    @Override
    protected Map<String, String> getRequestParams() {
        params5.put("pageNo", "");
        params5.put("authId", UserRepository.getInstance().getAuthId());
        return params5;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapListOrgcommentByTouid";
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
        return newAdapter();
    }

    protected MyCommentAdapter newAdapter() {

        return new MyCommentAdapter();
    }

    @Override
    protected void onDataReceived(String s) {

        //更新红点
        RedHintRepository.getInstance().requestRedHintNum();

        // Gson returns null for a null or empty string, which the null check below turns into a
        // no-op.
        CommentReplyBean bean = new Gson().fromJson(s, CommentReplyBean.class);
        if (bean != null) {
            //说明是下拉刷新
            if (pageNo == 1) {
                //先清空一下
                comments.clear();
                //隐藏刷新布局
                llRefresh.setVisibility(View.GONE);
                //若是接收的评论数据有内容，则全部显示
                if (bean.getList() != null && bean.getList().size() > 0) {
                    // A non-empty first page shows the list and the refresh layout and hides the
                    // placeholder; the else branch does the reverse.
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    //内容为空，数据部分全隐藏，只显示暂无数据
                    recyclerView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            // Later pages append, so page 1 with 10 items and then page 2 with 5 gives 15 rows,
            // while a new page 1 with 3 items gives 3; a null list still leaves the adapter
            // notified.
            if (bean.getList() != null) {
                comments.addAll(bean.getList());
            }
            adapter.setListData(comments);
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows the user's organizations with their comment counts in a list whose loading and paging come
 * from BaseListFragment; this class supplies the URL, the request parameters, the adapter and the
 * parsing of each response. Tapping a row opens CommentDetailActitity with that row's identifiers
 * and clears the row's new-comment count locally. CommentActivity calls onRestart when it comes
 * back, so the list is fetched again.
 */
package com.brarerio.vgmap.activitys.user_comment.comment_org;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.user_comment.adapter.CommentAdapter;
import com.brarerio.vgmap.activitys.user_comment.comment_detail.CommentDetailActitity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.SpaceItemDecoration;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class CommentFragment extends BaseListFragment{

    @BindView(R.id.rl_refresh) LinearLayout llRefresh;

    public static final String ARG_COMMENT_COUNT="arg_comment_count";
    public static final String ARG_ORGID="arg_orgid";
    public static final String ARG_RBIID="arg_rbiid";
    public static final String ARG_ORGNAME="arg_orgname";


    /**
     * The same map is reused for every request: getRequestParams overwrites the same four keys
     * each time instead of building a new map.
     */
    Map<String,String> params = new HashMap<>();


    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Pull-to-refresh is off and reaching the bottom loads more, so fresh data comes only
        // through paging or onRestart.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(true);

        int spacing = ViewUtils.dp2px(getContext(),10.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing));

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean bean, int pos) {
                Intent intent = new Intent(getActivity(), CommentDetailActitity.class);
                // rbiid is passed through string concatenation, so this extra is always a String
                // whatever the field's type.
                intent.putExtra(ARG_ORGID,bean.orgid);
                intent.putExtra(ARG_RBIID,""+bean.rbiid);
                intent.putExtra(ARG_COMMENT_COUNT,bean.commentcnt);
                intent.putExtra(ARG_ORGNAME,bean.rbioname);
                startActivity(intent);
                // Zeroing the count on the in-memory row and redrawing clears the new-comment
                // marker at once, without waiting for a new request.
                bean.newcomcount = "0";
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_comment_list;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo","");
        params.put("type","02");
        params.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        return  params;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapSelectOrgsByUid";
    }

    /**
     * This override has no body, so running out of pages triggers nothing in this fragment.
     */
    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return new CommentAdapter();
    }

    @Override
    protected void onDataReceived(String data) {
        // Each response also asks the shared red-hint repository to refresh its counts, which
        // keeps the badge in step with the list.
        RedHintRepository.getInstance().requestRedHintNum();
        llRefresh.setVisibility(View.GONE);

        // Gson returns null for empty input, and then the adapter keeps its current rows;
        // otherwise setListData replaces the rows with this response's list.
        MarkerListBean bean = new Gson().fromJson(data,MarkerListBean.class);
        if(bean!=null){
            adapter.setListData(bean.list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * CommentActivity.onRestart calls this, and the inherited requestData fetches the list again
     * so counts changed on the detail screen show up.
     */
    public void onRestart(){
        requestData();

    }


}

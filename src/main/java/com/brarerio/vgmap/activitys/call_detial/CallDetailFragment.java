/*
 * Loads and pages the list of student calls for one organisation, and lets permitted users delete
 * entries. The base list fragment builds each request from getRequestUrl and getRequestParams and
 * hands each response to onDataReceived. That method merges pages into listData and switches
 * between the list and the empty view. The hosting CallDetailActivity must call the four setters.
 * getRequestParams also refreshes the identity flags that both delete paths read. A scroll
 * listener loads the next page near the end of the list and opens or closes the activity's share
 * control, so the fragment only works inside CallDetailActivity.
 */
package com.brarerio.vgmap.activitys.call_detial;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.call_detial.adpter.CallDetailAdapter;
import com.brarerio.vgmap.activitys.call_detial.adpter.CallDetailHolder;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NormalCallDetailListBean;
import com.brarerio.vgmap.data.CallOperateDataSource;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.LoginPersonalCallEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ContextUtils;
import com.brarerio.vgmap.utils.SpaceItemDecoration;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打call列表
 */
public class CallDetailFragment extends BaseListFragment {

    @BindView(R.id.tv_org_num)
    TextView tvOrgNum;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_nodate)
    TextView tvNodate;

    /**
     * Kept across requests: each call overwrites the keys it sets and leaves any earlier keys in
     * place.
     */
    Map<String, String> queryParams = new HashMap<>();
    /**
     * Set only in getRequestParams while logged in, so the delete checks use the identity from the
     * latest request and stay false until one has been built.
     */
    boolean isNormalIdentity, isOrgIdentity, isSaleIdentity;
    /**
     * Read from the KEY_MRORG extra of the host activity in initData3. Together with the org
     * identity, it allows deleting any entry.
     */
    private boolean isMeOrgflg;

    String rbiId;
    String rbiiName;
    String type;
    String orgId;
    /**
     * Holds every page received: page 1 replaces its contents and later pages append.
     */
    List<NormalCallDetailListBean.ListBean> listData = new ArrayList<>();

    String typeSaleCode = "00";
    String typeOrgCode = "01";
    String typeNormalCode = "02";

    CallOperateDataSource callOperateDataSource = new CallOperateDataSource();

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        // The adapter captures rbiiName and type when the base class calls this method, so those
        // setters must already have run.
        return createCallAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Read before isMyOrg, which depends on it.
        isMeOrgflg = getActivity().getIntent().getBooleanExtra(CallDetailActivity.KEY_MRORG, false);
        isMyOrg();
        adapter.notifyDataSetChanged();
        // Pull-to-refresh is off, so after the first load new rows come only from load-more and
        // from the reload after a delete.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(true);


        //add itemdecoration
        int spaceGap = ViewUtils.dp2px(getContext(), 10.0f);
        // Adds a 10 dp gap between rows, converted to pixels for the screen's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(spaceGap));

        //用户身份判断
        judgeUserJob();

        //响应滚动监听
        recyclerView.addOnScrollListener(new RecyclerScrollListener());

        adapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<NormalCallDetailListBean.ListBean>() {
            @Override
            public void onItemLongClick(final NormalCallDetailListBean.ListBean item, int position) {


                //未登录、个人身份不是自己，机构身份不是自己的，机构身份有管理员身份。
                if (UserRepository.getInstance().userIsLogin()
                        && UserRepository.getInstance().getUser() != null
                        && UserRepository.getInstance().getUser().getUserBean() != null
                        && UserRepository.getInstance().getUser().getUserBean().user != null) {

                    boolean isNormalOrSelf = TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().user.uid, item.uid)
                            && isNormalIdentity;

                    //拥有管理权限的机构号
                    boolean isOrgOrAdmin = isOrgIdentity && isMeOrgflg;

                    // Deletion needs either a normal account long-pressing its own entry or an org
                    // account opened with KEY_MRORG true. For example, a normal user with uid u1
                    // may delete an item with uid u1 but not one with uid u2, and a sales-only
                    // account never gets the dialog.
                    if ((isOrgIdentity || isNormalIdentity) && (isNormalOrSelf || isOrgOrAdmin)) {
                        new IOSStyleDialog(getContext(), "您确认要删除吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callOperateDataSource.deleteCall(UserRepository.getInstance().getAuthId(),
                                        item.cid,
                                        rbiId,
                                        orgId,
                                        new Callback<BaseResponseBean>() {
                                            @Override
                                            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                                                BaseResponseBean bean = response.body();
                                                // isViewFinish keeps the callback from touching a
                                                // closed view. A null body or a network failure
                                                // shows nothing. On success the list is reloaded
                                                // through requestData and a LoginPersonalCallEvent
                                                // is posted for other listeners.
                                                if (!isViewFinish() && bean != null) {
                                                    if (bean.isSucceed()) {
                                                        ToastUtil.makeText(getContext(), "删除成功", 1000);
                                                        requestData();
                                                        RxBus.getInstance().post(new LoginPersonalCallEvent("call"));
                                                    } else {
                                                        ToastUtil.toastCenter(getContext(), bean.errmsg);
                                                    }


                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                                            }
                                        });
                            }
                        }).show();
                    }


                }

            }
        });

    }

    /**
     * Chooses the empty-state text by whether the logged-in account has the org identity.
     */
    private void judgeUserJob() {
        if (UserRepository.getInstance().isOrgIdenty()) {
            tvNodate.setText(getResources().getString(R.string.no_data_dacall));
        } else {
            tvNodate.setText("暂无学员打call");
        }
    }

    @Override
    protected Map<String, String> getRequestParams() {


        if (UserRepository.getInstance().userIsLogin()) {
            isNormalIdentity = UserRepository.getInstance().isNormalIdenty();
            isOrgIdentity = UserRepository.getInstance().isOrgIdenty();
            isSaleIdentity = UserRepository.getInstance().isSaleIdenty();

            //如果是销售账号 00  机构01  个人02
            if (isSaleIdentity) {
                queryParams.put("type", typeSaleCode);

            } else if (isOrgIdentity) {
                queryParams.put("type", typeOrgCode);

            } else {
                queryParams.put("type", typeNormalCode);

            }

            queryParams.put("rbiid", rbiId);
            queryParams.put("authId", UserRepository.getInstance().getAuthId());
            queryParams.put("pageNo", "");

        } else {
            // Without a login only rbiid and pageNo are put; authId and type are not added here.
            queryParams.put("rbiid", rbiId);
            queryParams.put("pageNo", "");
        }

        // orgid is sent only when the Intent supplied a non-empty value.
        if(!TextUtils.isEmpty(orgId)){
            queryParams.put("orgid",orgId);
        }

        return queryParams;
    }

    @Override
    protected String getRequestUrl() {
        return "code/appMapOrgCallByRbiidList";
    }

    @Override
    protected boolean shouldCache() {
        // Tells the base class not to cache responses for this list.
        return false;
    }

    /**
     * 没有更多数据了
     */
    @Override
    protected void onNoMoreData() {
        // Disables load-more on the refresh layout once the last page has arrived.
        refreshLayout.setEnableLoadmore(false);
    }

    protected CallDetailAdapter createCallAdapter() {
        // The second delete path, used by the row holder's own long-press callback. It applies the
        // same permission test as the adapter listener, but checks the activity state instead of
        // isViewFinish and posts no LoginPersonalCallEvent.
        return new CallDetailAdapter(rbiiName, type, new CallDetailHolder.rvLongClickListener() {
            @Override
            public void rvClick(final NormalCallDetailListBean.ListBean listBean, int position) {


                //未登录、个人身份不是自己，机构身份不是自己的，机构身份有管理员身份。
                if (UserRepository.getInstance().userIsLogin()
                        && UserRepository.getInstance().getUser() != null
                        && UserRepository.getInstance().getUser().getUserBean() != null
                        && UserRepository.getInstance().getUser().getUserBean().user != null) {

                    boolean isNormalOrSelf = TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().user.uid, listBean.uid)
                            && isNormalIdentity;

                    //是自己的机构并且在机构号登录状态
                    boolean isOrgOrAdmin = isOrgIdentity && isMeOrgflg;

                    if ((isOrgIdentity || isNormalIdentity) && (isNormalOrSelf || isOrgOrAdmin)) {
                        new IOSStyleDialog(getContext(), "您确认要删除吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callOperateDataSource.deleteCall(UserRepository.getInstance().getAuthId(),
                                        listBean.cid,
                                        rbiId,
                                        orgId,
                                        new Callback<BaseResponseBean>() {
                                            @Override
                                            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                                                BaseResponseBean bean = response.body();
                                                if (getActivity() != null && !getActivity().isFinishing() && bean != null) {
                                                    if (bean.isSucceed()) {
                                                        ToastUtil.makeText(getContext(), "删除成功", 1000);
                                                        requestData();

                                                    } else {
                                                        ToastUtil.toastCenter(getContext(), bean.errmsg);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                                            }
                                        });
                            }
                        }).show();
                    }
                }


            }
        });
    }

    @Override
    protected void onDataReceived(String data) {
        //刷新红点提示数量
        RedHintRepository.getInstance().requestRedHintNum();
        // A null parse result, or a response that reports failure, falls through to the
        // empty-state branch at the end.
        NormalCallDetailListBean listBean = new Gson().fromJson(data, NormalCallDetailListBean.class);
        if (listBean != null && listBean.isSucceed()) {
            if (listBean.pager.totalRows != 0) {
                tvOrgNum.setText("累计打Call学员:" + listBean.pager.totalRows);
            } else {
                tvOrgNum.setText("累计打Call学员:" + 0);
            }

            // An empty first page hides the list and the counter; an empty later page only ends
            // paging, so the rows already loaded stay visible.
            if (listBean.list.size() != 0) {
                llNodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

                // pageNo comes from the base class; page 1 is a fresh load, so rows from any
                // earlier load are dropped first.
                if (pageNo == 1) {
                    listData.clear();
                }
                listData.addAll(listBean.list);

                adapter.setListData(listData);
                adapter.notifyDataSetChanged();


                // A page shorter than 10 rows ends paging. With 23 rows the pages hold 10, 10 and
                // 3, and only the third page calls onNoMoreData.
                if (listBean.list.size() < 10) {
                    onNoMoreData();
                }
            } else if (pageNo > 1) {
                onNoMoreData();
            } else {
                llNodata.setVisibility(View.VISIBLE);
                tvOrgNum.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            llNodata.setVisibility(View.VISIBLE);
            tvOrgNum.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 根据是不是机构登录状态显示类型
     */
    public void isMyOrg() {
        // The adapter's my-org mode follows the same test as deletion: the org identity together
        // with the KEY_MRORG flag.
        if (UserRepository.getInstance().isOrgIdenty() && isMeOrgflg) {
            ((CallDetailAdapter) adapter).setMyOrg(true);
        } else {
            ((CallDetailAdapter) adapter).setMyOrg(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_detial;
    }

    /**
     * Called by CallDetailActivity after the fragment is added or restored; rbiId goes into every
     * list request and every delete.
     */
    public void setRbiid(String rbiId) {
        this.rbiId = rbiId;
    }

    public void setRbiiname(String rbiName) {
        this.rbiiName = rbiName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * 监听列表滑动到底部
     */
    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        /**
         * RecyclerView calls onScrolled after a layout pass as well as after drags, so the first
         * callback is ignored to keep the share control open.
         */
        boolean isFirstScroll = true;
        private int lastVisibleItemPosition;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!ContextUtils.isContextFinishing(getContext())) {

                // Later scrolls close the share control; it reopens when the list settles at the
                // top.
                if (!isFirstScroll) {
                    ((CallDetailActivity) getActivity()).selfShare.shareSwitch(false);
                }

                isFirstScroll = false;
                //判断最后一个可定位的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Needs a LinearLayoutManager. The position is cached for the load-more check in
                // onScrollStateChanged.
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }

        }


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!ContextUtils.isContextFinishing(getContext())) {


                //当返回到最顶部时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    ((CallDetailActivity) getActivity()).selfShare.shareSwitch(true);
                }


                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // Loads the next page once scrolling stops within five items of the end. With 20
                // items and the last visible at position 15, 20 - 15 = 5 triggers loadMore;
                // position 14 gives 6 and does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && visibleItemCount > 0
                        && (totalItemCount - lastVisibleItemPosition) <= 5) {
                    CallDetailFragment.this.loadMore();
                }
            }
        }


    }

}

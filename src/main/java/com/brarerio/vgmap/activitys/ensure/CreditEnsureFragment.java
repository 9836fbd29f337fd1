/*
 * Shows one organisation's credit guarantee list as a paged list fragment. The hosting activity
 * sets the organisation with setBean, and the base class builds each request from getRequestUrl
 * and getRequestParams. Each JSON page arrives in onDataReceived, which appends to listBeans and
 * refreshes the adapter. A delete callback on the adapter removes a row after the server confirms
 * it. A scroll listener toggles the activity's share control and asks for more pages near the end
 * of the list. setBean must be called before requests are built, because the organisation id is
 * read from the bean.
 */
package com.brarerio.vgmap.activitys.ensure;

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
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.ensure.adapter.CreditEnsureViewHolder;
import com.brarerio.vgmap.activitys.ensure.adapter.CreditEnsureadapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CreditEnsureBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.DeleteEnsureMsgDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.event.DeleteOrgAddCreditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ContextUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditEnsureFragment extends BaseListFragment {
    /**
     * fromHomeFlg and fromMyFlg are static, so every instance shares them. Each run of initData3
     * rewrites them from the hosting intent.
     */
    public static boolean fromHomeFlg = false;
    private boolean fromSplashFlg;
    public static boolean fromMyFlg;
    private OrgDetailBean.InfoBean bean;
    private DeleteEnsureMsgDataSource dataSource;
    @BindView(R.id.tv_org_num)
    TextView tvOrgNum;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    /**
     * One map holds the request parameters and is reused across pages. Each call overwrites the
     * same keys.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Accumulates all loaded rows across pages, plus any padding rows. This is the list handed to
     * the adapter.
     */
    private List<CreditEnsureBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Saved position split on commas. Index 0 is sent as lng and index 1 as lat.
     */
    private String[] gps;


    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // The intent flags are read before super.initData3 runs. The adapter and the recycler view
        // are used only after it.
        fromSplashFlg = getActivity().getIntent().getBooleanExtra("from_splash", false);
        gps = GpsManager.getInstance().getSaveGpsWithDefault().split(",");
        fromMyFlg = getActivity().getIntent().getBooleanExtra("nearbyflg", false);
        fromHomeFlg = getActivity().getIntent().getBooleanExtra("homefrom", false);
        super.initData3(savedInstanceState);
        dataSource = new DeleteEnsureMsgDataSource();
        recyclerView.addOnScrollListener(new RecyclerScrollListener());
        ((CreditEnsureadapter) adapter).setCallBack(new CreditEnsureViewHolder.DeleteCallBack() {
            @Override
            public void onDeleteNetClick(String orgId, String creditId, int position) {
                // position indexes listBeans, which is also the adapter's list, so the row is
                // fetched before the request starts.
                final CreditEnsureBean.ListBean item = listBeans.get(position);
                dataSource.deleteCredit(orgId, creditId, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                // The item is captured at click time and removed by identity, so
                                // later list changes do not shift which row is dropped.
                                listBeans.remove(item);
                                adapter.notifyDataSetChanged();
                                // The bus post tells other listeners that a credit entry was
                                // deleted. An unsuccessful response only shows the server's
                                // errmsg, and a null body shows nothing.
                                RxBus.getInstance().post(new DeleteOrgAddCreditEvent());
                                ToastUtil.toastCenter(getContext(), "操作成功");
                            } else {
                                ToastUtil.toastCenter(getContext(), bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        // A network failure only shows a toast and leaves the list unchanged.
                        ToastUtil.toastCenter(getContext(), "当前网络不可用或连接不到服务器");
                    }
                });
            }
        });
    }

    @Override
    protected Map getRequestParams() {
        // pageNo comes from the base class and is sent as text with every request.
        map.put("pageNo", String.valueOf(pageNo));
        map.put("orgid", bean.orgid);
        map.put("lng", gps[0]);
        map.put("lat", gps[1]);
        // authId is added only for a logged-in user.
        if (UserRepository.getInstance().userIsLogin()) {
            map.put("authId", UserRepository.getInstance().getAuthId());
        }
        return map;
    }

    public void setBean(OrgDetailBean.InfoBean bean) {
        this.bean = bean;
    }

    @Override
    protected String getRequestUrl() {
        return "code/appMapSelectCreditByOrgid";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {
        // Turning off load-more in the refresh layout marks the last page as reached.
        refreshLayout.setEnableLoadmore(false);
    }

    protected CreditEnsureadapter newAdapter() {
        // The second flag is true only when bean is set, its ismeOrg equals "00" and the user
        // repository reports isOrgIdenty. The other flags are fixed values.
        return new CreditEnsureadapter(fromSplashFlg, bean != null && TextUtils.equals("00", bean.ismeOrg) && UserRepository.getInstance().isOrgIdenty(), true, true, null);
    }

    @Override
    protected void onDataReceived(String json) {
        Gson gson = new Gson();
        CreditEnsureBean bean = gson.fromJson(json, CreditEnsureBean.class);
        // A null bean or a missing list shows the empty view. A response that has a list but fails
        // isSucceed changes nothing on screen.
        if (bean != null && bean.list != null) {
            if (bean.isSucceed()) {
                tvLoading.setVisibility(View.GONE);
                if (bean.list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    if (bean.pager != null)
                        tvOrgNum.setText("共" + bean.pager.totalRows + "家机构提供信用担保");
                    listBeans.addAll(bean.list);
                    // Padding applies only on the first page. For example, 2 rows plus three
                    // placeholders make 5 entries.
                    if (listBeans.size() != 0 && pageNo == 1) {
                        if (listBeans.size() < 4) {
                            // the same placeholder item is appended three times
                            CreditEnsureBean.ListBean bean1 = new CreditEnsureBean.ListBean();
                            for (int i = 0; i < 3; i++) {
                                listBeans.add(bean1);
                            }
                        }
                    }
                    adapter.setListData(listBeans);
                    adapter.notifyDataSetChanged();
                    // This check uses the server's row count, not listBeans, so padding never
                    // counts. A first page of 3 rows becomes 6 entries and still ends loading.
                    if (bean.list.size() < 10) {
                        onNoMoreData();
                    }
                } else if (pageNo == 1) {
                    // An empty first page hides the whole list.
                    llNoData.setVisibility(View.VISIBLE);
                    tvOrgNum.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    onNoMoreData();
                }
            }
        } else {
            llNoData.setVisibility(View.VISIBLE);
            tvOrgNum.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ensure_list;
    }

    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Updated on every scroll and read when scrolling stops, to decide whether to load more.
         */
        private int lastVisibleItemPosition;
        /**
         * Lets the first onScrolled call pass without hiding the share control.
         */
        boolean isFirstScroll = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!ContextUtils.isContextFinishing(getContext())) {
                // Every later scroll hides the share control with shareSwitch(false).
                if (!isFirstScroll) {
                    ((CreditEnsureActivity) getActivity()).selfShare.shareSwitch(false);
                }
                isFirstScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见view的位置
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!ContextUtils.isContextFinishing(getContext())) {
                // 当前RecyclerView是静止的, 什么都没做
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Shows the share control again when scrolling stops at the top, where the
                    // list cannot scroll up.
                    if (!recyclerView.canScrollVertically(-1)) {
                        ((CreditEnsureActivity) getActivity()).selfShare.shareSwitch(true);
                    }
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // 如果状态是静止的, 并且有子View, 并且最后一个可见的位置与所有的距离在5以内
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && totalItemCount - lastVisibleItemPosition <= 5) {
                    loadMore();
                }
            }
        }
    }
}

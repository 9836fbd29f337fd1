/*
 * Shows one organisation's credit guarantee entries as a paged list fetched from the
 * exempt/appMapSelectCreditByOrgid request of BaseListFragment. setBean has to supply the
 * organisation first, because getRequestParams reads its orgid on every request. Each response is
 * parsed in onDataReceived and appended to listBeans, the list the adapter displays. A delete
 * callback set on the adapter calls DeleteEnsureMsgDataSource and drops the row once the server
 * reports success. A scroll listener switches the host activity's share control and asks for the
 * next page near the bottom.
 */
package com.brarerio.vgmap.activitys.ensure.launch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.ensure.CreditEnsureActivity;
import com.brarerio.vgmap.activitys.ensure.adapter.CreditEnsureLaunchViewHolder;
import com.brarerio.vgmap.activitys.ensure.adapter.CreditEnsureLaunchadapter;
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

public class CreditEnsureLaunchFragment extends BaseListFragment {

    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_org_num)
    TextView tvOrgNum;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Reused for every request, so each call overwrites the same keys; an authId put while logged
     * in is not removed later.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Holds every row received so far plus any blank padding rows; it is the list handed to the
     * adapter and the one deletes remove from.
     */
    private List<CreditEnsureBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Saved position split on commas; index 0 is sent as lng and index 1 as lat.
     */
    String[] gpsParts;
    OrgDetailBean.InfoBean orgInfo;
    boolean fromSplash;
    private DeleteEnsureMsgDataSource dataSource;

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Set before super.initData3 and before the adapter is used below, since newAdapter passes
        // it to the adapter.
        fromSplash =getActivity().getIntent().getBooleanExtra("from_splash",false);
        gpsParts = GpsManager.getInstance().getSaveGpsWithDefault().split(",");
        super.initData3(savedInstanceState);
        dataSource = new DeleteEnsureMsgDataSource();
        recyclerView.addOnScrollListener(new RecyclerScrollListener());
        ((CreditEnsureLaunchadapter) adapter).setCallBack(new CreditEnsureLaunchViewHolder.DeleteCallBack() {
            @Override
            public void onDeleteNetClick(String linkno, String orgid, final int position) {
                final CreditEnsureBean.ListBean item = listBeans.get(position);
                dataSource.deleteCredit(linkno, orgid, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean baseResponseBean = response.body();
                        // Retrofit gives a null body for non-2xx responses, and that case shows
                        // nothing to the user.
                        if (baseResponseBean != null) {
                            if (baseResponseBean.isSucceed()) {
                                // The item is captured at click time and removed by identity, so
                                // later list changes do not shift which row is dropped.
                                listBeans.remove(item);
                                adapter.notifyDataSetChanged();
                                // Announces the deletion on RxBus so subscribers elsewhere can
                                // react to the changed list.
                                RxBus.getInstance().post(new DeleteOrgAddCreditEvent());
                                ToastUtil.toastCenter(getContext(), "操作成功");
                            }else{
                                ToastUtil.toastCenter(getContext(), baseResponseBean.errmsg);
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        ToastUtil.toastCenter(getContext(), "当前网络不可用或连接不到服务器");
                    }
                });
            }
        });
    }

    @Override
    protected Map getRequestParams() {
        map.put("pageNo", String.valueOf(pageNo));
        // Throws NullPointerException if setBean was not called before the first request.
        map.put("orgid", orgInfo.orgid);
        map.put("lng", gpsParts[0]);
        map.put("lat", gpsParts[1]);
        if (UserRepository.getInstance().userIsLogin()) {
            map.put("authId", UserRepository.getInstance().getAuthId());
        }
        return map;
    }


    public void setBean(OrgDetailBean.InfoBean orgInfo) {
        this.orgInfo = orgInfo;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/" + "appMapSelectCreditByOrgid";
    }


    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ensure_list;
    }

    @Override
    protected void onNoMoreData() {
    }

    protected CreditEnsureLaunchadapter newAdapter() {
        return new CreditEnsureLaunchadapter(fromSplash);
    }

    @Override
    protected void onDataReceived(String data) {
        // Gson returns null for empty input, which falls into the no-data branch together with a
        // missing list.
        CreditEnsureBean creditEnsureBean = new Gson().fromJson(data, CreditEnsureBean.class);
        if (creditEnsureBean == null || creditEnsureBean.list == null) {
            llNoData.setVisibility(View.VISIBLE);
            tvOrgNum.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            tvLoading.setVisibility(View.GONE);
            if (creditEnsureBean.list.size() > 0) {
                tvOrgNum.setVisibility(View.VISIBLE);
                listBeans.addAll(creditEnsureBean.list);
                // A page shorter than 10 rows is taken as the last, e.g. a page of 7 rows turns
                // load-more off.
                if (creditEnsureBean.list.size()<10){
                    refreshLayout.setEnableLoadmore(false);
                }

                //首页条目不足时补充空白条目
                if (listBeans.size()!=0&&pageNo == 1&&listBeans.size()<4){
                    CreditEnsureBean.ListBean listBean = new CreditEnsureBean.ListBean();
                    listBeans.add(listBean);
                    listBeans.add(listBean);
                    listBeans.add(listBean);
                }
                adapter.setListData(listBeans);
                adapter.notifyDataSetChanged();
            } else if (listBeans.isEmpty()) {
                llNoData.setVisibility(View.VISIBLE);
                tvOrgNum.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }


    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Skips the first onScrolled call, which RecyclerView also makes after layout without any
         * user scroll, so the share control is not hidden on open.
         */
        boolean firstScroll = true;
        private int lastVisibleItemPosition;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!ContextUtils.isContextFinishing(getContext())) {
                if (!firstScroll) {
                    ((CreditEnsureActivity) getActivity()).selfShare.shareSwitch(false);
                }
                firstScroll = false;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Kept for onScrollStateChanged, which uses the last visible position to decide on
                // loading more.
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                this.lastVisibleItemPosition = lastVisibleItemPosition;
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!ContextUtils.isContextFinishing(getContext())) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops at the very top, the share control is shown again.
                    if (!recyclerView.canScrollVertically(-1)) {
                        ((CreditEnsureActivity) getActivity()).selfShare.shareSwitch(true);
                    }
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Loads more when idle and within 5 items of the end, e.g. 25 items with last
                // visible index 21 gives 4.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && (totalItemCount - lastVisibleItemPosition) <= 5) {
                    loadMore();
                }
            }
        }
    }
}

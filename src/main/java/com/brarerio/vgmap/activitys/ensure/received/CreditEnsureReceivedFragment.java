/*
 * Shows the credit guarantee entries tied to an organisation as a paged list from the
 * code/appMapSelectCreditByOrgid request of BaseListFragment. The total from the pager is shown in
 * a label and passed to CreditEnsureActivity. initData3 reads launch flags from the activity
 * intent and sets the user-specific empty text before the base initialisation, since newAdapter
 * builds the adapter from those flags and from orgInfo. onDataReceived parses each response,
 * replacing listBeans on page 1 and appending on later pages. Deletes go through
 * DeleteEnsureMsgDataSource, and a scroll listener toggles the share control and loads the next
 * page near the bottom.
 */
package com.brarerio.vgmap.activitys.ensure.received;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.ensure.CreditEnsureActivity;
import com.brarerio.vgmap.activitys.ensure.adapter.CreditEnsureViewHolder;
import com.brarerio.vgmap.activitys.ensure.adapter.CreditEnsureadapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CreditEnsureBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.DeleteEnsureMsgDataSource;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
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

public class CreditEnsureReceivedFragment extends BaseListFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_org_num)
    TextView tvOrgNum;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Reused across requests; orgid is only put when orgInfo is set, and an authId put while
     * logged in stays in the map.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Rows shown by the adapter, including blank padding rows; deletes remove from this same list.
     */
    private List<CreditEnsureBean.ListBean> listBeans = new ArrayList<>();

    OrgDetailBean.InfoBean orgInfo;
    boolean fromSplash;
    /**
     * Saved position split on commas; index 0 is sent as lng and index 1 as lat.
     */
    String[] gpsParts;

    /**
     * Static, so the value is shared by every instance of this fragment; each initData3 overwrites
     * it from the intent before newAdapter reads it.
     */
    public static boolean fromMyFlg;
    public static boolean fromHomeFlg;
    private DeleteEnsureMsgDataSource dataSource;

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // These values are read before super.initData3 because newAdapter passes fromSplash,
        // fromMyFlg and fromHomeFlg to the adapter.
        fromSplash =getActivity().getIntent().getBooleanExtra("from_splash",false);
        //判断用户身份
        judgeUserJob();
        gpsParts = GpsManager.getInstance().getSaveGpsWithDefault().split(",");
        dataSource = new DeleteEnsureMsgDataSource();
        fromMyFlg = getActivity().getIntent().getBooleanExtra("nearbyflg",false);
        fromHomeFlg = getActivity().getIntent().getBooleanExtra("homefrom",false);
        super.initData3(savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerScrollListener());

        ((CreditEnsureadapter) adapter).setCallBack(new CreditEnsureViewHolder.DeleteCallBack() {
            @Override
            public void onDeleteNetClick(String linkno, String orgid, final int position) {
                // position indexes listBeans, so it must match the adapter's row order; the row is
                // looked up before the request starts.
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
        // orgid is optional for the request, but newAdapter reads orgInfo.rbioname, so setBean
        // still has to come before the adapter is made.
        if (orgInfo != null) {
            map.put("orgid", orgInfo.orgid);
        }
        map.put("pageNo", String.valueOf(pageNo));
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
        return "code/" + "appMapSelectCreditByOrgid";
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
        // Turns off load-more when the base class reports there is no more data.
        refreshLayout.setEnableLoadmore(false);
    }

    protected CreditEnsureadapter newAdapter() {
        // Coming from home uses the five-argument constructor with isMeOrg true; otherwise the
        // three-argument one leaves isMeOrg and isFromHome false.
        if (getActivity().getIntent().getBooleanExtra("homefrom",false)){
            return new CreditEnsureadapter(fromSplash,true,fromHomeFlg,fromMyFlg, orgInfo.rbioname);
        }else {
            return new CreditEnsureadapter(fromSplash,fromMyFlg, orgInfo.rbioname);
        }
    }

    @Override
    protected void onDataReceived(String data) {
        // Refreshes the red hint count on every response, including empty ones and ones Gson
        // cannot fill.
        RedHintRepository.getInstance().requestRedHintNum();
        CreditEnsureBean creditEnsureBean = new Gson().fromJson(data, CreditEnsureBean.class);
        if (creditEnsureBean == null || creditEnsureBean.list == null) {
            llNoData.setVisibility(View.VISIBLE);
            tvOrgNum.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            tvLoading.setVisibility(View.GONE);
            if (creditEnsureBean.list.size() > 0) {
                if (creditEnsureBean.pager != null) {
                    // totalRows, e.g. 12, fills the count label and is also handed to the activity
                    // as its credit count.
                    String totalNum = String.valueOf(creditEnsureBean.pager.totalRows);
                    tvOrgNum.setText("共".concat(totalNum).concat("家机构提供信用担保"));
                    tvOrgNum.setVisibility(View.VISIBLE);
                    ((CreditEnsureActivity) getActivity()).setCridetNum(totalNum);
                }
                // Page 1 replaces the old rows, so reloading the first page does not duplicate
                // them.
                if (pageNo == 1) {
                    listBeans.clear();
                }
                listBeans.addAll(creditEnsureBean.list);

                //首页条目不足时补充空白条目
                if (listBeans.size()!=0&&pageNo == 1&&listBeans.size()<4){
                    CreditEnsureBean.ListBean listBean = new CreditEnsureBean.ListBean();
                    listBeans.add(listBean);
                    listBeans.add(listBean);
                    listBeans.add(listBean);
                }
                adapter.setListData(listBeans);
                adapter.notifyDataSetChanged();
                // A page shorter than 10 rows is treated as the last one.
                if (creditEnsureBean.list.size()<10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            } else if (pageNo == 1) {
                llNoData.setVisibility(View.VISIBLE);
                tvOrgNum.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    private void judgeUserJob() {
        //机构登录时显示不同的无数据文案
        if (UserRepository.getInstance().isOrgIdenty()) {
            // Organisation logins get the string resource text, and every other user gets the
            // fixed message.
            tvNoData.setText(getResources().getString(R.string.no_data_danbao));
        } else {
            tvNoData.setText("暂无信用担保机构");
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
                // Loads more when idle and within 5 items of the end, e.g. 30 items with last
                // visible index 26 gives 4.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0 && (totalItemCount - lastVisibleItemPosition) <= 5) {
                    loadMore();
                }
            }
        }
    }
}

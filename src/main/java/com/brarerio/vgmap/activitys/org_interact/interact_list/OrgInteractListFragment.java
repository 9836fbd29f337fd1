/*
 * Shows one tab of the interaction list, whose endpoint and extra "flag" parameter depend on mFlag
 * set before creation. Tab "01" loads at once; other tabs wait until first shown, via isCreated
 * and setUserVisibleHint. Results arrive in onDataReceived, are paged into listBeans, and are only
 * displayed once InteractColumnManager has its column data. Row taps open InteractDetailActivity.
 * Delete taps open a confirmation dialog, then go to the presenter, which calls back
 * onDeleteFinish to drop the row.
 */
package com.brarerio.vgmap.activitys.org_interact.interact_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.InteractListAdapter;
import com.brarerio.vgmap.activitys.org_interact.adapter.InteractListViewHolder;
import com.brarerio.vgmap.activitys.org_interact.detail.InteractDetailActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgInteractListBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.InteractColumnManager;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgInteractListFragment extends BaseListFragment implements OrgInteractListContact.View {
    @BindColor(R.color.color_006)
    int redColor;

    /**
     * Optional filters applied in refreshData as the "orgid" and "programa" parameters. A null
     * value adds nothing, leaving any earlier entry in params.
     */
    private String mOrgid;
    private String mColumn;
    /**
     * Set when a non-"01" tab has been set up but not loaded yet. It is cleared after the first
     * visible refresh, so later visibility changes do not reload.
     */
    private boolean isCreated;

    private ArrayList<OrgInteractListBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Must be set through setFlag before initData3, because it decides both the first load and the
     * request URL and parameters.
     */
    private String mFlag;
    private KProgressHUD mHud;
    private OrgInteractListContact.Presenter mPresenter;

    public void setOrgid(String orgid) {
        mOrgid = orgid;
    }

    public void setColumn(String column) {
        mColumn = column;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Performs the setup itself instead of calling super.initData3. Binding has to come first,
        // because the following lines use the bound refresh and recycler views.
        unbinder = ButterKnife.bind(this, rootView);
        model = createViewModel();
        cache = ACache.get(getContext());
        adapter = createListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // params is built once here. refreshData later adds filters to this same map, so filter
        // keys persist across refreshes.
        params = getRequestParams();
        setRefreshListeners();
        observeData();

        refreshLayout.setEnableRefresh(false);
        // The HUD must exist before onDataReceived can call showHud.
        mHud = HUDUtils.create(getActivity());


        if (TextUtils.equals(mFlag, "01")) {
            refreshData();
        } else {
            isCreated = true;
        }
        // The presenter is built with this view. mPresenter holds it only once setPresenter has
        // been called, which the delete confirmation depends on.
        new OrgInteractListPresenter(this);
    }

    @Override
    protected void setRefreshListeners() {
        super.setRefreshListeners();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //判断是true 的意思是 Fragment 还存在activity 里面但是 Activity已经销毁了
                if (isViewFinish()) {

                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.
                        getLayoutManager();
                // Recorded on every scroll so the idle check below knows how close the list is to
                // its end.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断是true 的意思是 Fragment 还存在activity 里面但是 Activity已经销毁了
                if (isViewFinish()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Example: with 20 items and position 15 last visible, 20 − 15 = 5, so reaching
                // idle triggers loadMore. At 14 visible it does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0
                        && totalItemCount - lastVisiblePosition <= 5) {
                    loadMore();
                }
            }
        });


        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgInteractListBean.ListBean>() {
            @Override
            public void onItemClick(OrgInteractListBean.ListBean item, int position) {
                Intent intent = new Intent(getActivity(), InteractDetailActivity.class);
                intent.putExtra("bean", new Gson().toJson(item));
                // Started from the activity with request code 5, so the result goes to the
                // activity rather than to this fragment.
                getActivity().startActivityForResult(intent, 5);
            }
        });
    }

    public OrgInteractListFragment() {

    }

    public static OrgInteractListFragment getInstance() {
        return new OrgInteractListFragment();
    }

    public void setFlag(String mFlag) {
        this.mFlag = mFlag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orginteract_list;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", "");

        params.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());

        // Every flag except "00" is sent as "flag". A null mFlag is also put into the map.
        if (!TextUtils.equals(mFlag, "00") && !TextUtils.equals(mFlag, "00")) {
            params.put("flag", mFlag);
        }


        return params;
    }

    @Override
    protected String getRequestUrl() {
        // "00" selects the credit endpoint, "01" the area endpoint, and any other value (including
        // null) the CPN endpoint.
        return TextUtils.equals(mFlag, "00") ?
                "exempt/appMapListCreditInteraction" : (
                TextUtils.equals(mFlag, "01") ? "exempt/appMapListAreaInteraction"
                        : "exempt/appMapListCPNInteraction");
    }


    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    public void refreshData() {

        if (mOrgid != null) {
            params.put("orgid", mOrgid);
        }

        if (mColumn != null) {
            params.put("programa", mColumn);
        }

        // Guarded because refreshData is public and may run when the views are not bound.
        if (llRefresh != null) {
            llRefresh.setVisibility(android.view.View.VISIBLE);
        }
        super.refreshData();
    }


    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createListAdapter();
    }


    protected InteractListAdapter createListAdapter() {
        // Delete taps from a row go through the confirmation dialog before reaching the presenter.
        return new InteractListAdapter(new InteractListViewHolder.DeleteCallBack() {
            @Override
            public void onUserClickDelete(OrgInteractListBean.ListBean bean, int position) {
                showDeleteDialog(position, bean);
            }
        });

    }

    private void showDeleteDialog(int position, OrgInteractListBean.ListBean bean) {
        // Cancel only closes the dialog. Confirm passes the row position and bean, captured when
        // the dialog opened, to the presenter.
        DialogUtil.showConcernReminderWithColorDialog(
                getActivity(), "提示", "您确认要删除该条互动吗？",
                "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.onUserClickDelete(position, bean);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    protected void onDataReceived(String json) {
        // Every successful load also asks RedHintRepository to refresh its count.
        RedHintRepository.getInstance().requestRedHintNum();
        llRefresh.setVisibility(android.view.View.GONE);
        llNoData.setVisibility(android.view.View.GONE);
        List<OrgInteractListBean.ListBean> list =
                (new Gson().fromJson(json, OrgInteractListBean.class)).list;
        if (list != null) {
            // The "no data" view appears only for an empty first page; an empty later page keeps
            // the existing rows.
            if (pageNo == 1 && list.size() == 0) {
                llNoData.setVisibility(android.view.View.VISIBLE);
            }

            if (pageNo == 1) {
                listBeans.clear();
            }
            // A page with fewer than 10 items is treated as the last, so load-more is switched
            // off. Example: 7 items ends paging, while exactly 10 leaves it on.
            if (list.size() < 10) {
                refreshLayout.setEnableLoadmore(false);
            }
            listBeans.addAll(list);


            // Rows are shown only after the column data exists. Otherwise the HUD stays up until
            // the manager's callback fires.
            if (InteractColumnManager.getInstance().getInteractColumnBean() == null) {
                showHud();
                InteractColumnManager.getInstance().setColumnCallBack(
                        new InteractColumnManager.ColumnCallBack() {
                            @Override
                            public void onLoadFinish() {
                                // The callback may arrive after the fragment has detached, and it
                                // is moved to the UI thread because the adapter must be updated
                                // there.
                                android.app.Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        disMissHud();
                                        adapter.setListData(listBeans);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
            } else {
                adapter.setListData(listBeans);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setPresenter(OrgInteractListContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDeleteFinish(int position) {
        // Guards against a position that no longer exists, for example after a reload shrank the
        // list.
        if (position < listBeans.size()) {
            listBeans.remove(position);
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy load for tabs that skipped the initial refresh: isCreated is true only after
        // initData3 has run, so the views and params exist.
        if (isVisibleToUser && isCreated) {
            refreshData();
            isCreated = false;
        }
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // True when the fragment has no activity or the activity is finishing. The scroll handlers
        // and presenter use it to stop UI work.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public String getFlag() {
        return mFlag;
    }
}

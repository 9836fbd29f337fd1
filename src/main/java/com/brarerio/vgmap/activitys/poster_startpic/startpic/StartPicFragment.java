/*
 * Shows a two-column, paged grid of start pictures fetched from
 * "exempt/appMapListStartpictureByUid" with the user's authId, and lets the user apply a picture
 * or add a new one. The base list fragment sends the requests and hands each page's JSON to
 * onDataReceived. That method collects rows in listBeans and appends one trailing button item.
 * Tapping a picture opens StartPicBrowserActivity, and tapping apply passes expiry and downState
 * checks before StartPicPresenter sends the request. A successful apply, or RESULT_OK from
 * AddEditOpenListActivity, reloads the list.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.adapter.StartPicAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.adapter.StartPicViewHolder;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.AddEditOpenListActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.StartPicListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartPicFragment extends BaseListFragment implements StartPicContract.View {

    /**
     * Request code for AddEditOpenListActivity; onActivityResult reloads only when this code comes
     * back with RESULT_OK.
     */
    private static final int REFRESH_DATA = 100;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;


    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Static, so every instance shares it; each received page sets it from sta, and it is copied
     * onto each button item as isSalers.
     */
    public static boolean isSale = false;
    /**
     * Set once a button item is appended, and cleared when the first page is reloaded.
     */
    public static boolean hasButton = false;


    private StartPicContract.Presenter mPresenter;
    private KProgressHUD hud;
    /**
     * Rows collected across pages; cleared when page 1 arrives and passed whole to the adapter
     * after each page.
     */
    private List<StartPicListBean.ListBean> listBeans = new ArrayList<>();


    public StartPicFragment() {
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return buildAdapter();
    }

    public static StartPicFragment newInstance() {
        Bundle args = new Bundle();
        StartPicFragment fragment = new StartPicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initRecycler();

    }

    public void initRecycler() {
        // The presenter's constructor calls setPresenter on this view, which is what fills
        // mPresenter; an apply tap before this runs would find it null.
        new StartPicPresenter(this);
        hud = HUDUtils.create(getActivity());
        // Two columns, so picture items and the button item share one grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StartPicListBean.ListBean>() {
            @Override
            public void onItemClick(StartPicListBean.ListBean data, int position) {
                //跳转
                if (!data.isButton) {
                    // Only non-button items open the browser; it gets the item's picture fields
                    // plus its orgid and picid.
                    Intent startBrowser = new Intent(getContext(), StartPicBrowserActivity.class);
                    startBrowser.putExtra("surl", data.getPicurl());
                    startBrowser.putExtra("qurl", data.getQrcode());
                    startBrowser.putExtra("lurl", data.getRbilogo());
                    startBrowser.putExtra("wurl", data.getWlpicurl());
                    startBrowser.putExtra("orgid", data.getOrgid());
                    startBrowser.putExtra("picid", data.getPicid());
                    startActivity(startBrowser);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_pic;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapListStartpictureByUid";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {
        // Finishing the load-more animation and then disabling it stops further page requests
        // until onActivityResult turns it back on.
        srl.finishLoadmore();
        srl.setEnableLoadmore(false);
    }

    /**
     * downState codes: "01" and "02" each block the apply with a dialog, and any other value
     * applies. IS_OUTDATA also equals "01" but is compared against isOutdated, not downState.
     */
    public static final String NO_DOWN="00";
    public static final String DOWN_TEN="01";
    public static final String DOWN_HIDE="02";
    public static final String IS_OUTDATA="01";
    protected StartPicAdapter buildAdapter() {
        StartPicAdapter adapter = new StartPicAdapter(new StartPicViewHolder.CallbackSetImage() {
            @Override
            public void CLickYinyYong(String picId, String orgId, String picType, int position, String downState, String isOutdated) {
                //只要isOutDated是01，就弹窗告知
                if(TextUtils.equals(isOutdated,IS_OUTDATA)){
                    DialogUtil.showDialogCommit(getContext(), "您的开机广告业务已到期，可联系示例科技销售人员了解详情。", new DialogUtil.showCommitCallBack() {
                                @Override
                                public void commitClick() {
                                }
                            }
                    );
                }else{
                    // Reached only when isOutdated is not "01", so expiry wins over downState;
                    // e.g. isOutdated "01" with downState "00" shows the expiry dialog and never
                    // calls setStartpic.
                    if (TextUtils.equals(downState,DOWN_TEN)){
                        DialogUtil.showDialogCommit(getContext(), "您的广粉不足十人，暂时无法使用此功能", new DialogUtil.showCommitCallBack() {
                                    @Override
                                    public void commitClick() {
                                    }
                                }
                        );
                    }else if(TextUtils.equals(downState,DOWN_HIDE)){
                        DialogUtil.showDialogCommit(getContext(), "您已设置机构对外隐藏，为更好地保护您的隐私，暂不支持为已隐藏的机构应用开机广告", new DialogUtil.showCommitCallBack() {
                                    @Override
                                    public void commitClick() {
                                    }
                                }
                        );
                    }else {
                        // Only downState values other than "01" and "02", such as "00", get here;
                        // the presenter shows the HUD and reloads the list on success.
                        mPresenter.setStartpic(picId, orgId, picType);
                    }
                }

            }
        }, new StartPicViewHolder.AddOpenStartCallBack() {
            @Override
            public void AddOpenStart() {
                //点击添加开机启的接口
                Intent intent = new Intent(getActivity(), AddEditOpenListActivity.class);
                // The add screen's RESULT_OK under REFRESH_DATA triggers the reload in
                // onActivityResult.
                startActivityForResult(intent, REFRESH_DATA);
            }
        });
        return adapter;
    }


    @Override
    protected void onDataReceived(String data) {
        // Hides the indicator that onActivityResult shows before reloading.
        rlRefresh.setVisibility(View.GONE);
        StartPicListBean result = new Gson().fromJson(data, StartPicListBean.class);


        // sta "01" marks the user as a seller; any other value, including null, clears the flag.
        if (TextUtils.equals(result.sta, "01")) {
            isSale = true;
        } else {
            isSale = false;
        }

        // A missing pager gives totalPage 0.
        int totalPage = result.pager == null ? 0 : result.pager.totalPages;
        if (result.isSucceed()) {

            // Page 1 is a fresh load, so old rows and the button flag are dropped and the button
            // goes to the new end. Fewer than 10 items on it turns load-more off; e.g. 7 items
            // disables it, 10 leaves it on.
            if (pageNo == 1) {//刷新
                listBeans.clear();
                hasButton = false;
                if (result.getList().size() < 10){
                    refreshLayout.setEnableLoadmore(false);
                }
            }

            listBeans.addAll(result.getList());

            // On an empty last page, only one of this and the block below adds a button item.
            if (pageNo == totalPage && !hasButton) {
                //有无数据的时候都走以下
                StartPicListBean.ListBean listBean = new StartPicListBean.ListBean();
                // The button is added only on the last page, so it follows all picture rows; e.g.
                // with totalPages 3 it is appended when page 3 arrives.
                listBean.isSalers = isSale;
                listBean.isButton = true;
                listBeans.add(listBean);
                hasButton = true;

            }
            // On an empty page, sellers still get the button item so they can add a picture; for
            // everyone else the grid is replaced by the no-data view.
            if (result.getList().size() == 0 || result.getList().isEmpty() || result.getList() == null) {
                if (isSale) {
                    StartPicListBean.ListBean listBean = new StartPicListBean.ListBean();
                    listBean.isSalers = isSale;
                    listBean.isButton = true;
                    if (!hasButton) listBeans.add(listBean);
                    hasButton = true;
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }

            }

            // The adapter gets the whole list each time and is fully redrawn.
            adapter.setListData(listBeans);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void setPresenter(StartPicContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void notiftStartView() {

        // The presenter calls this after a successful apply so the list shows the new state.
        refreshData();
    }

    @Override
    public boolean isViewFinsih() {
        // A detached fragment has no activity, so null counts as finished; the presenter checks
        // this to skip UI work after the screen is gone.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dissMissHud() {
        hud.dismiss();
    }

    @Override
    public void toastSetCenter(String msg) {
        ToastUtil.makeText(getActivity(), msg, 2000).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Load-more may have been turned off by onNoMoreData or a short first page, so it is
        // re-enabled before reloading.
        if (requestCode == REFRESH_DATA && resultCode == Activity.RESULT_OK) {
            rlRefresh.setVisibility(View.VISIBLE);
            srl.setEnableLoadmore(true);
            refreshData();
        }
    }
}

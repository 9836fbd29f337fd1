/*
 * Shows an organization's enrollment posts as a paged list by overriding BaseListFragment's
 * adapter, URL, parameter and parsing hooks. Request parameters are read from the hosting
 * activity's intent. Each parsed page is appended to mListBean, and the whole list is handed back
 * to the adapter. The first empty page stops paging, and an empty first page also shows the
 * no-data panel. Item taps open EntryDetailActivity, and both action views launch the companion
 * app or open its download page.
 */
package com.brarerio.vgmap.activitys.org_detail.entry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.adpter.OrgEntryAdapter;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构详情-招生Fragment
 */

public class OrgEntryFragment extends BaseListFragment {
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_goto_learn)
    TextView tvGotoLearn;
    @BindView(R.id.img_myorg_nodata)
    ImageView imgMyorgNodata;
    @BindView(R.id.img_goto_download)
    ImageView imgGotoDownload;
    @BindView(R.id.rel_myorg_nodata)
    RelativeLayout relMyorgNodata;


    /**
     * Read from the "ismyorg" extra in getRequestParams and checked in onDataReceived, so it is
     * only current once parameters have been built for a request.
     */
    private boolean mIsMyOrg = false;
    /**
     * One map is reused for every request; keys are overwritten but never removed, so an "orgid"
     * put earlier stays even if a later intent lacks it.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Items accumulated across pages; cleared when page 1 arrives and passed whole to the adapter
     * after each response.
     */
    private List<OrgEntryOrConsultBean.ListBean> mListBean = new ArrayList<>();

    /**
     * Bundle keys for the extras sent to the other app in goToWe17App.
     */
    public static final String ARG_FROM_MAP = "fromMapFlg";
    public static final String ARG_PHONE = "phone";//手机号码

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createOrgEntryAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Pages are fetched only by load-more, with pull-to-refresh switched off before the base
        // initialization runs.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        super.initData3(savedInstanceState);
    }

    @Override
    protected void setRefreshListeners() {
        super.setRefreshListeners();
        // A tapped entry opens EntryDetailActivity, identified only by its nid under the
        // "arg_myentrynid" extra.
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgEntryOrConsultBean.ListBean>() {
            @Override
            public void onItemClick(OrgEntryOrConsultBean.ListBean bean, int position) {
                Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
                intent.putExtra("arg_myentrynid", bean.nid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // Also sets the empty-state text, so tvNoData must already be bound when parameters are
        // requested.
        Intent intent = getActivity().getIntent();
        String orgid = intent.getStringExtra("orgid");
        mIsMyOrg = intent.getBooleanExtra("ismyorg", false);
        tvNoData.setText(getString(R.string.text_no_entey_org_info));

        // getIntExtra yields 0 when "rbiid" is absent, which triggers the fallback. An intent
        // holding only go_map_rbiid=5 sends rbiid "5", and one holding neither sends "0".
        int rbiid = intent.getIntExtra("rbiid", 0);
        if (rbiid == 0) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                rbiid = extras.getInt("go_map_rbiid", 0);
            }
        }
        // orgid is sent only when non-empty, while rbiid, uid and activityflg "01" are always
        // sent.
        if (!TextUtils.isEmpty(orgid)) {
            map.put("orgid", orgid);
        }
        map.put("rbiid", String.valueOf(rbiid));
        map.put("uid", UserRepository.getInstance().getUid());
        map.put("activityflg", "01");
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "code/appMapListNewsByOrgid";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_detail_entry;
    }

    protected OrgEntryAdapter createOrgEntryAdapter() {
        return new OrgEntryAdapter();
    }

    @Override
    protected void onDataReceived(String json) {
        Gson gson = new Gson();
        OrgEntryOrConsultBean orgEntryOrConsultBean = gson.fromJson(json, OrgEntryOrConsultBean.class);
        // A null result or a null list leaves the list and every view untouched, including the
        // refresh panel.
        if (orgEntryOrConsultBean != null && orgEntryOrConsultBean.list != null) {
            rlRefresh.setVisibility(View.GONE);
            if (pageNo == 1) {
                mListBean.clear();
            }
            if (orgEntryOrConsultBean.list.size() > 0) {
                // The learn button shows only when the page has items, the intent marked this org
                // as the user's own, and the user has org identity.
                if (mIsMyOrg && UserRepository.getInstance().isOrgIdenty()) {
                    tvGotoLearn.setVisibility(View.VISIBLE);
                } else {
                    tvGotoLearn.setVisibility(View.GONE);
                }
                mListBean.addAll(orgEntryOrConsultBean.list);
            } else {
                // Example: page 1 with 10 items and then an empty page 2 keeps the 10 rows and
                // only disables load-more. An empty page 1 also shows the no-data panel.
                if (pageNo == 1) {
                    tvGotoLearn.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    imgNoData.setVisibility(View.GONE);
                    relMyorgNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                refreshLayout.setEnableLoadmore(false);
            }
            adapter.setListData(mListBean);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_goto_learn, R.id.img_goto_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_learn:
                goToWe17App();
                break;
            case R.id.img_goto_download:
                //去下载
                goToWe17App();
                break;
        }

    }

    /**
     * Opens the download page in a viewer when the companion package is not installed; otherwise
     * it starts the custom action with fromMapFlg=true and the phone number if the user is logged
     * in. If no activity handles the intent, a toast asks the user to update the app.
     */
    private void goToWe17App() {
        try{
            if (!CommonUtil.checkApkExist(getActivity(), "com.brarerio.android.vgbox")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://static.download.example/app/client.apk"));
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("vgbox.FromVgMapActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Bundle bundle = new Bundle();
                // The user chain is dereferenced only for a logged-in user.
                if (UserRepository.getInstance().userIsLogin()) {
                    bundle.putString(ARG_PHONE, UserRepository.getInstance().getUser().getUserBean().user.phone);
                }
                bundle.putBoolean(ARG_FROM_MAP, true);
                intent.putExtras(bundle);
                // NEW_TASK together with CLEAR_TASK clears any existing task of the target before
                // it starts, so it opens fresh.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }catch (ActivityNotFoundException e){
            ToastUtil.toastCenter(this.getContext() , "请更新一起学至最新版本");
        }

    }

    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this.getContext(), msg);
    }


}

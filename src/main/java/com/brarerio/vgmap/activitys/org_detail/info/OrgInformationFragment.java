/*
 * Lists news items for one organization as a paged, load-more-only list on top of
 * BaseListFragment. getRequestParams builds the query from the host activity's intent and the
 * logged-in user, and getRequestUrl names the endpoint. onDataReceived parses each JSON page with
 * Gson into mListBean and hands that list to the adapter. Item clicks open a news detail, an entry
 * detail or an organization page, depending on the item. The learn link and the download image
 * both open a separate learning app by intent action, or a download link when that package is not
 * installed.
 */
package com.brarerio.vgmap.activitys.org_detail.info;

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
import com.brarerio.vgmap.activitys.org_detail.adpter.OrgInformationAdapter;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgInformationFragment extends BaseListFragment {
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
    /**
     * Set from the "ismyorg" extra each time params are built. Together with the user's org
     * identity, it decides whether the learn link shows once a non-empty page arrives.
     */
    private boolean mIsMyOrg = false;
    /**
     * Sent as the request "flag" and also compared with each item's activityflg to choose the news
     * detail screen over the entry detail screen.
     */
    private static final String INFO = "00";
    /**
     * The same map is returned for every request and never cleared here, so each call overwrites
     * its keys in place.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Accumulates every loaded page. onDataReceived clears it only when pageNo is 1.
     */
    private List<OrgEntryOrConsultBean.ListBean> mListBean = new ArrayList<>();
    @BindView(R.id.img_myorg_nodata)
    ImageView imgMyorgNodata;
    @BindView(R.id.img_goto_download)
    ImageView imgGotoDownload;
    @BindView(R.id.rel_myorg_nodata)
    RelativeLayout relMyorgNodata;

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createInformationAdapter();
    }

    public static OrgInformationFragment newInstance(){
        return new OrgInformationFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {

        // Pull-to-refresh is disabled and load-more is enabled, so new pages arrive only by paging
        // down. Overscroll drag is also turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout
                .setEnableLoadmore(true);
        refreshLayout
                .setEnableOverScrollDrag(false);
        super.initData3(savedInstanceState);
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgEntryOrConsultBean.ListBean>() {
            @Override
            public void onItemClick(OrgEntryOrConsultBean.ListBean data, int position) {
                // When the item's url yields an rbiid of 0, the item opens in-app: activityflg
                // "00" goes to news detail and any other value goes to entry detail, both keyed by
                // nid. Otherwise the item's own rbiid field, not the parsed one, picks the
                // organization page.
                if (CommonUtil.getRbiidFromWebLink(data.url) == 0) {

                    if (TextUtils.equals(data.activityflg, INFO)) {
                        //资讯，跳转资讯详情
                        InformationDetailActivity
                                .start(getContext(), data.nid, false, null);
                    } else {
                        //跳转报名详情
                        Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
                        // The nid is passed under the "arg_myentrynid" extra key.
                        intent.putExtra("arg_myentrynid", data.nid);
                        startActivity(intent);
                    }

                } else {
                    //按机构跳转对应页面
                    IntentOrgModelImpl intentOrgModelImpl = new IntentOrgModelImpl();
                    intentOrgModelImpl.judgeGoToWitchActivity(getContext(), data.rbiid);

                }

            }
        });
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {
        // Marks the load-more footer as finished with no more data, so it stops requesting further
        // pages.
        refreshLayout
                .finishLoadmoreWithNoMoreData();
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // Reads the host activity's intent, so the fragment must be attached when the base class
        // asks for params.
        Intent intentLocal = getActivity().getIntent();
        String orgid = intentLocal.getStringExtra("orgid");
        mIsMyOrg = intentLocal.getBooleanExtra("ismyorg",false);
        tvNoData.setText(getString(R.string.text_no_entey_org_info));
        // Falls back from the "rbiid" int extra to "go_map_rbiid" in the extras bundle. If both
        // are absent, rbiid stays 0 and "0" is still sent.
        int rbiid = intentLocal.getIntExtra("rbiid", 0);
        if (rbiid == 0){
            Bundle bundle = intentLocal.getExtras();
            if (bundle != null){
                rbiid = bundle.getInt("go_map_rbiid", 0);
            }
        }

        // orgid is sent only when it is non-empty; an earlier value remains in the map otherwise.
        if (!TextUtils.isEmpty(orgid)){
            map
                    .put("orgid", orgid);
        }
        map
                .put("rbiid", String.valueOf(rbiid));
        // uid is added only for a logged-in user whose user chain is fully non-null.
        if (UserRepository.getInstance().userIsLogin()){
            if (UserRepository.getInstance().getUser() != null
                    && UserRepository.getInstance().getUser().getUserBean() != null && UserRepository.getInstance().getUser().getUserBean().user != null &&
                    UserRepository.getInstance().getUser().getUserBean().user != null){
                map
                        .put("uid", UserRepository.getInstance().getUser().getUserBean().user.uid);
            }
        }

        //获取资讯
        map
                .put("flag", INFO);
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

    protected OrgInformationAdapter createInformationAdapter() {
        return new OrgInformationAdapter();
    }

    @Override
    protected void onDataReceived(String json) {
        // A null bean or a missing list returns early, leaving the views and the list untouched.
        OrgEntryOrConsultBean bean = new Gson().fromJson(json, OrgEntryOrConsultBean.class);
        if (bean == null || bean.list == null) {
            return;
        }
        rlRefresh.setVisibility(View.GONE);
        // Page 1 replaces the list and later pages append to it. For example, 10 items on page 1
        // and 10 on page 2 leave 20 in mListBean.
        if (pageNo == 1) {
            mListBean.clear();
        }
        if (bean.list.size() > 0) {
            // The visibility is re-evaluated on every non-empty page.
            if (mIsMyOrg && UserRepository.getInstance().isOrgIdenty()) {
                //是我的机构并且为机构用户，显示学习入口。
                tvGotoLearn.setVisibility(View.VISIBLE);
            } else {
                tvGotoLearn.setVisibility(View.GONE);
            }

            mListBean.addAll(bean.list);
        } else {
            // An empty first page shows the organization empty view instead of the generic no-data
            // image. An empty later page changes nothing but the adapter refresh.
            if (pageNo == 1) {
                tvGotoLearn.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                imgNoData.setVisibility(View.GONE);
                relMyorgNodata.setVisibility(View.VISIBLE);
                refreshLayout
                        .setVisibility(View.VISIBLE);
            }
        }

        // The adapter receives the same list reference each time and is then fully redrawn.
        adapter.setListData(mListBean);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_goto_learn, R.id.img_goto_download})
    public void onViewClicked(View view) {
        // Both views trigger the same action.
        switch (view.getId()) {
            case R.id.tv_goto_learn:
            case R.id.img_goto_download:
                goToWe17App();
                break;
            default:
                break;
        }
    }

    /**
     * 打开学习应用，未安装时跳转下载
     */
    private void goToWe17App() {
        try {
            // If the learning app's package is missing, a VIEW intent opens the download link.
            // Otherwise the app is launched by its custom action.
            if (!CommonUtil.checkApkExist(getActivity(), "com.brarerio.android.vgbox")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://static.appstore.example/app/client.apk");
                intent.setData(content_url);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction("vgbox.FromVgMapActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Bundle bundle = new Bundle();
                // The phone number is passed only for a logged-in user. fromMapFlg is always set
                // to true.
                if (UserRepository.getInstance().userIsLogin()) {
                    bundle
                            .putString("phone", UserRepository.getInstance().getUser().getUserBean().user.phone);
                }
                bundle
                        .putBoolean("fromMapFlg", true);
                intent.putExtras(bundle);
                // Starts the target in a new task and clears any existing task it had.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastCenter(getContext(), "请更新一起学至最新版本");
        }
    }

    /**
     * Shows the message as a centered toast.
     */
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    /**
     * Lets code outside the fragment reload the list through the base class's refreshData.
     */
    public void refreshInfoData(){
        refreshData();
    }
}

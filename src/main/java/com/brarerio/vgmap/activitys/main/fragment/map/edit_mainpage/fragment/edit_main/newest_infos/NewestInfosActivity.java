/*
 * Lists the newest news and sign-up posts of one organisation, page by page. The `rbiid` and
 * `orgid` extras feed the request parameters of an uncached `BaseListLiveDataSource`. Its LiveData
 * drives `handleData`, which rebuilds the adapter list, and pull-up calls for the next page. A tap
 * opens the news detail or the sign-up detail, depending on the item's kind. When the list is
 * empty, a download image opens another app, or its download page if that app is not installed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.newest_infos;

import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.adpter.OrgInformationAdapter;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑主页：本机构的最新信息列表
 */
public class NewestInfosActivity extends BaseActivity {
    /**
     * 资讯
     */
    private static final String INFO = "00";

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.rv_infos)
    RecyclerView rvInfos;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_myorg_nodata)
    ImageView imgMyorgNodata;
    @BindView(R.id.img_goto_download)
    ImageView imgGotoDownload;
    @BindView(R.id.rel_myorg_nodata)
    RelativeLayout relMyorgNodata;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Both ids come from the launching intent, and the request parameters read them each time a
     * page is asked for.
     */
    private String mRbiid;
    private String mOrgid;
    private OrgInformationAdapter mAdapter;
    /**
     * Holds every page loaded so far. It is the list handed to the adapter, so it is cleared only
     * when a first page arrives.
     */
    private List<OrgEntryOrConsultBean.ListBean> mListBean = new ArrayList<>();
    private BaseListLiveDataSource<OrgEntryOrConsultBean> mListDataSource;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newest_infos;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The extras must be read before `initData`, whose first request reads them at once.
        mRbiid = getIntent().getStringExtra("rbiid");
        mOrgid = getIntent().getStringExtra("orgid");
        initView();
        initData();
    }

    private void initView() {
        tvNoData.setText(getString(R.string.text_no_entey_org_info));
        // Pull-down refresh is off. The first page is asked for only once, at the end of
        // `initData`, and later pages come from pull-up.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(true);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // `mListDataSource` is assigned later in `initData`. That is in time because this
                // runs only when the user pulls up.
                mListDataSource.onPullToLoadMore();
            }
        });
        mAdapter = new OrgInformationAdapter();
        rvInfos.setLayoutManager(new LinearLayoutManager(this));
        rvInfos.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgEntryOrConsultBean.ListBean>() {
            @Override
            public void onItemClick(OrgEntryOrConsultBean.ListBean data, int position) {
                // Items whose `activityflg` equals `INFO` ("00") are news items. Any other value
                // is treated as a sign-up item.
                if (TextUtils.equals(data.activityflg, INFO)) {
                    //资讯，跳转资讯详情
                    InformationDetailActivity.start(NewestInfosActivity.this, data.nid, false, null);
                } else {
                    //跳转报名详情
                    Intent intent = new Intent(NewestInfosActivity.this, EntryDetailActivity.class);
                    intent.putExtra("arg_myentrynid", data.nid);
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        mListDataSource = new BaseListLiveDataSource<OrgEntryOrConsultBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListNewsByOrgid";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                // An empty orgid is left out of the request, while `rbiid` is always sent. `uid`
                // is added only for a logged-in user, and `flag` asks for news.
                if (!TextUtils.isEmpty(mOrgid)) {
                    map.put("orgid", mOrgid);
                }
                map.put("rbiid", String.valueOf(mRbiid));
                if (UserRepository.getInstance().userIsLogin()) {
                    map.put("uid", UserRepository.getInstance().getUid());
                }
                //获取资讯
                map.put("flag", INFO);
                return map;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Results can come back after the screen has started closing, so view updates are
                // skipped then.
                if (!isFinishing()) {
                    // Tells the refresh layout there are no more pages, so pull-up stops asking
                    // for them.
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (!isFinishing()) {
                    // On error the loading view is hidden and the pull-up spinner stopped, so the
                    // page is not stuck loading, and the message is shown as a toast.
                    rlRefresh.setVisibility(View.GONE);
                    srl.finishLoadmore();
                    ToastUtil.toastCenter(NewestInfosActivity.this, errorMsg);
                }
            }
        });
        // Observing with the activity as owner keeps updates tied to its lifecycle. Every page the
        // source delivers passes through `handleData`.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgEntryOrConsultBean>() {
            @Override
            public void onChanged(@Nullable OrgEntryOrConsultBean bean) {
                handleData(bean);
            }
        });
        // Asks for the first page. That makes `isFirstPage()` true when its result reaches
        // `handleData`.
        mListDataSource.onPullToRefresh();
    }

    private void handleData(OrgEntryOrConsultBean bean) {
        // A missing bean or list changes nothing, so the loading view and spinner stay as they
        // were.
        if (bean == null || bean.list == null) {
            return;
        }
        rlRefresh.setVisibility(View.GONE);
        srl.finishLoadmore();
        // Only a first page resets the list and decides the empty state. For example, a first page
        // of 10 items followed by a second of 5 shows 15 rows. An empty first page shows the
        // organisation's no-data layout in place of the generic image.
        if (mListDataSource.isFirstPage()) {
            mListBean.clear();
            if (bean.list.size() == 0) {
                //本机构暂无最新信息
                llNoData.setVisibility(View.VISIBLE);
                imgNoData.setVisibility(View.GONE);
                relMyorgNodata.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
        // Later pages are appended to the same list. The whole adapter is then refreshed rather
        // than only the new range.
        mListBean.addAll(bean.list);
        mAdapter.setListData(mListBean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 打开学习应用，未安装时跳转下载
     */
    @OnClick(R.id.img_goto_download)
    public void onViewClicked() {
        // `ActivityNotFoundException` is caught for both branches. It covers no app handling the
        // download link, and an installed app that does not handle the custom action. Both cases
        // end in the same update toast.
        try {
            // When the app is missing, its download link is opened with ACTION_VIEW, normally in a
            // browser.
            if (!CommonUtil.checkApkExist(this, "com.brarerio.android.vgbox")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://static.appstore.example/app/client.apk"));
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                // The installed app is reached by an implicit action with the default category. It
                // gets the user's phone number only when the user is logged in, plus a flag saying
                // it came from this app.
                intent.setAction("vgbox.FromVgMapActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Bundle bundle = new Bundle();
                if (UserRepository.getInstance().userIsLogin()) {
                    bundle.putString("phone", UserRepository.getInstance().getUser().getUserBean().user.phone);
                }
                bundle.putBoolean("fromMapFlg", true);
                intent.putExtras(bundle);
                // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, with
                // whatever was in that task cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastCenter(this, "请更新一起学至最新版本");
        }
    }
}

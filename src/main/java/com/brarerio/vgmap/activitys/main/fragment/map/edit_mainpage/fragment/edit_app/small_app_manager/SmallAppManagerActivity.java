/*
 * Shows the paged list of administrators for one mini-program organisation and lets the user
 * delete an administrator, invite a colleague, or switch to another organisation. The organisation
 * comes in as JSON in the intent and is held in smallBean. A BaseListLiveDataSource fetches the
 * list pages and posts each one to LiveData, and handleView replaces or appends it. Deletes go
 * through the presenter, which calls setInviteView on success to reload from the first page. An
 * organisation change returns through onActivityResult, which updates smallBean and the request
 * parameters before reloading.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.invite_colleague.InviteColleagueActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.BranceOrgsActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.adapter.SmallAppManagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.adapter.SmallAppManagerViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.bean.SmallAppManagerBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小程序管理员页面管理
 */
public class SmallAppManagerActivity extends BaseActivity implements SmallAppManagerContract.View {
    /**
     * Request code passed to startActivityForResult in gotoChangeOrgs; onActivityResult only
     * handles results that carry it.
     */
    public static final int REQ_CHANGE_ORG = 101;  //请求跳转更换机构

    public static final String SMALLAPP_ONE_OR_MANY = "smallapp_one";
    /**
     * Intent extra key read in initView; its value must be the JSON of a
     * SmallAppListBean.ListBean.
     */
    public static final String SMALLAPP_JSONBEAN = "smallapp_jsonbean";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_change_orgs)
    LinearLayout llChangeOrgs;
    @BindView(R.id.rel_change_orgs)
    RelativeLayout relChangeOrgs;
    //机构更换需要的空间
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tvv_address)
    TextView tvvAddress;
    @BindView(R.id.rel_topInfo)
    RelativeLayout relTopInfo;
    @BindView(R.id.ll_mangAll)
    LinearLayout llMangAll;
    @BindView(R.id.tv_manager_sum)
    TextView tvManagerSum;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_invite_mate)
    TextView tvInviteMate;
    @BindView(R.id.rv_manager)
    RecyclerView rvManager;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_manager_count)
    TextView tvManagerCount;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;


    /**
     * Holds every page loaded so far; it is cleared when the first page arrives and appended to
     * for later pages, and the adapter is handed this same list.
     */
    private List<SmallAppManagerBean.ListBean> mRecordList = new ArrayList<>();
    private boolean hasOne; //判断小程序机构是不是只有一个

    private SmallAppManagerContract.Presenter mPresenter;
    private SmallAppManagerAdapter mAdapter;
    /**
     * Parsed once from the intent and changed in place by onActivityResult; click handlers read
     * its orgid at click time, so they follow an organisation change.
     */
    private SmallAppListBean.ListBean smallBean;   //传递的bean
    private BaseListLiveDataSource<SmallAppManagerBean> baseListLiveDataSource;
    /**
     * Reused across requests; getRequestParams writes all three keys again on every call, so stale
     * values do not linger.
     */
    private Map<String, String> paramMap = new HashMap<>();
    private String orgids;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_small_app_manager;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        new SmallAppManagerPresenter(this);

        initView();
        initData();
    }

    private void initView() {
        mAdapter = new SmallAppManagerAdapter();

        //获取传递的bean
        smallBean = new Gson().fromJson(getIntent().getStringExtra(SMALLAPP_JSONBEAN), SmallAppListBean.ListBean.class);
        orgids = smallBean.orgids;
        rvManager.setLayoutManager(new LinearLayoutManager(this));
        rvManager.setAdapter(mAdapter);
        mAdapter.setmRbioName(smallBean.rbioname);
        srl.setEnableRefresh(false);
        //设置rv侧滑菜单
        rvManager.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        // The header with name, address and logo, which also opens the organisation picker, is
        // shown only when there are two or more organisations; for 0 or 1 it is hidden.
        if (smallBean.orgcnt > 1) {   //机构数大于1个
            llMangAll.setVisibility(View.VISIBLE);
            tvOrgname.setText(smallBean.rbioname);
            tvvAddress.setText(smallBean.rbiaddress);
            Glide.with(this).load(smallBean.rbilogosurl).into(imgLogo);
        } else {
            llMangAll.setVisibility(View.GONE);
        }

        srl.setEnableRefresh(false);

        // Refresh is off, so only pull-up is used; each load-more asks the data source for its
        // next page via onPullToLoadMore.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                baseListLiveDataSource.onPullToLoadMore();
            }
        });

        // The delete button and a long press open the same confirmation dialog and then pass the
        // current smallBean.orgid, the row bean and its position to the presenter.
        mAdapter.setDelClickCallBack(new SmallAppManagerViewHolder.DelClickCallBack() {
            @Override
            public void delClick(SmallAppManagerBean.ListBean bean, int position) {
                new IOSStyleDialog(SmallAppManagerActivity.this, "你确定要删除该管理员么?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.deleteInvitePerson(smallBean.orgid, bean, position);
                            }
                        }).show();
            }
        });

        mAdapter.setLongClickCallBack(new SmallAppManagerViewHolder.LongClickCallBack() {
            @Override
            public void longClick(SmallAppManagerBean.ListBean bean, int position) {
                new IOSStyleDialog(SmallAppManagerActivity.this, "你确定要删除该管理员么?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.deleteInvitePerson(smallBean.orgid, bean, position);
                            }
                        }).show();
            }
        });
    }

    private void initData() {
        // Not cached (isCacheable is false and the cache key is null), so every load goes to the
        // server.
        baseListLiveDataSource = new BaseListLiveDataSource<SmallAppManagerBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListAppletOrgAdm";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("appid", smallBean.appid);
                if (smallBean.orgcnt == 1) {
                    paramMap.put("orgid", smallBean.orgids);
                } else {
                    String[] orgIds = smallBean.orgids.split(",");
                    if (orgIds.length == 1) {
                        paramMap.put("orgid", orgIds[0]);
                    } else {
                        paramMap.put("orgid", smallBean.orgid);
                    }
                }

                return paramMap;
            }
        };

        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                //上拉加载没有更多数据了
                if (!isFinishing()) {
                    srl.finishLoadmore();
                    // Load-more stays off until the list is reloaded from the first page.
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String message) {  //清除上拉刷新

                if (!isFinishing()) {
                    srl.finishLoadmore();
                    ToastUtil.toastCenter(SmallAppManagerActivity.this, message);
                }
                //请求失败之类的
            }
        });

        // Observed with this activity as lifecycle owner, so pages are delivered only while it is
        // active.
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<SmallAppManagerBean>() {
            @Override
            public void onChanged(@Nullable SmallAppManagerBean smallAppManagerBean) {
                handleView(smallAppManagerBean);
            }
        });

        // Starts the first-page load; this is the only initial request because the refresh gesture
        // is disabled.
        baseListLiveDataSource.onPullToRefresh();
    }

    /**
     * Null results are ignored. On the first page it resets the list and either shows the empty
     * state and stops, or shows the list and appends; later pages only append.
     */
    private void handleView(SmallAppManagerBean bean) {
        if (bean != null) {
            srl.finishLoadmore();  //上拉刷新

            // Hides the loading row that onActivityResult makes visible before a reload.
            rlRefresh.setVisibility(View.GONE);


            if (baseListLiveDataSource.isFirstPage()) {
                // Clearing before appending makes a reload after a delete or organisation change
                // replace the rows instead of duplicating them.
                mRecordList.clear();
                mAdapter.notifyDataSetChanged();
                if (bean.list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    srl.setVisibility(View.GONE);
                    tvManagerSum.setVisibility(View.GONE);
                    return;
                } else {
                    llNoData.setVisibility(View.GONE);
                    srl.setVisibility(View.VISIBLE);
                    tvManagerSum.setVisibility(View.VISIBLE);
                }
            }
            // Uses the server's total row count, not the number loaded so far: with 12 rows in
            // total and 10 loaded it shows "共12名管理员".
            tvManagerSum.setText("共" + bean.pager.totalRows + "名管理员");  //管理员总数

            mRecordList.addAll(bean.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }
    @OnClick({R.id.img_back,R.id.tv_invite_mate,R.id.ll_change_orgs,R.id.rel_topInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_change_orgs:  //更换机构
                gotoChangeOrgs();
                break;
            case R.id.rel_topInfo:
                gotoChangeOrgs();
                break;
            case R.id.tv_invite_mate:
                Intent intent = new Intent(this, InviteColleagueActivity.class);
                // Sends the currently selected organisation, which may have been changed through
                // the picker.
                intent.putExtra("orgId", smallBean.orgid);
                startActivity(intent);
                break;
        }
    }


    //跳转更换机构页面
    private void gotoChangeOrgs() {
        Intent intent = new Intent(this, BranceOrgsActivity.class);
        // The current bean goes out as JSON, and the chosen organisation comes back as JSON under
        // the same "org_brancechange" key.
        intent.putExtra("org_brancechange", new Gson().toJson(smallBean));
        intent.putExtra("need_retun_flg", true);
        intent.putExtra("org_fromtye", 3);
        startActivityForResult(intent, REQ_CHANGE_ORG);
    }

    //回调处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores cancelled results and results that have no data intent.
        if (requestCode == REQ_CHANGE_ORG && resultCode == Activity.RESULT_OK && intent != null) {
            //更新所有信息
            BranceListBean.ListBean bean = new Gson().fromJson(intent.getStringExtra("org_brancechange"), BranceListBean.ListBean.class);
            // Only organisation-specific fields are copied; appid and orgcnt stay as they came in.
            smallBean.viscnt = bean.viscnt;
            smallBean.admcnt = bean.admcnt;
            smallBean.orgid = bean.orgid;
            smallBean.rbiaddress = bean.rbiaddress;
            smallBean.rbilogosurl = bean.rbilogosurl;
            smallBean.rbioname = bean.rbioname;

            mAdapter.setmRbioName(smallBean.rbioname);
            Glide.with(this).load(bean.rbilogosurl).into(imgLogo);
            tvOrgname.setText(bean.rbioname);
            tvvAddress.setText(bean.rbiaddress);
            // After this orgids holds one id, so getRequestParams sends it in both branches. For
            // example, orgcnt 3 and orgids "x" gives split length 1 and orgid "x".
            smallBean.orgids = bean.orgid;

            paramMap.put("orgid", bean.orgid);
            // onListNoMoreData may have turned load-more off for the previous organisation, so it
            // is turned back on before the reload.
            srl.setEnableLoadmore(true);
            rlRefresh.setVisibility(View.VISIBLE);
            baseListLiveDataSource.onPullToRefresh();
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before using the view from network callbacks.
        return isFinishing();
    }

    @Override
    public void setInviteView() {
        srl.setEnableLoadmore(true);
        baseListLiveDataSource.onPullToRefresh();
    }

    @Override
    public void setPresenter(SmallAppManagerContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}

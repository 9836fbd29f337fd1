/*
 * Lists visit records for one small app, read from the JSON bean passed in the intent, with
 * optional filtering by organisation. On creation it builds the presenter, which registers itself.
 * It then requests the branch list, which fills mShowList (the choices for the organisation
 * dialog, with an all-organisations entry at index 0), and asks for page 1 of records. Records
 * arrive in handleData, which tracks pageNo and totalPage from the pager, resets the list on page
 * 1 and appends on later pages; scrolling to the bottom or a load-more gesture calls appendData
 * for the next page. Picking an organisation in the dialog or in BranceOrgsActivity sets
 * mThisOrgid (null meaning all), resets pageNo to 1 and reloads.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.BranceOrgsActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter.SmallAppVisitorRecordAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter.SmallAppVisitorViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean.SmallAppVisListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.mapper.BranceListToSmallVisBeanMapper;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.smallvis_spread.SmallAppVisSpreadActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps.VisitorGpsActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallAppVisitorRecordActivity extends BaseActivity implements SmallAppVisitorRecordContract.View {
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Created in initView; showHud and dismissHud only toggle it.
     */
    private KProgressHUD mHud;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_manager_count)
    TextView tvManagerCount;
    @BindView(R.id.tvv_address)
    TextView tvvAddress;
    @BindView(R.id.ll_change_orgs)
    LinearLayout llChangeOrgs;
    @BindView(R.id.rel_change_orgs)
    RelativeLayout relChangeOrgs;
    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.tv_visitorCount)
    TextView tvVisitorCount;
    @BindView(R.id.view_top)
    View mViewTop;
    @BindView(R.id.ll_allOrg)
    LinearLayout mLlAllOrg;
    @BindView(R.id.tv_noworgname)
    TextView mTvNoworgname;
    @BindView(R.id.tv_num_cnt)
    TextView mTvNumCnt;
    @BindView(R.id.view_grey_top)
    View mViewGreyTop;
    @BindView(R.id.rel_topInfo)
    RelativeLayout relTopInfo;
    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.btn_visitior_distribute)
    ImageView btnVisitiorDistribute;
    @BindView(R.id.ll_mangAll)
    LinearLayout llMangAll;
    private SmallAppVisitorRecordAdapter mAdapter;
    private SmallAppVisitorRecordContract.Presenter mPresenter;
    /**
     * 跳转去分布的当前位置
     */
    public static final String BRANCE_POSITION = "brance_position";
    /**
     * 跳转去分布数据源
     */
    public static final String BRANCE_LISTBEAN = "brance_listbean";
    /**
     * Read in initView into hasOne, defaulting to true when the extra is absent.
     */
    public static final String SMALLAPP_ONE_OR_MANY = "smallapp_one";
    /**
     * 传递过来的当前小程序的bean
     */
    public static final String SMALLAPP_JSONBEAN = "smallapp_jsonbean";
    /**
     * 转换机构请求码
     */
    public static final int REQ_CHANG_ORGS = 100;
    /**
     * Accumulates every page received. It is cleared only when a page-1 response arrives, and the
     * adapter is handed this same list instance each time.
     */
    private List<SmallAppRecordBean.ListBean> mRecordList = new ArrayList<>();
    private Map<String, String> paramMap = new HashMap<>(1);
    /**
     * 当前处于那个机构
     */
    private int currentPosition = 0;
    private SmallAppListBean.ListBean smallBean;
    private boolean hasOne;
    /**
     * Filled only by setBranceBean: index 0 is the all entry built from the app totals, followed
     * by one mapped entry per branch. Each call appends without clearing.
     */
    private List<SmallAppVisListBean.ListBean> mShowList = new ArrayList<>();
    /**
     * Stays -1 until the first pager arrives, so appendData's pageNo == totalPage check is false
     * until then and it asks for the next page.
     */
    private int totalPage = -1;
    private int pageNo = 1;
    /**
     * 当前机构id
     */
    private String mThisOrgid = null;//默认代表全部

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_small_app_visitor_record;
    }

    /**
     * The presenter must be built first: its constructor sets mPresenter through setPresenter, and
     * initView and initData call mPresenter straight away.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        new SmallAPpVisitorRecordPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mHud = KProgressHUD.create(this);
        mAdapter = new SmallAppVisitorRecordAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        // Pull-to-refresh is disabled; the layout is used only for its load-more gesture.
        srl.setEnableRefresh(false);
        // Both this listener and the layout's load-more listener call appendData, which relies on
        // the presenter's refreshing flag to avoid requesting the same page twice.
        recyclerview.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                appendData();
            }
        },15);
        hasOne = getIntent().getBooleanExtra(SMALLAPP_ONE_OR_MANY,true);
        // The intent must carry SMALLAPP_JSONBEAN; appid, orgcnt, orgids and the totals below all
        // come from this bean.
        smallBean = new Gson().fromJson(getIntent().getStringExtra(SMALLAPP_JSONBEAN), SmallAppListBean.ListBean.class);
        // The orgid is null here, so the branch list is requested for the app as a whole.
        mPresenter.getBranceList(null, smallBean.appid);
        // An app with at most one organisation filters by its orgids from the start; otherwise
        // mThisOrgid stays null (all organisations).
        if(smallBean.orgcnt<=1){
            mThisOrgid= smallBean.orgids;
        }
        // Shown as "viscnt人/visnum次"; for example, viscnt 3 and visnum 7 give "3人/7次".
        mTvNumCnt.setText(smallBean.viscnt + "人/" + smallBean.visnum + "次");
        tvVisitorCount.setText(smallBean.viscnt + "人/" + smallBean.visnum + "次");
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                appendData();
            }
        });

        initListener();
    }

    /**
     * Skips the call while a request is in flight. On the last page it only stops the load-more
     * spinner; otherwise it advances pageNo before the response. Example: with pageNo 2 and
     * totalPage 3 it requests page 3, and when that page arrives handleData turns load-more off.
     */
    private void appendData() {
        if (mPresenter.isRefreshingFlg()){
            return;
        }
        if (pageNo == totalPage && srl != null) {
            srl.finishLoadmore();
        } else {
            ++pageNo;
            mPresenter.getVisitorList(mThisOrgid, smallBean.appid, pageNo);
        }
    }

    private void initListener() {
        // A tap marks the row read ("01") locally and redraws, even when no location follows.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppRecordBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppRecordBean.ListBean listBean, int position) {
                //点击item跳转到访客的位置
                Intent intent = new Intent(SmallAppVisitorRecordActivity.this,VisitorGpsActivity.class);
                listBean.readflg="01";
                mAdapter.notifyDataSetChanged();
                // An empty sharegps or exactly "0,0" shows a toast instead of opening the map
                // screen.
                if(TextUtils.isEmpty(listBean.sharegps)||TextUtils.equals("0,0",listBean.sharegps)){
                    ToastUtil.toastCenter(SmallAppVisitorRecordActivity.this,"未获取到访客位置");
                }else{
                    // The first comma part goes out as "lo" and the second as "la"; for example,
                    // "a,b" sends lo=a and la=b. With a single part, the screen still opens, with
                    // only a title.
                    String[] ss = listBean.sharegps.split(",");
                    if(ss.length>1){
                        intent.putExtra("la",ss[1]);
                        intent.putExtra("lo",ss[0]);
                    }
                    intent.putExtra("title",listBean.sharegexplain);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setClickCallBack(new SmallAppVisitorViewHolder.ClickCallBack() {
            @Override
            public void phoneClick(SmallAppRecordBean.ListBean listBean, int position) {
                // A row without a phone number ignores the tap.
                if (!TextUtils.isEmpty(listBean.phone)) {
                    CommonUtil.callPhone(SmallAppVisitorRecordActivity.this, listBean.phone);
                }
            }
        });
    }


    private void initData() {
        // Uses mThisOrgid as initView left it: null, or the single organisation's orgids.
        mPresenter.getVisitorList(mThisOrgid, smallBean.appid, 1);
    }

    @Override
    public void setPresenter(SmallAppVisitorRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void showRefresh() {
        rlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefresh() {
        rlRefresh.setVisibility(View.GONE);
    }

    /**
     * The presenter checks this before touching the view, so late network answers after finish()
     * are dropped.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * With exactly one branch, the organisation selector and its dividers are hidden and the plain
     * count is shown; with any other count, the selector is shown. Either way, mShowList is then
     * built as the all entry followed by each branch, so two branches give three entries and
     * dialog position 1 is the first branch. A null result leaves mShowList empty, which keeps the
     * selector dialog from opening.
     */
    @Override
    public void setBranceBean(BranceListBean data) {
        if (data != null) {
            if (data.list.size() == 1) {
                tvVisitorCount.setVisibility(View.VISIBLE);
                mLlAllOrg.setVisibility(View.GONE);
                mViewTop.setVisibility(View.GONE);
                mViewGreyTop.setVisibility(View.GONE);
                mAdapter.setOne(false);
            } else {
                tvVisitorCount.setVisibility(View.GONE);
                mLlAllOrg.setVisibility(View.VISIBLE);
                mViewTop.setVisibility(View.VISIBLE);
                mViewGreyTop.setVisibility(View.VISIBLE);
                mAdapter.setOne(false);
            }
            mShowList.add(new SmallAppVisListBean.ListBean("全部机构","",smallBean.visnum,smallBean.viscnt,true,""));
            for (int i = 0; i < data.list.size(); i++) {
                mShowList.add(new BranceListToSmallVisBeanMapper().transform(data.list.get(i)));
            }
        }
    }

    @Override
    public void handleData(SmallAppRecordBean data) {
        rlRefresh.setVisibility(View.GONE);
        btnVisitiorDistribute.setVisibility(View.VISIBLE);
        // The server's pager overrides the locally advanced pageNo; a response without a pager
        // keeps the current values.
        if (data.pager != null) {
            pageNo = data.pager.currentPage;
            totalPage = data.pager.totalPages;
        }
        // A page-1 response, whether cached or fresh, replaces the list. This keeps the cached
        // page 1 and the network page 1 shown by loadCache from being listed twice, and it
        // switches between the list and the empty view.
        if (pageNo == 1) {
            mRecordList.clear();
            if (data.list.size() == 0) {
                srl.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                btnVisitiorDistribute.setVisibility(View.GONE);
            } else {
                srl.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                btnVisitiorDistribute.setVisibility(View.VISIBLE);
            }
        }
        // Later pages are appended to the same list and the whole adapter is redrawn.
        mRecordList.addAll(data.list);
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
        srl.finishLoadmore();
        // Reaching the last page turns load-more off on the layout; the scroll listener is still
        // guarded by appendData's own last-page check.
        if (pageNo == totalPage) {
            if (srl != null) {
                srl.setEnableLoadmore(false);
            }
        }
        // Each delivered page also asks RedHintRepository to refresh its count.
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public void setNoDataView() {

    }

    /**
     * Called by the presenter from a worker thread, so handleData is posted to the UI thread, with
     * the finishing state checked again there.
     */
    @Override
    public void showCacheInfo(final SmallAppRecordBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isViewFinished()) {
                    return;
                }
                handleData(bean);
            }
        });
    }

    @Override
    public void saveListAcache(BranceListBean data) {

    }

    @OnClick({R.id.img_back, R.id.ll_change_orgs, R.id.rel_topInfo, R.id.ll_allOrg,R.id.btn_visitior_distribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_change_orgs:
                gotoChangeOrgs();
                break;
            case R.id.rel_topInfo:
                gotoChangeOrgs();
                break;
            case R.id.ll_allOrg:
                if (mShowList == null || mShowList.size() == 0) {
                    return;
                }
                showRecordDialog(currentPosition);
                break;
            case R.id.btn_visitior_distribute:
                gotoCheckAllRecordSpread();
                break;
        }
    }

    private void gotoCheckAllRecordSpread() {
        Intent intent = new Intent(this,SmallAppVisSpreadActivity.class);
        // The current filter is written into smallBean before it is serialised, so the spread
        // screen gets the same organisation (null for all), the full choice list and the selected
        // index.
        smallBean.orgid=mThisOrgid;
        intent.putExtra(SMALLAPP_JSONBEAN, new Gson().toJson(smallBean));
        intent.putExtra(BRANCE_LISTBEAN, (Serializable) mShowList);
        intent.putExtra(BRANCE_POSITION, currentPosition);
        startActivity(intent);
    }

    /**
     * 去更换机构
     */
    private void gotoChangeOrgs() {
        // The bean goes out under "org_brancechange", and onActivityResult reads the chosen branch
        // back under the same key.
        Intent intent = new Intent(this, BranceOrgsActivity.class);
        intent.putExtra("need_retun_flg", true);
        intent.putExtra("org_brancechange", new Gson().toJson(smallBean));
        intent.putExtra("org_fromtye", 2);
        startActivityForResult(intent, REQ_CHANG_ORGS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The organisation picked there filters the records as the same pick in the dialog does.
        if (requestCode == REQ_CHANG_ORGS && resultCode == RESULT_OK && data != null) {
            BranceListBean.ListBean bean = new Gson().fromJson(data.getStringExtra("org_brancechange"), BranceListBean.ListBean.class);
            // Starts at 1 to skip the all entry; if several entries match, the last one wins, and
            // with no match currentPosition keeps its old value while the filter still changes.
            for (int i = 1; i < mShowList.size(); i++) {
                if (TextUtils.equals(mShowList.get(i).orgid, bean.orgid)) {
                    currentPosition = i;
                }
            }
            mTvNoworgname.setText(bean.rbioname);
            mTvNumCnt.setText(bean.viscnt + "人/" + bean.visnum + "次");
            mThisOrgid = bean.orgid;
            rlRefresh.setVisibility(View.VISIBLE);
            // The filter has changed, so the list starts again from page 1, and the page-1
            // response clears the old records.
            pageNo = 1;
            mPresenter.getVisitorList(mThisOrgid, smallBean.appid, pageNo);
        }
    }

    /**
     * 切换机构查看访客记录
     *
     * @param position
     */
    public void showRecordDialog(int position) {
        // Position 0 clears the filter and restores the app-wide totals; any other position
        // filters by that entry's orgid and shows its counts. Both paths show the loading bar and
        // reload from page 1.
        DialogUtil.showChangeVisRecord(this, mShowList, position, 0x60, new DialogUtil.itemCLickCallback() {
            @Override
            public void itemClick(SmallAppVisListBean.ListBean bean, int position) {
                mTvNoworgname.setText(bean.orgname);
                currentPosition = position;
                if (position == 0) {
                    mTvNoworgname.setText("全部机构");
                    mTvNumCnt.setText(smallBean.viscnt + "人/" + smallBean.visnum + "次");
                    mThisOrgid = null;
                    //点击所有机构
                    rlRefresh.setVisibility(View.VISIBLE);
                    pageNo = 1;
                    mPresenter.getVisitorList(mThisOrgid, smallBean.appid, pageNo);
                } else {
                    mTvNoworgname.setText(bean.orgname);
                    mTvNumCnt.setText(bean.viscnt + "人/" + bean.visnum + "次");
                    mThisOrgid = bean.orgid;
                    rlRefresh.setVisibility(View.VISIBLE);
                    pageNo = 1;
                    mPresenter.getVisitorList(mThisOrgid, smallBean.appid, pageNo);
                }
            }
        });

    }



}

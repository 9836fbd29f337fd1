/*
 * Hosts a two-tab ViewPager with a waiting-course list and a product-purchase list for one
 * mini-program, plus a header filter that narrows both lists to one store. The mini-program
 * arrives as JSON in the launching intent, and its counts fill the tab labels and the new-item
 * badges. The presenter then loads the store list, whose totals drive the filter's number. Picking
 * a store in AllStoresDialog records dialogIndex and thisOrgid and tells the loaded fragments to
 * reload for that org; the purchase page loads only on its first visit. Back returns the badge
 * counts to the caller as JSON.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship;

import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.bean.ClassRedBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.AllStoresDialog;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.adapter.CompanyServiceShipViewPager;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service.CompanyAppServiceFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship.CompanyAppShipFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

public class CompanyServiceShipActivity extends BaseActivity implements CompanyServiceShipContract.View {

    @BindView(R.id.img_all_stores)
    ImageView imgAllStores;//小程序全部机构下拉折叠箭头
    @BindView(R.id.pb)
    ProgressBar pb;//全部机构加载loading
    @BindView(R.id.rl_all_stores)
    RelativeLayout rlAllStores;//小程序全部机构下拉折叠按钮
    @BindView(R.id.tv_all_store_label)
    TextView tvAllStoreLabel;//小程序全部机构
    @BindView(R.id.tv_all_store_num)
    TextView tvAllStoreNum;//小程序全部机构对应的数量(带产品的就是产品数量，带课程的就是课程数量)

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;//网络错误提示页面
    @BindView(R.id.rl_tab_wait)
    RelativeLayout rlTabWait;//待处理课程tab
    @BindView(R.id.tv_service_wait)
    TextView tvServiceWait;//待处理课程tab显示文字
    @BindView(R.id.tv_service_wait_number)
    TextView tvServiceWaitNumber;//待处理课程tab显示数量
    @BindView(R.id.view_service_wait)
    View viewServiceWait;//待处理课程tab下滑出现的横线
    @BindView(R.id.rl_service_wait)
    RelativeLayout rlServiceWait;
    @BindView(R.id.tv_service_wait_new)
    TextView tvServiceWaitNew;//待处理课程tab上的新增数量
    @BindView(R.id.rl_tab_buy)
    RelativeLayout rlTabBuy;//购买产品tab
    @BindView(R.id.rl_buy_product)
    RelativeLayout rlBuyProduct;
    @BindView(R.id.tv_buy_product)
    TextView tvBuyProduct;//购买产品tab显示文字
    @BindView(R.id.tv_buy_product_number)
    TextView tvBuyProductNumber;//购买产品tab显示数量
    @BindView(R.id.tv_buy_product_new)
    TextView tvBuyProductNew;
    @BindView(R.id.view_buy_product)
    View viewBuyProduct;//购买产品tab下滑出现的横线
    @BindView(R.id.tv_course_wait_new)
    TextView tvCourseWaitNew;
    @BindView(R.id.tv_ship_buy_new)
    TextView tvShipBuyNew;//购买产品tab上的新增数量
    @BindView(R.id.view_span)
    View viewSpan;
    @BindView(R.id.vp_service_and_store)
    ViewPager vpServiceAndStore;//viewpager

    private CompanyServiceShipContract.Presenter mPresenter;
    private SmallAppAllStoresBean mAllStoresBean;//全部机构列表
    private int dialogIndex = 0;//全部机构弹窗中选中的位置，0为全部机构
    private int mStoresType = 5;//5：待安排课程tab，4：购买产品tab
    private int mTabPositon = 0;//tabPositon主要用来保存tab选中的item，保证ListItem对全部机构的监听准确性

    //统计各个状态的数量
    private int sumCubnum = 0;
    private int sumReCourNum = 0;//待安排课程的数量
    private int sumCombNun = 0;//购买产品的数量

    /**
     * Parsed from the intent in initView. Every count and the app id come from it, so it must be
     * set before initData or getAppId run.
     */
    public SmallAppListBean.ListBean mSmallAppListBean;

    /**
     * Result extra key: onBackPressed stores the JSON of mClassRedBean under it, and RES_RED is
     * the result code sent with it.
     */
    public static final String COURSE_SHIP_RED = "course_ship_red";
    public static final int RES_RED = 120;
    public static final String ARG_INDEX = "index";
    private int index;
    private CompanyServiceShipViewPager mViewPagerAdapter;

    /**
     * True until the purchase tab is first shown. While true, changeTabStatusColor loads that page
     * once, and store changes skip reloading it.
     */
    private boolean fitstIntoShipBuy = true;

    /**
     * Unread counts per list, seeded from the intent in initData and sent back to the caller on
     * back press; opening the purchase tab zeroes shipBuyRed.
     */
    private ClassRedBean mClassRedBean = new ClassRedBean();

    /**
     * Org filter currently applied to the fragments; empty means all stores. It is kept so the
     * lazily loaded purchase page uses the filter picked before its first visit.
     */
    private String thisOrgid = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_service_ship;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Order matters: initData calls mPresenter, which only setPresenter assigns, so the
        // presenter is created before initView and initData run.
        new CompanyServiceShipPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        //初始化viewPager
        String smallAppJson = getIntent().getStringExtra("smallapp_jsonbean");
        // The adapter and every later count read this bean, so the intent must carry it under
        // smallapp_jsonbean.
        mSmallAppListBean = new Gson().fromJson(smallAppJson,SmallAppListBean.ListBean.class);
        index = getIntent().getIntExtra(ARG_INDEX,0);
        mViewPagerAdapter = new CompanyServiceShipViewPager(getSupportFragmentManager(),mSmallAppListBean,"");
        vpServiceAndStore.setAdapter(mViewPagerAdapter);//初始化并设置适配器
        // Keeps pages within two of the current one alive, so the fragments that
        // initSwitchFragment fetches by index stay attached.
        vpServiceAndStore.setOffscreenPageLimit(2);//设置预加载数量
        vpServiceAndStore.setCurrentItem(mTabPositon);//设置页面的初始位置
        vpServiceAndStore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // changeTabStatusColor must run first, because it sets mStoresType, which
                // changeStoresNumToPageSelect reads to choose between courses and products.
                changeTabStatusColor(position);//当viewpager手动切换的时候，改变tab底部的横线位置
                mTabPositon = position;
                changeStoresNumToPageSelect();//filter选中之后，改变tab上应该显示的数量(只要有变动，随着数量变动而变动就行了)
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        tvServiceWaitNew.setVisibility(View.GONE);
        // The badge shows the new purchase count with a plus sign, e.g. rebcomcnt 3 gives "+3";
        // zero or less hides it.
        if(mSmallAppListBean.rebcomcnt > 0){
            tvShipBuyNew.setVisibility(View.VISIBLE);
            tvShipBuyNew.setText("+"+mSmallAppListBean.rebcomcnt);
        }else{
            tvShipBuyNew.setVisibility(View.GONE);
        }
        // These three counts are what onBackPressed reports back, so later changes to them must go
        // through mClassRedBean.
        mClassRedBean.payCourseRed = mSmallAppListBean.rebcurcnt;
        mClassRedBean.courseWaitRed = mSmallAppListBean.rebrecurcnt;
        mClassRedBean.shipBuyRed = mSmallAppListBean.rebcomcnt;
        tvServiceWaitNumber.setText(""+mSmallAppListBean.recurcnt);
        tvBuyProductNumber.setText(""+mSmallAppListBean.comcnt);

        //加载全部机构列表
        mPresenter.getSmallAppAllStoresList();
    }

    //根据不同的viewpager改变对应的数值
    public void changeStoresNumToPageSelect() {
        // Shows the selected store's count for the current tab. dialogIndex 0 is the all-stores
        // entry and uses the summed total. Otherwise the store sits at list index dialogIndex-1,
        // e.g. dialogIndex 2 reads list.get(1). Other store types leave the number as it is.
        switch (mStoresType){
            case 4://产品
                if(dialogIndex == 0){
                    tvAllStoreNum.setText(""+sumCombNun);
                }else{
                    tvAllStoreNum.setText(""+mAllStoresBean.list.get(dialogIndex-1).combnun);
                }
                break;
            case 5://课程
                if(dialogIndex == 0){
                    tvAllStoreNum.setText(""+sumReCourNum);
                }else{
                    tvAllStoreNum.setText(""+mAllStoresBean.list.get(dialogIndex-1).recournum);
                }
                break;
        }
    }

    //当点击tab或者出现滑动的时候改变tab的位置
    private void changeTabStatusColor(int position) {
        // Resets both tabs to the unselected colour and hides both underlines, then highlights
        // only the chosen tab.
        tvServiceWait.setTextColor(getResources().getColor(R.color.color_100));
        tvServiceWaitNumber.setTextColor(getResources().getColor(R.color.color_100));
        tvBuyProduct.setTextColor(getResources().getColor(R.color.color_100));
        tvBuyProductNumber.setTextColor(getResources().getColor(R.color.color_100));
        viewServiceWait.setVisibility(View.INVISIBLE);
        viewBuyProduct.setVisibility(View.INVISIBLE);
        //切换到指定的segment
        switch (position){
            case 0:
                tvServiceWait.setTextColor(getResources().getColor(R.color.color_001));
                tvServiceWaitNumber.setTextColor(getResources().getColor(R.color.color_001));
                viewServiceWait.setVisibility(View.VISIBLE);
                mStoresType = 5;//切换到课程的类型
                break;
            case 1:
                tvBuyProduct.setTextColor(getResources().getColor(R.color.color_001));
                tvBuyProductNumber.setTextColor(getResources().getColor(R.color.color_001));
                viewBuyProduct.setVisibility(View.VISIBLE);
                mStoresType = 4;//切换到产品类型
                tvShipBuyNew.setVisibility(View.GONE);//切换到购买产品tab时隐藏新增数量
                // Lazy first load of the purchase page with whatever org filter is current; after
                // that, the dialog listener reloads it directly on store changes. Clearing
                // shipBuyRed tells the caller these new purchases were seen.
                if(fitstIntoShipBuy){
                    fitstIntoShipBuy = false;
                    initSwitchFragment(1,thisOrgid);
                    mClassRedBean.shipBuyRed = 0;
                }
                break;
        }
    }

    @OnClick({R.id.rl_all_stores, R.id.rl_tab_buy, R.id.rl_tab_wait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_stores:
                //小程序总店筛选
                if(mDialog == null || !mDialog.isShowing()){
                    showDialogAllStores();
                }else{
                    dismissDialogAllStores();
                }
                break;
            case R.id.rl_tab_wait:
                // Updates the tabs at once. If the page actually changes, onPageSelected repeats
                // this call, which is harmless because the first-visit flag is already cleared.
                changeTabStatusColor(0);
                vpServiceAndStore.setCurrentItem(0);
                break;
            case R.id.rl_tab_buy:
                changeTabStatusColor(1);
                vpServiceAndStore.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void setPresenter(CompanyServiceShipContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getAppId() {
        return TextUtils.isEmpty(mSmallAppListBean.appid) ? "" : mSmallAppListBean.appid;
    }

    @Override
    public String getOrgId() {
        // Empty for the all-stores entry or for a store without an org id; otherwise the org id at
        // list index dialogIndex-1.
        return dialogIndex == 0 ? "" : (TextUtils.isEmpty(mAllStoresBean.list.get(dialogIndex-1).orgid) ? "" : mAllStoresBean.list.get(dialogIndex-1).orgid);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    private AllStoresDialog mDialog;
    @Override
    public void initDialog() {
        int[] intArray = new int[2]; // 位置数组
        viewSpan.getLocationInWindow(intArray);
        // Places the dialog just below viewSpan: its y in the window, minus the system bar height,
        // plus half a dp. For example, y 300 px, a 60 px bar and 0.5 dp at 2x density give 241.
        int offsetY = intArray[1]-ViewUtils.getSystemBarHeight(this)+DensityUtil.dp2px(0.5f);
        AllStoresDialog.CancelListener cancelListener = new AllStoresDialog.CancelListener(){
            @Override
            public void onCancel() {
                dismissDialogAllStores();
            }
        };
        AllStoresDialog.OnItemClickListener onItemClickListener = new AllStoresDialog.OnItemClickListener(){
            @Override
            public void onClick(SmallAppAllStoresBean.ListBean item, int position) {
                // Position 0 is the all-stores entry, matching the dialogIndex-1 offset used
                // elsewhere.
                dialogIndex = position;
                tvAllStoreLabel.setText(item.rbioname);
                switch (mStoresType){
                    case 3:
                        tvAllStoreNum.setText(""+item.cubnum);
                        break;
                    case 4://产品
                        tvAllStoreNum.setText(""+item.combnun);
                        break;
                    case 5://课程
                        tvAllStoreNum.setText(""+item.recournum);
                        break;
                }
                dismissDialogAllStores();

                //选中机构后重新加载各页面数据
                if(dialogIndex == 0){
                    thisOrgid = "";
                }else{
                    thisOrgid = mAllStoresBean.list.get(dialogIndex-1).orgid;
                }
                initSwitchFragment(0, thisOrgid);
                if(!fitstIntoShipBuy){
                    initSwitchFragment(1, thisOrgid);
                }
                vpServiceAndStore.setCurrentItem(mTabPositon);
            }
        };
        // Rebuilt on every show so it receives the current store type and selected index. It needs
        // mAllStoresBean, so the store list must have loaded first.
        mDialog = new AllStoresDialog(this,mAllStoresBean,offsetY,mStoresType,dialogIndex,cancelListener,onItemClickListener);
    }

    /**
     * Fragments are taken from the FragmentManager by position. This assumes the waiting-course
     * fragment is at 0 and the purchase fragment at 1; any other fragment placed there would break
     * the casts.
     */
    private void initSwitchFragment(int fragPosition,String orgId) {
        switch (fragPosition){
            case 0:
                CompanyAppServiceFragment mWaitCourseFragment = (CompanyAppServiceFragment)getSupportFragmentManager().getFragments().get(0);
                mWaitCourseFragment.loadWaitCourseData(orgId);
                break;
            case 1:
                CompanyAppShipFragment mServiceDealFragment = (CompanyAppShipFragment)getSupportFragmentManager().getFragments().get(fragPosition);
                mServiceDealFragment.loadBuyProduce(orgId);
                break;
        }
    }

    private void showDialogAllStores() {
        initDialog();
        mDialog.show();
        imgAllStores.setImageResource(R.mipmap.arrow_up);
    }

    private void dismissDialogAllStores() {
        mDialog.dismiss();
        imgAllStores.setImageResource(R.mipmap.arrow_down);
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void getAllStoresListFinish(SmallAppAllStoresBean allStoresListBean) {
        // Keeps the list for the dialog and for index lookups, then totals it. The label starts on
        // the course total because mStoresType begins at 5, the course tab.
        mAllStoresBean = allStoresListBean;
        setSumToTabCount(mAllStoresBean);
        tvAllStoreNum.setText(""+sumReCourNum);
        // With one store or none, filtering adds nothing, so the filter header is hidden.
        if (mAllStoresBean.list.size() <= 1) {
            rlAllStores.setVisibility(View.GONE);
        } else {
            rlAllStores.setVisibility(View.VISIBLE);
        }
        rlRefresh.setVisibility(View.GONE);
    }

    private void setSumToTabCount(SmallAppAllStoresBean mAllStoresBean) {
        // Totals are reset first so a reload does not add to old sums. For example, stores with
        // recournum 2 and 3 give sumReCourNum 5.
        sumCubnum = 0;
        sumReCourNum = 0;
        sumCombNun = 0;

        for(SmallAppAllStoresBean.ListBean storesBean : mAllStoresBean.list){
            sumCubnum += storesBean.cubnum;
            sumReCourNum += storesBean.recournum;
            sumCombNun += storesBean.combnun;
        }

    }

    @Override
    public void onBackPressed() {
        // Skips super and finishes the activity after setting the result, so the counts reach the
        // caller on each back press.
        Intent intent = new Intent();
        intent.putExtra(COURSE_SHIP_RED,new Gson().toJson(mClassRedBean));
        setResult(RES_RED,intent);
        finish();
    }
}

/*
 * Shows one small app's course and store data in three ViewPager tabs (paid courses, pending
 * payments, product purchases), with a store picker above them that filters the tabs and a count
 * that follows both the tab and the chosen store. The app entry arrives as a JSON Intent extra and
 * is parsed in initView. initData then asks the presenter for the store list, and
 * getAllStoresListFinish fills the totals the count label shows. Tab state lives in
 * currentPosition, mStoresType and mTabPositon, and the store choice lives in dialogIndex. Red-dot
 * counts collect in mClassRedBean and go back to the caller as JSON on back press.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.bean.ClassRedBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.BuyProductFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.PayCourseFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.WaitCourseFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.AllStoresDialog;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

public class ClassAndStoreActivity extends BaseActivity implements ClassAndStoreContact.View {
    /**
     * Extra key under which onBackPressed returns mClassRedBean serialized with Gson.
     */
    public static final String COURSE_SHIP_RED = "course_ship_red";

    //返回给父界面标记有没有小红点的状态
    public static final int RES_RED = 120;
    /**
     * Intent extra holding this app's position in the caller's list; it defaults to 0, and
     * onRestart uses it to pick the same entry from a refreshed list.
     */
    public static final String ARG_INDEX = "index";

    @BindView(R.id.rl_refresh)
    LinearLayout refreshLayout;   //刷新

    @BindView(R.id.tv_all_store_label)
    TextView tvAllStoreLabel;
    @BindView(R.id.tv_all_store_num)
    TextView tvAllStoreNum;
    @BindView(R.id.img_all_stores)
    ImageView imgAllStores;
    @BindView(R.id.rl_all_stores)
    RelativeLayout rlAllStores;
    @BindView(R.id.view_span)
    View viewSpan;

    @BindView(R.id.tv_class_pay)
    TextView tvClassPay;
    @BindView(R.id.tv_class_pay_number)
    TextView tvClassPayNumber;
    @BindView(R.id.view_class_pay)
    View viewClassPay;
    @BindView(R.id.tv_class_wait)
    TextView tvClassWait;
    @BindView(R.id.tv_class_wait_number)
    TextView tvClassWaitNumber;
    @BindView(R.id.view_class_wait)
    View viewClassWait;
    @BindView(R.id.tv_buy_product)
    TextView tvBuyProduct;
    @BindView(R.id.tv_buy_product_number)
    TextView tvBuyProductNumber;
    @BindView(R.id.view_buy_product)
    View viewBuyProduct;
    @BindView(R.id.tv_class_pay_new)
    TextView tvClassPayNew;
    @BindView(R.id.tv_class_wait_new)
    TextView tvClassWaitNew;
    @BindView(R.id.tv_buy_product_new)
    TextView tvBuyProductNew;
    @BindView(R.id.tv_course_pay_new)
    TextView mTvCoursePayNew;  //报名已缴费的小红点
    @BindView(R.id.tv_course_wait_new)
    TextView mTvCourseWaitNew;  //接受缴费信息的小红点
    @BindView(R.id.tv_ship_buy_new)
    TextView mTvShipBuyNew;  //购买物品的小红点

    @BindView(R.id.vp_class_and_store)
    ViewPager viewPager;

    /**
     * Parsed from the "smallapp_jsonbean" extra in initView and replaced by onRestart; initData,
     * getAppId and the badge logic all dereference it.
     */
    public SmallAppListBean.ListBean mSmallAppListBean;  //作为上级传参给小程序的课程和门店
    /**
     * Stays null until getAllStoresListFinish runs; every lookup into it is guarded by dialogIndex
     * > 0, which only a dialog click can produce.
     */
    private SmallAppAllStoresBean mAllStoresBean;        //作为小程序下所有门店列表

    private AllStoresDialog mDialog;                     //所有门店的dialog

    private ClassAndStoreContact.Presenter mPresenter;

    private ClassAndStoreViewPagerAdapter mViewPagerAdapter;

    private int index;  //标记上个页面传来的当前位置

    /**
     * 0 means all stores, and any other value N refers to mAllStoresBean.list entry N-1, so the
     * dialog's row 0 is the "all" row; for example, dialogIndex 2 reads list.get(1).
     */
    private int dialogIndex = 0;          //被点击dialog中的item的位置
    /**
     * Codes 3, 5 and 4 belong to tabs 0, 1 and 2 and choose which per-store field the count label
     * shows; it starts at 3 to match the first tab.
     */
    private int mStoresType = 3;      //用于切换所有门店tab中的数量显示
    /**
     * Last page reported by onPageSelected; the dialog's click handler sends the pager back to it.
     */
    private int mTabPositon = 0;

    /**
     * These three totals are recomputed by setSumToTabCount and shown when dialogIndex is 0.
     */
    private int sumCubnum = 0;            //已缴费总数
    private int sumReCourNum = 0;         //待缴费总数
    private int sumCombNun = 0;           //购买的总数

    private int lastPosition = 0;
    private int currentPosition = 0;      //记录当前位置
    /**
     * While these flags are true, a store change does not reload that tab; the first visit instead
     * hands it thisOrgid through initSwitchFragment.
     */
    private boolean firstIntoClassWait = true;   //true时表示首次进入接受缴费数据
    private boolean fitstIntoShipBuy = true;   //true时表示首次进入物品购买数据
    /**
     * Per-tab red counts, cleared as tabs are viewed and returned to the caller.
     */
    private ClassRedBean mClassRedBean = new ClassRedBean();
    /**
     * Org id of the selected store, or "" for all stores; it is passed to the fragments when they
     * load.
     */
    private String thisOrgid = "";
    private String lastOrgid = "";
    private String nowPageNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_and_store;
    }

    @Override
    public void setPresenter(ClassAndStoreContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // mPresenter is assigned only through setPresenter, and initData calls it right after, so
        // the presenter built here must have passed itself to setPresenter by the time the
        // constructor returns.
        new ClassAndStorePresenter(this);

        // initView must come first because it parses mSmallAppListBean, which initData reads.
        initView();
        initData();
    }

    private void initView() {
        String jsonBean = getIntent().getStringExtra("smallapp_jsonbean");
        Gson gson = new Gson();
        mSmallAppListBean = gson.fromJson(jsonBean, SmallAppListBean.ListBean.class);
        index = getIntent().getIntExtra(ARG_INDEX, 0);

        mViewPagerAdapter = new ClassAndStoreViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.update(mSmallAppListBean, "");
        viewPager.setAdapter(mViewPagerAdapter);
        // With three pages, a limit of 2 keeps every page attached whichever one is current.
        viewPager.setOffscreenPageLimit(2);
        // mTabPositon is still 0 here, so the pager always opens on the paid tab; index does not
        // choose a tab.
        viewPager.setCurrentItem(mTabPositon);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem changes. changeTabStatusColor must run
                // before changeStoresNumToPageSelect, because it sets the mStoresType that the
                // count update reads.
                changeTabStatusColor(position);
                mTabPositon = position;
                changeStoresNumToPageSelect();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData() {
        // onRestart also runs this method with fresh data, so each badge is set to VISIBLE or GONE
        // explicitly instead of keeping earlier state; the paid-tab badge is always hidden.
        mTvCoursePayNew.setVisibility(View.GONE);
        // A count of 3 shows "+3"; zero or a negative count hides the badge.
        if (mSmallAppListBean.rebrecurcnt > 0) {
            mTvCourseWaitNew.setVisibility(View.VISIBLE);
            mTvCourseWaitNew.setText("+" + mSmallAppListBean.rebrecurcnt);
        } else {
            mTvCourseWaitNew.setVisibility(View.GONE);
        }
        if (mSmallAppListBean.rebcomcnt > 0) {
            mTvShipBuyNew.setVisibility(View.VISIBLE);
            mTvShipBuyNew.setText("+" + mSmallAppListBean.rebcomcnt);
        } else {
            mTvShipBuyNew.setVisibility(View.GONE);
        }

        // The paid tab's red count is 0 while that tab is current, including the first load;
        // otherwise it keeps rebcurcnt so the caller still sees unviewed items.
        mClassRedBean.payCourseRed = currentPosition == 0 ? 0 : mSmallAppListBean.rebcurcnt;
        mClassRedBean.courseWaitRed = mSmallAppListBean.rebrecurcnt;
        mClassRedBean.shipBuyRed = mSmallAppListBean.rebcomcnt;

        tvClassPayNumber.setText("" + mSmallAppListBean.curcnt);
        tvClassWaitNumber.setText("" + mSmallAppListBean.recurcnt);
        tvBuyProductNumber.setText("" + mSmallAppListBean.comcnt);
        // The result comes back through getAllStoresListFinish, which sets the totals and the
        // store count label.
        mPresenter.getSmallAppAllStoresList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the app list on return to this screen so counts and badges reflect changes
        // made elsewhere; errors are ignored and the old data stays.
        new SmallAppOperateModelImpl().getSmallAppList(new BaseCallback<SmallAppListBean>() {
            @Override
            public void onSucceed(SmallAppListBean bean) {
                if (isViewFinished() || bean.list == null) {
                    return;
                }

                // A single-entry list is used whatever index holds. With several entries, only an
                // in-range index is used. An empty list, or an index past the end, leaves the
                // current data untouched.
                if (bean.list.size() == 1) {
                    mSmallAppListBean = bean.list.get(0);
                    initData();
                } else if (bean.list.size() > 1 && index < bean.list.size()) {
                    mSmallAppListBean = bean.list.get(index);
                    initData();
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * 改变 tab 的状态和颜色
     */
    private void changeTabStatusColor(int currentPosition) {
        // Every tab is first reset to the inactive colour with its underline hidden, then the
        // selected one is highlighted, so the method works from any earlier state.
        this.currentPosition = currentPosition;
        tvClassPay.setTextColor(getResources().getColor(R.color.color_100));
        tvClassPayNumber.setTextColor(getResources().getColor(R.color.color_100));
        tvClassWait.setTextColor(getResources().getColor(R.color.color_100));
        tvClassWaitNumber.setTextColor(getResources().getColor(R.color.color_100));
        tvBuyProduct.setTextColor(getResources().getColor(R.color.color_100));
        tvBuyProductNumber.setTextColor(getResources().getColor(R.color.color_100));

        viewClassPay.setVisibility(View.INVISIBLE);
        viewClassWait.setVisibility(View.INVISIBLE);
        viewBuyProduct.setVisibility(View.INVISIBLE);
        switch (currentPosition) {
            case 0:
                tvClassPay.setTextColor(getResources().getColor(R.color.color_001));
                tvClassPayNumber.setTextColor(getResources().getColor(R.color.color_001));
                viewClassPay.setVisibility(View.VISIBLE);
                mStoresType = 3;  //已缴费
                mTvCoursePayNew.setVisibility(View.GONE);
                // Unlike tabs 1 and 2, the paid count is cleared on every visit, not just the
                // first.
                mClassRedBean.payCourseRed = 0;
                break;
            case 1:
                tvClassWait.setTextColor(getResources().getColor(R.color.color_001));
                tvClassWaitNumber.setTextColor(getResources().getColor(R.color.color_001));
                viewClassWait.setVisibility(View.VISIBLE);
                mStoresType = 5; //待缴费
                mTvCourseWaitNew.setVisibility(View.GONE);

                // The first visit initializes the fragment with the current store filter and
                // clears its red count; later visits only hide the badge.
                if (firstIntoClassWait) {
                    firstIntoClassWait = false;
                    mViewPagerAdapter.initSwitchFragment(1, thisOrgid);
                    mClassRedBean.courseWaitRed = 0;
                }
                break;
            case 2:
                tvBuyProduct.setTextColor(getResources().getColor(R.color.color_001));
                tvBuyProductNumber.setTextColor(getResources().getColor(R.color.color_001));
                viewBuyProduct.setVisibility(View.VISIBLE);
                mStoresType = 4; //物品购买
                mTvShipBuyNew.setVisibility(View.GONE);

                if (fitstIntoShipBuy) {
                    fitstIntoShipBuy = false;
                    mViewPagerAdapter.initSwitchFragment(2, thisOrgid);
                    mClassRedBean.shipBuyRed = 0;
                }
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.rl_tab_pay, R.id.rl_tab_wait, R.id.rl_tab_buy, R.id.rl_all_stores})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_stores:
                // The store row toggles the dialog open or closed.
                if (mDialog != null && mDialog.isShowing()) {
                    dismissDialogAllStores();
                } else {
                    showDialogAllStores();
                }
                break;
            case R.id.rl_tab_pay://已经缴费
                // Calling this directly also covers clicks on the tab that is already current,
                // where setCurrentItem fires no onPageSelected; otherwise the styling runs twice.
                changeTabStatusColor(0);
                viewPager.setCurrentItem(0);

                break;
            case R.id.rl_tab_wait://待缴费
                changeTabStatusColor(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_tab_buy://物品购买
                changeTabStatusColor(2);
                viewPager.setCurrentItem(2);

                break;
            default:
                break;
        }
    }

    /**
     * 弹出选择 dialog
     */
    private void showDialogAllStores() {
        // A new dialog is built on each open so it picks up the current tab type, selection and
        // store list.
        initDialog();
        mDialog.show();
        imgAllStores.setImageResource(R.mipmap.arrow_up);
    }

    /**
     * 消失 dialog
     */
    private void dismissDialogAllStores() {
        // Reached only after showDialogAllStores has set mDialog, either from the toggle or from
        // the dialog's cancel listener.
        mDialog.dismiss();
        imgAllStores.setImageResource(R.mipmap.arrow_down);
    }


    /**
     * 设置所有门店各类型加到一起的总数
     */
    private void setSumToTabCount(SmallAppAllStoresBean bean) {
        // Resetting first keeps a repeated store-list response from adding to older totals; two
        // stores with cubnum 2 and 5 give sumCubnum 7.
        sumCubnum = 0;
        sumReCourNum = 0;
        sumCombNun = 0;
        for (SmallAppAllStoresBean.ListBean bean1 : bean.list) {
            sumCubnum += bean1.cubnum;
            sumReCourNum += bean1.recournum;
            sumCombNun += bean1.combnun;
        }
    }

    /**
     * 切换 tab 后，按当前选中的门店更新数量显示
     */
    public void changeStoresNumToPageSelect() {
        // Before the store list loads, dialogIndex is still 0, so only the totals are read and the
        // null mAllStoresBean is never touched. For example, type 5 with dialogIndex 2 shows
        // list.get(1).recournum.
        switch (mStoresType) {
            case 3:
                if (dialogIndex == 0) {
                    tvAllStoreNum.setText(sumCubnum + "");
                } else {
                    tvAllStoreNum.setText(mAllStoresBean.list.get(dialogIndex - 1).cubnum + "");
                }
                break;
            case 5:
                if (dialogIndex == 0) {
                    tvAllStoreNum.setText(sumReCourNum + "");
                } else {
                    tvAllStoreNum.setText(mAllStoresBean.list.get(dialogIndex - 1).recournum + "");
                }
                break;
            case 4:
                if (dialogIndex == 0) {
                    tvAllStoreNum.setText(sumCombNun + "");
                } else {
                    tvAllStoreNum.setText(mAllStoresBean.list.get(dialogIndex - 1).combnun + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getAppId() {
        // Returns "" rather than null when appid is missing.
        return TextUtils.isEmpty(mSmallAppListBean.appid) ? "" : mSmallAppListBean.appid;
    }

    @Override
    public String getOrgId() {
        // "" stands for all stores; otherwise it returns the chosen store's orgid, or "" when that
        // is null or empty.
        return dialogIndex == 0 ? "" : TextUtils.isEmpty(mAllStoresBean.list.get(dialogIndex - 1).orgid) ? "" : mAllStoresBean.list.get(dialogIndex - 1).orgid;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void initDialog() {
        int[] location = new int[2];
        viewSpan.getLocationInWindow(location);
        SmallAppAllStoresBean allStoresBean = mAllStoresBean;
        // The dialog's top is viewSpan's y in the window, minus ViewUtils.getSystemBarHeight, plus
        // 0.5dp in pixels.
        int top = location[1] - ViewUtils.getSystemBarHeight(this) + DensityUtil.dp2px(0.5f);
        // These are captured when the dialog is built; rebuilding on every open keeps them
        // current.
        int type = mStoresType;
        int currentIndex = dialogIndex;
        AllStoresDialog.CancelListener cancelListener = new AllStoresDialog.CancelListener() {
            @Override
            public void onCancel() {
                dismissDialogAllStores();
            }
        };
        AllStoresDialog.OnItemClickListener itemClickListener = new AllStoresDialog.OnItemClickListener() {
            @Override
            public void onClick(SmallAppAllStoresBean.ListBean storesData, int position) {

                // The position uses dialogIndex's numbering, with 0 as the all-stores row, which
                // the list lookups below depend on.
                dialogIndex = position;//被点击的position
                tvAllStoreLabel.setText(storesData.rbioname);
                // Same mapping as changeStoresNumToPageSelect, but it reads the clicked row
                // directly.
                switch (mStoresType) {
                    //已缴费
                    case 3:
                        tvAllStoreNum.setText(storesData.cubnum + "");
                        break;
                    //待缴费
                    case 5:
                        tvAllStoreNum.setText(storesData.recournum + "");
                        break;
                    //物品购买
                    case 4:
                        tvAllStoreNum.setText(storesData.combnun + "");
                        break;
                    default:
                        break;
                }
                dismissDialogAllStores();
                if (dialogIndex == 0) {
                    thisOrgid = "";
                } else {
                    thisOrgid = mAllStoresBean.list.get(dialogIndex - 1).orgid;
                }

                ((PayCourseFragment) mViewPagerAdapter.getItem(0)).loadPayCourseData(thisOrgid);

                // The paid tab is always reloaded, while tabs 1 and 2 reload only if already
                // visited; an unvisited tab picks up thisOrgid on its first visit.
                if (!firstIntoClassWait) {
                    ((WaitCourseFragment) mViewPagerAdapter.getItem(1)).loadWaitCourseData(thisOrgid);
                }

                if (!fitstIntoShipBuy) {
                    ((BuyProductFragment) mViewPagerAdapter.getItem(2)).loadBuyProduce(thisOrgid);
                }

                // Sends the pager back to the page last reported by onPageSelected.
                viewPager.setCurrentItem(mTabPositon);
            }
        };

        mDialog = new AllStoresDialog(
                this,
                allStoresBean,
                top,
                type,
                currentIndex,
                cancelListener,
                itemClickListener
        );

    }

    /**
     * 切换机构后，重新请求当前页对应的数据
     */
    private void updateOrgid() {
        // Reloads only the current page with thisOrgid; any page other than 0 or 1 is treated as
        // the purchases tab.
        if (viewPager.getCurrentItem() == 0) {
            ((PayCourseFragment) mViewPagerAdapter.getItem(0)).loadPayCourseData(thisOrgid);
        } else if (viewPager.getCurrentItem() == 1) {
            ((WaitCourseFragment) mViewPagerAdapter.getItem(1)).loadWaitCourseData(thisOrgid);
        } else {
            ((BuyProductFragment) mViewPagerAdapter.getItem(2)).loadBuyProduce(thisOrgid);
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void getAllStoresListFinish(SmallAppAllStoresBean allStoresBean) {
        // The list becomes the source for the totals and for every per-store lookup.
        mAllStoresBean = allStoresBean;
        setSumToTabCount(allStoresBean);

        //设置起始默认值。
        changeStoresNumToPageSelect();

        // With one store or none, the picker row is hidden, so dialogIndex stays 0 and the totals
        // are shown.
        if (mAllStoresBean.list.size() <= 1) {
            rlAllStores.setVisibility(View.GONE);
        } else {
            rlAllStores.setVisibility(View.VISIBLE);
        }

        refreshLayout.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Sends the red counts back as JSON with result code RES_RED, then calls finish() directly
        // rather than super.onBackPressed().
        Intent intent = new Intent();
        intent.putExtra(COURSE_SHIP_RED, new Gson().toJson(mClassRedBean));
        setResult(RES_RED, intent);
        finish();
    }
}

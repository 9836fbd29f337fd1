/*
 * Shows visitor counts for the user's organizations on two pager pages switched by the tabs of a
 * two-tab bar, with a dialog in the top bar that narrows them to one organization. initViews3
 * wires the views, starts observing the organization-list and red-hint LiveData and requests both,
 * then subscribes to the RxBus. When the list arrives, the observer fills the tab counts and the
 * title, keeps the list in marketListBeans and posts an OrgListBeanEvent. Picking an entry in the
 * dialog sets orgid and posts a VisitorOrgidEvent. The RxBus subscription is registered under this
 * activity and dropped in onDestroy.
 */
package com.brarerio.vgmap.activitys.visitor_records;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.visitor_records.adapter.VistorViewPagerAdapter;
import com.brarerio.vgmap.activitys.visitor_records.event.OrgIncreasrVisitEvent;
import com.brarerio.vgmap.activitys.visitor_records.event.OrgListBeanEvent;
import com.brarerio.vgmap.activitys.visitor_records.event.VisitorOrgidEvent;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class VisitorsRecordActivity extends BaseActivity {
    @BindView(R.id.topOrgBar)
    SelectedOrgTopBar topOrgBar;
    @BindView(R.id.twoSelect)
    TwoSelectedBar twoSelect;
    @BindView(R.id.visitor_viewpager)
    ViewPager visitorViewpager;
    private VistorViewPagerAdapter mViewPagerAdapter;

    /**
     * Entry 0 is treated as the all-organizations entry: its counts are the totals, and size minus
     * one is the number of real organizations.
     */
    private List<NewConcrenMarketListBeans.ListBean> mOrgList = new ArrayList<>();

    private OrgListFilterCountDialog mDialog;
    /**
     * Index into mOrgList of the current filter choice, handed to the dialog each time it opens; 0
     * means all organizations.
     */
    private int mSelectorPosition = 0;
    /**
     * Stays null until the first list delivery, so until then visit increments are skipped.
     */
    private NewConcrenMarketListBeans marketListBeans;
    /**
     * 筛选view 点击后选中的机构id
     */
    private String orgid = "";

    /**
     * 保证每次打开该页面时能有一次机会获取到红点
     */
    private boolean cansetRed = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VisitorsRecordActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitors_record;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        initView();
        initData();
        initLiveData();
        initRxBus();
    }

    private void initRxBus() {
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object ev) {
                if (ev instanceof OrgIncreasrVisitEvent) {
                    int index = ((OrgIncreasrVisitEvent) ev).index;
                    if (marketListBeans != null) {
                        // Bumps the cached visit count of the entry at the event's index, so JSON
                        // read later through getMarketJsonStr includes the visit.
                        marketListBeans.list.get(index).rviscnt++;
                    }
                }
            }
        }, new Action1<Throwable>() {
            // Errors on the event stream are dropped.
            @Override
            public void call(Throwable throwable) {
            }
        });
        // Ties the subscription to this activity so that unSubscribe in onDestroy can remove it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void initView() {
        //设置顶部机构名不可点击
        topOrgBar.getTvTitle().setEnabled(false);

        // Tapping a tab only moves the pager, left to page 0 and right to page 1; onPageSelected
        // then updates the bar.
        twoSelect.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visitorViewpager.setCurrentItem(0);
            }
        });
        twoSelect.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visitorViewpager.setCurrentItem(1);
            }
        });
        topOrgBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        mViewPagerAdapter = new VistorViewPagerAdapter(getSupportFragmentManager());
        visitorViewpager.setAdapter(mViewPagerAdapter);
        visitorViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                twoSelect.setSelectedTitleView(position);

                // Any page change, to either tab, hides the right tab's red number.
                twoSelect.getTvRightRedNum().setVisibility(View.GONE);



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData() {
        // Observing before calling requestOrgList ensures the response is delivered here.
        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {
            @Override
            public void onChanged(@NonNull NewConcrenMarketListBeans newConcrenMarketListBeans) {
                mOrgList = newConcrenMarketListBeans.list;
                // Element 0 supplies both tab counts: orgviscnt for the left tab and newviscnt for
                // the right.
                twoSelect.getTvLeftCount().setText(String.valueOf(mOrgList.get(0).orgviscnt));
                twoSelect.getTvRightCount().setText(String.valueOf(mOrgList.get(0).newviscnt));

                /**
                 * 顶部机构名显示逻辑
                 */
                if (mOrgList.size() == 2) {//可筛选项目只有一个，顶部显示该可筛选项目的name
                    // A size of 2 means one real organization besides entry 0, so the title shows
                    // that organization's name, loses its drawables and stops taking clicks, which
                    // keeps the dialog from opening.
                    topOrgBar.getTvTitle().setCompoundDrawables(null, null, null, null);
                    topOrgBar.getTvTitle().setClickable(false);
                    topOrgBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                } else {//可筛选项目不止一个
                    // For example, a list of 4 entries shows 全部3家机构.
                    topOrgBar.getTvTitle().setText("全部" + (mOrgList.size() - 1) + "家机构");
                }
                // The title was disabled in initView so the dialog cannot open before the list
                // exists.
                topOrgBar.getTvTitle().setEnabled(true);

                marketListBeans = newConcrenMarketListBeans;
                RxBus.getInstance().post(new OrgListBeanEvent(marketListBeans));
            }
        });
        OrgListFilterCountRepository.getInstance().requestOrgList();
    }

    /**
     * 筛选机构 dialog
     */
    private void showDialog() {
        // A new dialog is built each time it opens, and mSelectorPosition marks the current choice
        // in it.
        mDialog = new OrgListFilterCountDialog(this, 1, mSelectorPosition, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean bean, int pos) {
                mDialog.dismiss();
                topOrgBar.getTvTitle().setActivated(false);
                //重置头部的访客数
                twoSelect.getTvLeftCount().setText(String.valueOf(mOrgList.get(pos).orgviscnt));
                twoSelect.getTvRightCount().setText(String.valueOf(mOrgList.get(pos).newviscnt));

                // The chosen index is kept so the next dialog opens with it marked.
                mSelectorPosition = pos;
                if (pos == 0) {//全部机构
                    // An empty orgid stands for all organizations; it is also what getOrgid
                    // returns before any choice is made.
                    orgid = "";
                    topOrgBar.getTvTitle().setText("全部".concat(String.valueOf(mOrgList.size() - 1).concat("家机构")));
                } else {//选定的具体机构
                    orgid = bean.orgid;
                    topOrgBar.getTvTitle().setText(bean.rbioname);
                }
                // Only the current page's tab has its red number hidden.
                int position = visitorViewpager.getCurrentItem();
                if (position == 0) {

                    twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
                } else {
                    twoSelect.getTvRightRedNum().setVisibility(View.GONE);

                }
                // Subscribers get the new orgid through this event; an empty value means all
                // organizations.
                RxBus.getInstance().post(new VisitorOrgidEvent(orgid));
            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                topOrgBar.getTvTitle().setActivated(false);
            }
        });
        mDialog.show();
        // The title stays activated while the dialog is open, and either a pick or a cancel resets
        // it.
        topOrgBar.getTvTitle().setActivated(true);
    }

    public void initLiveData() {
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                // cansetRed lets only the first delivery on this activity reach showRedDot, so
                // later updates are ignored, including those from requests made on other screens.
                if (cansetRed) {
                    showRedDot(redHintBean.map);
                }
            }

        });
        RedHintRepository.getInstance().requestRedHintNum();
    }


    /**
     * 控制两个tab的红点的逻辑单独放在点开后
     */
    private void showRedDot(RedHintBean.MapBean mapBean) {
        // The flag is cleared before the views are touched, so further LiveData deliveries skip
        // this method.
        cansetRed=false;
        twoSelect.getTvLeftRedNum().setVisibility(View.GONE);

        // The left tab's number is always hidden here. For example, an admnviscnt of 5 shows +5 on
        // the right tab, and a value of 0 or less hides it.
        if (mapBean.getAdmnviscnt() > 0) {
            twoSelect.getTvRightRedNum().setVisibility(View.VISIBLE);
            twoSelect.getTvRightRedNum().setText("+".concat(String.valueOf(mapBean.getAdmnviscnt())));
        } else {
            twoSelect.getTvRightRedNum().setVisibility(View.GONE);
        }
    }

    /**
     * @return 筛选选中的机构id
     */
    public String getOrgid() {
        return orgid;
    }

    /**
     * @return 机构列表实体类的json字符串
     */
    public String getMarketJsonStr() {
        // Before any list arrives, marketListBeans is null and Gson writes it as the text null.
        return new Gson().toJson(marketListBeans);
    }

    /**
     * 注销RxBus订阅
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every subscription added under this activity, including the one from initRxBus.
        RxBus.getInstance().unSubscribe(this);
    }
}

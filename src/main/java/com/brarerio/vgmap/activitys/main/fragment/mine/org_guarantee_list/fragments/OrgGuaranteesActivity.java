/*
 * Hosts the two guarantee pages in a ViewPager under a two-tab bar showing per-tab counts, with an
 * organisation title that opens a filter dialog. initViews3 wires the views, observes and then
 * requests the organisation list, and subscribes to the RxBus; onDestroy drops that subscription.
 * Entry 0 of mOrgList supplies the counts shown before any choice; picking an organisation updates
 * counts and title and asks both fragments to reload with its orgid. A ReduceCountEvent lowers the
 * visible tab count, entry 0 and the matching organisation, and posts GuaranteeShowNodataEvent
 * when the visible count hits zero.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragments;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.adapter.GuaranteeViewPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event.GuaranteeShowNodataEvent;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event.ReduceCountEvent;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class OrgGuaranteesActivity extends BaseActivity{

    private OrgListFilterCountDialog mDialog;
    @BindView(R.id.topOrgBar)
    SelectedOrgTopBar topOrgBar;
    @BindView(R.id.twoSelect)
    TwoSelectedBar twoSelect;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Position in mOrgList of the chosen organisation, passed to the dialog as the current index;
     * starts at 0 until a choice is made.
     */
    private int mOrgIndex;
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;
    private GuaranteeViewPagerAdapter mViewPagerAdapter;

    /**
     * Starts this screen with a plain intent; no extras are needed because the organisation list
     * is fetched here.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,OrgGuaranteesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_guarantees;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        // Starts empty so the filter dialog can be opened before the repository delivers a list.
        mOrgList=new ArrayList<>();

        mViewPagerAdapter=new GuaranteeViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mViewPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page also hides that side's red badge: page 0 hides the left one,
                // any other page the right one.
                twoSelect.setSelectedTitleView(i);
                if (i==0){
                    twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
                }else twoSelect.getTvRightRedNum().setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        topOrgBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });

        twoSelect.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(0);
            }
        });

        twoSelect.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(1);
            }
        });
    }

    private void showFilterDialog() {
        // A new dialog is built on each open, so it always gets the current list and index.
        mDialog = new OrgListFilterCountDialog(this, 4, mOrgIndex, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean item, int pos) {
                mDialog.dismiss();
                topOrgBar.getTvTitle().setActivated(false);
                // Tab counts come from the chosen entry: creditnum on the left, tocreditnum on the
                // right.
                twoSelect.getTvLeftCount().setText(String.valueOf(mOrgList.get(pos).creditnum));
                twoSelect.getTvRightCount().setText(String.valueOf(mOrgList.get(pos).tocreditnum));
                mOrgIndex=pos;
                topOrgBar.getTvTitle().setText(item.rbioname);
                refreshFragmentData(item.orgid);
            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                topOrgBar.getTvTitle().setActivated(false);
            }
        });
        mDialog.show();
        // The title stays activated while the dialog is open; both the item click and the cancel
        // path reset it.
        topOrgBar.getTvTitle().setActivated(true);
    }

    private void refreshFragmentData(String orgid){
        // Depends on the fragment manager listing the two pager fragments at indices 0 and 1; the
        // instanceof checks skip any other fragment type found there.
        List<Fragment> list=getSupportFragmentManager().getFragments();
        if (list.get(0) instanceof GuaranteeFragment){
            ((GuaranteeFragment) list.get(0)).refreshData(orgid);
        }
        if (list.get(1) instanceof GuaranteeFragment){
            ((GuaranteeFragment) list.get(1)).refreshData(orgid);
        }
    }

    private void initData(){
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {
            @Override
            public void onChanged(@NonNull NewConcrenMarketListBeans newConcrenMarketListBeans) {
                mOrgList = newConcrenMarketListBeans.list;
                // Before any choice, the tab counts come from entry 0.
                twoSelect.getTvLeftCount().setText(String.valueOf(mOrgList.get(0).creditnum));
                twoSelect.getTvRightCount().setText(String.valueOf(mOrgList.get(0).tocreditnum));
                // With exactly two entries there is one organisation besides entry 0, so the title
                // shows its name and loses its drawables and click handling; otherwise it shows
                // the count, for example 5 entries give 4.
                if (mOrgList.size() == 2) {
                    topOrgBar.getTvTitle().setCompoundDrawables(null, null, null, null);
                    topOrgBar.getTvTitle().setClickable(false);
                    topOrgBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                } else {
                    topOrgBar.getTvTitle().setText("全部" + (mOrgList.size() - 1) + "家机构");
                }
                topOrgBar.getTvTitle().setEnabled(true);
                // Hides the loading row once the first list arrives.
                rlRefresh.setVisibility(View.GONE);
            }
        });

        // Requested after the observer is attached, so the result is delivered to it.
        OrgListFilterCountRepository.getInstance().requestOrgList();
    }

    private void initRxBus() {
        // Subscribes to every event type and filters with instanceof; only ReduceCountEvent is
        // handled.
        Subscription rxSubscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof ReduceCountEvent){
                            // Sort type 1 adjusts the right tab and tocreditnum; any other type
                            // adjusts the left tab and creditnum.
                            int type=((ReduceCountEvent) object).getSortType();
                            String commid=((ReduceCountEvent) object).getOrgid();
                            if (type==1){
                                //右侧计数减一
                                int count=Integer.valueOf(twoSelect.getTvRightCount().getText().toString());
                                if (count>0){
                                    count--;
                                    twoSelect.getTvRightCount().setText(count+"");
                                    if (count==0){
                                        RxBus.getInstance().post(new GuaranteeShowNodataEvent(type));
                                    }
                                }

                                // The badge is hidden whether or not the count changed.
                                twoSelect.getTvRightRedNum().setVisibility(View.GONE);

                                // Entry 0 is lowered on every event, independent of the label
                                // check above.
                                int totalCount=mOrgList.get(0).tocreditnum;
                                totalCount--;
                                mOrgList.get(0).tocreditnum=totalCount;

                                // index stays 0 when no entry's orgid matches the event's id.
                                int index=0;
                                for (int i=0;i<mOrgList.size();i++){
                                    if (TextUtils.equals(mOrgList.get(i).orgid,commid)){
                                        index=i;
                                        break;
                                    }
                                }
                                int cNum=mOrgList.get(index).tocreditnum;
                                cNum--;
                                mOrgList.get(index).tocreditnum=cNum;
                            }else {
                                //左侧计数减一
                                int count=Integer.valueOf(twoSelect.getTvLeftCount().getText().toString());
                                if (count>0){
                                    count--;
                                    twoSelect.getTvLeftCount().setText(count+"");
                                    if (count==0){
                                        RxBus.getInstance().post(new GuaranteeShowNodataEvent(type));
                                    }
                                }

                                twoSelect.getTvLeftRedNum().setVisibility(View.GONE);

                                // Mirror of the type-1 branch, applied to entry 0's creditnum.
                                int totalCount=mOrgList.get(0).creditnum;
                                totalCount--;
                                mOrgList.get(0).creditnum=totalCount;

                                // As above, index stays 0 when no orgid matches.
                                int index=0;
                                for (int i=0;i<mOrgList.size();i++){
                                    if (TextUtils.equals(mOrgList.get(i).orgid,commid)){
                                        index=i;
                                        break;
                                    }
                                }
                                int cNum=mOrgList.get(index).creditnum;
                                cNum--;
                                mOrgList.get(index).creditnum=cNum;
                            }
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Registered under this activity, so unSubscribe(this) in onDestroy releases it.
        RxBus.getInstance().addSubscription(this,rxSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }
}

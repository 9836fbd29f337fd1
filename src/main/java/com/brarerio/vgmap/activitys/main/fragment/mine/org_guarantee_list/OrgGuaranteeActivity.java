/*
 * Shows guarantee credits received and sent for the user's organizations as two ViewPager pages,
 * with a tab bar that carries each side's count and a title that opens an organization filter.
 * Setup builds the views first, then starts the red-hint observer, then the organization-list
 * observer. In that list, entry 0 carries the overall counts and each later entry one
 * organization. The page fragments call back through dropOneCount and dropLaunchCount when an item
 * goes away, and those lower both the shown count and the list's counters. Choosing an
 * organization in the dialog swaps the shown counts and passes its orgid to both fragments.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.LaunchGuaranteeFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.ReceiveGuaranteeFragment;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到和发出的担保积分
 */

public class OrgGuaranteeActivity extends BaseActivity implements LaunchGuaranteeFragment.launchCuatanteeRemoveListener, ReceiveGuaranteeFragment.removeIndexReceiveCount {

    @BindView(R.id.topOrgBar)
    SelectedOrgTopBar topOrgBar;
    @BindView(R.id.twoSelect)
    TwoSelectedBar twoSelect;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.pb)
    ProgressBar pb;
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private ViewPagerAdapter viewPagerAdapter;
    private ReceiveGuaranteeFragment receiveGuaranteeFragment;
    private LaunchGuaranteeFragment launchGuaranteeFragment;

    private OrgListFilterCountDialog mDialog;
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;
    /**
     * Lets only the first red-hint emission through; showRedDot sets it to false.
     */
    private boolean cansetRed = true;

    /**
     * Dialog position of the chosen organization, handed to the dialog on each open; it starts at
     * 0, the overall entry.
     */
    private int mOrgIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_guarantee;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView must come first because it creates the fragments and mOrgList that the observer
        // callbacks use.
        initView();
        initRedLiveData();
        initData();
    }

    private void initView() {

        // The title stays disabled until the first organization list arrives and onChanged
        // re-enables it, so the filter dialog cannot open before there is a list.
        topOrgBar.getTvTitle().setEnabled(false);
        mOrgList = new ArrayList<>();

        launchGuaranteeFragment = new LaunchGuaranteeFragment();
        receiveGuaranteeFragment = new ReceiveGuaranteeFragment();

        // This order sets the page index: the received fragment is page 0 and the sent one page 1.
        // The tab listeners, the page-change listener and showFilterDialog all rely on that.
        fragmentList.add(receiveGuaranteeFragment);
        fragmentList.add(launchGuaranteeFragment);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages' fragments alive while the other page is showing.
        viewpager.setOffscreenPageLimit(2);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Moving to a page highlights its tab and hides that side's red badge: the left
                // badge for page 0, the right badge for page 1.
                twoSelect.setSelectedTitleView(position);

                if (position == 0) {
                    twoSelect.getTvLeftRedNum().setVisibility(View.GONE);

                } else {
                    twoSelect.getTvRightRedNum().setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
            public void onClick(View v) {
                // Tapping a tab only changes the page; highlighting and badge hiding happen in
                // onPageSelected.
                viewpager.setCurrentItem(0);
            }
        });

        twoSelect.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });


    }

    private void initData() {


        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {
            @Override
            public void onChanged(@NonNull NewConcrenMarketListBeans listBeans) {
                // Entry 0 supplies the overall received and sent counts shown in the tabs.
                mOrgList = listBeans.list;

                twoSelect.getTvLeftCount().setText(mOrgList.get(0).creditnum + "");
                twoSelect.getTvRightCount().setText(mOrgList.get(0).tocreditnum + "");

                // A size of 2 means the overall entry plus one organization, so the title shows
                // that organization's name with no dropdown icon. Otherwise the count leaves out
                // entry 0, so a size of 4 gives 全部3家机构.
                if (mOrgList.size() == 2) {//只有一个机构，不允许显示弹窗
                    topOrgBar.getTvTitle().setCompoundDrawables(null, null, null, null);
                    topOrgBar.getTvTitle().setClickable(false);
                    topOrgBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                } else {
                    topOrgBar.getTvTitle().setText("全部" + (mOrgList.size() - 1) + "家机构");
                }

                topOrgBar.getTvTitle().setEnabled(true);
                // The loading layout is hidden once data has arrived.
                rlRefresh.setVisibility(View.GONE);


            }
        });

        // The request is sent after the observer is registered, and its result arrives in the
        // callback above.
        OrgListFilterCountRepository.getInstance().requestOrgList();

    }


    @Override
    public void dropLaunchCount(String orgId) {
        // The current sent count is read back from the tab text and lowered only when above zero.
        // So "1" becomes "0" and the sent fragment's setSmartGone is called, while "0" stays as it
        // is.
        int count1 = Integer.valueOf(twoSelect.getTvRightCount().getText().toString());
        if (count1 > 0) {
            count1--;
            twoSelect.getTvRightCount().setText(count1 + "");
            if(count1==0){
                launchGuaranteeFragment.setSmartGone();
            }
        }

        // The sent-side badge is hidden whatever the count.
        twoSelect.getTvRightRedNum().setVisibility(View.GONE);

        // Both the overall entry and the matching organization lose one sent credit, so overall 5
        // and organization 2 become 4 and 1. The dialog and later filter choices then read the new
        // numbers.
        int totalCount = mOrgList.get(0).tocreditnum - 1;
        mOrgList.get(0).tocreditnum = totalCount;

        // Falls back to index 0 when no org matches.
        int indexlist = 0;
        for (int i = 0; i < mOrgList.size(); i++) {
            String orgid = mOrgList.get(i).orgid;
            if (TextUtils.equals(orgid, orgId)) {
                indexlist = i;
                break;
            }
        }

        int orgCount = mOrgList.get(indexlist).tocreditnum - 1;
        mOrgList.get(indexlist).tocreditnum = orgCount;


    }

    @Override
    public void dropOneCount(String orgid) {
        // Same scheme as dropLaunchCount, applied to the received side: the left tab text is
        // parsed and lowered while above zero, and at zero the received fragment's setSmartGone
        // runs.
        int count = Integer.valueOf(twoSelect.getTvLeftCount().getText().toString());
        if (count > 0) {
            count--;
            twoSelect.getTvLeftCount().setText(count + "");
            if (count == 0) {
                receiveGuaranteeFragment.setSmartGone();
            }
        }

        twoSelect.getTvLeftRedNum().setVisibility(View.GONE);

        // The overall creditnum and the matched organization's creditnum each drop by one.
        int totalCount = mOrgList.get(0).creditnum - 1;
        mOrgList.get(0).creditnum = totalCount;

        // Same search as in dropLaunchCount: default index 0.
        int indexlist = 0;
        for (int i = 0; i < mOrgList.size(); i++) {
            String orgId = mOrgList.get(i).orgid;
            if (TextUtils.equals(orgId, orgid)) {
                indexlist = i;
                break;
            }
        }
        int orgCount = mOrgList.get(indexlist).creditnum - 1;
        mOrgList.get(indexlist).creditnum = orgCount;

    }

    /**
     * Observes red-hint data tied to this activity's lifecycle, then asks the repository for fresh
     * numbers.
     */
    public void initRedLiveData() {
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                // Once cansetRed is false, later emissions are ignored.
                if (cansetRed)
                    showRedDot(redHintBean.map);
            }
        });

        RedHintRepository.getInstance().requestRedHintNum();
    }


    private void showFilterDialog() {
        // A new dialog is built on each open from the current mOrgList and mOrgIndex. The title is
        // marked activated while the dialog shows, and both an item choice and a cancel reset that
        // state.
        mDialog = new OrgListFilterCountDialog(OrgGuaranteeActivity.this, 4, mOrgIndex, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean listBean, int position) {
                mDialog.dismiss();
                topOrgBar.getTvTitle().setActivated(false);

                // Counts come from the chosen entry, so picking position 0 restores the overall
                // numbers.
                twoSelect.getTvLeftCount().setText(mOrgList.get(position).creditnum + "");
                twoSelect.getTvRightCount().setText(mOrgList.get(position).tocreditnum + "");

                mOrgIndex = position;
                topOrgBar.getTvTitle().setText(listBean.rbioname);

                // Fragments are taken from the fragment manager by list position, with the
                // received fragment expected at 0 and the sent one at 1. The received fragment
                // also gets the chosen entry, its position and the list size.
                if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                    ((ReceiveGuaranteeFragment) getSupportFragmentManager().getFragments().get(0)).filterList(listBean.orgid);
                    ((ReceiveGuaranteeFragment) getSupportFragmentManager().getFragments().get(0)).setOrgListBean(listBean, position, mOrgList.size());
                    ((LaunchGuaranteeFragment) getSupportFragmentManager().getFragments().get(1)).filterList(listBean.orgid);
                }

                // Only the red badge of the page now shown is hidden.
                if (viewpager.getCurrentItem() == 0)
                    twoSelect.getTvLeftRedNum().setVisibility(View.GONE);
                else
                    twoSelect.getTvRightRedNum().setVisibility(View.GONE);
            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                topOrgBar.getTvTitle().setActivated(false);
            }
        });
        mDialog.show();
        topOrgBar.getTvTitle().setActivated(true);

    }

    private void showRedDot(RedHintBean.MapBean map) {
        // The map is not read; the first emission just closes the gate and hides the sent-side
        // badge.
        cansetRed = false;

        twoSelect.getTvRightRedNum().setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are also passed to UMShareAPI, the entry point of the Umeng sharing library.
        super.onActivityResult(requestCode, resultCode, data);
        /**友盟相关*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity's observers from the shared red-hint LiveData; the UMShareAPI
        // instance is then released.
        RedHintRepository.getInstance().getRedHintLiveData().removeObservers(OrgGuaranteeActivity.this);
        /**友盟相关*/
        UMShareAPI.get(this).release();
    }
}

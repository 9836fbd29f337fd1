/*
 * Hosts a two-page ViewPager for an organization's reservation and consultation data, under a top
 * bar that picks the organization and opens the praise list. initData observes two shared
 * repositories, one for the organization list with counts and one for red-hint numbers, and then
 * asks both to load. Their observers fill the bar counts and badges. Picking an organization in
 * the filter dialog updates mOrgIndex and mRbiid and pushes the new ids into both pager fragments.
 * The second page is refreshed with mRbiid the first time it is selected.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.OrgPraiseListActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.adapter.ConsultPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.ConsultFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.OpenQuestionFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import java.util.List;

public class OrgReserveConsultActivity extends BaseActivity {

    @BindView(R.id.selected_org_topbar)
    SelectedOrgTopBar mTopBar;
    @BindView(R.id.two_selected_bar)
    TwoSelectedBar mTwoSelectedBar;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rl_refresh)
    LinearLayout mRLRefresh;

    private List<NewConcrenMarketListBeans.ListBean> mOrgList;
    /**
     * rbiid of the picked organization; it stays 0 until something is chosen in the dialog, and it
     * is what the second page loads with.
     */
    private int mRbiid;
    /**
     * Position in mOrgList of the current pick, passed to the dialog and to OrgPraiseListActivity
     * as arg_position.
     */
    private int mOrgIndex;
    private OrgListFilterCountDialog mDialog;
    /**
     * Lets the second page refresh only on its first selection; later switches keep its content.
     */
    private boolean isFirstScrollPraiseFragment = true;

    @Override
    protected String getPageName() {
        return "机构预约咨询";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_reserve_consult;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The title stays disabled until the org list arrives, so the dialog cannot open while
        // mOrgList is still null.
        mTopBar.getTvTitle().setEnabled(false);
        mTopBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        mTopBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is hidden locally on click; a later red-hint update through showRedPoint
                // can show it again.
                mTopBar.getViewRedPoint().setVisibility(View.GONE);
                Intent intent = new Intent(OrgReserveConsultActivity.this, OrgPraiseListActivity.class);
                intent.putExtra("arg_position", mOrgIndex);
                startActivity(intent);
            }
        });

        mTwoSelectedBar.getRlLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewpager.setCurrentItem(0);
            }
        });
        mTwoSelectedBar.getRlRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewpager.setCurrentItem(1);
            }
        });
        mViewpager.setAdapter(new ConsultPagerAdapter(getSupportFragmentManager()));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换viewpager时收键盘
                KeyboardUtils.hideInputForce(OrgReserveConsultActivity.this);
                mTwoSelectedBar.setSelectedTitleView(position);
                switch (position) {
                    case 0:

                        break;
                    case 1:
                        // Opening the second page clears its badge locally.
                        mTwoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
                        //第一次滑动至开放问答时刷新数据
                        if (isFirstScrollPraiseFragment) {
                            isFirstScrollPraiseFragment = false;
                            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                                // The casts take index 0 of the manager's fragment list as
                                // ConsultFragment and index 1 as OpenQuestionFragment.
                                OpenQuestionFragment fragment = (OpenQuestionFragment) getSupportFragmentManager().getFragments().get(1);
                                fragment.refreshList(mRbiid);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {
            @Override
            public void onChanged(@NonNull NewConcrenMarketListBeans orgListBeans) {
                // Entry 0 supplies the bar totals, while entries from index 1 on are the
                // organizations, as the title logic below shows.
                mOrgList = orgListBeans.list;
                mTopBar.getTvRight().setVisibility(View.VISIBLE);
                mTopBar.getTvRight().setText(String.valueOf(mOrgList.get(0).likcnt));
                mTwoSelectedBar.getTvLeftCount().setText(String.valueOf(mOrgList.get(0).rescnt));
                mTwoSelectedBar.getTvRightCount().setText(String.valueOf(mOrgList.get(0).comcnt));
                // Exactly two entries means a single organization: its name is shown and the
                // dropdown drawable and click are removed; with 4 entries the title instead counts
                // 3 organizations.
                if (mOrgList.size() == 2) {
                    mTopBar.getTvTitle().setCompoundDrawables(null, null, null, null);
                    mTopBar.getTvTitle().setClickable(false);
                    mTopBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                } else {
                    mTopBar.getTvTitle().setText("全部" + (mOrgList.size() - 1) + "家机构");
                }
                mTopBar.getTvTitle().setEnabled(true);
                mRLRefresh.setVisibility(View.GONE);
            }
        });
        OrgListFilterCountRepository.getInstance().requestOrgList();
        //请求红点
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                // A bean without a map leaves the current badges unchanged.
                if (redHintBean.map != null) {
                    showRedPoint(redHintBean.map);
                }
            }
        });
        RedHintRepository.getInstance().requestRedHintNum();
    }

    private void showFilterDialog() {
        // On pick, the header counts come from the chosen item rather than from entry 0.
        mDialog = new OrgListFilterCountDialog(OrgReserveConsultActivity.this, 3, mOrgIndex, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {

            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean data, int position) {
                mDialog.dismiss();
                mTopBar.getTvTitle().setActivated(false);
                mTwoSelectedBar.getTvLeftCount().setText(String.valueOf(data.rescnt));
                mTwoSelectedBar.getTvRightCount().setText(String.valueOf(data.comcnt));
                mTopBar.getTvTitle().setText(data.rbioname);
                mTopBar.getTvRight().setText(String.valueOf(data.likcnt));
                mOrgIndex = position;
                mRbiid = data.rbiid;
                //更新viewpager对应fragments数据
                if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                    ConsultFragment fragment1 = (ConsultFragment) getSupportFragmentManager().getFragments().get(0);
                    fragment1.refreshList(data.orgid);
                    OpenQuestionFragment fragment2 = (OpenQuestionFragment) getSupportFragmentManager().getFragments().get(1);
                    fragment2.refreshList(data.rbiid);
                }
            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                //Dialog dismiss回调
                mTopBar.getTvTitle().setActivated(false);
            }
        });
        mDialog.show();
        // The title's activated state marks the dialog as open; both the pick and the cancel path
        // reset it.
        mTopBar.getTvTitle().setActivated(true);
    }

    private void showRedPoint(RedHintBean.MapBean map) {
        // Counts above zero show as "+n", so 3 gives "+3", while zero or less hides the badge; the
        // like count only toggles a dot, without a number.
        if (map.getAdmrescnt() > 0) {
            mTwoSelectedBar.getTvLeftRedNum().setVisibility(View.VISIBLE);
            mTwoSelectedBar.getTvLeftRedNum().setText("+" + map.getAdmrescnt());
        } else {
            mTwoSelectedBar.getTvLeftRedNum().setVisibility(View.GONE);
        }
        if (map.getAdmnewcomcnt() > 0) {
            mTwoSelectedBar.getTvRightRedNum().setVisibility(View.VISIBLE);
            mTwoSelectedBar.getTvRightRedNum().setText("+" + map.getAdmnewcomcnt());
        } else {
            mTwoSelectedBar.getTvRightRedNum().setVisibility(View.GONE);
        }
        if (map.getAdmlikcnt() > 0) {
            mTopBar.getViewRedPoint().setVisibility(View.VISIBLE);
        } else {
            mTopBar.getViewRedPoint().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repositories are singletons that outlive this activity; observers registered with it
        // are removed here as well as by LiveData's own lifecycle cleanup.
        OrgListFilterCountRepository.getInstance().getLiveData().removeObservers(OrgReserveConsultActivity.this);
        RedHintRepository.getInstance().getRedHintLiveData().removeObservers(OrgReserveConsultActivity.this);
    }
}

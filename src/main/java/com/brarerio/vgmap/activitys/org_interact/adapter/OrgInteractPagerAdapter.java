/*
 * Supplies the five tabs of the organisation interaction pager, each an OrgInteractListFragment
 * created once with a list flag, and decides which of them reload when notifyDataSetChanged is
 * called. Callers set the org id and column first, then the refresh mode through setTab,
 * setNoRefreshTab, setVisibleTab and setHaveNoRefreshTab, and then call notifyDataSetChanged. Each
 * chosen fragment receives the stored org id and column before its refreshData runs.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.org_interact.interact_list.OrgInteractListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrgInteractPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by the TAB_ constants: positions 0 to 4 hold the fragments with flags "01", "02",
     * "03", "04" and "00", in the same order as TITLES.
     */
    private List<OrgInteractListFragment> fragmentList = new ArrayList<>();
    public final static int TAB_NEARBY = 0;//附近
    public final static int TAB_CITY = 1;//全市
    public final static int TAB_PROVINCE = 2;//全省
    public final static int TAB_COUNTRY = 3;//全国
    public final static int TAB_HUBAO = 4;//我的
    private String[] TITLES;
    private String mOrgid;//机构id
    private String mColumn;
    private int mTab;//-1代表需要全部更新数据，否则代表更新某个特定的tab页面
    private int mNoRefreshTab;//为0时刷新可见tab，否则刷新我的tab
    private int mVisibleTab;//可见的tab
    private boolean mHaveNoRefreshTab;//是否存在不刷新的tab

    public OrgInteractPagerAdapter(FragmentManager fm) {
        super(fm);
        TITLES = new String[]{"附近","全市","全省","全国","我的"};
        // Runs while mOrgid and mColumn are still null, so the fragments start without them;
        // notifyDataSetChanged hands them the values later.
        initFragments();
    }

    /**
     * Each call appends five more fragments to the list, so the TAB_ indexes match only when this
     * runs once.
     */
    public void initFragments(){
        OrgInteractListFragment fragment1 = OrgInteractListFragment.getInstance();
        fragment1.setFlag("01");//1附近
        fragment1.setOrgid(mOrgid);
        fragment1.setColumn(mColumn);

        OrgInteractListFragment fragment2 = OrgInteractListFragment.getInstance();
        fragment2.setFlag("02");//2城市信息
        fragment2.setOrgid(mOrgid);
        fragment2.setColumn(mColumn);

        OrgInteractListFragment fragment3 = OrgInteractListFragment.getInstance();
        fragment3.setFlag("03");//3省
        fragment3.setOrgid(mOrgid);
        fragment3.setColumn(mColumn);

        OrgInteractListFragment fragment4 = OrgInteractListFragment.getInstance();
        fragment4.setFlag("04");//4全国
        fragment4.setOrgid(mOrgid);
        fragment4.setColumn(mColumn);

        OrgInteractListFragment fragment5 = OrgInteractListFragment.getInstance();
        fragment5.setFlag("00");//5我的
        fragment5.setOrgid(mOrgid);
        fragment5.setColumn(mColumn);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
    }

    public void setOrgid(String orgid) {
        mOrgid = orgid;
    }

    public void setColumn(String column) {
        mColumn = column;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from TITLES, so TITLES and fragmentList have to keep the same length.
        return TITLES.length;
    }

    @Override
    public void notifyDataSetChanged() {
        // Worked cases: with mHaveNoRefreshTab true and mNoRefreshTab 0, only the tab at
        // mVisibleTab reloads; with any other mNoRefreshTab, only TAB_HUBAO reloads. With it
        // false, mTab -1 reloads all five and mTab 1 reloads the city tab plus TAB_HUBAO. mTab
        // starts at 0, so before setTab is called the nearby tab and TAB_HUBAO reload. mVisibleTab
        // and mTab must lie in 0 to 4.
        if (mHaveNoRefreshTab){
            if (mNoRefreshTab == 0) {
                OrgInteractListFragment fragment = fragmentList.get(mVisibleTab);
                fragment.setOrgid(mOrgid);
                fragment.setColumn(mColumn);
                fragment.refreshData();
            } else {
                OrgInteractListFragment fragment5 = fragmentList.get(TAB_HUBAO);
                fragment5.setOrgid(mOrgid);
                fragment5.setColumn(mColumn);
                fragment5.refreshData();
            }
        }
        else {
            if (mTab == -1) {
                for (OrgInteractListFragment fragment : fragmentList) {
                    fragment.setOrgid(mOrgid);
                    fragment.setColumn(mColumn);
                    fragment.refreshData();
                }
            } else {//刷新指定tab和我的tab
                OrgInteractListFragment fragment = fragmentList.get(mTab);//需要重新加载的页面
                fragment.setOrgid(mOrgid);
                fragment.setColumn(mColumn);
                fragment.refreshData();

                OrgInteractListFragment fragment5 = fragmentList.get(TAB_HUBAO);
                fragment5.setOrgid(mOrgid);
                fragment5.setColumn(mColumn);
                fragment5.refreshData();
            }
        }
        // The pager is told of the change only after the chosen fragments have started
        // refreshData.
        super.notifyDataSetChanged();
    }

    public void setTab(int tab) {
        mTab = tab;
    }

    public void setNoRefreshTab(int position){
        mNoRefreshTab = position;
    }

    public void setVisibleTab(int position){
        mVisibleTab = position;
    }

    public void setHaveNoRefreshTab(boolean have){
        mHaveNoRefreshTab = have;
    }
}

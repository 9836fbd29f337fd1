/*
 * Supplies three fixed pages to a ViewPager: paid courses, waiting courses and bought products.
 * The fragments are created once in the constructor and reused for the adapter's lifetime. update
 * pushes the same app bean and store id into all three and makes the pager rebuild its pages.
 * initSwitchFragment starts loading only the page at the given position.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.BuyProductFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.PayCourseFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.WaitCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassAndStoreViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * List order sets the page index: 0 is pay, 1 is wait and 2 is buy. This order must match the
     * cases in initSwitchFragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private PayCourseFragment payCourseFragment;
    private WaitCourseFragment waitCourseFragment;
    private BuyProductFragment buyProductFragment;

    public ClassAndStoreViewPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    /**
     * Every page gets the same arguments. Because getItemPosition returns POSITION_NONE,
     * notifyDataSetChanged then removes and re-adds all three pages.
     */
    public void update(SmallAppListBean.ListBean smallAppBean, String storeId) {
        payCourseFragment.setArgsData(smallAppBean, storeId);
        buyProductFragment.setArgsData(smallAppBean, storeId);
        waitCourseFragment.setArgsData(smallAppBean, storeId);
        notifyDataSetChanged();
    }

    private void initFragments() {
        payCourseFragment = PayCourseFragment.newInstance();
        waitCourseFragment = WaitCourseFragment.newInstance();
        buyProductFragment = BuyProductFragment.newInstance();

        mFragmentList.add(payCourseFragment);
        mFragmentList.add(waitCourseFragment);
        mFragmentList.add(buyProductFragment);
    }

    /**
     * Positions outside 0 to 2 do nothing. For example, position 1 with store code "A" calls
     * waitCourseFragment.loadWaitCourseData("A").
     */
    public void initSwitchFragment(int position, String storeCode) {
        switch (position) {
            case 0:
                payCourseFragment.loadPayCourseData(storeCode);
                break;
            case 1:
                waitCourseFragment.loadWaitCourseData(storeCode);
                break;
            case 2:
                buyProductFragment.loadBuyProduce(storeCode);
                break;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new fragment, so data set through update stays
        // on the object the pager re-adds.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed forces the pager to drop and rebuild each page on
        // notifyDataSetChanged, instead of keeping the existing ones.
        return POSITION_NONE;
    }
}

/*
 * Supplies exactly two pages, each a new AddressBooksListFragment. Page 0 is built with argument 2
 * and page 1 with argument 3.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.contact_list.AddressBooksListFragment;

public class AddressBooksPagerAdapter extends FragmentPagerAdapter {
    public AddressBooksPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position.
        // Any position other than 0 yields the argument-3 list.
        return position==0 ? AddressBooksListFragment.newInstance(2) : AddressBooksListFragment.newInstance(3);
    }

    @Override
    public int getCount() {
        return 2;
    }
}

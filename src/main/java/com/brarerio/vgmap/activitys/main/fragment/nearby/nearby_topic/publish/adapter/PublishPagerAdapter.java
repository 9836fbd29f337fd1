/*
 * Supplies the pages of the publish screen from a fragment list that is built once in the
 * constructor. Page 0 is always PublishDynamicFragment. CreateTopicFragment is added as page 1
 * only when mOnlyPublishDynamic is false, so getCount returns 1 or 2.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.create_topic.CreateTopicFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.publish_dynamic.PublishDynamicFragment;
import com.brarerio.vgmap.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PublishPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    private boolean mOnlyPublishDynamic;

    public PublishPagerAdapter(FragmentManager fm, boolean mOnlyPublishDynamic) {
        super(fm);
        this.mOnlyPublishDynamic = mOnlyPublishDynamic;

        initFragments();
    }

    private void initFragments() {
        PublishDynamicFragment dynamicFragment = PublishDynamicFragment.newInstance();
        fragments.add(dynamicFragment);

        if (!mOnlyPublishDynamic){
            CreateTopicFragment createTopicFragment = CreateTopicFragment.newInstance();
            fragments.add(createTopicFragment);
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the instances created up front rather than new ones, so index i always maps to
        // the same fragment.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

/*
 * Supplies a two-page pager: the comment list at position 0 and the praise list at position 1.
 * Both fragments are created once in the constructor and kept in a list that getItem and getCount
 * read.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment.NewMessageCommentFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise.NewMessagePraiseFragment;
import com.brarerio.vgmap.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewMessageAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments = new ArrayList<>();

    public NewMessageAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    /**
     * The order of the two adds fixes the page order.
     */
    private void initFragments() {
        NewMessageCommentFragment commentFragment=NewMessageCommentFragment.newInstance();
        NewMessagePraiseFragment praiseFragment=NewMessagePraiseFragment.newInstance();
        mFragments.add(commentFragment);
        mFragments.add(praiseFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call. A position outside 0..1 throws
        // IndexOutOfBoundsException from the list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

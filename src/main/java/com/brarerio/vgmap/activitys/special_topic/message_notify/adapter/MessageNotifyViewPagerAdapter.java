/*
 * Supplies the notification pager's pages, with the comment fragment at position 0 and the like
 * fragment at any other position; the page count is fixed at 2.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_assist.SpecialAssistFragment;
import com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_comment.SpecialCommentFragment;

public class MessageNotifyViewPagerAdapter extends FragmentPagerAdapter {
    public MessageNotifyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? SpecialCommentFragment.newInstance() : SpecialAssistFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}

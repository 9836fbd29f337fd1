/*
 * Supplies a two-page pager for forum notifications: position 0 gets a new comment-notification
 * fragment and every other position gets a new assist fragment. FragmentPagerAdapter calls getItem
 * only when its fragment manager holds no fragment for that position yet.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.assist.ForumsNotifyAssistFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.comment.ForumsNotifyCommentFgment;

public class ForumsNotifyViewPagerAdapter extends FragmentPagerAdapter{
    public ForumsNotifyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0){
            return ForumsNotifyCommentFgment.newInstance();
        }
        return ForumsNotifyAssistFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}

/*
 * Supplies a two-page pager, with the comment-message fragment at the first position and
 * MessageZanFragment at the second. Each page is built fresh through its newInstance factory
 * whenever the pager asks for it.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment.MessageCommentFragment;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.MessageZanFragment;

public class ViewPageAdapter extends FragmentPagerAdapter {

    public ViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls to the second page; getCount keeps positions to 0 and 1.
        if (position == 0) {
            return MessageCommentFragment.newInstance();
        } else {
            return MessageZanFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}

/*
 * Supplies a two-page pager of comment lists. Page 0 shows all comments and page 1 shows only the
 * lord's, and each page is a new PostCommentListFragment built with the matching see-type code.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.constants.ForumsPostDetailContants;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.fragment.PostCommentListFragment;

public class PosterBottomViewPagerAdapter extends FragmentPagerAdapter {
    public PosterBottomViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Every position except 0 yields the SEE_ONLY_LORD list, and getCount keeps positions to 0
        // and 1.
        if(position==0){
            return PostCommentListFragment.newInstance(ForumsPostDetailContants.SEE_ALL);
        }else{
            return PostCommentListFragment.newInstance(ForumsPostDetailContants.SEE_ONLY_LORD);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }


}

/*
 * Binds the top bar and pager views into MainTeamListActivity's fields and clears them again on
 * unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwitchTopBar;

public class MainTeamListActivity_ViewBinding implements Unbinder {

    private MainTeamListActivity target;

    @UiThread
    public MainTeamListActivity_ViewBinding(MainTeamListActivity target) {
        // With only the activity given, lookups start from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainTeamListActivity_ViewBinding(MainTeamListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails immediately if the id is missing from the layout or has a
        // different type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", SwitchTopBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTeamListActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mViewPager = null;
    }
}

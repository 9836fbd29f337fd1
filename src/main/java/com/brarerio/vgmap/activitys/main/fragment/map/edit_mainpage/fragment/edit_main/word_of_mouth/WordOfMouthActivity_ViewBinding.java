/*
 * Butter Knife view binding for WordOfMouthActivity: it fills the three bound view fields from a
 * view tree and clears them on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class WordOfMouthActivity_ViewBinding implements Unbinder {
  private WordOfMouthActivity target;

  @UiThread
  public WordOfMouthActivity_ViewBinding(WordOfMouthActivity target) {
    // For an activity, the window's decor view is the root that all three ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordOfMouthActivity_ViewBinding(WordOfMouthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view has the wrong
    // type.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.twoSelect = Utils.findRequiredViewAsType(source, R.id.twoSelect, "field 'twoSelect'", TwoSelectedBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordOfMouthActivity target = this.target;
    // Unbinding is allowed only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.twoSelect = null;
    target.viewpager = null;
  }
}

/*
 * Binds AddressBooksActivity's three view fields and two color fields. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor finds
 * each view, casts it, and attaches click listeners that forward to onViewClicked. unbind reverses
 * this and may be called only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AddressBooksActivity_ViewBinding implements Unbinder {
  private AddressBooksActivity target;

  private View viewMyFriends;

  private View viewMyTeam;

  @UiThread
  public AddressBooksActivity_ViewBinding(AddressBooksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBooksActivity_ViewBinding(final AddressBooksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The text names the field and method, for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_my_friends, "field 'mTvMyFriends' and method 'onViewClicked'");
    target.mTvMyFriends = Utils.castView(view, R.id.tv_my_friends, "field 'mTvMyFriends'", TextView.class);
    // The view is kept so that unbind can remove its listener after the activity field has been
    // cleared.
    viewMyFriends = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_team, "field 'mTvMyTeam' and method 'onViewClicked'");
    target.mTvMyTeam = Utils.castView(view, R.id.tv_my_team, "field 'mTvMyTeam'", TextView.class);
    viewMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    Context context = source.getContext();
    // Both colors are resolved once, from the source view's context, at bind time.
    target.blackColor = ContextCompat.getColor(context, R.color.oder_color);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBooksActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMyFriends = null;
    target.mTvMyTeam = null;
    target.mViewpager = null;

    // Listeners are detached so the views no longer hold a path back into the unbound activity.
    viewMyFriends.setOnClickListener(null);
    viewMyFriends = null;
    viewMyTeam.setOnClickListener(null);
    viewMyTeam = null;
  }
}

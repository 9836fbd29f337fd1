/*
 * Binds OrgEditActivity's views and colors from its layout into its fields and wires up its click
 * handling. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the activity. The four clickable views also get debouncing listeners that all
 * forward to onViewClicked, and they are kept here so unbind can detach them. The two color fields
 * are resolved once from resources at bind time, and unbind clears everything and can run only
 * once.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgEditActivity_ViewBinding implements Unbinder {
  private OrgEditActivity target;

  private View viewImgBack;

  private View viewOrgEditLabel;

  private View viewHobbyEditLabel;

  private View viewSave;

  @UiThread
  public OrgEditActivity_ViewBinding(OrgEditActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgEditActivity_ViewBinding(final OrgEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap, on save for example, runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_edit_label, "field 'tvOrgEditLabel' and method 'onViewClicked'");
    target.tvOrgEditLabel = Utils.castView(view, R.id.tv_org_edit_label, "field 'tvOrgEditLabel'", TextView.class);
    viewOrgEditLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hobby_edit_label, "field 'tvHobbyEditLabel' and method 'onViewClicked'");
    target.tvHobbyEditLabel = Utils.castView(view, R.id.tv_hobby_edit_label, "field 'tvHobbyEditLabel'", TextView.class);
    viewHobbyEditLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager has no click handler, so it is bound directly and no reference to it is kept here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    Context context = source.getContext();
    // ContextCompat resolves the color resources to the int values the @BindColor fields hold.
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.blueColor = ContextCompat.getColor(context, R.color.color_all_stores_label);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEditActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvOrgEditLabel = null;
    target.tvHobbyEditLabel = null;
    target.tvSave = null;
    target.viewPager = null;

    // Listeners are removed from the stored views so they no longer reference the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewOrgEditLabel.setOnClickListener(null);
    viewOrgEditLabel = null;
    viewHobbyEditLabel.setOnClickListener(null);
    viewHobbyEditLabel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

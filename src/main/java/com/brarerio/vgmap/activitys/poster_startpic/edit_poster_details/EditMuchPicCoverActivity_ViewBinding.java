/*
 * Binds the edit-cover screen's views to fields on the activity and routes clicks back to it. The
 * constructor looks up each view by id under a root view, casts it, and stores it on the activity.
 * Four of those views (the time, more, default and self rows) also get a debounced click listener
 * that calls the activity's onViewClicked. unbind reverses this by clearing every field and
 * detaching those listeners, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

public class EditMuchPicCoverActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, and clearing it is what
   * marks the binding as released.
   */
  private EditMuchPicCoverActivity target;

  /**
   * The clickable views are also kept here so that unbind can still remove their listeners after
   * the activity's fields have been nulled.
   */
  private View editTimeClickView;
  private View gomoreClickView;
  private View defaultClickView;
  private View selfClickView;

  @UiThread
  public EditMuchPicCoverActivity_ViewBinding(EditMuchPicCoverActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EditMuchPicCoverActivity_ViewBinding(final EditMuchPicCoverActivity activity, View source) {
    this.target = activity;

    View view;
    // Each findRequiredViewAsType call fails with an exception that names the quoted field if the
    // id is missing or the view has the wrong type, so the layout must contain every id listed
    // here.
    activity.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    activity.tvNtitle = Utils.findRequiredViewAsType(source, R.id.tv_ntitle, "field 'tvNtitle'", TextView.class);
    activity.tvNnt = Utils.findRequiredViewAsType(source, R.id.tv_nnt, "field 'tvNnt'", TextView.class);
    activity.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    activity.relTopTitle = Utils.findRequiredViewAsType(source, R.id.rel_top_title, "field 'relTopTitle'", RelativeLayout.class);
    activity.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    activity.etSubtitle = Utils.findRequiredViewAsType(source, R.id.et_subtitle, "field 'etSubtitle'", EditText.class);
    activity.relSubtitle = Utils.findRequiredViewAsType(source, R.id.rel_subtitle, "field 'relSubtitle'", RelativeLayout.class);
    activity.tvNtime = Utils.findRequiredViewAsType(source, R.id.tv_ntime, "field 'tvNtime'", TextView.class);
    activity.tvNtt = Utils.findRequiredViewAsType(source, R.id.tv_ntt, "field 'tvNtt'", TextView.class);
    activity.tvEdittime = Utils.findRequiredViewAsType(source, R.id.tv_edittime, "field 'tvEdittime'", TextView.class);
    activity.imgEdittimr = Utils.findRequiredViewAsType(source, R.id.img_edittimr, "field 'imgEdittimr'", ImageView.class);
    // The raw View is fetched separately from the cast because it is needed both for the typed
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.rel_edittime, "field 'relEdittime' and method 'onViewClicked'");
    activity.relEdittime = Utils.castView(view, R.id.rel_edittime, "field 'relEdittime'", RelativeLayout.class);
    editTimeClickView = view;
    // The debouncing listener ignores rapid repeat taps. The view itself is passed on, so
    // onViewClicked must tell the four rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    activity.tvTexsum = Utils.findRequiredViewAsType(source, R.id.tv_texsum, "field 'tvTexsum'", TextView.class);
    activity.relEditContent = Utils.findRequiredViewAsType(source, R.id.rel_edit_content, "field 'relEditContent'", RelativeLayout.class);
    activity.imgGomore = Utils.findRequiredViewAsType(source, R.id.img_gomore, "field 'imgGomore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_gomore, "field 'relGomore' and method 'onViewClicked'");
    activity.relGomore = Utils.castView(view, R.id.rel_gomore, "field 'relGomore'", RelativeLayout.class);
    gomoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    activity.rvMangDefult = Utils.findRequiredViewAsType(source, R.id.rv_mang_defult, "field 'rvMangDefult'", RecyclerView.class);
    activity.imgChooseDefault = Utils.findRequiredViewAsType(source, R.id.img_choose_default, "field 'imgChooseDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_default, "field 'rlDefault' and method 'onViewClicked'");
    activity.rlDefault = Utils.castView(view, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    defaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.rvMangSelf = Utils.findRequiredViewAsType(source, R.id.rv_mang_self, "field 'rvMangSelf'", RecyclerView.class);
    activity.imgChooseSelf = Utils.findRequiredViewAsType(source, R.id.img_choose_self, "field 'imgChooseSelf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_self, "field 'rlSelf' and method 'onViewClicked'");
    activity.rlSelf = Utils.castView(view, R.id.rl_self, "field 'rlSelf'", RelativeLayout.class);
    selfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.llBottomImages = Utils.findRequiredViewAsType(source, R.id.ll_bottom_images, "field 'llBottomImages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMuchPicCoverActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared so that a later call is rejected at once.
    this.target = null;

    target.topBar = null;
    target.tvNtitle = null;
    target.tvNnt = null;
    target.etTitle = null;
    target.relTopTitle = null;
    target.tvSubtitle = null;
    target.etSubtitle = null;
    target.relSubtitle = null;
    target.tvNtime = null;
    target.tvNtt = null;
    target.tvEdittime = null;
    target.imgEdittimr = null;
    target.relEdittime = null;
    target.etContent = null;
    target.tvTexsum = null;
    target.relEditContent = null;
    target.imgGomore = null;
    target.relGomore = null;
    target.tvChange = null;
    target.rvMangDefult = null;
    target.imgChooseDefault = null;
    target.rlDefault = null;
    target.rvMangSelf = null;
    target.imgChooseSelf = null;
    target.rlSelf = null;
    target.llBottomImages = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity, so
    // the views no longer keep the activity reachable.
    editTimeClickView.setOnClickListener(null);
    editTimeClickView = null;
    gomoreClickView.setOnClickListener(null);
    gomoreClickView = null;
    defaultClickView.setOnClickListener(null);
    defaultClickView = null;
    selfClickView.setOnClickListener(null);
    selfClickView = null;
  }
}

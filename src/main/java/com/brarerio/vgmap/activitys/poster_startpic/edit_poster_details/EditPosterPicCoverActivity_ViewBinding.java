/*
 * Binds the view fields of an EditPosterPicCoverActivity to views looked up by id in a layout, and
 * sends clicks on the edit-time text and the "go more" row to the activity's onViewClicked. The
 * constructor fills every field at once, and unbind later clears them. Unbind nulls the fields and
 * detaches both click listeners. It may run only once per binding.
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

public class EditPosterPicCoverActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Its null value also marks the binding as already
   * cleared.
   */
  private EditPosterPicCoverActivity target;

  /**
   * Kept so unbind can detach the listener without reading the activity's field, which it has
   * already nulled by then.
   */
  private View viewTvEdittime;

  private View viewRelGomore;

  @UiThread
  public EditPosterPicCoverActivity_ViewBinding(EditPosterPicCoverActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPosterPicCoverActivity_ViewBinding(final EditPosterPicCoverActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // message names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvNtitle = Utils.findRequiredViewAsType(source, R.id.tv_ntitle, "field 'tvNtitle'", TextView.class);
    target.tvNnt = Utils.findRequiredViewAsType(source, R.id.tv_nnt, "field 'tvNnt'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.relTopTitle = Utils.findRequiredViewAsType(source, R.id.rel_top_title, "field 'relTopTitle'", RelativeLayout.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.etSubtitle = Utils.findRequiredViewAsType(source, R.id.et_subtitle, "field 'etSubtitle'", EditText.class);
    target.relSubtitle = Utils.findRequiredViewAsType(source, R.id.rel_subtitle, "field 'relSubtitle'", RelativeLayout.class);
    target.tvNtime = Utils.findRequiredViewAsType(source, R.id.tv_ntime, "field 'tvNtime'", TextView.class);
    target.tvNtt = Utils.findRequiredViewAsType(source, R.id.tv_ntt, "field 'tvNtt'", TextView.class);
    // Looked up as a plain View first, because the same view both fills the field and receives the
    // click listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.tv_edittime, "field 'tvEdittime' and method 'onViewClicked'");
    target.tvEdittime = Utils.castView(view, R.id.tv_edittime, "field 'tvEdittime'", TextView.class);
    viewTvEdittime = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share this handler and pass the clicked view, so the activity
        // receives the view that was tapped.
        target.onViewClicked(v);
      }
    });
    target.imgEdittimr = Utils.findRequiredViewAsType(source, R.id.img_edittimr, "field 'imgEdittimr'", ImageView.class);
    target.relEdittime = Utils.findRequiredViewAsType(source, R.id.rel_edittime, "field 'relEdittime'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.tvTexsum = Utils.findRequiredViewAsType(source, R.id.tv_texsum, "field 'tvTexsum'", TextView.class);
    target.relEditContent = Utils.findRequiredViewAsType(source, R.id.rel_edit_content, "field 'relEditContent'", RelativeLayout.class);
    target.imgGomore = Utils.findRequiredViewAsType(source, R.id.img_gomore, "field 'imgGomore'", ImageView.class);
    // Same pattern as the edit-time view: cast into the field, remembered for unbind, and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.rel_gomore, "field 'relGomore' and method 'onViewClicked'");
    target.relGomore = Utils.castView(view, R.id.rel_gomore, "field 'relGomore'", RelativeLayout.class);
    viewRelGomore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llChangeImages = Utils.findRequiredViewAsType(source, R.id.ll_change_images, "field 'llChangeImages'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPosterPicCoverActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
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
    target.recyclerview = null;
    target.llChangeImages = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewTvEdittime.setOnClickListener(null);
    viewTvEdittime = null;
    viewRelGomore.setOnClickListener(null);
    viewRelGomore = null;
  }
}

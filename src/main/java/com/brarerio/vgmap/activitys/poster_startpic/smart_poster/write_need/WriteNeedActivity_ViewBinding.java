/*
 * Connects WriteNeedActivity's annotated fields to views in its layout and routes taps on the
 * commit button to onViewClicked, then clears all of them on unbind. The single-argument
 * constructor looks views up from the window's decor view. Each required lookup fails with an
 * exception naming the field if the id is absent or has the wrong type.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.write_need;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class WriteNeedActivity_ViewBinding implements Unbinder {
  private WriteNeedActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewTvCommit;

  @UiThread
  public WriteNeedActivity_ViewBinding(WriteNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteNeedActivity_ViewBinding(final WriteNeedActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    // The commit view is looked up once, then both cast into the field and given the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // The debouncing listener ignores a second tap that follows too closely, limiting duplicate
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteNeedActivity target = this.target;
    // Clearing target to null first makes a second unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llNotice = null;
    target.etContent = null;
    target.rvUploadImage = null;
    target.tvCommit = null;
    target.scroll = null;

    // Removing the listener stops taps after unbind from reaching the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}

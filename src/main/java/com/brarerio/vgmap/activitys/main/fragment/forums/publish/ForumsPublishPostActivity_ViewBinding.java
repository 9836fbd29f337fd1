/*
 * Binds the publish activity's views from its layout into the activity's fields by id, and wires
 * four clickable views to its single onViewClicked handler. The constructor finds each view, casts
 * it to the field type and sets a debouncing click listener; unbind clears the fields and detaches
 * those listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class ForumsPublishPostActivity_ViewBinding implements Unbinder {
  private ForumsPublishPostActivity target;

  private View flRecyclerClick;

  private View imgSelectImageClick;

  private View imgTakeImageClick;

  private View imgKeyboardClick;

  @UiThread
  public ForumsPublishPostActivity_ViewBinding(ForumsPublishPostActivity target) {
    // Uses the window's decor view as the root to search, so every bound id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumsPublishPostActivity_ViewBinding(final ForumsPublishPostActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.fl_recycler, "field 'mFlRecycler' and method 'onViewClicked'");
    target.mFlRecycler = Utils.castView(view, R.id.fl_recycler, "field 'mFlRecycler'", FrameLayout.class);
    // The clickable view is kept in a field so unbind can later remove its listener.
    flRecyclerClick = view;
    // DebouncingOnClickListener drops taps that come too quickly after the last one, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_select_image, "field 'mImgSelectImage' and method 'onViewClicked'");
    target.mImgSelectImage = Utils.castView(view, R.id.img_select_image, "field 'mImgSelectImage'", ImageView.class);
    imgSelectImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take_image, "field 'mImgTakeImage' and method 'onViewClicked'");
    target.mImgTakeImage = Utils.castView(view, R.id.img_take_image, "field 'mImgTakeImage'", ImageView.class);
    imgTakeImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_keyboard, "field 'mImgKeyboard' and method 'onViewClicked'");
    target.mImgKeyboard = Utils.castView(view, R.id.img_keyboard, "field 'mImgKeyboard'", ImageView.class);
    imgKeyboardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar is bound but gets no click listener.
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsPublishPostActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mFlRecycler = null;
    target.mRecyclerview = null;
    target.mImgSelectImage = null;
    target.mImgTakeImage = null;
    target.mImgKeyboard = null;
    target.mRlBottom = null;

    // Listeners are removed so the views no longer call back into the released activity.
    flRecyclerClick.setOnClickListener(null);
    flRecyclerClick = null;
    imgSelectImageClick.setOnClickListener(null);
    imgSelectImageClick = null;
    imgTakeImageClick.setOnClickListener(null);
    imgTakeImageClick = null;
    imgKeyboardClick.setOnClickListener(null);
    imgKeyboardClick = null;
  }
}

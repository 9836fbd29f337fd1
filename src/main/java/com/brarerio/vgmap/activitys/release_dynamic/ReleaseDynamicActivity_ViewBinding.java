/*
 * Binds the views of ReleaseDynamicActivity by id and wires three of them to its onViewClicked
 * handler. Those three are the picture button, the video button and the organisation row. The
 * clickable views are also kept in this binder's own fields, so that unbind can remove their
 * listeners after the activity's fields are set to null. After unbind, the activity's bound fields
 * are all null, and calling unbind again throws.
 */
package com.brarerio.vgmap.activitys.release_dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicActivity target;

  /**
   * These fields hold the raw views that carry click listeners, which unbind needs to detach them;
   * they are never read for anything else.
   */
  private View imgUploadPicView;

  private View imgVideoView;

  private View rlSelectOrgView;

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, because its raw View is needed to attach the
    // listener and to be stored.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llPicImg = Utils.findRequiredViewAsType(source, R.id.ll_pic_img, "field 'llPicImg'", LinearLayout.class);
    // A clickable view is found untyped first, then cast for the typed field, so one lookup feeds
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.img_upload_pic, "field 'imgUploadPic' and method 'onViewClicked'");
    target.imgUploadPic = Utils.castView(view, R.id.img_upload_pic, "field 'imgUploadPic'", ImageView.class);
    imgUploadPicView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been posted, which swallows rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the activity must branch on the id
        // of the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video, "field 'imgVideo' and method 'onViewClicked'");
    target.imgVideo = Utils.castView(view, R.id.img_video, "field 'imgVideo'", ImageView.class);
    imgVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    // The organisation row is bound the same way as the two image buttons: typed field, kept raw
    // view and debounced click.
    view = Utils.findRequiredView(source, R.id.rl_select_org, "field 'rlSelectOrg' and method 'onViewClicked'");
    target.rlSelectOrg = Utils.castView(view, R.id.rl_select_org, "field 'rlSelectOrg'", RelativeLayout.class);
    rlSelectOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.imgRightSelect = Utils.findRequiredViewAsType(source, R.id.img_right_select, "field 'imgRightSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so that a repeated call fails the check above instead of touching
    // already-nulled fields.
    this.target = null;

    target.topBar = null;
    target.etContent = null;
    target.recycler = null;
    target.llPicImg = null;
    target.imgUploadPic = null;
    target.imgVideo = null;
    target.rlBody = null;
    target.tvContentNum = null;
    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.rlSelectOrg = null;
    target.checkbox = null;
    target.imgRightSelect = null;

    // Removing each listener drops the reference that the anonymous listener holds to the activity
    // through its captured target.
    imgUploadPicView.setOnClickListener(null);
    imgUploadPicView = null;
    imgVideoView.setOnClickListener(null);
    imgVideoView = null;
    rlSelectOrgView.setOnClickListener(null);
    rlSelectOrgView = null;
  }
}

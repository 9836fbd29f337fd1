/*
 * Binds the organization comments fragment's views by resource id into the fragment's fields and
 * resolves two colors from the view's context. Four clickable views all route to the fragment's
 * single onViewClick handler through debouncing listeners. The base list-fragment binding runs
 * first in the constructor and last in unbind. unbind nulls the fields, detaches every listener it
 * attached and clears its target, so a second unbind throws.
 */
package com.brarerio.vgmap.activitys.org_detail.comments.fragment;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgCommentsFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private OrgCommentsFragment target;

  /**
   * Each view that got a click listener is kept here so that unbind can detach the listener later.
   */
  private View attetionClickView;
  private View commentSendClickView;
  private View rootClickView;
  private View backClickView;

  @UiThread
  public OrgCommentsFragment_ViewBinding(OrgCommentsFragment target, View source) {
    // The base binding fills the inherited list-fragment fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgOrgImg = Utils.findRequiredViewAsType(source, R.id.img_top_org, "field 'imgOrgImg'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_top_org_name, "field 'tvOrgName'", TextView.class);
    target.tvFansSum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansSum'", TextView.class);
    target.tvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_comment_sum, "field 'tvCommentSum'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.attetion, "field 'attetion' and method 'onViewClick'");
    target.attetion = Utils.castView(view, R.id.attetion, "field 'attetion'", Button.class);
    attetionClickView = view;
    // Every click handler forwards the clicked view, so onViewClick must tell the cases apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClick'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    commentSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imgCommentEdit = Utils.findRequiredViewAsType(source, R.id.img_comment_edit, "field 'imgCommentEdit'", ImageView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onViewClick'");
    target.rootView = view;
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    // The back image gets only a click handler and no field, so unbind has no field to null for it
    // but still removes its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // Colors are read once, at bind time, from the layout's own context.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_103);
    target.enableColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  public void unbind() {
    OrgCommentsFragment target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.imgOrgImg = null;
    target.tvOrgName = null;
    target.tvFansSum = null;
    target.tvCommentSum = null;
    target.attetion = null;
    target.llNoData = null;
    target.etCommentContent = null;
    target.tvCommentSend = null;
    target.imgCommentEdit = null;
    target.tvWriteComment = null;
    target.rootView = null;
    target.rlComment = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so the
    // views no longer point to it.
    attetionClickView.setOnClickListener(null);
    attetionClickView = null;
    commentSendClickView.setOnClickListener(null);
    commentSendClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // The base fields are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}

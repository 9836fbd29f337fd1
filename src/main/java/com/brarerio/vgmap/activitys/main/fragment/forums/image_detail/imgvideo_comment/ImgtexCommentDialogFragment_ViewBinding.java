/*
 * Connects the fragment's annotated view fields to the matching views in the inflated layout and
 * routes clicks on the close icon and the upload bar to onViewClicked. unbind reverses this: it
 * clears every field and removes both click listeners so the views no longer reference the
 * fragment. A second unbind call is rejected.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class ImgtexCommentDialogFragment_ViewBinding implements Unbinder {
  private ImgtexCommentDialogFragment target;

  /**
   * Holds the close icon so unbind can remove its listener.
   */
  private View view2131296896;

  /**
   * Holds the upload bar so unbind can remove its listener.
   */
  private View view2131298092;

  @UiThread
  public ImgtexCommentDialogFragment_ViewBinding(final ImgtexCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has another type. The quoted text names the
    // field in that error.
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296896 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // relShade is bound last; its order does not matter since each lookup is independent.
    target.relTopinfo = Utils.findRequiredViewAsType(source, R.id.rel_topinfo, "field 'relTopinfo'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.relCenter = Utils.findRequiredViewAsType(source, R.id.rel_center, "field 'relCenter'", RelativeLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_upload, "field 'relUpload' and method 'onViewClicked'");
    target.relUpload = Utils.castView(view, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
    view2131298092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relBottomUpload = Utils.findRequiredViewAsType(source, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
    target.llUploadimg = Utils.findRequiredViewAsType(source, R.id.ll_uploadimg, "field 'llUploadimg'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.relShade = Utils.findRequiredViewAsType(source, R.id.rel_shade, "field 'relShade'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgtexCommentDialogFragment target = this.target;
    // A second call fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.tvCommentTitle = null;
    target.imgClose = null;
    target.relTopinfo = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.relCenter = null;
    target.noDataView = null;
    target.etUpload = null;
    target.relUpload = null;
    target.relBottomUpload = null;
    target.llUploadimg = null;
    target.pb = null;
    target.rlRefresh = null;
    target.relShade = null;

    // Removing the listeners drops the anonymous classes that captured the fragment, so the views
    // no longer keep it reachable.
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131298092.setOnClickListener(null);
    view2131298092 = null;
  }
}

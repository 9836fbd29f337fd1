/*
 * Binds the teacher list fragment's top bar, refresh container and save button, resolves its gray
 * color, and connects the save button's click to onViewClicked. The base class binding runs first
 * for the fields declared in BaseListFragment.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list;

import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class EditOrginfoTeacherFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private EditOrginfoTeacherFragment target;

  /**
   * Kept so that unbind can remove the click listener from the save button.
   */
  private View view2131296379;

  @UiThread
  public EditOrginfoTeacherFragment_ViewBinding(final EditOrginfoTeacherFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_queue, "field 'btnSaveQueue' and method 'onViewClicked'");
    target.btnSaveQueue = Utils.castView(view, R.id.btn_save_queue, "field 'btnSaveQueue'", Button.class);
    view2131296379 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not send two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The color is resolved once from the source view's context; unbind leaves it in place because
    // it is a plain int.
    target.grayColor = ContextCompat.getColor(source.getContext(), R.color.color_107);
  }

  @Override
  public void unbind() {
    EditOrginfoTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llRefresh = null;
    target.btnSaveQueue = null;

    // This class's fields and listener are released before control passes to the base binding's
    // unbind.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;

    super.unbind();
  }
}

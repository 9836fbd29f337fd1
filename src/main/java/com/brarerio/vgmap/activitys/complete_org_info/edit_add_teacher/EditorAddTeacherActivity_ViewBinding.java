/*
 * Looks up the activity's views by id in the given source view and assigns them to its fields.
 * Clicks on the delete text and the avatar image go to onViewClicked through debouncing listeners.
 * The two clickable views are kept so that unbind can detach their listeners; unbind also nulls
 * every bound field and throws IllegalStateException on a second call.
 */
package com.brarerio.vgmap.activitys.complete_org_info.edit_add_teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class EditorAddTeacherActivity_ViewBinding implements Unbinder {
  private EditorAddTeacherActivity target;

  private View view2131299068;

  private View view2131297244;

  @UiThread
  public EditorAddTeacherActivity_ViewBinding(EditorAddTeacherActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorAddTeacherActivity_ViewBinding(final EditorAddTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
    target.etQualification = Utils.findRequiredViewAsType(source, R.id.et_qualification, "field 'etQualification'", EditText.class);
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131299068 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the earlier one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_userLogo, "field 'imgUserLogo' and method 'onViewClicked'");
    target.imgUserLogo = Utils.castView(view, R.id.img_userLogo, "field 'imgUserLogo'", ImageView.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorAddTeacherActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rlHeader = null;
    target.etName = null;
    target.etClass = null;
    target.etQualification = null;
    target.etSummary = null;
    target.tvDelete = null;
    target.imgUserLogo = null;

    view2131299068.setOnClickListener(null);
    view2131299068 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
  }
}

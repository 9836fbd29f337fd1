/*
 * Connects the activity's @BindView fields to their views: each id is looked up inside source, or
 * inside the window's decor view for the one-argument constructor, and findRequiredViewAsType
 * throws when a view is missing or of the wrong type. unbind sets those fields back to null and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

public class IdentityCheckActivity_ViewBinding implements Unbinder {
  private IdentityCheckActivity target;

  @UiThread
  public IdentityCheckActivity_ViewBinding(IdentityCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCheckActivity_ViewBinding(IdentityCheckActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ScrollEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_image_video, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etInformations = Utils.findRequiredViewAsType(source, R.id.et_informations, "field 'etInformations'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;
    target.topBar = null;
    target.etNickname = null;
    target.etInformations = null;
  }
}

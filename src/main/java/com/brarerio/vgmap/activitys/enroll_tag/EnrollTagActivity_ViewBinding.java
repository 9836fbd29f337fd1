/*
 * Connects an EnrollTagActivity to the views of its inflated layout and later detaches them. The
 * constructors look up each required view by resource id, cast it to the declared type and write
 * it straight into the activity's package-visible fields. unbind reverses this by nulling the same
 * fields. The binder keeps its own reference to the activity, which also records whether it is
 * still bound, so unbind can succeed only once per binding. Both steps are marked for the UI
 * thread, since they read and write view references.
 */
package com.brarerio.vgmap.activitys.enroll_tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Implements the ButterKnife Unbinder contract, so the caller can hold this object and release the
 * view references once the activity's views are no longer needed.
 */
public class EnrollTagActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is non-null while bound and set to null by unbind, which
   * is how a second unbind is detected.
   */
  private EnrollTagActivity target;

  /**
   * Searches the activity's whole window. The decor view is the root of everything set as content,
   * so every id in the activity layout can be reached from it.
   */
  @UiThread
  public EnrollTagActivity_ViewBinding(EnrollTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent under source, findRequiredViewAsType throws
   * and the fields after it stay unset. If the view exists but is not of the requested class, it
   * also throws, with the quoted field name in the message.
   */
  @UiThread
  public EnrollTagActivity_ViewBinding(EnrollTagActivity target, View source) {
    // Stored before any lookup so that unbind can find the activity later.
    this.target = target;

    // TopBar is a project view class, so it is passed for the checked cast in the same way as the
    // platform widgets.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // There are eighteen edit texts, et1 through et18, and each has a tvLimit text view and an
    // imgLimit image view with the same number. The entries for 10 through 18 are bound
    // interleaved, but each still maps to its own id.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et6'", EditText.class);
    target.et7 = Utils.findRequiredViewAsType(source, R.id.et_7, "field 'et7'", EditText.class);
    target.et8 = Utils.findRequiredViewAsType(source, R.id.et_8, "field 'et8'", EditText.class);
    target.et9 = Utils.findRequiredViewAsType(source, R.id.et_9, "field 'et9'", EditText.class);
    target.tvLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_limit_1, "field 'tvLimit1'", TextView.class);
    target.tvLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_limit_2, "field 'tvLimit2'", TextView.class);
    target.tvLimit3 = Utils.findRequiredViewAsType(source, R.id.tv_limit_3, "field 'tvLimit3'", TextView.class);
    target.tvLimit4 = Utils.findRequiredViewAsType(source, R.id.tv_limit_4, "field 'tvLimit4'", TextView.class);
    target.tvLimit5 = Utils.findRequiredViewAsType(source, R.id.tv_limit_5, "field 'tvLimit5'", TextView.class);
    target.tvLimit6 = Utils.findRequiredViewAsType(source, R.id.tv_limit_6, "field 'tvLimit6'", TextView.class);
    target.tvLimit7 = Utils.findRequiredViewAsType(source, R.id.tv_limit_7, "field 'tvLimit7'", TextView.class);
    target.tvLimit8 = Utils.findRequiredViewAsType(source, R.id.tv_limit_8, "field 'tvLimit8'", TextView.class);
    target.tvLimit9 = Utils.findRequiredViewAsType(source, R.id.tv_limit_9, "field 'tvLimit9'", TextView.class);
    target.et10 = Utils.findRequiredViewAsType(source, R.id.et_10, "field 'et10'", EditText.class);
    target.tvLimit10 = Utils.findRequiredViewAsType(source, R.id.tv_limit_10, "field 'tvLimit10'", TextView.class);
    target.et11 = Utils.findRequiredViewAsType(source, R.id.et_11, "field 'et11'", EditText.class);
    target.tvLimit11 = Utils.findRequiredViewAsType(source, R.id.tv_limit_11, "field 'tvLimit11'", TextView.class);
    target.et12 = Utils.findRequiredViewAsType(source, R.id.et_12, "field 'et12'", EditText.class);
    target.tvLimit12 = Utils.findRequiredViewAsType(source, R.id.tv_limit_12, "field 'tvLimit12'", TextView.class);
    target.et13 = Utils.findRequiredViewAsType(source, R.id.et_13, "field 'et13'", EditText.class);
    target.tvLimit13 = Utils.findRequiredViewAsType(source, R.id.tv_limit_13, "field 'tvLimit13'", TextView.class);
    target.et14 = Utils.findRequiredViewAsType(source, R.id.et_14, "field 'et14'", EditText.class);
    target.tvLimit14 = Utils.findRequiredViewAsType(source, R.id.tv_limit_14, "field 'tvLimit14'", TextView.class);
    target.et15 = Utils.findRequiredViewAsType(source, R.id.et_15, "field 'et15'", EditText.class);
    target.tvLimit15 = Utils.findRequiredViewAsType(source, R.id.tv_limit_15, "field 'tvLimit15'", TextView.class);
    target.et16 = Utils.findRequiredViewAsType(source, R.id.et_16, "field 'et16'", EditText.class);
    target.tvLimit16 = Utils.findRequiredViewAsType(source, R.id.tv_limit_16, "field 'tvLimit16'", TextView.class);
    target.et17 = Utils.findRequiredViewAsType(source, R.id.et_17, "field 'et17'", EditText.class);
    target.tvLimit17 = Utils.findRequiredViewAsType(source, R.id.tv_limit_17, "field 'tvLimit17'", TextView.class);
    target.et18 = Utils.findRequiredViewAsType(source, R.id.et_18, "field 'et18'", EditText.class);
    target.tvLimit18 = Utils.findRequiredViewAsType(source, R.id.tv_limit_18, "field 'tvLimit18'", TextView.class);
    target.imgLimit1 = Utils.findRequiredViewAsType(source, R.id.img_limit_1, "field 'imgLimit1'", ImageView.class);
    target.imgLimit2 = Utils.findRequiredViewAsType(source, R.id.img_limit_2, "field 'imgLimit2'", ImageView.class);
    target.imgLimit3 = Utils.findRequiredViewAsType(source, R.id.img_limit_3, "field 'imgLimit3'", ImageView.class);
    target.imgLimit4 = Utils.findRequiredViewAsType(source, R.id.img_limit_4, "field 'imgLimit4'", ImageView.class);
    target.imgLimit5 = Utils.findRequiredViewAsType(source, R.id.img_limit_5, "field 'imgLimit5'", ImageView.class);
    target.imgLimit6 = Utils.findRequiredViewAsType(source, R.id.img_limit_6, "field 'imgLimit6'", ImageView.class);
    target.imgLimit7 = Utils.findRequiredViewAsType(source, R.id.img_limit_7, "field 'imgLimit7'", ImageView.class);
    target.imgLimit8 = Utils.findRequiredViewAsType(source, R.id.img_limit_8, "field 'imgLimit8'", ImageView.class);
    // Bound through findRequiredView as a plain View, so no class check is made and a view of any
    // type with this id is accepted.
    target.divier6 = Utils.findRequiredView(source, R.id.divier6, "field 'divier6'");
    target.imgLimit9 = Utils.findRequiredViewAsType(source, R.id.img_limit_9, "field 'imgLimit9'", ImageView.class);
    target.imgLimit10 = Utils.findRequiredViewAsType(source, R.id.img_limit_10, "field 'imgLimit10'", ImageView.class);
    target.imgLimit11 = Utils.findRequiredViewAsType(source, R.id.img_limit_11, "field 'imgLimit11'", ImageView.class);
    target.imgLimit12 = Utils.findRequiredViewAsType(source, R.id.img_limit_12, "field 'imgLimit12'", ImageView.class);
    target.imgLimit13 = Utils.findRequiredViewAsType(source, R.id.img_limit_13, "field 'imgLimit13'", ImageView.class);
    target.imgLimit14 = Utils.findRequiredViewAsType(source, R.id.img_limit_14, "field 'imgLimit14'", ImageView.class);
    target.imgLimit15 = Utils.findRequiredViewAsType(source, R.id.img_limit_15, "field 'imgLimit15'", ImageView.class);
    target.imgLimit16 = Utils.findRequiredViewAsType(source, R.id.img_limit_16, "field 'imgLimit16'", ImageView.class);
    target.imgLimit17 = Utils.findRequiredViewAsType(source, R.id.img_limit_17, "field 'imgLimit17'", ImageView.class);
    target.imgLimit18 = Utils.findRequiredViewAsType(source, R.id.img_limit_18, "field 'imgLimit18'", ImageView.class);
  }

  /**
   * Clears every field set by the constructor so the activity no longer holds the views.
   * Subclasses that override this must call super, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local because the field itself is cleared before the views are.
    EnrollTagActivity target = this.target;
    // A binder can be released only once. A second call finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder stops referring to the activity, and any later unbind call hits
    // the check above.
    this.target = null;

    // Each assignment mirrors one lookup in the constructor, including divier6. A field added
    // there must also be cleared here, or the activity keeps that view after unbinding.
    target.topBar = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.et7 = null;
    target.et8 = null;
    target.et9 = null;
    target.tvLimit1 = null;
    target.tvLimit2 = null;
    target.tvLimit3 = null;
    target.tvLimit4 = null;
    target.tvLimit5 = null;
    target.tvLimit6 = null;
    target.tvLimit7 = null;
    target.tvLimit8 = null;
    target.tvLimit9 = null;
    target.et10 = null;
    target.tvLimit10 = null;
    target.et11 = null;
    target.tvLimit11 = null;
    target.et12 = null;
    target.tvLimit12 = null;
    target.et13 = null;
    target.tvLimit13 = null;
    target.et14 = null;
    target.tvLimit14 = null;
    target.et15 = null;
    target.tvLimit15 = null;
    target.et16 = null;
    target.tvLimit16 = null;
    target.et17 = null;
    target.tvLimit17 = null;
    target.et18 = null;
    target.tvLimit18 = null;
    target.imgLimit1 = null;
    target.imgLimit2 = null;
    target.imgLimit3 = null;
    target.imgLimit4 = null;
    target.imgLimit5 = null;
    target.imgLimit6 = null;
    target.imgLimit7 = null;
    target.imgLimit8 = null;
    target.divier6 = null;
    target.imgLimit9 = null;
    target.imgLimit10 = null;
    target.imgLimit11 = null;
    target.imgLimit12 = null;
    target.imgLimit13 = null;
    target.imgLimit14 = null;
    target.imgLimit15 = null;
    target.imgLimit16 = null;
    target.imgLimit17 = null;
    target.imgLimit18 = null;
  }
}

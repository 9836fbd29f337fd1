/*
 * Binds the description activity's edit field and top bar by id, and clears them on unbind. The
 * one-argument constructor searches the activity's decor view. A missing id or a wrong type makes
 * the lookup throw, naming the field.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.release_add_desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

public class ReleaseAddDescActivity_ViewBinding implements Unbinder {
   private ReleaseAddDescActivity target;

   @UiThread
   public ReleaseAddDescActivity_ViewBinding(ReleaseAddDescActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public ReleaseAddDescActivity_ViewBinding(ReleaseAddDescActivity target, View source) {
      this.target = target;

      target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ScrollEditText.class);
      target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Clearing target first makes any second unbind throw IllegalStateException instead of
      // running twice.
      ReleaseAddDescActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.etDesc = null;
         target.topBar = null;
      }
   }
}

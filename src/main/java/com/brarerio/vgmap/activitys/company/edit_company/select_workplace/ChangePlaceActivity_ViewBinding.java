/*
 * Binds the reordering screen's top bar and list for ButterKnife. Both are looked up under the
 * given root, and binding fails if either is missing or of the wrong type; unbind nulls them
 * again.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

    public class ChangePlaceActivity_ViewBinding implements Unbinder {
        private ChangePlaceActivity target;

        @UiThread
        public ChangePlaceActivity_ViewBinding(ChangePlaceActivity target) {
            // The window's decor view is the lookup root, so the layout must already be set.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public ChangePlaceActivity_ViewBinding(ChangePlaceActivity target, View source) {
            this.target = target;

            target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar_place, "field 'mTopBar'", TopBar.class);
            target.rvChange = Utils.findRequiredViewAsType(source, R.id.recycler_change, "field 'rvChange'", RecyclerView.class);
        }

        @CallSuper
        @Override
        public void unbind() {
            ChangePlaceActivity target = this.target;
            // Only one unbind is allowed; a second call finds target null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mTopBar = null;
            target.rvChange = null;
        }
    }

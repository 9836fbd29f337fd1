/*
 * Connects a GpsActivity's map, top bar and four clickable views to the views in its layout, and
 * later disconnects them. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor then looks up each view by id, stores it in the activity's
 * field, and gives each clickable view a debounced listener that forwards to the activity's
 * onViewClicked. The four clickable views are also kept in fields here so that unbind can remove
 * their listeners. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.add_org.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class GpsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and uses that null to detect a repeated call.
     */
    private GpsActivity target;

    /**
     * Kept so that unbind can remove this view's click listener; the next three fields serve the
     * same purpose for the other clickable views.
     */
    private View view2131296974;
    private View view2131297005;
    private View view2131297184;
    private View view2131298249;

    @UiThread
    public GpsActivity_ViewBinding(GpsActivity target) {
        // The decor view covers the whole window, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GpsActivity_ViewBinding(final GpsActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        // The required lookup fails when the id is absent from the layout, and the description
        // string names both the field and the handler in that error.
        view = Utils.findRequiredView(source, R.id.img_guide, "field 'imgGuide' and method 'onViewClicked'");
        target.imgGuide = Utils.castView(view, R.id.img_guide, "field 'imgGuide'", ImageView.class);
        view2131296974 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onViewClicked, so that method must tell the
                // views apart by their id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_large, "field 'imgLarge' and method 'onViewClicked'");
        target.imgLarge = Utils.castView(view, R.id.img_large, "field 'imgLarge'", ImageView.class);
        view2131297005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_small, "field 'imgSmall' and method 'onViewClicked'");
        target.imgSmall = Utils.castView(view, R.id.img_small, "field 'imgSmall'", ImageView.class);
        view2131297184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location_icon, "field 'rlLocationIcon' and method 'onViewClicked'");
        target.rlLocationIcon = Utils.castView(view, R.id.rl_location_icon, "field 'rlLocationIcon'", RelativeLayout.class);
        view2131298249 = view;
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
        GpsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means any later call fails the check above instead of touching
        // views that were already released.
        this.target = null;

        target.mapView = null;
        target.topBar = null;
        target.imgGuide = null;
        target.imgLarge = null;
        target.imgSmall = null;
        target.rlLocationIcon = null;

        // Removing the listeners drops the anonymous instances that capture the activity, so the
        // views no longer keep it reachable.
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131297005.setOnClickListener(null);
        view2131297005 = null;
        view2131297184.setOnClickListener(null);
        view2131297184 = null;
        view2131298249.setOnClickListener(null);
        view2131298249 = null;
    }
}

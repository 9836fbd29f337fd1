/*
 * Wires VisibleAreaActivity's fields to views found by id in a source view. It attaches debounced
 * click listeners to the back button and the three tab headers, each forwarding the clicked view
 * to onViewClicked. The four clickable views are kept in fields so that unbind can detach their
 * listeners after nulling every bound field on the activity. Binding must finish before any field
 * or click is used, and unbind may run only once.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.visible_area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class VisibleAreaActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; its null state is how a second unbind is detected.
     */
    private VisibleAreaActivity target;

    /**
     * Held only so that unbind can remove the listeners attached here.
     */
    private View imgBackView;
    private View rlAreaView;
    private View rlProvinceView;
    private View rlCityView;

    @UiThread
    public VisibleAreaActivity_ViewBinding(VisibleAreaActivity activity) {
        // Uses the window's decor view, so every id is searched in the activity's whole view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VisibleAreaActivity_ViewBinding(final VisibleAreaActivity activity, View source) {

        this.target = activity;

        View view;
        // findRequiredView throws when the id is absent from source; the description names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks the view's type and throws if it is not an ImageView.
        activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
        // or a tab runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        activity.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // The underline views are bound as plain View, with no cast.
        activity.lineArea = Utils.findRequiredView(source, R.id.line_area, "field 'lineArea'");
        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
        activity.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        rlAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.lineProvince = Utils.findRequiredView(source, R.id.line_province, "field 'lineProvince'");
        view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onViewClicked'");
        activity.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
        rlProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
        view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
        activity.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        rlCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // The list views get no listeners here; the activity attaches its own item listeners in
        // initListener.
        activity.tvCuerrentSelect = Utils.findRequiredViewAsType(source, R.id.tv_cuerrent_select, "field 'tvCuerrentSelect'", TextView.class);
        activity.listviewArea = Utils.findRequiredViewAsType(source, R.id.listview_area, "field 'listviewArea'", ListView.class);
        activity.listviewProvince = Utils.findRequiredViewAsType(source, R.id.listview_province, "field 'listviewProvince'", ListView.class);
        activity.listviewCity = Utils.findRequiredViewAsType(source, R.id.listview_city, "field 'listviewCity'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisibleAreaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity must not touch these views after unbind, because every bound field is
        // nulled.
        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.lineArea = null;
        target.rlArea = null;
        target.lineProvince = null;
        target.rlProvince = null;
        target.lineCity = null;
        target.rlCity = null;
        target.tvCuerrentSelect = null;
        target.listviewArea = null;
        target.listviewProvince = null;
        target.listviewCity = null;

        // Detaching the listeners lets these views drop the anonymous listeners, which hold the
        // activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rlAreaView.setOnClickListener(null);
        rlAreaView = null;
        rlProvinceView.setOnClickListener(null);
        rlProvinceView = null;
        rlCityView.setOnClickListener(null);
        rlCityView = null;
    }
}

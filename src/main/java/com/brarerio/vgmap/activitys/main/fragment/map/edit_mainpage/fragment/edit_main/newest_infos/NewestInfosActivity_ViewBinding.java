/*
 * Looks up the activity's views by resource id under a root view, stores them in the activity's
 * fields, and routes debounced clicks on the download image to the activity's onViewClicked. The
 * constructor must run after the activity's views exist under that root, and unbind reverses the
 * work once. Each required lookup throws when a view with the id is absent or has a different
 * type, so the layout and these field types must stay in step.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.newest_infos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.brarerio.vgmap.weigets.TopBar;

public class NewestInfosActivity_ViewBinding implements Unbinder {
    private NewestInfosActivity target;

    /**
     * Kept here so unbind can still detach the listener after the activity's field has been
     * cleared.
     */
    private View imgGotoDownloadView;

    @UiThread
    public NewestInfosActivity_ViewBinding(NewestInfosActivity target) {
        // Uses the window's decor view as the root, so the activity must already have set its
        // content view or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewestInfosActivity_ViewBinding(final NewestInfosActivity target, View source) {
        this.target = target;

        target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
        target.rvInfos = Utils.findRequiredViewAsType(source, R.id.rv_infos, "field 'rvInfos'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        // The field is bound as a LinearLayout, so the element with this id in the layout must be
        // a LinearLayout or a subclass of it.
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.imgMyorgNodata = Utils.findRequiredViewAsType(source, R.id.img_myorg_nodata, "field 'imgMyorgNodata'", ImageView.class);
        View view;
        // One lookup serves both the typed field and the click listener, so they always refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.img_goto_download, "field 'imgGotoDownload' and method 'onViewClicked'");
        target.imgGotoDownload = Utils.castView(view, R.id.img_goto_download, "field 'imgGotoDownload'", ImageView.class);
        imgGotoDownloadView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier
        // debounced click is still being handled, which keeps a double tap from calling
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.relMyorgNodata = Utils.findRequiredViewAsType(source, R.id.rel_myorg_nodata, "field 'relMyorgNodata'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewestInfosActivity target = this.target;
        // Clearing target before anything else makes a second unbind call throw here instead of
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topOrgBar = null;
        target.rvInfos = null;
        target.srl = null;
        target.pb = null;
        target.rlRefresh = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.imgMyorgNodata = null;
        target.imgGotoDownload = null;
        target.relMyorgNodata = null;
        target.llNoData = null;

        // Removing the listener drops the view's reference back to the activity through the
        // anonymous class.
        imgGotoDownloadView.setOnClickListener(null);
        imgGotoDownloadView = null;
    }
}

/*
 * Binds the organization base-info screen's views by resource id into the activity's fields and
 * attaches a debounced click listener to ten of them. All ten listeners call the same
 * onViewClicked(View), so the activity tells the rows apart by the clicked view. For each
 * clickable view a private field keeps the view reference, and unbind uses it to remove the
 * listener and then clear it. Unbind nulls the target first, so it works once and throws if called
 * again.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

public class OrgBaseInfoActivity_ViewBinding implements Unbinder {
    private OrgBaseInfoActivity target;

    /**
     * One field for each view that has a listener. Unbind needs these references to detach the
     * listeners, because by then it has already nulled the activity's own fields.
     */
    private View tsmOrgnameItemView;
    private View tsmOrglogoItemView;
    private View tsmOrgtagsItemView;
    private View llCategoryView;
    private View tsmLocalDistrictItemView;
    private View tsmStreetLocalItemView;
    private View tsmGpsLocalItemView;
    private View tsmDrumbeatItemView;
    private View tsmDestoryHideItemView;
    private View tsmOrgCatypeItemView;

    @UiThread
    public OrgBaseInfoActivity_ViewBinding(OrgBaseInfoActivity target) {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrgBaseInfoActivity_ViewBinding(final OrgBaseInfoActivity target, View source) {
        this.target = target;

        target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
        View view;
        // Each clickable view is found once. It is cast into the activity's field and also kept
        // here for unbind. The cast throws if the layout element is not a TextShowMainView.
        view = Utils.findRequiredView(source, R.id.tsm_orgname_item, "field 'tsmOrgnameItem' and method 'onViewClicked'");
        target.tsmOrgnameItem = Utils.castView(view, R.id.tsm_orgname_item, "field 'tsmOrgnameItem'", TextShowMainView.class);
        tsmOrgnameItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself through, so the activity's single handler can
                // branch on its id. Every clickable row below repeats this pattern.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_orglogo_item, "field 'tsmOrglogoItem' and method 'onViewClicked'");
        target.tsmOrglogoItem = Utils.castView(view, R.id.tsm_orglogo_item, "field 'tsmOrglogoItem'", TextShowMainView.class);
        tsmOrglogoItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_orgtags_item, "field 'tsmOrgtagsItem' and method 'onViewClicked'");
        target.tsmOrgtagsItem = Utils.castView(view, R.id.tsm_orgtags_item, "field 'tsmOrgtagsItem'", TextShowMainView.class);
        tsmOrgtagsItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The category text is bound without a listener. Taps reach the handler through its
        // container, llCategory, which is bound next.
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        // The container is the clickable element here, cast to LinearLayout, unlike the other
        // clickable rows, which are TextShowMainView.
        view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
        target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        llCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_local_district_item, "field 'tsmLocalDistrictItem' and method 'onViewClicked'");
        target.tsmLocalDistrictItem = Utils.castView(view, R.id.tsm_local_district_item, "field 'tsmLocalDistrictItem'", TextShowMainView.class);
        tsmLocalDistrictItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_street_local_item, "field 'tsmStreetLocalItem' and method 'onViewClicked'");
        target.tsmStreetLocalItem = Utils.castView(view, R.id.tsm_street_local_item, "field 'tsmStreetLocalItem'", TextShowMainView.class);
        tsmStreetLocalItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_gps_local_item, "field 'tsmGpsLocalItem' and method 'onViewClicked'");
        target.tsmGpsLocalItem = Utils.castView(view, R.id.tsm_gps_local_item, "field 'tsmGpsLocalItem'", TextShowMainView.class);
        tsmGpsLocalItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsm_drumbeat_item, "field 'tsmDrumbeatItem' and method 'onViewClicked'");
        target.tsmDrumbeatItem = Utils.castView(view, R.id.tsm_drumbeat_item, "field 'tsmDrumbeatItem'", TextShowMainView.class);
        tsmDrumbeatItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next two views get no listener, so they are only fields that the activity reads or
        // updates.
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.relMainpageImages = Utils.findRequiredViewAsType(source, R.id.rel_mainpage_images, "field 'relMainpageImages'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tsm_destory_hide_item, "field 'tsmDestoryHideItem' and method 'onViewClicked'");
        target.tsmDestoryHideItem = Utils.castView(view, R.id.tsm_destory_hide_item, "field 'tsmDestoryHideItem'", TextShowMainView.class);
        tsmDestoryHideItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image list is a RecyclerView with no click wiring here; any item clicks must be
        // handled by its adapter.
        target.rvMainImages = Utils.findRequiredViewAsType(source, R.id.rv_mainImages, "field 'rvMainImages'", RecyclerView.class);
        // The last clickable row follows the same single-handler routing as the others.
        view = Utils.findRequiredView(source, R.id.tsm_orgCatype_item, "field 'tsmOrgCatypeItem' and method 'onViewClicked'");
        target.tsmOrgCatypeItem = Utils.castView(view, R.id.tsm_orgCatype_item, "field 'tsmOrgCatypeItem'", TextShowMainView.class);
        tsmOrgCatypeItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any element type at this id is accepted.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgBaseInfoActivity target = this.target;
        // Guards against a double unbind. The second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including those without listeners, so the activity no
        // longer holds view references after unbind.
        target.topOrgBar = null;
        target.tsmOrgnameItem = null;
        target.tsmOrglogoItem = null;
        target.tsmOrgtagsItem = null;
        target.tvCategory = null;
        target.llCategory = null;
        target.tsmLocalDistrictItem = null;
        target.tsmStreetLocalItem = null;
        target.tsmGpsLocalItem = null;
        target.tsmDrumbeatItem = null;
        target.tvSix = null;
        target.relMainpageImages = null;
        target.tsmDestoryHideItem = null;
        target.rvMainImages = null;
        target.tsmOrgCatypeItem = null;
        target.viewBottom = null;

        // Listeners are detached in the same order they were attached. Each view reference is
        // dropped afterwards, so a listener cannot keep the activity alive through a view that
        // outlives it.
        tsmOrgnameItemView.setOnClickListener(null);
        tsmOrgnameItemView = null;
        tsmOrglogoItemView.setOnClickListener(null);
        tsmOrglogoItemView = null;
        tsmOrgtagsItemView.setOnClickListener(null);
        tsmOrgtagsItemView = null;
        llCategoryView.setOnClickListener(null);
        llCategoryView = null;
        tsmLocalDistrictItemView.setOnClickListener(null);
        tsmLocalDistrictItemView = null;
        tsmStreetLocalItemView.setOnClickListener(null);
        tsmStreetLocalItemView = null;
        tsmGpsLocalItemView.setOnClickListener(null);
        tsmGpsLocalItemView = null;
        tsmDrumbeatItemView.setOnClickListener(null);
        tsmDrumbeatItemView = null;
        tsmDestoryHideItemView.setOnClickListener(null);
        tsmDestoryHideItemView = null;
        tsmOrgCatypeItemView.setOnClickListener(null);
        tsmOrgCatypeItemView = null;
    }
}

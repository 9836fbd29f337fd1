/*
 * Wires the dialog's view fields, click handling and colours from a view tree, and clears them
 * again on unbind. The constructor finds each required view by id and stores it in the dialog's
 * field. For the four clickable views it also keeps its own reference, so unbind can later detach
 * the listener. Every click forwards to onViewClicked with the tapped view. unbind may run only
 * once: it clears the target, nulls each bound field and removes the listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.util;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class RecommendReleaseDynamicDialog_ViewBinding implements Unbinder {

    private RecommendReleaseDynamicDialog target;

    private View viewTopRef;
    private View rlOrgReleaseRef;
    private View rlPersonReleaseRef;
    private View viewBottomRef;

    /**
     * Searches the dialog's decor view, which holds the bound views only once the content view has
     * been set.
     */
    @UiThread
    public RecommendReleaseDynamicDialog_ViewBinding(RecommendReleaseDynamicDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    /**
     * The view argument is the search root; the dialog passes its inflated layout here. A missing
     * id or a wrong view type makes the Utils lookup throw, naming the field in the message.
     */
    @UiThread
    public RecommendReleaseDynamicDialog_ViewBinding(final RecommendReleaseDynamicDialog dialog, View view) {
        this.target = dialog;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
        dialog.viewTop = view1;
        viewTopRef = view1;
        // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does
        // not run onViewClicked, and thus the dismiss and callbacks, twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onViewClicked(clicked);
            }
        });
        dialog.tvOrgRelease = Utils.findRequiredViewAsType(view, R.id.tv_org_release, "field 'tvOrgRelease'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.rl_org_release, "field 'rlOrgRelease' and method 'onViewClicked'");
        dialog.rlOrgRelease = Utils.castView(view1, R.id.rl_org_release, "field 'rlOrgRelease'", RelativeLayout.class);
        rlOrgReleaseRef = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onViewClicked(clicked);
            }
        });
        dialog.tvPersonRelease = Utils.findRequiredViewAsType(view, R.id.tv_person_release, "field 'tvPersonRelease'", TextView.class);
        view1 = Utils.findRequiredView(view, R.id.rl_person_release, "field 'rlPersonRelease' and method 'onViewClicked'");
        dialog.rlPersonRelease = Utils.castView(view1, R.id.rl_person_release, "field 'rlPersonRelease'", RelativeLayout.class);
        rlPersonReleaseRef = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onViewClicked(clicked);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.view_bottom, "field 'viewBottom' and method 'onViewClicked'");
        dialog.viewBottom = view1;
        viewBottomRef = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onViewClicked(clicked);
            }
        });
        dialog.imgOrg = Utils.findRequiredViewAsType(view, R.id.img_org, "field 'imgOrg'", ImageView.class);
        dialog.imgPerson = Utils.findRequiredViewAsType(view, R.id.img_person, "field 'imgPerson'", ImageView.class);

        // Colours are resolved from the view's context, so they follow that context's theme and
        // configuration.
        final Context context = view.getContext();
        dialog.normalColor = ContextCompat.getColor(context, R.color.list_item_text_color);
        dialog.checkedColor = ContextCompat.getColor(context, R.color.teacher_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before anything else makes a second call fail with IllegalStateException.
        RecommendReleaseDynamicDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.tvOrgRelease = null;
        target.rlOrgRelease = null;
        target.tvPersonRelease = null;
        target.rlPersonRelease = null;
        target.viewBottom = null;
        target.imgOrg = null;
        target.imgPerson = null;

        // Listeners are removed through the saved references because the dialog's fields were
        // nulled above. The colour ints need no clearing.
        viewTopRef.setOnClickListener(null);
        viewTopRef = null;
        rlOrgReleaseRef.setOnClickListener(null);
        rlOrgReleaseRef = null;
        rlPersonReleaseRef.setOnClickListener(null);
        rlPersonReleaseRef = null;
        viewBottomRef.setOnClickListener(null);
        viewBottomRef = null;
    }
}

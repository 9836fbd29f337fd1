/*
 * Connects ContactInforActivity's annotated fields and its add_phone handler to views in the
 * activity's layout, and undoes that in unbind. Single views and the three row arrays are looked
 * up by id. Each of the three row icons gets a click listener that forwards to add_phone, and
 * those icon views are kept in private fields so unbind can remove the listeners. Construction
 * needs a view tree that already contains every listed id, and unbind may succeed only once.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.contact_infor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class ContactInforActivity_ViewBinding implements Unbinder {
    private ContactInforActivity target;

    @UiThread
    public ContactInforActivity_ViewBinding(ContactInforActivity target) {
        // With no root given, lookup starts at the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactInforActivity_ViewBinding(ContactInforActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or holds another view type; the quoted
        // text names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_add_phone, "method 'add_phone'");
        view2131296829 = view;
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it
        // after the previous one, so a quick double tap does not add or remove two rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to ImageView for add_phone. All three listeners
                // call this same method, which branches on the view's id.
                target.add_phone(Utils.castParam(p0, "doClick", 0, "add_phone", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_phone1, "method 'add_phone'");
        view2131296830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add_phone(Utils.castParam(p0, "doClick", 0, "add_phone", 0, ImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_phone2, "method 'add_phone'");
        view2131296831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add_phone(Utils.castParam(p0, "doClick", 0, "add_phone", 0, ImageView.class));
            }
        });
        // The array order fixes each row's index in the activity, where counts picks the rows in
        // use.
        target.rl_phones = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phones'", RelativeLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.rl_phone_1, "field 'rl_phones'", RelativeLayout.class)
                , Utils.findRequiredViewAsType(source, R.id.rl_phone_2, "field 'rl_phones'", RelativeLayout.class));
        target.add_phones = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.img_add_phone, "field 'add_phones'", ImageView.class)
                , Utils.findRequiredViewAsType(source, R.id.img_add_phone1, "field 'add_phones'", ImageView.class)
                , Utils.findRequiredViewAsType(source, R.id.img_add_phone2, "field 'add_phones'", ImageView.class));
        // et_phones[0] is the same view already bound to etPhone.
        target.et_phones = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phones'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phones'", EditText.class)
                , Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phones'", EditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactInforActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etWechat = null;
        target.etQq = null;
        target.top = null;
        target.rl_phones = null;
        target.add_phones = null;
        target.et_phones = null;

        // The anonymous listeners hold the activity through the captured target, so they are
        // detached here as well as the fields being nulled.
        view2131296829.setOnClickListener(null);
        view2131296829 = null;
        view2131296830.setOnClickListener(null);
        view2131296830 = null;
        view2131296831.setOnClickListener(null);
        view2131296831 = null;
    }

    /**
     * These are kept only so unbind can reach the icons whose listeners were set.
     */
    private View view2131296829;
    private View view2131296830;
    private View view2131296831;
}

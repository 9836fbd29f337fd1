/*
 * Binds the four views of AddressBooksListFragment with ButterKnife: the constructor looks up each
 * id in the inflated root view and assigns the matching field, and unbind clears those fields.
 * findRequiredViewAsType throws if a view is missing or of another type, naming the field in its
 * message.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.contact_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class AddressBooksListFragment_ViewBinding implements Unbinder {
    private AddressBooksListFragment target;

    @UiThread
    public AddressBooksListFragment_ViewBinding(AddressBooksListFragment target, View source) {
        this.target = target;

        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
        target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBooksListFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRefresh = null;
        target.mNoDataView = null;
        target.mRvMain = null;
        target.refreshLayout = null;
    }
}

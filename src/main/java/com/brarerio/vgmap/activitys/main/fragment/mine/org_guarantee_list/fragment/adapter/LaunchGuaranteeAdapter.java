/*
 * Supplies rows for the sent-guarantee list. Each row is inflated from
 * recyclerview_launch_guarantee_item_layout and wrapped in a LaunchGuaranteeViewwHolder, which
 * receives this adapter, the ReBackGuaranteeCallBack and the fromSplash flag when it is
 * constructed.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.GuaranteeBean;

public class LaunchGuaranteeAdapter extends SimpleRecyclerAdapter<GuaranteeBean.ListBean> {

    private ReBackGuaranteeCallBack callBack;
    private boolean fromSplash;

    public void setCallBack(ReBackGuaranteeCallBack callBack) {
        this.callBack = callBack;
    }

    public void setFromSplash(boolean fromSplash) {
        this.fromSplash = fromSplash;
    }

    @Override
    public SimpleViewHolder<GuaranteeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_launch_guarantee_item_layout, parent, false);
        // The callback and flag are copied into the holder when it is built. setCallBack and
        // setFromSplash must therefore run before the list first creates rows, because holders
        // built earlier keep the values they were given.
        return new LaunchGuaranteeViewwHolder(v,this,callBack,fromSplash);
    }

    public interface ReBackGuaranteeCallBack{
        void rebackGuaranteeClick(GuaranteeBean.ListBean bean,int position);
    }

}

/*
 * Supplies CreditEnsureLaunchViewHolder rows to a RecyclerView, inflating list_item_launch_new_one
 * and passing each new holder the delete callback and the splash flag. setCallBack must run before
 * holders are created, because each holder keeps the callback it received at construction; a later
 * call does not reach existing holders.
 */
package com.brarerio.vgmap.activitys.ensure.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CreditEnsureBean;

public class CreditEnsureLaunchadapter extends SimpleRecyclerAdapter<CreditEnsureBean.ListBean> {
    CreditEnsureLaunchViewHolder.DeleteCallBack callBack;
    boolean fromSplashFlg;
    public CreditEnsureLaunchadapter(boolean fromSplashFlg) {
        this.fromSplashFlg = fromSplashFlg;
    }

    public void setCallBack(CreditEnsureLaunchViewHolder.DeleteCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public CreditEnsureLaunchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_launch_new_one, parent, false);
        return new CreditEnsureLaunchViewHolder(view,callBack,fromSplashFlg);
    }

}

/*
 * Adapter that shows CreditEnsureBean.ListBean rows as CreditEnsureViewHolder items inflated from
 * list_item_recive_new_one. The flags, the name and the delete callback stored here are passed to
 * every holder it creates. Only holders created after setCallBack receive that callback.
 */
package com.brarerio.vgmap.activitys.ensure.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CreditEnsureBean;

public class CreditEnsureadapter extends SimpleRecyclerAdapter<CreditEnsureBean.ListBean> {

    private boolean fromSplashFlg;
    private boolean isFromMyFlag;
    private String mOname;
    private CreditEnsureViewHolder.DeleteCallBack callBack;


    private boolean isFromHome;
    private boolean isMeOrg;//是否是自己的机构

    /**
     * This shorter form leaves isMeOrg and isFromHome at their default of false.
     */
    public CreditEnsureadapter(boolean fromSplashFlg, boolean isFromMyFlag, String oname) {
        this.fromSplashFlg = fromSplashFlg;
        this.isFromMyFlag = isFromMyFlag;
        this.mOname = oname;
    }

    public CreditEnsureadapter(boolean fromSplashFlg,boolean isMeOrg, boolean isFromHome, boolean isFromMyFlag, String oname) {
        this.fromSplashFlg = fromSplashFlg;
        this.isMeOrg = isMeOrg;
        this.isFromHome = isFromHome;
        this.isFromMyFlag = isFromMyFlag;
        this.mOname = oname;
    }

    public void setCallBack(CreditEnsureViewHolder.DeleteCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<CreditEnsureBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditEnsureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recive_new_one, parent, false), callBack, mOname, fromSplashFlg,isMeOrg, isFromHome, isFromMyFlag);
    }
}

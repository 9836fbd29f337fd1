/*
 * Inflates one row per organization item and gives each new BranceOrgViewHolder the adapter's
 * display flags and selected org id. The holder copies these values in its constructor, so setters
 * called after rows exist only affect holders created later. Call them before the list first lays
 * out its rows.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class BranceOrgAdapter extends SimpleRecyclerAdapter<BranceListBean.ListBean> {
    public boolean showVis;
    public boolean showManager;
    public boolean showBluePosition;
    /**
     * Compared with each item's orgid to pick the highlight color when showBluePosition is set;
     * under TextUtils.equals a null id matches only a null orgid.
     */
    public String mOrgid;
    public boolean isCompany;

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public void setShowBluePosition(boolean showBluePosition) {
        this.showBluePosition = showBluePosition;
    }

    public void setShowVis(boolean showVis){
        this.showVis = showVis;
    }

    public void setShowManager(boolean showManager){
        this.showManager = showManager;
    }

    public void setmOrgid(String id){
        this.mOrgid = id;
    }
    @Override
    public SimpleViewHolder<BranceListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_branceorgs_layout,parent,false);
        return new BranceOrgViewHolder(view,this,showVis,showManager,showBluePosition,mOrgid,isCompany);
    }
}

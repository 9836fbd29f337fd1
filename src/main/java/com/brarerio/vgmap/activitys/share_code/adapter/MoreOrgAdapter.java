/*
 * Supplies a RecyclerView with MoreOrgViewHolder rows for MarkerListBean.ListBean items, and gives
 * every holder it creates the same selected id, name and selection callback. The holder compares
 * each bound item's rbiid with that id to draw the check mark, and it reports taps through the
 * callback.
 */
package com.brarerio.vgmap.activitys.share_code.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class MoreOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    public String rbiid;
    public String rbiname;
    public Context context;
    public MoreOrgViewHolder.SelectOrgCallBack callBack;

    /**
     * The holder copies these references when it is created. Reassigning rbiid or rbiname here
     * later therefore reaches only holders built afterwards, not rows already on screen.
     */
    public MoreOrgAdapter(final String rbiname, String rbiid, Context context , final MoreOrgViewHolder.SelectOrgCallBack callBack) {
        this.context = context;
        this.rbiname = rbiname;
        this.callBack = callBack;
        this.rbiid = rbiid;

    }


    @Override
    public MoreOrgViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new MoreOrgViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_join_org, parent, false), rbiname,rbiid,callBack);
    }
}

/*
 * Creates a PreparationViewHolder for each row of the marker list. Every holder gets the current
 * name and id, the activity's top check icon, and the selection callback. setListData and item
 * binding are inherited from SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.pay.preparation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

public class PreparationAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    public Context context;
    public String rbiname;
    public String rbiid;
    public PreparationViewHolder.SelectOrgCallBack callBack;
    public ImageView checkImage;
    public PreparationAdapter(String rbiName,String rbiId, Context context, ImageView imgToCheckit, PreparationViewHolder.SelectOrgCallBack callBack) {
        this.context = context;
        this.rbiname = rbiName;
        this.callBack = callBack;
        this.rbiid=rbiId;
        this.checkImage=imgToCheckit;
    }

    @Override
    public PreparationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row with attachToRoot false because the RecyclerView attaches it itself.
        // Every holder shares the same id, icon and callback references.
        return new PreparationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_join_org,parent,false),rbiname,rbiid,checkImage,callBack);
    }
}

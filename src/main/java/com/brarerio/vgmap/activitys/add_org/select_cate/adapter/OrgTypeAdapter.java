package com.brarerio.vgmap.activitys.add_org.select_cate.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CateV2Bean;

/**
 * 类说明：机构类型列表adapter
 */
public class OrgTypeAdapter extends SimpleRecyclerAdapter<CateV2Bean> {

    @Override
    public SimpleViewHolder<CateV2Bean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_type, parent, false), this);
    }

    private static class OrgTypeViewHolder extends SimpleViewHolder<CateV2Bean> {

        private TextView txtOrgType;

        OrgTypeViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CateV2Bean> adapter) {
            super(itemView, adapter);
            txtOrgType = (TextView) itemView.findViewById(R.id.txt_org_type);
        }

        @Override
        protected void bindData(CateV2Bean item) {
            txtOrgType.setText(item.lname);
        }
    }
}

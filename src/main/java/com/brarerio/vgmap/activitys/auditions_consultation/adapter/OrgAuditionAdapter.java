/*
 * Creates the rows of a consultation list as seen by an organization: each row inflates the org
 * order list item layout and gets an OrgAuditionViewHolder. Every holder shares this adapter and
 * the reply/ignore callback passed to the constructor.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgAuditionListBean;

public class OrgAuditionAdapter extends SimpleRecyclerAdapter<OrgAuditionListBean.ListBean> {

    private OrgAuditionViewHolder.ClickReplyCallBack callBack;

    public OrgAuditionAdapter(OrgAuditionViewHolder.ClickReplyCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public OrgAuditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.recyclerview_org_oder_list_item, parent, false);
        return new OrgAuditionViewHolder(inflate, this, callBack);
    }
}

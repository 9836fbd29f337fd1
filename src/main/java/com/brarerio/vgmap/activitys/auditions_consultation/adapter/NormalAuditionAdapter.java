/*
 * Creates the rows of a consultation list: each row inflates the consult item layout and gets a
 * NormalAuditionViewHolder that shares this adapter and the reply-click callback given at
 * construction. viewType is ignored, so all rows look alike.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgAuditionListBean;

public class NormalAuditionAdapter extends SimpleRecyclerAdapter<OrgAuditionListBean.ListBean> {

    private NormalAuditionViewHolder.ClickReplyCallBack callBack;

    public NormalAuditionAdapter(NormalAuditionViewHolder.ClickReplyCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public NormalAuditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to RecyclerView.
        View inflate = inflater.inflate(R.layout.recyclerview_item_consult, parent, false);
        return new NormalAuditionViewHolder(inflate, this, callBack);
    }
}

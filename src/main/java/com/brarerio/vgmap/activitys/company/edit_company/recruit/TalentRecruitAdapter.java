/*
 * Recycler adapter for job postings that inflates item_talent_recruitment rows and wraps each one
 * in a TalnetRecruitViewHolder, which binds a JobBean.ListBean.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class TalentRecruitAdapter extends SimpleRecyclerAdapter<JobBean.ListBean> {

    @Override
    public TalnetRecruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talent_recruitment, parent, false);

        // The holder gets this adapter as a back-reference.
        return new TalnetRecruitViewHolder(view, this);
    }
}

/*
 * Row holder for an available label, showing only its name in tv_label; the field is filled by
 * OrgEditMoreChooseViewHolder_ViewBinding, and taps are not handled here.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgEditMoreChooseViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {

    @BindView(R.id.tv_label)
    TextView tvLabel;


    public OrgEditMoreChooseViewHolder(View view, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(EditLabelBean.ListBean bean) {
        // A null or empty name leaves the TextView as it was and does not clear it.
        if (!TextUtils.isEmpty(bean.lname)) {
            tvLabel.setText(bean.lname);
        }
    }

}

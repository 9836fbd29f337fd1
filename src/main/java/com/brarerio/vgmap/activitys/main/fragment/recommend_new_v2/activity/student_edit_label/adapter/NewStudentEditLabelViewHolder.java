/*
 * Shows one label of the "my labels" list: tv_label is filled in by the matching ViewBinding
 * class, and bindData writes the label's lname into it after the base class has done its own
 * binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * Describe: 推荐我的:我的标签列表 viewholder
 */
public class NewStudentEditLabelViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    private View itemView;
    public NewStudentEditLabelViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter) {
        super(itemView, adapter);
        this.itemView = itemView;
    }

    @Override
    protected void bindData(EditLabelBean.ListBean listBean) {
        super.bindData(listBean);

        // An empty or null name clears the text, so a recycled row does not keep showing a
        // previous label.
        if (TextUtils.isEmpty(listBean.lname)) {
            tvLabel.setText("");
        } else {
            tvLabel.setText(listBean.lname);
        }
    }
}

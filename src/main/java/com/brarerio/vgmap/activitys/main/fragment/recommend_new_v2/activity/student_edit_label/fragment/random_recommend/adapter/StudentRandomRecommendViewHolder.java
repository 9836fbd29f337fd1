/*
 * View holder for one label row in the student random-recommend list; it shows a label bean's
 * lname in tv_label, a field that StudentRandomRecommendViewHolder_ViewBinding assigns.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend.adapter;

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
 * 学生端随机推荐viewholder
 */

public class StudentRandomRecommendViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {
    /**
     * Keeps its own reference to the row view given to the constructor, alongside whatever the
     * superclass stores.
     */
    private View itemView;
    @BindView(R.id.tv_label)
    TextView tvLabel;

    public StudentRandomRecommendViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter) {
        super(itemView, adapter);
        this.itemView = itemView;
    }

    @Override
    protected void bindData(EditLabelBean.ListBean data) {
        super.bindData(data);

        // A null or empty lname clears the text explicitly, so a reused row never keeps the
        // previous label.
        if (TextUtils.isEmpty(data.lname)){
            tvLabel.setText("");
        }else {
            tvLabel.setText(data.lname);
        }

    }
}

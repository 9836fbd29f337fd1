/*
 * Renders one big-category row. bindData sets the row background and name color from the bean's
 * isSelected flag and shows lname. The three view fields are filled by the matching _ViewBinding
 * class, so they can be used only after that binding has run.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.big_category_adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentSearchOfClassBigCategoryViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {
    public StudentSearchOfClassBigCategoryViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    @Override
    protected void bindData(EditLabelBean.ListBean bean) {
        super.bindData(bean);
        // A null bean skips every update, so the row keeps whatever a recycled view last showed.
        if (bean != null) {
            // Both branches set background and text color, so a recycled row never keeps the
            // previous item's highlight.
            if (bean.isSelected) {
                llCategory.setBackgroundColor(Color.parseColor("#F7F7F7"));
                tvCategoryName.setTextColor(Color.parseColor("#FF1AA1FB"));
            } else {
                llCategory.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvCategoryName.setTextColor(Color.parseColor("#FF333333"));
            }
            // A null or empty lname becomes an empty string, so a recycled row does not keep an
            // earlier name.
            tvCategoryName.setText(TextUtils.isEmpty(bean.lname) ? "" : bean.lname);
        }
    }

}

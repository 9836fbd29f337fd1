/*
 * Renders one little-category row and routes its two buttons. bindData shows lname and makes
 * exactly one of tvAdd and tvAdded visible, based on isSelected. onViewClicked turns a tap on
 * either button into addButtonClick or deleteButtonClick on the callback, passing the row's
 * adapter position. The views and the click wiring come from the matching _ViewBinding class.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.little_category_adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentSearchOfClassLittleCategoryViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {

    public StudentSearchOfClassLittleCategoryViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter, StudentSearchOfClassLittleCategoryAdapter.LittleCategoryCallBack callBack) {
        super(itemView, adapter);
        // Fixed at construction, so taps go to this instance even if the adapter's callback is
        // changed later.
        this.callBack = callBack;
    }

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_added)
    TextView tvAdded;

    private StudentSearchOfClassLittleCategoryAdapter.LittleCategoryCallBack callBack;

    @OnClick({R.id.tv_add, R.id.tv_added})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_add:
                // The position is read at tap time, so it follows the adapter's current order
                // rather than the order at bind time.
                callBack.addButtonClick(getAdapterPosition());
                break;
            case R.id.tv_added:
                callBack.deleteButtonClick(getAdapterPosition());
                break;
        }
    }

    @Override
    protected void bindData(EditLabelBean.ListBean bean) {
        super.bindData(bean);
        if(bean != null){
            tvCategoryName.setText(TextUtils.isEmpty(bean.lname) ? "" : bean.lname);
            // Selected rows show tvAdded, which calls delete, and unselected rows show tvAdd,
            // which calls add, so the one visible button offers the action that flips the state.
            if(bean.isSelected){
                tvAdded.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
            } else {
                tvAdd.setVisibility(View.VISIBLE);
                tvAdded.setVisibility(View.GONE);
            }
        }
    }
}

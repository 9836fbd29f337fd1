/*
 * Adapter for the little-category list. It inflates list_item_search_of_class_little_category for
 * each row and gives every new StudentSearchOfClassLittleCategoryViewHolder the current callback,
 * which rows use to report add and delete taps by position.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.little_category_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentSearchOfClassLittleCategoryAdapter extends SimpleRecyclerAdapter<EditLabelBean.ListBean> {

    /**
     * Read only when a view holder is created, so setLittleCategoryCallBack must run before rows
     * are created, and holders made earlier keep the value they received.
     */
    private LittleCategoryCallBack callBack;

    @Override
    public SimpleViewHolder<EditLabelBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_of_class_little_category, parent,false);
        return new StudentSearchOfClassLittleCategoryViewHolder(view,this,callBack);
    }

    /**
     * 设置回调
     * @param callBack
     */
    public void setLittleCategoryCallBack(LittleCategoryCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Both methods receive the tapped holder's getAdapterPosition value.
     */
    public interface LittleCategoryCallBack{
        /**
         * 添加按钮点击
         * @param position
         */
        void addButtonClick(int position);

        /**
         * 删除按钮点击
         * @param position
         */
        void deleteButtonClick(int position);
    }

}

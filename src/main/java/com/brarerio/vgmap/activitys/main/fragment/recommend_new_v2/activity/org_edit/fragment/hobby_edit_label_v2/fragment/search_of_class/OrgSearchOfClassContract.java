/*
 * Defines the contract for the browse-by-category screen. The View receives big-category and
 * little-category lists to show, and it supplies its context and the current label list. The
 * Presenter loads the categories, reacts to a big-category click, refreshes the little-category
 * list and records an add or delete. A presenter is tied to its view through setPresenter from
 * BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.search_of_class;

import android.content.Context;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface OrgSearchOfClassContract {
    interface View extends BaseView<Presenter>{

        /**
         * 赋值
         * @param list
         */
        void setBigCategoryListData(List<EditLabelBean.ListBean> list);

        /**
         * 赋值
         * @param list
         */
        void setLittleCategoryListData(List<EditLabelBean.ListBean> list);

        /**
         * 获取上下文
         * @return
         */
        Context getFragmentContext();

        /**
         * 获取我的兴趣标签
         * @return
         */
        List<EditLabelBean.ListBean> getMyLabelList();

    }

    /**
     * For successAddOrDelete, the presenter sets the item selected for "01" and unselected for
     * "02". It leaves the flag alone for any other code.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取大小类列表
         */
        void getBigAndLittleCategoryList();


        /**
         * 当大类列表点击时
         * @param position
         */
        void processBigCategoryList(int position);

        /**
         * 当小类列表更新时
         * @param bigCategoryPosition
         */
        void processLittleCategoryList(int bigCategoryPosition);

        /**
         * 获取小类item
         * @param position
         * @return
         */
        EditLabelBean.ListBean getLittleItem(int position);

        /**
         * 当添加或删除成功时
         * @param position
         * @param addOrDeleteType 01-添加 02-删除
         */
        void successAddOrDelete(int position,String addOrDeleteType);


    }


}

/*
 * Contract pairing the student class-browsing fragment with its presenter: the presenter owns the
 * big and little category lists and pushes them to the View, while the View supplies a context and
 * the user's current labels.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class;

import android.content.Context;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * 按类查看（学生端）
 */

public interface StudentSearchOfClassContract {

    interface View extends BaseView<Presenter>{
        Context getFragmentContext();

        void setBigCategoryListData(List<EditLabelBean.ListBean> list);

        void setLittleCategoryListData(List<EditLabelBean.ListBean> list);

        /**
         * The fragment's implementation returns the host activity's own list, or null when the
         * host is not NewStudentEditLabelActivity.
         */
        List<EditLabelBean.ListBean> getMyLabelList();
    }

    interface Presenter extends BasePresenter{
        //获取所有的类别列表(大类及小类列表)
        void getBigAndLittleCategoryList();

        //根据大类列表position 更新大类状态,并处理小类列表
        void processBigCategoryList(int currentPosition);

        //根据大类列表position, 处理对应的小类列表
        void processLittleCategoryList(int currentPosition);

        //添加/删除标签成功后的处理
        void successAddOrDelete(int position,String status);

        //获取小类列表对应position的对象
        EditLabelBean.ListBean getLittleItem(int position);

    }
}

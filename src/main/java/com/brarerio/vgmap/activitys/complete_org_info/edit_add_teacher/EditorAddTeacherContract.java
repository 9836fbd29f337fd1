/*
 * Pairs the add/edit teacher screen with its presenter. The Presenter takes save and delete
 * requests, and the View exposes the toast, HUD and exit calls that the presenter drives from its
 * network callbacks.
 */
package com.brarerio.vgmap.activitys.complete_org_info.edit_add_teacher;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.io.File;

interface EditorAddTeacherContract {

    /**
     * For addTeacher, opration takes TYPE_ADD or TYPE_EDIT, and a null files array means no new
     * avatar was picked.
     */
    interface Presenter extends BasePresenter {

        /**
         * 删除导师
         *
         * @param tutorId
         */
        void deleteTeacher(String tutorId,String rbiId);



        /**
         * 添加导师请求
         */
        void addTeacher(String rbiId, String tutorId, String name, String
                sex, String school, String introduction, String position,
                        String certificate, String opration, File[] files, EditTeacherListBean.ListBean bean);

    }

    interface View extends BaseView<Presenter> {


        /**
         * 完成，退出
         */
        void onEditOrgAddFinish();

        /**
         * 判断View是否结束
         *
         * @return
         */
        boolean isViewFinish();

        /**
         * 显示吐司消息
         *
         * @param msg
         */
        void toastMsg(String msg);

        /**
         * 显示对话框
         */
        void showHud();

        /**
         * 隐藏对话框
         */
        void dismissHud();

        /**
         * Closes the screen without the list reopen that onEditOrgAddFinish may do; the presenter
         * uses it after a successful delete.
         */
        void finishActivity();
    }
}

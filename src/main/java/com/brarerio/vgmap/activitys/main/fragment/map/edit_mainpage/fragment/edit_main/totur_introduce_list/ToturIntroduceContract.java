/*
 * Pairs the teacher list screen with its presenter. The View exposes the hud, toast, close and
 * reload actions, and the Presenter deletes teachers and saves their order for an rbiid.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface ToturIntroduceContract {
    interface View extends BaseView<Presenter> {

        boolean isViewFinish();

        void toastMsg(String msg);

        void showHud();

        void dismissHud();

        void finishActivity();

        void setDeleteVIew();

    }

    interface Presenter extends BasePresenter {

        void deleteTeacher(String rteaid, String rbiid);

        /**
         * Receives the whole current list, in display order, for the given rbiid.
         */
        void changeTeacherQueue(List<EditTeacherListBean.ListBean> list, String rbiid);
    }
}

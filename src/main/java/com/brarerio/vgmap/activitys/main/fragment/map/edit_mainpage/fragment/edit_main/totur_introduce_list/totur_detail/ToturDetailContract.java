/*
 * Pairs the teacher-detail screen with its presenter. Through View, the presenter drives progress
 * dialogs, toasts, upload progress and closing the screen, and it checks isViewFinish before
 * touching a view that may be gone.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface ToturDetailContract {

    interface View extends BaseView<Presenter> {

        void showHud(String msg);

        void dismissHud();

        void toastMsg(String msg);

        void onEditOrgAddFinish();

        void compressSuccess();

        void finishActivity();

        void uploadSuccess(String url);

        void onProcess(float progress);

        void onUploadProcess(float progress);

        void compressFile();

        /**
         * The presenter returns early from its network and upload callbacks when this is true.
         */
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {

        void deleteTeacher(String orgId, String rteaid);

        void uploadVideo(String videoPath, String teacherId);

        void requesttNowWith(EditTeacherListBean.ListBean listBean,List<String> mImageList);
    }
}

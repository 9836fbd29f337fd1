/*
 * Pairs a presenter with a view for the student detail screen. The presenter receives save, delete
 * and video-upload requests. The view exposes the hooks the presenter reports back through: a
 * progress HUD, compression start, progress and success, upload progress and success, toast
 * messages and closing the screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.student_mien_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface StudentMienDetailContract {

    interface Presenter extends BasePresenter{
        void requesttNowWith(StudentListBean.ListBean listBean, String action,
                             List<String> pathList);
        void deleteStudent(String orgId , String sid);

        void uploadVideo(String orgId, String path);

    }

    interface View extends BaseView<Presenter>{

        /**
         * 展示hud
         */
        void showHud(String desc);

        /**
         * 隐藏hud
         */
        void dismissHud();

        /**
         * 开始压缩
         */
        void compressFile();

        /**
         * 压缩成功
         */
        void compressSuccess();

        /**
         * 上传成功
         */
        void uploadSuccess(String path);

        /**
         * 结束activity
         */
        void finishActivity();


        /**
         * 视频压缩进度回调
         */
        void onProcess(float progress);

        void onUploadProcess(float uploadProcess);

        void toastMsg(String s);

        /**
         * Returns a boolean that callers can check to see whether the view has finished.
         */
        boolean isViewFinished();
    }
}

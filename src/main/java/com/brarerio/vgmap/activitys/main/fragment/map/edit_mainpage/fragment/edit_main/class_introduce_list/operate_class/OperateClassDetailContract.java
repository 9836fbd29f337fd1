/*
 * Defines the calls between the course-editing screen and its presenter: the presenter deletes a
 * course by cid and orgid, sends a course bean with its network picture list and uploads a course
 * video. It reports back through View for progress, hud messages, compression and upload results.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface OperateClassDetailContract {


    interface View extends BaseView<Presenter>{

        void finishActivity();

        void showHud(String msg);

        void dismissHud();

        void deleteFinish();

        void toastMsg(String msg);

        void compressSuccess();

        void compressFile();

        void setFinishWithCompleteReq(int type);

        void onProcess( float per);

        void onUploadProcess(float per);

        void uploadSuccess(String objectId);

        boolean isViewFiished();
    }

    interface Presenter extends BasePresenter{


        void deleteClass(String cid,String orgid);

        void requestClassNowWith(ClassListBean.ListBean listBean, boolean netPicChangeFlag,
                                 List<String> mNetPicList);

        void uploadCourseVideo(String url,String urid);
    }
}

/*
 * Declares what the store edit screen and its presenter offer each other. The view side provides
 * HUD, toast, progress and finish callbacks, together with a liveness check for asynchronous
 * results. The presenter side saves, deletes and uploads video.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface OperateStoreDetailContract {

    interface View extends BaseView<Presenter> {

        void toastMsg(String msg);

        void deleteFinish();

        void setFinishWithCompleteReq(int resNormal);

        /**
         * Reports whether the view has finished, so that late asynchronous results can be dropped.
         */
        boolean isViewFiished();

        void compressFile();

        void compressSuccess();

        void finishActivity();

        void dismissHud();

         void showHud(String string);

        void onProcess(float percent);

        /**
         * Receives the upload progress percent as a float.
         */
        void onUploadProcess(float percent);

        void uploadSuccess(String path);
    }

    interface Presenter extends BasePresenter {

        /**
         * Saves the given store entry along with its image paths, and the boolean flag is passed
         * through with them.
         */
        void requestStoreNowWith(ShippingListBean.ListBean listItemWithNetWork, boolean isChooseEditOrDeleteItem, List<String> listImg);

        void deleteStore(String uid, String authId);

        /**
         * Starts a video upload from a path for the given orgId.
         */
        void uploadCourseVideo(String videoUrl, String orgId);
    }
}

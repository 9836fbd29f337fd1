/*
 * Declares the paired callbacks between a view and its presenter: View receives progress, hud,
 * toast and completion calls, while Presenter takes delete, submit and course-video upload
 * requests keyed by an org id.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface AddClassDetailContract {
    /**
     * Typed through BaseView with this Presenter, so a view implementation is linked to this
     * contract's presenter.
     */
    interface View extends BaseView<Presenter>{
        void finishActivity();

        void deleteFinish();

        void showHud(String msg);

        void dismissHud();

        void uploadSuccess(String url);

        void compressFile();

        void compressSuccess();

        void toastMsg(String s);

        void onProcess(float fileSize);

        void onUploadProcess(float fileSize);

        boolean isViewFiished();

        void setFinishWithCompleteReq(int reqCourseProduct);
    }

    /**
     * Each request method returns void, so its outcome can reach the caller only through the View
     * callbacks above.
     */
    interface Presenter extends BasePresenter{

        void deleteStore(String orgid, String idx);

        void deleteClass(String orgid, String idx);

        void requestStoreNowWith(String stringUid, ShippingListBean.ListBean bean, boolean b, List<String> data);

        void requestClassNowWith(String orgid, ClassListBean.ListBean resposebean, boolean istext, List<String> mAlbumPicArry);

        void uploadCourseVideo(String totalCoursePath, String orgid);
    }
}

package com.brarerio.vgmap.activitys.company.service_ship.add_service_ship;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * Contract between the add-service-ship screen and its presenter: the presenter calls View to
 * report compress, upload and delete progress and results.
 */
public interface AddServiceShipContact {
    interface View extends BaseView<Presenter> {

        /**
         * 完成后关闭当前页
         */
        void finishActivity();

        /**
         * 显示加载框
         */
        void showHud(String msg);

        /**
         * 取消加载框
         */
        void dismissHud();

        /**
         * 压缩文件
         */
        void compressFile();

        /**
         * 刷新进度
         * @param per 当前进度占比
         */
        void onProcess(float per);

        /**
         * 上传进度刷新
         */
        void onUploadProcess(float per);

        /**
         * 压缩成功，准备上传
         */
        void compressSuccess();

        /**
         * 上传成功
         */
        void uploadSuccess(String fileUrl);

        /**
         * 删除成功
         */
        void deleteFinish();

        /**
         * 以成功状态结束activity
         */
        void setFinishWithCompleteReq(int req);

        /**
         * 页面是否已销毁
         * true:已销毁 false:未销毁
         */
        boolean isViewFiished();


        void toastMsg(String msg);
    }

    interface Presenter extends BasePresenter {

        /**
         * 请求处理服务机构班级
         * @param orgId 机构id
         */
        void requestClassNowWith(String orgId, ClassListBean.ListBean bean, boolean isModify, List<String> imgs);

        /**
         * 请求发布服务机构课程
         * @param orgId 机构id
         */
        void requestStoreNowWith(String orgId, ShippingListBean.ListBean bean, boolean isModify, List<String> imgs);

        /**
         * 删除课程
         * @param classId      班级ID
         * @param orgid        机构ID
         */
        void deleteClass(String classId, String orgid);

        /**
         * 删除产品
         * @param id      产品ID
         * @param orgid   机构ID
         */
        void deleteStore(String id, String orgid);

        /**
         * 上传视频
         * @param orgId 机构id
         * @param filePath 视频路径
         */
        void uploadCourseVideo(String filePath, String orgId);
    }
}

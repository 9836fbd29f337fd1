package com.brarerio.vgmap.activitys.company.companydynamic;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;

import java.util.List;
import java.util.Map;

/**
 * Contract between the company dynamic fragment and its presenter; the view only renders results
 * and the presenter owns every network call.
 */
public interface CompanyDynamicContract {
    interface View extends BaseView<Presenter>{
        /**
         * 获取员工列表
         * @param list
         */
        void getStaffListFinish(List<StudentListBean.ListBean> list);

        /**
         * 显示toast消息
         * @param msg
         */
        void showMsg(String msg);

        //view是否已经销毁
        boolean isViewFinished();

        /**
         * 点赞或取消点赞，收藏或者取消收藏的回调
         */
        void clickSuccend();

        /**
         * 动态删除成功
         */
        void deleteSuccend();
    }

    /**
     * Presenter callbacks report back through View, so implementations should check isViewFinished
     * before touching widgets.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取请求参数map
         * @param rbiid
         * @return
         */
        Map<String,String> getRequestParams(String rbiid);

        /**
         * Page number for the staff list request; callers choose the paging start.
         */
        void getStaffList(int page);

        /***
         * 动态 点赞/取消点赞
         * @param dynamicRbiid
         * @param isLike
         * @param bean
         */
        void setDynamicZan(String dynamicRbiid, boolean isLike, OrgDynamicDetailBean.ListBean bean);

        /**
         * 收藏取消收藏动态
         *
         * @param dynamicId
         * @param rbiid
         * @param isCollect
         * @param bean
         */
        void setCollectionDynamic(String dynamicId ,String rbiid, String isCollect, OrgDynamicDetailBean.ListBean bean);

        /***
         * 删除当前动态
         * @param rbiid
         */
        void setDeleteDynamic(String rbiid);
    }
}

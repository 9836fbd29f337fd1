/*
 * Defines the contract between this screen's presenter and its view. The presenter owns the image
 * lists and the upload payload and drives loading and saving. The view applies visibility, length
 * limits and prior values, and shows progress and messages. The view must answer isViewFinish so
 * that asynchronous results are not applied to a closed screen.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.DefaultImageData;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;

import java.util.List;

public interface EditMuchPicCoverContract {

    interface Presenter extends BasePresenter{
        /**
         * Returns the list instance held by the presenter, so an adapter built on it sees later
         * changes.
         */
        List<DefaultImageData.ListBean> getAdapterList();

        List<DefaultImageData.ListBean> getDefaultList();

        /**设置传输到后台的数据*/
        AddNoticePosterInforData getUploadData();

        /**默认日期*/
        String getDefaultTime();

        /**满足条件：先上传图片之后，改变对应bean中的值，然后再通过此list来调用save接口*/
        void onUserClickSaveEdit(List<DefaultImageData.ListBean> selfList);

        /**
         * The implementation passes both ids straight to the model and answers through setLastInfo
         * or setErrorInfo.
         */
        void getLastSaveInfo(int id, int postType);

        /**设置各项能否编辑*/
        void setShowOrNot(PosterDetailBean detailBean);

        /**设置各项值*/
        void setPostInfoBean(PosterDetailBean detailBean);
    }

    /**
     * Every progress or message call may arrive from a network callback, and the presenter skips
     * most of them once isViewFinish is true.
     */
    interface View extends BaseView<Presenter>{

        /**设置各项的可见性*/
        void setViewShowOrHide(int titleCanEdit, int timeCanEdit, int contentCanEdit, int sectitleCanEdit, int picCanEdit);

        void finishActivity();

        void toastMsg(String msg);

        void showHud(String title);

        void disMissHud();

        /**设置相关的字符大小*/
        void titleSetting(int size);

        void sectitleSetting(int size);

        void contentSetting(int size);

        void timeSetting(String time);

        /**设置上次用户输入过的信息*/
        void setLastInfo(NoticePostInfoBean bean);

        /**用户没有进行上次的信息填写*/
        void setErrorInfo();

        /**adapter值改变*/
        void defatltAdapterChange();

        /**判断界面是否已经结束*/
        boolean isViewFinish();
    }
}

package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details;

import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.DefaultImageData;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;

import java.util.List;

/**
 * Pairs the presenter and view for the poster cover editing screen. The presenter holds the list
 * and upload data, and the view only shows what it is told.
 */
public interface EditPosterPicCoverContract {
    interface Presenter extends BasePresenter {

        /**
         *  获取上次保存到内存中的信息
         * @param itemType  保存信息的item类型
         * @param uploadType 上传的唯一标志
         */
        void getLastSaveInfo(int itemType, int uploadType);
        /**
         *  从内存中 获取 传递给服务器的信息
         * */
        AddNoticePosterInforData getUploadData();
        /**
         *  给列表中添加默认的数据
         * */
        void addDefaultItem();
        /**
         * 获取显示 的 list
         * */
        List<PosterMuchBean.InfoBean> getAdapterList();
        /**
         *  保存编辑
         * */
        void onUserClickSaveEdit();
        /**
         *  根据现在的 status 在 recyclerview 中吧item 打为选中
         * */
        void setItemChoosed(int status);
        /**
         *  根据 现在的item 的 status 来设置显示 控件 与 隐藏 上传控件等
         * */
        void setShowOrNot(PosterDetailBean posterDetailBean);
        void setPostInfoBean(PosterDetailBean posterDetailBean);

        /**
         * Time shown when the user has not picked one. The view receives it through timeSetting.
         */
        String getDefaultTime();

        boolean checkListHasAllDefault();

        /**
         * Values offered for choosing an image scale. The array order is what a picker shows.
         */
        String[] getScaleArray();

        /**
         * picnum is the same item position used by contentSetting and sectitleSetting.
         */
        boolean checkItemWithAllDefault(int picnum);

        void deleteOperate();

        void uploadDefaultPicUrl();

        /**
         * type selects which line's default images the given list fills.
         */
        void uploadSingleLine(List<DefaultImageData.ListBean> listBean, int type);

        boolean checMaxSize();
    }
    /**
     * Presenter callbacks go through this interface. isViewFinish lets the presenter check whether
     * the page is gone before touching views after async work.
     */
    interface View extends BaseView<Presenter> {
        /**
         *  显示一个秀加载框
         * */
        void showHud(String hint);
        /**
         *  去显示 刚刚的 保存信息的底部三部分信息 的 控件是否显示 就是 常规的底部 5个控件显示与隐藏
         * */
        void setViewShowOrHide(
                int ll_gou_setting_id,
                int recyclerview,
                int lin_attr_settingvisible,
                int ll_no_change_title_id,
                int ll_change_line_id);
        /**
         *  显示默认的时间
         * */
        void timeSetting(String edittime);
        /**
         *  置为默认的图片内容部分信息
         * @param picnum
         * 图片的位置上
         * */
        void contentSetting(int picnum);
        /**
         *  置为自定义上传图片的部分信息
         * @param picnum
         * 图片的位置上
         * */
        void sectitleSetting(int picnum);
        /**
         *  上传value之前 默认标签
         * @param picnum
         * 控件 item 的选中状态
         * */
        void titleSetting(int picnum);
        /**
         *  关闭加载框
         * */
        void disMissHud();
        /**
         *  刚刚上一次保存过来的 信息 用来显示
         * */
        void setLastInfo(NoticePostInfoBean noticePostInfoBean);
        /**
         *  关闭当前页面
         * */
        void finishActivity();
        /**
         * adapter 刷新
         * */
        void adapterNotifyChange();
        /**
         * item 刷新
         * */
        void adapterNotifyItem(int i);
        /**
         *  用来判断当前页面 是否被销毁了
         * */
        boolean isViewFinish();

        /**
         * Shows a short message to the user, such as a validation result from the presenter.
         */
        void toastMsg(String msg);
    }
}

/*
 * Defines the two sides of the image-text post detail screen. The View is driven by the presenter
 * through setters, dialogs, hud and toast calls. The Presneter receives clicks, events and refresh
 * requests, and exposes the post detail through getInfoBean. The View also feeds state back, such
 * as the post id from getPosterId and the collect index from getCollectIndex. Inside this
 * interface the name View means the nested interface, so Android views are written out in full as
 * android.view.View.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface ImageTextDetailContract {
    /**
     * Parameterizing BaseView with Presneter ties each View implementation to this contract's
     * presenter type.
     */
    interface View extends BaseView<Presneter> {
        /**
         * 方法描述：显示删帖弹窗
         */
        void showHasDeleteDialog();
        /**
         * 设置图文详情页的总赞数和帖子描述
         */
        void setTopSumAndDesc();
        /**
         * 设置视频播放View
         */
        void setVideoItemVIew(String url);
        /**
         * 设置图集View
         */
        void setImageItemView(String url);
        /**
         * 设置链接跳转View
         */
        void setLinkItemView(String content);
        /**
         * 设置ViewPager列表
         */
        void setViewPagerList(ForumsPostDetailBean infoBean, boolean refresh);
        /**
         * 根据图文详情设置页面不同内容
         */
        void setViewCanChange(ForumsPostDetailBean infoBean);
        /**
         * 获取当前图文详情的帖子id
         */
        String getPosterId();
        /**
         * 设置帖子是否有赞
         */
        void setHasZanFlg();
        /**
         * 显示输入框
         */
        void showCommentReplyDialog(String content);
        /**
         * 显示是否移除关注
         */
        void showRemoveConcernDialog();
        /**
         * 关注是否成功
         */
        void setConcernAchieved(boolean isSuccess);

        /**
         * Reports whether the screen is finished, which a presenter can check before calling the
         * other View methods.
         */
        boolean isViewFinished();
        void setAssistEnable(boolean zan);
        void setAssistSum(int sum);
        /**
         * 设置收藏状态（UI样式）
         */
        void setCollectFlg(boolean active);
        /**
         * 隐藏图片数量
         */
        void dismissImgSum();
        /**
         * 设置帖子评论数
         */
        void setCommentSum(int commentSum);

        /**
         * 显示hud提示
         */
        void showHud(String msg);
        /**
         * 隐藏hud提示
         */
        void dismissHud();
        /**
         * 显示toast信息
         */
        void toastMsg(String msg);

        /**
         * 获取收藏用的列表Index
         */
        int getCollectIndex();

        void finishActivity();
    }

    /**
     * Every presenter for this screen is also a BasePresenter.
     */
    interface Presneter extends BasePresenter{
        /**
         * 方法描述：根据图文详情数据进行操作
         */
        void operateImageDetailBean(ForumsPostDetailBean data);
        /**
         * “图文模式的评论操作”
         */
        void commentPostOrDiscussitem(String discussId, String commentId, String content,
                                      String uidToComment, String nickToComment,
                                      String toRole);
        /**
         * “删除帖子”
         */
        void deletePostFromDetail(String uid);
        /**
         * “设置收藏和取消收藏”
         */
        void clickCollect(String postId);
        /**
         * “点赞”
         */
        void clickZan(String posterId);
        /**
         * 接收事件
         */
        void receiveEvent(Object object);
        /**
         * 方法描述：详情列表刷新
         */
        void detailListRefresh(String posterId, String postType);
        /**
         * 刷新单个条目
         */
        void refreshView(int position);

        /**
         * Returns a ForumsPostDetailBean, the same type that operateImageDetailBean and
         * setViewPagerList take.
         */
        ForumsPostDetailBean getInfoBean();
        /**
         * 方法描述：添加或取消关注
         */
        void setOrRemoveAttention();
        /**
         * 点击跳转评论回复
         */
        void clickReplyImageText(String content);
        /**
         * 点击后退键事件
         */
        void clickOnBackPressed();
        /**
         * 返回全部View列表
         */
        List<android.view.View> getALlViewList();
        /**
         * 点击关注事件
         */
        void clickAttention();

        //获得图片或者视频
        List<ForumsPublishPicJson> getRecordList();
        /**
         * Videos and pictures come back as plain string lists, while getRecordList returns the
         * full ForumsPublishPicJson records.
         */
        List<String> getVideoList();
        List<String> getPicList();
    }
}

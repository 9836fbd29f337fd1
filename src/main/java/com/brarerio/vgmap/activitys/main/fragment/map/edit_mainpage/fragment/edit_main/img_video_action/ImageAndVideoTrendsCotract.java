/*
 * Pairs the presenter and view of the organization photo-and-video trends list. The presenter
 * supplies the list request's path and parameters and performs the like, favorite, delete and
 * share-record calls. The view shows messages, reports whether it is finished so late callbacks
 * can be skipped, and reacts to a completed delete.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.img_video_action;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;

import java.util.Map;

/**
 * 机构照片视频动态（编辑主页）的契约
 */
public interface ImageAndVideoTrendsCotract {
    interface Presenter extends BasePresenter {
        /*
         *获取请求地址
         */
        String getRequestUrl();

        /*
         *获取请求参数
         */
        Map<String, String> getRequestParams(String rbiid, String dyid);

        /*
          动态点赞
         */
        void setDynamicZan(String dyid, boolean isLike, OrgDynamicDetailBean.ListBean item);

        /*
        动态收藏
         */
        void setCollectionDynamic(String dyid, String createUid, String status, OrgDynamicDetailBean.ListBean item);

        /*
          删除动态
         */
        void setDeleteDynamic(OrgDynamicDetailBean.ListBean bean);

        /*
         *转发统计记录
         */
        void recordDyShare(int position, String dyid, String orgid);
    }

    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        boolean isViewFinished();

        void deleteSuccend();
    }
}

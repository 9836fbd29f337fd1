/*
 * Defines the two halves of the visitor-record screen. The Presenter loads paged visitor records
 * and cached data, decides whether a visitor's track may be opened, and starts visitor
 * distribution. The View shows records, refresh and progress states, dialogs, and the screens the
 * presenter asks for.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgVisitorBean;

public interface MyOrgVisitorContract {

    interface Presenter extends BasePresenter {
        //    获取访客记录
        void getVisitorRecord(String orgid, int pageNo);

        /**
         * The fragment checks this before paging, so no further page is requested while it returns
         * true.
         */
        boolean isRefreshingFlg();

        void updateVisitorGpsCnt();

        /**
         * 判断查看访客轨迹需要消耗访问量
         *
         * @param listBean       访客信息
         * @param orgVisitorBean 访客信息的实体类，为了显示访问量使用
         */
        void judgeVisGpsCnt(OrgVisitorBean.ListBean listBean, OrgVisitorBean orgVisitorBean);

        //弹框选择机构所需要的
        String[] getOrgNames(MarkerListBean markerListBean);

        /**
         * 点击访客分配
         *
         * @param markerListBean 获取被分配人员的列表
         */
        void onClickVisitorDistributedBtn(MarkerListBean markerListBean);

        /**
         * The fragment calls this during view setup, before it asks for the organization list, and
         * cached records come back through View.showCacheInfo.
         */
        void loadCache();
    }

    interface View extends BaseView<Presenter> {
        boolean isFinish();

        void toastMsg(String msg);

        Context getMyContext();

        void showHud();

        void dismissHud();

        /**
         * @param orgVisitorBean 数据实体类
         */
        void showVisitorRecord(OrgVisitorBean orgVisitorBean);

        //        显示listBena的信息
        void showCacheInfo(OrgVisitorBean visitorBean);

        void showRefresh();

        void dissMissRefresh();

        void intentToGpsActivity(OrgVisitorBean.ListBean listBean);

        void showWhiteDialog();

        /**
         * 跳到分配机构的列表
         */
        void toVisitorDistributeActivity(int checkIndex);

    }
}

/*
 * Declares the contract between the visitor distribution map screen and its presenter. The
 * presenter reads the organization id and time filter from the View. It sends back visitor
 * positions as LatLng points, the name and list position of the organization it switched to, a
 * dialog, toasts and a hud dismissal. Presenter calls load every position unpaged, update the view
 * count, or switch organization.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor.main_visitor_distribute;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

import java.util.List;

/**
 * 访客分布地图与其presenter之间的约定
 */
public interface VisitorMainDistributeContract {

    interface View extends BaseView<Presenter> {

        /**
         * 当前查看的机构id
         */
        String getOrgid();

        /**
         * Setter paired with getOrgid, so whatever is set here is the id the presenter reads back
         * for later requests.
         */
        void setOrgid(String orgid);

        /**
         * 访客筛选条件（时间段）
         */
        String getTime();

        /**
         * Lets the presenter ask whether the screen has finished before it delivers results to it.
         */
        boolean isViewFinished();

        /**
         * 在地图上显示访客位置
         */
        void setMarketList(List<LatLng> list);

        /**
         * 显示切换到的机构名称，position为其在机构列表中的位置
         */
        void setOrgNameAndPosition(String name, int position);

        /**
         * 最后一次可查看时的提示框
         */
        void showWhiteDialog();

        void toastMsg(String msg);

        void dismissHud();
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取当前机构的全部访客位置
         */
        void getMainVisitorWithoutPageNo();

        /**
         * 更新机构访客分布的查看次数
         */
        void updateVisitorCount(String orgid);

        /**
         * 切换到机构列表中position处的机构（受查看次数限制）
         */
        void judgeMarketItem(NewConcrenMarketListBeans beans, int position);
    }
}

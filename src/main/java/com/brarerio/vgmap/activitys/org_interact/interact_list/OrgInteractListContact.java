/*
 * Defines the presenter–view pair for the interaction list. The view reports a delete tap with its
 * row position, and the presenter answers through onDeleteFinish, the HUD and toast methods.
 */
package com.brarerio.vgmap.activitys.org_interact.interact_list;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInteractListBean;

public interface OrgInteractListContact {
    interface Presenter extends BasePresenter {
        /**
         * 页面点击删除
         *
         * @param position
         * @param bean
         */
        void onUserClickDelete(int position, OrgInteractListBean.ListBean bean);
    }

    interface View extends BaseView<Presenter> {
        /**
         * 删除成功
         *
         * @param position
         */
        void onDeleteFinish(int position);

        void showHud();

        void disMissHud();

        /**
         * Lets the presenter skip UI work once the hosting activity is gone or finishing.
         */
        boolean isViewFinish();

        void toastMsg(String msg);

        /**
         * Exposes the list type flag, which the fragment also uses to pick its request URL.
         */
        String getFlag();
    }
}

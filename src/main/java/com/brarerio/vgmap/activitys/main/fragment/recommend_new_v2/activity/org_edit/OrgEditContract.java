/*
 * Pairs the label editing screen with its presenter: the view offers toasts, a progress HUD, a
 * finishing check and a success hook, and the presenter offers one save call that takes both label
 * strings.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface OrgEditContract {
    interface View extends BaseView<Presenter>{
        /**
         * 通用提示toast
         */
         void toToastMsg(String msg);


        /**
         * @des 判定页面是否被销毁
         */
        boolean isViewFinish();

        /**
         * @update 保存成功
         */
        void saveSuccess();

        /**
         * @ 显示hud
         * @param msg 显示的文字
         */
        void showHud(String msg);

        /**
         * @ 消隐hud
         */
        void dismissHud();
    }

    interface Presenter extends BasePresenter{
        /**
         * @des 保存标签
         */
        void saveTopAndHobbyLabel(String orgLabel, String hobbyLable);
    }
}

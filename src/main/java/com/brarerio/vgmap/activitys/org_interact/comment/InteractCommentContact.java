package com.brarerio.vgmap.activitys.org_interact.comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.InteractCommentBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.bean.OrgInteractListBean;

/**
 * Contract between one comment of an interaction (with its replies) and its presenter.
 */
public interface InteractCommentContact {
    interface Presenter extends BasePresenter {
        /**
         * 回复评论或者回复中的某个机构
         *
         * @param isSecret 是否私密回复
         * @param anony    该互动是否匿名
         * @param mysta    该互动是否是我自己发布的
         * @param rbiid    当前选中的回复机构
         * @param orgid    当前选中的回复机构
         * @param text     回复内容
         * @param bean     主评论
         * @param subBean  回复的对象
         */
        void onUserClickComment(boolean isSecret, String anony, String mysta, int rbiid, String orgid, String text,
                                InteractCommentBean.MapBean bean, OrgInteractDetailBean.MapBean.CommentBean subBean);
    }

    /**
     * Implemented by the activity. The presenter checks isFinishActivity first in every network
     * callback and touches nothing else if it returns true.
     */
    interface View extends BaseView<Presenter> {
        boolean isFinishActivity();

        /**
         * The comment id and the request bean together select which comment getCommentId loads and
         * shows.
         */
        int getCommentId();

        OrgInteractListBean.ListBean getRequestBean();

        void showDetailInfo(InteractCommentBean bean);

        void showHUd();

        void dismissHud();

        void toastMsg(String msg);

        void clearEdittext();
    }
}

/*
 * Pairs the comment dialog's presenter and view. The view forwards a publish tap with the dynamic
 * item, the optional comment being answered, the reply target's name and ids, the text and the
 * reply flag. The presenter answers through the HUD, toast, finish-check and success methods.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;

public interface CommentContract {
    interface Presenter extends BasePresenter {

        void onClickPublishBtn(OrgDynamicDetailBean.ListBean dydata, DynamicCommentBean.ListBean comdata, String toname, String touid, String tocoid, String content, boolean isReply);

        void setFiledValue(MarkerListBean markerListBean);
    }

    interface View extends BaseView<Presenter> {

        void showHud();

        void disMissHud();

        boolean isViewFinish();

        void toastMsg(String msg);

        void onCommentSucced();
    }
}

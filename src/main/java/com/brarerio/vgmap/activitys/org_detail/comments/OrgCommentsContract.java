/*
 * Declares the two sides of the organisation comments screen. The Presenter receives user actions
 * such as typing, posting, deleting, liking, following and phone login. It answers by calling View
 * methods that update the header, the comment list, dialogs and the login flow. The presenter
 * checks isFinish before it touches the view after a network reply.
 */
package com.brarerio.vgmap.activitys.org_detail.comments;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgCommentBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

/**
 * Contract between the organisation comment list and its presenter.
 */
public interface OrgCommentsContract {
    interface Presenter extends BasePresenter {
        /**
         * Replaces the organisation data that start and the later requests read.
         */
        void setBean(OrgDetailBean.InfoBean bean);

        //输入框内容变化
        void etCommentChanged(Editable editable);

        //长按评论：是否是自己的评论
        void isMeComment(int position, String uid, OrgCommentBean.ListBean bean);

        //发表评论或回复
        void judgeReplyOrgAddComment(EditText etComment);

        //关注或取消关注
        void requestOrgAttetion();

        void deleteOrgComment(String coid);

        void deleteOrgReply(String coid);

        void addCommentLike(String coid);

        void deleteCommentLike(String coid);

        //获取验证码前校验手机号
        void judgePhone(EditText etPhone, EditText etCode, TextView tvCode);

        //验证码按钮是否可点
        void judeGetCode(EditText etPhone, TextView tvCode);

        void sendCode(String phone);

        void requestLogin(String phone, String code);

        //切换为学员家长身份
        void changeNormaly();

        void requestOrgDetail(int rbiid, String gps);
    }

    interface View extends BaseView<Presenter> {
        void setOrgImageResource(String url);

        void setOrgName(String orgName);

        void addOrgVFlag();

        void setOrgFans(String orgFansSum);

        void setOrgAttetion();

        void removeOrgAttetion();

        void setAttentionAchievedd(boolean achievedd);

        void hideAttetion();

        void setOrgManager(boolean orgManager);

        void showCommentLayout();

        void enableSendComment();

        void setSendEnableBg();

        void setSendNormalBg();

        void addOrgComment();

        void showReplySuccess();

        /**
         * Called with the long-pressed row's position and comment, and only when that comment's
         * uid is the logged-in user's.
         */
        void showRemoveCommentDialog(int adapterPosition, OrgCommentBean.ListBean comment);

        void showNoPermissionRMComment();

        void removeComment();

        void removeReply();

        void showLoginDialog();

        void showQiehuanDialog();

        void showLoginSuccess();

        void showLoginFailed();

        /**
         * Both code-button methods receive the button itself, because its text also shows whether
         * a countdown is running.
         */
        void setGetCodeEnable(TextView tvCode);

        void setGetCodeDisable(TextView tvCode);

        /**
         * Receives the trimmed phone number after it has passed the 11-character length check.
         */
        void phoneNumberSucess(String phone, TextView tvCode);

        void phoneNumberFailed();

        void showSendCodeSuccess();

        void showAttetionSuccess();

        void showCancelAttetion();

        void showShareHint();

        void changeSuccess();

        void changeFailed();

        void setOrgDetailBean(OrgDetailBean.InfoBean bean);

        void showError(String error);

        void toastMsg(String s);

        void showHud();

        void dismissHud();

        /**
         * True once the screen is closing; the presenter's network callbacks then return without
         * touching the view.
         */
        boolean isFinish();
    }
}

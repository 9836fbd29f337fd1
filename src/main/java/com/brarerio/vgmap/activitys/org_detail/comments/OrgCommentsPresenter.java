/*
 * Drives the organisation comments screen from one organisation's detail bean. start fills the
 * header. Each action either checks input locally or sends a request through the comment, detail
 * or user data source and reports the outcome to the view. Most plain requests share
 * ResultCallback, which drops replies once the view is finishing and routes failures to showError.
 * Following is allowed only for a logged-in user with the parent identity; otherwise the view is
 * asked to show a login or identity-switch dialog.
 */
package com.brarerio.vgmap.activitys.org_detail.comments;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgCommentBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.OrgCommentDataSource;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.org_baseinfo.OrgBaseInfoModelImpl;
import com.brarerio.vgmap.event.AttentionEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 机构评论列表的presenter
 */
public class OrgCommentsPresenter implements OrgCommentsContract.Presenter {

    private OrgCommentsContract.View mView;
    /**
     * Source of rbiid and the header fields, read by start and by the comment and follow requests,
     * so it must be non-null before they run.
     */
    private OrgDetailBean.InfoBean mBean;
    private OrgCommentDataSource mCommentDataSource;
    private OrgDetailDataSource mDetailDataSource;

    public OrgCommentsPresenter(OrgCommentsContract.View view, OrgDetailBean.InfoBean bean) {
        this.mView = view;
        this.mBean = bean;
        mView.setPresenter(this);
        mCommentDataSource = new OrgCommentDataSource();
        mDetailDataSource = new OrgDetailDataSource();
    }

    @Override
    public void setBean(OrgDetailBean.InfoBean bean) {
        this.mBean = bean;
    }

    /**
     * 设置机构头部信息
     */
    @Override
    public void start() {
        mView.setOrgImageResource(mBean.rbilogosurl);
        mView.setOrgName(mBean.rbioname);
        if (TextUtils.equals(mBean.identificationtype, "02")) {
            mView.addOrgVFlag();
        }
        // Example: concerncount "12" gives "12粉丝"; a null or empty count gives "0粉丝".
        mView.setOrgFans(TextUtils.isEmpty(mBean.concerncount) ? "0粉丝" : mBean.concerncount.concat("粉丝"));
        //机构身份看自己的机构时可以回复评论
        mView.setOrgManager(UserRepository.getInstance().userIsLogin()
                && UserRepository.getInstance().isOrgIdenty() && mBean.isMyOrg());
        //自己的机构不用关注
        if (mBean.isMyOrg() || TextUtils.equals(mBean.myorg, "00")) {
            // Hidden both for the user's own organisation and when myorg is "00". Otherwise the
            // button and the achieved flag follow isConcern.
            mView.hideAttetion();
        } else if (mBean.isConcern()) {
            mView.setOrgAttetion();
            mView.setAttentionAchievedd(true);
        } else {
            mView.removeOrgAttetion();
            mView.setAttentionAchievedd(false);
        }
    }

    @Override
    public void etCommentChanged(Editable editable) {
        // Whitespace-only text counts as empty, so "   " keeps the send button in its normal
        // background.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            mView.setSendNormalBg();
        } else {
            mView.setSendEnableBg();
        }
    }

    @Override
    public void isMeComment(int position, String uid, OrgCommentBean.ListBean bean) {
        //只能删除自己发表的评论
        if (UserRepository.getInstance().userIsLogin() && TextUtils.equals(UserRepository.getInstance().getUid(), uid)) {
            // For anyone else's comment, or while logged out, a long press does nothing and no
            // dialog opens.
            mView.showRemoveCommentDialog(position, bean);
        }
    }

    @Override
    public void judgeReplyOrgAddComment(EditText etComment) {
        // The trimmed content is what gets sent, so leading and trailing spaces never reach the
        // request.
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            mView.showError("请输入内容");
            return;
        }
        // The input's tag chooses the mode. A comment bean stored there turns the send into a
        // reply to that comment, addressed by its coid and its author's uid. Any other tag posts a
        // new top-level comment.
        if (etComment.getTag() instanceof OrgCommentBean.ListBean) {
            //回复评论
            OrgCommentBean.ListBean comment = (OrgCommentBean.ListBean) etComment.getTag();
            mCommentDataSource.addOrgCommentReply(String.valueOf(comment.getCoid()), String.valueOf(mBean.rbiid),
                    comment.getUid(), content, new ResultCallback() {
                        @Override
                        void onSucceed() {
                            mView.showReplySuccess();
                        }
                    });
        } else {
            mCommentDataSource.addOrgComment(String.valueOf(mBean.rbiid), content, new ResultCallback() {
                @Override
                void onSucceed() {
                    mView.addOrgComment();
                }
            });
        }
    }

    @Override
    public void requestOrgAttetion() {
        // Checks run in order: login first, then the parent identity, then the current follow
        // state. Only the last branch sends a follow request directly; unfollowing waits for the
        // confirm dialog.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.showLoginDialog();
        } else if (!UserRepository.getInstance().isNormalIdenty()) {
            //只有学员家长身份可以关注
            mView.showQiehuanDialog();
        } else if (mBean.isConcern()) {
            // The view is cast to Fragment to get a Context, so this branch requires the view
            // implementation to be a Fragment.
            new IOSStyleDialog(((Fragment) mView).getContext(), "确认取消关注？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelConcern();
                }
            }).show();
        } else {
            addConcern();
        }
    }

    private void addConcern() {
        mView.showHud();
        mDetailDataSource.addmyConcern(String.valueOf(mBean.rbiid), new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
                // A reply that arrives after the view started finishing is dropped without any
                // view call.
                if (mView.isFinish()) {
                    return;
                }
                mView.dismissHud();
                AttendResponseBean bean = response.body();
                // With a null body the HUD is closed but nothing else is shown.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        mView.setOrgAttetion();
                        mView.setAttentionAchievedd(true);
                        mView.showAttetionSuccess();
                        // Posts an AttentionEvent on RxBus after each successful follow;
                        // cancelConcern posts the same event after an unfollow.
                        RxBus.getInstance().post(new AttentionEvent());
                        // The share hint appears only when the server marks this as the first
                        // follow.
                        if (bean.isFirstConcern()) {
                            mView.showShareHint();
                        }
                    } else {
                        mView.showError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                if (!mView.isFinish()) {
                    mView.showError("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    private void cancelConcern() {
        mView.showHud();
        // Uses ResultCallback, so a refused or failed unfollow goes to showError, and only success
        // updates the achieved flag.
        mDetailDataSource.delRbiMyConcern(String.valueOf(mBean.rbiid), new ResultCallback() {
            @Override
            void onSucceed() {
                mView.dismissHud();
                mView.setAttentionAchievedd(false);
                mView.showCancelAttetion();
                RxBus.getInstance().post(new AttentionEvent());
            }
        });
    }

    @Override
    public void deleteOrgComment(String coid) {
        // Deletes without showing a HUD. The reply variant below calls the same data-source method
        // but shows the HUD first and reports removeReply.
        mCommentDataSource.deleteOrgComment(coid, String.valueOf(mBean.rbiid), new ResultCallback() {
            @Override
            void onSucceed() {
                mView.removeComment();
            }
        });
    }

    @Override
    public void deleteOrgReply(String coid) {
        mView.showHud();
        mCommentDataSource.deleteOrgComment(coid, String.valueOf(mBean.rbiid), new ResultCallback() {
            @Override
            void onSucceed() {
                mView.removeReply();
            }
        });
    }

    @Override
    public void addCommentLike(String coid) {
        // Success changes nothing in the view, but a refused or failed like still shows an error
        // through ResultCallback.
        mCommentDataSource.addCommentLike(coid, new ResultCallback() {
            @Override
            void onSucceed() {
            }
        });
    }

    @Override
    public void deleteCommentLike(String coid) {
        mCommentDataSource.deleteCommentLike(coid, new ResultCallback() {
            @Override
            void onSucceed() {
            }
        });
    }

    @Override
    public void judgePhone(EditText etPhone, EditText etCode, TextView tvCode) {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: 10 or 12 characters fail, and any 11 characters pass, digits
        // or not.
        if (phone.length() != 11) {
            mView.toastMsg("手机号码格式有误");
            mView.phoneNumberFailed();
        } else {
            mView.phoneNumberSucess(phone, tvCode);
        }
    }

    @Override
    public void judeGetCode(EditText etPhone, TextView tvCode) {
        //倒计时中不可点
        if (etPhone.getText().toString().trim().length() >= 11 && TextUtils.equals(tvCode.getText().toString(), "获取验证码")) {
            // Enabled only when there are at least 11 characters and the button shows exactly
            // "获取验证码". During a countdown its text differs, so it stays disabled. Unlike
            // judgePhone, this check also accepts more than 11 characters.
            mView.setGetCodeEnable(tvCode);
        } else {
            mView.setGetCodeDisable(tvCode);
        }
    }

    @Override
    public void sendCode(String phone) {
        UserRepository.getInstance().sendLoginCode(phone, new ResultCallback() {
            @Override
            void onSucceed() {
                mView.showSendCodeSuccess();
            }
        });
    }

    @Override
    public void requestLogin(String phone, String code) {
        // Logs in with the phone, the code and an empty third argument. Success and failure are
        // ignored once the view is finishing.
        UserRepository.getInstance().userlogin(phone, code, "", new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                if (!mView.isFinish()) {
                    mView.showLoginSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isFinish()) {
                    mView.showLoginFailed();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void changeNormaly() {
        // Switches the account to identity "02". On success the view is told first, then the
        // detail for the same rbiid is requested again with no gps value.
        UserRepository.getInstance().changeIdenty("02", new UserRepository.ChangeIdentyCallBack() {
            @Override
            public void onChangeSuccess() {
                if (mView.isFinish()) {
                    return;
                }
                mView.changeSuccess();
                //身份切换后重新获取机构信息
                requestOrgDetail(mBean.rbiid, null);
            }

            @Override
            public void onChangeFail() {
                if (!mView.isFinish()) {
                    mView.changeFailed();
                }
            }
        });
    }

    @Override
    public void requestOrgDetail(int rbiid, String gps) {
        new OrgBaseInfoModelImpl().getOrgHomePageInfo(rbiid, false, new BaseCallback<OrgDetailBean>() {
            @Override
            public void onSucceed(@NonNull OrgDetailBean data) {
                // A reply with no info section is ignored, so the view keeps its current bean.
                if (!mView.isFinish() && data.info != null) {
                    mView.setOrgDetailBean(data.info);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isFinish()) {
                    mView.showError(msg);
                }
            }
        });
    }

    /**
     * Success of a plain request goes to onSucceed; a refused request or a failed call shows its
     * message through showError, which also closes the HUD.
     */
    private abstract class ResultCallback implements Callback<BaseResponseBean> {
        abstract void onSucceed();

        @Override
        public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
            // Drops the reply entirely when the view is finishing, so neither onSucceed nor
            // showError runs.
            if (mView.isFinish()) {
                return;
            }
            BaseResponseBean bean = response.body();
            // A null body gets a generic data-error message; a body whose isSucceed is false shows
            // the server's errmsg.
            if (bean == null) {
                mView.showError("数据请求异常");
            } else if (bean.isSucceed()) {
                onSucceed();
            } else {
                mView.showError(bean.errmsg);
            }
        }

        @Override
        public void onFailure(Call<BaseResponseBean> call, Throwable t) {
            // Network failures get a fixed message, the same one addConcern uses.
            if (!mView.isFinish()) {
                mView.showError("当前网络不可用或连接不到服务器");
            }
        }
    }
}

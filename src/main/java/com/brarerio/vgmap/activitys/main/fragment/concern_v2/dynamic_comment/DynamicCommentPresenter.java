/*
 * Drives the comment-detail screen for one dynamic by sitting between a
 * DynamicCommentContract.View and the remote models. Each action builds a new RecommentModelImpl
 * or CollectModelImpl and sends one request with an anonymous BaseCallback. When the reply
 * arrives, that callback updates the view, and most callbacks first check isViewFinished so a
 * closed screen is left alone. The constructor registers the presenter with the view, and start
 * then decides whether the comment input is usable. getRequestUrl and getRequestParams supply the
 * endpoint and query map the view uses to load the dynamic, and some successes also post a
 * TabCircleDynamicLikeAndComEven on RxBus for any subscribers.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleDynamicLikeAndComEven;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.event.RxBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：首页关注 动态评论详情Presenter实现
 */

public class DynamicCommentPresenter implements DynamicCommentContract.Presenter {


    /**
     * The only state the presenter holds. It is set once in the constructor and read by every
     * callback when its request returns, which may be after the screen has closed.
     */
    private DynamicCommentContract.View mView;

    public DynamicCommentPresenter(DynamicCommentContract.View view) {
        this.mView = view;
        // Registering here means the view already has its presenter before anyone calls start.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initEditTextStatus();
    }

    @Override
    public void initEditTextStatus() {
        // Input is enabled only for a logged-in user without the sale identity. Being logged out,
        // or having that identity, disables it.
        if (UserRepository.getInstance().isSaleIdenty() || !UserRepository.getInstance().userIsLogin()) {
            mView.setEditTextStatus(false);
        } else {
            mView.setEditTextStatus(true);
        }
    }

    @Override
    public void releaseDynamicComment(String uid, String dyid,String repuid,String repeduid,String content) {
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        // On success the view gets showCommentMsg(true, "评论成功"), and on failure the server message
        // is shown with the "评论失败：" prefix. Both are skipped once the view is finished.
        recommentModel.releaseDynamicComment(uid, dyid,repuid,repeduid,content,new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinished()) {
                    mView.showCommentMsg(true, "评论成功");
                }
            }

            @Override
            public void onError(String errormessage) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("评论失败：" + errormessage);
                }
            }
        });
    }

    @Override
    public void replyDynamicComment(String uid, String dyid, String coid, String repeduid, String repuid, String content) {
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        recommentModel.replyDynamicComment(uid, dyid, coid, repeduid, repuid, content,new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                mView.showCommentMsg(true, "回复成功");
                // Posts the event with dyid, 0, 1. setDynamicZan posts dyid, 1, 0 after a like.
                RxBus.getInstance().post(new TabCircleDynamicLikeAndComEven(dyid,0,1));
            }

            @Override
            public void onError(String errormessage) {
                mView.showMsg(errormessage);
            }
        });
    }

    /**
     * 评论点赞与取消点赞
     */
    @Override
    public void setCommentZan(String uid, final DynamicCommentBean.ListBean comment, final boolean zan) {
        // On success the callback changes the passed comment bean in place. A like sets liksta to
        // "01" and adds one to likcnt, so 4 becomes 5, and passes null to showMsg. An unlike sets
        // "00", subtracts one and shows "取消点赞". Nothing is redrawn here, so the row only shows the
        // new state once it is bound again.
        BaseCallback baseCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinished()) {

                    if (zan) {
                        comment.liksta = "01";
                        comment.likcnt++;
                        mView.showMsg(null);
                    } else {
                        comment.liksta = "00";
                        comment.likcnt--;
                        mView.showMsg("取消点赞");
                    }
                }
            }

            @Override
            public void onError(String errormessage) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        };

        RecommentModelImpl recommentModel = new RecommentModelImpl();
        recommentModel.setCommentDynamicZan(uid, baseCallback);
    }

    @Override
    public String getRequestUrl() {
        return "code/appMapGetRbidynamic";
    }

    @Override
    public Map<String, String> getRequestParams(String dyid) {
        // Example: a logged-in user on a personal dynamic with topping coid "c1" gets {uid, dyid,
        // coid "c1", dyflg "02"}. A logged-out user with no topping coid gets {uid "", dyid}.
        Map<String, String> map = new HashMap<>();
        if (UserRepository.getInstance().userIsLogin()) {
            map.put("uid", UserRepository.getInstance().getUid());
        } else {
            map.put("uid", "");
        }
        map.put("dyid", dyid);
        // coid is added only when the view reports a non-empty topping comment id.
        if (!TextUtils.isEmpty(mView.getToppingCoid())){
            map.put("coid",mView.getToppingCoid());
        }

        if (mView.getPersonDynamicFlg()) {
            map.put("dyflg", "02");
        }
        return map;
    }

    @Override
    public void setDynamicZan(final String dyid, final boolean zan) {
        RecommentModelImpl dynamicModel = new RecommentModelImpl();
        dynamicModel.setDynamicZan(dyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                // A like calls zanSucend and broadcasts the event. An unlike shows "取消点赞" and
                // calls zanCancelSuccend.
                if (zan) {
                    mView.zanSucend();
                    RxBus.getInstance().post(new TabCircleDynamicLikeAndComEven(dyid,1,0));
                } else {
                    mView.showMsg("取消点赞");
                    mView.zanCancelSuccend();
                }
            }

            @Override
            public void onError(String errormessage) {
                if (!mView.isViewFinished()) {
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * 动态收藏
     */
    @Override
    public void setCollectionDynamic(String uid, String dyid, final String collectsta, String contleg) {
        CollectModelImpl collectionModel = new CollectModelImpl();
        // collectsta "01" is treated as the current collected state, so success reports a
        // cancellation. Any other value, including null, reports a new collection.
        collectionModel.collectOrRemove(uid, dyid, "06", collectsta, null, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinished()) {
                    if (TextUtils.equals(collectsta, "01")) {
                        mView.showMsg("取消收藏");
                        mView.collectionCancelSuccend();
                    } else {
                        mView.showMsg("收藏成功");
                        mView.collectionSuccned();
                    }
                }
            }

            @Override
            public void onError(String errormessage) {
                mView.showMsg(errormessage);
            }
        });
    }

    @Override
    public void setDeleteDynamic(boolean deleteFlg, String dyid) {
        // The HUD is shown before the request. Both callbacks dismiss it only if the view is still
        // alive.
        mView.showHud();
        BaseCallback dynamicCallback = new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    mView.deleteSuccend();
                }
            }

            @Override
            public void onError(String errormessage) {
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    mView.showMsg(errormessage);
                }
            }
        };

        // deleteFlg picks personDeleteDynamic, and false picks setDeleteDynamic. Both share the
        // same callback.
        if (deleteFlg) {
            RecommentModelImpl recommentModel = new RecommentModelImpl();
            recommentModel.personDeleteDynamic(dyid, dynamicCallback);
        } else {
            RecommentModelImpl recommentModel = new RecommentModelImpl();
            recommentModel.setDeleteDynamic(dyid, dynamicCallback);
        }

    }

    @Override
    public void setDeleteDynamicComment(String coid) {
        mView.showHud();
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        // The dynamic id is read from the view at call time, not passed in.
        recommentModel.setDeleteDynamicComment(coid, mView.getDyid(), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    mView.showCommentMsg(true, "删除成功");
                }
            }

            @Override
            public void onError(String errormessage) {
                if (!mView.isViewFinished()) {
                    mView.dimissHud();
                    mView.showMsg(errormessage);
                }
            }
        });
    }

    @Override
    public void setDeleteWhether(boolean isPersonalSpace, String uid, String coid, String commentUid) {
        // The delete dialog opens when the current user wrote the comment, when isPersonalSpace is
        // true, or when the current user equals uid. In every other case nothing happens.
        if (TextUtils.equals(UserRepository.getInstance().getUid(), commentUid) || isPersonalSpace || TextUtils.equals(UserRepository.getInstance().getUid(), uid)) {
            mView.deleteDialog(coid);
        }
    }

    @Override
    public void recordDyShare(int sharetype, String uid, String dyid) {
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        // No callback is given, so the outcome of the share record is never reported to the view.
        recommentModel.recordDyShare(uid, sharetype, dyid);
    }


}

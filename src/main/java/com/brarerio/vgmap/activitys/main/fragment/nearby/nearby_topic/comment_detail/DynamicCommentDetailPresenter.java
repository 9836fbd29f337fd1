/*
 * Runs the comment detail screen: it loads one comment with its replies page by page, keeps the
 * flat list the screen shows, and sends replies, likes and deletions for the current user. start
 * must run first, since it creates the reply data source that showCommentInfo and the publish and
 * delete callbacks use. Each loaded page is passed to showCommentInfo, which on the first page
 * rebuilds mList from the comment, the user's own reply and the rest, and afterwards only appends.
 * One RequestCommentData instance holds the ids and reply target that both the page requests and
 * onClickPublishBtn read, and the view and the click handlers write into it.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByReplyListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.RequestCommentData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByReplyItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicCommentDetailPresenter implements DynamicCommentDetailContract.Presenter {
    private BaseListLiveDataSource<NearByReplyListBean> replyListDataSource;
    /**
     * The comment at the head of the list; set only by a first-page showCommentInfo and read by
     * judgeEditShowHint and getCommentUid, which fail before then.
     */
    private NearByCommentItem mBean;
    /**
     * Returned as-is by getReplyList, so callers holding it see every clear and append made here.
     */
    private List<NearByItem> mList = new ArrayList<>();
    /**
     * Shared mutable request state: also handed out by getRequestCommentData, and read afresh on
     * each page request and each publish.
     */
    private final RequestCommentData requestCommentData = new RequestCommentData();
    private DynamicCommentDetailContract.View mView;
    /**
     * The organisation's marker list; while it is null, organisation users are not treated as
     * unverified.
     */
    private MarkerListBean mMarkerListBean;

    public DynamicCommentDetailPresenter(DynamicCommentDetailContract.View view) {
        mView = view;
        // Registers this presenter with the view during construction, before start is called.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
        // initData comes first so the data source exists before any page arrives; the input state
        // computed here uses whatever mMarkerListBean holds at this point.
        initEditTextStatus();
    }

    private void initData() {
        replyListDataSource = new BaseListLiveDataSource<NearByReplyListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListNearDynmicRepcom";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Built on every request, so a toppingReplyId cleared by onClickPublishBtn is left
                // out of the next refresh; for example, with toppingReplyId null only coid and uid
                // are sent.
                Map<String, String> params = new HashMap<>();
                params.put("coid", requestCommentData.commentId);
                params.put("uid", UserRepository.getInstance().getUid());
                if (!TextUtils.isEmpty(requestCommentData.toppingReplyId)) {
                    params.put("tocoid", requestCommentData.toppingReplyId);
                }
                return params;
            }
        };

        replyListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Listener calls can arrive after the screen has closed, so each view call is
                // guarded.
                if (!mView.isViewFinish()) {
                    mView.refreshLayoutEnableLoadMore(false);
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                if (!mView.isViewFinish()) {
                    mView.refreshLayoutFinishLoadMore();
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<NearByReplyListBean> getReplyListDataSource() {
        return replyListDataSource;
    }

    @Override
    public List<NearByItem> getReplyList() {
        return mList;
    }

    @Override
    public RequestCommentData getRequestCommentData() {
        return requestCommentData;
    }

    @Override
    public void setMarkerListBean(MarkerListBean markerListBean) {
        mMarkerListBean = markerListBean;
    }

    @Override
    public void initEditTextStatus() {
        // An organisation user counts as unverified only when the marker list is known and empty;
        // a null list means not yet known.
        boolean needToVerifyOrg = UserRepository.getInstance().isOrgIdenty() &&
                (mMarkerListBean != null && mMarkerListBean.list.size() == 0);

        // Input is disabled for sales users, logged-out users and unverified organisations, and
        // enabled in every other case.
        if (UserRepository.getInstance().isSaleIdenty()
                || !UserRepository.getInstance().userIsLogin()
                || needToVerifyOrg) {
            mView.setEditTextStatus(false);
        } else {
            mView.setEditTextStatus(true);
        }
    }

    @Override
    public void showCommentInfo(NearByReplyListBean bean) {
        // Only the first page resets the list; later pages skip to the append below.
        if (replyListDataSource.isFirstPage()) {
            if (bean.map == null) {
                // A first page without a comment leaves the list and the view untouched.
                return;
            }
            mBean = bean.map;
            requestCommentData.dynamicId = mBean.ndyid;
            // The default and current reply targets both start as the comment's author, so
            // publishing without picking a row answers the comment itself.
            requestCommentData.defaultTouid = mBean.uid;
            requestCommentData.defaultComtype = mBean.comtype;
            requestCommentData.touid = mBean.uid;
            requestCommentData.comtype = mBean.comtype;
            // The link to the dynamic shows only when the screen was opened with a reply to pin.
            bean.map.isShowLookDynamic = !TextUtils.isEmpty(requestCommentData.toppingReplyId);
            bean.map.noNeedGrayLine = true;
            // Clearing here makes a reload from the first page rebuild the list instead of
            // duplicating rows.
            mList.clear();
            mList.add(bean.map);

            if (UserRepository.getInstance().isOrgIdenty()) {
                UserRepository.getInstance().getNewMyOrgList();
            } else {
                mView.setRlRefreshVisibility(View.GONE);
            }
            //mycom 放在前面，需要加上灰色分割线
            if (bean.mycom != null) {
                bean.mycom.needTopGrayLine = true;
                mList.add(bean.mycom);
            }

            // Example: mycom null and list empty takes the early return below, which turns off
            // load-more without calling refreshLayoutFinishLoadMore; mycom null with a list of
            // three marks the first of those three with the top gray line.
            boolean comEmpty = bean.list == null || bean.list.size() == 0;

            //没有任何回复时关闭加载更多
            if (bean.mycom == null && comEmpty) {
                mView.refreshLayoutEnableLoadMore(false);
                mView.notifyAdapterDataChange(-99);
                return;
            } else if (bean.mycom == null) {
                bean.list.get(0).needTopGrayLine = true;
            }
        }
        // A null list on a later page appends nothing but still notifies the view and ends the
        // load-more state.
        if (bean.list != null) {
            mList.addAll(bean.list);
        }
        mView.notifyAdapterDataChange(-99);
        mView.refreshLayoutFinishLoadMore();
    }

    @Override
    public void onLimitByIdentity() {
        // Checks run in this order and only the first match is reported: not logged in, then
        // sales, then unverified organisation.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法回复");
        } else if (UserRepository.getInstance().isOrgIdenty()
                && (mMarkerListBean != null && mMarkerListBean.list.size() == 0)) {
            mView.toastMsg("机构未加V认证，无法回复");
        }
    }

    @Override
    public void judgeEditShowHint() {
        // Comment type "01" adds the administrator label to the hint.
        if (TextUtils.equals(mBean.comtype, "01")) {
            mView.setEditTextHint("回复 " + mBean.uname + " (机构管理员): ");
        } else {
            mView.setEditTextHint("回复" + mBean.uname + "：");
        }
    }

    @Override
    public void onClickReplyCommentOrReply(NearByItem item, int position) {
        // onLimitByIdentity only reports; the focus, hint and target below are set whatever it
        // finds.
        onLimitByIdentity();
        mView.setEtCommentFocus(true);
        // View type 18 is a reply, answered through repuid and repuname; 17 is a comment, answered
        // through uid and uname; any other type leaves hint and target unchanged.
        if (item.viewType == 18) {
            NearByReplyItem replyItem = (NearByReplyItem) item;

            if (TextUtils.equals(replyItem.comtype, "01")) {
                mView.setEditTextHint("回复 " + replyItem.repuname + " (机构管理员): ");
            } else {
                mView.setEditTextHint("回复 " + replyItem.repuname + ": ");
            }
            // touid decides whom the next publish answers.
            requestCommentData.touid = replyItem.repuid;
        } else if (item.viewType == 17) {
            NearByCommentItem commentItem = (NearByCommentItem) item;
            if (TextUtils.equals(commentItem.comtype, "01")) {
                mView.setEditTextHint("回复 " + commentItem.uname + " (机构管理员): ");
            } else {
                mView.setEditTextHint("回复 " + commentItem.uname + ": ");
            }
            requestCommentData.touid = commentItem.uid;
        }
    }

    @Override
    public void onClickPublishBtn(String content) {
        // Checks in order: login, then the dynamic id, comment id and reply target, then content;
        // commentId is not set anywhere in this class and must be filled in through
        // getRequestCommentData before publishing.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else if (TextUtils.isEmpty(requestCommentData.dynamicId)
                || TextUtils.isEmpty(requestCommentData.commentId)
                || TextUtils.isEmpty(requestCommentData.touid)) {
            mView.toastMsg("老板，动态跑偏了呢，数据错误~~~");
        } else if (!TextUtils.isEmpty(content)) {
            // Clearing the pinned reply id makes the reload after success request the plain reply
            // list without tocoid.
            requestCommentData.toppingReplyId = null;
            mView.showHud();
            new NearByModelImpl().publishDynamicReply(requestCommentData.dynamicId, content,
                    requestCommentData.commentId, requestCommentData.touid,
                    mMarkerListBean, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean bean) {
                            if (!mView.isViewFinish()) {
                                mView.disMissHud();
                                mView.toastMsg("回复成功");
                                mView.clearEditText();
                                // Reloads from the first page so the new reply appears in the
                                // list.
                                replyListDataSource.onPullToRefresh();
                            }
                        }

                        @Override
                        public void onError(String errMsg) {
                            if (!mView.isViewFinish()) {
                                mView.disMissHud();
                                mView.toastMsg(errMsg);
                            }
                        }
                    });
        }
    }


    @Override
    public void onClickPraiseComment(NearByCommentItem item, int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法点赞");
        } else if (!item.isHasPraise()) {
            item.likecnt++;
            item.likesta = "01";
            mView.notifyAdapterDataChange(position);
            new NearByModelImpl().praiseDynamicComment(String.valueOf(item.coid), new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    // The message shows only if the item no longer counts as liked when the
                    // response arrives.
                    if (!mView.isViewFinish() && !item.isHasPraise()) {
                        mView.toastMsg("已取消赞！");
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (!mView.isViewFinish()) {
                        mView.toastMsg(errMsg);
                    }
                }
            });
        }
    }

    @Override
    public void onClickDeleteComment(final int viewType, String id) {
        // The progress indicator is dismissed in both callbacks while the screen is still open.
        mView.showHud();
        new NearByModelImpl().deleteCommentOrReply(String.valueOf(id), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    // Deleting the main comment (17) returns a result and closes the screen;
                    // deleting a reply (18) reloads the list; any other type only gets the
                    // message.
                    if (viewType == 17) {
                        mView.setResultToDynamicDetail();
                        mView.finishActivity();
                    } else if (viewType == 18) {
                        replyListDataSource.onPullToRefresh();
                    }
                    mView.toastMsg("删除成功");
                }
            }

            @Override
            public void onError(String errMsg) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(errMsg);
                }
            }
        });
    }

    @Override
    public String getCommentUid() {
        // Fails if called before a first page has set mBean.
        return mBean.uid;
    }
}

/*
 * Drives the combined list of a person's space: it loads pages from PersonSpaceModelImpl into
 * mAllList and hands them to the view, and it turns like, collect and share taps on a row into
 * model calls. mAllList is the shared state. Loading fills it, and every click handler looks up
 * its item by position in it, edits that item after the server replies, and asks the view to
 * redraw only that row. refreshPersonSpaceAllList() resets paging before loading. Many callbacks
 * check isViewFinish() before they touch the view.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.util.PersonSpaceAllUtil;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.collect.CollectModelImpl;
import com.brarerio.vgmap.domain.nearby.NearByModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceAllPresenter implements PersonSpaceAllContract.Presenter {

    private PersonSpaceAllContract.View mView;
    /**
     * Next page to request; it starts at 1 and each load call advances it.
     */
    private int pageNo = 1;
    /**
     * Rows gathered across pages, indexed by the same positions that the click handlers receive.
     */
    private List<PersonSpaceAllBean.ListBean> mAllList = new ArrayList<>();

    public PersonSpaceAllPresenter(PersonSpaceAllContract.View view) {
        this.mView = view;
        // Registers this presenter with the view so the view can call back into it.
        view.setPresenter(this);
    }


    @Override
    public void start() {

    }

    /***
     * 获取数据
     */
    @Override
    public void loadPersonSpaceAllList() {
        // pageNo++ sends the current value and then advances it, so after a refresh the request
        // asks for page 1 and the next load asks for page 2; the counter moves before the reply
        // arrives.
        new PersonSpaceModelImpl().getPersonSpaceAllList(mView.getTouid(), UserRepository.getInstance().getUid(), pageNo++, new BaseCallback<PersonSpaceAllBean>() {

            @Override
            public void onSucceed(PersonSpaceAllBean bean) {
                // A reply that arrives after the view has finished is dropped, and mAllList is
                // left unchanged.
                if (mView.isViewFinish()) {
                    return;
                }
                if (bean == null) {
                    mView.proccessErrorData("网络请求错误");
                } else {

                    // Load more is switched off once the reply's current page reaches the total;
                    // for example, page 3 of 3 turns it off, while page 2 of 3 keeps it on.
                    if (bean.getCurrentPage() >= bean.getTotalPage()) {
                        mView.setLoadMoreStatus(false);
                    } else {
                        mView.setLoadMoreStatus(true);
                    }
                    // A first-page reply clears the list instead of appending to it, which is how
                    // a refresh discards older rows.
                    if (bean.getCurrentPage() == 1) {
                        if (mAllList == null) {
                            mAllList = new ArrayList<>();
                        }
                        mAllList.clear();
                    }
                    // A missing or empty page adds nothing, but the view is still updated with the
                    // list it already had.
                    if (bean.list != null && !bean.list.isEmpty()) {
                        if (mAllList == null) {
                            mAllList = new ArrayList<>();
                        }
                        mAllList.addAll(bean.list);
                    }
                    // The map goes to the view first, and then the whole accumulated list is
                    // passed, not just the new page.
                    mView.setPersonSpaceAllMap(bean.map);
                    mView.setPersonSpaceAllListData(mAllList);
                }

            }


            @Override
            public void onError(String desc) {
                mView.proccessErrorData(desc);
            }
        });
    }

    /***
     * 下拉刷新
     */
    @Override
    public void refreshPersonSpaceAllList() {
        // Resetting first makes the request ask for page 1, and the reply to that page then clears
        // mAllList.
        pageNo = 1;
        loadPersonSpaceAllList();
    }

    @Override
    public void dynamicLikeClick(final int position) {
        // Positions at or beyond the list size are rejected with the not-found toast; for example,
        // position 5 is rejected when the list holds 5 rows.
        if (mAllList == null || mAllList.size() <= position) {
            mView.toToastMsg("动态不存在或者被删除");
            return;
        }

        final PersonSpaceAllBean.ListBean item = mAllList.get(position);
        if (item == null || TextUtils.isEmpty(item.dyid)) {
            mView.toToastMsg("动态不存在或者被删除");
            return;
        }
        // This handler checks the liked state before it sends the request, so a repeated tap makes
        // no call.
        if (item.isFinishZan()) {
            mView.toToastMsg("您已经点过赞啦～");
            return;
        }
        new RecommentModelImpl().setDynamicZan(item.dyid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // On success the row's zanflg is set to "01", its like count goes up by one, and
                // only that position is redrawn.
                item.zanflg = "01";
                item.zannum++;
                mView.notifityChangeItem(position);
            }

            @Override
            public void onError(String desc) {
                if (!mView.isViewFinish()) {
                    mView.toToastMsg(desc);
                }

            }
        });

    }

    @Override
    public void topicAndTopicDynamicLikeClick(final int position) {
        if (mAllList == null || mAllList.size() <= position) {
            mView.toToastMsg("话题不存在或者被删除");
            return;
        }
        final PersonSpaceAllBean.ListBean item = mAllList.get(position);
        if (item == null || TextUtils.isEmpty(item.id)) {
            mView.toToastMsg("话题不存在或者被删除");
            return;
        }

        new NearByModelImpl().praiseDynamic(String.valueOf(item.id), new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // Here the liked check runs only after the server accepts the praise, so the
                // request is still sent for a row that is already liked; in that case only a toast
                // appears and the count is unchanged.
                if (item.isFinishZan()) {
                    mView.toToastMsg("您已经点过赞啦～");
                    return;
                }
                item.zanflg = "01";
                item.zannum++;
                mView.notifityChangeItem(position);

            }

            @Override
            public void onError(String desc) {
                if (!mView.isViewFinish()) {
                    mView.toToastMsg(desc);
                }

            }
        });
    }

    @Override
    public void forumPostLikeClick(final int position) {
        if (mAllList == null || mAllList.size() <= position) {
            mView.toToastMsg("论坛帖子不存在或者被删除");
            return;
        }
        final PersonSpaceAllBean.ListBean item = mAllList.get(position);
        if (item == null || TextUtils.isEmpty(item.id)) {
            mView.toToastMsg("论坛帖子不存在或者被删除");
            return;
        }

        new PostDetailModelImpl().assistPostOperate(item.id, "00", new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // The view check comes before the liked check, so a finished view gets neither a
                // toast nor an update.
                if (mView.isViewFinish()) {
                    return;
                }

                if (item.isFinishZan()) {
                    mView.toToastMsg("您已经点过赞啦～");
                    return;
                }
                item.zanflg = "01";
                item.zannum++;
                mView.notifityChangeItem(position);
            }

            @Override
            public void onError(String desc) {
                if (!mView.isViewFinish()) {
                    mView.toToastMsg(desc);
                }

            }
        });
    }

    @Override
    public void topicAndTopicDynamicCollectClick(final int position) {
        if (mAllList == null || mAllList.size() <= position) {
            mView.toToastMsg("话题不存在或者被删除");
            return;
        }
        final PersonSpaceAllBean.ListBean item = mAllList.get(position);
        if (item == null || TextUtils.isEmpty(item.id)) {
            mView.toToastMsg("话题不存在或者被删除");
            return;
        }

        // The request carries the topic id, its creator uid and the type "08". The fourth argument
        // is "01" when isTopicCollect() is true and "00" otherwise, so it depends on the row's
        // present state.
        new CollectModelImpl().collectOrRemove(item.id, item.createuid, "08",
                item.isTopicCollect() ? "01" : "00",
                null, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (!mView.isViewFinish()) {
                            // The state is read again after success: a collected row gets favsta
                            // "02", and any other row gets "01".
                            if (item.isTopicCollect()) {
                                item.favsta = "02";
                            } else {
                                item.favsta = "01";
                            }
                            mView.notifityChangeItem(position);

                        }

                    }

                    @Override
                    public void onError(String desc) {
                        if (!mView.isViewFinish()) {
                            mView.toToastMsg(desc);
                        }

                    }
                });
    }

    @Override
    public void forumPostShareClick(int position) {
        if (mAllList == null || mAllList.size() <= position) {
            mView.toToastMsg("论坛不存在或者被删除");
            return;
        }
        PersonSpaceAllBean.ListBean bean = mAllList.get(position);
        if (bean == null) {
            mView.toToastMsg("论坛不存在或者被删除");
            return;
        }

        // The row is converted to a forum post bean so that the CommonUtil helpers can build the
        // title, summary, url and logo from it.
        ForumsPostDetailBean.PostInfoBean postBean = PersonSpaceAllUtil.transSpaceAllToForumPost(bean);
        ShareInfoData data = new ShareInfoData();
        // The first argument to each helper selects the post kind: 1 for invitation posts, 3 for
        // question posts and 2 for image posts. A row that matches none of these kinds has its
        // data object created, but no dialog is shown.
        if (bean.isInvitationForumPostType()) {
            data.title = CommonUtil.getForumsShareTitle(1, postBean, null);
            data.summary = CommonUtil.getForumsShareDesc(1, postBean, null);
            data.shareUrl = CommonUtil.getForumsShareUrl(1, postBean, null);
            data.logoUrl = CommonUtil.getForumsShareLogo(1, postBean, null);

            mView.showShareDialog(data);
        } else if (bean.isQuestionForumPostType()) {
            data.title = CommonUtil.getForumsShareTitle(3, postBean, null);
            data.summary = CommonUtil.getForumsShareDesc(3, postBean, null);
            data.shareUrl = CommonUtil.getForumsShareUrl(3, postBean, null);
            data.logoUrl = CommonUtil.getForumsShareLogo(3, postBean, null);
            mView.showShareDialog(data);
        } else if (bean.isImageForumPostType()) {
            data.title = CommonUtil.getForumsShareTitle(2, postBean, null);
            data.summary = CommonUtil.getForumsShareDesc(2, postBean, null);
            data.shareUrl = CommonUtil.getForumsShareUrl(2, postBean, null);
            data.logoUrl = CommonUtil.getForumsShareLogo(2, postBean, null);
            mView.showShareDialog(data);
        }
    }
}

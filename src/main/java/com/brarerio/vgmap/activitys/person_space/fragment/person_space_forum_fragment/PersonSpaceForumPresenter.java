/*
 * Drives the personal-space forum list. It pages through the owner's posts, keeps every loaded
 * page in one list, and hands that list to the view after each response. Positions reported by the
 * view index into this list, so likes update the matching item in place and shares build their
 * data from it. The constructor registers the presenter with its view, and callbacks check
 * isViewFinish before touching the view.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.util.PersonSpaceAllUtil;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonSpaceForumPresenter implements PersonSpaceForumContract.Presenter {

    private PersonSpaceForumContract.View mView;

    /**
     * Next page to request. Each load sends the current value and then adds one, so a refresh
     * sends page 1 and leaves 2, and the following load-more sends 2.
     */
    private int pageNo = 1;
    /**
     * Holds all pages loaded since the last page-one response, and is the same list passed to the
     * view on every update.
     */
    private List<PersonSpaceForumBean.ListBean> mForumList = new ArrayList<>();

    public PersonSpaceForumPresenter(PersonSpaceForumContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadPersonSpaceForumList() {
        // The owner id comes from the view and the viewer id from the logged-in user; the page
        // number is consumed before the asynchronous result arrives.
        new PersonSpaceModelImpl().getPersonSpaceForumList(
                mView.getTouid(), UserRepository.getInstance().getUid(),
                pageNo++, new BaseCallback<PersonSpaceForumBean>() {
                    @Override
                    public void onSucceed(PersonSpaceForumBean data) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        if (data == null) {
                            mView.proccessErrorData("网络请求错误");
                            return;
                        }
                        //设置是否还有更多数据
                        if (data.getCurrentPage() >= data.getTotalPage()) {
                            mView.setLoadMoreStatus(false);
                        } else {
                            mView.setLoadMoreStatus(true);
                        }

                        // Page one means a fresh start, so earlier pages are dropped before the
                        // new items are appended; later pages only append.
                        if (data.getCurrentPage() == 1) {//可刷新页面 清空本地数据
                            if (mForumList == null) {
                                mForumList = new ArrayList<>();
                            }
                            mForumList.clear();
                        }
                        if (data.list != null && !data.list.isEmpty()) {
                            if(mForumList==null){
                                mForumList = new ArrayList<>();
                            }
                            mForumList.addAll(data.list);
                        }
                        // The map goes to the view before the list so the adapter has it when it
                        // redraws.
                        mView.setPersonSpaceForumMap(data.map);
                        mView.setPersonSpaceForumListData(mForumList);
                    }

                    @Override
                    public void onError(String msg) {
                        mView.proccessErrorData(msg);
                    }
                });
    }

    @Override
    public void refreshPersonSpaceForumList() {
        // Resetting before the call makes this request page one, whose response clears the
        // accumulated list.
        pageNo = 1;
        loadPersonSpaceForumList();
    }

    @Override
    public void forumPostLikeClick(final int position) {
        // Positions past the end of the list, for example after a refresh shrank it, are rejected
        // with a toast before any request is made.
        if (mForumList == null || mForumList.size() <= position) {
            mView.toToastMsg("论坛帖子不存在或者被删除");
            return;
        }
        final PersonSpaceForumBean.ListBean listBean = mForumList.get(position);
        if (listBean == null || TextUtils.isEmpty(listBean.fmnewsid)) {
            mView.toToastMsg("论坛帖子不存在或者被删除");
            return;
        }
        // The request sends the post id with the operation code "00". listBean is captured so the
        // success path can update this exact item object.
        new PostDetailModelImpl().assistPostOperate(listBean.fmnewsid, "00", new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                // The already-liked check happens after the server call succeeds. A post already
                // marked liked only gets a toast, and the count is not raised again.
                if (listBean.isFinishZan()) {
                    mView.toToastMsg("您已经点过赞啦～");
                } else {
                    // Marks the item as liked and raises its count locally, then redraws just that
                    // row, without reloading the list.
                    listBean.zanflg = "01";
                    listBean.zannum++;
                    mView.notifityChangeItem(position);
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.toToastMsg(msg);
            }
        });
    }

    @Override
    public void forumPostShareClick(int position) {
        if (mForumList == null || mForumList.size() <= position) {
            mView.toToastMsg("论坛不存在或者被删除");
            return;
        }
        PersonSpaceForumBean.ListBean listBean = mForumList.get(position);
        if (listBean == null) {
            mView.toToastMsg("论坛不存在或者被删除");
            return;
        }
        ForumsPostDetailBean.PostInfoBean transBean = PersonSpaceAllUtil.transSpaceForumToForumPost(listBean);
        final ShareInfoData shareInfoData = new ShareInfoData();
        if (listBean.isInvitationForumPostType()) {//帖子
            shareInfoData.title = CommonUtil.getForumsShareTitle(1, transBean, null);
            shareInfoData.summary = CommonUtil.getForumsShareDesc(1, transBean, null);
            shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(1, transBean, null);
            shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(1, transBean, null);
            mView.showShareDialog(shareInfoData);
        } else if (listBean.isQuestionForumPostType()) {//问答
            shareInfoData.title = CommonUtil.getForumsShareTitle(3, transBean, null);
            shareInfoData.summary = CommonUtil.getForumsShareDesc(3, transBean, null);
            shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(3, transBean, null);
            shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(3, transBean, null);
            mView.showShareDialog(shareInfoData);
        } else if (listBean.isImageForumPostType()) {//图文
            shareInfoData.title = CommonUtil.getForumsShareTitle(2, transBean, null);
            shareInfoData.summary = CommonUtil.getForumsShareDesc(2, transBean, null);
            shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(2, transBean, null);
            shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(2, transBean, null);
            mView.showShareDialog(shareInfoData);
        }
    }
}

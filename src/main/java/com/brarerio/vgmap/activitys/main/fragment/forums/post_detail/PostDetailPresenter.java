/*
 * Backs a forum post detail screen: receiveEvent stores the post detail bean, and the click
 * handlers read and flip its follow, collect and praise flags while calling model classes and
 * updating the view. Most network callbacks check isViewFinished before touching the view.
 * operateTopInfoData parses the post's JSON content into blocks, rebuilds the media list and
 * numbers each media block, and clickTopImage later uses those numbers to open the media browser.
 * Any handler that reads topInfoBean needs receiveEvent to have delivered a ForumsPostDetailEvent
 * first, and clickOnBackPressed posts the updated counts back to the list screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.OnBackToForumsListEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;
import com.brarerio.vgmap.data.UploadCommentData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ForumsPostDetailEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.PostCommentDetailEvent;
import com.brarerio.vgmap.event.PostDetailDeleteEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PostDetailPresenter implements PostDetailContract.Presenter {

    private PostDetailContract.View mView;
    /**
     * Assigned only in receiveEvent and null until then; clickAttention, clickCollect, clickZan,
     * getPostInfo and the other readers dereference it without a check.
     */
    private ForumsPostDetailBean topInfoBean;
    /**
     * Running counter for numbering media blocks; reset to 0 on each parse, so afterwards it
     * equals the number of media blocks.
     */
    private int mediaIndex = 0;
    /**
     * Media items in content order, rebuilt by operateTopInfoData and handed to the media browser
     * through getMediaList.
     */
    private List<ImageVideoItem> mImageVideoList = new ArrayList<>();

    /**
     * Registers itself with the view through setPresenter so the view can route its clicks back
     * here.
     */
    public PostDetailPresenter(PostDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickAttention() {
        // Guests are sent to login and nothing else happens.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Activity) mView));
            return;
        }
        final String follerflg = topInfoBean.postInfo.follerflg;
        final String userUid = topInfoBean.postInfo.userUid;
        //没有关注
        if(TextUtils.equals(follerflg,"02")){
            // Following yourself is blocked by comparing the logged-in uid with the post author's
            // uid.
            if(TextUtils.equals(UserRepository.getInstance().getUid(),userUid)){
                mView.toastMsg("无法关注自己");
            }else {
                setOrRemoveAttention();
            }
        }else {
            mView.showRemoveConcernDialog();
        }

    }

    @Override
    public void setOrRemoveAttention() {
        final String follerflg = topInfoBean.postInfo.follerflg;
        final String userUid = topInfoBean.postInfo.userUid;
        // The progress text depends on the current flag: "01" shows cancelling and anything else
        // shows following.
        mView.showHud(TextUtils.equals(follerflg, "01") ? "正在取消" : "正在关注");
        PersonSpaceModelImpl model = new PersonSpaceModelImpl();
        // The current flag, not the target one, is passed to attendUser.
        model.attendUser(userUid, follerflg, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.dismissHud();
                // On success the local flag is flipped so the next click takes the other branch,
                // e.g. "02" becomes "01" with setConcernAchieved(true).
                if(TextUtils.equals(follerflg,"02")){
                    mView.setConcernAchieved(true);
                    topInfoBean.postInfo.follerflg = "01";
                    mView.toastMsg("关注成功");
                }else {
                    mView.setConcernAchieved(false);
                    topInfoBean.postInfo.follerflg = "02";
                    mView.toastMsg("取消关注成功");
                }

            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public void clickCollect(final String postId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Activity) mView));
            return;
        }
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }

        // Optimistic update: the view and the bean are flipped before the request, with "01"
        // meaning collected; "01" becomes "00", and any other value becomes "01".
        final String collectStatus = topInfoBean.postInfo.postCollectStatus; //收藏状态
        if (TextUtils.equals(collectStatus, "01")) {
            mView.setCollectAchieved(false);
            topInfoBean.postInfo.postCollectStatus = "00";
        } else {
            mView.setCollectAchieved(true);
            topInfoBean.postInfo.postCollectStatus = "01";
        }
        PostDetailModelImpl model = new PostDetailModelImpl();
        // The operation code is the old status when that is "01", otherwise "00"; e.g. old "01"
        // sends "01", while old "00" or null sends "00".
        model.collectPostOperate(postId,
                TextUtils.equals(collectStatus, "01") ? "01" : "00",
                topInfoBean.postInfo.createUid,
                new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if (!mView.isViewFinished()) {
                            // Branches on the captured old status, not on the already-flipped bean
                            // field.
                            if (TextUtils.equals(collectStatus, "00")) {
                                mView.setCollectAchieved(true);
                                mView.toastMsg("收藏成功");
                            } else {
                                mView.setCollectAchieved(false);
                                mView.toastMsg("取消收藏");
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Rollback restores the captured status in both the bean and the view.
                        topInfoBean.postInfo.postCollectStatus = collectStatus;
                        if (!mView.isViewFinished()) {
                            mView.setCollectAchieved(TextUtils.equals(collectStatus, "01"));
                            mView.toastMsg(errorMsg);
                        }
                    }
                }
        );
    }


    @Override
    public void clickZan(final String postId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Activity) mView));
            return;
        }
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }

        // Acts only when praiseStatus is "00", so there is no un-praise path; it disables the
        // button, sets the flag and bumps the count before the request, e.g. 5 becomes 6.
        if (TextUtils.equals(topInfoBean.postInfo.praiseStatus,"00")) {
            mView.setAssistEnable(false);
            mView.setHasZanFlg("01");
            topInfoBean.postInfo.praiseStatus = "01";
            topInfoBean.postInfo.praiseCount += 1;
            mView.setAssistCount(topInfoBean.postInfo.praiseCount);

            PostDetailModelImpl model = new PostDetailModelImpl();
            model.assistPostOperate(postId, "00", new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (mView.isViewFinished()) {

                    } else {
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    if (!mView.isViewFinished()) {
                        mView.toastMsg(errorMsg);
                    }
                }
            });
        }
    }


    @Override
    public void commentPicJson(
            String postId,
            String commentId,
            String userId,
            String content,
            List<ForumsPublishPicJson> list,
            String type) {

        // Only the login gate applies here; unlike the other handlers there is no sales-identity
        // check.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Activity) mView));
            return;
        }

        // Packs all arguments into a single UploadCommentData so the model gets one
        // upload-and-comment request.
        UploadCommentData uploadCommentData = new UploadCommentData();
        uploadCommentData.postId = postId;
        uploadCommentData.commentId = commentId;
        uploadCommentData.userId = userId;
        uploadCommentData.content = content;
        uploadCommentData.picList = list;
        uploadCommentData.type = type;

        mView.showHud("正在回帖");

        PostDetailModelImpl model = new PostDetailModelImpl();
        model.uploadAndComment(uploadCommentData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    // The comment list is refreshed before the progress hud is dismissed.
                    mView.refreshChildFragmentWithoutSort();
                    mView.dismissHud();
                    mView.toastMsg("提交成功");
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public void deletePostFromDetail(final String postId) {
        // No login gate; the server response decides whether the deletion is allowed.
        ForumsModel forumsModel = new ForumsModel();
        forumsModel.deletePost(postId,new BaseCallback<BaseResponseBean>(){
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinished()){
                    // The delete event carries the post id so other subscribers can drop the post
                    // before this screen finishes.
                    RxBus.getInstance().post(new PostDetailDeleteEvent(postId));
                    mView.toastMsg("删除成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }


    @Override
    public void operateTopInfoData(ForumsPostDetailBean infoBean) {
        // The view gets the bean and the login state first; content parsing runs only when
        // postContentJson is non-empty, so empty content leaves the media list and the adapter as
        // they were.
        mView.setTopInfoData(infoBean, UserRepository.getInstance().userIsLogin());
        if (!TextUtils.isEmpty(infoBean.postInfo.postContentJson)) {
            List<PostDetailJsonBean.PostDetailContentBean> dataList = new ArrayList<>();
            try {
                // Malformed JSON is caught and becomes an empty list; a null result from Gson is
                // handled by the guard below.
                dataList = new Gson().fromJson(infoBean.postInfo.postContentJson,
                        new TypeToken<List<PostDetailJsonBean.PostDetailContentBean>>() {
                        }.getType());
            } catch (Exception e) {
                dataList = new ArrayList<>();
            }

            List<PostDetailJsonBean.PostDetailContentBean> combinedList = new ArrayList<>();

            if (dataList != null) {
                combinedList.addAll(dataList);
            }

            // Cleared before rebuilding so repeated detail events don't duplicate media.
            mImageVideoList.clear();
            // This loop reads the null-guarded combinedList, so a parse yielding null adds nothing.
            for (int j = 0; j < combinedList.size(); j++) {
                PostDetailJsonBean.PicVideoBeanForums picVideoBeanForums = combinedList.get(j).picInfo;
                // Only type "01" blocks are media; CommonUtil.getMediaBean converts their picInfo
                // into browser items.
                if (TextUtils.equals(combinedList.get(j).type, "01")) {
                    ImageVideoItem imageItem = CommonUtil.getMediaBean(picVideoBeanForums);
                    mImageVideoList.add(imageItem);
                }
            }
            mediaIndex = 0;
            // The second pass numbers media blocks in the same order as mImageVideoList, e.g.
            // types [00, 01, 00, 01] give positions 0 and 1 to blocks 1 and 3, matching their
            // indexes in the media list.
            for (int i = 0; i < combinedList.size(); i++) {
                if (TextUtils.equals(combinedList.get(i).type, "01")) {
                    combinedList.get(i).position = mediaIndex;
                    mediaIndex++;
                }
            }
            mView.notifyTopInfoAdapter(combinedList);
            mView.setNeedChangeView(infoBean);
        }
    }

    @Override
    public void clickWriteReply() {
        // Both gates apply: guests go to login and sales identities get a toast.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Activity) mView));
            return;
        }
        if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
            return;
        }

        mView.showReplyDialogFragment();
    }


    @Override
    public void clickTopImage(PostDetailJsonBean.PostDetailContentBean contentBean, int position) {
        // The whole media list is serialized to JSON, and the start index is the block's own
        // position from operateTopInfoData, not the adapter position argument.
        MediaBrowerActivity.start((Context)mView,new Gson().toJson(getMediaList()),contentBean.position);
    }

    @Override
    public void clickTopBar() {
        // Opens the forum this post belongs to, using the forumsId from the stored bean.
        ForumsDetailActivity.start((Context) mView, getForumsId());
    }

    private List<ImageVideoItem> getMediaList() {
        return mImageVideoList;
    }

    private String getForumsId() {
        return topInfoBean.postInfo.forumsId;
    }

    @Override
    public void receiveEvent(Object event) {
        if (event instanceof ForumsPostDetailEvent) {
            // The bean is stored even when postInfo is null; deleted posts show a dialog instead
            // of being rendered.
            topInfoBean = ((ForumsPostDetailEvent) event).infoBean;
            if (topInfoBean.postInfo != null) {
                boolean isDelete = topInfoBean.postInfo.isDelete();
                if(isDelete){
                    mView.showHasDeleteDialog();
                }else {
                    operateTopInfoData(topInfoBean);
                }
            }
        } else if (event instanceof PostCommentDetailEvent) {
            // Comment and login events both reload the comment list without re-sorting.
            mView.refreshChildFragmentWithoutSort();
        }else if(event instanceof LoginEvent){
            mView.refreshChildFragmentWithoutSort();
        }
    }

    @Override
    public void clickOnBackPressed() {
        try{
            // The null checks let this run before any detail has arrived, and any exception is
            // swallowed so leaving the screen continues.
            if (topInfoBean != null && topInfoBean.postInfo != null) {
                // Sends praise count, praise status, reply count and post id so the list screen
                // can sync the row that was opened.
                RxBus.getInstance().post(new OnBackToForumsListEvent(
                        topInfoBean.postInfo.praiseCount,
                        topInfoBean.postInfo.praiseStatus,
                        topInfoBean.postInfo.replyCount,
                        topInfoBean.postInfo.postId
                ));
            }
        }catch (Exception e){
        }
    }

    @Override
    public ForumsPostDetailBean.PostInfoBean getPostInfo() {
        // Returns the postInfo of the latest received bean, so it needs receiveEvent to have run
        // first.
        return topInfoBean.postInfo;
    }
}

/*
 * Drives a forum post's detail screen. It turns the post bean into view calls, sends follow,
 * collect, praise, comment and delete requests to model classes, and reports the results back
 * through the contract view. The bean arrives through receiveEvent as a ForumsPostDetailEvent and
 * is kept in topInfoBean. The click handlers, getters and back-press read or change its postInfo
 * flags, so that event must come first. Actions that need a user start LoginActivity when no one
 * is logged in, and most network callbacks check isViewFinished before touching the view.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.event.SpecialDetailEvent;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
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

public class DetailsOfPostPresenter implements DetailsOfPostContract.Presenter{
    private DetailsOfPostContract.View mView;
    /**
     * Running count used to number the image or video entries in the post body; it is reset to 0
     * on every parse so the numbers start again for each post.
     */
    private int mediaIndex = 0;

    /**
     * The view is told about its presenter here; the login paths later cast this same view to
     * Activity, so it must be an Activity.
     */
    public DetailsOfPostPresenter(DetailsOfPostContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickAttention() {
        if (!UserRepository.getInstance().userIsLogin()) {//没登陆时
            LoginActivity.start((Activity) mView);
        } else {
            // Follow flag "02" means not yet followed; anything else is treated as followed and
            // goes through the unfollow confirmation dialog.
            String follerflg = topInfoBean.postInfo.follerflg;
            String userUid = topInfoBean.postInfo.userUid;

            if (TextUtils.equals(follerflg, "02")) {//未关注时
                if (TextUtils.equals(UserRepository.getInstance().getUid(), userUid)) {
                    mView.toastMsg("无法关注自己");
                } else {
                    setOrRemoveAttention();
                }
            } else {//已经关注时
                mView.showRemoveConcernDialog();
            }

        }


    }

    @Override
    public void setOrRemoveAttention() {
        // The current flag is sent as it is, so the model receives "02" to follow and "01" to
        // unfollow; the local flag is flipped only after success.
        final String follerStatus = topInfoBean.postInfo.follerflg;
        final String userUid = topInfoBean.postInfo.userUid;

        mView. showHud(TextUtils.equals(follerStatus, "01") ? "正在取消" : "正在关注");

        PersonSpaceModelImpl model = new PersonSpaceModelImpl();
        model.attendUser(userUid, follerStatus, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.dismissHud();
                // Flag "02" before the call means this was a follow, so the bean becomes "01"; any
                // other value is taken as an unfollow and the bean is reset to "02".
                if (TextUtils.equals(follerStatus, "02")) {//是同状态，关注
                    mView.setConcernAchieved(true);
                    topInfoBean.postInfo.follerflg = "01";
                    mView.toastMsg("关注成功");
                } else {
                    mView.setConcernAchieved(false);
                    topInfoBean.postInfo.follerflg = "02";
                    mView.toastMsg("取消关注成功");
                }
            }

            @Override
            public void onError(String errMsg) {
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg(errMsg);
                }
            }
        });
    }

    /**
     * Collect status is flipped locally and in the view before the request is sent, so the button
     * reacts at once; the server reply then confirms it or restores the old value.
     */
    @Override
    public void clickCollect(String postId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            // The status before the toggle is captured for the request, the success message and
            // the rollback, since the bean field is overwritten just below.
            final String collectStatus = topInfoBean.postInfo.postCollectStatus;
            if (TextUtils.equals(collectStatus,"01")) {
                mView.setCollectAchieved(false);
                topInfoBean.postInfo.postCollectStatus = "00";
            } else {
                mView.setCollectAchieved(true);
                topInfoBean.postInfo.postCollectStatus = "01";
            }
            OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
            // The flag sent is the status before the toggle, with every value other than "01" sent
            // as "00": collected "01" sends "01", and "00" or an empty value sends "00".
            model.collectPostOperate(postId, TextUtils.equals(collectStatus,"01") ? "01" : "00", new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {
                        // A previous status of "00" means this call collected the post; every
                        // other previous value is reported as an uncollect.
                        if (TextUtils.equals(collectStatus, "00")) {//是同状态，收藏
                            mView.setCollectAchieved(true);
                            mView.toastMsg("收藏成功");
                        } else {
                            mView.setCollectAchieved(false);
                            mView.toastMsg("取消收藏");
                        }
                    }
                }
                @Override
                public void onError(String errMsg) {
                    // On failure the optimistic collect state is rolled back and the assist button
                    // is re-enabled.
                    topInfoBean.postInfo.postCollectStatus = collectStatus;
                    if(!mView.isViewFinished()){
                        mView.setCollectAchieved(TextUtils.equals(collectStatus, "01"));
                        mView.setAssistEnable(true);
                        mView.toastMsg(errMsg);
                    }
                }
            });
        }
    }

    /**
     * Praise only goes one way here. Status "00" becomes "01" and the count rises by one before
     * the request. Any other status makes the call do nothing.
     */
    @Override
    public void clickZan(String postId) {
        if(!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start((Activity) mView);
        }else if(UserRepository.getInstance().isSaleIdenty()){//销售身份不能点赞
            mView.toastMsg("销售身份无法操作");
        }else if(TextUtils.equals(topInfoBean.postInfo.praiseStatus,"00")){
            mView.setAssistEnable(false);
            mView.setHasZanFlg("01");
            topInfoBean.postInfo.praiseStatus = "01";
            // Example: a count of 12 shows 13 straight away; the new value is later sent back by
            // clickOnBackPressed.
            topInfoBean.postInfo.praiseCount++;
            mView.setAssistCount(topInfoBean.postInfo.praiseCount);
            OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
            // The "00" operation flag and the post creator's uid go with the post id to the model.
            model.assistPostOperate(postId, "00", topInfoBean.postInfo.createUid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if(!mView.isViewFinished()){
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if(!mView.isViewFinished()){
                        mView.toastMsg(errMsg);
                    }
                }
            });
        }
    }

    /**
     * Packs the reply target and content into one UploadCommentData for the model. A successful
     * comment reloads the comment list without re-sorting it.
     */
    @Override
    public void commentPicJson(String postId, String commentId, String replyUserId, String content, List<ForumsPublishPicJson> picList, String replyType) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            UploadCommentData uploadCommentData = new UploadCommentData();
            uploadCommentData.postId = postId;
            uploadCommentData.commentId = commentId;
            uploadCommentData.userId = replyUserId;
            uploadCommentData.content = content;
            uploadCommentData.picList = picList;
            uploadCommentData.type = replyType;

            mView.showHud("正在评论");
            OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
            model.uploadAndComment(uploadCommentData, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {
                        mView. refreshChildFragmentWithoutSort();
                        mView.dismissHud();
                        mView.toastMsg("评论成功");
                    }
                }

                @Override
                public void onError(String errMsg) {
                    if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        mView.toastMsg(errMsg);
                    }
                }
            });
        }
    }
    /**
     * After a delete succeeds, a PostDetailDeleteEvent with the post id goes out on the RxBus,
     * then a toast is shown and the screen closes.
     */
    @Override
    public void deletePostFromDetail(final String postId) {
        new ForumsModel().deletePost(postId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    /**通知广场删除帖子*/
                    RxBus.getInstance().post(new PostDetailDeleteEvent(postId));
                    mView.toastMsg("删除成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String errMsg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(errMsg);
                }
            }
        });
    }

    /**
     * Media items in body order, rebuilt on each parse and exposed by getMediaList.
     */
    private List<ImageVideoItem> mImageVideoList = new ArrayList<>();
    /**
     * Last parsed post body blocks, or an empty list if parsing failed.
     */
    private List<PostDetailJsonBean.PostDetailContentBean> persons = new ArrayList<>();

    /**
     * 设置顶部头布局数据
     */
    @Override
    public void operateTopInfoData(ForumsPostDetailBean mDatas) {

        // Common fields are set for every post; outbound-link posts then get only the link view,
        // while other posts get their body parsed and listed.
        mView.setNormalView(mDatas);

        if(mDatas.postInfo.isOutLinkType()){
            mView.setOutLinkView(mDatas);
        }else{
            mView.setTopInfoData(mDatas,UserRepository.getInstance().userIsLogin());
            if (!TextUtils.isEmpty(mDatas.postInfo.postContentJson)) {
                try {
                    // The body is stored as a JSON array of content blocks. Gson reads it into a
                    // typed list. A malformed string falls back to an empty list.
                    persons = new Gson().fromJson(mDatas.postInfo.postContentJson, new TypeToken<List<PostDetailJsonBean.PostDetailContentBean>>() {
                    }.getType());
                } catch (Exception e) {
                    persons = new ArrayList<>();
                }

                List<PostDetailJsonBean.PostDetailContentBean> list = new ArrayList<>();
                if (persons != null) {
                    list.addAll(persons);
                }

                // Cleared first so repeated events do not append a second copy of the media.
                mImageVideoList.clear();
                // This loop reads the null-guarded list, so a parse yielding null adds nothing.
                for (int i = 0; i < list.size(); i++) {
                    PostDetailJsonBean.PicVideoBeanForums bean = list.get(i).picInfo;

                    if (TextUtils.equals(list.get(i).type, "01")) {//是图片或视频时
                        mImageVideoList.add(CommonUtil.getMediaBean(bean));
                    }
                }

                // Each block of type "01" gets a position equal to its index in mImageVideoList,
                // which is filled by the same rule above. Example: types ["01", other, "01"] get
                // positions 0 and 1.
                mediaIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).type, "01")) {//是图片或视频时
                        list.get(i).position = mediaIndex;
                        mediaIndex = mediaIndex + 1;
                    }
                }
                // The body list reaches the adapter only after every media block has its position.
                mView. notifyTopInfoAdapter(list);
                mView.setNeedChangeView(mDatas);
            }
        }

    }

    @Override
    public void clickWriteReply() {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            mView.showReplyDialogFragment();
        }
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        // Returns the live list, not a copy, so later parses change what earlier callers hold.
        return mImageVideoList;
    }

    /**
     * Set only in receiveEvent; clickAttention, setOrRemoveAttention, clickCollect, clickZan,
     * getForumsId and getInfoData read it without a null check.
     */
    private ForumsPostDetailBean topInfoBean;

    @Override
    public String getForumsId() {
        return topInfoBean.postInfo.forumsId;
    }

    /**
     * A detail event replaces the stored bean and redraws the header. Comment and login events
     * only reload the comment list without re-sorting it.
     */
    @Override
    public void receiveEvent(Object event) {
        if(event instanceof ForumsPostDetailEvent){
            topInfoBean = ((ForumsPostDetailEvent) event).infoBean;
            operateTopInfoData(topInfoBean);
        }else if(event instanceof PostCommentDetailEvent){
            //回复成功之后
            mView.refreshChildFragmentWithoutSort();
        }else if(event instanceof LoginEvent){
            mView.refreshChildFragmentWithoutSort();
        }
    }

    /**
     * On leaving, the praise count and status, reply count and post id go out on the RxBus as a
     * SpecialDetailEvent so they can be synced elsewhere. Nothing is sent if no bean has arrived,
     * and any exception is ignored.
     */
    @Override
    public void clickOnBackPressed() {
        try {
            if(topInfoBean != null && topInfoBean.postInfo != null)
                RxBus.getInstance().post(new SpecialDetailEvent(topInfoBean.postInfo.praiseCount, topInfoBean.postInfo.praiseStatus, topInfoBean.postInfo.replyCount, topInfoBean.postInfo.postId));
        }catch (Exception e){

        }
    }

    @Override
    public ForumsPostDetailBean.PostInfoBean getInfoData() {
        // Returns the stored postInfo itself, so callers see and share the flags this presenter
        // changes.
        return topInfoBean.postInfo;
    }
}

/*
 * Mediates between a course-post detail view and its data models. receiveEvent stores the post
 * bean in topInfoBean, and operateTopInfoData splits its JSON body into a content list for the
 * adapter and a separate media list. Follow, collect, like, comment, reply and delete actions
 * first check login (and for some, the sales identity), then call a model whose callback updates
 * the view and the cached flags. Several methods read topInfoBean.postInfo, so a
 * ForumsPostDetailEvent must arrive before them. The view must also be an Activity, because it is
 * cast to one to open the login screen.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.event.SpecialDetailEvent;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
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

public class GoodCourseDetailPresenter implements GoodCourseDetailContract.Presenter {

    private GoodCourseDetailContract.View mView;
    /**
     * Set only by receiveEvent; its follow, collect and praise fields are changed here to track
     * what the server was asked to do.
     */
    private ForumsPostDetailBean topInfoBean;
    /**
     * Reset to 0 on each parse; afterwards it equals the number of media entries in the content.
     */
    private int mediaPosition = 0;
    /**
     * getMediaList returns this same instance, so it is cleared and refilled rather than replaced,
     * and holders see the new contents.
     */
    private List<ImageVideoItem> mImageVideoList = new ArrayList<>();

    public GoodCourseDetailPresenter(GoodCourseDetailContract.View view) {
        mView = view;
        // Registers this presenter with the view inside the constructor, so the view must be able
        // to accept it at that point.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickAttention() {
        //判断是否登录
        if (!UserRepository.getInstance().userIsLogin()) {
            // The cast requires the view to be an Activity; any other implementation throws
            // ClassCastException here.
            LoginActivity.start((Activity) mView);
        } else {
            String followFlag = topInfoBean.postInfo.follerflg;
            String createUid = topInfoBean.postInfo.userUid;

            // Only "02" leads to a direct follow request; any other value, null included, goes to
            // the unfollow confirmation dialog.
            if (TextUtils.equals(followFlag, "02")) {
                // Blocks following yourself by comparing the logged-in uid with the post author's
                // uid.
                if (TextUtils.equals(UserRepository.getInstance().getUid(), createUid)) {
                    mView.toastMsg("无法关注自己");
                } else {
                    setOrRemoveAttention();

                }

            } else {
                mView.showRemoveConcernDialog();
            }

        }
    }

    @Override
    public void setOrRemoveAttention() {
        // The flag is read fresh from the cached bean and passed unchanged to attendUser; the
        // captured copy decides afterwards which way to flip it.
        String followFlag = topInfoBean.postInfo.follerflg;
        String createUid = topInfoBean.postInfo.userUid;
        mView.showHud(TextUtils.equals(followFlag, "01") ? "正在取消" : "正在关注");
        new PersonSpaceModelImpl().attendUser(createUid, followFlag, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.dismissHud();
                // Example: a flag of "02" becomes "01" and the view shows followed; "01" or any
                // other value becomes "02" and the view shows not followed.
                if (TextUtils.equals(followFlag, "02")) {
                    mView.setConcernAchieved(true);
                    topInfoBean.postInfo.follerflg = "01";
                    mView.toastMsg("关注成功");
                } else {    //取消关注成功
                    mView.setConcernAchieved(false);
                    topInfoBean.postInfo.follerflg = "02";
                    mView.toastMsg("取消关注成功");
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void clickCollect(String postId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            // The view and the cached status flip before the request; the old value is kept so
            // onError can restore both.
            String oldCollectStatus = topInfoBean.postInfo.postCollectStatus;
            if (TextUtils.equals(oldCollectStatus, "01")) {
                mView.setCollectAchieved(false);
                topInfoBean.postInfo.postCollectStatus = "00";
            } else {
                mView.setCollectAchieved(true);
                topInfoBean.postInfo.postCollectStatus = "01";
            }
            new OperateGoodCourseModelImpl()
                    .collectPostOperate(postId, TextUtils.equals(oldCollectStatus, "01") ? "01" : "00", new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean bean) {
                            if (mView.isViewFinished()) {
                                return;
                            }
                            if (TextUtils.equals(oldCollectStatus, "00")) {
                                mView.setCollectAchieved(true);
                                mView.toastMsg("收藏成功");
                            } else {
                                mView.setCollectAchieved(false);
                                mView.toastMsg("取消收藏");
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // The rollback runs before the isViewFinished check, so the cached
                            // bean is restored even when the screen is already gone.
                            topInfoBean.postInfo.postCollectStatus = oldCollectStatus;
                            if (mView.isViewFinished()) {
                                return;
                            }
                            // On error the collect state and the field are rolled back, and the
                            // assist control is re-enabled.
                            mView.setCollectAchieved(TextUtils.equals(oldCollectStatus, "01"));
                            mView.setAssistEnable(true);
                            mView.toastMsg(msg);
                        }
                    });
        }
    }

    @Override
    public void clickZan(String postId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            String hasZanFlg = topInfoBean.postInfo.praiseStatus;

            // Only a status of "00" sends a like; any other value does nothing, so this method
            // never removes a like.
            if (TextUtils.equals(hasZanFlg, "00")) {
                // The like control is disabled and the count is raised before the server answers.
                // For example, 5 is shown as 6 at once.
                mView.setAssistEnable(false);
                mView.setHasZanFlg("01");
                topInfoBean.postInfo.praiseStatus = "01";
                topInfoBean.postInfo.praiseCount++;
                mView.setAssistCount(topInfoBean.postInfo.praiseCount);

                // Sends operation "00" together with the post creator's uid taken from the cached
                // bean.
                new OperateGoodCourseModelImpl().assistPostOperate(postId, "00", topInfoBean.postInfo.createUid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                        mView.toastMsg(msg);
                    }
                });
            }
        }
    }

    /**
     * 评论图片视频
     */
    @Override
    public void commentPicJson(String postId, String commentId, String replyerUid, String commentContent, List<ForumsPublishPicJson> picInfoJson, String type) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            // The comment arguments are packed into one UploadCommentData; replyerUid is stored in
            // its userId field.
            UploadCommentData data = new UploadCommentData();
            data.postId = postId;
            data.commentId = commentId;
            data.userId = replyerUid;
            data.content = commentContent;
            data.picList = picInfoJson;
            data.type = type;
            mView.showHud("正在评论");
            new OperateGoodCourseModelImpl().uploadAndComment(data, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (mView.isViewFinished()) {
                        return;
                    }
                    // The list is refreshed before the hud is dismissed. On error the hud is
                    // dismissed before the toast.
                    mView.refreshChildFragmentWithoutSort();
                    mView.dismissHud();
                    mView.toastMsg("评论成功");
                }

                @Override
                public void onError(String msg) {
                    if (mView.isViewFinished()) {
                        return;
                    }
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            });
        }
    }

    @Override
    public void deletePostFromDetail(String postId) {
        new ForumsModel().deletePost(postId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // Broadcasts the deleted postId on the bus before finishing, so subscribers on
                // other screens can drop the post.
                RxBus.getInstance().post(new PostDetailDeleteEvent(postId));
                mView.toastMsg("删除成功");
                mView.finishActivity();
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.toastMsg(msg);
            }
        });
    }

    /**
     * 后台获取到列表数据时进行的相关判断，msg是获取后台的数据对象
     */
    @Override
    public void operateTopInfoData(ForumsPostDetailBean msg) {
        // The normal view is set up first, whichever branch follows.
        mView.setNormalView(msg);
        // Out-link posts skip content parsing, so mImageVideoList keeps whatever it held before.
        if (msg.postInfo.isOutLinkType()) {
            //外部链接类型，显示外部链接布局
            mView.setOutLinkView(msg);
        } else {
            mView.setTopInfoData(msg, UserRepository.getInstance().userIsLogin());
            // Empty or null content JSON skips parsing, the adapter refresh and setNeedChangeView.
            if (!TextUtils.isEmpty(msg.postInfo.postContentJson)) {
                //展示HeaderRecyclerView的内容，帖子内容
                List<PostDetailJsonBean.PostDetailContentBean> postDetailContentBeanList = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // Malformed JSON throws inside Gson and is caught, which leaves the list
                    // empty.
                    postDetailContentBeanList = gson.fromJson(msg.postInfo.postContentJson, new TypeToken<List<PostDetailJsonBean.PostDetailContentBean>>() {
                    }.getType());
                } catch (Exception e) {
                    // 解析失败时按空列表处理
                }
                List<PostDetailJsonBean.PostDetailContentBean> postContentList = new ArrayList<>();
                // Gson can return null, for example for the JSON literal null, so the copy is
                // guarded.
                if (postDetailContentBeanList != null) {
                    postContentList.addAll(postDetailContentBeanList);
                }
                //把图片、视频单独放在一起
                mImageVideoList.clear();
                // Entries of type "01" are media; each one is converted by CommonUtil.getMediaBean
                // and added in content order.
                for (int i = 0; i < postContentList.size(); i++) {
                    PostDetailJsonBean.PicVideoBeanForums picInfo = postContentList.get(i).picInfo;
                    if (TextUtils.equals(postContentList.get(i).type, "01")) {
                        mImageVideoList.add(CommonUtil.getMediaBean(picInfo));
                    }
                }
                //给帖子下面的图片加Position
                mediaPosition = 0;
                // Gives each media entry its index in mImageVideoList. For types [a, "01", b,
                // "01"], the two media entries get positions 0 and 1. Other entries keep their
                // existing position.
                for (int j = 0; j < postContentList.size(); j++) {
                    if (TextUtils.equals(postContentList.get(j).type, "01")) {
                        postContentList.get(j).position = mediaPosition;
                        mediaPosition++;
                    }
                }
                //刷新帖子内容的Adapter
                mView.notifyTopInfoAdapter(postContentList);
                //需要改变正常VIew的显示与隐藏
                mView.setNeedChangeView(msg);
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
            // The reply dialog uses the same login and sales-identity gate as collect and like.
            mView.showReplyDialogFragment();
        }
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        // Returns the live list rather than a copy.
        return mImageVideoList;
    }

    @Override
    public String getForumsId() {
        // Needs topInfoBean to have been set by a ForumsPostDetailEvent first.
        return topInfoBean.postInfo.forumsId;
    }

    /**
     * 接收事件
     */
    @Override
    public void receiveEvent(Object msg) {
        // A ForumsPostDetailEvent replaces the cached bean and reparses it. Reply and login events
        // only refresh the child list, and other types are ignored.
        if (msg instanceof ForumsPostDetailEvent) {
            //收到数据
            topInfoBean = ((ForumsPostDetailEvent) msg).infoBean;
            operateTopInfoData(topInfoBean);
        } else if (msg instanceof PostCommentDetailEvent) {
            //回复成功
            mView.refreshChildFragmentWithoutSort();
        } else if (msg instanceof LoginEvent) {
            //登录成功
            mView.refreshChildFragmentWithoutSort();
        }
    }

    /**
     * 返回键点击事件
     */
    @Override
    public void clickOnBackPressed() {
        // Publishes the current praise count, praise status, reply count and post id, so a
        // listening screen can pick up the changes made here. Nothing is posted before a bean has
        // arrived, and any exception is swallowed so the back press always goes ahead.
        try {
            if (topInfoBean != null && topInfoBean.postInfo != null) {
                RxBus.getInstance().post(new SpecialDetailEvent(topInfoBean.postInfo.praiseCount,
                        topInfoBean.postInfo.praiseStatus, topInfoBean.postInfo.replyCount, topInfoBean.postInfo.postId));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public ForumsPostDetailBean.PostInfoBean getInfoData() {
        // Needs topInfoBean to have been set, as getForumsId does.
        return topInfoBean.postInfo;
    }
}

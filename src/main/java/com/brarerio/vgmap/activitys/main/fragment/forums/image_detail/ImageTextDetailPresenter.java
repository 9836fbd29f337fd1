/*
 * Runs the image-and-text post detail screen. It asks a post-detail model for the post, keeps the
 * latest ForumsPostDetailBean, and turns its media JSON into index-aligned picture URLs,
 * video-or-link URLs and pager pages for the view. The follow, praise, collect, comment and delete
 * actions read and change flags on that same bean, call model classes, and report back through the
 * view, and most callbacks first check isViewFinished. The view must also be an Activity and a
 * Context, because it is cast to open login, inflate layouts and build photo views. On deletion
 * and on back press it posts RxBus events so the forum list can update.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.photoview_listener.MyDownFinishListener;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.photoview_listener.MyLongClickListener;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.photoview_listener.MyOnTabListener;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.OnBackToForumsListEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.PostDetailDeleteEvent;
import com.brarerio.vgmap.event.RxBus;
import com.netease.nim.uikit.common.ui.widget.CustomPhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageTextDetailPresenter implements ImageTextDetailContract.Presneter {

    private ImageTextDetailContract.View mView;

    /**
     * Picture URL of each media item. Its index matches the same item in mVideoList and
     * mViewsList, and all three are cleared and rebuilt together in operateImageDetailBean.
     */
    private List<String> mPicUrlList = new ArrayList<>();
    /**
     * For each item, the video URL if present, otherwise the link URL, otherwise an empty string.
     * An empty entry means that page shows a picture.
     */
    private List<String> mVideoList = new ArrayList<>();
    /**
     * Pager pages built for each item: a CustomPhotoView for a picture, or the inflated
     * view_play_video layout for a video or link.
     */
    private List<View> mViewsList = new ArrayList<>();
    /**
     * Media records parsed from postInfo.picJson. The list is replaced on each load and reset to
     * an empty list when parsing throws.
     */
    private List<ForumsPublishPicJson> persons = new ArrayList<>();
    private ForumsPostDetailModelImpl detailModel;
    private ForumsPostDetailModelImpl.LiveDataCallBack callBack; //论坛监听回调
    /**
     * Latest post detail, set only by operateImageDetailBean. The click handlers read and update
     * its postInfo flags and counts in place.
     */
    private ForumsPostDetailBean imgVideoBean;

    /**
     * callBack must be created before the model, because the model receives it as an argument.
     * Swapping these two lines would hand the model a null callback.
     */
    public ImageTextDetailPresenter(ImageTextDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
        initForumsCallBack();
        detailModel = new ForumsPostDetailModelImpl(mView.getPosterId(), mView, callBack);
    }

    @Override
    public void start() {

    }

    /**
     * Guests are sent to login. follerflg "02" means not yet followed, so the tap follows, unless
     * the poster's uid equals the user's own uid. Any other value, null included, shows the
     * unfollow confirmation dialog.
     */
    @Override
    public void clickAttention() {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            String follerflg = imgVideoBean.postInfo.follerflg;
            String userUid = imgVideoBean.postInfo.userUid;
            if (TextUtils.equals(follerflg, "02")) {  //进行关注操作
                if(TextUtils.equals(UserRepository.getInstance().getUid(), userUid)){
                    mView.toastMsg("无法关注自己");
                    return;
                }
                setOrRemoveAttention();
            } else {
                mView.showRemoveConcernDialog();
            }
        }
    }

    @Override
    public void setOrRemoveAttention() {
        String follerflg = imgVideoBean.postInfo.follerflg;
        String userUid = imgVideoBean.postInfo.userUid;
        mView.showHud(TextUtils.equals(follerflg, "01") ? "正在取消" : "正在关注");
        new PersonSpaceModelImpl().attendUser(userUid, follerflg, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.dismissHud();
                if (TextUtils.equals(follerflg, "02")) {
                    mView.setConcernAchieved(true);
                    imgVideoBean.postInfo.follerflg = "01";
                    mView.toastMsg("关注成功");
                } else {
                    mView.setConcernAchieved(false);
                    imgVideoBean.postInfo.follerflg = "02";
                    mView.toastMsg("取消关注成功");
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


    @Override
    public void clickZan(String postId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            String praiseStatus = imgVideoBean.postInfo.praiseStatus;
            if (UserRepository.getInstance().isSaleIdenty()) {
                mView.toastMsg("销售身份无法操作");
            } else if (TextUtils.equals(praiseStatus, "00")) {
                imgVideoBean.postInfo.praiseStatus = "01";
                imgVideoBean.postInfo.praiseCount++;
                mView.setHasZanFlg();
                mView.setAssistSum(imgVideoBean.postInfo.praiseCount);
                new PostDetailModelImpl().assistPostOperate(postId, "00", new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if (!mView.isViewFinished()) {
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // On failure the praise button is re-enabled and the server message is
                        // shown.
                        if (!mView.isViewFinished()) {
                            mView.setAssistEnable(true);
                            mView.toastMsg(errMsg);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void clickCollect(String postId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            String collectStatus = imgVideoBean.postInfo.postCollectStatus;
            if (TextUtils.equals(collectStatus, "01")) {
                imgVideoBean.postInfo.postCollectStatus = "00";
                mView.setCollectFlg(false);
            } else {
                imgVideoBean.postInfo.postCollectStatus = "01";
                mView.setCollectFlg(true);
            }
            new PostDetailModelImpl().collectPostOperate(postId, TextUtils.equals(collectStatus, "01") ? "01" : "00", imgVideoBean.postInfo.createUid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {
                        // collectStatus is the status before the click. Any value other than "01",
                        // including null, means the request added it, so success ends in the
                        // collected state.
                        if (!TextUtils.equals(collectStatus, "01")) {
                            mView.setCollectFlg(true);
                            imgVideoBean.postInfo.postCollectStatus = "01";
                            mView.toastMsg("收藏成功");
                        } else {
                            mView.setCollectFlg(false);
                            imgVideoBean.postInfo.postCollectStatus = "00";
                            mView.toastMsg("取消收藏");
                        }
                    }
                }

                @Override
                public void onError(String errMsg) {
                    // Restores the status from before the tap even if the screen is gone, so the
                    // bean matches the server again. The icon is reset only while the view is
                    // alive.
                    imgVideoBean.postInfo.postCollectStatus = collectStatus;
                    if (!mView.isViewFinished()) {
                        mView.setCollectFlg(TextUtils.equals(collectStatus, "01"));
                        mView.toastMsg(errMsg);
                    }
                }
            });
        }
    }

    private void initForumsCallBack() {
        // Routes model results back to the view while it is alive. New data goes through
        // operateImageDetailBean. An error message containing the word for deleted opens the
        // deleted-post dialog, other messages become toasts, and an empty message is ignored.
        callBack = new ForumsPostDetailModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(ForumsPostDetailBean value) {
                if (!mView.isViewFinished()) {
                    operateImageDetailBean(value);
                }
            }

            @Override
            public void noMoreDataCallBack() {
                if (!mView.isViewFinished()) {
                }
            }

            @Override
            public void errorLoadCallBack(String s) {
                if (!mView.isViewFinished() && !TextUtils.isEmpty(s)) {
                    if (s.contains("删除")) {
                        mView.showHasDeleteDialog();
                    } else {
                        mView.toastMsg(s);
                    }
                }
            }
        };
    }

    /**
     * 刷新评论列表
     *
     * @param isRefresh    下拉刷新标志
     * @param praiseStatus 是否已点赞
     */
    @Override
    public void detailListRefresh(String isRefresh, String praiseStatus) {
        // isRefresh is not used. Only praiseStatus is passed through to the model, and the other
        // arguments are fixed.
        detailModel.loadPostDetailData("", "01", praiseStatus, "");
    }

    /**
     * 评论/回复 帖子或论坛明细
     */
    @Override
    public void commentPostOrDiscussitem(String postDetailId, String replyUid, String atId, String content, String atUserId, String userId) {
        // Guests are sent to login, and empty content is dropped without any message. On success
        // the reply count is only raised locally, for example from 3 to 4, and the total shown is
        // updated.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (!TextUtils.isEmpty(content)) {
            new PostDetailModelImpl().commentPostDetail(postDetailId, replyUid, atId, content, atUserId, userId, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {
                        mView.toastMsg("评论成功");
                        imgVideoBean.postInfo.replyCount++;
                        mView.setCommentSum(imgVideoBean.postInfo.replyCount);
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
    }

    /**
     * 删除帖子
     */
    @Override
    public void deletePostFromDetail(String postId) {
        // On success, PostDetailDeleteEvent is posted before the screen closes so that list
        // screens can drop the post. The method makes no login check of its own.
        new ForumsModel().deletePost(postId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    RxBus.getInstance().post(new PostDetailDeleteEvent(postId));  // 发送事件通知列表更新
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
     * 响应评论被点击事件
     */
    @Override
    public void clickReplyImageText(String replyNickName) {
        // Opens the reply dialog only for a logged-in user who is not a sale identity.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            mView.showCommentReplyDialog(replyNickName);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void operateImageDetailBean(ForumsPostDetailBean imageDetailBean) {
        // The three parallel lists are cleared first, so a reload after ImgTexChangeEvent or
        // LoginEvent rebuilds them instead of appending duplicates.
        mPicUrlList.clear();
        mVideoList.clear();
        mViewsList.clear();
        imgVideoBean = imageDetailBean;
        // With a null postInfo, the bean is still stored but the lists stay empty and the view is
        // not updated.
        if (imgVideoBean.postInfo != null) {
            // A deleted post ends loading with the deleted dialog, and no pages are built.
            if (imgVideoBean.postInfo.isDelete()) {
                mView.dismissHud();
                mView.showHasDeleteDialog();
            } else {
                if (!TextUtils.isEmpty(imageDetailBean.postInfo.picJson)) {
                    try {
                        persons = new Gson().fromJson(imageDetailBean.postInfo.picJson, new TypeToken<List<PostDetailJsonBean.PicVideoBeanForums>>() {
                        }.getType());
                    } catch (Exception e) {
                        // Malformed picJson leaves no media instead of throwing. The loop below
                        // then adds nothing.
                        persons = new ArrayList<>();
                    }
                    for (int i = 0; i < persons.size(); i++) {
                        mPicUrlList.add(persons.get(i).picUrl);
                        // The video URL takes priority over the link. For example, videoUrl ""
                        // with linkUrl "L" stores "L", and both empty store "".
                        mVideoList.add(TextUtils.isEmpty(persons.get(i).videoUrl) ? (TextUtils.isEmpty(persons.get(i).linkUrl) ? "" : persons.get(i).linkUrl) : persons.get(i).videoUrl);
                    }
                    // With exactly one item, the image counter is hidden.
                    if (persons.size() == 1) {
                        mView.dismissImgSum();
                    }
                }

                // Builds one page per picture URL in the same order, so a pager position indexes
                // mPicUrlList, mVideoList and mViewsList alike. If picJson is empty, no pages are
                // built, but the view is still given the bean.
                for (int i = 0; i < mPicUrlList.size(); i++) {
                    if (mVideoList == null || mVideoList.size() <= i || TextUtils.isEmpty(mVideoList.get(i))) {
                        CustomPhotoView imageView = new CustomPhotoView((Activity) mView);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        imageView.setClickable(true);
                        // A tap on a photo closes the screen. A long press goes to
                        // MyLongClickListener, and a downward drag handled by MyDownFinishListener
                        // also closes the screen.
                        imageView.setOnPhotoTapListener(new MyOnTabListener(new MyOnTabListener.ListenerCallBack() {
                            @Override
                            public void clickPhoto() {
                                mView.finishActivity();
                            }
                        }));
                        imageView.setOnLongClickListener(new MyLongClickListener((Context) mView, imageView));
                        //向下滑动退出
                        imageView.setOnTouchListener(new MyDownFinishListener((Context) mView, imageView, new MyDownFinishListener.DownListener() {
                            @Override
                            public void moveDown() {
                                mView.finishActivity();
                            }
                        })); //image view touched

                        mViewsList.add(imageView);
                    } else {
                        //设置播放视频的view
                        View playView = LayoutInflater.from((Context) mView).inflate(R.layout.view_play_video, null, false);
                        mViewsList.add(playView);
                    }
                }

                mView.setViewPagerList(imageDetailBean, UserRepository.getInstance().userIsLogin());
                mView.setViewCanChange(imageDetailBean);
            }
        }
    }

    @Override
    public void refreshView(int position) {
        mView.setTopSumAndDesc();
        if (mVideoList == null || mVideoList.size() <= position || TextUtils.isEmpty(mVideoList.get(position))) { //先判断视频列表是够为空，为空的话就显示图片
            mView.setImageItemView(mPicUrlList.get(position));
        } else {
            String videoUrl = mVideoList.get(position);
            // A URL containing any of these four fixed substrings is played as a video. Any other
            // non-empty entry is shown as a link.
            if (videoUrl.contains("static.media-one.example") || videoUrl.contains("http://static.media-two.example") || videoUrl.contains("map8") || videoUrl.contains("aliyuncs")) {  //验证视频
                mView.setVideoItemVIew(videoUrl);
            } else {
                mView.setLinkItemView(videoUrl);
            }
        }
    }

    @Override
    public ForumsPostDetailBean getInfoBean() {
        return imgVideoBean;
    }

    /**
     * Returns the live list, not a copy. The next load clears and refills the same list object,
     * and the same holds for the picture and video getters below.
     */
    @Override
    public List<View> getALlViewList() {
        return mViewsList;
    }

    @Override
    public List<ForumsPublishPicJson> getRecordList() {
        return persons;
    }

    @Override
    public List<String> getPicList() {
        return mPicUrlList;
    }

    @Override
    public List<String> getVideoList() {
        return mVideoList;
    }

    @Override
    public void receiveEvent(Object msg) { //记得在Activity 里面调用receiveEvent
        // An ImgTexChangeEvent reloads with an empty praiseStatus. A LoginEvent reloads with "00",
        // so the post is fetched again for the newly logged-in user.
        if (msg instanceof ImgTexChangeEvent) {
            detailListRefresh("", "");
        } else if (msg instanceof LoginEvent) {
            detailListRefresh("", "00");
        }
    }

    @Override
    public void clickOnBackPressed() {
        try {
            if (imgVideoBean != null && imgVideoBean.postInfo != null) {
                RxBus.getInstance().post(new OnBackToForumsListEvent(imgVideoBean.postInfo.praiseCount, imgVideoBean.postInfo.praiseStatus, imgVideoBean.postInfo.replyCount, imgVideoBean.postInfo.postId));
            }
        } catch (Exception e) {

        }
    }
}

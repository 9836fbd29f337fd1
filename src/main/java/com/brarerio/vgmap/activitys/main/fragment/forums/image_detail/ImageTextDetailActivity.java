/*
 * Shows one forum post as a swipeable pager of image, link and video pages, with the author
 * header, like, collect, comment, share, follow and delete actions. The activity is the view half
 * of an MVP pair. initViews3 reads the intent extras, creates the presenter, which must hand
 * itself back through setPresenter, and asks it to load the post. The presenter then drives the
 * screen through setViewPagerList, the per-page setters and the counter setters. mCurrentPosition
 * is the single index used into the presenter's view, picture, video and record lists, so those
 * lists are expected to line up. RxBus events go to the presenter until finish unsubscribes.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.ImgtexCommentDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.weight.CheckHandsViewPager;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.GreyBackCommitDialog;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

import uk.co.senab.photoview.PhotoView;

public class ImageTextDetailActivity extends BaseActivity implements ImageTextDetailContract.View{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_imgsum)
    TextView tvImgsum;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    @BindView(R.id.viewpager)
    CheckHandsViewPager viewpager;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.rel_right)
    RelativeLayout relRight;

    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zansum)
    TextView tvZansum;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_commentsum)
    TextView tvCommentsum;



    private String mPosterId;//帖子的id
    /**
     * When this is non-empty, initData opens the comment dialog right after loading starts, and
     * the dialog is created with this id.
     */
    private String mCommentId;//评论的id
    /**
     * Index of the page on screen. It starts from the arg_post_index extra, or 0 when that extra
     * is absent, and is updated on every page change.
     */
    private int mCurrentPosition = 0;
    /**
     * Taken from the arg_collect_index extra, 0 when absent, and only handed to the presenter
     * through getCollectIndex.
     */
    private int mCollectIndex = 0;

    @BindView(R.id.rel_userinfo)
    RelativeLayout relUserinfo;
    @BindView(R.id.rel_userlogo)
    RelativeLayout relUserlogo;
    @BindView(R.id.rel_collect)
    RelativeLayout relCollect;
    @BindView(R.id.rel_zan)
    RelativeLayout relZan;
    @BindView(R.id.rel_to_comment)
    RelativeLayout relToComment;

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * One HUD is shared by the initial load and by each page's image load, so any of them can
     * dismiss it.
     */
    private KProgressHUD hud;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.ll_bottom_reply)
    LinearLayout llBottomReply;
    @BindView(R.id.rel_write_comment)
    RelativeLayout relWriteComment;

    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;

    private ImageTextDetailContract.Presneter mPresenter;
    public static final String VIDEO_UPLOAD_URL = "http://static.example";
    /**
     * Assigned only when a video page is set up and never cleared afterwards, so once a video page
     * has been shown the 90dp swipe rule in leftMove applies on every later page too.
     */
    private StandardGSYVideoPlayer mVideoPlayer;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_ethint)
    TextView tvEthint;

    /**
     * 分享数据
     */
    private ShareInfoData shareInfoData;

    /**
     * The description block's own LayoutParams object. The page setters change its bottom margin
     * in place, so each page type must set the margin again.
     */
    private RelativeLayout.LayoutParams descParam;

    /**
     * Each start overload writes the same extra keys that initView reads back, so the keys must
     * stay in step with it.
     */
    public static void start(Context context,String postId) {
        Intent starter = new Intent(context, ImageTextDetailActivity.class);
        starter.putExtra("arg_post_id",postId);
        context.startActivity(starter);
    }

    public static void start(Context context,String postId,String commentId){
        Intent starter = new Intent(context, ImageTextDetailActivity.class);
        starter.putExtra("arg_post_id",postId);
        starter.putExtra("arg_commentId",commentId);
        context.startActivity(starter);
    }

    /**
     * The (String, int) and (int, String) overloads differ only in argument order: this one sets
     * the page index, and the next one sets the collect index.
     */
    public static void start(Context context, String postId, int posIndex) {
        Intent starter = new Intent(context, ImageTextDetailActivity.class);
        starter.putExtra("arg_post_id",postId);
        starter.putExtra("arg_post_index",posIndex);
        context.startActivity(starter);
    }

    public static void start(Context context, int collectIndex, String postId) {
        Intent starter = new Intent(context, ImageTextDetailActivity.class);
        starter.putExtra("arg_collect_index",collectIndex);
        starter.putExtra("arg_post_id",postId);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_image_text_detail;
    }

    @Override
    protected void initViews3() {
        // The order matters: initView fills mPosterId and mCommentId from the intent, and initData
        // depends on both.
        super.initViews3();

        initRxBus();//注册订阅事件

        initView();

        initData();
    }

    private void initData() {
        // mPresenter is only ever assigned in setPresenter and is used on the next line, so this
        // constructor must call setPresenter on the view.
        new ImageTextDetailPresenter(this);
        mPresenter.detailListRefresh("","00");//数据获取获取
        if (!TextUtils.isEmpty(mCommentId)) {
            showCommentDialog();
        }
    }

    private void initView() {
        setTopStatusBarColor(R.color.colorPrimaryDark,R.color.white);
        // Cached once here so the page setters can adjust the margin without fetching the
        // LayoutParams again.
        descParam = (RelativeLayout.LayoutParams) llDesc.getLayoutParams();
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        imgMore.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        mPosterId = intent.getStringExtra("arg_post_id");
        mCurrentPosition = intent.getIntExtra("arg_post_index",0);
        mCollectIndex = intent.getIntExtra("arg_collect_index",0);
        mCommentId = intent.getStringExtra("arg_commentId");
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The HUD is shown before any data arrives and is dismissed by the presenter or by the
        // first page load.
        hud = HUDUtils.create(this,"正在加载");
        hud.show();
        viewpager.setCallBack(new CheckHandsViewPager.MoveCallBack() {
            @Override
            public void leftMove(int position) {
                if (mVideoPlayer != null){//如果是视频，底部90dp内的滑动不打开评论
                    // position is compared with a screen height, so it is treated as a vertical
                    // coordinate. For example, if the phone height is 1920 and 90dp comes to 270
                    // pixels, a swipe starting at y 1700 is ignored because 1700 is not below
                    // 1650.
                    if (position < ViewUtils.getPhoneHeight(ImageTextDetailActivity.this) -
                            ViewUtils.dp2px(ImageTextDetailActivity.this,90)){
                        showCommentDialog();
                    }
                }else {
                    showCommentDialog();
                }
            }

            @Override
            public void rightMove() {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener only stores the index and lets the presenter decide how to redraw
                // the page, which calls back into the setters below.
                mCurrentPosition = position;
                mPresenter.refreshView(mCurrentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRxBus() {
        // Every event type on the bus is subscribed to as Object and passed to the presenter
        // unfiltered. Errors are swallowed, and the subscription is keyed to this activity so
        // finish can remove it.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
            @Override
            public void call(Object object) {
                mPresenter.receiveEvent(object);
            }
            },
                new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this,subscription);
    }



    /**
     * True while no comment dialog is open. It keeps repeated swipes or taps from stacking
     * dialogs, and finishActivity refuses to close while it is false.
     */
    private boolean canShowDialog = true;

    private void showCommentDialog() {
        if (canShowDialog) {
            canShowDialog = false;
            FragmentManager fm = getSupportFragmentManager();
            ImgtexCommentDialogFragment dialogFragment = ImgtexCommentDialogFragment.newInstance(mPosterId, mCommentId);
            dialogFragment.setCallBack(new ImgtexCommentDialogFragment.CommentCallBack() {
                @Override
                public void dismiss() {
                    // This is the only place the flag is reset, so a dialog that closes without
                    // calling this callback leaves comments blocked.
                    canShowDialog = true;
                }
            });
            dialogFragment.show(fm, "imgtext_content");
        }

    }




    @Override
    public void setPresenter(ImageTextDetailContract.Presneter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String message) {
        hud.setLabel(message);
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getPosterId() {
        // Null and empty both become "", so the presenter never receives null.
        return TextUtils.isEmpty(mPosterId) ? "" : mPosterId;
    }

    /**
     * 添加已点赞标记
     */
    @Override
    public void setHasZanFlg() {
        imgZan.setActivated(true);
        // The count comes from the presenter's cached post info, so the presenter must update
        // praiseCount there before calling this method.
        CommonUtil.setCountWithoutZero(tvZansum, mPresenter.getInfoBean().postInfo.praiseCount);

    }

    @Override
    public void setAssistEnable(boolean enable) {
        relZan.setEnabled(enable);
    }

    @Override
    public void setCollectFlg(boolean collectHasMade) {
        imgCollect.setActivated(collectHasMade);
    }

    @Override
    public void finishActivity() {
        // A close requested while the comment dialog is open is dropped rather than postponed.
        if (canShowDialog){
            finish();
        }
    }


    @OnClick({R.id.img_back, R.id.rl_info, R.id.img_more, R.id.rel_comment, R.id.rel_share,
            R.id.rel_collect, R.id.rel_zan, R.id.img_guanzhu_button,R.id.rel_write_comment,
            R.id.img_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //回退
            case R.id.img_back:
                // onBackPressed ends in the overridden finish, which also notifies the presenter
                // and unsubscribes.
                onBackPressed();
                break;
            case R.id.img_header:
            case R.id.rl_info://个人信息
                // Needs the post detail to be loaded, because getInfoBean().postInfo is
                // dereferenced directly.
                PersonSpaceActivity.start(this,mPresenter.getInfoBean().postInfo.createUid);
                break;
            case R.id.img_more://右上角删除
                showMoreOperateDialog();
                break;
            case R.id.img_guanzhu_button://关注按钮
                mPresenter.clickAttention();
                break;
            case R.id.rel_write_comment://点击底部文字回复对话框
                // The presenter decides whether to open the reply dialog, and if it does, it comes
                // back through showCommentReplyDialog with this hint.
                mPresenter.clickReplyImageText("请输入您的评论");
                break;
            case R.id.rel_comment://评论
                showCommentDialog();
                break;
            case R.id.rel_share://分享
                showShareDialog();
                break;
            case R.id.rel_collect://收藏
                mPresenter.clickCollect(mPosterId);
                break;
            case R.id.rel_zan://点赞
                mPresenter.clickZan(mPosterId);
                break;
        }
    }

    /**
     * 删除确定框
     */
    private void showCheckDialog(final String postId) {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除此条内容吗？",
                "取消", "确认删除", 0,
                redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        // Only the confirm button deletes. Cancel closes the dialog without any
                        // other effect.
                        mPresenter.deletePostFromDetail(postId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * 显示回复对话框
     */
    @Override
    public void showCommentReplyDialog(String hintStr){
        DialogUtil.showCommentDetailReplyDialog(this, hintStr,1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String msg) {
                // A top-level comment on the post: the parent id and the fifth argument are empty,
                // and the author's uid taken from the loaded post is passed with the message.
                mPresenter.commentPostOrDiscussitem(mPosterId, "", mPresenter.getInfoBean().postInfo.createUid, msg, "","00");
            }

            @Override
            public void dismissCallBack() {

            }
        });
    }


    /**
     * 设置viewpager数据源
     */
    @Override
    public void setViewPagerList(ForumsPostDetailBean mForumsPostDetailBean, boolean vguideIdentity){
        imgHeader.setVisibility(View.VISIBLE);
        imgLzV.setVisibility(CommonUtil.isHasV(mForumsPostDetailBean.postInfo.vflg) ? View.VISIBLE : View.GONE);
        imgGuanzhuButton.setActivated(mForumsPostDetailBean.postInfo.concernHasMade());
        // The delete menu appears only for a logged-in user whose uid equals the post's userUid. A
        // logged-out user or anyone else gets GONE.
        imgMore.setVisibility(UserRepository.getInstance().userIsLogin() ?
                TextUtils.equals(mForumsPostDetailBean.postInfo.userUid,UserRepository.getInstance().getUid()) ? View.VISIBLE : View.GONE
                : View.GONE);
        // When vguideIdentity is false the follow button is always visible. When it is true, it
        // shows only if the user is not a sale identity and the post is not their own.
        imgGuanzhuButton.setVisibility(!vguideIdentity ? View.VISIBLE : !UserRepository.getInstance().isSaleIdenty() && !TextUtils.equals(mForumsPostDetailBean.postInfo.userUid,UserRepository.getInstance().getUid()) ?
                View.VISIBLE : View.GONE);

        // The pager shows the presenter's prebuilt page views directly, so the adapter and the
        // presenter's lists share the same order.
        PhotoViewPagerAdapter photoViewPagerAdapter = new PhotoViewPagerAdapter(mPresenter.getALlViewList());
        viewpager.setAdapter(photoViewPagerAdapter);
        viewpager.setCurrentItem(mCurrentPosition);//设置位置
        // Refreshed explicitly because setCurrentItem on a freshly set adapter does not report a
        // selection for the page that is already current, for example index 0.
        mPresenter.refreshView(mCurrentPosition);

        CommonUtil.setCountWithoutZero(tvZansum, mForumsPostDetailBean.postInfo.praiseCount);
        tvUsername.setText(mForumsPostDetailBean.postInfo.userName);
        GlideUtils.displayImage(imgHeader, mForumsPostDetailBean.postInfo.userLogo,
                R.mipmap.pre_default_image);
        // Priority for the subtitle: vinformations first, then signature, then the name built from
        // vlabel, then the fixed placeholder. For example, an empty vinformations with a signature
        // "hi" shows "hi".
        String uname = CommonUtil.getNameFromLids(mForumsPostDetailBean.postInfo.vlabel,3);
        if (!TextUtils.isEmpty(mForumsPostDetailBean.postInfo.vinformations)){
            uname = mForumsPostDetailBean.postInfo.vinformations;
        }else if (!TextUtils.isEmpty(mForumsPostDetailBean.postInfo.signature)){
            uname = mForumsPostDetailBean.postInfo.signature;
        }
        if (TextUtils.isEmpty(uname)){
            uname = "暂无个性签名";
        }
        tvUserDesc.setText(uname);//个性签名

        //点赞状态进行刷新
        imgZan.setActivated(mForumsPostDetailBean.postInfo.assistHasMade());
        // A post already praised disables the like button, so the user cannot like it twice from
        // this screen. setAssistEnable is the other way the presenter toggles it.
        relZan.setEnabled(!mForumsPostDetailBean.postInfo.assistHasMade());

        //收藏状态刷新
        imgCollect.setActivated(mForumsPostDetailBean.postInfo.collectHasMade());
        // Rebuilt on every data load, so sharing reflects the latest post info. Until the first
        // load, shareInfoData stays null and sharing does nothing.
        setShareData();
    }

    @Override
    public void setViewCanChange(ForumsPostDetailBean bean) {
        // Only the reply count is refreshed here. The like count and the other header fields are
        // set in setViewPagerList.
        CommonUtil.setCountWithoutZero(tvCommentsum, bean.postInfo.replyCount);//评论数
    }

    @Override
    public void setImageItemView(String desc) {
        // The HUD appears only when the current PhotoView has no image yet, so pages whose bitmap
        // is already set switch without a spinner.
        if (((PhotoView) mPresenter.getALlViewList().get(mCurrentPosition)).getDrawable() == null){
            hud.show();
        }
        // The picture URL comes from the same index as the view. mCurrentPosition is read again
        // when the bitmap arrives, not captured at request time.
        Glide.with(this)
                .asBitmap()
                .load(mPresenter.getPicList().get(mCurrentPosition))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (mPresenter.getALlViewList().get(mCurrentPosition) instanceof PhotoView) {
                            ((PhotoView) mPresenter.getALlViewList().get(mCurrentPosition)).setImageBitmap(resource);
                        }
                        hud.dismiss();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hud.dismiss();
                    }
                });
        // Image pages have no video controls, so the description sits at the bottom with no extra
        // margin.
        descParam.setMargins(0,0,0,0);
    }

    @Override
    public void setTopSumAndDesc() {
        // Position is 0-based and the label is 1-based. Index 2 of 5 records shows "3/5".
        String num = String.valueOf(mCurrentPosition + 1) + "/" + String.valueOf(mPresenter.getRecordList().size());
        tvImgsum.setText(num);
        if (!TextUtils.isEmpty(mPresenter.getRecordList().get(mCurrentPosition).desc)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mPresenter.getRecordList().get(mCurrentPosition).desc);
        }else {
            tvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLinkItemView(String desc) {
        // Link pages reuse the video page layout: the player area is hidden and only the cover is
        // shown. Tapping the cover hands the URL to an external app.
        String videoUrl = mPresenter.getVideoList().get(mCurrentPosition);
        View view = mPresenter.getALlViewList().get(mCurrentPosition);
        RelativeLayout rlCover = view.findViewById(R.id.rl_cover);
        RelativeLayout rlVideo = view.findViewById(R.id.rl_video);
        ImageView ivCover = view.findViewById(R.id.video_cover);

        rlVideo.setVisibility(View.GONE);//隐藏video
        rlCover.setVisibility(View.VISIBLE);//显示cover



        // Memory and disk caching are both turned off for this cover, so it is fetched again each
        // time the page is shown.
        Glide.with(this)
                .load(mPresenter.getPicList().get(mCurrentPosition))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivCover);
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no app able to handle the VIEW intent, startActivity throws, and the user
                // gets a toast instead of a crash.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(videoUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toastCenter(ImageTextDetailActivity.this,"亲~没有可以支持播放的应用");
                }
            }
        });
        // Link pages load nothing into a PhotoView, so the HUD is closed at once instead of
        // waiting for Glide.
        hud.dismiss();
        descParam.setMargins(0,0,0,0);
    }

    @Override
    public void setVideoItemVIew(String desc) {
        String videoUrl = mPresenter.getVideoList().get(mCurrentPosition);
        View view = mPresenter.getALlViewList().get(mCurrentPosition);
        RelativeLayout rlCover = view.findViewById(R.id.rl_cover);
        RelativeLayout rlVideo = view.findViewById(R.id.rl_video);


        rlVideo.setVisibility(View.VISIBLE);//显示video
        rlCover.setVisibility(View.GONE);//隐藏cover

        // The player lives inside the page view, and this field points at the player of the last
        // video page shown.
        mVideoPlayer = view.findViewById(R.id.video);
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoPlayer.startWindowFullscreen(ImageTextDetailActivity.this, false, false);
            }
        });
        // In GSYVideoPlayer, the true flag caches the stream while it plays, and the null is the
        // title.
        mVideoPlayer.setUp(videoUrl, true, null);
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(mPresenter.getPicList().get(mCurrentPosition))
                .into(imageView);
        // A fresh ImageView is created on each call and filled by Glide as the player's thumbnail
        // cover.
        mVideoPlayer.setThumbImageView(imageView);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);

        mVideoPlayer.setSeekOnStart(0);
        // Playback starts automatically from the beginning whenever this page is selected.
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setDismissControlTime(0);
        hud.dismiss();
        // The bottom margin lifts the description 40dp on video pages only. The image and link
        // setters reset it to 0.
        descParam.setMargins(0,0,0,ViewUtils.dp2px(this,40));
    }

    @Override
    public void dismissImgSum() {
        tvImgsum.setVisibility(View.GONE);
    }

    @Override
    public void setCommentSum(int replyCount) {
        CommonUtil.setCountWithoutZero(tvCommentsum, replyCount);
    }

    @Override
    public void setAssistSum(int praiseCount) {
        CommonUtil.setCountWithoutZero(tvZansum, praiseCount);
    }

    @Override
    public int getCollectIndex() {
        return mCollectIndex;
    }

    @Override
    public void showRemoveConcernDialog() {
        new IOSStyleDialog(this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button of the dialog reaches the presenter, which then removes
                // the follow.
                mPresenter.setOrRemoveAttention();
            }
        }).show();
    }

    @Override
    public void setConcernAchieved(boolean concernAchieved) {
        imgGuanzhuButton.setActivated(concernAchieved);
    }

    /**
     * 该内容已删除，无法查看详情
     */
    @Override
    public void showHasDeleteDialog() {
        new GreyBackCommitDialog(this, "该内容已删除，无法查看详情", new GreyBackCommitDialog.SuccessListener() {
            @Override
            public void clickSuccess() {
                // Finishes directly rather than through finishActivity, so the canShowDialog check
                // is bypassed.
                ImageTextDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the player stops while the activity still exists.
        releaseVideo();
        super.onDestroy();
    }

    private void releaseVideo() {
        if(mVideoPlayer != null){
            // Callbacks are cleared first so the release that follows cannot call back into this
            // activity.
            mVideoPlayer.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 显示删除的dialogfragment （只有内容本人才可以删除）
     */
    private void showMoreOperateDialog() {
        showDeleteDialogFragment();
    }



    /**
     * 展示删除按钮的dialogfragment
     */
    private void showDeleteDialogFragment() {
        // The single menu item leads to the confirmation dialog rather than deleting straight
        // away.
        DialogUtil.detailDeleteDialogFragment(getSupportFragmentManager(), new String[]{"删除本条内容"}, 0, true,
                new DialogUtil.detailDeleteListener() {
            @Override
            public void itemClick() {
                //删除本条内容
                showCheckDialog(mPosterId);
            }
        });
    }

    @Override
    public void finish() {
        // Every exit path, including back, the deleted-content dialog and finishActivity, passes
        // through here. So the presenter is always told of the exit and the RxBus subscription
        // made in initRxBus is removed.
        super.finish();
        mPresenter.clickOnBackPressed();
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * 设置分享的数据
     */
    private void setShareData() {
        shareInfoData = new ShareInfoData();
        // All four share fields are built from the presenter's cached post info with the same
        // arguments, so they describe the same post.
        shareInfoData.title = CommonUtil.getForumsShareTitle(2,mPresenter.getInfoBean().postInfo, null);
        shareInfoData.summary = CommonUtil.getForumsShareDesc(2,mPresenter.getInfoBean().postInfo, null);
        shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(2,mPresenter.getInfoBean().postInfo, null);
        shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(2,mPresenter.getInfoBean().postInfo, null);
    }


    /**
     * 分享
     */
    private void showShareDialog() {
        // A tap before the post has loaded does nothing, because setShareData has not run yet.
        if (shareInfoData != null) {
            final ShareDialog dialog = new ShareDialog(this, shareInfoData);
            dialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int target) {
                    // The dialog closes whichever share target is picked.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}

/*
 * Shows one video course. The intent carries the course id and a uid. The presenter created in
 * initData loads the detail and hands it to setVideoCourseDetail, which fills the header,
 * counters, organization row and share data, and sets up the GSY player. Below the header, a
 * two-page ViewPager (introduction at 0, comments at 1) is kept in step with two tab labels.
 * Follow, collect and like taps go through the presenter, which reports back through the View
 * methods. A comment event on RxBus raises the shown comment count. Player callbacks, the
 * orientation listener and all videos are released in onDestroy.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.adapter.CourseDetailViewPagerAdapter;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.CourseDetailCommentFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.VideoCourseCommentEvent;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.ShareDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

public class VideoCourseDetailActivity extends BaseActivity implements VideoCourseDetailContract.View {

    /**
     * This intent key holds the course id, which getLid reads back and passes to the pager
     * adapter.
     */
    public static final String ARG_GLID = "arg_glid";
    /**
     * This uid goes only to the pager adapter; the comment page later receives the author uid
     * separately.
     */
    public static final String ARG_UID = "arg_uid";

    @BindView(R.id.view_top)
    View statusBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_introduce_tab)
    TextView tvIntroduceTab;
    @BindView(R.id.tv_comment_tab)
    TextView tvCommentTab;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.img_add_v)
    ImageView imgAddV;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_prise)
    TextView tvPrise;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgAttend;
    @BindView(R.id.tv_duration_bottom)
    TextView tvDurationBottom;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    CollapsingToolbarLayout toolbar;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    /**
     * The two tab colors are swapped by changeTabStyleAndCurrent.
     */
    @BindColor(R.color.color_100)
    int tabSelectColor;
    @BindColor(R.color.course_detail_tab_no_select)
    int tabNoSelectColor;

    private VideoCourseDetailContract.Presenter mPresenter;
    /**
     * Stays null until setVideoCourseDetail receives a non-null map; setAttend, setNotAttend and
     * the comment-event handler write into it.
     */
    private VideoCourseDetailBean.MapBean mDetailBean;
    private KProgressHUD mHud;
    private OrientationUtils orientationUtils;
    /**
     * Set true in onPrepared; together with isPause it decides whether onConfigurationChanged
     * switches the player to fullscreen.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * showShareDialog hands this same object to ShareDialog, and only setVideoCourseDetail fills
     * its fields.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();

    /**
     * The id is stored under ARG_GLID and the uid under ARG_UID.
     */
    public static void start(Context context, String gl_id, String uid) {
        Intent intent = new Intent(context, VideoCourseDetailActivity.class);
        intent.putExtra(ARG_GLID, gl_id);
        intent.putExtra(ARG_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        initView();
        initData();
    }

    /**
     * mPresenter is assigned only through setPresenter, so the start() call below depends on the
     * presenter's constructor having set it.
     */
    private void initData() {
        new VideoCourseDetailPresenter(this);
        mPresenter.start();
        // Subscribes to every object on the bus and acts only on VideoCourseCommentEvent
        // instances.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj instanceof VideoCourseCommentEvent) {
                            // The count is raised locally without a refetch; for example, 5
                            // becomes 6 and the tab reads "评论(6)".
                            mDetailBean.comcnt +=1;
                            tvComment.setText(String.valueOf(mDetailBean.comcnt));
                            tvCommentTab.setText("评论(" + mDetailBean.comcnt + ")");
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        setSplashFull(true);
        setSystemFontDark(false);
        applyStatusBar();
        // The spacer at the top is sized to the system bar height so the content below starts
        // under the status bar.
        LinearLayout.LayoutParams paramsStatusBar = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        paramsStatusBar.height = ViewUtils.getSystemBarHeight(this);
        statusBar.setLayoutParams(paramsStatusBar);
        String uid = getIntent().getStringExtra(ARG_UID);

        videoPlayer.setDismissControlTime(0);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setVideoCourseDetail later casts this adapter back to CourseDetailViewPagerAdapter.
        viewPager.setAdapter(new CourseDetailViewPagerAdapter(getSupportFragmentManager(), getLid(), uid));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps share one styling path; setCurrentItem then targets the page
                // that is already shown.
                changeTabStyleAndCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Rotation stays off until onPrepared turns it on, so the screen cannot turn before the
        // video plays.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);
    }

    /**
     * Collapses the app bar with animation, resets both tabs to plain, then colors and bolds the
     * selected one.
     */
    private void changeTabStyleAndCurrent(int position) {
        appBarLayout.setExpanded(false, true);
        tvIntroduceTab.setTextColor(tabNoSelectColor);
        tvCommentTab.setTextColor(tabNoSelectColor);
        tvIntroduceTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCommentTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Positions other than 0 and 1 leave both tabs plain.
        switch (position) {
            case 0:
                tvIntroduceTab.setTextColor(tabSelectColor);
                tvIntroduceTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 1:
                tvCommentTab.setTextColor(tabSelectColor);
                tvCommentTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                break;
            default:
                break;
        }
        viewPager.setCurrentItem(position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_good_course_detail;
    }

    @OnClick({R.id.img_back, R.id.img_guanzhu_button, R.id.rl_info,
            R.id.tv_introduce_tab, R.id.tv_comment_tab,
            R.id.rl_org, R.id.tv_collect,R.id.tv_share,R.id.tv_comment,
            R.id.tv_prise})
    public void onViewClicked(View view) {
        // Follow, collect and like pass the current detail bean to the presenter, which answers
        // through setAttend, setCollectAchieved, setHasZanFlg and similar methods.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_guanzhu_button:
                mPresenter.onClickAttend(mDetailBean);
                break;
            case R.id.rl_info:
                if (mDetailBean != null) {
                    PersonSpaceActivity.start(this, mDetailBean.createuid);
                }
                break;
            case R.id.tv_introduce_tab:
                changeTabStyleAndCurrent(0);
                break;
            case R.id.tv_comment_tab:
                changeTabStyleAndCurrent(1);
                break;
            case R.id.rl_org:
                // mDetailBean is null until the detail loads, so a tap here before then does nothing.
                if (mDetailBean != null) {
                    new IntentOrgModelImpl().judgeGoToWitchActivity(this, mDetailBean.rbiid);
                }
                break;
            case R.id.tv_collect:
                mPresenter.onClickCollect(mDetailBean);
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.tv_comment:
                // This skips changeTabStyleAndCurrent; when the page actually changes,
                // onPageSelected restyles the tabs.
                appBarLayout.setExpanded(false,true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_prise:
                mPresenter.onClickPrise(mDetailBean);
                break;
            default:
                break;
        }
    }

    @Override
    public String getLid() {
        // This literal equals ARG_GLID, the key that start writes.
        return getIntent().getStringExtra("arg_glid");
    }

    @Override
    public void setVideoCourseDetail(VideoCourseDetailBean bean) {
        // A null bean or map leaves the screen and mDetailBean unchanged.
        if (bean == null || bean.map == null) {
            return;
        }
        mDetailBean = bean.map;
        CourseDetailViewPagerAdapter adapter = (CourseDetailViewPagerAdapter) viewPager.getAdapter();
        // instantiateItem is called twice, and the instanceof check guards the cast that hands the
        // author uid to the comment page.
        if (adapter.instantiateItem(viewPager, 1) instanceof CourseDetailCommentFragment) {
            ((CourseDetailCommentFragment) adapter.instantiateItem(viewPager, 1)).setUid(mDetailBean.createuid);
        }
        tvComment.setText(String.valueOf(mDetailBean.comcnt));
        tvDuration.setText(TimeUtils.transDuration(mDetailBean.duration));
        tvDurationBottom.setText("时长：" + TimeUtils.transDuration(mDetailBean.duration));
        tvAddress.setText(bean.map.rbiaddress);
        // The organization row shows only when orgName is non-empty; the address then shows only
        // if it too is non-empty, and no organization hides both.
        if (!TextUtils.isEmpty(mDetailBean.orgName)) {
            tvOrgName.setText(mDetailBean.orgName);
            rlOrg.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(TextUtils.isEmpty(bean.map.rbiaddress) ? View.GONE : View.VISIBLE);
        } else {
            rlOrg.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
        }
        tvPrise.setText(String.valueOf(mDetailBean.likecnt));
        tvSignature.setText(TextUtils.isEmpty(mDetailBean.signature) ? "暂无个性签名" : mDetailBean.signature);
        tvName.setText(mDetailBean.createuname);
        tvTitle.setText(mDetailBean.title);
        tvViewCount.setText(mDetailBean.viewsCount + "人观看");
        tvComment.setText(String.valueOf(mDetailBean.comcnt));
        tvCommentTab.setText("评论(" + mDetailBean.comcnt + ")");
        GlideUtils.displayImage(imgHead, mDetailBean.createPicsUrl);
        // Only the flag value "01" activates these views; a null or other value leaves them
        // inactive.
        tvCollect.setActivated(TextUtils.equals(mDetailBean.collectFlg, "01"));
        tvPrise.setActivated(TextUtils.equals(mDetailBean.likestatus,"01"));

        // This separate ImageView serves as the player thumbnail and is filled from the cover URL.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.displayImage(imageView, mDetailBean.videoCover);
        // Builds the player with the course URL and caching during playback; the two callbacks
        // below switch orientation handling on and off.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(mDetailBean.videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // From this point onConfigurationChanged may take the player fullscreen.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables orientation tracking and unlocking enables it again,
                // which onConfigurationChanged depends on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);
        // Replaces the default fullscreen handling: the screen rotates first, then the player
        // enters window fullscreen with the action bar and status bar hidden.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(VideoCourseDetailActivity.this, true, true);
            }
        });
        // The follow button becomes visible only on courses created by another user.
        if (!TextUtils.equals(mDetailBean.createuid, UserRepository.getInstance().getUid())) {
            imgAttend.setVisibility(View.VISIBLE);
            imgAttend.setActivated(TextUtils.equals(mDetailBean.followFlg, "01"));
        }
        // All four share fields come from CommonUtil with the same arguments 6 and null plus the
        // detail bean.
        mShareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(6, null, mDetailBean);
        mShareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(6, null, mDetailBean);
        mShareInfoData.title = CommonUtil.getSpecialShareTitle(6, null, mDetailBean);
        mShareInfoData.summary = CommonUtil.getSpecialShareDesc(6, null, mDetailBean);
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(){
        // Shares use whatever mShareInfoData holds when the dialog opens.
        ShareDialog dialog = new ShareDialog(this,mShareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener(){
            @Override
            public void onShare(int which) {
            }
        });
        dialog.show();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.toastCenter(getApplicationContext(), text);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // Reports true once finish() has been called on this activity.
        return this.isFinishing();
    }

    @Override
    public void setAttend() {
        // "01" marks following and "02" marks not following, so the next follow tap passes the
        // current state to the presenter.
        mDetailBean.followFlg = "01";
        imgAttend.setActivated(true);
    }

    @Override
    public void setNotAttend() {
        // The "02" value here matches what setVideoCourseDetail reads back as not following.
        mDetailBean.followFlg = "02";
        imgAttend.setActivated(false);
    }

    @Override
    public void setPresenter(VideoCourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before all GSY videos are released.
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Back first restores portrait; if the player was in window fullscreen, backFromWindowFull
        // handles the press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer also covers the fullscreen player instance; isPause then blocks
        // rotation handling while paused.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player and clears isPause so rotation handling works again.
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Runs only while a video has started and the activity is not paused.
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void setCollectAchieved(boolean isCollected) {
        // The activated state alone shows whether the course is collected; the collect count is
        // not changed here.
        tvCollect.setActivated(isCollected);
    }

    @Override
    public void setHasZanFlg() {
        tvPrise.setActivated(true);
    }

    @Override
    public void setPriseCount(int count) {
        // Replaces the shown like count with the value given.
        tvPrise.setText(String.valueOf(count));
    }

    @OnClick(R.id.rl_info)
    public void onViewClicked() {
    }
}

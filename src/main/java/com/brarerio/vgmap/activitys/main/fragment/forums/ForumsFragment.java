/*
 * Builds the forums home screen: a collapsing header with forum shortcuts and an area card, a
 * four-tab bar tied to a ViewPager of post lists, a publish button and a new-message badge. A
 * ForumsPresenter is created during view setup and hands itself back through setPresenter, and
 * every later call goes through mPresenter. App-wide RxBus events and the notification LiveData
 * from ForumsMsgManager drive refreshes, scrolling and the badge. Both subscriptions are dropped
 * in onDestroyView.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.adapter.ForumsCircleTitleAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.adapter.ForumsPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsCircleTitleItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsMainBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsAddLocalEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsMainRefreshEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.ForumsContentListFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event.MoveToTopEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.ForumsMessageNotifyActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.ForumsPublishPostActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.PublishAskAnswerActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.PublishPicTextActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.ForumsTabBar;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.PublishAnimationView;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabItem;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsMsgNotifyBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.forums_msg.ForumsMsgManager;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.DoubleClickTabOneEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SystemBarEvent;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.ForumsPublishDialog;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Passive view for ForumsContract: the presenter supplies data and calls back into
 * showAreaForumsInfo, notifyAdapterDataChange, toastMsg and showRePublishDialog.
 */
public class ForumsFragment extends BaseFragment implements ForumsContract.View {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.toolbar)
    CollapsingToolbarLayout mToolbar;
    @BindView(R.id.view_top)
    View mViewTop;
    @BindView(R.id.img_blue_bg_top)
    ImageView mImgBlueBgTop;
    @BindView(R.id.rl_all_forums)
    RelativeLayout mRlAllForums;
    @BindView(R.id.img_all_forums_logo)
    ImageView mImg_all_forums;
    @BindView(R.id.cv_area_forums)
    CardView mCvAreaForums;
    @BindView(R.id.tv_forums_name)
    TextView mTvForumsName;
    @BindView(R.id.tv_content_count)
    TextView mTvContentCount;

    @BindView(R.id.rv_forums)
    RecyclerView mRvForums;

    @BindView(R.id.forums_tab_bar)
    ForumsTabBar mForumsTabBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_publish)
    PublishAnimationView btnPublish;

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;

    private int appBarVerticalOffset;

    @BindColor(R.color.color_001)
    int blueColor;
    @BindColor(R.color.weilai_color_001)
    int whiteColor;
    /**
     * Remembers which status bar style was last posted, so a SystemBarEvent goes out only when the
     * header crosses the threshold, not on every scroll frame.
     */
    private boolean mBarIsBlack = false;

    private ForumsCircleTitleAdapter mCircleTitleAdapter;
    private ForumsContract.Presenter mPresenter;
    /**
     * Latest notification counts from ForumsMsgManager. It stays null until the LiveData first
     * delivers, and while it is null the badge and the message screen both do nothing.
     */
    private ForumsMsgNotifyBean redHintBean;

    public static ForumsFragment newInstance() {
        return new ForumsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forums;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // The order matters: initView creates the presenter, which initData needs for
        // mPresenter.start(). The RxBus subscription is in place before the first data load
        // starts.
        super.initData3(savedInstanceState);
        initView();
        rxBusRegister();
        initData();
    }

    private void initView() {
        initTopSystenBarAndScroll();
        initTabBar();
        initViewPager();
    }

    private void initTopSystenBarAndScroll() {
        // the presenter hands itself back through setPresenter
        new ForumsPresenter(this);
        // The top spacer takes the system bar's height. On pre-Lollipop devices reporting model
        // "OPPO R7sm", the height from the layout is left unchanged.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mViewTop.getLayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (TextUtils.equals(CommonUtil.getPhoneModel(), "OPPO R7sm")) {

            } else {
                layoutParams.height = ViewUtils.getSystemBarHeight(getActivity());
            }
        } else {
            layoutParams.height = ViewUtils.getSystemBarHeight(getActivity());
        }

        RxBus.getInstance().post(new SystemBarEvent(false));
        // Top padding equal to the system bar height keeps the header content below the status
        // bar.
        mAppBarLayout.setPadding(0, ViewUtils.getSystemBarHeight(getActivity()), 0, 0);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is zero when fully expanded and grows more negative as the header collapses.
                // Past 10 dp of collapse the spacer turns white, the blue backdrop hides and a
                // dark status bar is requested; otherwise the blue styling and light bar return.
                appBarVerticalOffset = i;
                if (i < -ViewUtils.dp2px(getContext(), 10)) {
                    mViewTop.setBackgroundColor(whiteColor);
                    mImgBlueBgTop.setVisibility(View.GONE);
                    if (!mBarIsBlack) {
                        mBarIsBlack = true;
                        RxBus.getInstance().post(new SystemBarEvent(true));
                    }
                } else {
                    mViewTop.setBackgroundColor(blueColor);
                    mImgBlueBgTop.setVisibility(View.VISIBLE);
                    if (mBarIsBlack) {
                        mBarIsBlack = false;
                        RxBus.getInstance().post(new SystemBarEvent(false));
                    }
                }
            }
        });
        // Icon size is the screen width minus 64 dp on each side, divided by 5.5. For example, a
        // 1080 px screen where 128 dp is 384 px gives (1080 - 384) / 5.5 = 126 after truncation.
        // The all-forums logo then gets that plus 6 dp in both width and height.
        int itemSize = (int) ((ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 64 * 2)) / 5.5);
        ViewGroup.LayoutParams allForumsLayoutParams = mImg_all_forums.getLayoutParams();
        allForumsLayoutParams.width = itemSize + ViewUtils.dp2px(getContext(), 6);
        allForumsLayoutParams.height = itemSize + ViewUtils.dp2px(getContext(), 6);
        mRvForums.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCircleTitleAdapter = new ForumsCircleTitleAdapter();
        // mPresenter is already set here because the ForumsPresenter constructor above calls
        // setPresenter. The adapter is bound to the presenter's list, which the presenter later
        // reports changes to through notifyAdapterDataChange.
        mCircleTitleAdapter.setListData(mPresenter.getCircleTitleList());
        mRvForums.setAdapter(mCircleTitleAdapter);
        mCircleTitleAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsCircleTitleItem>() {
            @Override
            public void onItemClick(ForumsCircleTitleItem data, int position) {
                ForumsDetailActivity.start(getContext(), data.forumsId);
            }
        });
    }

    private void initTabBar() {
        List<ForumsTabItem> list = new ArrayList<>();
        // Tab ids 0 to 3 are used as ViewPager positions: clicking tab position n jumps to page n
        // without animation.
        list.add(new ForumsTabItem(0, "全部"));
        list.add(new ForumsTabItem(1, "帖子"));
        list.add(new ForumsTabItem(2, "图文"));
        list.add(new ForumsTabItem(3, "问答"));
        mForumsTabBar.init(list, new ForumsTabBar.OnTabClickListener() {
            @Override
            public void onClick(ForumsTabItem item, int position) {
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onClickRightBtn(boolean isChecked) {
                // The right button toggles the local-area filter across all list pages; see
                // onClickLookLocal.
                onClickLookLocal(isChecked);
            }
        }, new ForumsTabBar.onMessageListener() {
            @Override
            public void onMessageClick() {
                toMessageActivity();
            }
        });
        mForumsTabBar.setRigthBtnVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new ForumsPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes pages, mirroring the tab-click
                // listener above.
                mForumsTabBar.setSelectedTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four tabs, a limit of 3 keeps every page alive, so refreshList and onClickLookLocal
        // can reach each list fragment, not only the visible one.
        mViewPager.setOffscreenPageLimit(3);
    }

    private void initData() {
        // The presenter is started before the notification observer is attached. The observer is
        // bound to this fragment's lifecycle and stores each delivered bean before redrawing the
        // badge.
        mPresenter.start();
        ForumsMsgManager.getInstance().getNotifyLiveData().observe(this, new Observer<ForumsMsgNotifyBean>() {
            @Override
            public void onChanged(@Nullable ForumsMsgNotifyBean forumsMsgNotifyBean) {
                redHintBean = forumsMsgNotifyBean;
                initNotice();
            }
        });
    }

    private void rxBusRegister() {
        // One subscription on Object receives every RxBus event and dispatches by type. The errors
        // are swallowed by the empty handler below.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof PublishingEvent) {

                    btnPublish.setPublishingAnimationEnable(((PublishingEvent) event).isPublishing);

                } else if (event instanceof DoubleClickTabOneEvent) {
                    // A double tap on the first bottom tab always tells the lists to scroll to
                    // top. If the header is collapsed (offset not 0), it is snapped back open.
                    // Only when it is already open are the current page and the header data
                    // reloaded.
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        RxBus.getInstance().post(new MoveToTopEvent());
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        } else {
                            refreshList(false);
                            mPresenter.getMainForumsInfo();
                        }
                    }
                } else if (event instanceof LoginEvent || event instanceof LogoutEvent || event instanceof ChangeIdentyEvent) {

                    // A login, logout or identity change reloads the header data and every list
                    // page, not only the visible one.
                    mPresenter.getMainForumsInfo();
                    refreshList(true);
                } else if (event instanceof ForumsMainRefreshEvent) {
                    mPresenter.getMainForumsInfo();
                } else if (event instanceof ForumsAddLocalEvent) {
                    // Expands the header so the local-area content shows after a
                    // ForumsAddLocalEvent.
                    mAppBarLayout.setExpanded(true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    /**
     * 帖子列表重新刷新数据
     *
     * @param isAllRefresh 是否all数据
     */
    private void refreshList(boolean isAllRefresh) {
        // Treats the i-th child fragment as the page at pager position i, and casts each one it
        // refreshes to ForumsContentListFragment. With isAllRefresh false only the index equal to
        // the current item is refreshed.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Before the pager has created any pages there is nothing to refresh.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (isAllRefresh || (i == mViewPager.getCurrentItem())) {
                ((ForumsContentListFragment) fragments.get(i)).refreshInfo();
            }
        }
    }

    //监听顶部tab点击附近
    private void onClickLookLocal(boolean isCheck) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        // Unlike refreshList, each child is type-checked first. A checked button applies the
        // user's city district; unchecked passes null to the list fragments.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof ForumsContentListFragment) {
                ((ForumsContentListFragment) fragments.get(i)).setLocalAreaId(isCheck ? UserRepository.getInstance().getUserCityDistrict() : null);
            }
        }
    }

    @OnClick({R.id.btn_publish, R.id.rl_all_forums, R.id.cv_area_forums, R.id.rl_new_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                mPresenter.onClickPublishBtn();
                break;
            case R.id.rl_all_forums:
                AllForumsActivity.start(getContext());
                break;
            case R.id.cv_area_forums:
                // The area card opens the detail screen for the forum id the presenter currently
                // holds for the user's area.
                ForumsDetailActivity.start(getContext(), mPresenter.getAreaForumsId());
                break;
            case R.id.rl_new_message:
                toMessageActivity();
                break;
        }
    }

    private void toMessageActivity() {
        // Decides which section the message screen opens on. It stays true when there are new
        // comments, and becomes false only when comments are zero and likes are positive.
        boolean needClickCommentAndCommentHint = true;
        if (redHintBean != null) {
            // The counts are copied before the bean is changed below, so the message screen still
            // receives the original numbers.
            int commentNum = redHintBean.interactionComNum;
            int likeNum = redHintBean.interactionLikeNum;
            // The like test accepts any like count of zero or more. So whenever comments are
            // positive, only the comment count is cleared. For example, 3 comments and 2 likes
            // opens on comments with 3 and 2, and the badge later drops to 2.
            if (redHintBean.interactionComNum > 0 && (redHintBean.interactionLikeNum > 0 || redHintBean.interactionLikeNum == 0)) {
                redHintBean.interactionComNum = 0;//评论和点赞都有的情况下只点亮一个 默认点评论通知
            } else if (redHintBean.interactionComNum == 0 && redHintBean.interactionLikeNum > 0) {
                // Likes are cleared only when there are no new comments.
                redHintBean.interactionLikeNum = 0;
                needClickCommentAndCommentHint = false;
            }

            // Starts from the fragment, so any result returns to this fragment's onActivityResult.
            ForumsMessageNotifyActivity.start(this, needClickCommentAndCommentHint, commentNum, likeNum, redHintBean.comTotal, redHintBean.likeTotal);

            // After 500 ms the badge is redrawn from the changed bean, so it shows only the counts
            // not yet cleared. If redHintBean was null, nothing opens and nothing is redrawn.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initNotice();
                }
            }, 500);
        }
    }

    private void initNotice() {
        if (redHintBean != null) {
            // The badge shows the sum of comment and like counts and hides once both are zero. The
            // avatar is loaded only when interactionPic is non-empty, so an empty value keeps the
            // previous image.
            int count = redHintBean.interactionComNum + redHintBean.interactionLikeNum;
            if (count > 0) {
                rlNewMessage.setVisibility(View.VISIBLE);
                tvNewMessage.setText(count + "条新消息");
                if (!TextUtils.isEmpty(redHintBean.interactionPic)) {
                    GlideUtils.displayImage(imgUserLogo, redHintBean.interactionPic, R.color.color_107);
                }
            } else {
                rlNewMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAreaForumsInfo(ForumsMainBean.AreaForumsInfo info) {
        mTvForumsName.setText(info.forumsName);
        // The content count is shown inside fixed surrounding text.
        mTvContentCount.setText("共" + info.contentCount + "条内容");
    }

    @Override
    public void setPresenter(ForumsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void notifyAdapterDataChange(int position) {
        // -99 is the presenter's signal for a full reload of the shortcut row; any other value
        // redraws just that single item.
        if (position == -99) {
            mCircleTitleAdapter.notifyDataSetChanged();
        } else {
            mCircleTitleAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public boolean isActivityFinished() {
        // Lets the presenter skip view updates once the screen is finishing.
        return isViewFinish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void showRePublishDialog(final String type) {
        // Offered when an earlier publish did not succeed. The type string picks the editor: "00"
        // reopens the post editor with the cached data, "01" the picture-text editor, and "02" the
        // question editor. Any other type does nothing on the positive button.
        new IOSStyleDialog(getContext(), "提示", "您上次发布的内容未能成功，是否重新发布？", "去发布", "算了吧", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.equals(type, "00")) {
                    ForumsPublishPostActivity.start(getContext(), ForumsPublishUtils.getACachePublishPostData());
                } else if (TextUtils.equals(type, "01")) {
                    PublishPicTextActivity.start(getContext());
                } else if (TextUtils.equals(type, "02")) {
                    PublishAskAnswerActivity.start(getContext());
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining discards the cached draft and then opens the publish-type chooser.
                ForumsPublishUtils.clearACachePublishData();
                new ForumsPublishDialog(getContext());
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the LiveData observers and the RxBus subscription when the view goes away, so
        // events do not reach views that no longer exist.
        ForumsMsgManager.getInstance().getNotifyLiveData().removeObservers(this);
        RxBus.getInstance().unSubscribe(this);
    }
}

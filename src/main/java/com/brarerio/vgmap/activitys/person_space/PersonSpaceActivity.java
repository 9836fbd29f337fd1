/*
 * Shows one user's personal space: a collapsing header with avatar, background image, counts, age,
 * an optional organisation card, follow and chat buttons, and a tab strip over a pager of content
 * pages. start validates the uid and launches the screen. initViews3 runs initView, which reads
 * the uid, sizes the header and wires the collapse listener, then initData, which creates and
 * starts the presenter. The presenter reports back through the View methods: showSpaceData stores
 * the bean in mSpaceBean, and the click handlers read it from there. A fans red dot is tracked
 * only when the shown uid is the logged-in user's.
 */
package com.brarerio.vgmap.activitys.person_space;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.edit_personl_msg.EditPersonalMsgActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.person_space.adapter.PersonSpacePageAdapter;
import com.brarerio.vgmap.activitys.person_space.bean.PersonSpaceBean;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.PersonSpaceAttentionActivity;
import com.brarerio.vgmap.activitys.person_space.person_space_fans.PersonSpaceFansActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.HomeAttentionRedDotBean;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.EditPersonalEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.CircleBgTab;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

public class PersonSpaceActivity extends BaseActivity implements PersonSpaceContract.View {
    /**
     * Intent extra key; start writes it and initView reads it back into mUid.
     */
    public static final String ARG_UID = "arg_uid";

    public static final String ATTEND_YES = "01";
    public static final String ATTEND_NO = "02";

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    CollapsingToolbarLayout toolbar;
    @BindView(R.id.view_sys_bar)
    View sysBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lt_title)
    LinearLayout ltTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_bg_head)
    ImageView imgBgHead;
    @BindView(R.id.img_black_back)
    ImageView imgBlackBack;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.img_add_v)
    ImageView imgAddV;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_transpanrent)
    View viewTop;
    @BindView(R.id.rl_name_sign)
    RelativeLayout rlNameSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_attend_num)
    TextView tvAttendNum;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.tv_prise_num)
    TextView tvPriseNum;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.view_fans_hint)
    View viewFansHint;
    @BindView(R.id.rl_attend_fans_prise)
    RelativeLayout rlAttendFansPrise;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.rl_adttend)
    RelativeLayout rlAdttend;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.circle_tab)
    CircleBgTab circleTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tv_attend)
    TextView tvAttend;
    @BindView(R.id.tv_right_chat)
    TextView tvRightChat;

    @BindView(R.id.tv_edit)
    TextView tvEditInfo;

    //加载弹框
    private KProgressHUD mHud;
    //个人空间数据
    private PersonSpaceBean mSpaceBean;
    //uid
    private String mUid;
    //沉浸式状态栏，黑色字体标记
    private boolean mSysBarFontFlg = false;

    /**
     * Assigned only in setPresenter, so it stays null until the presenter constructor in initData
     * hands itself back.
     */
    private PersonSpaceContract.Presenter mPresenter;

    /**
     * @param uid     要查看的用户uid
     */
    public static void start(Context context, String uid) {
        // The uid is rejected silently when it is empty, starts with "UUID", or is not exactly 32
        // characters. A 36-character value, for example, never opens the screen.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (uid.startsWith("UUID")) {
            return;
        }
        if (uid.length() != 32) {
            return;
        }
        Intent intent = new Intent(context, PersonSpaceActivity.class);
        intent.putExtra(ARG_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        // This can be null if the activity was launched without going through start.
        mUid = getIntent().getStringExtra(ARG_UID);
        mHud = HUDUtils.createLight(this);
        // The screen starts full-screen with light status-bar text, because the header image is
        // drawn under the status bar.
        setSplashFull(true);
        setSystemFontDark(false);
        applyStatusBar();

        //系统状态栏高度
        final int sysHeight = ViewUtils.getSystemBarHeight(this);
        //标题栏高度
        final int titleBarHeight = ViewUtils.dip2px(this, 44);

        // The spacer view gets the exact status-bar height so the title row sits just below the
        // system bar.
        LinearLayout.LayoutParams tempLayoutParams = (LinearLayout.LayoutParams) sysBarView.getLayoutParams();
        tempLayoutParams.height = sysHeight;
        sysBarView.setLayoutParams(tempLayoutParams);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBgHead.getLayoutParams();
        // The background image height is 43% of the screen width: on a screen 1080 px wide, 1080 *
        // 0.43 = 464.4, which the int cast truncates to 464.
        layoutParams.height = (int) (ViewUtils.getPhoneWidth(this) * 0.43);
        imgBgHead.setLayoutParams(layoutParams);

        tempLayoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // The spacer is the header height minus the title bar, the status bar and a 10dp gap. At
        // density 3 with a 72 px status bar, that is 464 - 132 - 72 - 30 = 230 px.
        tempLayoutParams.height = layoutParams.height - titleBarHeight - sysHeight - ViewUtils.dip2px(this, 10);
        viewTop.setLayoutParams(tempLayoutParams);

        RelativeLayout.LayoutParams imgBlackBackLayoutParams = (RelativeLayout.LayoutParams) imgBlackBack.getLayoutParams();
        // The floating back button is pushed below the status bar plus 6dp so it stays tappable in
        // full-screen mode.
        imgBlackBackLayoutParams.topMargin = sysHeight + ViewUtils.dip2px(this, 6);
        imgBlackBack.setLayoutParams(imgBlackBackLayoutParams);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title fades in only after the header has scrolled one title-bar height. With
                // a 132 px title bar, an offset of 198 gives (198 - 132) / 132 = 0.5, and an
                // offset of 264 gives 1.0.
                int absOffset = Math.abs(verticalOffset);
                float alpha = (float) (absOffset - titleBarHeight) / titleBarHeight;
                if (absOffset >= titleBarHeight) {
                    ltTitle.setVisibility(View.VISIBLE);
                    ltTitle.setAlpha(alpha);
                    imgBlackBack.setVisibility(View.GONE);
                    // The flag makes the status bar be restyled only when the offset crosses the
                    // threshold, not on every scroll callback.
                    if (!mSysBarFontFlg) {
                        mSysBarFontFlg = true;
                        setSystemFontDark(true);
                        applyStatusBar();
                    }
                } else {
                    ltTitle.setVisibility(View.INVISIBLE);
                    imgBlackBack.setVisibility(View.VISIBLE);
                    if (mSysBarFontFlg) {
                        mSysBarFontFlg = false;
                        setSystemFontDark(false);
                        applyStatusBar();
                    }
                }
            }
        });

        //观察红点
        if(TextUtils.equals(UserRepository.getInstance().getUid(), mUid)) {
            HomeRedManager.getInstance().getHomeAttentionLiveData().observe(this, new Observer<HomeAttentionRedDotBean>() {
                @Override
                public void onChanged(@Nullable HomeAttentionRedDotBean homeRedDotBeans) {
                    processFansRedDot(homeRedDotBeans);
                }
            });
        }
    }


    private void initData() {
        // The presenter must call setPresenter from its constructor; otherwise mPresenter is still
        // null when start is called next.
        new PersonSpacePresenter(this);
        mPresenter.start();
        // The subscription is released when the activity is destroyed. Any EditPersonalEvent
        // reloads the space data for the same uid, so profile edits made elsewhere show up here.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof EditPersonalEvent) {
                    mPresenter.getSpaceData(mUid);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

        // The current red-dot value is applied at once on entry, alongside the LiveData observer
        // registered in initView.
        if(TextUtils.equals(mUid, UserRepository.getInstance().getUid())) {
            //处理首次进入个人主页的红点
            processFansRedDot(HomeRedManager.getInstance().getHomeRedDataBean());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_space;
    }


    @OnClick({R.id.img_back, R.id.img_head, R.id.rl_adttend, R.id.rl_chat, R.id.rl_org, R.id.tv_right_chat
            , R.id.rl_name_sign, R.id.img_black_back, R.id.lt_attend, R.id.lt_fans})
    public void onViewClicked(View view) {
        // Both back buttons finish the activity; which one is visible depends on the header's
        // collapse state.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_black_back:
                finish();
                break;
            case R.id.img_head:
                // mSpaceBean stays null until showSpaceData has accepted data, so these taps do
                // nothing before loading finishes.
                if (mSpaceBean != null)
                    if (mSpaceBean.userMap != null)
                        MediaBrowerActivity.startSingleImage(this, mSpaceBean.userMap.picurl, "");
                break;
            case R.id.rl_adttend:
                // The bean is passed on as-is, even if it is still null; the presenter decides
                // what to do with it.
                mPresenter.onUserClickAttend(mSpaceBean);
                break;
            case R.id.tv_right_chat:
            case R.id.rl_chat:
                toChatWithUser();
                break;
            case R.id.rl_org:
                if (mSpaceBean != null)
                    if (mSpaceBean.orgMap != null)
                        new IntentOrgModelImpl().judgeGoToWitchActivity(this, mSpaceBean.orgMap.rbiid);
                break;
            case R.id.rl_name_sign:
                // Only the owner of the space can open the profile editor from the name and sign
                // area.
                if (TextUtils.equals(this.mUid, UserRepository.getInstance().getUid())) {
                    Intent intent = new Intent(this, EditPersonalMsgActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lt_attend:
                // The attention and fans lists open for the uid being viewed, not for the
                // logged-in user.
                PersonSpaceAttentionActivity.start(this, mUid);
                break;
            case R.id.lt_fans:
                PersonSpaceFansActivity.start(this, mUid);
                break;
            default:
                break;
        }
    }

    private void toChatWithUser() {
        if (mSpaceBean != null) {
            if (mSpaceBean.userMap != null) {
                // Chat opens only when the loaded user has a non-empty imid.
                if (!TextUtils.isEmpty(mSpaceBean.userMap.imid)) {
                    mPresenter.toChatActivity(mSpaceBean.userMap.imid);
                }
            }
        }
    }

    @Override
    public void showSpaceData(PersonSpaceBean spaceBean) {
        // A null bean or a bean without userMap is ignored, so any data already shown stays on
        // screen.
        if (spaceBean == null) {
            return;
        }
        if(spaceBean.userMap == null) {
            return;
        }
        this.mSpaceBean = spaceBean;
        String[] titles;
        // Users with an organisation identity get a fifth tab. The same flag is passed to the
        // adapter, so the tab titles and pages stay aligned.
        if (spaceBean.hasOrgIdentity()) {
            titles = new String[]{"全部", "圈子", "资讯", "话题", "论坛"};
        } else {
            titles = new String[]{"全部", "圈子", "话题", "论坛"};
        }
        circleTab.setTabTitles(titles).bindViewPager(viewPager).setVpNeedAnimation(false)
                .show();
        viewPager.setAdapter(new PersonSpacePageAdapter(getSupportFragmentManager(), spaceBean.hasOrgIdentity()));
        // Up to three pages on each side of the current one are kept alive, so switching between
        // these tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);
        circleTab.setSelectTab(0);

        PersonSpaceBean.UserMapBean userMap = spaceBean.userMap;
        tvName.setText(userMap.uname);
        tvTitle.setText(userMap.uname);
        tvSign.setText(userMap.getTag());

        // The V badge is only ever made visible here; nothing in this method hides it again.
        if (userMap.isHasV()) {
            imgAddV.setVisibility(View.VISIBLE);
        }
        //粉丝，关注，赞
        tvAttendNum.setText(String.valueOf(userMap.follernum));
        tvFanNum.setText(String.valueOf(userMap.fansnum));
        tvPriseNum.setText(String.valueOf(userMap.zannum));
        //年龄
        tvAge.setText(String.valueOf(CommonUtil.getAgeByBirth(userMap.birthday)));
        // The activated state is set only when the sex code equals "02", so a state-based
        // background can style the age badge differently.
        tvAge.setActivated(TextUtils.equals(userMap.sex, "02"));

        //头像
        GlideUtils.displayImage(imgHead, spaceBean.userMap.picsurl, R.mipmap.pre_default_image, 8);
        //背景大图
        GlideUtils.displayImage(imgBgHead, spaceBean.userMap.picurl, R.mipmap.pre_default_image);
        //机构信息
        if (spaceBean.orgMap != null) {
            rlOrg.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgOrgLogo, spaceBean.orgMap.rbilogo, R.mipmap.pre_default_image, 3);
            tvOrgName.setText(spaceBean.orgMap.rbioname);
            // The region name from LocationModelImpl has its hyphens removed and the street
            // address appended. When the district code is empty, a fixed placeholder is shown
            // instead.
            if (!TextUtils.isEmpty(spaceBean.orgMap.rbidistrict)) {
                tvAddress.setText(LocationModelImpl.getInstance()
                        .getAllLocationName(spaceBean.orgMap.rbidistrict).replace("-", "")
                        + spaceBean.orgMap.rbiaddress);
            } else {
                tvAddress.setText("暂无地址");
            }
        } else {
            rlOrg.setVisibility(View.GONE);
        }

        //我的空间
        if (mPresenter.isMySpace()) {
            //如果是我自己
            rlAdttend.setVisibility(View.GONE);
            rlChat.setVisibility(View.GONE);
            tvRightChat.setVisibility(View.GONE);
            tvEditInfo.setVisibility(View.VISIBLE);
        }

        //关注,未关注
        rlAdttend.setActivated(userMap.isAttend());
        if (userMap.isAttend()) {
            tvAttend.setText("已关注");
            tvAttend.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.guanzhu_kj);
            // setCompoundDrawables uses the drawable's current bounds, so the bounds must be set
            // first or the icon will not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAttend.setText("关注");
            tvAttend.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public String getUid() {
        return mUid;
    }

    @Override
    public void toLoginActivity() {
        LoginActivity.start(this);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setPresenter(PersonSpaceContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // Lets the presenter skip UI updates once the activity is closing.
        return isFinishing();
    }

    @Override
    public void showCancelAttendtionDialog() {
        // Confirming calls addOrCancelAttend with the bean held at that moment.
        IOSStyleDialog ltDialog = new IOSStyleDialog(this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.addOrCancelAttend(mSpaceBean);
            }
        });
        ltDialog.show();
    }

    /**
     * 处理粉丝的小红点
     */
    private void processFansRedDot(@Nullable HomeAttentionRedDotBean redDotBeans) {
        // A null value hides the hint, as does a bean whose fans flag is off.
        if (redDotBeans == null) {
            viewFansHint.setVisibility(View.GONE);
        } else {
            if (redDotBeans.isShowHomePersonFansRedDot()) {
                viewFansHint.setVisibility(View.VISIBLE);
            } else {
                viewFansHint.setVisibility(View.GONE);
            }
        }
    }
}

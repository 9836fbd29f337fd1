/*
 * Shows a chat group's space page as the view side of a TeamSpaceContract pair. The activity
 * builds its rows, member grid and scroll behaviour once, then gives the group id from the
 * launching intent to the presenter. The presenter feeds data back through the View methods, such
 * as showTeamInfo, showTeamMemberInfo and setMessageDisturbStatus. Those methods fill the header,
 * the member grid, the nickname, anonymous-profile and mute rows, and pick the header image and
 * organisation card from the type code in the group's server extension JSON. User actions such as
 * quit, mute, add contact, start chat, change icon and edit name go to the presenter. Results from
 * launched screens come back through onActivityResult, and mPresenter must be assigned through
 * setPresenter before any init step or callback uses it.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamMemberActivity;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamNicknameActivity;
import com.netease.nim.uikit.business.team.activity.TeamPropertySettingActivity;
import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.team.model.TeamExtServerBean;
import com.netease.nim.uikit.business.team.ui.TeamInfoGridView;
import com.netease.nim.uikit.business.team.viewholder.TeamMemberHolder;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.widget.SettingAnonymousInfoDialog;
import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class TeamSpaceActivity extends BaseActivity implements TeamSpaceContract.View {

    /**
     * Intent extra key for the group id. start writes it and initData reads it, including after
     * onNewIntent has replaced the stored intent.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.img_normal_back)
    ImageView mImgNormalBack;
    @BindView(R.id.img_normal_more)
    ImageView mImgNormalMore;
    @BindView(R.id.cl_normal_top_bar)
    ConstraintLayout mClNormalTopBar;
    @BindView(R.id.img_team_name_arrow)
    ImageView mImgTeamNameArrow;
    @BindView(R.id.rl_team_name)
    RelativeLayout mRlTeamName;
    @BindView(R.id.img_org_logo_bg)
    ImageView mImgOrgLogoBg;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.img_org_logo_small)
    ImageView mImgOrgLogoSmall;
    @BindView(R.id.tv_visit_org_home_page)
    TextView mTvVisitOrgHomePage;
    @BindView(R.id.cl_org_detail)
    ConstraintLayout mClOrgDetail;
    @BindView(R.id.scrollview)
    ObservableScrollView mScrollview;
    @BindView(R.id.cl_scrolling_after_top_bar)
    ConstraintLayout mClScrollingAfterTopBar;
    @BindView(R.id.img_transparent_head)
    ImageView mImgTransparentHead;
    @BindView(R.id.tv_team_name)
    TextView mTvTeamName;
    @BindView(R.id.tv_team_introduce)
    TextView mTvTeamIntroduce;
    @BindView(R.id.img_after_scrolling_back)
    ImageView mImgAfterScrollingBack;
    @BindView(R.id.img_after_scrolling_more)
    ImageView mImgAfterScrollingMore;
    @BindView(R.id.tv_launch_chat)
    TextView mTvLaunchChat;
    @BindView(R.id.rl_launch_chat)
    RelativeLayout mRlLaunchChat;
    @BindView(R.id.tv_join_address_book)
    TextView mTvJoinAddressBook;
    @BindView(R.id.cl_delete_and_join_address_book)
    ConstraintLayout mClDeleteAndJoinAddressBook;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.ll_my_in_team_info)
    LinearLayout llMyInTeamInfo;
    @BindView(R.id.rl_launch_chat_small)
    RelativeLayout rlLaunchChatSmall;

    @BindView(R.id.team_member_grid_view)
    TeamInfoGridView mTeamMemberGridView;
    /**
     * A new dialog is built on each call to showDeleteBottomDialog. The field exists so the item
     * listener can dismiss the instance it belongs to.
     */
    private DialogMultiSelect deleteBottomDialog;


    /**
     * Request code for the member list screen, which opens from a tap on the member count text.
     */
    private static final int REQUEST_CODE_MEMBER_LIST = 102;

    /**
     * Request code for the contact selector, which opens from the grid's add-member callback.
     */
    private static final int REQUEST_CODE_CONTACT_SELECT = 103;

    /**
     * 请求选择转让人
     **/
    private static final int REQUEST_CODE_TRANSFER = 101;
    /**
     * Request code handed to the presenter's icon picker. On RESULT_OK, onActivityResult reads the
     * chosen file path under the key file_path.
     */
    private static final int REQUEST_PICK_ICON = 104;

    /**
     * view
     */
    private TextView tvTeamBusinessCard;
    private View layoutTeamMember;
    private View layoutMime;
    private View layoutAnonymousInfo;
    private View layoutMessageDisturb;

    private ImageView imgDisturb;
    private HeadImageView imgAnonymousLogo;
    private TextView tvAnonymousName;
    private TextView tvMemberCountText;
    private TeamInfoGridView gridView;


    /**
     * Created on first use in showSelectAnonymousInfoDialog and reused afterwards, so
     * onActivityResult can forward code 78 results to the same instance.
     */
    private SettingAnonymousInfoDialog mDialog;
    private TeamMemberAdapter adapter;

    private TeamSpaceContract.Presenter mPresenter;

    /**
     * Organisation id opened by the org detail card. Only the type 00 branch of updateOrgInfo
     * assigns it, and that branch is also the only one that makes the card visible.
     */
    private int orgId;

    /**
     * 打开群组空间页的请求码
     */
    public static final int REQUEST_CODE_TEAM_SPACE = 99;

    public static final String RESULT_EXTRA_REASON = "RESULT_EXTRA_REASON";

    /**
     * Opens the page for a group id and returns without doing anything when the id is empty or no
     * user is logged in. The context is cast to Activity so the page can be started for a result
     * under REQUEST_CODE_TEAM_SPACE, and any non-Activity context throws ClassCastException.
     * CLEAR_TOP with SINGLE_TOP means an instance already on top of the task gets onNewIntent
     * instead of a second copy being created.
     */
    public static void start(Context context, String id) {

        if (TextUtils.isEmpty(id)||!UserRepository.getInstance().userIsLogin()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, id);
        intent.setClass(context, TeamSpaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_TEAM_SPACE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so initData reads the new group id. Without this, getIntent would
        // still return the id from the first launch.
        setIntent(intent);
        initData();
    }

    @Override
    protected String getPageName() {
        return "群组空间详情页";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is assigned during initView, so this call assumes initData2 has already run.
        mPresenter.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_team_space;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView creates the presenter and the grid adapter that initData then relies on, so the
        // two calls cannot be swapped.
        initView();
        initData();

    }

    private void initView() {
        //创建presenter
        new TeamSpacePresenter(this);
        setSplashFull(true);
        setSystemFontDark(false);
        applyStatusBar();
        ConstraintLayout.LayoutParams topBarLayoutParams = (ConstraintLayout.LayoutParams)
                mClNormalTopBar.getLayoutParams();
        ConstraintLayout.LayoutParams afterScrollingTopBarLayoutParams = (ConstraintLayout.LayoutParams)
                mClScrollingAfterTopBar.getLayoutParams();

        // The page is laid out full screen, so the transparent bar is pushed below the status bar.
        // The opaque bar instead grows to cover the status bar height plus a 50dp bar.
        topBarLayoutParams.topMargin = ViewUtils.getSystemBarHeight(this);
        afterScrollingTopBarLayoutParams.height = ViewUtils.getSystemBarHeight(this) + ViewUtils.dp2px(this, 50);


        mScrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int y) {

            }

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // The threshold is the header image height minus the opaque bar's height, so the
                // bars swap once the image's bottom edge passes under that bar. Example: a 600px
                // header, a 60px status bar and 50dp at density 3 (150px) give 390, so y = 391
                // shows the opaque bar.
                if (y > mImgTransparentHead.getHeight() - ViewUtils.getSystemBarHeight(TeamSpaceActivity.this) - ViewUtils.dp2px(TeamSpaceActivity.this, 50)) {
                    mClNormalTopBar.setVisibility(View.GONE);
                    mClScrollingAfterTopBar.setVisibility(View.VISIBLE);
                    // Dark status bar icons suit the opaque bar. The else branch switches back to
                    // light icons over the header image.
                    setSystemFontDark(true);
                    applyStatusBar();
                } else {
                    mClNormalTopBar.setVisibility(View.VISIBLE);
                    mClScrollingAfterTopBar.setVisibility(View.GONE);
                    setSystemFontDark(false);
                    applyStatusBar();
                }
            }
        });
        initTeamMine();
        initTeamMember();
        initAdapter();
        initAnonyInfo();
        initMessageDisturb();
    }

    /**
     * Sends the intent's group id to the presenter and calls start. This runs on first creation
     * and again on each onNewIntent, so start can be called several times on one presenter.
     */
    private void initData() {

        String teamId = getIntent().getStringExtra(EXTRA_ID);
        mPresenter.setTeamId(teamId);
        mPresenter.start();
    }

    private void initTeamMine() {
        layoutMime = findViewById(R.id.team_mime_layout);
        TextView textView = (TextView) layoutMime.findViewById(R.id.item_title);
        textView.setText("我的群昵称");
        tvTeamBusinessCard = (TextView) layoutMime.findViewById(R.id.item_detail);
        // The nickname currently shown is passed so the edit screen opens with it filled in.
        layoutMime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdvancedTeamNicknameActivity.start(TeamSpaceActivity.this, tvTeamBusinessCard
                        .getText().toString());
            }
        });
        layoutMime.findViewById(R.id.divider).setVisibility(View.VISIBLE);
    }

    private void initTeamMember() {
        layoutTeamMember = findViewById(R.id.team_memeber_layout);
        TextView textView = (TextView) layoutTeamMember.findViewById(R.id.item_title);
        textView.setText("群成员");
        tvMemberCountText = (TextView) layoutTeamMember.findViewById(R.id.item_detail);
        gridView = (TeamInfoGridView) findViewById(R.id.team_member_grid_view);

        // The listener is on the count text only, so taps elsewhere on the member row do nothing.
        tvMemberCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvancedTeamMemberActivity.startActivityForResult(TeamSpaceActivity.this, mPresenter
                        .getTeamId(), REQUEST_CODE_MEMBER_LIST);
            }
        });
        layoutTeamMember.findViewById(R.id.divider).setVisibility(View.GONE);
    }

    private void initAdapter() {
        // One view type, and enabled returns false for every position, so grid cells are not
        // selectable as list items. Taps on members arrive only through the head image listener
        // set below.
        adapter = new TeamMemberAdapter(TeamSpaceActivity.this, mPresenter.getMemberList(), new TAdapterDelegate() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
                return TeamMemberHolder.class;
            }

            @Override
            public boolean enabled(int position) {
                return false;
            }
        }, null, new TeamMemberAdapter.AddMemberCallback() {

            @Override
            public void onAddMember() {
                // The selector option is built from the current member accounts. The selection
                // comes back under REQUEST_CODE_CONTACT_SELECT.
                ContactSelectActivity.Option option = TeamHelper.getContactSelectOption(mPresenter.getMemberAccounts());
                NimUIKit.startContactSelector(TeamSpaceActivity.this, option, REQUEST_CODE_CONTACT_SELECT);
            }
        });

        adapter.setEventListener(new TeamMemberHolder.TeamMemberHolderEventListener() {
            @Override
            public void onHeadImageViewClick(final String account) {
                mPresenter.onClickMemberHeadImage(account);
            }
        });

        gridView.setSelector(R.color.transparent);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Refreshes the grid only when scrolling stops, not on every scroll frame.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        gridView.setAdapter(adapter);
    }

    private void initMessageDisturb() {
        layoutMessageDisturb = findViewById(R.id.team_message_disturb);
        TextView textView = layoutMessageDisturb.findViewById(R.id.item_title);
        textView.setText("消息免打扰");
        imgDisturb = layoutMessageDisturb.findViewById(R.id.item_right_img);
        imgDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activated means muted, as set in setMessageDisturbStatus, so a tap asks for the
                // opposite: All when muted, Mute otherwise. The icon is not toggled here; it
                // changes only when setMessageDisturbStatus is called again.
                if (imgDisturb.isActivated()) {
                    mPresenter.onCilckMessageDisturb(TeamMessageNotifyTypeEnum.All);
                } else {
                    mPresenter.onCilckMessageDisturb(TeamMessageNotifyTypeEnum.Mute);
                }
            }
        });
        layoutMessageDisturb.findViewById(R.id.divider).setVisibility(View.GONE);

    }

    private void initAnonyInfo() {

        layoutAnonymousInfo = findViewById(R.id.team_anonymous_info);
        TextView textView = (TextView) layoutAnonymousInfo.findViewById(R.id.item_title);
        textView.setText("匿名聊天资料");
        imgAnonymousLogo = (HeadImageView) layoutAnonymousInfo.findViewById(R.id.img_anonymous_logo);
        tvAnonymousName = (TextView) layoutAnonymousInfo.findViewById(R.id.item_detail);
        layoutAnonymousInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectAnonymousInfoDialog();
            }
        });
        layoutAnonymousInfo.findViewById(R.id.divider).setVisibility(View.VISIBLE);
    }


    private void showDeleteBottomDialog() {
        String[] items = {
                "删除并退出"
        };
        // The dialog has a single item, so any item click dismisses it and goes on to the
        // confirmation dialog.
        deleteBottomDialog = new DialogMultiSelect(getContext(), true, null, items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deleteBottomDialog.dismiss();
                showDeleteConfirmDialog();
            }
        });
        deleteBottomDialog.show();

    }

    private void showDeleteConfirmDialog() {
        VgMapUtils.showConcernReminderWithColorDialog(this,
                "提示",
                "您确认要退出群聊吗？",
                "取消",
                "确认退出",
                0, Color.parseColor("#FF4443"),

                new VgMapUtils.ShowConcernReminderCallBack() {

                    @Override
                    public void confirm() {
                        // Only confirm asks the presenter to quit the team; cancel does nothing
                        // here.
                        mPresenter.onClickQuitTeam();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }


    @Override
    public void showOrgIdentityLimitJoinStudentTeamDialog() {
        DialogUtil.showDialogCommit(TeamSpaceActivity.this, "机构管理人员无法进入学员交流群", null);
    }

    @OnClick({R.id.img_normal_back, R.id.img_normal_more,
            R.id.img_after_scrolling_back, R.id.img_after_scrolling_more,
            R.id.rl_launch_chat, R.id.rl_launch_chat_small,
            R.id.cl_org_detail, R.id.tv_join_address_book, R.id.rl_team_name,
            R.id.img_transparent_head})
    public void onViewClicked(View view) {
        // Each top bar has its own back and more buttons mapped to the same action, since only one
        // bar is visible at a time.
        switch (view.getId()) {
            case R.id.img_normal_back:
                finish();
                break;
            case R.id.img_normal_more:
                showDeleteBottomDialog();
                break;
            case R.id.img_after_scrolling_back:
                finish();
                break;
            case R.id.img_after_scrolling_more:
                showDeleteBottomDialog();
                break;
            case R.id.rl_launch_chat:
                mPresenter.onClickLaunchChat();
                break;
            case R.id.rl_launch_chat_small:
                mPresenter.onClickLaunchChat();
                break;
            case R.id.cl_org_detail:
                // orgId is only assigned for team type 00, the only case in which this card is
                // visible.
                OrgDetailActivity.start(TeamSpaceActivity.this, orgId);
                break;
            case R.id.tv_join_address_book:
                mPresenter.onClickAddContact();
                break;
            case R.id.rl_team_name:
                // updateTeamBaseInfo makes this row clickable only for admins. The settings screen
                // receives the name and introduction exactly as currently displayed.
                TeamPropertySettingActivity.start(TeamSpaceActivity.this, mPresenter.getTeamId(),
                        mTvTeamName.getText().toString(), mTvTeamIntroduce.getText().toString());
                break;
            case R.id.img_transparent_head:
                // The picked file comes back under REQUEST_PICK_ICON and is handled in
                // onActivityResult.
                mPresenter.showSelector(R.string.set_team_head_image, REQUEST_PICK_ICON);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. The branches below read from data without a
        // null check, so any screen returning one of these codes with RESULT_OK needs to supply an
        // intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TRANSFER:
                    ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
                    if (selected != null && !selected.isEmpty()) {
                    } else {
                        return;
                    }
                    break;
                case REQUEST_PICK_ICON:
                    // The picker returns the chosen image path under file_path, and the presenter
                    // handles the upload from there.
                    String path = data.getStringExtra("file_path");
                    mPresenter.updateTeamIcon(path);
                    break;
                // 修改自己的群昵称
                case 20:
                    String teamNick = data.getStringExtra("EXTRA_NAME");
                    // An empty returned nickname falls back to the account's user name, so
                    // clearing the nickname resets the card to that name.
                    if (TextUtils.isEmpty(teamNick)) {
                        mPresenter.setTeamCard(UserInfoHelper.getUserName(NimUIKitImpl.getAccount()));
                    } else {
                        mPresenter.setTeamCard(data.getStringExtra("EXTRA_NAME"));
                    }
                    break;
                // 匿名资料设置弹窗的结果
                case 78:
                    // Forwarded to the dialog, which assumes showSelectAnonymousInfoDialog has
                    // created mDialog before a code 78 result arrives.
                    mDialog.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void setPresenter(TeamSpaceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toastMsg(String errorMsg) {
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void setTextTeamCard(String userName) {
        tvTeamBusinessCard.setText(userName);
    }

    @Override
    public void setAddContactBtnStatus(boolean isFriend) {
        // The activated state drives the button's look, and the label switches between the add
        // text and the already-added text.
        mTvJoinAddressBook.setActivated(isFriend);
        mTvJoinAddressBook.setText(!isFriend ? "添加至通讯录" : "已添加至通讯录");
    }

    @Override
    public void setMessageDisturbStatus(Team team) {
        // Activated is set only for Mute, so every other notify type shows as not muted.
        imgDisturb.setActivated(team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
    }

    @Override
    public void setMemberGridViewVisibility(int visibility) {
        gridView.setVisibility(visibility);
    }

    @Override
    public void setMemberTextCount(int count) {
        // Formats the member total into the count label, for example 12 becomes 共12人.
        tvMemberCountText.setText(String.format("共%d人", count));
    }

    @Override
    public void notifyGridViewAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTeamInfo(@NonNull Team team) {
        // Admin info is refreshed first. updateTeamBaseInfo then calls isSelfAdmin for the name
        // arrow, the row's clickability and the more button, and updateOrgInfo uses the adapter
        // that initAdapter created.
        mPresenter.updateAdminInfo(team);
        updateTeamBaseInfo(team);
        updateOrgInfo(team);
    }

    /**
     * 刷新群基础信息
     */
    private void updateTeamBaseInfo(Team team) {
        // Hands the team to the presenter before anything else on the page is updated from it.
        mPresenter.setTeam(team);
        mTvTeamName.setText(team.getName());
        // Shows placeholder text when the team has no introduction.
        mTvTeamIntroduce.setText(TextUtils.isEmpty(team.getIntroduce()) ? "暂无群介绍" : team.getIntroduce());
        mImgTeamNameArrow.setVisibility(mPresenter.isSelfAdmin() ? View.VISIBLE : View.GONE);
        mRlTeamName.setClickable(mPresenter.isSelfAdmin());
        // Member-only parts: the my-info block, the opaque bar's more button and the
        // delete/add-contact bar show only when isMyTeam is true. The launch-chat row shows only
        // when it is false.
        llMyInTeamInfo.setVisibility(team.isMyTeam() ? View.VISIBLE : View.GONE);
        tvMemberCountText.setText(String.format("共%d人", team.getMemberCount()));
        setMessageDisturbStatus(team);
        mImgNormalMore.setVisibility(!mPresenter.isSelfAdmin() ? View.VISIBLE : View.GONE);
        mImgAfterScrollingMore.setVisibility(team.isMyTeam() ? View.VISIBLE : View.GONE);
        mClDeleteAndJoinAddressBook.setVisibility(team.isMyTeam() ? View.VISIBLE : View.GONE);
        mRlLaunchChat.setVisibility(!team.isMyTeam() ? View.VISIBLE : View.GONE);
    }


    /**
     * 刷新群关联机构信息
     *
     * @param team 群信息
     */
    private void updateOrgInfo(Team team) {
        // The team's server extension JSON gives the type and org fields. A null or empty
        // extension is read as an empty object, so the group shows as a plain group.
        TeamExtServerBean teamExtServerBean = new Gson().fromJson
                (team.getExtServer(), TeamExtServerBean.class);
        // With this default bean, teamType is null, so none of the equals checks below match and
        // the final else branch shows the team icon with the org card hidden.
        if (teamExtServerBean == null) {
            teamExtServerBean = new Gson().fromJson("{}", TeamExtServerBean.class);
        }
        // The presenter keeps the raw type code, and the adapter gets the same anonymous check
        // that decides the rows below.
        mPresenter.setTeamType(teamExtServerBean.teamType);
        adapter.setAnonymousTeam(VgMapUtils.isAnonyTeam(teamExtServerBean.teamType));
        if (TextUtils.equals(teamExtServerBean.teamType, "00")) {
            // 机构交流群
            GlideUtils.displayImage(mImgOrgLogoBg, team.getIcon());
            mClOrgDetail.setVisibility(View.VISIBLE);
            GlideUtils.displayImage5RadiusNoAnimate(mImgOrgLogoSmall,
                    teamExtServerBean.orgLogos, 5);
            mTvOrgName.setText(teamExtServerBean.orgName);
            mTvOrgAddress.setText(teamExtServerBean.orgAddress);
            // Stored for the org detail click in onViewClicked; this branch is the only place it
            // is set.
            orgId = teamExtServerBean.rbiid;
        } else if (TextUtils.equals(teamExtServerBean.teamType, "01")
                || TextUtils.equals(teamExtServerBean.teamType, "02")) {
            // 匿名交流群
            mImgOrgLogoBg.setImageResource(R.mipmap.niming_org);
            mClOrgDetail.setVisibility(View.GONE);
        } else if (TextUtils.equals(teamExtServerBean.teamType, "04")) {
            // 学员交流群
            mClOrgDetail.setVisibility(View.GONE);
            // The background is chosen from the extension's colour field instead of the team icon.
            Glide.with(this).load(VgMapUtils.getStudentTeamBg(teamExtServerBean.iconColour)).into(mImgOrgLogoBg);
        } else {
            mClOrgDetail.setVisibility(View.GONE);
            GlideUtils.displayImage(mImgOrgLogoBg, team.getIcon());
        }
        // Anonymous teams hide the nickname row and show the anonymous profile row, and other
        // teams do the reverse.
        layoutMime.setVisibility(VgMapUtils.isAnonyTeam(teamExtServerBean.teamType) ? View.GONE : View.VISIBLE);
        if (VgMapUtils.isAnonyTeam(teamExtServerBean.teamType)) {
            layoutAnonymousInfo.setVisibility(View.VISIBLE);
            imgAnonymousLogo.setVisibility(View.GONE);
            tvAnonymousName.setVisibility(View.VISIBLE);
            // Logo and name are filled only when the helper reports both for the current account.
            // Otherwise the logo stays hidden and the name text is cleared.
            if (UserInfoHelper.isHasAnonymousLogoAndName(NimUIKitImpl.getAccount())) {
                imgAnonymousLogo.setVisibility(View.VISIBLE);
                imgAnonymousLogo.loadBuddyAvatarHasAnony(NimUIKitImpl.getAccount(), true);
                tvAnonymousName.setText(UserInfoHelper.getUserNameAnonyPriority(NimUIKitImpl.getAccount()));
            } else {
                tvAnonymousName.setText("");
            }
        } else {
            layoutAnonymousInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTeamMemberInfo(List<TeamMember> members) {
        // Your own nickname is updated from the member list first, then the members are added to
        // the grid data.
        mPresenter.updateTeamBusinessCard(members);
        mPresenter.addTeamMembers(members, true);
    }


    private void showSelectAnonymousInfoDialog() {
        if (mDialog == null) {

            // Name and logo are read only when the dialog is first created, because later opens
            // reuse the same instance.
            mDialog = new SettingAnonymousInfoDialog(this, VgMapUtils.getMyAnonyName(), VgMapUtils.getMyAnonyLogo(), new VgMapUtils.RequestListener() {
                @Override
                public void onSuccess() {
                    // A successful save calls start again so the page reloads its data and shows
                    // the updated anonymous profile.
                    mPresenter.start();
                }

                @Override
                public void onFailed() {

                }
            });
        }
        mDialog.show();
    }

}

/*
 * Shows one user's profile space: a header with name, avatar, age and signature, plus an optional
 * organisation card, interest tags, followed organisations and joined group chats. The static
 * start methods put the IM account id and an anonymous-team flag into the Intent. initData2 then
 * builds the views, creates the presenter, passes it both extras and starts it. The presenter
 * fills the page through showUserSpaceInfo and showJoinTeamInfo, and taps are handled here or
 * handed back to it. A scroll listener switches between a transparent top bar and a solid one.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.attention_org.AttentionActivity;
import com.brarerio.vgmap.activitys.edit_personl_msg.EditPersonalMsgActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.JoinTeamListActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter.AttentionOrgListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter.InterestTagAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter.JoinGroupChatListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.ObservableScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description :用户空间
 */
public class UserSpaceActivity extends BaseActivity implements UserSpaceContract.View{

    /**
     * Intent extra key for the viewed user's IM account id. Comparing that id with the logged-in
     * IM account decides whether this is the viewer's own profile.
     */
    public final static String ARG_IM_UID="arg_im_uid";
    /**
     * Boolean Intent extra key. initData reads it with a default of false. When true, the
     * anonymous name and logo are preferred and the organisation card stays hidden.
     */
    public final static String ARG_FROM_ANONYMOUS_TEAM="arg_from_anonymous_team";

    @BindView(R.id.cl_scrolling_after_top_bar)
    ConstraintLayout clScrollingAfterTopBar;
    @BindView(R.id.cl_normal_top_bar)
    ConstraintLayout clNormalTopBar;
    @BindView(R.id.img_normal_back)
    ImageView imgNormalBack;
    @BindView(R.id.img_normal_more)
    ImageView imgNormalMore;
    @BindView(R.id.img_after_scrolling_back)
    ImageView imgAfterScrollingBack;
    @BindView(R.id.img_after_scrolling_more)
    ImageView imgAfterScrollingMore;
    @BindView(R.id.img_transparent_head)
    ImageView imgTransparentHead;
    @BindView(R.id.img_user_bg)
    ImageView imgUserBg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.cl_org_detail)
    ConstraintLayout mClOrgDetail;
    @BindView(R.id.img_org_logo_small)
    ImageView mImgOrgLogoSmall;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_visit_org_home_page)
    TextView mTvVisitOrgHomePage;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.rv_interest)
    RecyclerView rvInterest;
    @BindView(R.id.tv_no_data_interest)
    TextView tvNoDataInterest;
    @BindView(R.id.tv_attention_org)
    TextView tvAttentionOrg;
    @BindView(R.id.rv_attention_org)
    RecyclerView rvAttentionOrg;
    @BindView(R.id.tv_attention_org_all)
    TextView tvAttentionOrgAll;
    @BindView(R.id.tv_no_data_attention_org)
    TextView tvNoDataAttentionOrg;
    @BindView(R.id.tv_join_group_chat)
    TextView tvJoinGroupChat;
    @BindView(R.id.rv_join_group_chat)
    RecyclerView rvJoinGroupChat;
    @BindView(R.id.tv_join_group_chat_all)
    TextView tvJoinGroupChatAll;
    @BindView(R.id.tv_no_data_join_group_chat)
    TextView tvNoDataJoinGroupChat;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.rl_launch_chat_small)
    RelativeLayout rlLaunchCharSmall;
    @BindView(R.id.tv_join_address_book)
    TextView tvJoinAddressBook;
    @BindView(R.id.rl_join_group_chat)
    RelativeLayout rlJoinGroupChat;
    @BindView(R.id.rl_attention_org)
    RelativeLayout rlAttentionOrg;
    @BindView(R.id.cl_join_address_book_and_launch_chat)
    ConstraintLayout clJoinAddressBookAndLaunchChat;
    @BindView(R.id.tv_edit_personal_info)
    TextView tvEditPersonalInfo;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    /**
     * The managers and adapters below are created anew on each load that has data for their
     * section, not once in initView.
     */
    private GridLayoutManager interestGridLayoutManager;
    private InterestTagAdapter interestTagAdapter;
    private AttentionOrgListAdapter attentionOrgListAdapter;
    private JoinGroupChatListAdapter joinGroupChatListAdapter;
    private UserSpaceContract.Presenter mPresenter;
    /**
     * Null until showUserSpaceInfo receives a non-null baseInfo. The add-contact and
     * all-followed-organisations taps read it.
     */
    private UserSpaceInfoBean.BaseInfoBean baseInfo;

    /**
     * rbiid of the organisation shown on the card, opened when the card is tapped. It is 0 until a
     * load outside anonymous mode brings orgInfo.
     */
    private int officialRbiid;


    /**
     * Does nothing when imUid is null or empty, so the screen never opens without an account id.
     */
    public static void start(Context context,String imUid){
        if(!TextUtils.isEmpty(imUid)){
            Intent intent=new Intent(context,UserSpaceActivity.class);
            intent.putExtra(ARG_IM_UID,imUid);
            context.startActivity(intent);
        }
    }

    /**
     * Same guard as the two-argument form, and also passes whether the profile was opened from an
     * anonymous team.
     */
    public static void start(Context context,String imUid,boolean isFromAnonymousTeam){
        if(!TextUtils.isEmpty(imUid)){
            Intent intent=new Intent(context,UserSpaceActivity.class);
            intent.putExtra(ARG_IM_UID,imUid);
            intent.putExtra(ARG_FROM_ANONYMOUS_TEAM,isFromAnonymousTeam);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageName() {
        return "用户空间";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_space;
    }

    /**
     * Views are set up before initData because starting the presenter can lead to calls that write
     * into these views.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    /**
     * The layout is drawn full screen under the status bar. The normal bar is pushed down by the
     * status-bar height, and the scrolled bar is made tall enough to cover the status bar plus a
     * 50dp bar. With a 72px status bar and 50dp = 150px, its height becomes 222px.
     */
    private void initView() {
        setSplashFull(true);
        setSystemFontDark(false);
        applyStatusBar();
        ConstraintLayout.LayoutParams llLpNormalHead=(ConstraintLayout.LayoutParams)clNormalTopBar.getLayoutParams();
        ConstraintLayout.LayoutParams llLpAfterScrollingHead=(ConstraintLayout.LayoutParams)clScrollingAfterTopBar.getLayoutParams();
        llLpNormalHead.topMargin=ViewUtils.getSystemBarHeight(this);
        llLpAfterScrollingHead.height=ViewUtils.getSystemBarHeight(this)+ ViewUtils.dp2px(this,50);
        scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            // Runs on every scroll event and reapplies the bar state each time. With a 600px
            // header, a 72px status bar and 150px for 50dp, the solid bar appears once y exceeds
            // 378. At 378 or below the transparent bar is restored.
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // switch to the solid top bar once the header image has scrolled under the status bar
                if(y>imgTransparentHead.getHeight()-ViewUtils.getSystemBarHeight(UserSpaceActivity.this)- ViewUtils.dp2px(UserSpaceActivity.this,50)){
                    clNormalTopBar.setVisibility(View.GONE);
                    clScrollingAfterTopBar.setVisibility(View.VISIBLE);
                    // The solid bar uses dark status-bar text, and applyStatusBar follows each
                    // setSystemFontDark call, as in initView.
                    setSystemFontDark(true);
                    applyStatusBar();
                }else{
                    clNormalTopBar.setVisibility(View.VISIBLE);
                    clScrollingAfterTopBar.setVisibility(View.GONE);
                    setSystemFontDark(false);
                    applyStatusBar();
                }
            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int y) {

            }
        });
    }

    /**
     * The next line relies on the constructor handing itself back through setPresenter, the only
     * place mPresenter is assigned. The uid and flag must be set before start.
     */
    private void initData() {
        new UserSpacePresenter(this);
        mPresenter.setImUid(getIntent().getStringExtra(ARG_IM_UID));
        mPresenter.setIsFromAnonymousTeam(getIntent().getBooleanExtra(ARG_FROM_ANONYMOUS_TEAM,false));
        mPresenter.start();
    }

    /**
     * Returns early without hiding the refresh layout when baseInfo is missing, so nothing on the
     * page changes.
     */
    @Override
    public void showUserSpaceInfo(UserSpaceInfoBean resultBean) {
        if(resultBean.baseInfo==null) return;
        llRefresh.setVisibility(View.GONE);
        baseInfo = resultBean.baseInfo;
        // In anonymous mode each anonymous field falls back to the real one when empty. For
        // example, an empty anonyName shows userName in both the title and the header.
        if(mPresenter.isFromAnonymousTeam()){
            tvTitleName.setText(TextUtils.isEmpty(baseInfo.anonyName)?baseInfo.userName:baseInfo.anonyName);
            tvUserName.setText(TextUtils.isEmpty(baseInfo.anonyName)?baseInfo.userName:baseInfo.anonyName);
            GlideUtils.displayImage(imgUserBg,TextUtils.isEmpty(baseInfo.anonyLogo)?baseInfo.userLogo:baseInfo.anonyLogo);
        }else{
            GlideUtils.displayImage(imgUserBg,baseInfo.userLogo);
            tvUserName.setText(baseInfo.userName);
            tvTitleName.setText(baseInfo.userName);
        }
        tvUserAge.setText(baseInfo.age);

        ((LinearLayout.LayoutParams)tvSignature.getLayoutParams()).rightMargin=TextUtils.equals(mPresenter.getImUid(), UserRepository.getInstance().getIMAccount())? ViewUtils.dp2px(this,52):0;
        // The margin set just before leaves 52dp on the right only on one's own profile, where the
        // edit button becomes visible at the end of this method. An empty signature shows a
        // placeholder text.
        tvSignature.setText(TextUtils.isEmpty(baseInfo.signature)?"暂无个性签名":baseInfo.signature);
        // The age view is activated when sex is "02". The address-book button is activated and
        // labelled as added when isAddedContact is "00", the same pairing
        // setAddContactBtnActivated uses.
        tvUserAge.setActivated(TextUtils.equals(baseInfo.sex,"02"));
        tvJoinAddressBook.setActivated(TextUtils.equals(baseInfo.isAddedContact, "00"));
        tvJoinAddressBook.setText(TextUtils.equals(baseInfo.isAddedContact, "00")?"已添加至通讯录":"添加至通讯录");
        // The organisation card is shown only outside anonymous mode and only when orgInfo is
        // present. Otherwise it is hidden, so a stale officialRbiid cannot be tapped.
        if(!mPresenter.isFromAnonymousTeam() && resultBean.orgInfo!=null){
            mClOrgDetail.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(mImgOrgLogoSmall,resultBean.orgInfo.orgLogos,R.mipmap.pre_default_image,5);
            mTvOrgName.setText(resultBean.orgInfo.orgName);
            mTvOrgAddress.setText(resultBean.orgInfo.orgAddress);
            officialRbiid = resultBean.orgInfo.rbiid;
        }else{
            mClOrgDetail.setVisibility(View.GONE);
        }
        // Tags arrive as one comma-separated string, and the count in the header is the size after
        // splitting. "a,b,c," gives 3 because String.split drops trailing empty strings, while
        // "a,,b" gives 3 with an empty middle tag.
        if(TextUtils.isEmpty(baseInfo.interestTag)){
            tvNoDataInterest.setVisibility(View.VISIBLE);
            tvInterest.setText("兴趣标签 · 0");
        }else{
            tvNoDataInterest.setVisibility(View.GONE);
            final List<String> interestTags=new ArrayList<>(Arrays.asList(baseInfo.interestTag.split(",")));
            tvInterest.setText("兴趣标签 · "+interestTags.size());
            // The grid has 10000 spans per row, and each tag's span size comes from
            // CategoryUtil.getInterestTagWidth for its text at 13. A tag that no longer fits the
            // remaining spans moves to the next row. A span size above 10000 would make
            // GridLayoutManager throw.
            interestGridLayoutManager = new GridLayoutManager(this, 10000);
            interestTagAdapter = new InterestTagAdapter();
            interestGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    return CategoryUtil.getInterestTagWidth(UserSpaceActivity.this, interestTags.get(pos), 13);
                }
            });
            rvInterest.setLayoutManager(interestGridLayoutManager);
            // Each tag gets a 5dp inset on all four sides, so neighbouring tags sit 10dp apart.
            final int dp2px = ViewUtils.dp2px(this, 5);
            rvInterest.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left=dp2px;
                    outRect.right=dp2px;
                    outRect.top=dp2px;
                    outRect.bottom=dp2px;
                }
            });
            interestTagAdapter.setListData(interestTags);
            rvInterest.setAdapter(interestTagAdapter);
        }

        // The header count uses the server's orgCount, not the list size, so it can exceed the
        // rows shown. A null or empty list shows the empty text and a count of 0.
        if(resultBean.attentionOrgs==null || resultBean.attentionOrgs.isEmpty()){
            tvNoDataAttentionOrg.setVisibility(View.VISIBLE);
            tvAttentionOrg.setText("关注机构 · 0");
        }else{
            tvNoDataAttentionOrg.setVisibility(View.GONE);
            tvAttentionOrg.setText("关注机构 · "+resultBean.orgCount);
            rvAttentionOrg.setLayoutManager(new LinearLayoutManager(this));
            attentionOrgListAdapter = new AttentionOrgListAdapter();
            attentionOrgListAdapter.setListData(resultBean.attentionOrgs);
            rvAttentionOrg.setAdapter(attentionOrgListAdapter);
            attentionOrgListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<UserSpaceInfoBean.AttentionOrgsBean>() {
                @Override
                public void onItemClick(UserSpaceInfoBean.AttentionOrgsBean data, int position) {
                    OrgDetailActivity.start(UserSpaceActivity.this,data.rbiid);
                }
            });
        }
        // The link to see all followed organisations appears only when orgCount is greater than
        // 10. For example, 11 shows it and 10 hides it.
        tvAttentionOrgAll.setVisibility(resultBean.orgCount>10?View.VISIBLE:View.GONE);
        // Own-profile check: on one's own page the add-contact and chat bar is hidden and the
        // edit-profile button is shown, and the reverse on anyone else's.
        clJoinAddressBookAndLaunchChat.setVisibility(TextUtils.equals(mPresenter.getImUid(),UserRepository.getInstance().getIMAccount())?View.GONE:View.VISIBLE);
        tvEditPersonalInfo.setVisibility(TextUtils.equals(mPresenter.getImUid(),UserRepository.getInstance().getIMAccount())?View.VISIBLE:View.GONE);
    }

    /**
     * Called separately from showUserSpaceInfo with its own bean, so the group-chat section can
     * update independently. It follows the same empty-or-list pattern, with the count taken from
     * JoinTeamCount.
     */
    @Override
    public void showJoinTeamInfo(UserSpaceInfoBean resultBean) {
        if(resultBean.joinTeams==null || resultBean.joinTeams.isEmpty()){
            tvNoDataJoinGroupChat.setVisibility(View.VISIBLE);
            tvJoinGroupChat.setText("参与群聊 · 0");
        }else{
            tvNoDataJoinGroupChat.setVisibility(View.GONE);
            tvJoinGroupChat.setText("参与群聊 · "+resultBean.JoinTeamCount);
            rvJoinGroupChat.setLayoutManager(new LinearLayoutManager(this));
            joinGroupChatListAdapter = new JoinGroupChatListAdapter();
            joinGroupChatListAdapter.setListData(resultBean.joinTeams);
            rvJoinGroupChat.setAdapter(joinGroupChatListAdapter);
            joinGroupChatListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<UserSpaceInfoBean.JoinTeamsBean>() {
                @Override
                public void onItemClick(UserSpaceInfoBean.JoinTeamsBean data, int position) {
                    // Opening a team space requires a logged-in user. Otherwise the login screen
                    // opens instead.
                    if(!UserRepository.getInstance().userIsLogin()){
                        LoginActivity.start(UserSpaceActivity.this);
                    }else{
                        TeamSpaceActivity.start(UserSpaceActivity.this,data.tid);
                    }
                }
            });
        }
        // Same threshold as the organisation section: JoinTeamCount above 10 shows the see-all
        // link.
        tvJoinGroupChatAll.setVisibility(resultBean.JoinTeamCount>10?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.img_normal_back, R.id.img_normal_more, R.id.img_after_scrolling_back, R.id.img_after_scrolling_more, R.id.tv_edit_personal_info,R.id.cl_org_detail,R.id.rl_launch_chat_small,R.id.tv_join_address_book,
            R.id.tv_join_group_chat_all, R.id.tv_attention_org_all})
    public void onViewClicked(View view) {
        // Chat and add-contact taps go through the presenter, which may answer with one of the
        // limit dialogs below. The other taps start their screens directly.
        switch (view.getId()) {
            case R.id.img_normal_back:
            case R.id.img_after_scrolling_back:
                finish();
                break;
            case R.id.cl_org_detail:
                OrgDetailActivity.start(this,officialRbiid);
                break;
            case R.id.rl_launch_chat_small:
                mPresenter.onClickLaunchChat();
                break;
            case R.id.tv_edit_personal_info:
                EditPersonalMsgActivity.start(this);
                break;
            case R.id.tv_join_address_book:
                mPresenter.onClickAddContact(baseInfo);
                break;
            case R.id.tv_join_group_chat_all:
                JoinTeamListActivity.start(this,mPresenter.getImUid(),mPresenter.isFromAnonymousTeam());
                break;
            case R.id.tv_attention_org_all:
                // Passes an empty uid when the profile has not loaded yet.
                AttentionActivity.start(this,baseInfo==null?"":baseInfo.uid,mPresenter.isFromAnonymousTeam());
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the profile only for request code 31 with RESULT_OK and a true result_is_change
        // extra. Any other result leaves the page as it is.
        if(requestCode==31 && resultCode== Activity.RESULT_OK && data.getBooleanExtra("result_is_change",false)){
            mPresenter.requestUserSpaceInfo();
        }
    }

    /**
     * The presenter shows this notice in place of starting a chat.
     */
    @Override
    public void showOrgLimitLaunchChatDialog() {
        DialogUtil.showDialogCommit(this,"机构管理人员不能主动向学员发起对话，请耐心等待学员咨询~",null);
    }

    /**
     * The presenter shows this notice in place of adding the contact.
     */
    @Override
    public void showOrgLimitAddContactDialog() {
        DialogUtil.showDialogCommit(this,"机构管理人员不能主动添加学员至通讯录",null);
    }

    @Override
    public void showAnonymousLimitAddContactDialog() {
        DialogUtil.showDialogCommit(this,"无法添加匿名用户至通讯录",null);
    }

    /**
     * Called by the presenter after an add-contact attempt. It keeps the label and activated state
     * paired the same way as showUserSpaceInfo.
     */
    @Override
    public void setAddContactBtnActivated(boolean activated) {
        tvJoinAddressBook.setActivated(activated);
        tvJoinAddressBook.setText(activated?"已添加至通讯录":"添加至通讯录");
    }

    @Override
    public void setPresenter(UserSpaceContract.Presenter presenter) {
        mPresenter=presenter;
    }

    /**
     * Reports isFinishing, so the presenter can check whether the screen is closing.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }
}

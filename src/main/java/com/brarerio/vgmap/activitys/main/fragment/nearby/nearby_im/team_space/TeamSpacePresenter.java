/*
 * Presenter for a team profile screen. It loads the team and its members through the IM UI kit and
 * keeps a sorted member list together with the current user's role. From that it fills a member
 * grid that shows at most five entries. It also handles quitting, setting one's own team nickname,
 * joining or opening the chat, adding the team to or removing it from the contact book, muting and
 * uploading a new team icon, and each callback first checks that the view has not finished.
 * setTeamId must come before start(), which loads the team, queries its contact state and
 * registers observers; onDestroy() unregisters those observers, and their callbacks merge member
 * changes into the shared lists.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.team.model.TeamExtServerBean;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.event.JoinStudentTeamEvent;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model.UpdateTeamInfoModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.bean.TeamIsInContactBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.model.TeamSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brarerio.vgmap.neteaseim.api.NetEaseIM;
import brarerio.vgmap.neteaseim.callback.IMRequestCallBackWithErrorCode;

public class TeamSpacePresenter implements TeamSpaceContract.Presenter {

    /**
     * Tag for the icon-upload log lines.
     */
    private static final String TAG = "TeamSpaceActivity";

    private TeamSpaceContract.View mView;

    private String teamId;
    /**
     * Only ever set through setTeam. onClickAddContact, onClickMemberHeadImage and the member grid
     * read its extServer JSON or invite mode, and quitting passes it to the server update
     * listener, so it must be set before those run.
     */
    private Team team;
    /**
     * Set from outside; the values "03" and "04" gate the organisation-identity check in
     * onClickLaunchChat and the JoinStudentTeamEvent post after joining.
     */
    private String teamType;

    /**
     * Set by updateAdminInfo, or by addTeamMembers when the current user is the Owner; getIdentity
     * calls equals on it, so it must be non-null before the grid is built.
     */
    private String creator;
    // 数据源
    private final List<TeamMemberAdapter.TeamMemberItem> dataSource = new ArrayList<>();
    /**
     * Account list in the same sorted order as members. It is rebuilt on each addTeamMembers and
     * iterated to fill the grid; before the rebuild it still holds the previous accounts, which
     * the merge uses to skip duplicates.
     */
    private List<String> memberAccounts = new ArrayList<>();
    /**
     * Full merged member list, sorted with TeamHelper.teamMemberComparator after each merge.
     */
    private List<TeamMember> members = new ArrayList<>();
    /**
     * Accounts of members of type Manager, rebuilt with memberAccounts; getIdentity uses it to tag
     * "admin".
     */
    private List<String> managerList = new ArrayList<>();// 管理员
    /**
     * True when the current user is the team Owner or the creator; showSelector refuses to open
     * the picker otherwise.
     */
    private boolean isSelfAdmin = false;
    /**
     * Both role flags are reset at the start of each non-empty addTeamMembers call and derived
     * again from the new list.
     */
    private boolean isSelfManager = false;

    /**
     * Stays null until judgeTeamInMyContact succeeds. While it is null, onClickAddContact does
     * nothing and onClickLaunchChat sends a join request.
     */
    private TeamIsInContactBean mTeamIsInContactBean;// 群是否在通讯录中

    /**
     * The grid gets at most this many items, while the count text shows the full total.
     */
    private static final int TEAM_MEMBERS_SHOW_LIMIT = 5;

    /**
     * 30 * 1000 = 30000 ms.
     */
    private static final int ICON_TIME_OUT = 30 * 1000;     // 群头像上传超时时限, 单位毫秒
    /**
     * Posted when an icon upload starts; cancelUpload only acts while uploadFuture is non-null, so
     * after onUpdateDone has cleared it this task does nothing.
     */
    private Runnable outimeTask = new Runnable() {
        @Override
        public void run() {
            cancelUpload(R.string.team_update_failed);
        }
    };
    /**
     * Current icon upload; non-null from the start of the upload until onUpdateDone.
     */
    private AbortableFuture<String> uploadFuture;
    /**
     * Created lazily on the first registration and reused when unregistering.
     */
    private UserInfoObserver userInfoObserver;

    /**
     * Hands itself to the view at once, so the view can call back before start().
     */
    public TeamSpacePresenter(TeamSpaceContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Team info and contact state load in parallel; neither result is needed before the
        // observers are registered.
        loadTeamInfo();
        judgeTeamInMyContact();
        registerObservers(true);
    }

    @Override
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    public Team getTeam() {
        return team;
    }

    @Override
    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    @Override
    public String getTeamType() {
        return teamType;
    }

    @Override
    public List<TeamMemberAdapter.TeamMemberItem> getMemberList() {
        return dataSource;
    }

    @Override
    public List<String> getMemberAccounts() {
        return memberAccounts;
    }

    @Override
    public boolean isSelfAdmin() {
        return isSelfAdmin;
    }

    @Override
    public void loadTeamInfo() {
        // Uses the locally cached team when there is one. Otherwise it fetches from the server,
        // and on failure it shows "this team does not exist" and closes the screen.
        Team t = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (t != null) {
            mView.showTeamInfo(t);
            loadTeamMembers();
        } else {
            // fetch
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (!mView.isViewFinish()) {
                        if (success && result != null) {
                            mView.showTeamInfo(result);
                            loadTeamMembers();
                        } else {
                            mView.toastMsg("该群不存在");
                            mView.finishActivity();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void loadTeamMembers() {
        // The result goes straight to the view and is not stored here; a failed, null or empty
        // result leaves the view unchanged.
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (!mView.isViewFinish()
                        && success && result != null && !result.isEmpty()) {
                    mView.showTeamMemberInfo(result);
                }
            }
        });
    }

    @Override
    public void onClickQuitTeam() {
        // On success it notifies the app server listener, sets RESULT_OK with a quit reason extra,
        // deletes the recent-contact entry for the team and finishes the activity; on failure it
        // only dismisses the dialog, with a toast for onFailed.
        DialogMaker.showProgressDialog(mView.getContext(), "", true);
        NIMClient.getService(TeamService.class).quitTeam(teamId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!mView.isViewFinish()) {
                    //通知公益地图服务器该群已变动
                    NimUIKitImpl.getVgMapServerUpdateTeamInfoListener().updateTeamInfo(team);
                    DialogMaker.dismissProgressDialog();
                    ToastHelper.showToast(mView.getContext(), R.string.quit_team_success);
                    ((Activity)mView.getContext()).setResult(Activity.RESULT_OK, new Intent().putExtra("RESULT_EXTRA_REASON",
                            "RESULT_EXTRA_REASON_QUIT"));
                    // 删除聊天记录
                    NIMClient.getService(MsgService.class).deleteRecentContact2(teamId, SessionTypeEnum.Team);
                    ((Activity)mView.getContext()).finish();
                }
            }

            @Override
            public void onFailed(int code) {
                if (!mView.isViewFinish()) {
                    DialogMaker.dismissProgressDialog();
                    ToastHelper.showToast(mView.getContext(), R.string.quit_team_failed);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!mView.isViewFinish()) {
                    DialogMaker.dismissProgressDialog();
                }
            }
        });
    }

    @Override
    public void updateAdminInfo(Team team) {
        // Only ever sets isSelfAdmin to true, never back to false; it throws if the team has no
        // creator.
        this.creator = team.getCreator();
        // 判断创建者
        if (creator.equals(NimUIKit.getAccount())) {
            isSelfAdmin = true;
        }
    }

    @Override
    public void onClickMemberHeadImage(String account) {
        // try to show the clicked contact
        if (NimUIKitImpl.getContactEventListener() != null) {
            // team must already be set; a null team here throws before any avatar is handled.
            TeamExtServerBean teamExtServerBean = new Gson().fromJson(team.getExtServer(), TeamExtServerBean.class);
            // The team type is read from the team's extServer JSON, not from the teamType field;
            // it is null when the JSON is empty.
            String teamType = teamExtServerBean != null ? teamExtServerBean.teamType : null;
            // For types "01" to "04", a click on the creator's avatar is ignored. For any other
            // type, including null, every avatar click is forwarded.
            if(TextUtils.equals(teamType, "01")||TextUtils.equals(teamType, "02")||TextUtils.equals(teamType, "04")||TextUtils.equals(teamType, "03")){
                if(TextUtils.equals(account, creator)){
                    //创建者头像不能点击
                }else {
                    NimUIKitImpl.getContactEventListener().onAvatarClick(mView.getContext(), account, teamType);
                }
            }else{
                NimUIKitImpl.getContactEventListener().onAvatarClick(mView.getContext(), account, teamType);
            }
        }
    }

    @Override
    public void setTeamCard(final String teamCard) {
        DialogMaker.showProgressDialog(mView.getContext(), "", true);
        // Changes only the current user's nickname in this team; the view text is updated after
        // the server confirms.
        NIMClient.getService(TeamService.class).updateMemberNick(teamId, NimUIKit.getAccount(), teamCard).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (!mView.isViewFinish()) {
                    DialogMaker.dismissProgressDialog();
                    mView.setTextTeamCard(teamCard);
                    ToastHelper.showToast(mView.getContext(), R.string.update_success);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!mView.isViewFinish()) {
                    DialogMaker.dismissProgressDialog();
                    ToastHelper.showToast(mView.getContext(), String.format("保存失败", code));
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!mView.isViewFinish()) {
                    DialogMaker.dismissProgressDialog();
                }
            }
        });
    }

    @Override
    public void onClickLaunchChat() {
        // Nothing happens without a team id or a logged-in user.
        if (TextUtils.isEmpty(teamId) || !UserRepository.getInstance().userIsLogin()) {
            return;
        }

        // A user with an organisation identity but no sale identity is shown a dialog instead of
        // joining a "03" or "04" team.
        if (UserRepository.getInstance().isHasOrgIdentity() && !UserRepository.getInstance().isHasSaleIdentity() &&
                (TextUtils.equals(teamType, "03") || TextUtils.equals(teamType, "04"))) {
            mView.showOrgIdentityLimitJoinStudentTeamDialog();
            return;
        }

        // "00" means the user is already in the group, so the chat opens without a join request;
        // until judgeTeamInMyContact has returned, mTeamIsInContactBean is null and the join
        // request is sent instead.
        if (mTeamIsInContactBean != null && TextUtils.equals(mTeamIsInContactBean.type, "00")) {   //在群聊中直接进入群
            NetEaseIM.startTeamSession(mView.getContext(), teamId);
            return;
        }

        // On success it opens the chat and then tells the app server about the join.
        NetEaseIM.applyJoinTeam(teamId, new IMRequestCallBackWithErrorCode<Team>() {
            @Override
            public void onSuccess(Team team) {
                if (!mView.isViewFinish()) {    //进群成功之后
                    NetEaseIM.startTeamSession(mView.getContext(), teamId); // 打开群聊界面
                    joinTeamByVgMapServer();
                }
            }

            @Override
            public void onFailed(int code) {
                if (!mView.isViewFinish()) {
                    // 808 shows "application sent", 809 opens the chat as if the join had worked,
                    // 806 and 801 show "member limit reached", and any other code is shown as a
                    // number.
                    if (code == 808) {
                        mView.toastMsg("申请已发出");
                    } else if (code == 809) {
                        NetEaseIM.startTeamSession(mView.getContext(), teamId);  // 打开群聊界面
                    } else if (code == 806 || code == 801) {
                        mView.toastMsg("群成员数量已达上限");
                    } else {
                        mView.toastMsg("failed, error code =" + code);
                    }
                }
            }
        });
    }

    //通知公益地图服务器，用户加群成功
    private void joinTeamByVgMapServer() {
        // The server reply is only used to post JoinStudentTeamEvent for "03" and "04" teams;
        // errors are ignored.
        UpdateTeamInfoModelImpl updateTeamInfoModel = new UpdateTeamInfoModelImpl();

        updateTeamInfoModel.joinTeam(teamId, teamType, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (TextUtils.equals(teamType, "04") || TextUtils.equals(teamType, "03")) {
                    RxBus.getInstance().post(new JoinStudentTeamEvent());
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    //判断群是否在通讯录中
    private void judgeTeamInMyContact() {
        TeamSpaceModelImpl teamSpaceModel = new TeamSpaceModelImpl();

        // The contact button is shown as added when the returned type is "00".
        teamSpaceModel.judgeTeamIsInContact(teamId, new BaseCallback<TeamIsInContactBean>() {
            @Override
            public void onSucceed(TeamIsInContactBean bean) {
                if (!mView.isViewFinish()) {
                    mTeamIsInContactBean = bean;
                    mView.setAddContactBtnStatus(TextUtils.equals(bean.type, "00"));
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(message);
                }
            }
        });
    }

    @Override
    public void onClickAddContact() {
        if(mTeamIsInContactBean == null){
            return;
        }

        // Sends "01" when the team is already in the contact book, to remove it, and "00" when it
        // is not, to add it.
        String contactType = mTeamIsInContactBean.isAddedContact() ? "01" : "00";
        // Returns silently when the team has no extServer JSON, because the request needs the type
        // parsed from it.
        if(TextUtils.isEmpty(team.getExtServer())){
            return;
        }

        TeamExtServerBean teamExtBean = new Gson().fromJson(team.getExtServer(), TeamExtServerBean.class);
        TeamSpaceModelImpl teamSpaceModel = new TeamSpaceModelImpl();

        teamSpaceModel.addTeamToContact(teamId, contactType, teamExtBean.teamType, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinish()) {
                    // Sets the local type to the opposite state so the next click sends the
                    // reverse request without asking the server again; "00" keeps the button shown
                    // as added, as in judgeTeamInMyContact.
                    if (mTeamIsInContactBean.isAddedContact()) { //群已加入通讯录，移出通讯路
                        mView.toastMsg("已从通讯录移除");
                        mTeamIsInContactBean.type = "01";
                        mView.setAddContactBtnStatus(false);
                    } else {
                        mView.toastMsg("添加通讯录成功");
                        mTeamIsInContactBean.type = "00";
                        mView.setAddContactBtnStatus(true);
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(message);
                }
            }
        });
    }

    @Override
    public void onCilckMessageDisturb(TeamMessageNotifyTypeEnum notifyType) {
        // The chosen notify type is sent to the server; on success the view redraws its mute
        // status from the team.
        NIMClient.getService(TeamService.class).muteTeam(teamId, notifyType)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (!mView.isViewFinish()) {
                            mView.setMessageDisturbStatus(team);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (!mView.isViewFinish()) {
                            mView.toastMsg("muteTeam failed code:" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable e) {

                    }
                });
    }

    @Override
    public void updateTeamBusinessCard(List<TeamMember> members) {
        // Looks only at the current user's entry and uses the team nickname, or the display name
        // when the nickname is empty.
        for (TeamMember m : members) {
            if (m == null || !m.getAccount().equals(NimUIKit.getAccount())) {
                continue;
            }
            mView.setTextTeamCard(!TextUtils.isEmpty(m.getTeamNick()) ? m.getTeamNick() : TeamHelper.getDisplayNameWithoutMe(m.getTid(), m.getAccount()));
        }
    }

    @Override
    public void addTeamMembers(List<TeamMember> inTeamMembers, boolean needClear) {
        // Null or empty input returns at once, so the lists and role flags keep their previous
        // values.
        if (inTeamMembers == null || inTeamMembers.isEmpty()) {
            return;
        }

        isSelfManager = false;
        isSelfAdmin = false;
        if (needClear) {
            members.clear();
            memberAccounts.clear();
        }

        // Merge example: members [a, b] with incoming [b, c] adds only c and gives [a, b, c]. With
        // needClear, the lists are emptied first, so the incoming list replaces them.
        if (members.isEmpty()) {
            members.addAll(inTeamMembers);
        } else {
            for (TeamMember m : inTeamMembers) {
                if (!memberAccounts.contains(m.getAccount())) {
                    members.add(m);
                }
            }
        }

        // 群成员排序
        Collections.sort(members, TeamHelper.teamMemberComparator);
        // Accounts and managers are rebuilt after sorting, so their order matches members.
        memberAccounts.clear();
        managerList.clear();
        for (TeamMember m : members) {
            if (m == null) {
                continue;
            }

            if (m.getType() == TeamMemberType.Manager) {
                managerList.add(m.getAccount());
            }

            // Manager sets isSelfManager; Owner sets isSelfAdmin and makes the current account the
            // creator.
            if (m.getAccount().equals(NimUIKit.getAccount())) {
                if (m.getType() == TeamMemberType.Manager) {
                    isSelfManager = true;
                } else if (m.getType() == TeamMemberType.Owner) {
                    isSelfAdmin = true;
                    creator = NimUIKit.getAccount();
                }
            }
            memberAccounts.add(m.getAccount());  //用于展示群成员列表的数组
        }

        // 更新UI
        updateTeamMemberDataSource();
    }

    private void updateTeamMemberDataSource() {
        // With 12 members, the grid gets the first 5 accounts and the count text shows 12; with no
        // members the grid is hidden.
        if (members.size() > 0) {
            mView.setMemberGridViewVisibility(View.VISIBLE);
            dataSource.clear();
            int totalMemberCount = 0;
            if (team != null) {
                if (team.getTeamInviteMode() != TeamInviteModeEnum.All && !isSelfAdmin && isSelfManager) {
                }
            }

            for (String account : memberAccounts) {
                if (team.getTeamInviteMode() != TeamInviteModeEnum.All && !isSelfAdmin && isSelfManager) {

                }
                if (totalMemberCount < TEAM_MEMBERS_SHOW_LIMIT) {
                    // Tags the grid item "owner", "admin" or null through getIdentity.
                    String identity = getIdentity(account);
                    dataSource.add(new TeamMemberAdapter.TeamMemberItem(TeamMemberAdapter.TeamMemberItemTag.NORMAL, teamId, account, identity));
                }
                totalMemberCount++;
            }

            // 通知GridView数据源更新
            mView.notifyGridViewAdapter();
            mView.setMemberTextCount(totalMemberCount);
        } else {
            mView.setMemberGridViewVisibility(View.GONE);
        }
    }

    /**
     * Returns "owner" for the creator, "admin" for accounts in managerList and null for anyone
     * else.
     */
    private String getIdentity(String account) {
        String identity = null;
        if (creator.equals(account)) {
            identity = "owner";
        } else if (managerList.contains(account)) {
            identity = "admin";
        }

        return identity;
    }

    /**
     * Removes the account from memberAccounts, the first matching member and its grid item, if
     * that item is shown. The grid is not refilled, so it can show fewer than five items until the
     * next rebuild.
     */
    private void removeMember(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        memberAccounts.remove(account);
        for (TeamMember m : members) {
            if (m.getAccount().equals(account)) {
                members.remove(m);
                break;
            }
        }

        // The count comes from the remaining members.
        mView.setMemberTextCount(members.size());

        for (TeamMemberAdapter.TeamMemberItem item : dataSource) {
            if (item.getAccount() != null && item.getAccount().equals(account)) {
                dataSource.remove(item);
                break;
            }
        }
        mView.notifyGridViewAdapter();
    }

    @Override
    public void showSelector(int title, int requestCode) {
        // 只有管理员有权限
        if (!isSelfAdmin) {
            return;
        }

        // Opens a single-image picker that crops to 720x720.
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = title;
        option.multiSelect = false;
        option.crop = true;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;

        PickImageHelper.pickImageWithQMUI(mView.getContext(), requestCode, option);
    }

    @Override
    public void updateTeamIcon(String path) {
        // A cancelable progress dialog aborts the upload through cancelUpload, and the 30 s
        // timeout task is posted. The file is uploaded as image/jpeg, and its URL is then written
        // as the team icon.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file != null) {
                DialogMaker.showProgressDialog(mView.getContext(), null, null, true,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                cancelUpload(R.string.team_update_cancel);
                            }
                        }).setCanceledOnTouchOutside(true);
                LogUtil.i(TAG, "startRelease upload icon, local file path=" + file.getAbsolutePath());
                // 超时设置
                Handler handler = new Handler();
                handler.postDelayed(outimeTask, ICON_TIME_OUT);
                // 上传路径
                uploadFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
                uploadFuture.setCallback(new RequestCallbackWrapper<String>() {
                    @Override
                    public void onResult(int code, String url, Throwable exception) {
                        // Only code 200 with a non-empty URL goes on to updateTeam; any other
                        // result shows a failure toast and clears the upload state.
                        if (code == 200 && !TextUtils.isEmpty(url)) {
                            LogUtil.i(TAG, "upload icon success, url =" + url);

                            NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.ICON, url).setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    if (!mView.isViewFinish()) {
                                        DialogMaker.dismissProgressDialog();
                                        ToastHelper.showToast(mView.getContext(), R.string.update_success);
                                        onUpdateDone();
                                    }
                                }

                                @Override
                                public void onFailed(int code) {
                                    if (!mView.isViewFinish()) {
                                        DialogMaker.dismissProgressDialog();
                                        ToastHelper.showToast(mView.getContext(), String.format(mView.getContext().getString(R.string.update_failed), code));
                                    }
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    if (!mView.isViewFinish()) {
                                        DialogMaker.dismissProgressDialog();
                                    }
                                }
                            });
                        } else {
                            ToastHelper.showToast(mView.getContext(), R.string.team_update_failed);
                            onUpdateDone();
                        }
                    }
                });
            }
        }
    }

    /**
     * Aborts and shows a toast only while an upload is still running, so a timeout or cancel that
     * comes later has no effect.
     */
    private void cancelUpload(int messageId) {
        if (uploadFuture != null) {
            uploadFuture.abort();
            ToastHelper.showToast(mView.getContext(), messageId);
            onUpdateDone();
        }
    }

    /**
     * Clearing uploadFuture here is what stops later cancelUpload calls from showing a toast.
     */
    private void onUpdateDone() {
        uploadFuture = null;
        DialogMaker.dismissProgressDialog();
    }


    @Override
    public void onDestroy() {
        registerObservers(false);
    }

    /**
     * ************************************** 观察者 **************************************
     */
    private void registerObservers(boolean register) {
        // The same flag registers or unregisters all three observers, so start() and onDestroy()
        // must be paired.
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        registerUserInfoChangedObserver(register);
    }

    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            for (TeamMember member : members) {
                for (TeamMember m : TeamSpacePresenter.this.members) {
                    if (member.getAccount().equals(m.getAccount())) {
                        TeamSpacePresenter.this.members.set(TeamSpacePresenter.this.members.indexOf(m), member);
                        break;
                    }
                }
            }

            addTeamMembers(members, false);
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            for (TeamMember m : members) {
                removeMember(m.getAccount());
            }
        }
    };

    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (mView.isViewFinish()) {
                return;
            }

            for (Team t : teams) {
                if (t.getId().equals(teamId)) {
                    TeamSpacePresenter.this.mView.showTeamInfo(t);
                    updateTeamMemberDataSource();
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team.getId().equals(TeamSpacePresenter.this.teamId)) {
                TeamSpacePresenter.this.setTeam(team);
                ((Activity)mView).finish();
            }
        }
    };

    /**
     * 注册/注销群成员昵称更新监听
     * 界面初始化应显示缓存与本地昵称
     * 监听提供服务器昵称更新通知。
     *
     * @param register 注册或注销
     */
    private void registerUserInfoChangedObserver(boolean register) {
        // Profile changes only redraw the grid, because the grid items hold accounts and not
        // names.
        if (register) {
            if (userInfoObserver == null) {
                userInfoObserver = new UserInfoObserver() {
                    @Override
                    public void onUserInfoChanged(List<String> accounts) {
                        mView.notifyGridViewAdapter();
                    }
                };
            }
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
        } else {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }
}

package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.team.VgMapServerUpdateTeamInfoListener;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.session.actions_new.BaseAlbumPhotoAndVideoAction;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.netease.nim.uikit.common.ui.widget.SettingAnonymousInfoDialog;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM UIKit's internal state: the account, the providers, and the listeners the
 * app hands in (through its SessionHelper) for the UIKit's screens to call.
 */
public final class NimUIKitImpl {

    /** Adds a mention of a message's sender to the chat being typed (set by the open chat). */
    public interface AitListener {
        void addAitMessage(IMMessage message);
    }

    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static TeamProvider teamProvider;
    private static UserInfoProvider userInfoProvider;
    private static TeamChangedObservable teamChangedObservable;
    private static UserInfoObservable userInfoObservable;

    private static SessionEventListener sessionListener;
    private static ContactEventListener contactEventListener;
    private static AitListener aitListener;
    private static TeamMessageActivity.AnonymousTeamHintDialogListener anonymousTeamHintDialogListener;
    private static TeamMessageActivity.SendTeamMessageRecordListener sendTeamMessageRecordListener;
    private static AdvancedTeamInfoActivity.ClickOrgDetailListener clickOrgDetailListener;
    private static DefaultTeamSessionCustomization.TeamSpaceListener teamSpaceListener;
    private static VgMapServerUpdateTeamInfoListener vgMapServerUpdateTeamInfoListener;
    private static BaseAlbumPhotoAndVideoAction.SelectPhotoAndVideoListener selectPhotoAndVideoListener;
    private static SettingAnonymousInfoDialog.ShowIOSStyleDialogListener showIOSStyleDialogListener;
    private static SettingAnonymousInfoDialog.UpLoadFileListener upLoadFileListener;
    private static MsgViewHolderText.SystemMsgListener systemMsgListener;

    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        context = ctx.getApplicationContext();
        options = uiKitOptions;
        getTeamChangedObservable();
        getUserInfoObservable();
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static synchronized TeamProvider getTeamProvider() {
        if (teamProvider == null) {
            teamProvider = new TeamProvider();
        }
        return teamProvider;
    }

    public static synchronized UserInfoProvider getUserInfoProvider() {
        if (userInfoProvider == null) {
            userInfoProvider = new UserInfoProvider();
        }
        return userInfoProvider;
    }

    public static synchronized TeamChangedObservable getTeamChangedObservable() {
        if (teamChangedObservable == null) {
            teamChangedObservable = new TeamChangedObservable();
        }
        return teamChangedObservable;
    }

    public static synchronized UserInfoObservable getUserInfoObservable() {
        if (userInfoObservable == null) {
            userInfoObservable = new UserInfoObservable();
        }
        return userInfoObservable;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    public static AitListener getAitListener() {
        return aitListener;
    }

    public static void setAitListener(AitListener listener) {
        aitListener = listener;
    }

    public static TeamMessageActivity.AnonymousTeamHintDialogListener getAnonymousTeamHintDialogListener() {
        return anonymousTeamHintDialogListener;
    }

    public static void setAnonymousTeamHintDialogListener(TeamMessageActivity.AnonymousTeamHintDialogListener listener) {
        anonymousTeamHintDialogListener = listener;
    }

    public static TeamMessageActivity.SendTeamMessageRecordListener getSendTeamMessageRecordListener() {
        return sendTeamMessageRecordListener;
    }

    public static void setSendTeamMessageRecordListener(TeamMessageActivity.SendTeamMessageRecordListener listener) {
        sendTeamMessageRecordListener = listener;
    }

    public static AdvancedTeamInfoActivity.ClickOrgDetailListener getClickOrgDetailListener() {
        return clickOrgDetailListener;
    }

    public static void setClickOrgDetailListener(AdvancedTeamInfoActivity.ClickOrgDetailListener listener) {
        clickOrgDetailListener = listener;
    }

    public static DefaultTeamSessionCustomization.TeamSpaceListener getTeamSpaceListener() {
        return teamSpaceListener;
    }

    public static void setTeamSpaceListener(DefaultTeamSessionCustomization.TeamSpaceListener listener) {
        teamSpaceListener = listener;
    }

    public static VgMapServerUpdateTeamInfoListener getVgMapServerUpdateTeamInfoListener() {
        return vgMapServerUpdateTeamInfoListener;
    }

    public static void setVgMapServerUpdateTeamInfoListener(VgMapServerUpdateTeamInfoListener listener) {
        vgMapServerUpdateTeamInfoListener = listener;
    }

    public static BaseAlbumPhotoAndVideoAction.SelectPhotoAndVideoListener getSelectPhotoAndVideoListener() {
        return selectPhotoAndVideoListener;
    }

    public static void setSelectPhotoAndVideoListener(BaseAlbumPhotoAndVideoAction.SelectPhotoAndVideoListener listener) {
        selectPhotoAndVideoListener = listener;
    }

    public static SettingAnonymousInfoDialog.ShowIOSStyleDialogListener getShowIOSStyleDialogListener() {
        return showIOSStyleDialogListener;
    }

    public static void setShowIOSStyleDialogListener(SettingAnonymousInfoDialog.ShowIOSStyleDialogListener listener) {
        showIOSStyleDialogListener = listener;
    }

    public static SettingAnonymousInfoDialog.UpLoadFileListener getUpLoadFileListener() {
        return upLoadFileListener;
    }

    public static void setUpLoadFileListener(SettingAnonymousInfoDialog.UpLoadFileListener listener) {
        upLoadFileListener = listener;
    }

    public static MsgViewHolderText.SystemMsgListener getSystemMsgListener() {
        return systemMsgListener;
    }

    public static void setSystemMsgListener(MsgViewHolderText.SystemMsgListener listener) {
        systemMsgListener = listener;
    }
}

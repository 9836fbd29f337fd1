package brarerio.vgmap.neteaseim.session;

import android.app.Activity;

import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.VgMapServerUpdateTeamInfoListener;
import com.netease.nim.uikit.business.session.actions_new.BaseAlbumPhotoAndVideoAction;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.netease.nim.uikit.common.ui.widget.SettingAnonymousInfoDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;

/**
 * 云信会话界面的定制：把应用实现的各个回调交给UIKit
 */
public class SessionHelper {

    /** 点击云信通知栏消息时打开的页面*/
    private static Class<? extends Activity> notificationIntentActivity;

    /**
     * 会话界面的各项定制由下面的set方法交给UIKit（IMHelper.init里设置）
     */
    public static void init() {
    }

    public static void setSessionListener(SessionEventListener listener) {
        NimUIKitImpl.setSessionListener(listener);
    }

    public static void setContactListener(ContactEventListener listener) {
        NimUIKitImpl.setContactEventListener(listener);
    }

    public static void setAnonymousTeamHintDialogListener(TeamMessageActivity.AnonymousTeamHintDialogListener listener) {
        NimUIKitImpl.setAnonymousTeamHintDialogListener(listener);
    }

    public static void setOnClickToOrgDetail(AdvancedTeamInfoActivity.ClickOrgDetailListener listener) {
        NimUIKitImpl.setClickOrgDetailListener(listener);
    }

    public static void setClickSystemMsgListener(MsgViewHolderText.SystemMsgListener listener) {
        NimUIKitImpl.setSystemMsgListener(listener);
    }

    public static void setUpdateTeamInfoListener(VgMapServerUpdateTeamInfoListener listener) {
        NimUIKitImpl.setVgMapServerUpdateTeamInfoListener(listener);
    }

    public static void setTeamSpaceListener(DefaultTeamSessionCustomization.TeamSpaceListener listener) {
        NimUIKitImpl.setTeamSpaceListener(listener);
    }

    public static void setNotificationIntentActivity(Class<? extends Activity> activity) {
        notificationIntentActivity = activity;
    }

    public static void setSelectPhotoAndVideo(BaseAlbumPhotoAndVideoAction.SelectPhotoAndVideoListener listener) {
        NimUIKitImpl.setSelectPhotoAndVideoListener(listener);
    }

    public static void setSendTeamMessageRecordListener(TeamMessageActivity.SendTeamMessageRecordListener listener) {
        NimUIKitImpl.setSendTeamMessageRecordListener(listener);
    }

    public static void setShowIOSStyleDialog(SettingAnonymousInfoDialog.ShowIOSStyleDialogListener listener) {
        NimUIKitImpl.setShowIOSStyleDialogListener(listener);
    }

    public static void setUploadFileListener(SettingAnonymousInfoDialog.UpLoadFileListener listener) {
        NimUIKitImpl.setUpLoadFileListener(listener);
    }
}

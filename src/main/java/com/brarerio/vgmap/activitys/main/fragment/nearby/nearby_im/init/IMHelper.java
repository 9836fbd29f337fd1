/*
 * Connects the chat UI kit to the rest of the app by handing SessionHelper one callback object per
 * hook. These hooks open user, team, organisation and content screens, and they show app dialogs.
 * They also upload files and report team data to the app server through the app's model classes.
 * Nothing is connected until init() runs. Most hooks create a fresh model or dialog on each call,
 * so the class keeps no state between calls apart from the public flag.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.init;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.team.VgMapServerUpdateTeamInfoListener;
import com.netease.nim.uikit.business.session.actions_new.BaseAlbumPhotoAndVideoAction;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.netease.nim.uikit.business.team.model.TeamExtServerBean;
import com.netease.nim.uikit.common.ui.widget.SettingAnonymousInfoDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.QuestionAnswersDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model.UpdateTeamInfoModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.activitys.splash.SplashActivityNew;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.List;
import java.util.Map;

import brarerio.vgmap.neteaseim.session.SessionHelper;

/**
 * Des:这个类是将uikit的自定义事件的回调在此处实现
 */

public class IMHelper {
    public static boolean isOpenedPushNotification = false;


    /**
     * Runs each of the twelve registration steps once. Each step calls a different SessionHelper
     * setter, so the order among them has no effect.
     */
    public static void init() {
        setSessionListener();
        setContactEventListener();
        setAnonymousTeamHintDialogListener();
        setOrgDetailListener();
        setUpdateTeamInfoListener();
        setTeamSpaceListener();
        setNotificationIntentActivity();
        setSelectPhotoAndVideoListener();
        setSendTeamMessageRecordListener();
        setIOSStyleDialogListener();
        setUpLoadFileListener();
        setSystemMsgClickListener();
    }


    private static void setSessionListener() {
        SessionHelper.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message, String sessionType) {
                //该账号不进入个人空间
                if (TextUtils.equals(message.getSessionId(), "96ebff6710c9ead778deed888c3bcda2")) {
                    return;
                }
                // Session types "01", "02" and "04" open the sender's space through the overload
                // that takes an extra true flag. Any other type, such as "03" or null, uses the
                // two-argument overload.
                if (TextUtils.equals(sessionType, "01")
                        || TextUtils.equals(sessionType, "02")
                        ||TextUtils.equals(sessionType,"04")) {
                    UserSpaceActivity.start(context,message.getFromAccount(),true);

                } else {
                    UserSpaceActivity.start(context,message.getFromAccount());
                }
            }



            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
                // The null check means a long press does nothing when no @-mention listener is
                // registered. Otherwise the pressed message is passed to that listener.
                if(NimUIKitImpl.getAitListener()!=null){
                    NimUIKitImpl.getAitListener().addAitMessage(message);
                }
            }

            // Taps on read receipts are accepted and ignored.
            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {

            }
        });
    }

    private static void setContactEventListener() {
        SessionHelper.setContactListener(new ContactEventListener() {
            // Taps and long presses on contact rows do nothing. Only avatar taps below lead
            // anywhere.
            @Override
            public void onItemClick(Context context, String account) {
            }

            @Override
            public void onItemLongClick(Context context, String account) {

            }

            @Override
            public void onAvatarClick(Context context, String account,String type) {
                //该账号不进入个人空间
                if (TextUtils.equals(account,"96ebff6710c9ead778deed888c3bcda2")) {
                    return;
                }
                // This uses the same type rule as the session avatar tap above: "01", "02" and
                // "04" pass the extra true flag, and every other type does not.
                if (TextUtils.equals(type, "01")
                        || TextUtils.equals(type, "02")
                        ||TextUtils.equals(type,"04")) {
                    UserSpaceActivity.start(context,account,true);

                }else {
                    UserSpaceActivity.start(context,account);

                }

            }
        });
    }


    /**
     * 匿名群提示弹窗
     */
    private static void setAnonymousTeamHintDialogListener() {
        SessionHelper.setAnonymousTeamHintDialogListener(new TeamMessageActivity.AnonymousTeamHintDialogListener() {
            @Override
            public void showIKnowDialog(Context context) {
                // Shows the same fixed notice each time the kit asks for it, with no click
                // callback passed.
                DialogUtil.showDialogCommit(context,
                        "该群聊为匿名交流群，请文明发言，共同维护群内和谐。",
                        null);
            }
        });

    }


    /**
     * 点击头像查看机构详情页
     */
    private static void setOrgDetailListener() {
        SessionHelper.setOnClickToOrgDetail(new AdvancedTeamInfoActivity.ClickOrgDetailListener() {
            @Override
            public void onClick(Context context, int orgId) {
                // An orgId of 0 means the team has no linked organisation, so the tap opens
                // nothing.
                if (orgId != 0) {
                    OrgDetailActivity.start(context, orgId);
                }
            }
        });
    }


    /**
     * 系统消息点击事件监听
     */
    private static void setSystemMsgClickListener(){
        SessionHelper.setClickSystemMsgListener(new MsgViewHolderText.SystemMsgListener() {
            @Override
            public void onClickSystemMsg(Context context, Map<String, Object> stringObjectMap) {
                // Both values are cast straight to String, so a non-string value in the map throws
                // ClassCastException.
                String type = (String) stringObjectMap.get("type");
                String id = (String) stringObjectMap.get("id");
                // A missing delflg counts as false. A present but null value would fail when
                // unboxed. When delflg is true, the tap stops here before any screen opens.
                if(stringObjectMap.containsKey("delflg")){
                    boolean delflg = (boolean) stringObjectMap.get("delflg");
                    if(delflg){
                        return;
                    }
                }

                // The type code picks the destination. "00" opens information detail, "01" opens
                // entry detail, "03" opens dynamic comments, "04" routes through the organisation
                // model, and "05" to "07" open forum post, image-text and Q&A details. "02" and
                // any unknown code open nothing.
                if (TextUtils.equals(type,"00")) {
                    InformationDetailActivity.start(context,id);
                }else if (TextUtils.equals(type,"01")) {
                    EntryDetailActivity.start(context,id);
                }else if (TextUtils.equals(type,"02")) {
                    //不跳转
                }else if (TextUtils.equals(type,"03")) {
                    // The comment screen gets the id under "arg_dyid" and the flag "args_dyflg"
                    // set to true.
                    Intent intent=new Intent(context, DynamicCommentActivity.class);
                    intent.putExtra("arg_dyid",id);
                    intent.putExtra("args_dyflg",true);
                    context.startActivity(intent);
                }else if (TextUtils.equals(type,"04")) {
                    // Type "04" needs a non-null, non-zero rbiid. For example, rbiid 0 or a
                    // missing key returns without opening anything. Otherwise IntentOrgModelImpl
                    // picks the screen from rbiid, the two fixed flags and the id.
                    if(stringObjectMap.get("rbiid")!=null) {
                        int rbiid = (int) stringObjectMap.get("rbiid");
                        if(rbiid!=0){
                            IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();

                            intentOrgModel.judgeGoToWitchActivity(context,rbiid,false,true,id);

                        }
                        return;
                    }else{
                        return;
                    }
                }else if (TextUtils.equals(type,"05")) {
                    PostDetailActivity.start(context,id);
                }else if (TextUtils.equals(type,"06")) {
                    ImageTextDetailActivity.start(context,id);
                }else if (TextUtils.equals(type,"07")) {
                    QuestionAnswersDetailActivity.start(context,id);
                }
            }
        });
    }



    private static void setUpdateTeamInfoListener() {
        SessionHelper.setUpdateTeamInfoListener(new VgMapServerUpdateTeamInfoListener() {



            @Override
            public void updateTeamInfo(Team team) {
                Gson gson = new Gson();
                // teamType comes from the team's extServer JSON. A null or empty extServer makes
                // Gson return null, and no update is sent.
                TeamExtServerBean teamExtServerBean = gson.fromJson(team.getExtServer(), TeamExtServerBean.class);
                if (teamExtServerBean == null) {
                    return;
                }
                // A new model is created for each callback, and the team id and the parsed
                // teamType are passed to its quitTeam call.
                UpdateTeamInfoModelImpl updateTeamInfoModel = new UpdateTeamInfoModelImpl();
                updateTeamInfoModel.quitTeam(team.getId(),teamExtServerBean.teamType);
            }
        });
    }

    /**
     * 跳转到团队个人空间
     */
    private static void setTeamSpaceListener() {
        SessionHelper.setTeamSpaceListener(new DefaultTeamSessionCustomization.TeamSpaceListener() {
            @Override
            public void toTeamSpaceActivity(Context context, String teamId) {
                // The kit's team id is passed through unchanged to open the team space.
                TeamSpaceActivity.start(context,teamId);
            }
        });
    }

    private static void setNotificationIntentActivity() {
        // Supplies the splash screen as the activity class that notifications are launched with.
        SessionHelper.setNotificationIntentActivity(SplashActivityNew.class);
    }

    private static void setSelectPhotoAndVideoListener() {
        SessionHelper.setSelectPhotoAndVideo(new BaseAlbumPhotoAndVideoAction.SelectPhotoAndVideoListener() {
            @Override
            public void selectPhotoAndVideo(Activity activity, int requestCode) {
                // The picker is started with the kit's own requestCode, so the result comes back
                // under the code the kit waits for. getResultPathList then reads the chosen paths
                // out of that result Intent.
                MatissePhotoHelper.selectIMPhotoAndVideo(activity, requestCode);
            }

            @Override
            public List<String> getResultPathList(Activity activity, Intent data) {
                return Matisse.obtainPathResult(data,activity);
            }
        });
    }

    public static void setSendTeamMessageRecordListener() {
        SessionHelper.setSendTeamMessageRecordListener(new TeamMessageActivity.SendTeamMessageRecordListener() {
            @Override
            public void send(String tid,String userAcc,String content,String contentType) {
                // Each sent team message creates a fresh model and forwards the group id, account,
                // content and content type unchanged.
                UpdateTeamInfoModelImpl updateTeamInfoModel = new UpdateTeamInfoModelImpl();
                updateTeamInfoModel.sendTeamMessageRecord(tid,userAcc,content,contentType);
            }
        });
    }

    public static void setIOSStyleDialogListener() {
        SessionHelper.setShowIOSStyleDialog(new SettingAnonymousInfoDialog.ShowIOSStyleDialogListener() {
            @Override
            public void showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
                // A new dialog is built on every request, and the kit's click listener is passed
                // straight to it.
                IOSStyleDialog iosStyleDialog = new IOSStyleDialog(context, message, listener);
                iosStyleDialog.show();
            }
        });
    }

    public static void setUpLoadFileListener() {
       SessionHelper.setUploadFileListener(new SettingAnonymousInfoDialog.UpLoadFileListener() {
           @Override
           public void upLoad(List<String> pathList, SettingAnonymousInfoDialog.UploadStatusListener uploadStatusListener) {
               UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
               // Uploads with the fixed arguments "05", null and true. On success the kit receives
               // the two URL lists from the response, and on failure it receives the error
               // message.
               uploadFileModel.upLoadFiles(pathList, "05", null, true, new BaseCallback<UploadImageBean>() {
                   @Override
                   public void onSucceed(UploadImageBean uploadImageBean) {
                        uploadStatusListener.onSuccess(uploadImageBean.urls,uploadImageBean.suourls);
                   }

                   @Override
                   public void onError(String msg) {
                     uploadStatusListener.onFailed(msg);
                   }
               });
           }
       });
    }
}

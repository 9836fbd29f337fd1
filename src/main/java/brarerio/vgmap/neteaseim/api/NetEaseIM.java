package brarerio.vgmap.neteaseim.api;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

import brarerio.vgmap.neteaseim.callback.IMRequestCallBack;
import brarerio.vgmap.neteaseim.callback.IMRequestCallBackWithErrorCode;
import brarerio.vgmap.neteaseim.callback.RecentContactsCallBack;

public class NetEaseIM {
    private static AbortableFuture<LoginInfo> loginRequest;

    /**
     * 登录云信im
     * @param accid
     * @param token
     * @param callBack
     */
    public static void loginIM(final String accid, final String token, final IMRequestCallBack callBack) {
        // The future is kept so an in-progress login can be referenced; every callback path clears
        // it.
        loginRequest = NimUIKit.login(new LoginInfo(accid, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The UIKit account is taken from the returned LoginInfo, so it matches what the
                // server accepted.
                NimUIKit.setAccount(param.getAccount());
                callBack.succeed(param);
                loginRequest = null;
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 get the same "wrong account or password" message; any other
                // code is appended to a generic failure text.
                if (code == 302 || code == 404) {
                    callBack.failed("账号或密码错误");
                } else {
                    callBack.failed("登录失败" + code);
                }
                loginRequest = null;
            }

            @Override
            public void onException(Throwable exception) {
                // An exception is reported to callBack as a failure and clears the request.
                callBack.failed("登录异常");
                loginRequest = null;
            }
        });
    }

    public static void logoutIM(){
        // The UIKit is logged out before the SDK auth service so UIKit state is cleared first.
        NimUIKit.logout();
        NIMClient.getService(AuthService.class).logout();
    }

    public static void getRecentContacts(final RecentContactsCallBack<List<RecentContact>> callback){
        // The wrapper funnels success, failure and exception into one onResult, passed on
        // unchanged.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                callback.onResult(code,recents,exception);
            }
        });
    }

    /**
     * 申请加入群
     * @param teamid
     * @param callBack
     */
    public static void applyJoinTeam(String teamid, final IMRequestCallBackWithErrorCode<Team> callBack){
        // The join request carries no postscript (null).
        NIMClient.getService(TeamService.class).applyJoinTeam(teamid, null).setCallback(new RequestCallback<Team>() {

            @Override
            public void onSuccess(Team team) {
                callBack.onSuccess(team);
            }

            @Override
            public void onFailed(int i) {
                callBack.onFailed(i);
            }

            @Override
            public void onException(Throwable throwable) {
                callBack.onFailed(ResponseCode.RES_EXCEPTION);
            }
        });
    }


    /**
     * 根据群id开启会话跳转
     * @param context
     * @param teamid
     */
    public static void startTeamSession(Context context,String teamid) {
        NimUIKit.startTeamSession(context, teamid);
    }

    public static void startP2PSession(Context context,String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * 获取未读数
     * @return
     */
    public static int getTotalUnreadCount() {
        // Synchronous call; assumes NIMClient.init has already run.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    /**
     * 获取群信息
     * @param callBack
     */
    public static void getMyJoinTeam(final IMRequestCallBack<List<Team>> callBack){
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> teams) {
                callBack.succeed(teams);
            }

            @Override
            public void onFailed(int i) {
                // The numeric failure code is not passed on, only a fixed message.
                callBack.failed("获取我的群组失败");
            }

            @Override
            public void onException(Throwable throwable) {
                callBack.failed("获取群组异常");
            }
        });
    }
}

package com.netease.nim.uikit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamMemberActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubsimScratchTest {

    @Test
    public void all() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(NIMUtil.isMainProcess(app));
        NIMClient.init(app, null, new SDKOptions());
        NimUIKit.init(app, new UIKitOptions());
        final List<String> log = new ArrayList<>();
        NimUIKit.login(new LoginInfo("", "x"), cb(log, "empty"));
        NimUIKit.login(new LoginInfo("me", "tok"), cb(log, "login"));
        ShadowLooper.idleMainLooper();
        assertEquals("[empty failed 302, login ok me]", log.toString());
        assertEquals("me", NimUIKit.getAccount());

        NIMClient.getService(TeamService.class).applyJoinTeam("t1", null).setCallback(cb(log, "join"));
        NIMClient.getService(TeamService.class).applyJoinTeam("t1", null).setCallback(cb(log, "join2"));
        ShadowLooper.idleMainLooper();
        assertTrue(log.toString(), log.contains("join2 failed 809"));

        // team chat: send a message
        Intent intent = new Intent(app, TeamMessageActivity.class).putExtra("account", "t1");
        TeamMessageActivity chat = Robolectric.buildActivity(TeamMessageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("你好");
        chat.findViewById(R.id.tv_comment_send).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView text = list.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("你好", text.getText().toString());

        // recent contacts fragment
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout container = new LinearLayout(host);
        container.setId(R.id.messages_fragment);
        host.setContentView(container);
        RecentContactsFragment f = new RecentContactsFragment();
        final int[] unread = {-1};
        final List<RecentContact> clicked = new ArrayList<>();
        f.setHeadView(new TextView(host));
        f.setCallback(new RecentContactsCallback() {
            public void onRecentContactsLoaded() { }
            public void onUnreadCountChange(int u) { unread[0] = u; }
            public void onItemClick(RecentContact r) { clicked.add(r); }
            public String getDigestOfAttachment(RecentContact r, MsgAttachment a) { return null; }
            public String getDigestOfTipMsg(RecentContact r) { return null; }
        });
        host.getSupportFragmentManager().beginTransaction().replace(R.id.messages_fragment, f).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView rl = f.getView().findViewById(R.id.recyclerview);
        rl.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rl.layout(0, 0, 800, 1200);
        assertEquals(2, rl.getAdapter().getItemCount());
        assertEquals(0, unread[0]);
        assertEquals("你好", ((TextView) rl.getChildAt(1).findViewById(R.id.tv_message)).getText().toString());
        rl.getChildAt(1).performClick();
        assertEquals("t1", clicked.get(0).getContactId());

        // member list
        Activity members = Robolectric.buildActivity(AdvancedTeamMemberActivity.class,
                new Intent(app, AdvancedTeamMemberActivity.class).putExtra("EXTRA_ID", "t1")).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView ml = members.findViewById(R.id.recyclerview);
        assertEquals(2, ml.getAdapter().getItemCount());

        // quit
        NIMClient.getService(TeamService.class).quitTeam("t1").setCallback(cb(log, "quit"));
        ShadowLooper.idleMainLooper();
        assertTrue(log.contains("quit ok null"));

        // share
        final List<String> share = new ArrayList<>();
        assertFalse(UMShareAPI.get(host).isInstall(host, SHARE_MEDIA.WEIXIN));
        new ShareAction(host).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMWeb("http://x")).setCallback(new UMShareListener() {
            public void onStart(SHARE_MEDIA p) { share.add("start"); }
            public void onResult(SHARE_MEDIA p) { share.add("result"); }
            public void onError(SHARE_MEDIA p, Throwable t) { share.add("error"); }
            public void onCancel(SHARE_MEDIA p) { share.add("cancel"); }
        }).share();
        ShadowLooper.idleMainLooper();
        assertEquals("[start, error]", share.toString());

        // vod
        final List<String> vod = new ArrayList<>();
        final VODUploadClientImpl up = new VODUploadClientImpl(app);
        up.addFile("/nope.mp4", new VodInfo());
        up.init(new VODUploadCallback() {
            public void onUploadFailed(UploadFileInfo info, String code, String message) { vod.add(code); }
        });
        up.start();
        ShadowLooper.idleMainLooper();
        assertEquals("[FileNotExist]", vod.toString());
    }

    private static <T> RequestCallback<T> cb(final List<String> log, final String name) {
        return new RequestCallback<T>() {
            public void onSuccess(T p) { log.add(name + " ok " + (p instanceof LoginInfo ? ((LoginInfo) p).getAccount() : p instanceof Team ? ((Team) p).getId() : p)); }
            public void onFailed(int code) { log.add(name + " failed " + code); }
            public void onException(Throwable e) { log.add(name + " exc"); }
        };
    }
}

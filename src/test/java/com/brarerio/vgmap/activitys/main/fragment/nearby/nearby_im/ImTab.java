package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.NearByMainFragment;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers for the chat screens' tests: a user logged in to the app and to the chat stand-in, what
 * other chat users say, and the Nearby tab's messages page reached as a user reaches it.
 */
public final class ImTab {

    /** A page of a list bean; items are JSON objects. */
    public static String page(String... items) {
        // totalRows follows the number of items, while pageSize stays 10 whatever the count. Two
        // items give "totalRows":2.
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"pageSize\":10,\"totalRows\":"
                + items.length + "},\"list\":[" + String.join(",", items) + "]}";
    }

    /** A group as the app's server lists it. */
    public static String team(String tid, String name, String type, String leaveflg) {
        // Only the id, name, type and leaveflg vary. The member count, distance, address and icon
        // colour are the same for every group.
        return "{\"tid\":\"" + tid + "\",\"tname\":\"" + name + "\",\"teamType\":\"" + type + "\",\"leaveflg\":\"" + leaveflg
                + "\",\"membernum\":12,\"juli\":0,\"address\":\"北京市朝阳区\",\"iconColour\":1}";
    }

    /** A user of the given type ("02" normal, "01" organisation) whose name is 王妈妈. */
    public static String named(String type) {
        // This inserts uname after the exact text "uid":"u1". If the user JSON lacks it, nothing
        // is replaced and the user has no name.
        return TestUsers.userJson(type, "").replace("\"uid\":\"u1\"", "\"uid\":\"u1\",\"uname\":\"王妈妈\"");
    }

    /** Logs a normal user ("02", or the given type) in to the app and, as a login reply does, to the chat server. */
    public static void logIn(String accid) {
        logIn(accid, "02");
    }

    public static void logIn(String accid, String type) {
        // dtImInfo is appended to the user JSON. Its token tk is the one say() logs in with.
        TestUsers.logIn(TestUsers.userJson(type, ",\"dtImInfo\":{\"accid\":\"" + accid + "\",\"token\":\"tk\"}"));
        // This is the chat login that the app's login reply carries, done here directly.
        UserRepository.getInstance().loginIM(accid, "tk");
        ShadowLooper.idleMainLooper();
    }

    /** Another chat user sends a text to the given account (P2P) and the logged-in one is back. */
    public static void say(String from, String to, String text) {
        // The current account is kept so it can be logged back in after sending as another user.
        String me = com.netease.nimlib.NimServer.account();
        NIMClient.getService(AuthService.class).login(new LoginInfo(from, "tk"));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text), false);
        // Logging back in as the saved account makes later calls act for the logged-in user again.
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, "tk"));
        ShadowLooper.idleMainLooper();
        try {
            // messages are ordered by their time in milliseconds: the next one is later
            Thread.sleep(2);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the main screen, selects tab 3 (Nearby) and its messages page. */
    public static NearByIMFragment open() {
        SharedPrefrenceManager prefs = SharedPrefrenceManager.getInstance(RuntimeEnvironment.getApplication());
        // Both preferences are put before MainActivity is built, so the screen starts with them
        // already set.
        prefs.putBoolean("key_user_preference_has_set", true);
        prefs.putBoolean("key_has_agree_clause", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        // Tab three is Nearby. The Nearby fragment's rl_right then switches it to the messages
        // page.
        click(main.findViewById(R.id.rl_tab_three));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearByMainFragment) {
                click(f.getView().findViewById(R.id.rl_right));
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof NearByIMFragment) {
                        return (NearByIMFragment) page;
                    }
                }
            }
        }
        // This is reached when the Nearby fragment or its messages page is missing after the
        // clicks.
        throw new AssertionError("no messages page");
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Every text shown in the view and its children, in order. */
    public static java.util.List<String> texts(View view) {
        // It searches depth first, so texts come in child order. A TextView's text is taken
        // without looking further inside it.
        java.util.List<String> all = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.addAll(texts(group.getChildAt(i)));
            }
        }
        return all;
    }

    /** The list's row at the position, laid out, once the list holds it (data may come late). */
    public static View row(RecyclerView list, int position) {
        // It waits at most 10 s of wall time, running the main looper and sleeping 10 ms per
        // round.
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no row " + position + " within 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
        // A RecyclerView binds rows only when laid out, so a 1080 by 4000 px layout is forced. A
        // row that falls outside those 4000 px has no holder here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets the click debouncing reset. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private ImTab() {
    }
}

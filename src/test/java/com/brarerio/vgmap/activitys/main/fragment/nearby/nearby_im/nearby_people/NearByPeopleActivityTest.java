/*
 * Tests the nearby people screen, reached through the nearby card in the first row of the IM
 * fragment's messages list. open() answers the nearby summary, logs in, sets the user's birthday
 * (null unless given), opens the messages page and clicks the card. It then launches the started
 * activity and waits until the loading view hides, so every test starts with the first page shown.
 * The list has two answers: one keyed on filterType=01 holding only the teacher, and one on the
 * list endpoint holding both people. The tests cover the list and filter, clearing the location,
 * the age shown in the user's own entry, and setting an anonymous name.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.NearByIMFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.weigets.TopBar;
import com.netease.nim.uikit.common.util.VgMapUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Nearby people, reached from the "附近的人" card of the messages page: the list with my own entry
 * on top, the student / teacher filter, clearing my location, and my anonymous name and avatar.
 */
public class NearByPeopleActivityTest extends AppTest {

    /**
     * LI is a teacher (identity 01) with a signature; ZHOU has an anonymous name and logo, which
     * the list shows instead of the real name.
     */
    private static final String LI = "{\"accid\":\"im_li\",\"name\":\"李老师\",\"identity\":\"01\",\"sex\":\"01\",\"age\":\"35\","
            + "\"signature\":\"教钢琴\",\"juli\":320,\"createtime\":\"2026-12-14 09:00:00\"}";
    private static final String ZHOU = "{\"accid\":\"im_zhou\",\"name\":\"小周\",\"identity\":\"00\",\"sex\":\"02\",\"age\":\"12\","
            + "\"anonyName\":\"安静的猫头鹰\",\"anonyLogo\":\"http://127.0.0.1/a.png\",\"juli\":800}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    private NearByPeopleActivity open(String me) {
        return open(me, null);
    }

    /**
     * The birthday is written into the logged-in user's cached bean before the screen opens, so
     * the user's own entry computes its age from it.
     */
    private NearByPeopleActivity open(String me, String birthday) {
        answer("appMapPeopleAndGroupsNearby", "{\"status\":\"0\",\"peopleNum\":2,\"groupsNum\":0}");
        ImTab.logIn(me);
        UserRepository.getInstance().getUser().getUserBean().user.birthday = birthday;
        NearByIMFragment im = ImTab.open();
        RecyclerView chats = im.getView().findViewById(R.id.messages_fragment).findViewById(R.id.recyclerview);
        // The nearby card sits in row 0 of the messages list.
        click(row(chats, 0).findViewById(R.id.cv_nearby_people));
        NearByPeopleActivity people = launch(NearByPeopleActivity.class, next(im.getActivity()));
        idleUntil(() -> people.findViewById(R.id.rl_refresh).getVisibility() == View.GONE);
        return people;
    }

    @Test
    public void listsPeopleFiltersTeachersAndClearsMyLocation() {
        answer("filterType=01", page(LI));
        answer("appMapImNearbyPeopleList", page(LI, ZHOU));
        answer("appMapQuitNearby", "{\"status\":\"0\"}");
        NearByPeopleActivity people = open("im_me8");
        RecyclerView list = people.findViewById(R.id.recyclerview);
        // the prompt to set anonymous info, me, a gray line, then the two
        assertEquals(5, list.getAdapter().getItemCount());
        // The user's own entry, row 1, shows a placeholder when no signature is set.
        assertEquals("暂无个性签名", text(row(list, 1), R.id.tv_signature));
        assertEquals("李老师", text(row(list, 3), R.id.tv_name));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_teacher_label).getVisibility());
        // ZHOU's row shows the anonymous name, not the real one.
        assertEquals("安静的猫头鹰", text(row(list, 4), R.id.tv_name));
        click(row(list, 4));
        Intent space = next(people);
        assertEquals(UserSpaceActivity.class.getName(), space.getComponent().getClassName());
        assertEquals("im_zhou", space.getStringExtra(UserSpaceActivity.ARG_IM_UID));

        click(((TopBar) people.findViewById(R.id.top_bar)).getRightImage());
        View filter = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        click(filter.findViewById(R.id.tv_teacher));
        // The teacher filter reloads with only LI: the three fixed rows plus one person makes 4.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(request("filterType=01") != null);

        click(people.findViewById(R.id.img_clear_location));
        assertEquals("您确定要清除位置信息并退出？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming finishes the screen at once, and the quit request, carrying the user's accid,
        // follows.
        assertTrue(people.isFinishing());
        idleUntil(() -> request("appMapQuitNearby") != null);
        assertTrue(request("appMapQuitNearby").getPath().contains("accid=im_me8"));
    }

    @Test
    public void myEntryShowsMyAge() {
        answer("appMapImNearbyPeopleList", page(LI));
        // born on 1 January twenty years ago: this year's birthday has passed
        NearByPeopleActivity people = open("im_me7", (Calendar.getInstance().get(Calendar.YEAR) - 20) + "-01-01");
        RecyclerView list = people.findViewById(R.id.recyclerview);
        assertEquals("20", text(row(list, 1), R.id.tv_user_age));
    }

    @Test
    public void setsMyAnonymousNameAndAvatar() {
        answer("appMapImNearbyPeopleList", page(LI));
        NearByPeopleActivity people = open("im_me9");
        RecyclerView list = people.findViewById(R.id.recyclerview);
        // one key: a random anonymous name and avatar from the app's lists
        click(row(list, 1).findViewById(R.id.tv_one_key_change));
        // The one-key change stores anonymous info through VgMapUtils; the success toast and the
        // row's new name follow.
        idleUntil(VgMapUtils::isHasAnonyInfo);
        idleUntil(() -> "设置匿名资料成功".equals(ShadowToast.getTextOfLatestToast()));
        String random = VgMapUtils.getMyAnonyName();
        // The random name is read back from storage instead of predicted, then expected in the
        // user's row.
        idleUntil(() -> random.equals(text(row(list, 1), R.id.tv_name)));

        // by hand: an empty name is refused, a typed one is kept
        click(row(list, 1).findViewById(R.id.tv_manual_change));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Clicking tv_name in the dialog brings up its name field, et_name.
        click(dialog.findViewById(R.id.tv_name));
        EditText name = dialog.findViewById(R.id.et_name);
        name.setText("");
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("匿名资料不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("爱跑步的熊猫");
        click(dialog.findViewById(R.id.tv_confirm));
        // The typed name becomes the stored anonymous name.
        idleUntil(() -> "爱跑步的熊猫".equals(VgMapUtils.getMyAnonyName()));
    }
}

package com.brarerio.vgmap.activitys.main.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;

import org.junit.After;
import org.junit.Test;

/**
 * The Mine tab: the header and menu for each identity, and where its rows lead.
 */
public class MineFragmentTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    private static TextView text(MineFragment mine, int id) {
        return mine.getView().findViewById(id);
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        MineFragment mine = MineTab.open();
        assertEquals("点击登录", text(mine, R.id.tv_login).getText().toString());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.osv_look_record).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.ll_my_four_btn).getVisibility());

        text(mine, R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}

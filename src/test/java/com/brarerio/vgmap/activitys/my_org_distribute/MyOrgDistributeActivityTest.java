/*
 * Tests the map of the logged-in user's organisations. The page requests them with the user's auth
 * id and shows a waiting dialog. That dialog must close both when points arrive and when the reply
 * carries no list, without the activity finishing.
 */
package com.brarerio.vgmap.activitys.my_org_distribute;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.TestUsers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * My organisations on a map: the list is fetched for the logged-in manager and put on the map
 * (the AMap view draws nothing here; the waiting HUD closes once the points are placed).
 */
public class MyOrgDistributeActivityTest extends AppTest {

    @After
    public void logOut() throws Exception {
        TestUsers.logOut();
    }

    @Test
    public void myOrgsArePlacedOnTheMap() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":["
                + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbigps\":\"116.48,39.92\"},"
                + "{\"rbiid\":8,\"rbioname\":\"星星美术\",\"rbigps\":\"116.49,39.93\"}]}");
        MyOrgDistributeActivity distribute = launch(MyOrgDistributeActivity.class, new Intent(app(), MyOrgDistributeActivity.class));
        // The request is awaited first, so the latest dialog read next is the waiting dialog shown
        // for it.
        idleUntil(() -> request("appMapSelectOrgsByUid") != null);
        Dialog hud = ShadowDialog.getLatestDialog();
        idleUntil(() -> !hud.isShowing());
        assertTrue(request("appMapSelectOrgsByUid").getPath().contains("authId=auth1"));
        assertFalse(distribute.isFinishing());
    }

    @Test
    public void theHudClosesWhenIHaveNoOrgs() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // A success status with no list field, a case in which the dialog must still close.
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\"}");
        launch(MyOrgDistributeActivity.class, new Intent(app(), MyOrgDistributeActivity.class));
        idleUntil(() -> request("appMapSelectOrgsByUid") != null);
        Dialog hud = ShadowDialog.getLatestDialog();
        idleUntil(() -> !hud.isShowing());
    }
}

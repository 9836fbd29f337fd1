package com.brarerio.vgmap.activitys.main.fragment.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * An organisation manager with two organisations, as the server lists them
 * ("exempt/appMapListMyOrgs"), and the screens the Mine tab opens for such a manager.
 */
public final class OrgAdmin {

    /**
     * Every call to answer() pairs this endpoint name with MY_ORGS_JSON.
     */
    public static final String MY_ORGS = "appMapListMyOrgs";
    /**
     * Two organisations, o7 and o8. Each map total is the sum of the rows, e.g. callcnt 5 = 3 + 2
     * and likcnt 4 = 3 + 1. The "全部2家机构" titles in the tests count these two.
     */
    public static final String MY_ORGS_JSON = "{\"status\":\"0\",\"map\":{\"callcnt\":5,\"rescnt\":3,\"comcnt\":2,\"likcnt\":4,\"worcnt\":2},"
            + "\"list\":[{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbilogosurl\":\"logo7.png\",\"identificationtype\":\"02\",\"callnum\":3,\"rescnt\":2,\"comcnt\":1,\"likcnt\":3,\"worcnt\":1},"
            + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"rbilogosurl\":\"logo8.png\",\"identificationtype\":\"01\",\"callnum\":2,\"rescnt\":1,\"comcnt\":1,\"likcnt\":1,\"worcnt\":1}]}";

    /**
     * Logs in an organisation manager (a super manager when asked). The organisation list
     * repository is a singleton that keeps the application (and its cache folder) it was made
     * with, so a fresh one is started for this test's application.
     */
    public static void logIn(boolean superManager) {
        OrgListFilterCountRepository.getInstance().clear();
        // A super manager differs only by the extra "ridchildren" field in the user.
        TestUsers.logIn(TestUsers.userJson("01", superManager ? ",\"ridchildren\":\"08\"" : ""));
    }

    /** Opens the Mine tab, taps the row and builds the screen it starts, as the app does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openFromMine(int rowId) {
        MineFragment mine = MineTab.open();
        mine.getView().findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        // Only the intent is taken; the screen is built from it by hand, so its extras are exactly
        // those the Mine tab set.
        Intent intent = shadowOf(mine.getActivity()).getNextStartedActivity();
        try {
            // The class comes from the intent, so T is unchecked. A wrong T fails with a
            // ClassCastException where the caller assigns the result.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            // A started class missing from the classpath becomes a test failure.
            throw new AssertionError(e);
        }
    }

    /** Picks an organisation in the organisation filter dialog of a screen's title. */
    public static void pickOrg(View title, int position) {
        // Idling lets the filter dialog show before getLatestDialog reads it.
        title.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView orgs = dialog.findViewById(R.id.recyclerview);
        // Position counts the dialog's rows. In the call list test, position 2 picks the second
        // organisation, o8.
        MineTab.row(orgs, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private OrgAdmin() {
    }
}

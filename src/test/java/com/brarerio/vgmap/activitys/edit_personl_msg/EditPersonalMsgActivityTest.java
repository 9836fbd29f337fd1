/*
 * Drives the personal-details editor through a logged-in user whose profile is replaced by the
 * fixed USER object, then exercises each editable row the way a user would. open logs in, answers
 * the re-login and save calls, builds the activity and waits for the re-login request, so every
 * test starts from the same shown profile. The gender picker, the name editor and the hobby screen
 * each hand a value back. Leaving the page must finish it and send one save request carrying all
 * three new values. A user of type "01" also sees the outside-phone row, whose editor rejects an
 * empty number.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.weigets.LoopView;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing my profile as the person space opens it: gender, name, hobby, the outside phone, and
 * the save on leaving.
 */
public class EditPersonalMsgActivityTest extends AppTest {

    /**
     * The profile injected into every login: sex "01" is shown as "男", and the name, phone and
     * intro are the values the tests read back.
     */
    private static final String USER = ",\"user\":{\"uid\":\"u1\",\"uname\":\"小明\",\"sex\":\"01\","
            + "\"phone\":\"13800000000\",\"birthday\":\"2010-05-06\",\"intro\":\"画画\"}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    private static EditPersonalMsgActivity open(String type) {
        // The pattern matches the first ",\"user\":{...}" object, which must contain no nested
        // braces, and swaps it for USER, so only the user part of the stock login JSON changes.
        String json = TestUsers.userJson(type, "").replaceFirst(",\"user\":\\{[^}]*\\}", USER);
        TestUsers.logIn(json);
        answer("appMapLoginagain", json);
        answer("appMapModifyPersonData", "{\"status\":\"0\"}");
        EditPersonalMsgActivity activity = Robolectric.buildActivity(EditPersonalMsgActivity.class,
                new Intent(app(), EditPersonalMsgActivity.class)).setup().get();
        // setup() returns before the activity's re-login call completes, so the test waits until
        // that request is recorded, then drains the main looper so the reply's UI updates have run
        // before any text is read.
        idleUntil(() -> request("appMapLoginagain") != null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, parent before children, returning the first LoopView found or null; the picker
     * dialog's views have no ids the test can use.
     */
    private static LoopView loopView(View view) {
        if (view instanceof LoopView) {
            return (LoopView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LoopView found = loopView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same search, but for a TextView whose text is exactly the given string, so the picker's
     * confirm button can be found by its label.
     */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editsGenderNameAndHobbyAndSavesOnLeaving() {
        EditPersonalMsgActivity edit = open("02");
        assertEquals("小明", text(edit, R.id.tv_uame));
        assertEquals("男", text(edit, R.id.tv_sex));
        assertEquals("画画", text(edit, R.id.tv_interest));

        // Picking row 1 in the gender wheel and confirming turns "男" into "女"; the save later
        // sends that choice as sex=02.
        edit.findViewById(R.id.rl_sex).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        loopView(picker.getWindow().getDecorView()).setCurrentItem(1);
        textView(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("女", text(edit, R.id.tv_sex));

        edit.findViewById(R.id.rl_uname).performClick();
        ShadowLooper.idleMainLooper();
        // The name row starts an editor whose intent carries the current name under "arg_data";
        // receiveResult feeds the answer back against that same intent, so it is delivered under
        // the request code the activity used.
        Intent nameIntent = shadowOf(edit).getNextStartedActivity();
        assertEquals("小明", nameIntent.getStringExtra("arg_data"));
        shadowOf(edit).receiveResult(nameIntent, Activity.RESULT_OK, new Intent().putExtra("result_text", "小红"));
        assertEquals("小红", text(edit, R.id.tv_uame));

        edit.findViewById(R.id.rl_interest).performClick();
        ShadowLooper.idleMainLooper();
        Intent hobbyIntent = shadowOf(edit).getNextStartedActivity();
        // Unlike the name step, the real hobby screen is built from the intent, so its prefill
        // from the current intro and the result it sets on the top bar's right tap are both
        // tested.
        EditPersonHobbyActivity hobby = Robolectric.buildActivity(EditPersonHobbyActivity.class, hobbyIntent).setup().get();
        assertEquals("画画", text(hobby, R.id.et_info));
        ((EditText) hobby.findViewById(R.id.et_info)).setText("钢琴");
        ((TopBar) hobby.findViewById(R.id.topBar)).getRightTextView().performClick();
        shadowOf(edit).receiveResult(hobbyIntent, Activity.RESULT_OK, shadowOf(hobby).getResultIntent());
        assertEquals("钢琴", text(edit, R.id.tv_interest));

        // Going back is what saves: the page is already finishing before the save request shows
        // up, so the test waits for it.
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        idleUntil(() -> request("appMapModifyPersonData") != null);
        // Body and path are joined so each check below passes whether a field travels in the form
        // body or in the query string.
        String sent = request("appMapModifyPersonData").getBody().readUtf8() + request("appMapModifyPersonData").getPath();
        assertTrue(sent, sent.contains("sex=02"));
        // Names travel percent-encoded as UTF-8, so the encoded forms are matched.
        assertTrue(sent, sent.contains("%E5%B0%8F%E7%BA%A2")); // 小红
        assertTrue(sent, sent.contains("%E9%92%A2%E7%90%B4")); // 钢琴
    }

    @Test
    public void organisationManagerSetsAnOutsidePhoneWhichMayNotBeEmpty() {
        EditPersonalMsgActivity edit = open("01");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_phone).getVisibility());
        assertEquals("13800000000", text(edit, R.id.tv_phone));

        // Emptying the number and tapping save gives a toast; only the later non-empty number is
        // passed back and shown on the row.
        edit.findViewById(R.id.rl_phone).performClick();
        ShadowLooper.idleMainLooper();
        Intent phoneIntent = shadowOf(edit).getNextStartedActivity();
        EditOrgOutSidePhoneActivity phone = Robolectric.buildActivity(EditOrgOutSidePhoneActivity.class, phoneIntent).setup().get();
        EditText etPhone = phone.findViewById(R.id.et_content);
        assertEquals("13800000000", etPhone.getText().toString());
        etPhone.setText("");
        ((TopBar) phone.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals("对外个人联系电话不能为空", ShadowToast.getTextOfLatestToast());

        etPhone.setText("02812345678");
        ((TopBar) phone.findViewById(R.id.top_bar)).getRightTextView().performClick();
        shadowOf(edit).receiveResult(phoneIntent, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        assertEquals("02812345678", text(edit, R.id.tv_phone));
    }
}

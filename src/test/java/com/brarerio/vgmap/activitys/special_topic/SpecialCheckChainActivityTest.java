/*
 * Follows a salesperson from the grading screen to the chain screen and then the search screen,
 * building each with startedFrom from the Intent the previous screen started. Canned replies give
 * the organisation, its one existing branch and two search hits. The test checks that an empty
 * confirm is refused with a toast, then picks the second hit. It returns the search result to the
 * chain screen by hand and checks that saving sends a request naming the organisation and the
 * picked branch.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.sort.check_chain.SpecialCheckChainActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup.CheckChainBackUpActivity;
import com.brarerio.vgmap.activitys.special_topic.sort.grade.SpecialGradeOrgActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A salesperson links an organisation's chain branches from its grading page. */
public class SpecialCheckChainActivityTest extends TopicTest {

    @Test
    public void salespersonAddsAChainBranch() {
        // SALE adds the sales identity to the user JSON, so the user logs in as a salesperson.
        TestUsers.logIn(TestUsers.userJson("00", SpecialOrgSortActivityTest.SALE));
        answer("appMapFindSpecialOrgInfoByRbiid", "{\"status\":\"0\",\"orgmap\":{\"rbiid\":8,\"rbioname\":\"月亮画室\","
                + "\"chainid\":\"c1\",\"orgnum\":1}}");
        answer("appMapListChainOrg", "{\"status\":\"0\",\"alllist\":[{\"rbiid\":21,\"rbioname\":\"月亮画室二店\",\"rbidistrict\":\"510104\",\"rbicity\":\"510100\"}]," + PAGER + "}");
        answer("appMapListRbiorgByOname", "{\"status\":\"0\",\"list\":[{\"rbiid\":31,\"rbioname\":\"月亮画室三店\",\"rbidistrict\":\"510104\",\"rbicity\":\"510100\"},"
                + "{\"rbiid\":32,\"rbioname\":\"月亮画室四店\",\"rbidistrict\":\"510105\",\"rbicity\":\"510100\"}]," + PAGER + "}");
        answer("appMapSaveChainorg", "{\"status\":\"0\"}");
        Activity host = host();
        SpecialGradeOrgActivity grade = startedFrom(host, () -> SpecialGradeOrgActivity.startForResult(host, 8));
        // The wait ends only once the organisation reply has reached the name label, so the chain
        // row clicked next belongs to a loaded page.
        idleUntil(() -> "月亮画室".equals(text(grade, R.id.tv_orgname)));
        SpecialCheckChainActivity chain = startedFrom(grade, () -> click(grade.findViewById(R.id.rl_chain)));
        RecyclerView branches = chain.findViewById(R.id.recyclerview);
        idleUntil(() -> count(branches) == 1);
        assertTrue(texts(row(branches, 0)).contains("月亮画室二店"));

        CheckChainBackUpActivity search = startedFrom(chain, () -> click(((TopBar) chain.findViewById(R.id.topbar)).getRightTextView()));
        EditText key = search.findViewById(R.id.et_search);
        key.setText("月亮");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_orglist);
        idleUntil(() -> count(found) == 2);
        click(search.findViewById(R.id.rl_add_confirm));
        // Confirming with no row picked must show this toast; the finishing check comes only after
        // a row is picked.
        assertEquals("请选择机构", ShadowToast.getTextOfLatestToast());
        // Row 1 is the second search hit, rbiid 32, which the save request is later checked for.
        click(row(found, 1));
        click(search.findViewById(R.id.rl_add_confirm));
        assertTrue(search.isFinishing());

        // Robolectric does not deliver the search screen's result by itself, so its result Intent
        // is passed to the chain screen together with lastStarted, the Intent that startedFrom
        // used to build the search screen.
        shadowOf(chain).receiveResult(lastStarted, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // One existing branch plus the one picked gives the 2 rows.
        assertEquals(2, count(branches));
        click(chain.findViewById(R.id.rl_addorg));
        idleUntil(() -> request("appMapSaveChainorg") != null);
        String path = request("appMapSaveChainorg").getPath();
        // Passing the path as the message shows the whole request when either part is missing.
        assertTrue(path, path.contains("rbiid=8") && path.contains("32"));
    }
}

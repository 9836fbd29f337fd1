/*
 * AreaForumsPresenter is tested through a stub view that records only the codes passed to
 * gotoForumsDetail. The test commits nine areas and then repeats the last one. A fresh presenter
 * then reads the history, which shows that it outlives the instance, and the history must be eight
 * entries, newest first, each area once. Clearing empties it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums;

import static org.junit.Assert.assertEquals;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.bean.AreaHistoryBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The area picker's history: newest first, an area once, at most 8, kept for the next visit. */
public class AreaForumsPresenterTest extends AppTest {

    private final List<String> opened = new ArrayList<>();

    private AreaForumsPresenter presenter() {
        return new AreaForumsPresenter(new AreaForumsContract.View() {
            public void setPresenter(AreaForumsContract.Presenter presenter) { }
            public void setIntentResult(String value, String key) { }
            public void gotoForumsDetail(String districtCode) { opened.add(districtCode); }
            public String getDistrict() { return ""; }
            public void toastMsg(String msg) { }
            public void setLocalName(String name) { }
        });
    }

    /**
     * Codes follow "1101" plus 10 + i, so i = 1 gives 110111 and i = 9 gives 110119.
     */
    private static AreaHistoryBean.ListBean area(int i) {
        AreaHistoryBean.ListBean bean = new AreaHistoryBean.ListBean();
        bean.code = "1101" + (10 + i);
        bean.name = "区" + i;
        return bean;
    }

    @Test
    public void historyKeepsTheEightNewestAreasOnce() {
        AreaForumsPresenter picker = presenter();
        for (int i = 1; i <= 9; i++) {
            picker.clickFinalCommit(0, area(i).code, area(i).name, area(i));
        }
        // again: not added twice
        picker.clickFinalCommit(0, area(9).code, area(9).name, area(9));
        // All ten commits, the repeat included, open the forum detail, so the stub records ten
        // codes.
        assertEquals(10, opened.size());

        List<AreaHistoryBean.ListBean> history = presenter().getHisList();
        assertEquals(8, history.size());
        assertEquals("区9", history.get(0).name);
        // Nine distinct areas were committed but only eight are kept, so 区1, the oldest, is
        // dropped and 区2 is last.
        assertEquals("区2", history.get(7).name);

        picker.clearLocalHistory();
        assertEquals(0, presenter().getHisList().size());
    }
}

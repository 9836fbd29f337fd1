/*
 * Loads the columns from assets and checks their count, one name and one colour.
 */
package com.brarerio.vgmap.domain;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.brarerio.vgmap.AppTest;

import org.junit.Test;

/** InteractColumnManager reads the columns' names and colours from assets/orginteractioncolumn.txt. */
public class InteractColumnManagerTest extends AppTest {

    @Test
    public void readsColumnsFromAssets() {
        InteractColumnManager manager = InteractColumnManager.getInstance();
        // Waits for a non-zero colour for column 04, which the test takes as the sign that loading
        // has finished.
        idleUntil(() -> manager.getColumnColor("04") != 0);

        assertEquals(5, manager.getInteractColumnBean().list.size());
        assertEquals("行业交流", manager.getColumnName("00"));
        assertEquals(Color.parseColor("#FF3B30"), manager.getColumnColor("04"));
    }
}

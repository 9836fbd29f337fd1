/*
 * Draws one anonymous name and one logo and checks each against what the assets allow.
 */
package com.netease.nim.uikit.common.util;

import static org.junit.Assert.assertTrue;

import com.brarerio.vgmap.AppTest;

import org.junit.Test;

import java.util.Arrays;

/** VgMapUtils picks a random anonymous name and logo from assets/anony_name.txt and anony_logo.txt. */
public class VgMapUtilsTest extends AppTest {

    @Test
    public void picksAnonymousNameAndLogoFromAssets() {
        String name = VgMapUtils.getRandomOneAnonyName(app());
        // The pick is random, so the name is checked against the whole list, and the name itself
        // is the failure message.
        assertTrue(name, Arrays.asList("路过的小熊", "安静的猫头鹰", "爱笑的向日葵", "勤奋的小蜜蜂", "快乐的长颈鹿").contains(name));
        String logo = VgMapUtils.getRandomOneAnonyLogo(app());
        assertTrue(logo, logo.startsWith("android.resource://com.brarerio.vgmap/mipmap/"));
    }
}

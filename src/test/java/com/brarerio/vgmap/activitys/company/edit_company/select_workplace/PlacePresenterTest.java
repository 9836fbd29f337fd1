/*
 * Runs PlacePresenter.getData against an anonymous view that copies the province and city lists it
 * receives, then checks the count and one sample entry read from assets/location.txt.
 */
package com.brarerio.vgmap.activitys.company.edit_company.select_workplace;

import static org.junit.Assert.assertEquals;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.bean.PlaceBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** PlacePresenter reads the provinces and their cities from assets/location.txt. */
public class PlacePresenterTest extends AppTest {

    @Test
    public void readsPlacesFromAssets() {
        List<String> provinces = new ArrayList<>();
        List<PlaceBean> places = new ArrayList<>();
        new PlacePresenter(new PlaceConstract.PlaceViewInterface() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showData(List<String> province, List<PlaceBean> city) {
                provinces.addAll(province);
                places.addAll(city);
            }
            public void showFaileureMessage(String msg) { }
        }).getData();

        // There are 34 provinces. Index 18 is 广东省, and the city entry at the same index holds 深圳市
        // at position 2, so both lists follow one order.
        assertEquals(34, provinces.size());
        assertEquals("广东省", provinces.get(18));
        assertEquals("深圳市", places.get(18).city.get(2).sname);
    }
}

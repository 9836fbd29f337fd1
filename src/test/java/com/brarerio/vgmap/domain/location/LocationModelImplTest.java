/*
 * Checks the location data loaded through LocationModelImpl.getInstance(). The tests look up full
 * names by six-digit area code, a city with no districts, centre coordinates, a city name after a
 * second load, and a search for a municipality. Each test registers a callback with
 * isLoadingSuccess and waits for it before querying.
 */
package com.brarerio.vgmap.domain.location;

import static org.junit.Assert.assertEquals;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.bean.LocSearchBean;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** LocationModelImpl reads assets/location.txt: provinces, their cities and districts. */
public class LocationModelImplTest extends AppTest {

    @Test
    public void readsLocationsFromAssets() {
        ILocationModel model = LocationModelImpl.getInstance();
        AtomicBoolean loaded = new AtomicBoolean();
        model.isLoadingSuccess(() -> loaded.set(true));
        idleUntil(loaded::get);

        // The location list is expected to hold 34 top-level entries.
        assertEquals(34, model.getLocationList().size());
        assertEquals("广东省-深圳市-南山区", model.getAllLocationName("440305"));
        // a city without districts stands for its own district
        assertEquals("东莞市", model.getAName("441900"));
        // Only the first element of the centre array is checked here, against 113.92943 to within
        // 1e-6.
        assertEquals(113.92943, model.getCenterGps("440305")[0], 1e-6);
    }

    @Test
    public void loadingAgainKeepsTheNames() {
        ILocationModel model = LocationModelImpl.getInstance();
        AtomicBoolean loaded = new AtomicBoolean();
        model.isLoadingSuccess(() -> loaded.set(true));
        idleUntil(loaded::get);
        AtomicBoolean again = new AtomicBoolean();
        // initLocation loads again on the instance that has already loaded, and the area-code
        // lookups must still resolve afterwards.
        model.initLocation(() -> again.set(true));
        idleUntil(again::get);

        assertEquals("深圳市", model.getCityNameByAreaCode("440305"));
    }

    /** Beijing, Tianjin and Shanghai are cities in their own right: searching one gives its city. */
    @Test
    public void searchingAMunicipalityGivesItsCity() {
        ILocationModel model = LocationModelImpl.getInstance();
        AtomicBoolean loaded = new AtomicBoolean();
        model.isLoadingSuccess(() -> loaded.set(true));
        idleUntil(loaded::get);

        List<LocSearchBean> results = model.getSearchResultList("上海");
        assertEquals(1, results.size());
        // A single result at level 2 whose city bean is named 上海市 shows that the search for 上海
        // matched the city entry.
        assertEquals(2, results.get(0).level);
        assertEquals("上海市", results.get(0).cityBean.getSname());
    }
}

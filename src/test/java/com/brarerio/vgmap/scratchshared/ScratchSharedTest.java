package com.brarerio.vgmap.scratchshared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.brarerio.vgmap.utils.ACache;
import android.app.Application;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter.LastCityAdapter;
import com.brarerio.vgmap.bean.LocationBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Rows show their item through bindData, and a tap on a row reaches the adapter's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchSharedTest extends Object {

    @Test
    public void rowsBindTheirItemAndForwardTaps() {
        List<LocationBean.CityBean> cities = new ArrayList<>();
        for (String name : new String[]{"深圳市", "广州市"}) {
            LocationBean.CityBean city = new LocationBean.CityBean();
            city.sname = name;
            cities.add(city);
        }
        LastCityAdapter adapter = new LastCityAdapter();
        adapter.setListData(cities);
        List<Object> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((data, position) -> {
            tapped.add(data);
            tapped.add(position);
        });
        RecyclerView list = new RecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(org.robolectric.RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        assertEquals("广州市", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(1).performClick();
        assertSame(cities.get(1), tapped.get(0));
        assertEquals(1, tapped.get(1));
    }

    @Test
    public void acache() {
        ACache c = ACache.get(org.robolectric.RuntimeEnvironment.getApplication());
        c.put("k", "v1");
        assertEquals("v1", ACache.get(org.robolectric.RuntimeEnvironment.getApplication()).getAsString("k"));
        c.put("o", new java.util.ArrayList<>(java.util.Arrays.asList("a","b")));
        assertEquals(java.util.Arrays.asList("a","b"), c.getAsObject("o"));
        c.put("o", "");
        assertEquals(null, c.getAsObject("o"));
        c.remove("k");
        assertEquals(null, c.getAsString("k"));
        org.json.JSONArray a = new org.json.JSONArray(); a.put("x");
        c.put("j", a);
        assertEquals(1, c.getAsJSONArray("j").length());
    }
}

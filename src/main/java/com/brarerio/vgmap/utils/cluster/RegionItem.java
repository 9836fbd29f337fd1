/*
 * Simplest ClusterItem: a position plus a title, both set once in the constructor and only read
 * afterwards.
 */
package com.brarerio.vgmap.utils.cluster;

import com.amap.api.maps.model.LatLng;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;

    public RegionItem(LatLng latLng, String title) {
        mLatLng = latLng;
        mTitle = title;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public String getTitle() {
        return mTitle;
    }
}

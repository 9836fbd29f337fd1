/*
 * Map point that ClusterOverlay can group; each item supplies only its position.
 */
package com.brarerio.vgmap.utils.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 可聚合的地图点
 */
public interface ClusterItem {
    LatLng getPosition();
}

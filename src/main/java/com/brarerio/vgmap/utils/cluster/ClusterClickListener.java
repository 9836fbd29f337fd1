package com.brarerio.vgmap.utils.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * The list passed in is the cluster's own list, not a copy.
 */
public interface ClusterClickListener {
    /**
     * 点击聚合点的回调
     *
     * @param marker       被点击的聚合点
     * @param clusterItems 聚合点包含的所有点
     */
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}

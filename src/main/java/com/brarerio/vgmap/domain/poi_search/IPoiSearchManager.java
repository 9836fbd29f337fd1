/*
 * Starts keyword-tip searches and nearby-POI searches around a coordinate.
 */
package com.brarerio.vgmap.domain.poi_search;

import android.support.annotation.NonNull;

public interface IPoiSearchManager {
    void inputSearch(@NonNull String wordStr);
    void surroundSearch(double lng, double lat);
}

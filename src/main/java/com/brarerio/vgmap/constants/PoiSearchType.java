/*
 * Integer codes choosing a nearby search (1) or a keyword search (2).
 */
package com.brarerio.vgmap.constants;

public @interface PoiSearchType {

    int SURROUND = 1;//附近
    int KEYWORD = 2;//关键字搜索
}

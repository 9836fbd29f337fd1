/*
 * String codes selecting a search by area, keyword or tag.
 */
package com.brarerio.vgmap.constants;

public @interface SearchType {

    String TYPE_AREA = "00";
    String TYPE_KEYWORD = "01";
    String TYPE_TAG = "02";
}

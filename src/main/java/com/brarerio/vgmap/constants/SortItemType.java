/*
 * Integer codes telling a big sort item (0) from a small one (1).
 */
package com.brarerio.vgmap.constants;

public @interface SortItemType {

    int BIG_SORT = 0;
    int SMALL_SORT = 1;
}

/*
 * Declares three int constants, -1, 0 and 1, and an IntDef annotation so that lint accepts only
 * these values for an annotated int.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even;

import android.support.annotation.IntDef;

@IntDef({
        RecommendEvenType.DEL_NUMBER,
        RecommendEvenType.NO_UPDATE_NUMBER,
        RecommendEvenType.ADD_NUMBER,
})
public @interface RecommendEvenType {
     int DEL_NUMBER = -1;
     int NO_UPDATE_NUMBER = 0;
     int ADD_NUMBER = 1;
}

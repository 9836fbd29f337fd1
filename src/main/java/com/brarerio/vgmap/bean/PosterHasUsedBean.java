/*
 * Reports one usage code and exposes it as a boolean.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

public class PosterHasUsedBean extends BaseResponseBean {

    /**
     * usesta : null/00/01
     */

    public String usesta;

    /**
     * Only "01" gives true. Null and "00" both give false.
     */
    public boolean hasUsedMan() {
        return TextUtils.equals(usesta, "01");
    }
}

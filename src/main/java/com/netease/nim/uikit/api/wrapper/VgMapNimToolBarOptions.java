/*
 * Toolbar options preset with the black back icon, the navigate button turned on and an empty
 * title string.
 */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class VgMapNimToolBarOptions extends ToolBarOptions {

    public VgMapNimToolBarOptions() {
        navigateId = R.mipmap.nim_black_back;
        isNeedNavigate = true;
        titleString = "";
    }
}

package com.netease.nim.uikit.impl.customization;

import android.content.Context;

/**
 * Stand-in for the NIM UIKit's team chat customization: the team chat's info button opens the
 * app's team space through TeamSpaceListener (set in NimUIKitImpl), else the UIKit's team info.
 */
public class DefaultTeamSessionCustomization {

    public interface TeamSpaceListener {
        void toTeamSpaceActivity(Context context, String teamId);
    }
}

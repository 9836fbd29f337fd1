// Stand-in for GSYVideoPlayer 6.x GSYVideoManager: keeps the one player that is playing (starting
// another releases it), releases it, and takes a full-screen player back to its place on back press.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static StandardGSYVideoPlayer sCurrent;

    /** Called by a player when it starts; the one playing before is released. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (sCurrent != null && sCurrent != player) {
            sCurrent.release();
        }
        sCurrent = player;
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            StandardGSYVideoPlayer player = sCurrent;
            sCurrent = null;
            player.release();
        }
    }

    /** True when a player of this screen was in full screen and has been put back. */
    public static boolean backFromWindowFull(Context context) {
        if (sCurrent != null && sCurrent.isIfCurrentIsFullscreen()
                && StandardGSYVideoPlayer.activityOf(context) == StandardGSYVideoPlayer.activityOf(sCurrent.getContext())) {
            sCurrent.exitWindowFullscreen();
            return true;
        }
        return false;
    }
}

// Stand-in for GSYVideoPlayer 6.x LockClickListener: told when the full-screen lock button locks or unlocks.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}

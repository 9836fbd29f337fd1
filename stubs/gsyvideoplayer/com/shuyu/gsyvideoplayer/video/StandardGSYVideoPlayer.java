// Stand-in for GSYVideoPlayer 6.x StandardGSYVideoPlayer: a FrameLayout holding an android VideoView that
// plays the URL given to setUp, a cover (the thumb view) until the video is prepared, a top bar with a
// back button and title, a centre start/pause button and a full-screen button whose controls hide after
// the dismiss time. Full screen moves the player onto the activity's content view (and back), with a
// lock button when asked for; events go to the VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final FrameLayout mThumbContainer;
    private final LinearLayout mTopBar;
    private final ImageView mBackButton;
    private final ImageView mFullBackButton;
    private final TextView mTitleView;
    private final ImageView mStartButton;
    private final ImageView mFullscreenButton;
    private final ImageView mLockButton;

    private String mUrl;
    private String mTitle = "";
    private long mSeekOnStart = -1;
    private int mDismissControlTime = 2500;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private boolean mNeedLockFull;
    private boolean mLocked;
    private boolean mStarted;
    private boolean mPrepared;
    private boolean mPausedByLifecycle;
    private int mPausedPosition;

    private boolean mIfCurrentIsFullscreen;
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;
    private int mNormalBackVisibility;
    private boolean mHidStatusBar;
    private boolean mHidActionBar;

    private final Runnable mHideControls = new Runnable() {
        @Override
        public void run() {
            setControlsVisible(false);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;
        int button = (int) (40 * density);

        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLocked) {
                    setControlsVisible(mStartButton.getVisibility() != VISIBLE);
                }
            }
        };
        mVideoView.setOnClickListener(toggle);
        mThumbContainer.setOnClickListener(toggle);

        mTopBar = new LinearLayout(context);
        mTopBar.setOrientation(LinearLayout.HORIZONTAL);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTopBar.addView(mBackButton, new LinearLayout.LayoutParams(button, button));
        mFullBackButton = new ImageView(context);
        mFullBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mFullBackButton.setVisibility(GONE);
        mFullBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWindowFullscreen();
            }
        });
        mTopBar.addView(mFullBackButton, new LinearLayout.LayoutParams(button, button));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTopBar.addView(mTitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        addView(mStartButton, new LayoutParams((int) (56 * density), (int) (56 * density), Gravity.CENTER));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    exitWindowFullscreen();
                } else {
                    startWindowFullscreen(getContext(), false, false);
                }
            }
        });
        addView(mFullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));

        mLockButton = new ImageView(context);
        mLockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockButton.setVisibility(GONE);
        mLockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                mLockButton.setImageResource(mLocked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                setControlsVisible(!mLocked);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLocked);
                }
            }
        });
        addView(mLockButton, new LayoutParams(button, button, Gravity.CENTER_VERTICAL | Gravity.START));

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mThumbContainer.setVisibility(GONE);
                if (!mPrepared) {
                    mPrepared = true;
                    if (mSeekOnStart > 0) {
                        mVideoView.seekTo((int) mSeekOnStart);
                    }
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onPrepared(mUrl, mTitle, StandardGSYVideoPlayer.this);
                    }
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStartButton.setImageResource(android.R.drawable.ic_media_play);
                setControlsVisible(true);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mStarted = false;
                mPrepared = false;
                mThumbContainer.setVisibility(VISIBLE);
                mStartButton.setImageResource(android.R.drawable.ic_media_play);
                setControlsVisible(true);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onPlayError(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
                return true;
            }
        });
    }

    // ---- set up ----

    /** No cache is kept, so cacheWithPlay makes no difference. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title == null ? "" : title;
        mTitleView.setText(mTitle);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        if (view != null) {
            mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    /** Milliseconds the controls stay after they were shown while playing. */
    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The player that shows the video now: this one, also in full screen. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        // While in full screen, the library returns the separate full-screen player here, not the
        // one it was called on.
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    // ---- playing ----

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.setCurrentPlayer(this);
        mStarted = true;
        mPrepared = false;
        mPausedByLifecycle = false;
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
        mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        setControlsVisible(true);
    }

    private void clickStart() {
        if (!mStarted) {
            startPlayLogic();
        } else if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
            setControlsVisible(true);
        } else {
            mVideoView.start();
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
            setControlsVisible(true);
        }
    }

    public void onVideoPause() {
        if (mStarted && mVideoView.isPlaying()) {
            mPausedPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
            mPausedByLifecycle = true;
            mStartButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** Plays on after onVideoPause; seek goes back to where it was paused first. */
    public void onVideoResume(boolean seek) {
        if (mStarted && mPausedByLifecycle) {
            mPausedByLifecycle = false;
            if (seek) {
                mVideoView.seekTo(mPausedPosition);
            }
            mVideoView.start();
            mStartButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    /** Stops playing and shows the cover again. */
    public void release() {
        if (mIfCurrentIsFullscreen) {
            exitWindowFullscreen();
        }
        mVideoView.stopPlayback();
        mStarted = false;
        mPrepared = false;
        mPausedByLifecycle = false;
        mThumbContainer.setVisibility(VISIBLE);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        setControlsVisible(true);
    }

    private void setControlsVisible(boolean visible) {
        removeCallbacks(mHideControls);
        int visibility = visible ? VISIBLE : INVISIBLE;
        mTopBar.setVisibility(visibility);
        mStartButton.setVisibility(visibility);
        mFullscreenButton.setVisibility(visibility);
        if (visible && mStarted && mVideoView.isPlaying()) {
            postDelayed(mHideControls, Math.max(0, mDismissControlTime));
        }
    }

    // ---- full screen ----

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Moves this player over the whole content of the activity, hiding its action bar / status bar if asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub moves this same view into the content and returns it. The library builds a
        // second player for full screen and returns that one, so a caller that keeps the returned
        // player gets this view here.
        Activity activity = activityOf(context);
        if (mIfCurrentIsFullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        GSYVideoManager.setCurrentPlayer(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        mNormalParent = (ViewGroup) getParent();
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalParams = getLayoutParams();
        mNormalBackVisibility = mBackButton.getVisibility();
        boolean wasPlaying = mVideoView.isPlaying();
        int position = mVideoView.getCurrentPosition();

        mNormalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        resumeAfterMove(wasPlaying, position);

        mHidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mHidActionBar = actionBar;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        mBackButton.setVisibility(GONE);
        mFullBackButton.setVisibility(VISIBLE);
        mLockButton.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
        return this;
    }

    /** Puts a full-screen player back where it was. */
    public void exitWindowFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = activityOf(getContext());
        boolean wasPlaying = mVideoView.isPlaying();
        int position = mVideoView.getCurrentPosition();
        ((ViewGroup) getParent()).removeView(this);
        mNormalParent.addView(this, Math.min(mNormalIndex, mNormalParent.getChildCount()), mNormalParams);
        mIfCurrentIsFullscreen = false;
        resumeAfterMove(wasPlaying, position);

        if (activity != null && mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        mLocked = false;
        mLockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockButton.setVisibility(GONE);
        mFullBackButton.setVisibility(GONE);
        mBackButton.setVisibility(mNormalBackVisibility);
        setControlsVisible(true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Moving the view drops the VideoView's surface and player; it reopens the video there. */
    private void resumeAfterMove(boolean wasPlaying, int position) {
        if (mStarted) {
            mVideoView.seekTo(position);
            if (wasPlaying) {
                mVideoView.start();
            }
        }
    }

    /** Follows a rotation: landscape goes full screen, portrait comes back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mIfCurrentIsFullscreen) {
            exitWindowFullscreen();
        }
    }
}

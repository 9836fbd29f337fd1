/*
 * Drives the splash screen: on start it begins location, refreshes a stored login, checks GPS
 * consent and notification state, and schedules an 8-second fallback jump to the main screen. It
 * then picks a start picture. A visitor with preferences set sees the picture cached on the
 * previous launch while the next one is fetched and cached. A logged-in user who is not a sale
 * identity sees the picture from their user bean, taken from cache or loaded with Glide. Showing a
 * picture starts a 4-second countdown whose finish or skip opens the main screen. rbiid and
 * mOrgid, set while choosing the picture, are what clickImage later opens.
 */
package com.brarerio.vgmap.activitys.splash;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.init.IMHelper;
import com.brarerio.vgmap.bean.SplashBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.InteractColumnManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.splash.SplashModel;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ViewUtils;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenter implements SplashContact.Presenter {

    /**
     * Created by startTimer and set back to null by cancelTimer; while it is non-null, cancelTimer
     * also navigates away.
     */
    private MyCountDownTimer timer;

    private SplashContact.View mView;

    private SplashModel mSplashModel;

    private ACache mACache;

    private SharedPreferences sharedPreferences;

    /**
     * Keys for ACache entries that saveCache writes after a visitor fetch and that the next
     * visitor launch reads back.
     */
    public static final String KEY_VISTOR_NEXT_CODE = "start_next_code_vistor";

    public static final String KEY_VISTOR_NEXT_LOGO = "start_next_logo_vistor";

    public static final String KEY_VISTOR_NEXT_RBIID = "start_next_rbiid_vistor";

    public static final String KEY_VISTOR_NEXT_ORGID = "start_next_orgid_vistor";

    public static final String KEY_VISTOR_NEXT_BITMAP = "start_next_bitmap_vistor";

    /**
     * Filled in showStartPic from the cache or the user bean; an rbiid of 0 means there is no
     * organisation to open.
     */
    private String mOrgid;
    private int rbiid;
    /**
     * With a 1000 ms interval over 4000 ms, onTick reports the remaining time, which becomes whole
     * seconds counting down from 3.
     */
    private static final long TIME = 4000;

    private static final long INTERVAL = 1000;

    /**
     * Registers itself on the view before anything else, and builds the cache from the view's
     * activity context, so the view must already have that context.
     */
    public SplashPresenter(SplashContact.View view) {
        mView = view;
        mSplashModel = new SplashModel();
        mView.setPresenter(this);
        mACache = ACache.get(mView.getActivityContext());
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mView.getActivityContext());
    }

    @Override
    public void start() {
        LocationModelImpl.getInstance().initLocation();
        refreshLogin();
        checkPermission();
        hideSystemBar();
        handleToIntent();
        showStartPic();
        InteractColumnManager.getInstance();
        cacheFirstInstall();
    }

    private void cacheFirstInstall(){
        // The date is written only while the key is empty, so later launches keep the first stored
        // day.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        String firstInstall = SharedPrefrenceManager.getInstance(MyApplication.getContext())
                        .getAsString("key_update_time");
        if(TextUtils.isEmpty(firstInstall)){
            SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .putString("key_update_time",dateformat.format(System.currentTimeMillis()));
        }
    }

    /**
     * Only when getPhoneHeight returns less than 1920 is the navigation bar hidden.
     */
    private static final int HEIGHT_TO_HIDE_BAR = 1920;
    private void hideSystemBar() {
        if(ViewUtils.getPhoneHeight(mView.getActivityContext()) < HEIGHT_TO_HIDE_BAR)
        mView.hideSystemNavigationBar();
    }

    private void checkPermission(){
        // GPS is queried only after the clause has been agreed. The notification flag is stored on
        // IMHelper, and the cast needs the view to be an Activity.
        boolean hasAgreeClause = SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .getAsBoolean("key_has_agree_clause");

        if (hasAgreeClause) {
            GpsManager.getInstance().getGpsInfo();
        }
        IMHelper.isOpenedPushNotification = NotificationManagerCompat.from(((Activity) mView)).areNotificationsEnabled();
    }

    private void handleToIntent() {
        // The Handler posts to the calling thread's looper. The isFinish check stops navigation
        // once the activity is finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mView.isFinish()) {
                    return;
                }
                switchToJump();
            }
        },8000);
    }

    /**
     * Shorter 2-second route to the main screen, used wherever no start picture will be shown.
     */
    private void postJump(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mView.isFinish()) {
                    return;
                }
                switchToJump();
            }
        },2000);
    }

    /**
     * Only a logged-in user's stored phone number is sent to refresh the login.
     */
    private void refreshLogin() {
        if(UserRepository.getInstance().userIsLogin()) {
            mSplashModel.refreshLogin(UserRepository.getInstance().getUserPhone());
        }
    }

    @Override
    public void clickSkip() {
        cancelTimer();
    }

    @Override
    public void clickImage() {
        if(rbiid != 0)
        mView.gotoOrgDetailActivity(rbiid,mOrgid);
    }

    /**
     * Inner class, so it reads the presenter's mView and timer fields directly.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mView.isFinish()) {
                if (timer != null) {
                    timer.cancel();
                }
                return;
            }
            // Integer division gives whole seconds; for example 3999 ms becomes 3 and 950 ms
            // becomes 0, and only values up to 3 are shown.
            long temp = millisUntilFinished / 1000;
            if (temp <= 3)
                mView.setSkipText(temp);
        }

        @Override
        public void onFinish() {
            // timer is still non-null here, so cancelTimer clears it and jumps to the main screen.
            cancelTimer();
        }
    }

    private void showStartPic() {
        // Visitors go through the cache-and-fetch path; logged-in users use the picture from their
        // profile.
        if(!UserRepository.getInstance().userIsLogin()){
            if(!SharedPrefrenceManager.getInstance(MyApplication.getContext())
                   .getAsBoolean("key_user_preference_has_set")) {
                // A visitor who has not set preferences never gets a start picture.
                postJump();
            }else {
                // The fetched picture is only cached for the next launch. What is shown now comes
                // from the runOnUiThread block below.
                mSplashModel.getStartPicture(new Callback<SplashBean>() {
                    @Override
                    public void onResponse(Call<SplashBean> call, Response<SplashBean> response) {
                        if(mView.isFinish()){
                            return;
                        }
                        final SplashBean splashBean = response.body();
                        if (null != splashBean) {
                            if (splashBean.isSucceed()) {
                                // An empty picture stores a null bitmap and empty code, logo and
                                // organisation values, and rbiid is stored as "0", so the next
                                // launch finds no bitmap and jumps.
                                if (TextUtils.isEmpty(splashBean.startpicture)) {
                                    mView.setTvMoreVis(View.GONE);
                                    saveCache(KEY_VISTOR_NEXT_BITMAP,null,0,
                                            "","","");
                                } else {
                                    // Copied into a final local so the Glide callback can pass it
                                    // on to saveCache.
                                    final int picRbiid = splashBean.sprbiid;

                                    Glide.with(MyApplication.getContext())
                                            .asBitmap()
                                            .load(splashBean.startpicture)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    saveCache(KEY_VISTOR_NEXT_BITMAP,resource,
                                                            picRbiid,splashBean.sporgid,
                                                            splashBean.splogo,splashBean.qrcode);
                                                }
                                            });
                                }
                            }else {
                                postJump();
                            }
                        } else {
                            postJump();
                        }
                    }

                    @Override
                    public void onFailure(Call<SplashBean> call, Throwable t) {

                    }
                });
                ((Activity) mView.getActivityContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = mACache.getAsBitmap(KEY_VISTOR_NEXT_BITMAP);
                        if (bitmap != null) {
                            String rbiidStr = mACache.getAsString(KEY_VISTOR_NEXT_RBIID);
                            // A non-numeric cached value leaves rbiid at 0, so clickImage stays
                            // inactive.
                            if (StringUtils.isNumeric(rbiidStr))
                                rbiid = Integer.valueOf(rbiidStr);
                            mOrgid = mACache.getAsString(KEY_VISTOR_NEXT_ORGID);
                            String logoUrl = mACache.getAsString(KEY_VISTOR_NEXT_LOGO);
                            String codeUrl = mACache.getAsString(KEY_VISTOR_NEXT_CODE);
                            mView.showQrcCodeAndLogo(codeUrl, logoUrl);
                            mView.setImageBitmap(bitmap);
                            mView.setSkipVisiable();
                            startTimer();
                        }else {
                            postJump();
                        }
                    }
                });
            }
        }else {
            // Users with a sale identity skip the start picture.
            if(UserRepository.getInstance().isSaleIdenty()){
                postJump();
            }else {
                final String pic = UserRepository.getInstance().getUser().getUserBean().startpicture;
                final String mCodeUrl = UserRepository.getInstance().getUser().getUserBean().qrcode;
                final String mLogoUrl = UserRepository.getInstance().getUser().getUserBean().splogo;
                if (TextUtils.isEmpty(pic)) {
                    postJump();
                } else {
                    String rbiidStr = UserRepository.getInstance().getUser().getUserBean().sprbiid;
                    // An empty value maps to 0; any other value goes through Integer.valueOf.
                    rbiid = TextUtils.isEmpty(rbiidStr)?0:Integer.valueOf(rbiidStr);
                    mOrgid = UserRepository.getInstance().getUser().getUserBean().sporgid;
                    showNormalPic(pic,mLogoUrl,mCodeUrl);
                }
            }
        }
    }

    /**
     * The picture URL itself is the cache key, so a changed URL misses the cache and is loaded
     * again.
     */
    private void showNormalPic(final String startPic,final String logoUrl,final String codeUrl){
        if (TextUtils.isEmpty(startPic)) {
            postJump();
            return;
        }

        ((Activity) mView.getActivityContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = mACache.getAsBitmap(startPic);
                if (bitmap != null) {
                    mView.setImageBitmap(bitmap);
                    mView.setSkipVisiable();
                    mView.showQrcCodeAndLogo(codeUrl, logoUrl);
                    startTimer();
                } else {
                    // After display the bitmap is cached under its URL. rbiid -1 makes saveCache
                    // leave the stored rbiid alone, while the empty orgid and the logo and code
                    // still overwrite the visitor entries.
                    Glide.with(mView.getActivityContext())
                            .asBitmap()
                            .load(startPic)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if(mView.isFinish()){
                                        return;
                                    }
                                    mView.setImageBitmap(resource);
                                    mView.setSkipVisiable();
                                    mView.showQrcCodeAndLogo(codeUrl, logoUrl);
                                    startTimer();
                                    saveCache(startPic,resource, -1,
                                            "",logoUrl,codeUrl);
                                }
                            });
                }
            }
        });
    }

    private void startTimer() {
        // An existing timer is reused, and start() restarts its countdown from 4000 ms.
        if (timer == null)
            timer = new MyCountDownTimer(TIME, INTERVAL);
        timer.start();
    }

    /**
     * The timer is nulled before the jump, so a second call (skip, then onFinish) does not
     * navigate again. A finishing view stops it early.
     */
    public void cancelTimer() {
        if (mView.isFinish()) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
            switchToJump();
        }
    }

    /**
     * Opens the main screen first, then finishes the splash activity.
     */
    private void switchToJump(){
        mView.gotoMainActivity();
        mView.findishActivity();
    }

    private void saveCache(final String key, final Bitmap bitmap, final int rbiid, final String orgid, final String logo, final String code){
        // Runs through ThreadUtils.exec. A null string or an rbiid of -1 skips that write, but
        // empty strings are still stored.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                mACache.put(key,bitmap);
                if(null != code){
                    mACache.put(KEY_VISTOR_NEXT_CODE,code);
                }
                if(null != logo){
                    mACache.put(KEY_VISTOR_NEXT_LOGO,logo);
                }
                if(-1 != rbiid){
                    mACache.put(KEY_VISTOR_NEXT_RBIID,rbiid+"");
                }
                if(null != orgid){
                    mACache.put(KEY_VISTOR_NEXT_ORGID,orgid);
                }
            }
        });



    }


}

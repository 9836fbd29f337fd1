/*
 * Fetches a random anonymous name and a random logo at the same time and reports them together.
 * setAnonyNameAndLogoListener hands a task to ThreadUtils.exec that starts two more tasks, one for
 * each value. It then waits on a latch of two until both have counted down, and calls the listener
 * with both results.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.module;

import com.netease.nim.uikit.common.util.VgMapUtils;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.concurrent.CountDownLatch;

public class AnonymousEx {
    private String anonyName;

    private String anonyLogo;

    /**
     * Each fetch task counts this down once, so await returns only after both results are written.
     * Because it starts at 2 and is never reset, only the first wait on an instance blocks for
     * fresh values.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(2);

    public void setAnonyNameAndLogoListener(final AnonyNameAndLogoListener listener) {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                startGetName();
                startGetLogo();

                try {
                    // Blocks the outer task, not the caller. Values written before countDown are
                    // visible after await returns, so the two fields can be read here without
                    // extra locking.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // If interrupted, the wait ends early and the listener is still called,
                    // possibly with a null name or logo.
                    e.printStackTrace();
                }

                // Runs on whatever thread ThreadUtils.exec used for the outer task, so a listener
                // that updates views must move to the UI thread itself.
                listener.onRandomNameAndLogo(anonyName, anonyLogo);
            }
        });
    }

    /**
     * 开启一个线程获取随机的Name
     */
    private void startGetName() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                anonyName = VgMapUtils.getRandomOneAnonyName(MyApplication.getContext());
                countDownLatch.countDown();
            }
        });
    }

    /**
     * 开启一个线程获取随机的Logo
     */
    private void startGetLogo() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                anonyLogo = VgMapUtils.getRandomOneAnonyLogo(MyApplication.getContext());
                countDownLatch.countDown();
            }
        });
    }

    public interface AnonyNameAndLogoListener {
        void onRandomNameAndLogo(String name, String logo);
    }
}

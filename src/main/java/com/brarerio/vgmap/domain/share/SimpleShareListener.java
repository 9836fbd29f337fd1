package com.brarerio.vgmap.domain.share;

/**
 * Share callbacks with empty bodies, so subclasses override only the ones they need.
 */
public abstract class SimpleShareListener {
    public void onComplete(int platform) {
    }

    public void onError(int platform, Throwable t) {
    }

    public void onCancel(int platform) {
    }
}

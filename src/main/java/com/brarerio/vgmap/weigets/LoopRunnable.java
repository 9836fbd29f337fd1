/*
 * Runnable that reports the LoopView's current selected index to its loopListener when it runs.
 */
package com.brarerio.vgmap.weigets;

/**
 * 循环回调runnable
 */
final class LoopRunnable implements Runnable {

    final LoopView loopView;


    LoopRunnable(LoopView loopview) {
        loopView = loopview;
    }

    public final void run() {
        loopView.loopListener.onItemSelect(LoopView.getSelectedItem(loopView));
    }

}

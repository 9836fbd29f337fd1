/*
 * Has no behaviour yet: the constructor keeps the view and registers itself through setPresenter,
 * and start does nothing.
 */
package com.brarerio.vgmap.activitys.attention_org;

import android.support.annotation.NonNull;

public class AttentionOrgPresenter implements AttentionOrgContract.Presenter {

    private AttentionOrgContract.View mView;

    public AttentionOrgPresenter(@NonNull AttentionOrgContract.View view) {
        this.mView=view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }
}

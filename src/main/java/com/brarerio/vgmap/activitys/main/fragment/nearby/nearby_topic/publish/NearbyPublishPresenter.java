/*
 * Registers itself with the view on construction and otherwise only holds that view; start does
 * nothing.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish;

/**
 * 发布页的presenter：发布的逻辑在两个页面各自的presenter中，这里只和界面互相关联
 */
public class NearbyPublishPresenter implements NearbyPublishContract.Presenter {

    private NearbyPublishContract.View mView;

    public NearbyPublishPresenter(NearbyPublishContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }
}

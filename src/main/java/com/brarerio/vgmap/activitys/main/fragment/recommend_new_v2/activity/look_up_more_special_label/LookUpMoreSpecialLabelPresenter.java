/*
 * Presenter for the more-labels screen that only registers itself with its view on construction;
 * start is empty, so it loads nothing.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label;

public class LookUpMoreSpecialLabelPresenter implements LookUpMoreSpecialLabelContract.Presenter {

    private LookUpMoreSpecialLabelContract.View mView;

    public LookUpMoreSpecialLabelPresenter(LookUpMoreSpecialLabelContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }
}

/*
 * Copies the view's picked image files into the form data's files array, in list order, and then
 * asks the view to open the next screen. The constructor registers this presenter with the view
 * through setPresenter.
 */
package com.brarerio.vgmap.activitys.add_org.four;

import java.io.File;

public class AddOrgBasicInfoFourPresenter implements AddOrgBasicInfoFourContract.Presenter {

    AddOrgBasicInfoFourContract.View view;

    public AddOrgBasicInfoFourPresenter(AddOrgBasicInfoFourContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickNext() {
        if (view.getImageFiles().size() > 0) {
            // Files are only copied when at least one image exists; otherwise files is cleared.
            view.getAddData().files = new File[view.getImageFiles().size()];
            for (int i = 0; i < view.getImageFiles().size(); i++) {
                view.getAddData().files[i] = view.getImageFiles().get(i);
            }
        } else {
            // An empty array rather than null, so files is never left null after this path.
            view.getAddData().files = new File[0];
        }
        view.toNextActivity();
    }
}

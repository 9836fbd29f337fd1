/*
 * Decides what a pay or wait-list tap on the course page leads to. A user who is not logged in
 * gets the login dialog. A logged-in user whose identity is not the normal one is first switched
 * to identity "02" while a HUD shows, and gets the dialog only if the switch succeeds. Any other
 * logged-in user gets the dialog at once.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.data.user.UserRepository;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {

    /**
     * Operation codes passed from the view and compared with TextUtils.equals. Any value other
     * than TYPE_WAIT is treated as pay.
     */
    public static final String TYPE_WAIT = "00";
    public static final String TYPE_PAY = "01";

    private CourseDetailContract.View mView;

    public CourseDetailPresenter(CourseDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void clickItemType(String operation) {
        if (UserRepository.getInstance().userIsLogin()){
            if (!UserRepository.getInstance().isNormalIdenty()){
                changeUserType("02", operation);
            }else{
                if (TextUtils.equals(operation,TYPE_WAIT)){
                    mView.showWaitDialog();
                }else {
                    mView.showPayDialog();
                }
            }
        }else {
           mView.showLoginDialog(operation);
        }

    }

    @Override
    public void changeUserType(String identity, final String operation) {
        mView.showHud("正在加载");
        // On success the dialog matching the operation opens. On failure the HUD is hidden and a
        // toast is shown, with no dialog.
        UserRepository.getInstance().changeIdenty(identity, new UserRepository.ChangeIdentyCallBack() {
            @Override
            public void onChangeSuccess() {
                mView.dissMissHud();
                if (TextUtils.equals(operation,TYPE_WAIT)){
                    mView.showWaitDialog();
                }else {
                    mView.showPayDialog();
                }
            }

            @Override
            public void onChangeFail() {
                mView.dissMissHud();
                mView.toastMsg("切换身份失败");
            }
        });
    }

}

/*
 * Decides where a buy tap leads and switches the user's identity when needed, acting on the screen
 * only through the View interface.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail;

import com.brarerio.vgmap.data.user.UserRepository;

public class GoodsDetailPresenter implements GoodsDetailContract.Presenter {

    private GoodsDetailContract.View mView;

    public GoodsDetailPresenter(GoodsDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickBuy() {
        // Three outcomes: with no login the login dialog shows; a logged-in user whose identity is
        // not the normal one is first switched to type 02; otherwise the pay dialog opens at once.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.showLoginDialog();
        } else if (!UserRepository.getInstance().isNormalIdenty()){
            changeUserType("02");
        } else {
            mView.showPayDialog();
        }
    }

    @Override
    public void changeUserType(String type) {
        // Both callbacks dismiss this HUD, and on success the flow continues to the pay dialog.
        mView.showHud("正在加载");
        UserRepository.getInstance().changeIdenty(type, new UserRepository
                .ChangeIdentyCallBack() {
            @Override
            public void onChangeSuccess() {
                mView.dismissHud();
                mView.showPayDialog();
            }

            @Override
            public void onChangeFail() {
                mView.dismissHud();
                mView.toastMsg("切换身份失败");
            }
        });
    }
}

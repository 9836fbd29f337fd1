/*
 * Drives the "mine" screen from the login and identity state held by the UserRepository singleton.
 * initLoginState() reads the current user and chooses the logged-in or logged-out layout. It then
 * shows the organisation, sale or normal identity sections that apply. The click handlers send the
 * user to different screens by the same login and identity checks, read at the moment of each
 * click. The constructor registers this presenter with its view, and start() and most incoming
 * events re-run initLoginState(). The cached userBean is replaced only after a successful
 * user-info response.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine;

import android.support.annotation.NonNull;
import android.view.View;

import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.User;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.EditPersonalEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.MineToTopEvent;

public class MinePresenter implements MineContract.Presenter {

    /**
     * Cached user data: set from the repository in initLoginState() and overwritten by a
     * successful onUserInfoChange().
     */
    private UserBean userBean;
    public MineContract.View mView;

    public MinePresenter(MineContract.View view) {
        mView = view;
        // The view holds this presenter from construction on, so its callbacks can reach the
        // presenter before start() is called.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initLoginState();
    }


    @Override
    public void initLoginState() {
        User user = UserRepository.getInstance().getUser();
        // With no User object this returns without calling initNoLogin(), so the view keeps
        // whatever it showed before.
        if (user == null) {
            return;
        }

        userBean = user.getUserBean();
        // The logged-in layout needs the login flag, a non-null bean and a non-null inner user; if
        // any one is missing, the logged-out layout is shown.
        if (UserRepository.getInstance().userIsLogin() && userBean != null && userBean.user != null) {
            mView.initIsLogin(userBean); // 初始化用户界面信息
            if (UserRepository.getInstance().isHasMulIdentity()) {
                //假如用户有多重身份,则显示切换身份图标
                mView.setImgChangeIdenVisibility(View.VISIBLE);
            } else {
                mView.setImgChangeIdenVisibility(View.GONE);
            }

            // The three identity checks are separate ifs, not else-if, so each check that returns
            // true initialises its section, in the order organisation, sale, normal.
            if (UserRepository.getInstance().isOrgIdenty()) {
                mView.initOrgIden(userBean);

            }

            if (UserRepository.getInstance().isSaleIdenty()) {//当前身份为销售员
                mView.initSaleIden(userBean);
            }

            if (UserRepository.getInstance().isNormalIdenty()) {
                mView.initNormalIden(userBean);
            }
        } else {
            mView.initNoLogin(); // 初始化未登录界面信息
        }
    }

    @Override
    public void initRedDot(RedHintBean.MapBean mapBean) {
        // Unlike initLoginState(), this is an else-if chain with normal checked first, so only one
        // red-dot set is applied. The no-login branch runs whenever none of the three identities
        // match, without checking the login flag.
        if (UserRepository.getInstance().isNormalIdenty()) {
            mView.initNormalIdenRedDot(mapBean);
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            mView.initOrgIdenRedDot(mapBean);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.initSaleIdenRedDot(mapBean);
        } else {
            mView.initNoLoginRedDot();
        }

    }

    @Override
    public void judgeEvent(Object event) {

        if (event instanceof LoginEvent) {
            mView.disMissHud();
            initLoginState();
            // After a login, only the organisation identity triggers a request for the total count
            // from the red hint repository.
            if (UserRepository.getInstance().isOrgIdenty()) {
                RedHintRepository.getInstance().requestGrayTotalCount();
            }
        } else if (event instanceof LogoutEvent) {
            // Logout only switches the layout; userBean keeps its last value.
            mView.initNoLogin();
        } else if (event instanceof EditPersonalEvent) {
            initLoginState();
        } else if (event instanceof ChangeIdentyEvent) {
            mView.disMissHud();
            initLoginState();
        }
        // Scrolls the page to the top and then re-renders it from the current login state.
        if (event instanceof MineToTopEvent) {
            mView.setMineTop();
            initLoginState();
        }
    }


    @Override
    public void onUserClickImgHeader() {
        // A logged-out user is sent to login; a logged-in user with the sale identity gets no
        // action on a header click.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else if(!UserRepository.getInstance().isSaleIdenty()){
            mView.toEditPersonalMsgActivity();
        }
    }

    @Override
    public void onUserClickBlueBackground() {
        // Once logged in, a click on the background does nothing.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        }
    }

    @Override
    public void onUserClickLogin() {
        if (UserRepository.getInstance().userIsLogin()) {
            mView.toEditPersonalMsgActivity();
        } else {
            mView.toLoginActivity();
        }
    }

    @Override
    public void onUserClickNowIden() {
        //单机 now 四周显示界面 查看所有身份 可以在这宣泄身份列表，切换身份
        if (UserRepository.getInstance().isHasMulIdentity()) {
            mView.showSwitchidenDialog();
        }
    }

    @Override
    public void onUserClickAdvertPoster() {
        // Organisation users see the poster screen; every other case, including logged out, opens
        // the share-code screen.
        if (UserRepository.getInstance().isOrgIdenty()) {
            //单机式查看海报广告
            mView.toPosterAndStartPicActivity();
        } else {
            mView.toShareCodeActivityNew();
        }
    }

    @Override
    public void onUserClickMyOrg() {
        if (UserRepository.getInstance().isOrgIdenty()) {
            mView.toMyOrgListActivity();
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toMyFollowOrgActivity();
        } else {
            mView.toAttentionActivity();
        }
    }

    @Override
    public void onUserClickSignupOrConsult() {
        if (UserRepository.getInstance().isOrgIdenty()) {
            mView.toOrgAuditionListActivity();
        } else {
            mView.toNormalAuditionActivity();
        }
    }

    @Override
    public void onUserInfoChange(@NonNull UserBean userBean) {
        // initLoginState() runs before the assignment and itself sets userBean from the
        // repository. Afterwards the field therefore holds the bean passed in, while the view was
        // drawn from the repository's copy.
        if (userBean.isSucceed()) {
            initLoginState();
            this.userBean = userBean;
        } else {
            mView.toastMsg(userBean.errmessage);
        }
    }
}

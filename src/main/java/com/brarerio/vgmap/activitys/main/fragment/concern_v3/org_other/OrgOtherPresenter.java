/*
 * Chooses the list's request URL and parameters from login state and user identity, keeps the flag
 * from the last delivered page, and shields organizations through RecommentModelImpl, reporting
 * back through the view.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OrgOtherPresenter implements OrgOtherContract.Presenter {

    public OrgOtherContract.View mView;

    /**
     * Set by onGetListData after each page; sent only in logged-out requests, and only when it is
     * not empty.
     */
    private String flag;

    public OrgOtherPresenter(OrgOtherContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public String getRequestUrlByIndetity() {
        // Checked in order: a logged-out user gets the code/ endpoint, then the sales identity,
        // then the normal identity; any other identity yields an empty string.
        return !UserRepository.getInstance().userIsLogin() ? "code/appMapListTouOrgs"//用户未登录
                : UserRepository.getInstance().isSaleIdenty() ? "exempt/appMapListEnterOrganizationBySaleuid" //招生身份
                : UserRepository.getInstance().isNormalIdenty() ? "exempt/appMapListTraOrgs" //普通身份
                : "";
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> param = new HashMap<>();
        // A logged-in user sends only authId plus the coordinates. A logged-out user sends an
        // empty authId, the stored flag, and city and province, with a fixed placeholder when
        // either is unknown.
        if (UserRepository.getInstance().userIsLogin()) {
            param.put("authId", UserRepository.getInstance().getAuthId());
        } else {
            param.put("authId", "");
            if (!TextUtils.isEmpty(flag) && !UserRepository.getInstance().userIsLogin()) {
                param.put("flag", flag);
            }

            if (TextUtils.isEmpty(GpsManager.getInstance().getSaveCity())) {
                param.put("rbicity", "暂无");
            } else {
                param.put("rbicity", GpsManager.getInstance().getSaveCity());//城市
            }

            // The province code comes from the saved district code, or its default, through
            // LocationModelImpl.
            if (TextUtils.isEmpty(LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()))) {
                param.put("rbiprovince", "暂无");
            } else {
                param.put("rbiprovince",
                        LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()));//省份
            }
        }
        // Both coordinates go as decimal strings for every request, whether or not the user is
        // logged in.
        param.put("lng", String.valueOf(GpsManager.getInstance().getLongitude()));//经度
        param.put("lat", String.valueOf(GpsManager.getInstance().getLatitude()));//纬度
        return param;
    }

    @Override
    public void onGetListData(String flag) {
        this.flag = flag;
    }

    @Override
    public void loginUserShield(final int groupPosition, final int childPosition) {
        // On success the view shows a message and removes the entry at childPosition; on failure
        // it shows the message it received.
        new RecommentModelImpl().loginUserShield(groupPosition,  new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.showMsg("屏蔽成功");
                mView.notifyConcernView(childPosition);
            }

            @Override
            public void onError(String message) {
                mView.showMsg(message);
            }
        });
    }

    /**
     * Does nothing, so a logged-out shield request has no effect and gives no message.
     */
    @Override
    public void noLoginUserShield(int groupPosition, int childPosition) {
        // 非登录状态不能屏蔽任何机构
    }

}

/*
 * Supplies the list screen with its endpoint and request parameters based on login state and user
 * identity, and runs the shield request. The view hands it the flag from each list response, and
 * guest requests send that flag back. A successful shield reports through the view, which shows a
 * message and removes the row.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.normal_sale_view;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.HashMap;
import java.util.Map;

public class NormalSaleOrgListPresenter implements NormalSaleOrgListContract.Presenter {

    private NormalSaleOrgListContract.View mView;
    /**
     * Set from each list response through onGetListData and sent back only on guest requests; it
     * may be null before the first response.
     */
    private String flag;//列表数据返回的标记flag

    public NormalSaleOrgListPresenter(NormalSaleOrgListContract.View view) {
        mView = view;
        // Registering through the view lets the activity create the presenter without keeping the
        // returned reference.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public String getRequestUrlByIndetity() {
        // The checks run in order: guest first, then sales before normal, so a user who is both
        // gets the sales endpoint. A logged-in user with neither identity gets an empty string.
        if (!UserRepository.getInstance().userIsLogin()) {
            return "code/appMapListTouOrgs";
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            return "exempt/appMapListEnterOrganizationBySaleuid";
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            return "exempt/appMapListTraOrgs";
        }
        return "";
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>();
        // Logged-in requests send only authId. Guests send an empty authId plus location fields,
        // each falling back to "暂无" when no saved value exists.
        if (UserRepository.getInstance().userIsLogin()) {
            map.put("authId", UserRepository.getInstance().getAuthId());
        } else {
            //非登录客户
            map.put("authId", "");
            if (!TextUtils.isEmpty(flag) && !UserRepository.getInstance().userIsLogin()) {
                map.put("flag",flag);
            }
            if (TextUtils.isEmpty(GpsManager.getInstance().getSaveCity())) {
                map.put("rbicity", "暂无");
            } else {
                map.put("rbicity", GpsManager.getInstance().getSaveCity());
            }

            // The province code is derived from the saved district code, or its default, through
            // LocationModelImpl.
            if (TextUtils.isEmpty(LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()))) {
                map.put("rbiprovince", "暂无");
            } else {
                map.put("rbiprovince", LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
            }
        }
        // Coordinates are added for every user type.
        map.put("lng", String.valueOf(GpsManager.getInstance().getLongitude()));
        map.put("lat", String.valueOf(GpsManager.getInstance().getLatitude()));
        return map;
    }

    @Override
    public void onGetListData(String flag) {
        this.flag = flag;
    }

    @Override
    public void loginUserShield(int orgId,final int positon) {
        RecommentModelImpl recommentModel = new RecommentModelImpl();
        recommentModel.loginUserShield(orgId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                mView.showMsg("屏蔽成功");
                // The position is the one captured when the shield dialog was opened, and it is
                // passed back so the view drops that row.
                mView.notifyConcernView(positon);
            }

            @Override
            public void onError(String errorMsg) {
                mView.showMsg(errorMsg);
            }
        });
    }

    @Override
    public void noLoginUserShield(int orgId, int positon) {
        //未登录用户的屏蔽不做处理
    }
}

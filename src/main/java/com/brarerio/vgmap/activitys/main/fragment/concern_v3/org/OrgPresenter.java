/*
 * Serves the organization screen. It hands the fragment fixed relative endpoint paths for the
 * three lists and builds request parameters from the current login and GPS position. It also
 * forwards the organization count request's result or error message to the view. The constructor
 * registers itself with the view, so creating it is enough to connect both.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * com.brarerio.vgmap.activitys.main.fragment.concern_v3.org
 * <p>
 * 描述：机构实现类
 */

public class OrgPresenter implements OrgContract.Presenter {

    private OrgContract.View mView;
    private String flag;

    public OrgPresenter(OrgContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }


    @Override
    public String getRequestUrlByOrgMyOrg() {
        return "exempt/appMapListMyOrgs";
    }

    @Override
    public String getRequestUrlByOrgGetguar() {
        return "exempt/appMapListToMyCredit";
    }

    @Override
    public String getRequestUrlBySetguar() {
        return "exempt/appMapListMyCredit";
    }

    @Override
    public Map<String, String> getRequestParams() {
        // A new map is built on every call, so each page request carries the auth id and the
        // longitude and latitude read at that moment. The coordinates are sent as their
        // String.valueOf text.
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("lng", String.valueOf(GpsManager.getInstance().getLongitude()));
        params.put("lat", String.valueOf(GpsManager.getInstance().getLatitude()));
        return params;
    }

    @Override
    public void onGetListData(String flag) {
        this.flag = flag;
    }


    @Override
    public void requestOrgNum() {
        // Success passes the counts to setOrgNum, which starts the list loading. Errors go to
        // showMsg, which skips empty text.
        new RecommentModelImpl().requestConcernOrgNum(new BaseCallback<ConcernOrgNumBean>() {
            @Override
            public void onSucceed(ConcernOrgNumBean concernOrgNumBean) {
                mView.setOrgNum(concernOrgNumBean);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }
        });
    }
}

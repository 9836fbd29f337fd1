/*
 * Presenter for the organization list. It binds itself to the view on construction and returns a
 * fixed relative endpoint for each of the three groups. The shared request parameters are built
 * from the user's auth id and the current GPS position, and the count request is forwarded to the
 * view.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OrgListViewPresenter implements OrgListViewContract.Presenter {
    private OrgListViewContract.View mView;
     private String flag;
    public OrgListViewPresenter(OrgListViewContract.View view) {
        this.mView = view;
        // The view holds this presenter before the constructor returns, so the caller can use the
        // view's presenter field right after new.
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
        // A new map is built on every call, so each page request reads the current auth id and GPS
        // position. Coordinates are sent as their String.valueOf text.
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
        new RecommentModelImpl().requestConcernOrgNum(new BaseCallback<ConcernOrgNumBean>() {
            @Override
            public void onSucceed(ConcernOrgNumBean data) {
                // A successful count goes to setOrgNum, which builds the list and starts the group
                // loads; an error is shown as a message instead.
                mView.setOrgNum(data);
            }

            @Override
            public void onError(String err) {
                mView.showMsg(err);
            }
        });
    }

}

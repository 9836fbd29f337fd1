/*
 * Reports the start and end of a logged-in usage session to the server. saveLastIdenInfo must run
 * before endCensusLoginTime, because the end request sends the auth id and role saved at that
 * point rather than current values; without that call both are null. Sales identities are skipped
 * at both ends.
 */
package com.brarerio.vgmap.domain.census_use_time;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.CensusUseTimeApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CensusUseTimeModelImpl implements ICensusUseTimeModel {

    private CensusUseTimeApi mApi;

    /**
     * Codes sent as request parameters; SALE_IDEN is only stored in roleId, where it suppresses
     * the end request.
     */
    public static final String VGMAP = "01";
    public static final String ORG_IDEN = "00";
    public static final String NORMAL_IDEN = "01";
    public static final String SALE_IDEN = "99";

    /**
     * Set only by saveLastIdenInfo and read only by endCensusLoginTime.
     */
    private String lastAuthId;
    private String roleId;

    public CensusUseTimeModelImpl() {
        mApi = RequestUtils.createService(CensusUseTimeApi.class);
    }

    @Override
    public void startCensusLoginTime() {
        if (UserRepository.getInstance().isSaleIdenty())
            return;

        if (UserRepository.getInstance().userIsLogin()) {
            String authId = UserRepository.getInstance().getAuthId();
            // This is a local variable, not the field, so starting a session leaves the saved
            // state untouched; it stays empty when the user has neither normal nor organisation
            // identity.
            String roleId = "";
            if (UserRepository.getInstance().isNormalIdenty()) {
                roleId = NORMAL_IDEN;
            } else if (UserRepository.getInstance().isOrgIdenty()) {
                roleId = ORG_IDEN;
            }
            String deviceId = UUIDUtil.getMyUUID(MyApplication.getContext());
            mApi.startCensusLoginTime(authId, VGMAP, roleId, deviceId).enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void endCensusLoginTime() {
        // The role check uses saved state, but the login check below uses the current state, so a
        // user logged out since saveLastIdenInfo sends nothing.
        if (TextUtils.equals(roleId, SALE_IDEN)) {
            return;
        }

        if (UserRepository.getInstance().userIsLogin()) {
            String deviceId = UUIDUtil.getMyUUID(MyApplication.getContext());
            mApi.endCencusLoginTime(lastAuthId, VGMAP, roleId, deviceId).enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void saveLastIdenInfo() {
        lastAuthId = UserRepository.getInstance().getAuthId();
        if (UserRepository.getInstance().isNormalIdenty()) {
            roleId = NORMAL_IDEN;
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            roleId = ORG_IDEN;
        } else {
            // Any identity other than normal or organisation is saved as sales, which later
            // suppresses the end request.
            roleId = SALE_IDEN;
        }

    }


}

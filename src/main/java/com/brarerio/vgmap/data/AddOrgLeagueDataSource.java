/*
 * Links two organisations into a league with one Retrofit call, sending both ids unchanged and no
 * auth id.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddOrgLeagueApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

/**
 * Describe:添加机构与机构同盟关系
 */
public class AddOrgLeagueDataSource {

    private AddOrgLeagueApi service;

    public AddOrgLeagueDataSource() {
        service = RequestUtils.createService(AddOrgLeagueApi.class);
    }

    /**
     * gorgid goes before rbiid in the request, so swapping them changes which side is which.
     */
    public void addOrgLeague(String gorgid, String rbiid, Callback<BaseResponseBean> callback) {
        service.addOrgLeague(gorgid, rbiid).enqueue(callback);
    }
}

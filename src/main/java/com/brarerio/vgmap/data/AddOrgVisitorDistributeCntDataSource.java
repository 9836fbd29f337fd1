/*
 * Requests the visitor distribution count for a time range through Retrofit, adding the current
 * auth id from UserRepository.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddVisDistributeCntApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

/**
 * Describe: 对应 “访客星力”的相关 DataSource
 */
public class AddOrgVisitorDistributeCntDataSource {

    private AddVisDistributeCntApi addVisDistributeCntApi;

    public AddOrgVisitorDistributeCntDataSource() {
        addVisDistributeCntApi = RequestUtils.createService(AddVisDistributeCntApi.class);
    }

    /**
     * timeType is passed on unchecked; VistorDistributeType holds the time codes. The API method
     * called is named updateVisGpsCnt.
     */
    public void updateVisDistributeCnt(String timeType, Callback<BaseResponseBean> callback) {
        addVisDistributeCntApi.updateVisGpsCnt(UserRepository.getInstance().getAuthId(), timeType).enqueue(callback);
    }
}

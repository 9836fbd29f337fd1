/*
 * Calls the version endpoint with no parameters and delivers the parsed VersionNumberBean to the
 * callback asynchronously.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.VersionNumberApi;
import com.brarerio.vgmap.bean.VersionNumberBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class VersionNumberDataSource {

    VersionNumberApi versionNumberService = RequestUtils.createService(VersionNumberApi.class);

    public void updateVersion(Callback<VersionNumberBean> callback){
        versionNumberService.updateVersion().enqueue(callback);
    }
}

/*
 * Submits a new organisation in one request, sending the current auth id and the SaleAddOrgData
 * fields.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddOrgApi;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class SaleAddOrgDataSource {

    private AddOrgApi service;

    public SaleAddOrgDataSource(){
        service = RequestUtils.createService(AddOrgApi.class);
    }

    public void saleAddOrg(SaleAddOrgData data, String lat, Callback callback){

        // The field order differs from SaleAddOrgData: district precedes type and gps, and lat
        // goes between chancetype and cate.
        service.saleAddOrg(UserRepository.getInstance().getAuthId(),
                data.rbioname,data.rbidistrict,data.rbiotype,data.rbigps,
                data.rbiaddress,data.rbiphone,data.rbiintroduction,data.bigtype,
                data.testorg,data.chancetype,lat,data.cate).enqueue(callback);
    }
}

/*
 * Places orders and adds users through a Retrofit AddOderApi, enqueuing each call with the
 * caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddOderApi;
import com.brarerio.vgmap.bean.AddUserBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class AddOderDataSouce {
    AddOderApi addOderApi;

    public AddOderDataSouce() {
        addOderApi = RequestUtils.createService(AddOderApi.class);
    }

    public void addOder(String orid,String nid,String name, String age,
                        String phone,String money,String paymethod,String paytype,
                        int count,Callback<BaseResponseBean> callback){

        // A guest order sends the given money and payment details with no auth id. A logged-in
        // order sends the auth id, money "0" and null payment method and type, so those arguments
        // are ignored once logged in.
        if (!UserRepository.getInstance().userIsLogin()) {
            addOderApi.addOder(orid, nid, null, name, age, phone,
                    money, paymethod, paytype, count).enqueue(callback);
        } else {
            addOderApi.addOder(orid, nid, UserRepository.getInstance().getAuthId(), name, age, phone,
                    "0", null, null, count).enqueue(callback);
        }
    }


    public void addUser(String name,String phone,String address,String type, Callback<AddUserBean> callback) {
        addOderApi.addUser(name, phone, address, type).enqueue(callback);
    }
}

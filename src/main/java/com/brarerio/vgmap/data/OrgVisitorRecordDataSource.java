/*
 * Fetches an organisation's visitor records a page at a time through one Retrofit service, adds
 * the logged-in user's auth id to each request and passes the caller's callback straight to
 * enqueue.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.VisitorRecordApi;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class OrgVisitorRecordDataSource {
    private VisitorRecordApi mApi;

    public OrgVisitorRecordDataSource(){
        mApi = RequestUtils.createService(VisitorRecordApi.class);
    }

    public void getVisitorRecord(String orgid, String usertype, int page, Callback<OrgVisitorBean> callback){
        String uid = UserRepository.getInstance().getAuthId();

        mApi.getVisitorRecord(uid, orgid, usertype, page).enqueue(callback);
    }

    /**
     * This works like getVisitorRecord but calls the main-visitors endpoint, which takes no user
     * type.
     */
    public void getMainVisitorRecord(String orgid, int page, Callback<OrgVisitorBean> callback){
        String uid = UserRepository.getInstance().getAuthId();

        mApi.getMainVisitors(uid, orgid, page).enqueue(callback);
    }
}

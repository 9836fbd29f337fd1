/*
 * Answers or ignores an audition request through one Retrofit service; both calls add the current
 * auth id and pass the raw callback to enqueue.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.ReplyAuditionApi;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class ReplyAuditionDataSource {
    private static final String ADD_TYPE_NORMAL = "01";
    private static final String ADD_TYPE_ORG = "02";
    ReplyAuditionApi replyAuditionApi;
    public ReplyAuditionDataSource(){
        replyAuditionApi = RequestUtils.createService(ReplyAuditionApi.class);
    }

    public void replyAudition(String logourl, String rbioname,String rbioid, Callback callback){
        // An organisation user is sent as "02", and any other user as "01".
        String addtype = UserRepository.getInstance().isOrgIdenty()?ADD_TYPE_ORG:ADD_TYPE_NORMAL;
        replyAuditionApi.replyAudition(logourl,rbioname,addtype,rbioid,UserRepository.getInstance().getAuthId()).
        enqueue(callback);
    }

    public void ingroAudition(String rbaid, Callback callback){
        // Only the rbaid and the auth id are sent to ignore a request.
        replyAuditionApi.ingoreAudition(rbaid, UserRepository.getInstance().getAuthId()).
                enqueue(callback);
    }
}

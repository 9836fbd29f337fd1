/*
 * Retrofit endpoints for team contacts, both POST requests with every argument sent as a URL query
 * parameter rather than in a body. Each takes the caller's IM account as accid and returns a Call
 * that the model enqueues.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.model;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.bean.TeamIsInContactBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TeamSpaceApi {
    /**
     * type and teamType are sent exactly as given; no set of allowed values is checked here.
     */
    @POST("code/appMapImAddTeamToContact")
    Call<BaseResponseBean> addTeamContact(@Query("accid")String accid,
                                          @Query("addImteamId") String addImteamId,
                                          @Query("type")String type,
                                          @Query("teamType") String teamType);

    @POST("code/appMapImThisTeamIsInContact")
    Call<TeamIsInContactBean> teamIsInContact(@Query("accid") String accid,
                                              @Query("teamId") String teamId);
}

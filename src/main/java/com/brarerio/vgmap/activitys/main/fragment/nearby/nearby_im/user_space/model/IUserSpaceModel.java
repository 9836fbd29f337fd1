/*
 * Declares the three asynchronous requests the user-space screen relies on; each reports its
 * outcome through the given BaseCallback instead of a return value, and UserSpaceModelImpl
 * supplies the Retrofit-backed version.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.model;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface IUserSpaceModel {

     void requestUserSpaceInfo(String imUid, String requestType, BaseCallback<UserSpaceInfoBean> callback);

     void requestUserJoinTeam(String imUid, String requestType, BaseCallback<UserSpaceInfoBean> callback);

     void addOrCancelContact(String addImUid, String type,
                             BaseCallback<BaseResponseBean> callback);
}

package com.brarerio.vgmap.domain.getuserdynamic;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.DynamicImageVideoBean;

/**
 * Loads a user's dynamic images and videos, reporting the result asynchronously.
 */
public interface GetUserDynamicModel {
    void getUserDynamicImageAndVideo(String userId, BaseCallback<DynamicImageVideoBean> callback);
}

/*
 * Asynchronously fetches the current user's check result and reports it through a callback.
 */
package com.brarerio.vgmap.domain.user_checkopenid;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UserCheckBean;

public interface UserCheckOpenIdModel {
    void getUserOpenId(BaseCallback<UserCheckBean> baseCallback);
}

/*
 * Contract for the password-reset model: a length check and an asynchronous reset reported through
 * a BaseCallback.
 */
package com.brarerio.vgmap.domain.reset_pwd;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface ResetPwdModel {

    void resetPwd(String username, String password, String repeat, BaseCallback<BaseResponseBean> callback);

    boolean checkPssword(String password, String repeat);
}

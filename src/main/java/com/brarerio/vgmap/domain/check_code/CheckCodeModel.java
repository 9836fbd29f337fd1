/*
 * Contract for verifying a code sent to a phone number, with the outcome reported asynchronously
 * through a BaseCallback.
 */
package com.brarerio.vgmap.domain.check_code;

import com.brarerio.vgmap.base.BaseCallback;

public interface CheckCodeModel {

    void checkCode(String phone,String code,final BaseCallback<String> callback);

}

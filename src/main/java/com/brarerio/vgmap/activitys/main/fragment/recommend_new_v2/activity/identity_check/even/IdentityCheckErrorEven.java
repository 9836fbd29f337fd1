/*
 * Carries one error message text, set once through the constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.even;

public class IdentityCheckErrorEven {

    public String errorMsg;

    public IdentityCheckErrorEven(String errorMsg){
        this.errorMsg = errorMsg;
    }
}

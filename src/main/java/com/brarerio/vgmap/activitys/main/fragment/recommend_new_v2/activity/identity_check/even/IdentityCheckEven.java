/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.even;

public class IdentityCheckEven {

}

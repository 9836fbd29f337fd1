/*
 * Marker event with no data, posted on RxBus after a successful dialog login.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event;

/**登录返回信息
 *
 */
public class LoginBackEvent {
    public LoginBackEvent() {
    }
}

package com.brarerio.vgmap.event;

/**
 * 登陆后，继续申请认证
 */

public class LoginAfterClaimEvent {
}

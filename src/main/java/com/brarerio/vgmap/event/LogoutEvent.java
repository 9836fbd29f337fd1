package com.brarerio.vgmap.event;

/**
 * 注销event
 */

public class LogoutEvent {
}

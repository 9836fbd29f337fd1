/*
 * Carries no data; its class alone tells a receiver what to do.
 */
package com.brarerio.vgmap.event;

/**
 * 调用支付完成页面
 */

public class PosterPayRequestEvent {

    public PosterPayRequestEvent(){

    }
}

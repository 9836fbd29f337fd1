/*
 * Fieldless signal; its class alone is the message a receiver reacts to.
 */
package com.brarerio.vgmap.event;

/**
 * 关注
 */

public class AttentionEvent {

    public AttentionEvent(){

    }

}

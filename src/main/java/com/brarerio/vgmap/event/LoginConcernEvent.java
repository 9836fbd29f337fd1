/*
 * Fieldless signal; its class alone is the message a receiver reacts to.
 */
package com.brarerio.vgmap.event;

/**
 * 关注event
 */

public class LoginConcernEvent {
    public LoginConcernEvent(){
    }
}

/*
 * Empty marker event; with no fields, only its type carries meaning.
 */
package com.brarerio.vgmap.event;

public class NearByEvent {
    public NearByEvent(){

    }
}

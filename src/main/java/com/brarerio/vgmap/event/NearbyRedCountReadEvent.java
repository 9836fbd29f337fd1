/*
 * Carries no data; a receiver matching this class reacts to its arrival alone.
 */
package com.brarerio.vgmap.event;

public class NearbyRedCountReadEvent {
    public NearbyRedCountReadEvent(){

    }
}

/*
 * Carries one dyid string, stored as passed to the constructor.
 */
package com.brarerio.vgmap.event;

//点赞
public class PriseNearbyEvent {
    public String dyid;

    public PriseNearbyEvent(String dyid){
        this.dyid = dyid;
    }
}

/*
 * Holds rbiid with two doubles, lo and la; the no-arg constructor leaves all three at zero.
 */
package com.brarerio.vgmap.event;

public class AddOrgEvent {
    public int rbiid;
    public double lo;
    public double la;

    public AddOrgEvent(int rbiid, double lo, double la){
        this.rbiid = rbiid;
        this.lo = lo;
        this.la = la;
    }
    public AddOrgEvent(){}
}

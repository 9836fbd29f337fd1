/*
 * Carries three strings; the constructor takes stid first, then district, then stname, unlike the
 * field order.
 */
package com.brarerio.vgmap.event;

public class ChangeMyDistrictEvent {
    public String district;
    public String stid;
    public String stname;

    public ChangeMyDistrictEvent(String stid, String district, String stname){
        this.district = district;
        this.stid = stid;
        this.stname = stname;
    }
}

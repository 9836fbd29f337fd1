/*
 * Plain holder of claim form values as public strings, plus an array of files, with no behavior or
 * checks.
 */
package com.brarerio.vgmap.data;

import java.io.File;

public class ClaimInfoData {
    public String peoplename;
    public String rbiid;
    public String phone;
    public String peoplephone;
    public String position;
    public String postype;
    public String sourcetype;
    public String verificationcode;
    public String knowsource;
    public String name;
    public String didurl;

    public File[] files;
}

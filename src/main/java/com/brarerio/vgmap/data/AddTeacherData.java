/*
 * Plain holder for a new teacher's profile, tied to an organisation by rbiid, with header image
 * path and URLs.
 */
package com.brarerio.vgmap.data;

public class AddTeacherData {
    public String introduction;
    public String name;
    public String tecphone;
    public String sex;
    public String age;
    public String position;
    public int rbiid;
    public String logourl;
    public String logosurl;
    public String headerImagePath;
}

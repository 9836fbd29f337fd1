/*
 * Plain holder of string fields for a third-party login, read and written directly with no
 * validation.
 */
package com.brarerio.vgmap.data;

public class ThirdLoginData {

    public String unionid;
    public String picurl;
    public String picurls;
    public String uname;
    public String thirdId;
    public String type;
    public String sex;
    public String phone;
    public String code;
    public String status;

}

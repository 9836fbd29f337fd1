/*
 * Response for a third-party login, holding one user record as public fields on top of
 * BaseResponseBean. Many fields are typed Object rather than String, so whatever value the
 * deserializer produces for them is stored as-is, and callers must cast or convert it themselves.
 */
package com.brarerio.vgmap.bean;

public class ThirdLoginBean extends BaseResponseBean {

    public UserBean user;

    public static class UserBean {

        public String createtime;
        public String birthday;
        public Object didurl;
        public Object hxid;
        public Object intro;
        public String sex;
        public Object did;
        public String phone;
        public Object email;
        public String lastlogintime;
        public String publicphone;
        public Object xinlangid;
        public String realname;
        public String appmaploginnum;
        /**
         * The int fields here (tradistance, loginnum, usermescnt, admdistance) read 0 until set,
         * never null.
         */
        public int tradistance;
        public String ustatus;
        public Object createuid;
        public Object qqid;
        public Object interest;
        public String roleid;
        public String upuid;
        public String uptime;
        public Object authid;
        public String uid;
        public int loginnum;
        public String isedit;
        public String delflg;
        public Object industry;
        public Object studentid;
        public String whiteflg;
        public String picsurl;
        public int usermescnt;
        public String source;
        public String webauthid;
        public String picurl;
        public Object password;
        public String uname;
        public String wexinid;
        public Object appmaplastlogintime;
        public int admdistance;
        public String orgid;
    }
}

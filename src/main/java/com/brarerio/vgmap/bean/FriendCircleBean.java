/*
 * Response listing organisations with location fields and nested area entries. isHasJoin returns
 * true only when joinsta is exactly "01", so a missing joinsta means not joined.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import java.util.List;

public class FriendCircleBean extends BaseResponseBean {

    public String joinsta;

    public List<ListBean> list;

    public static class ListBean {
        public int rbiid;
        public String rbioname;
        public String rbigps;
        public String rbiprovince;
        public String rbicity;
        public String rbidistrict;
        public List<AreaBean>rbiAreas;

        public static class AreaBean{
            public String arearbiid;
            public String arearbioname;
        }
    }

    public boolean isHasJoin(){
        return TextUtils.equals(joinsta,"01");
    }
}

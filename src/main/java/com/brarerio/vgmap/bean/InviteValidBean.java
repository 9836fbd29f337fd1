/*
 * Carries a list of entries, each pairing an oname with its orgid.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class InviteValidBean extends BaseResponseBean {

    public List<ListBean> list;

    public static class ListBean  {
        public String oname;
        public String orgid;
    }
}

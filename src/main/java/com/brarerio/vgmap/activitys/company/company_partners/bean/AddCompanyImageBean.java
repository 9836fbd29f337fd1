/*
 * Defines the response for the partner image list, which is also the data for a single row;
 * isDefault selects the placeholder tile instead of a server image.
 */
package com.brarerio.vgmap.activitys.company.company_partners.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class AddCompanyImageBean extends BaseResponseBean{


    public List<ListBean> list;


    public static class ListBean {
        public String rbiid;
        public String picurl;
        public String copid;
        public String picsurl;
        public String orgid;
         public boolean isDefault;

        /**
         * The argument order differs from the field order (picurl, picsurl, copid), and rbiid and
         * orgid stay null.
         */
        public ListBean(String picurl, String picsurl, String copid, boolean isDefault) {
            this.picurl = picurl;
            this.picsurl = picsurl;
            this.copid = copid;
            this.isDefault = isDefault;
        }

        public ListBean() {
        }


    }
}

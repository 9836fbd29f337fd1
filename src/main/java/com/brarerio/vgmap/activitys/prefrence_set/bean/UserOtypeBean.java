/*
 * Label list returned by the age-or-sex tag request, where each label carries a selection flag.
 * ListBean.equals matches an EditLabelBean.ListBean by lid; for any other argument, including
 * another UserOtypeBean.ListBean with the same lid, it falls back to Object identity.
 */
package com.brarerio.vgmap.activitys.prefrence_set.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class UserOtypeBean extends BaseResponseBean {
    public List<ListBean> list;

    public static class ListBean {
        public String lid;//标签id
        public String lname;//标签名称

        public boolean isSelect;
        /**
         * Fills all three fields directly; there is no no-argument constructor.
         */
        public ListBean(String lid,String lname,boolean isSelect){
            this.lid=lid;
            this.lname=lname;
            this.isSelect=isSelect;
        }

        @Override
        public boolean equals(Object obj) {
            // The lid comparison uses TextUtils.equals, so two null lids count as equal.
            if(obj instanceof EditLabelBean.ListBean){
                EditLabelBean.ListBean bean= (EditLabelBean.ListBean) obj;
                return TextUtils.equals(bean.lid,lid);
            }else {
                return super.equals(obj);
            }

        }
    }
}

/*
 * Holds the organisation list returned for the picker, with each row as a serializable ListBean;
 * the activity and presenter read orgList.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class ChoiceOrgBean extends BaseListBean implements Serializable {

    public List<ListBean> list;
    public List<ChoiceOrgBean.ListBean> orgList;

    public static class ListBean implements Serializable{

        public String orgid;
        public String rbiaddress;
        public String rbilogo;
        public String rbioname;
        public int rbiid;
        public String type;

        /**
         * Two rows are equal only when both orgid values are non-empty and equal and both rbiid
         * values are equal and non-zero; a row with rbiid 0 or an empty orgid equals only itself.
         */
        @Override
        public boolean equals(Object obj) {
            if(null ==obj) return false;
            if(this ==obj) return true;
            if(obj instanceof ListBean){
                ListBean bean=(ListBean) obj;
                if(!TextUtils.isEmpty(bean.orgid) && !TextUtils.isEmpty(orgid)
                        && bean.rbiid != 0 && bean.rbiid !=0
                        && TextUtils.equals(bean.orgid,orgid) && bean.rbiid ==rbiid){
                    return true;
                }
            }
            return false;
        }

    }
}

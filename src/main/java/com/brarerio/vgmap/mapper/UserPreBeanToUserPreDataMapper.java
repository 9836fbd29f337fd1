/*
 * Copies a user preference list entry into the matching UserPreferenceData list entry, field for
 * field: lid, sex, age, name, uid and uiid.
 */
package com.brarerio.vgmap.mapper;

import com.brarerio.vgmap.bean.UserPreferenceBean;
import com.brarerio.vgmap.bean.UserPreferenceData;

/**
 * {@link UserPreferenceBean.ListBean} to {@link UserPreferenceData.ListBean}
 */
public class UserPreBeanToUserPreDataMapper implements Mapper<UserPreferenceBean.ListBean,UserPreferenceData.ListBean> {

    @Override
    public UserPreferenceData.ListBean transform(UserPreferenceBean.ListBean listBean) {
        // Each call returns a new object, so assigning its fields later leaves the source bean
        // untouched.
        UserPreferenceData.ListBean preBean = new UserPreferenceData.ListBean();

        preBean.lid = listBean.lid;
        preBean.sex = listBean.sex;
        preBean.age = listBean.age;
        preBean.name = listBean.name;
        preBean.uid = listBean.uid;
        preBean.uiid = listBean.uiid;

        return preBean;
    }

}

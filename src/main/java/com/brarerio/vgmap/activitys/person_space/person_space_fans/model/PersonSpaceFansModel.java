/*
 * Abstracts loading one page of a user's fans, reporting the parsed result or an error message
 * through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans.model;

import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface PersonSpaceFansModel {
    void getPersonSpaceFans(int pageNo,String name, String touid,BaseCallback<PersonSpaceFansBean> callback);
}

/*
 * Declares an asynchronous fetch of a MainEditedBean for a uid, delivered through a callback.
 */
package com.brarerio.vgmap.domain.main_edit;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MainEditedBean;

public interface MainEditedModel {
    void getMianEditedBean(String uid,BaseCallback<MainEditedBean> callback);
}

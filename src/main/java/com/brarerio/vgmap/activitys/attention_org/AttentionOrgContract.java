/*
 * Pairs the followed-organisations view with its presenter; neither side adds methods yet.
 */
package com.brarerio.vgmap.activitys.attention_org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface AttentionOrgContract {

    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter{

    }

}

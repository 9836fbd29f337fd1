/*
 * Pairs the publish screen's view and presenter types; neither adds members to its base interface.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface NearbyPublishContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter{

    }
}

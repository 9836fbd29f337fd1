/*
 * Contract for resubmitting an edited post: one method uploads local media before submitting, the
 * other submits the prepared data as it is.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.re_model;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface ReEditModel {
    /**
     * Implementations may fill in remote media URLs and the content JSON on publishData before
     * submitting it.
     */
    void uploadLocalWithHttp(final PostPublishData publishData, final BaseCallback<BaseResponseBean> callback);
    void uploadAllHttp(final PostPublishData publishData, final BaseCallback<BaseResponseBean> callback);

}

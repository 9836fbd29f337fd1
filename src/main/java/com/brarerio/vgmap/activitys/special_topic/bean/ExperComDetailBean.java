/*
 * Typed response for an endpoint whose reply needs only the fields of BaseResponseBean.
 */
package com.brarerio.vgmap.activitys.special_topic.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class ExperComDetailBean extends BaseResponseBean {

}

/*
 * Response for a shared festival poster; it adds no fields to BaseResponseBean.
 */
package com.brarerio.vgmap.bean;

public class FestivalPosterSharedBean extends BaseResponseBean {
}

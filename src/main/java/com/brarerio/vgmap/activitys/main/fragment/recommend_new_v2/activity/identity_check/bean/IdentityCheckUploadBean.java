/*
 * Form data for an identity-check request; the model sends only the four string fields, not
 * imageVideoItemList.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;

import java.util.List;

public class IdentityCheckUploadBean {

    public String informations;

    public String reason;

    public String nickname;

    public String picurl;

    public List<ImageVideoItem> imageVideoItemList;
}

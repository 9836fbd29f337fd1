/*
 * Adds a post id, a post content JSON string and a picture JSON string to the base response.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class BaseForumsResponseBean extends BaseResponseBean {
    public String postid;
    public String postContentJson;
    public String picJson;
}

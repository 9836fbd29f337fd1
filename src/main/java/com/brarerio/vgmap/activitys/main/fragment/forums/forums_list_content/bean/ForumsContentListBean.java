/*
 * Wraps a list of ForumsContentItem rows as a BaseListBean subclass.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ForumsContentListBean extends BaseListBean{
    public List<ForumsContentItem> list;
}

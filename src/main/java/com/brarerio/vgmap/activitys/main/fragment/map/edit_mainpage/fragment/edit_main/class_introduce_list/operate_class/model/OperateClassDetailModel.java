/*
 * Contract for saving a course. Local images in imgPaths are uploaded, the returned URLs are
 * written into the bean, and the course is then added or updated, with the result reported through
 * callback. When isChooseCoverPic is true, imgPaths[0] is the cover.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public interface OperateClassDetailModel
{
    void operateClass(final ClassListBean.ListBean classListBean, final boolean isAdd, final List<String> imgPaths,
                      final boolean isChooseCoverPic,final BaseCallback<BaseResponseBean> callback);
}

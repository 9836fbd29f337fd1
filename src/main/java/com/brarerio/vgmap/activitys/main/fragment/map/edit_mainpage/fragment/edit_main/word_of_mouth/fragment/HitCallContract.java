/*
 * MVP contract for the page of the user's own likes and dislikes. The presenter deletes an entry
 * or toggles a like by position, and the view shows messages, updates the like state and removes
 * entries.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * 我的点赞/点踩
 */
public interface HitCallContract {
    /**
     * Every operation carries the row position, so the view can update or remove that row when the
     * result comes back.
     */
    interface Presenter extends BasePresenter {
        //删除赠言
        void deleteCallItem(String msgid, String oid, String type, int pos);
        //操作点赞
        void setCallZan(String oid, boolean isSet, int pos);
    }
    /**
     * The view side uses positions from the presenter to refresh a row's like state or drop a
     * deleted row, along with its oid.
     */
    interface View extends BaseView<Presenter> {
        //提示文案
        void toastMsg(String msg);
        //推出界面
        boolean isViewFinished();
        //显示赞取消赞的文案
        void showCallZanMsg(String showZanMsg);
        //设置点赞的点击状态
        void setPariseView(int position);
        //移除指定条目的数据
        void setCallDeleteView(int position,String oid);
    }
}

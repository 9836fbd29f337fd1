/*
 * Creates teacher-row holders from the item_teachers layout and hands each one the long-press
 * callback held by this adapter.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

/**
 * 编辑地图老师列表适配器
 */
public class EditInfoTeacherRecyclerAdapter extends SimpleRecyclerAdapter<EditTeacherListBean.ListBean> {
    private EditInfoTeacherHolder.LongClickCallBack longClickCallBack;

    /**
     * Only holders created after this call receive the new callback, because each holder copies
     * the value in its constructor; set it before the list first lays out rows.
     */
    public void setLongClickCallBack(EditInfoTeacherHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public EditInfoTeacherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditInfoTeacherHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teachers, parent, false), this, longClickCallBack);
    }
}

/*
 * Adapter for the right column of tags, drawing each tag as selected when its lid is in the id
 * list handed to the constructor. The list is kept by reference, so ids the caller adds or removes
 * later show up the next time a row is bound, for example after a notify call.
 */
package com.brarerio.vgmap.activitys.category_info.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CateV2Bean;

import java.util.List;

/**
 * 类说明：选择标签右侧（小类）adapter，已选的标签高亮显示
 */
public class TagsRightAdapter extends SimpleRecyclerAdapter<CateV2Bean.DescBean.HobbiesBean> {

    private List<String> mSelectedIds;

    public TagsRightAdapter(List<String> selectedIds) {
        this.mSelectedIds = selectedIds;
    }

    @Override
    public SimpleViewHolder<CateV2Bean.DescBean.HobbiesBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_small_sort, parent, false), this);
    }

    private class TagViewHolder extends SimpleViewHolder<CateV2Bean.DescBean.HobbiesBean> {

        private TextView textView;

        TagViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CateV2Bean.DescBean.HobbiesBean> adapter) {
            super(itemView, adapter);
            textView = (TextView) itemView.findViewById(R.id.tv_small);
        }

        @Override
        protected void bindData(CateV2Bean.DescBean.HobbiesBean item) {
            textView.setText(item.lname);
            // Selection is by lid, not by position, so the same tag stays highlighted when the
            // data list is reloaded or reordered.
            boolean selected = mSelectedIds.contains(item.lid);
            textView.setSelected(selected);
            // Both branches set the text colour and the background, so a recycled view never keeps
            // the look of the tag it showed before.
            textView.setTextColor(getContext().getResources().getColor(selected ? R.color.white : R.color.color_101));
            textView.setBackgroundResource(selected ? R.drawable.bg_c_2_f_001 : R.drawable.bg_109_s_1_c1c9cf);
        }
    }
}

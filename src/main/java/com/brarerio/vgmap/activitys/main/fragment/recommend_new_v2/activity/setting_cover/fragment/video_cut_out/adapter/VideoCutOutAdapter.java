/*
 * Shows a list of strings as one of three row kinds, chosen by each item's content: an image row,
 * a loading placeholder or an empty placeholder. getItemViewType reads the inherited data list to
 * classify a position, and onCreateViewHolder then inflates the layout for that kind and passes
 * this adapter to the holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.constant.SettingCoverConstant;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class VideoCutOutAdapter extends SimpleRecyclerAdapter<String> {
    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<String> viewHolder;
        switch (viewType) {
            case SettingCoverConstant.VIEW_TYPE_DATA:
                viewHolder = new VideoCutOutViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.item_video_cut_out, parent, false),
                        this);
                break;
            case SettingCoverConstant.VIEW_TYPE_LOADING:
                viewHolder = new VideoCutOutLoadingViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.item_video_cut_out_loading, parent, false),
                        this);
                break;
            case SettingCoverConstant.VIEW_TYPE_NULL:
                viewHolder = new VideoCutOutNullViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.item_video_cut_out_null, parent, false),
                        this);
                break;
            // An unknown view type also gets the empty row, so viewHolder is assigned on every
            // path.
            default:
                viewHolder = new VideoCutOutNullViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.item_video_cut_out_null, parent, false),
                        this);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;
        // A null or empty list, or a position past the end, gives the empty row instead of
        // throwing; for example, with size 2 and position 5 the result is VIEW_TYPE_NULL.
        if (data != null && !data.isEmpty() && data.size() > position) {
            String s = data.get(position);
            if (TextUtils.isEmpty(s)) {//3空view
                itemType = SettingCoverConstant.VIEW_TYPE_NULL;
            } else if (TextUtils.equals(s, "loading_view")) {//2加载中view
                itemType = SettingCoverConstant.VIEW_TYPE_LOADING;
            } else {//1图片view
                itemType = SettingCoverConstant.VIEW_TYPE_DATA;
            }
        } else {//3空view
            itemType = SettingCoverConstant.VIEW_TYPE_NULL;
        }
        return itemType;
    }
}

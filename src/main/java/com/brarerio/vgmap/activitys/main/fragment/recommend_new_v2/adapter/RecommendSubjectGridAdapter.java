/*
 * Feeds a grid of subject tiles, each showing a name, a logo loaded through GlideUtils and a count
 * badge; tapping a tile opens SpecialTopicActivity for that subject. setListData replaces the
 * whole list and redraws. Views are recycled with a holder kept in each view's tag.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.activitys.special_topic.SpecialTopicActivity;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendSubjectGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount returns 0 before any data arrives; because getCount calls size() on
     * this list, setListData must not be given null.
     */
    private List<SubjectsAndLabelsBean.ListBean> subjectList = new ArrayList<>();

    public RecommendSubjectGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return subjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return subjectList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        SubjectViewHolder holder;
        // A view is inflated only when none is recycled; its holder goes into the tag so later
        // binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_recommend_subject, viewGroup, false);

            holder = new SubjectViewHolder();

            holder.tvSubjectName = convertView.findViewById(R.id.tv_subject_name);
            holder.imgRedDot = convertView.findViewById(R.id.img_red_dot);
            holder.tvRedNumber = convertView.findViewById(R.id.tv_red_number);
            holder.imgSubjectLogo = convertView.findViewById(R.id.img_subject_logo);
            convertView.setTag(holder);
        } else {
            holder = (SubjectViewHolder) convertView.getTag();
        }
        // Skips binding when the list has shrunk below this position, leaving whatever the
        // recycled view already showed.
        if (subjectList != null && !subjectList.isEmpty() && subjectList.size() > position) {

            SubjectsAndLabelsBean.ListBean item = subjectList.get(position);
            if (item != null) {
                holder.tvSubjectName.setText(item.rbistname);
                GlideUtils.displayImageWithCache(holder.imgSubjectLogo, item.logosurl);
                //点击进入专题名称

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is replaced on every bind, so a recycled view always opens
                        // the item it currently shows.
                        SpecialTopicActivity.start(context, item.rbistname, item.rbistid, item.sttype, item.district);
                    }
                });
                // The badge is capped at two digits: a count of 150 shows "99" and 5 shows "5".
                // Zero or less hides it with INVISIBLE, so the tile keeps its layout space.
                if (item.getSubjectRedNumber() > 0) {
                    holder.tvRedNumber.setVisibility(View.VISIBLE);
                    holder.tvRedNumber.setText(String.valueOf(item.getSubjectRedNumber() > 99 ? 99 : item.getSubjectRedNumber()));
                } else {
                    holder.tvRedNumber.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }

    public void setListData(List<SubjectsAndLabelsBean.ListBean> subjectList) {
        // The caller's list is kept by reference, so later changes to it appear on the next
        // redraw.
        this.subjectList = subjectList;
        notifyDataSetChanged();
    }

    /**
     * Caches one tile's child views; imgRedDot is looked up but not set by this adapter.
     */
    public final class SubjectViewHolder {
        TextView tvSubjectName;
        ImageView imgRedDot;  //没有数量，仅显示红点
        TextView tvRedNumber;//显示数字红点
        ImageView imgSubjectLogo;
    }
}

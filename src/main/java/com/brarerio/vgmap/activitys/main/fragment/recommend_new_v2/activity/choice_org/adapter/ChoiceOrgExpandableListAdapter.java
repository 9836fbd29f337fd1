/*
 * Feeds an ExpandableListView from two parallel lists: group titles and, for each group, a list of
 * child strings. Group rows show the title text. Child rows show a divider and a logo image. Both
 * row kinds reuse recycled views by keeping a holder object in the view's tag, so a view is looked
 * up only once, when it is first inflated.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.List;

public class ChoiceOrgExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Group titles, indexed by group position; getGroupCount is the size of this list.
     */
    public List<String> mGroupList;
    /**
     * Children of group i are at mChildList.get(i), so this list needs an entry for every index of
     * mGroupList, or getChildrenCount and getChild throw for the groups that lack one.
     */
    public List<List<String>> mChildList;

    public ChoiceOrgExpandableListAdapter(List<String> groupList, List<List<String>> childList) {
        this.mGroupList = groupList;
        this.mChildList = childList;
    }

    /**
     * 获取父目录数量
     */
    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    /**
     * 获取 groupPosition 位置的孩子数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildList.get(groupPosition).size();
    }

    /**
     * 获取 groupPosition 位置的 group 数据
     */
    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    /**
     * 获取 groupPosition 位置的 childPosition 位置的 child 数据
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    /**
     * 返回 groupPosition 位置的 ID
     */
    @Override
    public long getGroupId(int groupPosition) {
        // IDs are the positions themselves, for example group 3 has ID 3, and child 2 has ID 2 in
        // every group.
        return groupPosition;
    }

    /**
     * 返回 childPosition 位置的 ID
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * ID 是否稳定不变
     */
    @Override
    public boolean hasStableIds() {
        // Reports stable IDs even though the IDs are plain positions, so they stay tied to an item
        // only while the lists are not reordered.
        return true;
    }

    /**
     * 复用 getView 方法
     * 获取与 groupPosition 相关联的父试图
     *
     * @param groupPosition 组的位置
     * @param isExpanded    组是展开还是关闭
     * @param convertView   重用的view
     * @param parent        与返回的View相关联的ViewGroup
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // title view is cached in the tag; otherwise the cached holder is read back from the tag.
        GroupViewHolder groupViewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_view_list_item_letter,parent,false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The title is set on every call, because a recycled view still shows the text of
        // whichever group used it before.
        groupViewHolder.tvTitle.setText(mGroupList.get(groupPosition));
        return convertView;
    }

    /**
     * 复用 getView 方法
     *
     * @param groupPosition 获取与 childPosition 相关联的子试图的组位置.
     * @param childPosition 子元素的位置
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (null == convertView) {
            // The child row uses the same layout as ChoiceOrgAdapter's rows, but only its divider
            // and logo views are looked up here.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_view_list_item_org,parent,false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.viewSpan = convertView.findViewById(R.id.view_span);
            childViewHolder.imgOrgLogo = convertView.findViewById(R.id.img_org_logo);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches: a recycled view may have been the last child before,
        // so the divider has to be shown again explicitly.
        if (isLastChild){
            childViewHolder.viewSpan.setVisibility(View.INVISIBLE);
        }else{
            childViewHolder.viewSpan.setVisibility(View.VISIBLE);
        }

        // Every child row loads the same fixed image address, with color_105 as the placeholder;
        // the child strings are not read here.
        GlideUtils.displayImage(childViewHolder.imgOrgLogo,
                "http://static.orgmap.example/bigc/image/20190314/1_104607558740.jpg",
                R.color.color_105,5);
        return convertView;
    }

    /**
     * 是否设置子条目可以被选中
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The tag object for group rows: it keeps the title view found at inflation time.
     */
    public static class GroupViewHolder {
        TextView tvTitle;
    }

    /**
     * The tag object for child rows: it keeps the logo and divider views found at inflation time.
     */
    public static class ChildViewHolder {
        ImageView imgOrgLogo;
        View viewSpan;
    }
}

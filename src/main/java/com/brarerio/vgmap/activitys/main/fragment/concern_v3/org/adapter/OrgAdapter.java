/*
 * Displays organizations grouped under names in an expandable list. The group at each position is
 * the name at that index in parent, and its children are the beans stored under that name in
 * datas. getGroupView draws a header row showing the group name and whether the group is expanded.
 * getChildView fills a recycled row with one bean through a holder kept as the row's tag. The
 * adapter also drives the floating header of CustomExpandListview through getHeaderState and
 * configureHeader. A tap on a row's more area goes to one of the three OrgCallBack methods, chosen
 * by group position.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.ConcernOrgBean;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.weigets.CustomExpandListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrgAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {

    private Context context;
    /**
     * Group names in display order; an index into this list is the group position, and the name at
     * that index is the key into datas.
     */
    private ArrayList<String> parent;
    /**
     * Maps each group name to its rows; the constructor replaces this default map with whatever
     * the caller passes, including null.
     */
    private Map<String, ArrayList<ConcernOrgBean.ListBean>> datas = new HashMap<>();
    private OrgCallBack mCallback;
    /**
     * Used only by getHeaderState to ask whether a group is expanded.
     */
    private CustomExpandListview listview;



    /**
     * 构造函数
     */
    public OrgAdapter(Context context, ArrayList<String> parent, Map<String, ArrayList<ConcernOrgBean.ListBean>> datas, CustomExpandListview listview,OrgCallBack callback) {
        this.context = context;
        this.parent = parent;
        this.datas = datas;
        this.listview=listview;
        this.mCallback = callback;
    }

    /**
     * Only swaps the reference; nothing here notifies the list, so new groups appear only after
     * the caller triggers a redraw.
     */
    public void setParent(ArrayList<String> parent) {
        this.parent = parent;
    }

    /**
     * 分组数量
     */
    @Override
    public int getGroupCount() {
        return parent != null ? parent.size() : 0;
    }

    /**
     * 每个分组里面child的数量
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there is no map, no group, or no entry for the group's name; e.g. with
        // parent ["A","B"] and only "A" in datas, group 1 has 0 children.
        if (datas != null && parent != null && parent.size() > 0) {
            String groupName = parent.get(groupPosition);
            if (datas.get(groupName) != null) {
                return datas.get(groupName).size();
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parent.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount there are no checks here: callers must pass positions within the
        // counts and a group name present in datas.
        String groupName = parent.get(groupPosition);
        return datas.get(groupName).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获取显示指定组的视图对象
     *
     * @param groupPosition 组位置
     * @param isExpanded    该组是展开状态还是伸缩状态
     * @param convertView   重用已有的视图对象
     * @param parent        返回的视图对象始终依附于的视图组
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh header row is inflated only when the list offers no recycled view; the views are
        // looked up on every call because group rows store no holder.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_concern_org_head, null);
        }

        TextView tvMyOrg = (TextView) convertView.findViewById(R.id.tv_my_org);
        TextView tvUpDown = (TextView) convertView.findViewById(R.id.tv_up_down);
        ImageView imgUpDown = (ImageView) convertView.findViewById(R.id.img_up_down);

        // The field is reached through this because the method parameter named parent, a
        // ViewGroup, hides it.
        tvMyOrg.setText(this.parent.get(groupPosition));

        // Both branches set the icon and the text, so a recycled header from the other state is
        // fully overwritten.
        if (isExpanded) {
            imgUpDown.setImageResource(R.mipmap.arrow_up);
            tvUpDown.setText("收起");
        } else{
            tvUpDown.setText("展开");
            imgUpDown.setImageResource(R.mipmap.arrow_down);
        }

        return convertView;
    }

    /**
     * Caches a child row's views; stored as the row's tag so the findViewById lookups run once per
     * inflated row instead of once per bind.
     */
    private class PlaceHolder{
        private ImageView imgV;
        private ImageView imgNewLable;
        private ImageView imgOrg;
        private TextView tvName;
        private ImageView imgLevel;
        private TextView tvOtype;
        private TextView tvAddress;
        private ImageView imgHubaoLable;
        private TextView tvMore;
        private LinearLayout llOrgCall;
        private TextView tvOrgCallNum;
        private LinearLayout llNomalCall;
        private TextView tvNomalCallNum;
        private TextView tvDistance;
        private LinearLayout llMore;
    }

    /**
     * 获取显示指定组中的指定子元素数据的视图
     *
     * @param groupPosition 组位置
     * @param childPosition 子元素位置
     * @param isLastChild   子元素是否处于组中的最后一个
     * @param convertView   重用已有的视图(View)对象
     * @param parent        返回的视图对象始终依附于的视图组
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final PlaceHolder placeHolder;
        // With no recycled row, inflate one and record its views; otherwise reuse the holder saved
        // in the tag.
        if (convertView == null){
            placeHolder = new PlaceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_concern_org,null);
            placeHolder.imgNewLable = convertView.findViewById(R.id.img_new_lable);
            placeHolder.imgV = convertView.findViewById(R.id.img_v);
            placeHolder.imgOrg = convertView.findViewById(R.id.img_org);
            placeHolder.tvName = convertView.findViewById(R.id.tv_name);
            placeHolder.imgLevel = convertView.findViewById(R.id.img_flag);
            placeHolder.tvOtype = convertView.findViewById(R.id.tv_otype);
            placeHolder.tvAddress = convertView.findViewById(R.id.tv_address);
            placeHolder.imgV = convertView.findViewById(R.id.img_v);
            placeHolder.tvMore = convertView.findViewById(R.id.tv_more);
            placeHolder.imgHubaoLable = convertView.findViewById(R.id.img_hubao_lable);
            placeHolder.llOrgCall = convertView.findViewById(R.id.ll_org_call);
            placeHolder.tvOrgCallNum = convertView.findViewById(R.id.tv_org_call_num);
            placeHolder.llNomalCall = convertView.findViewById(R.id.ll_nomal_call);
            placeHolder.tvNomalCallNum = convertView.findViewById(R.id.tv_nomal_call_num);
            placeHolder.tvDistance = convertView.findViewById(R.id.tv_distance);
            placeHolder.llMore = convertView.findViewById(R.id.ll_more);
            convertView.setTag(placeHolder); //设置一个标记
        } else{
            placeHolder = (PlaceHolder) convertView.getTag();//取出存储数据
        }

        // The field this.parent supplies the group name; the ViewGroup parameter of the same name
        // hides it.
        String group = this.parent.get(groupPosition);
        ConcernOrgBean.ListBean bean = datas.get(group).get(childPosition);

        placeHolder.tvName.setText(bean.rbioname);
        Glide.with(MyApplication.getContext())
                .load(bean.rbilogosurl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(placeHolder.imgOrg);
        placeHolder.imgLevel.setImageResource(CommonUtil.findImageByLevel(bean.remarklev));
        placeHolder.tvOtype.setText(CategoryUtil.findCategoryByOtype(bean.rbiotype));
        placeHolder.tvAddress.setText(bean.rbiaddress);

        // Every toggle below sets both visibility states because rows are recycled, and a state
        // left by the previous bean would otherwise carry over.
        if(TextUtils.equals(bean.identificationtype,"02")){
            placeHolder.imgV.setVisibility(View.VISIBLE);
        }else{
            placeHolder.imgV.setVisibility(View.GONE);
        }

        if (bean.moreflg){
            placeHolder.llMore.setVisibility(View.VISIBLE);
        } else {
            placeHolder.llMore.setVisibility(View.GONE);
        }

        if(TextUtils.equals(CommonUtil.getDistance(bean.distance), "0m")) {
            placeHolder.tvDistance.setText(CommonUtil.getDistance(bean.distance));
        }else{
            placeHolder.tvDistance.setText(CommonUtil.getDistance(bean.distance));
        }

        if(TextUtils.equals(bean.eacsta,"01")){
            placeHolder.imgHubaoLable.setVisibility(View.VISIBLE);
        }else{
            placeHolder.imgHubaoLable.setVisibility(View.GONE);
        }

        // A count of zero or less hides the block; llOrgCall becomes INVISIBLE and keeps its
        // space, while llNomalCall below becomes GONE. E.g. creditnum 3 shows "3".
        if (bean.creditnum <= 0) {
            placeHolder.llOrgCall.setVisibility(View.INVISIBLE);
        } else {
            placeHolder.llOrgCall.setVisibility(View.VISIBLE);
            placeHolder.tvOrgCallNum.setText(String.valueOf(bean.creditnum));
        }

        if (bean.callnum <= 0) {
            placeHolder.llNomalCall.setVisibility(View.GONE);
        } else {
            placeHolder.llNomalCall.setVisibility(View.VISIBLE);
            placeHolder.tvNomalCallNum.setText(String.valueOf(bean.callnum));
        }

        // The listener is set again on each bind so the captured groupPosition matches the current
        // row: group 0 calls setMoreMyOrg, group 1 setMySetguarOrg, and any later group
        // setGetguarMyOrg.
        placeHolder.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupPosition == 0) {
                    mCallback.setMoreMyOrg();
                } else if (groupPosition == 1) {
                    mCallback.setMySetguarOrg();
                } else {
                    mCallback.setGetguarMyOrg();
                }
            }
        });

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns 2 when childPosition is the group's last child, 0 for the group row itself
     * (childPosition -1) when the group is collapsed, and 1 otherwise. For a group of 3 children,
     * childPosition 2 gives 2 and childPosition 0 gives 1. For an empty group, childCount - 1 is
     * -1, so the first test matches and the result is 2.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        } else if (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 改变header里面的数据
     * @param header
     * @param groupPosition
     * @param childPosition
     * @param alpha
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // The header text is set only for a real group position; it shows that group's name and is
        // also logged.
        if(groupPosition > -1) {
            TextView tvMyOrgV = (TextView) header.findViewById(R.id.tv_my_org_v);
            tvMyOrgV.setText(parent.get(groupPosition));
            Log.e("我的机构", tvMyOrgV.getText().toString());
        }
    }
}

/*
 * Binds one invitation row: avatar, new-invitation dot, name, phone, organization name, formatted
 * creation time and a role badge. The constructor wires the delete area and a long press on the
 * content to the adapter's callbacks. bindData stores the row's item in mData, so those listeners
 * report the item currently shown together with its adapter position at the time of the click.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgInviteListBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的机构-邀请管理
 */
public class OrgInviteCollageViewHolder extends SimpleViewHolder<OrgInviteListBean.ListBean>{
    private OrgInviteCollageAdapter.DeleteClickCallback deleteClickCallback;
    private OrgInviteCollageAdapter.LongClickCallBack mLongClickCallBack;
    /**
     * reddot value that marks an invitation as new and shows the dot.
     */
    private static final String IS_NEW = "01";
    @BindView(R.id.v_visitor_new)
    View vVisitorNew;
    @BindView(R.id.img_visitor_pic)
    CircleImageView imgVisitorPic;
    @BindView(R.id.rl_user_pic)
    RelativeLayout rlUserPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.ll_top_info)
    RelativeLayout llTopInfo;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rel_delete)
    RelativeLayout relDelete;
    @BindView(R.id.sl_item)
    SwipeItemLayout slItem;
    /**
     * Item last bound, read by the click listeners because the holder is reused for different
     * rows.
     */
    private OrgInviteListBean.ListBean mData;
    public static final String CAN_SHOW = "01";

    /**
     * Badge text color for the super admin and boss roles; greyColor is used for every other role.
     */
    @BindColor(R.color.relation_select_stu_name_color)
    int orangeColor;
    @BindColor(R.color.color_110)
    int greyColor;
    public OrgInviteCollageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<OrgInviteListBean.ListBean> adapter, OrgInviteCollageAdapter.DeleteClickCallback deleteClickCallback, OrgInviteCollageAdapter.LongClickCallBack longClickCallback) {
        super(itemView, adapter);
        this.deleteClickCallback = deleteClickCallback;
        this.mLongClickCallBack = longClickCallback;
        relDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so it reflects moves and removals
                // since binding. The delete callback must be set on the adapter before this holder
                // is created.
                OrgInviteCollageViewHolder.this.deleteClickCallback.deleteClick(mData, getAdapterPosition());
            }
        });
        rlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mLongClickCallBack.longClick(mData, getAdapterPosition());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void bindData(OrgInviteListBean.ListBean listBean) {
        super.bindData(listBean);
        mData=listBean;
        // Glide loads the avatar into the circular image view, and a new load on a reused holder
        // replaces the earlier request for that view.
        Glide.with(getContext()).load(listBean.picsurl).into(imgVisitorPic);
        // Every branch below sets its view, so a recycled holder never keeps the previous row's
        // dot or text.
        if (TextUtils.equals(listBean.reddot, IS_NEW)){
            vVisitorNew.setVisibility(View.VISIBLE);
        }else{
            vVisitorNew.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(listBean.uname)){
            tvName.setText("");
        }else{
            tvName.setText(listBean.uname);
        }
        if (TextUtils.isEmpty(listBean.phone)){
            tvCallPhone.setText("");
        }else{
            tvCallPhone.setText(listBean.phone);
        }
        if (TextUtils.isEmpty(listBean.rbioname)){
            tvOrgname.setText("");
        }else{
            tvOrgname.setText(listBean.rbioname);
        }

        // TimeUtils.inviteTime is called only with a non-empty createtime.
        if (!TextUtils.isEmpty(listBean.createtime)){
            tvCreateTime.setText(TimeUtils.inviteTime(listBean.createtime));
        }else{
            tvCreateTime.setText("");
        }

        // Role codes map to badges: 04 (ordinary admin) and 07 (store manager) are grey, and 08
        // (super admin) and 09 (boss) are orange. Any other value, including null, shows store
        // manager assistant in grey.
        if(TextUtils.equals(listBean.ridchildren, "04")){
            tvOrgType.setText("普通管理员");
            tvOrgType.setTextColor(greyColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_s_1_106);
        }else if (TextUtils.equals(listBean.ridchildren, "08")){
            tvOrgType.setText("超级管理员");
            tvOrgType.setTextColor(orangeColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_ff9700_item);
        }else if (TextUtils.equals(listBean.ridchildren, "09")){
            tvOrgType.setText("老板");
            tvOrgType.setTextColor(orangeColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_ff9700_item);
        }else if (TextUtils.equals(listBean.ridchildren, "07")){
            tvOrgType.setText("店长");
            tvOrgType.setTextColor(greyColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_s_1_106);
        }else {
            tvOrgType.setText("店长助理");
            tvOrgType.setTextColor(greyColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_s_1_106);
        }


    }
}

/*
 * Displays one manager entry in a list row and forwards row gestures to whoever owns the adapter.
 * bindData fills the avatar, name, phone, last-login time, role badge and organisation name from
 * the bean, and keeps that bean in mData. The constructor wires a click on the delete area and a
 * long click on the content area once. Each passes the most recently bound bean and the holder's
 * current adapter position to the DelClickCallBack or LongClickCallBack given at creation.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.bean.SmallAppManagerBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmallAppManagerViewHolder extends SimpleViewHolder<SmallAppManagerBean.ListBean> {

    public static final String CAN_SHOW = "01";

    /**
     * Role codes compared against the bean's ridchildren in bindData to pick the badge text and
     * color.
     */
    public static final String MANAGER_NORMAL = "05";
    public static final String MANAGER_SHOPHELPER = "06";
    public static final String MANAGER_SHOPHOST = "07";
    public static final String MANAGER_MONSTERHELPER = "08";
    public static final String MANAGER_SUPER = "09";

    private String ORG_NORMAL_MANAGER = "机构一般管理人员";
    private String ORG_KING_OF_IT = "机构法人/老板/店长";
    private String ORG_SUPER_MANAGER = "超级管理员";

    /**
     * Fallback organisation name shown when a bean has no rbioname of its own.
     */
    public String mRbioName;

    @BindColor(R.color.relation_select_stu_name_color)
    int orangeColor;
    @BindColor(R.color.color_110)
    int greyColor;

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
    LinearLayout llTopInfo;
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
     * Bean from the last bindData call; the click listeners read it when they fire, not when they
     * are wired, so a recycled holder reports its current item.
     */
    private SmallAppManagerBean.ListBean mData;

    private LongClickCallBack longClickCallBack;

    private DelClickCallBack delClickCallBack;

    public SmallAppManagerViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallAppManagerBean.ListBean> adapter, final DelClickCallBack delClickCallBack, final LongClickCallBack mCallBack,String rbioname) {
        super(itemView, adapter);
        this.delClickCallBack = delClickCallBack;
        this.longClickCallBack = mCallBack;
        this.mRbioName = rbioname;
        // The bound view fields are used right after super(), so they must already be set at this
        // point; a click calls the delete callback directly, so it must not be null whenever
        // delete can be tapped.
        relDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delClickCallBack.delClick(mData,getAdapterPosition());
            }
        });

        rlContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mCallBack.longClick(mData,getAdapterPosition());
                // Returning false leaves the long press unconsumed, so other handling of it on
                // this view can still run.
                return false;
            }
        });
    }

    @Override
    protected void bindData(SmallAppManagerBean.ListBean data) {
        super.bindData(data);

        this.mData = data;

        // The new-visitor marker is hidden on every bind, so a recycled row never shows it.
        vVisitorNew.setVisibility(View.INVISIBLE);

        //加载图片
        Glide.with(getContext()).load(data.picsurl).into(imgVisitorPic);
        //名字
        if (TextUtils.isEmpty(data.uname)) {
            tvName.setText("");
        }else {
            tvName.setText(data.uname);
        }

        // Cleared first; its final text is chosen at the end of this method.
        tvOrgname.setText("");

        //电话号码
        if (TextUtils.isEmpty(data.phone)) {
            tvCallPhone.setText("");
        }else {
            tvCallPhone.setText(data.phone);
        }

        //最近登录时间
        if (TextUtils.isEmpty(data.lastlogintime)) {
            tvCreateTime.setText("最近登录 ：暂无");
        }else {
            tvCreateTime.setText("最近登录 ："+ TimeUtils.informationTime(data.lastlogintime));
        }

        //机构类型
        if (TextUtils.equals(data.ridchildren,MANAGER_NORMAL)) {
            tvOrgType.setText(ORG_NORMAL_MANAGER);
            tvOrgType.setTextColor(greyColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_s_1_106);
        }else if (TextUtils.equals(data.ridchildren,MANAGER_SHOPHELPER)) {
            tvOrgType.setText(ORG_KING_OF_IT);
            tvOrgType.setTextColor(greyColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_s_1_106);
        }else if (TextUtils.equals(data.ridchildren,MANAGER_SHOPHOST)) {
            tvOrgType.setText(ORG_KING_OF_IT);
            tvOrgType.setTextColor(greyColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_s_1_106);
        }else if (TextUtils.equals(data.ridchildren,MANAGER_MONSTERHELPER)) {
            tvOrgType.setText(ORG_SUPER_MANAGER);
            tvOrgType.setTextColor(orangeColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_ff9700_item);
        }else if (TextUtils.equals(data.ridchildren,MANAGER_SUPER)) {
            tvOrgType.setText(ORG_SUPER_MANAGER);
            tvOrgType.setTextColor(orangeColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_ff9700_item);
        }else {
            //默认为第一种
            tvOrgType.setText(ORG_NORMAL_MANAGER);
            tvOrgType.setTextColor(greyColor);
            tvOrgType.setBackgroundResource(R.drawable.bg_s_1_106);
        }

        // The organisation name prefers the bean's rbioname, then the adapter-wide mRbioName, then
        // an empty string, so a reused row never keeps an older entry's name.
        if (TextUtils.isEmpty(data.rbioname)) {
            if (!TextUtils.isEmpty(mRbioName)) {
                tvOrgname.setText(mRbioName);
            }else {
                tvOrgname.setText("");
            }

        }else {
            tvOrgname.setText(data.rbioname);
        }
    }

    public interface DelClickCallBack {
        void delClick(SmallAppManagerBean.ListBean mData, int pos);
    }

    public interface LongClickCallBack {
        void longClick(SmallAppManagerBean.ListBean mdata, int pos);
    }
}

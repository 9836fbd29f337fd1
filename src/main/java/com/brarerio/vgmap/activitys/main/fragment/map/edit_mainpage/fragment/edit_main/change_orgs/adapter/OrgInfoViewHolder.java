/*
 * Fills one organization row from an OrgInfoItem: logo, name, flag icons, category, address and a
 * last-update line. bindData does all the work for each row; it casts the item and relies on the
 * adapter to send only OrgInfoItem rows to this holder.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.ChangeOrgItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.OrgInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class OrgInfoViewHolder extends SimpleViewHolder<ChangeOrgItem> {

    @BindView(R.id.img_org)
    ImageView mImgOrg;
    @BindView(R.id.img_v)
    ImageView mImgV;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.img_flag)
    ImageView mImgFlag;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.img_edit)
    ImageView mImgEdit;
    @BindView(R.id.img_main_org)
    ImageView mImgMainOrg;
    @BindView(R.id.img_to_be_perfected)
    ImageView mImgToBePerfected;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_otype)
    TextView mTvOtype;
    @BindView(R.id.rl_org_info)
    RelativeLayout mRlOrgInfo;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    public static final String ADD_V = "02";

    public OrgInfoViewHolder(View view, @Nullable SimpleRecyclerAdapter<ChangeOrgItem> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(ChangeOrgItem item) {
        OrgInfoItem orgInfoItem = (OrgInfoItem) item;

        // The presenter sets noNeedViewLine on the last top-level row and on currentMap, which
        // hides the divider there.
        mViewLine.setVisibility(orgInfoItem.noNeedViewLine ? View.GONE : View.VISIBLE);

        // The default image is shown while the logo loads and also if loading fails.
        Glide.with(getContext())
                .load(orgInfoItem.rbilogosurl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(mImgOrg);

        // Compares with the literal "02", the same value as ADD_V.
        mImgV.setVisibility(TextUtils.equals(orgInfoItem.identificationtype, "02") ? View.VISIBLE : View.GONE);
        mTvName.setText(orgInfoItem.rbioname);
        mImgFlag.setImageResource(CommonUtil.findImageByLevel(orgInfoItem.remarklev));
        // remarklev 0 or 1 shows the to-be-perfected mark; 2 and above hide it.
        mImgToBePerfected.setVisibility(orgInfoItem.remarklev >= 2 ? View.GONE : View.VISIBLE);
        mTvOtype.setText(CategoryUtil.findCategoryByOtype(orgInfoItem.rbiotype));
        mTvAddress.setText(orgInfoItem.rbiaddress);

        // Each part becomes an empty string when its source is empty, and the names are wrapped in
        // parentheses.
        String updateTime = TextUtils.isEmpty(orgInfoItem.updatetime) ? "" : TimeUtils.inviteTime(orgInfoItem.updatetime);
        String createName = TextUtils.isEmpty(orgInfoItem.pdateuname) ? "" : "(" + orgInfoItem.pdateuname + ")";
        String updateName = TextUtils.isEmpty(orgInfoItem.updateuname) ? "" : "(" + orgInfoItem.updateuname + ")";

        // The fallback text appears only when there is no time and at least one name is missing.
        // Example: a time with no names gives "最后更新：<time> "; no time but creator A and updater B
        // gives "最后更新： (B)".
        if(TextUtils.isEmpty(updateTime) && (TextUtils.isEmpty(createName) || TextUtils.isEmpty(updateName))){
            mTvUpdateTime.setText("最后更新：暂无记录");
        }else{
            // The updater name takes priority, and the creator name is used only when there is no
            // updater name.
            updateName = TextUtils.isEmpty(updateName) ? createName : updateName;
            mTvUpdateTime.setText("最后更新：" + updateTime +" "+ updateName);
        }


    }

    @OnClick({R.id.img_edit, R.id.rl_org_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_edit:
                break;
            case R.id.rl_org_info:
                break;
        }
    }
}

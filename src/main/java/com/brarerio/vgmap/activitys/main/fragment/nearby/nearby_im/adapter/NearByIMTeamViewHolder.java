/*
 * Binds one team row. It sets the divider lines, the team name with keyword highlighting, and the
 * member count with an optional distance. It then picks the logo and label to show from the item's
 * teamType, and the recommended flag can override that label.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.netease.nim.uikit.common.util.VgMapUtils;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearByIMTeamViewHolder extends SimpleViewHolder<NearByIMListBean.Item> {

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.img_group_logo)
    CircleImageView imgLogo;

    @BindView(R.id.tv_anonymous_logo)
    TextView tvAnonymousLogo;

    @BindView(R.id.img_official)
    ImageView imgOfficial;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.img_team_type_lable)
    ImageView imgTeamTypeLable;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_count_and_distance)
    TextView tvCountAndDistance;

    /**
     * The highlight color passed to TextViewUtil for the parts of the name that match the keyword.
     */
    @BindColor(R.color.color_001)
    int blueColor;

    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    private KeyWordData keyWordData;

    public NearByIMTeamViewHolder(View view, @Nullable SimpleRecyclerAdapter<NearByIMListBean.Item> adapter, KeyWordData mKeyWordData) {
        super(view, adapter);
        this.keyWordData = mKeyWordData;
    }

    @Override
    protected void bindData(NearByIMListBean.Item item) {
        // Rows are recycled, so the four optional views are hidden first. Each teamType branch
        // below then turns on only the views it needs.
        reset();
        // The top divider is hidden on the first row only.
        viewLine.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        viewLineBottom.setVisibility(item.isShowBottomGrayLine ? View.VISIBLE : View.GONE);
        TextViewUtil.setKeyWordLight(blueColor, item.tname, keyWordData, tvName);
        // Example: membernum 12 with juli 0 gives "12人". A non-zero juli adds " · 距离" followed by
        // CommonUtil.getDistance(juli).
        tvCountAndDistance.setText(item.membernum + "人" + (item.juli == 0 ? "" : " · 距离" + CommonUtil.getDistance(item.juli)));
        showTeamTypeLabel(item);
    }

    private void reset() {
        imgLogo.setVisibility(View.GONE);
        tvAnonymousLogo.setVisibility(View.GONE);
        imgOfficial.setVisibility(View.GONE);
        imgTeamTypeLable.setVisibility(View.GONE);
    }

    private void showTeamTypeLabel(NearByIMListBean.Item item) {
        if (TextUtils.equals(item.teamType, "01")) {//匿名群
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_niming_lable);
            tvAnonymousLogo.setVisibility(View.VISIBLE);
            // The logo is a text badge made from the address, with a background chosen from
            // iconColour, instead of an image.
            tvAnonymousLogo.setText(VgMapUtils.filterCityLastIndex(item.address));
            tvAnonymousLogo.setBackgroundResource(VgMapUtils.getAnonymousIconColor(item.iconColour));

        } else if (TextUtils.equals(item.teamType, "02")) {
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_niming_lable);
            imgLogo.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgLogo, item.icon, R.drawable.nim_avatar_group);

        } else if (TextUtils.equals(item.teamType, "00")) {//官方群
            imgOfficial.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_guanfang_lable);
            imgLogo.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgLogo, item.icon, R.drawable.nim_avatar_group);

        } else if (TextUtils.equals(item.teamType, "")) {//VIP群
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_icon_im_vip);
            imgLogo.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(imgLogo, item.icon, R.drawable.nim_avatar_group);

        } else if (TextUtils.equals(item.teamType, "04")) {//学员群
            // Shows the text badge like "01" but hides the type label. A recommended item can
            // still turn the label back on below.
            imgTeamTypeLable.setVisibility(View.GONE);
            tvAnonymousLogo.setVisibility(View.VISIBLE);
            tvAnonymousLogo.setText(VgMapUtils.filterCityLastIndex(item.address));
            tvAnonymousLogo.setBackgroundResource(VgMapUtils.getAnonymousIconColor(item.iconColour));

        } else {//默认是普通群
            // Any teamType not matched above shows only the icon image, with no label.
            GlideUtils.displayImage(imgLogo, item.icon, R.drawable.nim_avatar_group);
            imgLogo.setVisibility(View.VISIBLE);
        }
        // Runs after every branch above, so the recommended label replaces whatever label image
        // was set, whatever the teamType.
        if (item.isRecommendTeam) {//推荐群
            imgTeamTypeLable.setVisibility(View.VISIBLE);
            imgTeamTypeLable.setImageResource(R.mipmap.nim_tuijian_lable_im);
        }
    }

}

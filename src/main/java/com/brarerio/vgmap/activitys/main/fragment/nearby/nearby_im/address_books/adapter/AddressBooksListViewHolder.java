/*
 * Renders one contact row, which may describe a person, a team, or both. bindData first hides
 * every optional view, so a recycled row keeps nothing from its previous item. It then sets the
 * name and runs the person branch when accid is non-empty and the team branch when tid is
 * non-empty. An item with both ids passes through both branches, and the team branch can then
 * replace the logo image the person branch loaded.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.VgMapUtils;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.bean.AddressBooksListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 说明：通讯录列表子项
 * <p>
 */

public class AddressBooksListViewHolder extends SimpleViewHolder<AddressBooksListBean.Item> {
    @BindView(R.id.img_logo)
    CircleImageView mImgLogo;
    @BindView(R.id.img_official)
    ImageView mImgOfficial;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_user_age_and_sex)
    TextView mTvUserAgeAndSex;
    @BindView(R.id.img_team_type_lable)
    ImageView mImgTeamTypeLable;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_anonymous_logo)
    TextView mTvAnonymousLogo;

    public AddressBooksListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AddressBooksListBean.Item> mAdapter) {
        super(itemView, mAdapter);
    }

    @Override
    protected void bindData(AddressBooksListBean.Item item) {
        // Must run before the branches, which only ever make views visible.
        reset();
        mTvName.setText(item.name);

        showFriendsInfo(item);
        showTeamsInfo(item);
    }

    private void reset(){
        mImgLogo.setVisibility(View.GONE);
        mTvUserAgeAndSex.setVisibility(View.GONE);
        mImgTeamTypeLable.setVisibility(View.GONE);
        mImgOfficial.setVisibility(View.GONE);
        mTvAnonymousLogo.setVisibility(View.GONE);
    }

    private void showFriendsInfo(AddressBooksListBean.Item item){
        // Person rows show an avatar from logosurl. The age and sex badge appears if either value
        // is present.
        if(!TextUtils.isEmpty(item.accid)){
            mImgLogo.setVisibility(View.VISIBLE);
            GlideUtils.displayImage(mImgLogo,item.logosurl);

            if(!TextUtils.isEmpty(item.sex) ||
                    !TextUtils.isEmpty(item.age)){
                mTvUserAgeAndSex.setVisibility(View.VISIBLE);
                // The activated state is true only when sex is exactly "02", so any other value,
                // including empty, is drawn unactivated.
                mTvUserAgeAndSex.setActivated(TextUtils.equals(item.sex,"02"));
                // For example, sex "02" with an empty age shows an activated badge reading "-".
                mTvUserAgeAndSex.setText(TextUtils.isEmpty(item.age)?"-":item.age);
            }
        }
    }

    private void showTeamsInfo(AddressBooksListBean.Item item){
        // teamType picks the label and logo. "01" shows a text badge instead of a logo. "02"
        // reuses the "01" label image. "00" adds the official mark. An empty string picks the vip
        // label. A null teamType matches none of these, because TextUtils.equals(null, "") is
        // false, so it falls to the final branch, which shows the logo only.
        if(!TextUtils.isEmpty(item.tid)){
            //01匿名 00官方
            if(TextUtils.equals(item.teamType,"01")){
                mImgTeamTypeLable.setVisibility(View.VISIBLE);
                mImgTeamTypeLable.setImageResource(R.mipmap.nim_niming_lable);

                // The badge text comes from the address through filterCityLastIndex, and its
                // background from iconColour. mImgLogo stays hidden for this type.
                mTvAnonymousLogo.setVisibility(View.VISIBLE);
                mTvAnonymousLogo.setText(VgMapUtils.filterCityLastIndex(item.address));
                mTvAnonymousLogo.setBackgroundResource(VgMapUtils.getAnonymousIconColor(item.iconColour));

            }else if(TextUtils.equals(item.teamType,"02")){
                mImgTeamTypeLable.setVisibility(View.VISIBLE);
                mImgTeamTypeLable.setImageResource(R.mipmap.nim_niming_lable);

                mImgLogo.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(mImgLogo,item.icon,R.drawable.nim_avatar_group);

            }else if(TextUtils.equals(item.teamType,"00")){
                mImgOfficial.setVisibility(View.VISIBLE);
                mImgTeamTypeLable.setVisibility(View.VISIBLE);
                mImgTeamTypeLable.setImageResource(R.mipmap.nim_guanfang_lable);

                mImgLogo.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(mImgLogo,item.icon,R.drawable.nim_avatar_group);

            }else if(TextUtils.equals(item.teamType,"")){
                mImgTeamTypeLable.setVisibility(View.VISIBLE);
                mImgTeamTypeLable.setImageResource(R.mipmap.nim_icon_im_vip);

                mImgLogo.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(mImgLogo,item.icon,R.drawable.nim_avatar_group);
            }else {
                mImgLogo.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(mImgLogo,item.icon,R.drawable.nim_avatar_group);
            }

        }
    }
}

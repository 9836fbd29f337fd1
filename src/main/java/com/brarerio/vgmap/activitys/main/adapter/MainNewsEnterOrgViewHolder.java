/*
 * Fills one feed row about an organization entry from an AttentionNewListBean.ListBean. bindData
 * writes the time, distance, address, name, badge, level flag, category and logo into views that
 * ButterKnife injects. It then picks a colored span label for tvOthersDo from the signed-in user's
 * identity in UserRepository. The new-item hint compares the item's createtime with the
 * lastUpdateTime given to the constructor. One OnShieldClickListener is reused across binds, and
 * each bind overwrites its rbiid and position so the shield icon acts on the row now shown.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.AttentionNewListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.TimeUtils;

public class MainNewsEnterOrgViewHolder extends SimpleViewHolder<AttentionNewListBean.ListBean>  {

    @BindView(R.id.tv_update_time) TextView tvUpdateTime;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.img_location) ImageView imgLocation;
    @BindView(R.id.img_v) ImageView imgV;
    @BindView(R.id.img_flag) ImageView imgFlag;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_otype) TextView tvOtype;
    @BindView(R.id.tv_org_call_num) TextView tvOrgCallNum;
    @BindView(R.id.tv_nomal_call_num) TextView tvNomalCallNum;
    @BindView(R.id.ll_org_call) LinearLayout llOrgCall;
    @BindView(R.id.ll_nomal_call) LinearLayout llNomalCall;
    @BindView(R.id.img_test) ImageView imgTest;
    @BindView(R.id.tv_new_comment_count) TextView tvNewCommentCount;
    @BindView(R.id.tv_follow_up_type) TextView tvFollowUpType;
    @BindView(R.id.img_org) ImageView imgOrg;
    @BindView(R.id.img_new_lable) ImageView imgNewLable;
    @BindView(R.id.view_e5) View viewE5;
    @BindView(R.id.rel_enterorg_updated) RelativeLayout relEnterorgUpdated;
    @BindView(R.id.tv_others_do) TextView tvOthersDo;
    @BindView(R.id.img_shield_org) ImageView imgShieldOrg;
    @BindView(R.id.img_identing) ImageView imgIdenting;
    @BindView(R.id.img_rec) ImageView imgRec;
    @BindView(R.id.body) RelativeLayout body;
    @BindView(R.id.tv_hint) TextView tvHint;
    @BindColor(R.color.color_121) int nearColor;
    @BindColor(R.color.color_122) int sameColor;
    @BindColor(R.color.color_123) int attendColor;
    @BindColor(R.color.weilai_color_104) int endColor;

    private int[] colorGx = new int[]{sameColor, endColor};
    private int[] colorZb = new int[]{nearColor, endColor};
    private int[] colorTh = new int[]{sameColor, endColor};
    private int[] colorGz = new int[]{attendColor, endColor};
    /**
     * Shared by every bind of this holder. rbiid and adapterPosition are rewritten in bindData
     * before the listener is attached again.
     */
    private OnShieldClickListener onShieldClickListener;
    /**
     * Assigned only in the constructor, so every bind of this holder compares against the same
     * reference time.
     */
    private String mLastUpdateTime;


    public MainNewsEnterOrgViewHolder(View itemView, MainNewAdapter adapter, MainNewAdapter.ShieldCallBack shieldCallBack, String lastUpdateTime) {
        super(itemView, adapter);

        this.onShieldClickListener = new OnShieldClickListener(shieldCallBack);
        this.mLastUpdateTime = lastUpdateTime;
    }

    @Override
    protected void bindData(AttentionNewListBean.ListBean data) {
        super.bindData(data);
        // An empty or null createtime writes empty text, so a recycled row never keeps the
        // previous item's time.
        if (!TextUtils.isEmpty(data.createtime)){
            tvUpdateTime.setText(TimeUtils.informationTime(data.createtime));
        }else {
            tvUpdateTime.setText("");
        }
        // 没有定位使用距离距离，有定位使用定位用数据
        if (TextUtils.equals(CommonUtil.getDistance(data.dis0),"0m"))
            tvDistance.setText(CommonUtil.getDistance(data.distance));
        else{
            // dis0 is shown whenever its formatted form is anything other than exactly "0m"; only
            // that exact string falls back to the distance field.
            tvDistance.setText(CommonUtil.getDistance(data.dis0));
        }
        if (!TextUtils.isEmpty(data.rbiaddress))
            tvAddress.setText(data.rbiaddress);
        else{
            tvAddress.setText("");
        }
        tvName.setText(data.rbioname);
        // TextUtils.equals treats null as unequal to "02", so a missing identification type hides
        // the badge.
        if (TextUtils.equals(data.identificationtype,"02")) {//机构认证图标
            imgV.setVisibility(View.VISIBLE);
        }else{
            imgV.setVisibility(View.GONE);
        }
        imgFlag.setImageResource(CommonUtil.findImageByLevel(data.remarklev));
        String categoryType = CategoryUtil.findCategoryByOtype(data.rbiotype);
        // An unknown rbiotype that maps to an empty category writes empty text instead of leaving
        // the old category in place.
        if (!TextUtils.isEmpty(categoryType)){
            tvOtype.setText(categoryType);
        }else{
            tvOtype.setText("");
        }


        tvHint.setVisibility(View.GONE);
        // Identities are checked in order: normal first, then organization, and every other
        // identity takes the last branch, which chooses the customer or the nearby label.
        if(UserRepository.getInstance().isNormalIdenty()){
            if(data.isMyAttention()){
                // Only followed organizations can show the new-item hint. On the other branches
                // tvHint stays hidden, as it is reset before the identity checks.
                if (TimeUtils.getTimeIsAfter(data.createtime, mLastUpdateTime) && !data.isHasLookFlg){
                    // Shown only when the item was created after mLastUpdateTime and isHasLookFlg
                    // is false; if either condition fails, the hint is hidden.
                    tvHint.setVisibility(View.VISIBLE);
                }else{
                    tvHint.setVisibility(View.GONE);
                }
                //已关注
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GZRZ,colorGz,tvOthersDo);
            }else{
                if(data.isInterestIn()){
                    //共享认证
                    TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_GXRZ,colorGx,tvOthersDo);
                }else{
                    //周边认证
                    TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBRZ,colorZb,tvOthersDo);

                }
            }
        }else if(UserRepository.getInstance().isOrgIdenty()){
            // An organization viewer that matches neither the same-type nor the nearby check gets
            // no call to setSpanColorText, so tvOthersDo is cleared instead.
            if(data.isSameTypeOrg()){
                //同行认证
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_THRZ,colorTh,tvOthersDo);
            }else if(data.isRoundOrg()){
                //周边认证
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBRZ,colorZb,tvOthersDo);
            }else{
                tvOthersDo.setText("");
            }

        }else{
            //销售
            if(data.isMyCustomer()){
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_KHRZ,colorGz,tvOthersDo);
            }else{
                TextViewUtil.setSpanColorText(MainNewAdapter.TEXT_ZBRZ,colorZb,tvOthersDo);
            }
        }

        // The same default image is used while loading and when the load fails.
        Glide.with(getContext()).load(data.rbilogo).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgOrg);
        onShieldClickListener.rbiid = data.rbiid;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has pending
        // adapter changes, and that value is stored as it is; later inserts or removals without a
        // rebind leave the stored position behind the row.
        onShieldClickListener.adapterPosition = getAdapterPosition();
        imgShieldOrg.setOnClickListener(onShieldClickListener);
    }

}

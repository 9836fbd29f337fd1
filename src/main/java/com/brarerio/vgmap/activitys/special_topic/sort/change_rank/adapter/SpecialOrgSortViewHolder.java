/*
 * Renders one org row of the rank list and reports two kinds of tap back to a listener. bindData
 * maps the OrgInfo fields onto the bound views. It picks labels, visibility and colors from the
 * VIP, hidden, grade and authentication flags, and keeps the item so the click handler can pass it
 * on. The rank number comes from the row's adapter position, not from any field of the item.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.change_rank.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialOrgBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.text.NumberFormat;

public class SpecialOrgSortViewHolder extends SimpleViewHolder<SpecialOrgBean.OrgInfo>{

    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.rl_org_logo)
    RelativeLayout rlOrgLogo;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.img_org_level)
    ImageView imgOrgLevel;
    @BindView(R.id.tv_add_weight)
    TextView tvAddWeight;
    @BindView(R.id.tv_org_star)
    TextView tvOrgStar;
    @BindView(R.id.tv_weilai_mark)
    TextView tvWeilaiMark;
    @BindView(R.id.ll_org_level)
    LinearLayout llOrgLevel;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.img_show_remark)
    ImageView imgShowRemark;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_top_info)
    RelativeLayout rlTopInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rel_remark)
    RelativeLayout relRemark;
    @BindView(R.id.rl_hidden)
    RelativeLayout rlHidden;
    @BindView(R.id.rel_add_weight)
    RelativeLayout relAddWeight;
    @BindView(R.id.rl_show_remark)
    RelativeLayout rlShowRemark;
    @BindView(R.id.img_addV)
    ImageView imgAddV;
    @BindView(R.id.view_addweight)
    View viewAddweight;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_star_line)
    LinearLayout llStarLine;

    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.white)
    int whiteColor;
    @BindColor(R.color.weilai_color_104)
    int greyColor;
    @BindColor(R.color.red_dot_color)
    int redColor;

    /**
     * Holds the last item given to bindData, which is what clicks report; it is null until the
     * first bind.
     */
    private SpecialOrgBean.OrgInfo mData;
    private SortListener mListener;
    /**
     * Formats scores with the default locale's grouping, e.g. 1500 shows as 1,500 under an English
     * locale.
     */
    private NumberFormat nf=NumberFormat.getInstance();

    public SpecialOrgSortViewHolder(View itemView,
                                    @Nullable SimpleRecyclerAdapter<SpecialOrgBean.OrgInfo> adapter,
                                    SortListener listener) {
        super(itemView, adapter);
        this.mListener = listener;
        // tvRank must already be bound when super returns, because it is used here. The font asset
        // is loaded once per holder, not on every bind.
        Typeface typeface = Typeface.createFromAsset(getContext().getResources().getAssets(), "HeadlineA.ttf");
        tvRank.setTypeface(typeface);
    }

    @Override
    protected void bindData(SpecialOrgBean.OrgInfo data) {
        super.bindData(data);
        mData = data;

        viewTop.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.GONE);

        imgShowRemark.setActivated(data.showRemark);
        imgShowRemark.setVisibility(TextUtils.isEmpty(data.saleback) ? View.GONE : View.VISIBLE);
        imgAddV.setVisibility(data.isAddVip()?View.VISIBLE:View.GONE);
        relRemark.setVisibility(data.showRemark ? View.VISIBLE : View.GONE);
        tvRemark.setText(data.saleback);
        // status tag: for V-added orgs only shown when hidden, otherwise always shown
        rlHidden.setVisibility(data.isAddVip()?(data.isHidden()?View.VISIBLE:View.GONE):View.VISIBLE);
        rlHidden.setActivated(data.isAddVip()?data.isHidden():data.isHidden());
        // Gives the label for each case: any hidden row gets the hidden label; a VIP row that is
        // not hidden gets empty text in a gone tag; a non-VIP row that is not hidden gets the
        // unverified label.
        tvCheckStatus.setText(data.isAddVip()?(data.isHidden()?"对外隐藏":""):(data.isHidden()?"对外隐藏":"未认证"));
        tvWeilaiMark.setVisibility(data.isAddGrade()?View.VISIBLE:View.GONE);
        // Scores of zero or below print a literal 0 instead of going through nf, e.g. -2 shows 0,
        // while 1500 shows 1,500 under an English locale.
        tvWeilaiMark.setText("蔚来"+(data.scores>0? nf.format(data.scores):"0")+"分");
        // Graded rows show the score in blue on an activated mark; ungraded rows show the grade
        // prompt in white.
        tvMark.setActivated(data.isAddGrade());
        tvMark.setTextColor(data.isAddGrade() ? blueColor : whiteColor);
        tvMark.setText(data.isAddGrade()?(data.scores>0?""+nf.format(data.scores):"0"):"打分");

        // Only the non-VIP, not-hidden case, the one showing the unverified label, is red; every
        // other case is white.
        tvCheckStatus.setTextColor(data.isAddVip()?whiteColor:(data.isHidden()?whiteColor:redColor));

        tvOrgname.setText(data.rbioname);
        GlideUtils.displayImage(imgOrgLogo, data.rbilogo, R.mipmap.pre_default_image, 5);
        // The rank is the 1-based position padded to two digits: position 0 gives 01, position 9
        // gives 10, and position 99 gives 100.
        tvRank.setText(String.format("%02d", getAdapterPosition() + 1));
        imgOrgLevel.setImageResource(CommonUtil.findStarImageByLevel(data.totallev));
        tvOrgAddress.setText(data.rbiaddress);
        tvOtype.setText(CategoryUtil.findCategoryByOtype(data.rbiotype));
        // Both branches set both colors, so a recycled row never keeps the tint of its previous
        // item; authenticated rows are red and the rest grey.
        if (data.isAuthentica()){
            tvAddWeight.setTextColor(redColor);
            viewAddweight.setBackgroundColor(redColor);
        }else {
            tvAddWeight.setTextColor(greyColor);
            viewAddweight.setBackgroundColor(greyColor);
        }
        tvOrgStar.setText("机构"+data.remarklev+"星");
    }

    /**
     * The position is read at click time, so it reflects moves since the last bind, while mData is
     * the item from the last bind. With no listener the tap is dropped.
     */
    @OnClick({R.id.rl_show_remark,R.id.rel_add_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_show_remark:
                if(mListener!=null){
                    mListener.showCompleteItem(getAdapterPosition(),mData);
                }
                break;
            case R.id.rel_add_weight:
                if(mListener!=null){
                    mListener.addItemWeight(getAdapterPosition(),mData);
                }
                break;

        }
    }

    /**
     * Receives the tapped row's adapter position and bound item, for the remark toggle and for the
     * add-weight area.
     */
    public interface SortListener{

        /**
         * 显示完整item事件监听
         */
        void showCompleteItem(int position, SpecialOrgBean.OrgInfo dto);

        /**
         * 增加权重
         */
        void addItemWeight(int position, SpecialOrgBean.OrgInfo dto);

    }
}

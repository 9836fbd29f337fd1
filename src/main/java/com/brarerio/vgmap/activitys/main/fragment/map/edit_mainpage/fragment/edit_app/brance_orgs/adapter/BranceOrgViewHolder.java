/*
 * Fills one organization row with a name, an address, a logo, a right-hand counter panel and a
 * head-office badge. bindData runs on every bind and rebind, so each branch sets a value for both
 * outcomes and clears state left by the row's previous item. The display flags and the highlighted
 * org id are fixed per holder when BranceOrgAdapter constructs it.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class BranceOrgViewHolder extends SimpleViewHolder<BranceListBean.ListBean>{


    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_mainOrg)
    ImageView imgMainOrg;
    @BindView(R.id.rl_orgHeader)
    RelativeLayout rlOrgHeader;
    @BindView(R.id.tv_orgName)
    TextView tvOrgName;
    @BindView(R.id.tv_orgAddress)
    TextView tvOrgAddress;
    @BindView(R.id.tight_title)
    TextView tightTitle;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;

    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.color_100)
    int blackColor;

    private static String MAINORG_FLG = "01";//总机构

    private boolean showVis;
    public boolean showManager;

    public boolean showBlue;
    public String mOrgid;

    private boolean isCompany;

    public BranceOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<BranceListBean.ListBean> adapter,boolean showVis,boolean showManager,boolean showBluePosition,String orgid,boolean isCompany) {
        super(itemView, adapter);
        this.showVis = showVis;
        this.showManager = showManager;
        this.showBlue = showBluePosition;
        this.mOrgid = orgid;
        this.isCompany = isCompany;
    }

    @Override
    protected void bindData(BranceListBean.ListBean item) {
        super.bindData(item);
        // Fetched up front but changed only in the head-office branch below; rows without the
        // badge hide the view, so its margins don't matter there.
        ViewGroup.MarginLayoutParams mlp= (ViewGroup.MarginLayoutParams)imgMainOrg.getLayoutParams();
        // Only the first row gets a 10dp top margin; other rows reset it to 0 so a recycled
        // first-row view doesn't keep the gap.
        if (getAdapterPosition() == 0){
            ViewGroup.MarginLayoutParams layoutParams  = (ViewGroup.MarginLayoutParams) relAll.getLayoutParams();
            layoutParams.setMargins(ViewUtils.dip2px(getContext(),0), ViewUtils.dip2px(getContext(),10),ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0));
        }else {
            ViewGroup.MarginLayoutParams layoutParams  = (ViewGroup.MarginLayoutParams) relAll.getLayoutParams();
            layoutParams.setMargins(ViewUtils.dip2px(getContext(),0), ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0));
        }
        // The name turns the accent color only when highlighting is on and the item's orgid equals
        // mOrgid; every other case falls back to the default color.
        if (showBlue){
            if (TextUtils.equals(item.orgid, mOrgid)){
                tvOrgName.setTextColor(blueColor);
            }else {
                tvOrgName.setTextColor(blackColor);
            }
        }else{
            tvOrgName.setTextColor(blackColor);
        }

        // Visitor mode shows viscnt and visnum with unit suffixes, and manager mode shows admcnt
        // under a fixed title. With neither flag, or with both, the panel is hidden: for example
        // showVis=true and showManager=true reach the final else and hide it.
        if (!showManager&&!showVis){
            llRight.setVisibility(View.GONE);
        }else if (showVis&&!showManager){
            llRight.setVisibility(View.VISIBLE);
            tightTitle.setText(item.viscnt + "人");
            tvRightCount.setText(item.visnum + "次");
        }else if (showManager&&!showVis){
            llRight.setVisibility(View.VISIBLE);
            tightTitle.setText("管理员");
            tvRightCount.setText(item.admcnt+"");
        }else {
            llRight.setVisibility(View.GONE);
        }

        // Empty or null names become an empty string, so a recycled row doesn't show the previous
        // item's name.
        if (TextUtils.isEmpty(item.rbioname)) {
            tvOrgName.setText("");
        } else {
            tvOrgName.setText(item.rbioname);
        }
        Glide.with(getContext()).load(item.rbilogosurl).into(imgLogo);

        if (TextUtils.isEmpty(item.rbiaddress)) {
            tvOrgAddress.setText("");
        } else {
            tvOrgAddress.setText(item.rbiaddress);
        }
        // The badge appears only when mainsta equals MAINORG_FLG. isCompany picks the badge image;
        // the company badge also gets a 1dp negative top-left margin that shifts it up and left,
        // and the other badge resets the margins to 0.
        if (TextUtils.equals(item.mainsta,MAINORG_FLG)){
            imgMainOrg.setVisibility(View.VISIBLE);
            if (isCompany) {
                mlp.setMargins(-ViewUtils.dp2px(getContext(),1),-ViewUtils.dp2px(getContext(),1),0,0);
                imgMainOrg.setImageResource(R.mipmap.zongbu_lable);
            }else {
                mlp.setMargins(0,0,0,0);
                imgMainOrg.setImageResource(R.mipmap.zongdian_lable);
            }
        }else { imgMainOrg.setVisibility(View.GONE);}

    }
}

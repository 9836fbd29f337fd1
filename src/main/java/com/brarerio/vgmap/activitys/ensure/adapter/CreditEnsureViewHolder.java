/*
 * Binds one credit-guarantee entry to a list row, much like the launch variant, but the delete
 * icon's visibility and dialog depend on flags given by the caller. The constructor stores those
 * flags and the organisation name mOname. bindData fills the views and points the reusable click
 * listeners at the current entry. A tap on the row container opens the organisation via
 * IntentOrgModelImpl; a tap on the delete icon shows a reject or withdraw confirmation, and
 * confirming passes the entry's ids and position to DeleteCallBack.
 */
package com.brarerio.vgmap.activitys.ensure.adapter;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.ensure.CreditEnsureActivity;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CreditEnsureBean;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.CustomImageSpan;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

public class CreditEnsureViewHolder extends SimpleViewHolder<CreditEnsureBean.ListBean> {
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_created_time)
    TextView tvCreatedTime;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_ensure_table)
    ImageView imgEnsureRable;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_ensure_item)
    LinearLayout llEnsureitem;
    private DeleteClickListener mDeleteClickListener;
    private OrgClickListener mOrgClickListener;
    DeleteCallBack callBack;
    private boolean fromSplashFlg;
    private static final String MUTUALS_VISI = "00";
    /**
     * MUTUALS_GONE is public; within this class only MUTUALS_VISI is compared.
     */
    public static final String MUTUALS_GONE = "01";
    /**
     * When an entry's ismeOrg equals this value, the delete icon is visible regardless of the
     * other flags.
     */
    private static final String ME_FAQI = "01";
    /**
     * Organisation name shown in the withdraw dialog in place of the entry's own name.
     */
    private String mOname;
    private boolean isMeOrg;
    private boolean isFromHome;
    private boolean isFromMyFlag;

    public CreditEnsureViewHolder(View itemView,DeleteCallBack callBack,String mOname,boolean flg,boolean isMeOrg,boolean isFromHome,boolean isFromMyFlag) {
        super(itemView);
        this.callBack=callBack;
        this.fromSplashFlg = flg;
        this.isMeOrg = isMeOrg;
        this.isFromHome = isFromHome;
        this.isFromMyFlag=isFromMyFlag;
        this.mOname=mOname;
        mDeleteClickListener = new DeleteClickListener();
        mOrgClickListener=new OrgClickListener();
    }

    @Override
    protected void bindData(CreditEnsureBean.ListBean listBean) {
        // Unlike the launch holder, super.bindData runs before the null-name check, so it also
        // runs for entries that end up hidden.
        super.bindData(listBean);
        if(listBean.rbioname==null) {
            llEnsureitem.setVisibility(View.INVISIBLE);
        }else {
        llEnsureitem.setVisibility(View.VISIBLE);
        mDeleteClickListener.item=listBean;
        mDeleteClickListener.position = getPosition();
        mOrgClickListener.item=listBean;

        // The delete icon checks, in order, ismeOrg equal to "01", the static
        // CreditEnsureActivity.fromHomeFlg, then this holder's isFromMyFlag, and is GONE only when
        // all three fail. The static flag is read at each bind, while showdeleteDialog consults
        // the isFromHome value passed to the constructor.
        if(TextUtils.equals(listBean.ismeOrg,ME_FAQI)){
            imgDelete.setVisibility(View.VISIBLE);
        }else {
            if(CreditEnsureActivity.fromHomeFlg){
                imgDelete.setVisibility(View.VISIBLE);
            }else {
                if(isFromMyFlag){
                    imgDelete.setVisibility(View.VISIBLE);
                }else {
                    imgDelete.setVisibility(View.GONE);
                }
            }
        }

        if(!TextUtils.isEmpty(listBean.msg)){
            tvMsg.setText(listBean.msg);
        }else {
            tvMsg.setText("");
        }

        // Unlike the launch row, the date is shown without parentheses.
        tvCreatedTime.setText(TimeUtils.getDateWithString(listBean.createtime,"yyyy-MM-dd"));
        if(!TextUtils.isEmpty(listBean.concerncount)){
            // An empty count hides the fan view with GONE.
            tvFansNum.setText(listBean.concerncount +"粉丝");
        }else {
            tvFansNum.setVisibility(View.GONE);
        }


        if(!TextUtils.isEmpty(listBean.rbiotype)){
            tvLabel.setText(CategoryUtil.findCategoryByOtype(listBean.rbiotype));
        }else {
            // An empty category uses a longer fallback label than the launch row does.
            tvLabel.setText("暂无机构标签");
        }
        if(!TextUtils.isEmpty(listBean.rbioname)){
            // Same cut as the launch row: more than 13 characters keeps the first 12 and adds
            // "...".
            if(listBean.rbioname.length()>13){
                tvOrgName.setText(listBean.rbioname.substring(0,12)+"...");
            }else {
                tvOrgName.setText(listBean.rbioname);
            }
        }else {
            tvOrgName.setText("暂无机构名称");
        }

        /**
         * 添加img标签
         * 使用imageSpan
         */
        //首先获取imageSpan
        CustomImageSpan imageSpan = new CustomImageSpan(getContext(), R.mipmap.has_approve, 2);
        String temp = "gg";
        String str = "icon" + temp;
        SpannableString spannableString = new SpannableString(str);
        // The image span covers all of "icongg", so the appended text renders as the has_approve
        // icon after the name. It must come after setText, which would otherwise replace it.
        spannableString.setSpan(imageSpan,0,str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrgName.append(spannableString);

        if(!TextUtils.isEmpty(listBean.mutualstatus) && TextUtils.equals(MUTUALS_VISI,listBean.mutualstatus)){
            imgEnsureRable.setVisibility(View.VISIBLE);
        }else {
            imgEnsureRable.setVisibility(View.GONE);
        }
        imgFlag.setImageResource(CommonUtil.findImageByLevel(listBean.remarklev));
        String rbilogosurl;
        // rbilogosurl is preferred, with rbilogo as the fallback when it is empty.
        if(TextUtils.isEmpty(listBean.rbilogosurl)){
            rbilogosurl = listBean.rbilogo;
        }else {
            rbilogosurl = listBean.rbilogosurl;
        }
        if(!TextUtils.isEmpty(rbilogosurl)) {
            // The placeholder and error image only apply when a URL exists; an empty URL shows
            // the default image.
            Glide.with(getContext()).load(rbilogosurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgOrg);
        }else {
            Glide.with(getContext()).load(R.mipmap.pre_default_image).into(imgOrg);
        }
        tvDistance.setText(CommonUtil.getDistance(listBean.distance));

        imgDelete.setOnClickListener(mDeleteClickListener);
        // Here the click target for opening the organisation is the item container llEnsureitem;
        // this layout binds no separate body view.
        llEnsureitem.setOnClickListener(mOrgClickListener);
        }
    }

    /**
     * Branches in order isMeOrg, isFromHome, isFromMyFlag, and the first true one shows a reject
     * dialog naming the entry's rbioname. When none is set, a withdraw dialog names mOname
     * instead. Every branch's confirm button makes the same callback call with orgid, toorgid and
     * the bound position, so only the wording differs. Cancel has no listener and just closes the
     * dialog.
     */
    private void showdeleteDialog(final CreditEnsureBean.ListBean listBean,final int position) {

        if (isMeOrg) {
            new IOSStyleDialog(getContext(), "拒绝提示", "您确认要拒绝“" + listBean.rbioname + "”的信用担保？", "确认拒绝", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack.onDeleteNetClick(listBean.orgid,listBean.toorgid,position);
                }
            }, null).show();
        } else if (isFromHome) {
            new IOSStyleDialog(getContext(), "拒绝提示", "您确认要拒绝“" + listBean.rbioname + "”的信用担保？", "确认拒绝", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack.onDeleteNetClick(listBean.orgid,listBean.toorgid,position);
                }
            }, null).show();
        }else if (isFromMyFlag){
            new IOSStyleDialog(getContext(), "拒绝提示", "您确认要拒绝“" + listBean.rbioname + "”的信用担保？", "确认拒绝", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack.onDeleteNetClick(listBean.orgid,listBean.toorgid,position);
                }
            }, null).show();
        }else {
            new IOSStyleDialog(getContext(), "撤回提示", "您确认要撤回对“" + mOname + "”的信用担保？", "确认撤回", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    callBack.onDeleteNetClick(listBean.orgid,listBean.toorgid,position);
                }
            }, null).show();
        }
    }

    /**
     * Implemented by the owning screen to perform the reject or withdraw request; the first
     * argument receives orgid and the second toorgid.
     */
    public interface DeleteCallBack{
        void onDeleteNetClick(String id,String orgid,int position);
    }

    class OrgClickListener implements View.OnClickListener{
        CreditEnsureBean.ListBean item;
        @Override
        public void onClick(View v) {
            IntentOrgModelImpl impl = new IntentOrgModelImpl();
            // Uses the entry from the last bind; fromSplashFlg is forwarded and the two trailing
            // arguments are fixed false.
            impl.judgeGoToWitchActivity(getContext(), item.rbiid, fromSplashFlg, false,false);
        }
    }
    class DeleteClickListener implements View.OnClickListener{
        CreditEnsureBean.ListBean item;
        /**
         * Captured at bind time, so it holds the adapter position as of the row's last bind.
         */
        int position;
        @Override
        public void onClick(View v) {
            showdeleteDialog(item,position);

        }
    }

}

/*
 * Binds one credit-guarantee entry (CreditEnsureBean.ListBean) to a list row showing the
 * organisation name with an approval icon, logo, level flag, fan count, category label, creation
 * date, distance and message. bindData fills the views and points two reusable click listeners at
 * the current entry, so each click acts on the last bound entry. Tapping the row body opens the
 * organisation through IntentOrgModelImpl. Tapping the delete icon shows a withdraw confirmation
 * dialog, and only confirming it hands the ids and row position to the DeleteCallBack the adapter
 * supplied.
 */
package com.brarerio.vgmap.activitys.ensure.adapter;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CreditEnsureBean;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.CustomImageSpan;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

public class CreditEnsureLaunchViewHolder extends SimpleViewHolder<CreditEnsureBean.ListBean>{
    @BindView(R.id.tv_createder)
    TextView tvCreateder;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_created_time)
    TextView tvCreatedTime;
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
    @BindView(R.id.body)
    RelativeLayout body;
    /**
     * Both listeners are created once per holder and reused across binds; bindData overwrites
     * their item and position fields instead of allocating new listeners.
     */
    private DeleteClickListener mDeleteClickListener;
    private OrgClickListener mOrgClickListener;
    /**
     * Passed unchanged to judgeGoToWitchActivity when the row body is tapped.
     */
    private boolean fromSplashFlg;
    private DeleteCallBack deleteCallBack;
    /**
     * Only MUTUALS_VISI is compared in this class; mutualstatus must equal "00" exactly for the
     * guarantee image to be visible.
     */
    private static final String MUTUALS_VISI = "00";
    private static final String MUTUALS_GONE = "01";
    public CreditEnsureLaunchViewHolder(View itemView, DeleteCallBack back, boolean flg) {
        super(itemView);
        this.deleteCallBack=back;
        this.fromSplashFlg = flg;
        mDeleteClickListener = new DeleteClickListener();
        mOrgClickListener=new OrgClickListener();
    }

    @Override
    protected void bindData(CreditEnsureBean.ListBean listBean) {
        // A null name hides the row content with INVISIBLE, so the row keeps its space, and skips
        // everything else, including super.bindData and the listener updates. An empty but
        // non-null name takes the else branch and shows the fallback name text.
        if(listBean.rbioname==null) {
            llEnsureitem.setVisibility(View.INVISIBLE);
        }else {
            llEnsureitem.setVisibility(View.VISIBLE);
            super.bindData(listBean);
            mDeleteClickListener.item = listBean;
            // Position is captured at bind time and later passed to the callback, so it is the
            // adapter position as of the last bind.
            mDeleteClickListener.position = getPosition();
            mOrgClickListener.item = listBean;
            imgFlag.setImageResource(CommonUtil.findImageByLevel(listBean.remarklev));

            if (!TextUtils.isEmpty(listBean.msg)) {
                tvMsg.setText(listBean.msg);
            } else {
                tvMsg.setText("");
            }
            if (!TextUtils.isEmpty(listBean.concerncount)) {
                // concerncount is a string, so "25" becomes "25粉丝"; an empty count hides the view
                // with GONE.
                tvFansNum.setText(String.valueOf(listBean.concerncount).concat("粉丝"));
            } else {
                tvFansNum.setVisibility(View.GONE);
            }

            // The formatted yyyy-MM-dd date is wrapped in parentheses before display.
            tvCreatedTime.setText("(".concat(TimeUtils.getDateWithString(listBean.createtime, "yyyy-MM-dd")).concat(")"));
            if (!TextUtils.isEmpty(listBean.createname)) {
                tvCreateder.setText("发起人：".concat(listBean.createname));
            } else {
                tvCreateder.setText("暂无发起人");
            }

            if (TextUtils.isEmpty(listBean.rbiotype)) {
                tvLabel.setText("暂无");
            } else {
                tvLabel.setText(CategoryUtil.findCategoryByOtype(listBean.rbiotype));
            }
            if (!TextUtils.isEmpty(listBean.rbioname)) {
                // Names longer than 13 characters are cut to their first 12 plus "...". A
                // 14-character name shows 12 characters and the ellipsis, while a 13-character
                // name is shown whole.
                if (listBean.rbioname.length() > 13) {
                    tvOrgName.setText(listBean.rbioname.substring(0, 12).concat("..."));
                } else {
                    tvOrgName.setText(listBean.rbioname);
                }

            } else {
                tvOrgName.setText("暂无机构名称");
            }



            /**
             * 添加img标签
             * 使用imageSpan
             */
            //首先获取imageSpan
            CustomImageSpan imageSpan = new CustomImageSpan(getContext(), R.mipmap.has_approve, 2);
            // The span covers the whole six-character "icongg" text, so the appended text is drawn
            // as the has_approve image rather than as letters. append keeps it after the name,
            // which is why this must follow the setText calls above.
            String temp = "gg";
            String str = "icon" + temp;
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(imageSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOrgName.append(spannableString);

            if (!TextUtils.isEmpty(listBean.mutualstatus) && TextUtils.equals(MUTUALS_VISI, listBean.mutualstatus)) {
                imgEnsureRable.setVisibility(View.VISIBLE);
            } else {
                imgEnsureRable.setVisibility(View.GONE);
            }
            String rbilogosurl;
            // Prefers rbilogosurl and falls back to rbilogo when it is empty.
            if (TextUtils.isEmpty(listBean.rbilogosurl)) {
                rbilogosurl = listBean.rbilogo;
            } else {
                rbilogosurl = listBean.rbilogosurl;
            }
            // With no logo URL the image view is cleared, so a recycled row does not show the
            // previous row's logo.
            if (!TextUtils.isEmpty(rbilogosurl)) {
                Glide.with(getContext()).load(rbilogosurl).into(imgOrg);
            } else {
                Glide.with(getContext()).clear(imgOrg);
            }
            tvDistance.setText(CommonUtil.getDistance(listBean.distance));

            // Listeners are reattached on every bind; the instances are the same ones each time,
            // only their fields change.
            imgDelete.setOnClickListener(mDeleteClickListener);
            body.setOnClickListener(mOrgClickListener);
        }
    }

    /**
     * The positive button sends orgid as the first callback argument and toorgid as the second,
     * along with the position stored at bind time. The null negative listener means cancel only
     * closes the dialog.
     */
    private void showdeleteDialog(final CreditEnsureBean.ListBean listBean, final int position) {

        new IOSStyleDialog(getContext(), "撤回提示", "您确认要撤回对“" + listBean.rbioname + "”的信用担保？", "确认撤回", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                deleteCallBack.onDeleteNetClick(listBean.orgid,listBean.toorgid,position);
            }
        }, null).show();
    }
    /**
     * Implemented by the screen that owns the list to perform the withdrawal; this holder only
     * asks for confirmation and forwards.
     */
    public interface DeleteCallBack {
        void onDeleteNetClick(String id,String orgid,int position);
    }

    class OrgClickListener implements View.OnClickListener{
        CreditEnsureBean.ListBean item;

        @Override
        public void onClick(View v) {
            IntentOrgModelImpl impl = new IntentOrgModelImpl();
            // item is the entry from the last bind; the two trailing false arguments are fixed for
            // this row type.
            impl.judgeGoToWitchActivity(getContext(), item.rbiid, fromSplashFlg, false,false);
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        CreditEnsureBean.ListBean item;
        int position;

        @Override
        public void onClick(View v) {
            showdeleteDialog(item, position);

        }
    }
}

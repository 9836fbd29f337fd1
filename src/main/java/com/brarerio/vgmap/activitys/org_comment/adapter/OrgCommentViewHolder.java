/*
 * Fills one organization row: test badge, credit and call counts, comment total, new-comment
 * badge, logo, name, address, category, level flag and an approval icon after the name. Most views
 * are set in both branches of their check, so a recycled row does not keep the previous item's
 * state. Tapping the row hides the badge, maps the item to OrgDetailBean.InfoBean, sets isConcern
 * and myorg to "01", and opens OrgCommentsActivity with the bean as JSON plus "org_my_flg" set to
 * true.
 */
package com.brarerio.vgmap.activitys.org_comment.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.comments.OrgCommentsActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.mapper.MarkerListBeanMapper;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class OrgCommentViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    View itemView;
    /**
     * An identificationtype equal to this value shows the approval icon after the name.
     */
    public static String IDENTITY_YES = "02";
    @BindView(R.id.img_new_lable)
    ImageView imgTestOrg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.tv_org_call_num)
    TextView tvOrgEnsuer;
    @BindView(R.id.ll_org_call)
    LinearLayout llOrgCall;
    @BindView(R.id.ll_nomal_call)
    LinearLayout llNomalCall;
    @BindView(R.id.tv_nomal_call_num)
    TextView tvNomalCallNum;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    public OrgCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter) {
        super(itemView, adapter);
        this.itemView = itemView;
    }

    @Override
    protected void bindData(MarkerListBean.ListBean item) {
        super.bindData(item);
        // The badge needs both CommonUtil.isShowTestFlg on testorg and ismeOrg and the sale
        // identity from UserRepository.
        boolean showTestFlag = CommonUtil.isShowTestFlg(item.testorg,item.ismeOrg)
                &&
                UserRepository.getInstance().isSaleIdenty();
        if(showTestFlag){
            imgTestOrg.setVisibility(View.VISIBLE);
        }else{
            imgTestOrg.setVisibility(View.GONE);
        }
        tvOrgEnsuer.setText(String.valueOf(item.creditnum));
        tvNomalCallNum.setText(String.valueOf(item.calltotalcount));
        tvNumber.setText("机构评论：" + item.commentcnt);

        // Badge with the count of new comments, hidden when there are none
        tvNotify.setVisibility(View.GONE);
        // For example, "3" shows the badge with text 3, and "0" hides it but still sets its text
        // to "0". Null or empty text leaves it hidden by the reset above.
        if (!TextUtils.isEmpty(item.newcomcount)) {
            if (TextUtils.equals(item.newcomcount, "0")) {
                tvNotify.setVisibility(View.GONE);
            } else {
                tvNotify.setVisibility(View.VISIBLE);
            }
            tvNotify.setText(item.newcomcount);
        }

        // Without a logo URL the default image is shown.
        if (!TextUtils.isEmpty(item.rbilogosurl))
            Glide.with(getContext())
                    .load(item.rbilogosurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .into(imgOrg);
        else
            Glide.with(getContext())
                    .load((String) null)
                    .placeholder(R.mipmap.pre_default_image)
                    .into(imgOrg);

        // Empty name or address leaves the text blank on a recycled row.
        if (!TextUtils.isEmpty(item.rbioname)) tvName.setText(item.rbioname); else tvName.setText("");

        if (!TextUtils.isEmpty(item.rbiaddress)) tvAddress.setText(item.rbiaddress); else tvAddress.setText("");

        // An empty type shows "暂无"; otherwise CategoryUtil maps the type code to its label.
        if (TextUtils.isEmpty(item.rbiotype)){
            tvOtype.setText("暂无");
        }else {
            tvOtype.setText(CategoryUtil.findCategoryByOtype(item.rbiotype));
        }

        // CommonUtil chooses the flag image from remarklev.
        imgFlag.setImageResource(CommonUtil.findImageByLevel(item.remarklev));

        if (TextUtils.equals(item.identificationtype, IDENTITY_YES)) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.has_approve);
            // setCompoundDrawables draws the drawable at its bounds, so the bounds are set to its
            // minimum size first or it would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // All compound drawables are cleared so a recycled row loses an earlier approval icon.
            tvName.setCompoundDrawables(null, null, null, null);
        }

        // The listener is replaced on every bind, so it always acts on the item bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the badge on this row only; it shows again if the item is bound later with
                // a non-zero count.
                tvNotify.setVisibility(View.GONE);

                MarkerListBeanMapper beanMapper = new MarkerListBeanMapper();
                OrgDetailBean.InfoBean bean = beanMapper.transform(item);
                bean.isConcern = "01";
                bean.myorg = "01";
                Intent intent = new Intent(getContext(), OrgCommentsActivity.class);
                intent.putExtra("org_info", new Gson().toJson(bean));
                intent.putExtra("org_my_flg", true);
                getContext().startActivity(intent);
            }
        });
    }
}

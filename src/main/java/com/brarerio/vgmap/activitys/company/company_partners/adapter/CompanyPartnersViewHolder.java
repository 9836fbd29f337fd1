/*
 * Draws one partner image tile and reports taps on it to a CompanyCallBack. The constructor sizes
 * the outer frame once. bindData then shows either a placeholder default tile or a real image with
 * a delete icon. Each tap is reported with the bound item and its adapter position at the moment
 * of the tap.
 */
package com.brarerio.vgmap.activitys.company.company_partners.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class CompanyPartnersViewHolder extends SimpleViewHolder<AddCompanyImageBean.ListBean> {


    @BindView(R.id.img_helpico)
    ImageView mImgHelpico;
    @BindView(R.id.img_delete)
    ImageView mImgDelete;
    @BindView(R.id.rel_outside)
    RelativeLayout mRelOutside;
    @BindView(R.id.img_default)
    ImageView mImgDefault;

    public int width;
    public int height;
    private int normalMargin;
    public CompanyCallBack mCompanyCallBack;
    public AddCompanyImageBean.ListBean mData;


    /**
     * Instantiates a new company partners view holder.
     *
     * @param itemView the item view
     */
    public CompanyPartnersViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<AddCompanyImageBean.ListBean> parent, CompanyCallBack companyCallBack) {
        super(itemView, parent);
        mCompanyCallBack=companyCallBack;
        normalMargin = ViewUtils.dip2px(getContext(), 6f);
        // Fits three tiles across the screen width minus 24 dp. For example, a 1080 px screen at
        // density 3 gives (1080 - 72) / 3 = 336 px wide, and a height of 336 * 0.4 = 134.4,
        // truncated to 134 px.
        width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24f)) / 3;
        height = (int) (width * 0.4);
        // The existing params object is changed in place, so the size takes effect on the next
        // layout pass; mRelOutside must already be bound when the super constructor returns.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelOutside.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    protected void bindData(AddCompanyImageBean.ListBean data) {
        super.bindData(data);
        mData = data;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgHelpico.getLayoutParams();
        // A default item shows only the placeholder tile, with no border, image or delete icon, so
        // it can be chosen but not removed.
        if (data.isDefault) {
            mRelOutside.setBackground(null);
            mImgDelete.setVisibility(View.GONE);
            mImgDefault.setVisibility(View.VISIBLE);
            mImgHelpico.setVisibility(View.GONE);
        } else {
            mRelOutside.setBackground(getContext().getResources().getDrawable(R.drawable.bg_halfone_ddd));
            // If the image fails to load, the error drawable is shown instead.
            Glide.with(getContext()).load(data.picurl).error(R.mipmap.pre_default_image).into(mImgHelpico);
            mImgDelete.setVisibility(View.VISIBLE);
            mImgHelpico.setVisibility(View.VISIBLE);
            mImgDefault.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and read mData and getAdapterPosition() only when
        // tapped, so a recycled holder reports its current item; the position can be
        // RecyclerView.NO_POSITION (-1) while an update is pending.
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCompanyCallBack.deleteItemClick(mData,getAdapterPosition());
            }
        });
        mImgDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCompanyCallBack.defaultItemClick(mData,getAdapterPosition());
            }
        });
        mImgHelpico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCompanyCallBack.clickItemClick(mData,getAdapterPosition());
            }
        });
        mImgHelpico.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mCompanyCallBack.longItemClick(mData,getAdapterPosition(),CompanyPartnersViewHolder.this);
                // Returning false leaves the long press unconsumed, so the platform may also
                // deliver the ordinary click, and with it clickItemClick, when the finger lifts.
                return false;
            }
        });
    }

    /**
     * Row events: deleting, choosing the default tile, tapping the image and long-pressing it; the
     * long press also passes the holder itself.
     */
    public interface CompanyCallBack{
        void deleteItemClick( AddCompanyImageBean.ListBean data,int position);
        void defaultItemClick(AddCompanyImageBean.ListBean data,int position);
        void clickItemClick(AddCompanyImageBean.ListBean data,int position);
        void longItemClick(AddCompanyImageBean.ListBean data,int position,CompanyPartnersViewHolder holder);
    }
}

/*
 * Fills one teacher card with a logo image, a name, an optional certificate label and an
 * introduction. The constructor runs once per holder and fixes the card's top margin and a square
 * logo size, choosing the layout by the isFromPage flag from the adapter. bindData runs for each
 * item and only sets content, so the logo size does not change when the holder is recycled.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.ChangeGasStationImageView;

public class TeacherListViewGlideViewHolder extends SimpleViewHolder<OrgDetailBean.TealistBean> {
    @BindView(R.id.img_teacher_logo)
    ChangeGasStationImageView mImgTeacherLogo;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.ll_teacherInfo)
    LinearLayout mLlTeacherInfo;
    @BindView(R.id.tv_teacher_detail)
    TextView mTvTeacherDetail;
    @BindView(R.id.tv_teacher_certificate)
    TextView mTvTeacherCertificate;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;
    @BindView(R.id.rel_outside_all)
    RelativeLayout mRelOutsideAll;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Copied from TeacherListAdapter.fromMainPage at creation. It picks which width formula and
     * which margins apply.
     */
    private boolean isFromPage;

    /**
     * Logo side length in pixels. Height is set equal to it, so the logo is always square.
     */
    private int width;
    private int height;

    public TeacherListViewGlideViewHolder(View view, @Nullable SimpleRecyclerAdapter<OrgDetailBean.TealistBean> adapter,boolean isFromPage) {
        super(view, adapter);
        this.isFromPage = isFromPage;

        // Both casts assume the layout's parents: the logo sits in a RelativeLayout and the outer
        // container has margin-capable params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgTeacherLogo.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRelOutsideAll.getLayoutParams();
        if(!this.isFromPage){
            // Only positions 0 and 1 get a 10dp top margin; every other position gets no margins.
            if(getAdapterPosition() == 0 || getAdapterPosition() == 1){
                marginLayoutParams.setMargins(ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 10),ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 0));
            }else{
                marginLayoutParams.setMargins(ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 0));
            }
            // Two logos fit across the width. If the screen is 1080 px and 32dp converts to 96 px,
            // then 984 / 2 = 492 px per side.
            int wi = ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(),32f);
            width = wi/2;
            height = width;
            params.width = width;
            params.height = height;
            mImgTeacherLogo.setLayoutParams(params);
        }else{
            marginLayoutParams.setMargins(ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 0),ViewUtils.dip2px(getContext(), 0));
            // Uses phone width with a larger 56dp deduction. With a 1080 px phone and 56dp
            // converting to 168 px, each side is 912 / 2 = 456 px.
            int wi = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),56f);
            width = wi/2;
            height = width;
            params.width = width;
            params.height = height;
            mImgTeacherLogo.setLayoutParams(params);

        }
    }

    @Override
    protected void bindData(OrgDetailBean.TealistBean data) {
        super.bindData(data);

        // Loads the logo center-cropped from rbilogosurl, with the default head image as fallback.
        GlideUtils.displayImageWithCenterCrop(mImgTeacherLogo,data.rbilogosurl,R.mipmap.jiaoshi_head);


        // An empty name falls back to a fixed default label, so the name view is never blank.
        mTvTeacherName.setText(TextUtils.isEmpty(data.tname)?"老师":data.tname);
        mTvTeacherCertificate.setText(TextUtils.isEmpty(data.tlabel)?"":data.tlabel);
        // The certificate view is hidden when tlabel is empty, so no space is reserved for a blank
        // label.
        mTvTeacherCertificate.setVisibility(TextUtils.isEmpty(data.tlabel)?View.GONE:View.VISIBLE);
        mTvTeacherDetail.setText(TextUtils.isEmpty(data.introduction)?"":data.introduction);
    }
}

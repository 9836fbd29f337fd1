/*
 * Shows one organization in the copy list and manages its check icon. bindData fills in the logo,
 * category label, address, level icon and name from the bean, and makes a tap on the row open the
 * organization through IntentOrgModelImpl. The static checkedImage tracks the icon checked last
 * across all holders, and checking a new icon unchecks that one. Each change is reported through
 * CopyOrgCallback, either with the holder's position or as a removal.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.copy_org_info.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;

public class CopyOrgInfoViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    private CopyOrgCallback copyOrgCallback;
    private SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter;
    public static final String HAS_HIDDEN = "01";

    // check icon of the currently selected row, shared across holders
    static ImageView checkedImage = null;

    @BindView(R.id.body)
    RelativeLayout body;

    @BindView(R.id.img_new_lable)
    ImageView imgNewLable;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_flag)
    ImageView imgLevel;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_identing)
    ImageView imgIdenty;
    @BindView(R.id.img_check)
    ImageView imgCheck;

    public void setCopyOrgCallback(CopyOrgCallback copyOrgCallback) {
        this.copyOrgCallback = copyOrgCallback;
    }

    public CopyOrgInfoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
        this.adapter = adapter;
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);

        final MarkerListBean.ListBean bean = data;

        // If the logo fails to load, the default image is shown instead.
        Glide.with(getContext()).load(bean.rbilogosurl).error(R.mipmap.pre_default_image).into(imgOrg);

        // A null or empty rbiotype shows a "no organization tag" text instead of a category.
        if (!TextUtils.isEmpty(bean.rbiotype)) {
            tvOtype.setText(CategoryUtil.findCategoryByOtype(bean.rbiotype));
        } else {
            tvOtype.setText("暂无机构标签");
        }

        tvAddress.setText(bean.rbiaddress);
        imgLevel.setImageResource(CommonUtil.findImageByLevel(bean.remarklev));
        tvName.setText(bean.rbioname);

        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
            }
        });

        // isCheck only sets the initial icon and tag. The click handler below clears it but never
        // sets it.
        if (bean.isCheck) {
            imgCheck.setImageResource(R.mipmap.check);
        } else {
            imgCheck.setImageResource(R.mipmap.check_none);
        }
        // The tag holds the icon's checked state as a Boolean, and the click handler reads and
        // flips the tag rather than the bean.
        imgCheck.setTag(bean.isCheck);

        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tracked icon again toggles it; for example, a second tap on a
                // checked icon unchecks it and reports rmCheckSomeOne.
                if (checkedImage == imgCheck) {
                    boolean tag = (boolean) imgCheck.getTag();
                    imgCheck.setImageResource(tag ? R.mipmap.check_none : R.mipmap.check);
                    imgCheck.setTag(!tag);
                } else {
                    // Otherwise, any previously tracked icon is unchecked and this icon becomes
                    // the tracked, checked one. Tapping row A and then row B unchecks A, checks B,
                    // and reports checkSomeOne with B's position.
                    if (checkedImage != null) {
                        checkedImage.setTag(false);
                        checkedImage.setImageResource(R.mipmap.check_none);
                    }
                    imgCheck.setImageResource(R.mipmap.check);
                    imgCheck.setTag(true);
                    checkedImage = imgCheck;
                }
                // checkedImage is non-null here, because both branches leave it pointing at an
                // icon. When no callback is set, the else branch also runs for a check and clears
                // bean.isCheck.
                if (copyOrgCallback != null && (boolean) checkedImage.getTag()) {
                    copyOrgCallback.checkSomeOne(getPosition());
                } else {
                    bean.isCheck = false;
                    if (copyOrgCallback != null) {
                        copyOrgCallback.rmCheckSomeOne();
                    }
                }
            }
        });
    }

    public interface CopyOrgCallback {
        /**
         * Receives the holder's position from getPosition at click time.
         */
        void checkSomeOne(int startPosition);

        void rmCheckSomeOne();
    }
}

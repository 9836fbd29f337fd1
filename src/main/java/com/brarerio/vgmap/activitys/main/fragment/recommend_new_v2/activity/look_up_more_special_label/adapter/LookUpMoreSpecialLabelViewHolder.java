/*
 * Shows one MoreListBean row as a name and a logo image. The two view fields are filled by the
 * matching _ViewBinding class from the ids in their annotations, so they must be set before
 * bindData runs. bindData then copies rbistname and logourl into them, replacing a null or empty
 * value with an empty string.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class LookUpMoreSpecialLabelViewHolder extends SimpleViewHolder<SubjectsAndLabelsBean.MoreListBean> {

    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.img_subject_logo)
    ImageView imgSubjectLogo;

    public LookUpMoreSpecialLabelViewHolder(View view, @Nullable SimpleRecyclerAdapter<SubjectsAndLabelsBean.MoreListBean> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(SubjectsAndLabelsBean.MoreListBean moreListBean) {
        super.bindData(moreListBean);
        if (moreListBean != null) {
            // Null and empty names both set the text to an empty string, so a recycled row does
            // not keep the previous item's name.
            if (TextUtils.isEmpty(moreListBean.rbistname)) {
                tvSubjectName.setText("");
            } else {
                tvSubjectName.setText(moreListBean.rbistname);
            }

            // An empty URL is passed in place of null, with color_107 as the third argument.
            GlideUtils.displayImage(imgSubjectLogo, TextUtils.isEmpty(moreListBean.logourl) ? "" : moreListBean.logourl, R.color.color_107);
        }
    }
}

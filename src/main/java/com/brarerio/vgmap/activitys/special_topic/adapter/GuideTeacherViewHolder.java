/*
 * Shows one teacher card with a head image, name, introduction, subject tag, organization name and
 * signature. bindData fills these from each list item after the base holder's own binding.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.TeacherBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class GuideTeacherViewHolder extends SimpleViewHolder<TeacherBean.ListBean> {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public GuideTeacherViewHolder(View view, SimpleRecyclerAdapter adapter) {
        super(view, adapter);
    }

    /**
     * Runs the base binding first, then returns on a null item without touching the views.
     */
    @Override
    protected void bindData(TeacherBean.ListBean data) {
        super.bindData(data);
        if (data == null) {
            return;
        }
        GlideUtils.displayImage(imgHead, data.logourl, R.mipmap.pre_default_image, 5);
        tvName.setText(data.tname);
        tvIntroduce.setText(data.introduction);
        // The tag is hidden when subjects is null or empty and is made visible again otherwise.
        // Recycled rows may otherwise keep the opposite state.
        if (TextUtils.isEmpty(data.subjects)) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(data.subjects);
        }
        // A null or empty rbioname shows a fixed fallback label, so the organization line is never
        // left blank.
        if (TextUtils.isEmpty(data.rbioname)) {
            tvOrgname.setText("示例应用");
        } else {
            tvOrgname.setText(data.rbioname);
        }
        tvTitle.setText(data.signature);
    }
}

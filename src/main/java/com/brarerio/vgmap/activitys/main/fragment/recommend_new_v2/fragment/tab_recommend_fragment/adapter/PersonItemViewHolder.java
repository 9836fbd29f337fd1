/*
 * Shows one recommended person row. The binding class fills the four view fields, and bindData
 * runs the base binding and then loads one fixed avatar into the round image view. A click on the
 * attention button reaches onViewClicked through that binding. The callback from the constructor
 * is kept in a field.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonItemViewHolder extends SimpleViewHolder<TabRecommendBean.ListBean> {
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_attention_button)
    TextView tvAttentionButton;

    private TabRecommendCallBack callBack;

    /**
     * The adapter may be null, as the annotation allows; it is passed to the base holder
     * unchanged.
     */
    public PersonItemViewHolder(View view, @Nullable SimpleRecyclerAdapter<TabRecommendBean.ListBean> adapter, TabRecommendCallBack callBack) {
        super(view, adapter);
        this.callBack = callBack;
    }

    @Override
    protected void bindData(TabRecommendBean.ListBean bean) {
        super.bindData(bean);
        // The image address does not depend on bean, so every row loads the same avatar.
        // pre_default_image shows until that load finishes.
        GlideUtils.displayImage(imgUserLogo, "http://static.media.example/bigc/image/20190708/0_152718107903.jpg", R.mipmap.pre_default_image);
    }

    @OnClick({R.id.tv_attention_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attention_button:
                break;
        }
    }
}

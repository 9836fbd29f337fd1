/*
 * Row holder for a video post that is still uploading. It shows the cover image and a horizontal
 * progress bar. Its hide text asks the callback to hide the bar for this row's current adapter
 * position.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicUploadingVideoBean;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class OrgDynamicUploadingVideoViewHolder extends SimpleViewHolder<BaseDynamicBean> {

    @BindView(R.id.progress_bar_horizontal)
    ProgressBar progressBar;
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;

    private OrgDynamicViewHolder.CallBack mCallBack;

    public OrgDynamicUploadingVideoViewHolder(View itemView,OrgDynamicViewHolder.CallBack callBack) {
        super(itemView);
        mCallBack = callBack;
    }

    @Override
    protected void bindData(BaseDynamicBean data) {
        super.bindData(data);
        DynamicUploadingVideoBean bean = (DynamicUploadingVideoBean) data;
        // A null bean leaves the row's views exactly as the last bind set them.
        if(bean != null){
            // A null or empty cover is passed on as "".
            GlideUtils.displayImage(imgVideoCover, TextUtils.isEmpty(bean.videocover) ?"" : bean.videocover);
            // percent is cast to int, which drops any fractional part before the bar shows it.
            progressBar.setProgress((int) bean.percent);
            // The listener is replaced on every bind, and getAdapterPosition is read at click
            // time, so the reported position follows the row if items have moved.
            tvHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mCallBack != null){
                        mCallBack.hideProgressBar(getAdapterPosition());
                    }
                }
            });
        }

    }

}

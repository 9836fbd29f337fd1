/*
 * Binds one information entry to a row with a small side image, the title, a shortened
 * organisation name, a shortened user name and either a read count or the publish time. The image
 * size is computed once per holder as one third of the usable screen width and is applied on every
 * bind. The image is loaded with Glide, with a default picture on placeholder and error.
 * InfoSingleImgViewHolder_ViewBinding fills the view fields first.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;

public class InfoSingleImgViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Width is one third of (screen width minus 56dp), truncated. For example, 1080 - 168 = 912
     * and 912 * 0.33 = 300.96, which becomes 300.
     */
    private int imgWidth = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 56.0f))*0.33);
    /**
     * Height is 0.64 of the width, so a width of 300 gives 192.
     */
    private int imgHeight = (int) (imgWidth * 0.64);

    public InfoSingleImgViewHolder(View view, OrgInformationAdapter adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(OrgEntryOrConsultBean.ListBean bean) {
        super.bindData(bean);
        // Here the parent of img_small must be a RelativeLayout, unlike the LinearLayout cast in
        // the other holders.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgSmall.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imgSmall.setLayoutParams(params);
            String picurl = bean.picurl;
            if (!TextUtils.isEmpty(picurl)) {
                // All commas are removed, so "a.jpg," loads as "a.jpg". An empty url loads the
                // default image, so a recycled row drops its old picture.
                picurl = picurl.replace(",", "");
                Glide.with(getContext())
                        .load(picurl)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgSmall);
            } else {
                Glide.with(getContext())
                        .load(R.mipmap.pre_default_image)
                        .into(imgSmall);
            }

        tvTitle.setText(bean.title);

        // An empty rbioname clears the text, so no name is carried over from a recycled row.
        if (!TextUtils.isEmpty(bean.rbioname)) {
            tvOname.setText(CommonUtil.getOnameByLength8(bean.rbioname));
        } else {
            tvOname.setText("");
        }

        if(bean.isHideFlg()) {
            tvName.setText("");
        }else {
            if (!TextUtils.isEmpty(bean.uname)) {
                tvName.setText(CommonUtil.getUnameByLength6(bean.uname));
            } else {
                tvName.setText("");
            }
        }

        // A read count is shown only for the user's own organisation when the user has
        // organisation identity. Otherwise the formatted publish time is shown.
        if(bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()){
            tvTime.setText("阅读数:"+String.valueOf(bean.hitcnt));
        }else {
            tvTime.setText(TimeUtils.informationTime(bean.publishtime));
        }
    }
}

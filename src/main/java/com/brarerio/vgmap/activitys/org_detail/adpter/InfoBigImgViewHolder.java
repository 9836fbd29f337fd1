/*
 * Binds one entry of the organisation's information list to a row with one wide image, a title, an
 * organisation name, a user name and a time or read-count line. The image size is computed once
 * per holder from the screen width and re-applied on every bind. The image is loaded with Glide,
 * with a default picture as placeholder and on error. The view fields are assigned by
 * InfoBigImgViewHolder_ViewBinding before bindData runs.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class InfoBigImgViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Field initializers run after the super constructor returns. The width is the screen width
     * minus 48dp. For example, a 1080px screen at density 3 gives 1080 - 144 = 936px.
     */
    private int imgWidth = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 48.0f);
    /**
     * 0.5625 is 9/16, so the image keeps a 16:9 shape. A width of 936 gives 526.5, which is
     * truncated to 526.
     */
    private int imgHeight = (int) (imgWidth * 0.5625);

    public InfoBigImgViewHolder(View view, OrgInformationAdapter adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(OrgEntryOrConsultBean.ListBean bean) {
        super.bindData(bean);
        // The cast needs img_big's parent to be a LinearLayout, or it throws ClassCastException.
        // The size is set again on each bind so every row matches.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgBig.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imgBig.setLayoutParams(params);
            String picurl = bean.picurl;
            if (!TextUtils.isEmpty(picurl)) {
                // Every comma is stripped before loading. For example, "a.jpg," loads as "a.jpg".
                picurl = picurl.replace(",", "");
                Glide.with(getContext())
                        .load(picurl)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgBig);
            } else {
                // An empty url still loads the default image, which replaces any picture left from
                // a recycled row.
                Glide.with(getContext())
                        .load(R.mipmap.pre_default_image)
                        .into(imgBig);
            }

            tvTitle.setText(bean.title);

            // With an empty rbioname the text is cleared, so a recycled holder does not show the
            // previous entry's name.
            if (!TextUtils.isEmpty(bean.rbioname)) {
                tvOname.setText(CommonUtil.getOnameByLength(bean.rbioname));
            } else {
                tvOname.setText("");
            }

            // When the hide flag is set, the user name is blanked whether or not uname has text.
            if(bean.isHideFlg()) {
                tvName.setText("");
            }else {
                if (!TextUtils.isEmpty(bean.uname)) {
                    tvName.setText(CommonUtil.getUnameByLength(bean.uname));
                } else {
                    tvName.setText("");
                }
            }

        // The read count shows only when the entry belongs to the user's own organisation and the
        // current user has organisation identity. Otherwise the formatted publish time is shown.
        if(bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()){
            tvTime.setText("阅读数:"+String.valueOf(bean.hitcnt));
        }else {
            tvTime.setText(TimeUtils.informationTime(bean.publishtime));
        }
    }
}

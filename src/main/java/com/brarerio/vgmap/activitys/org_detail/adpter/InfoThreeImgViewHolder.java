/*
 * Binds one information entry to a row with three equal images, the title, the organisation and
 * user names, and a read count or publish time. picurl is read as a comma-separated list, and its
 * first three urls go to the three image views through Glide. All three images share one size,
 * worked out once per holder from the screen width. InfoThreeImgViewHolder_ViewBinding fills the
 * view fields before bindData runs.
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

public class InfoThreeImgViewHolder extends SimpleViewHolder<OrgEntryOrConsultBean.ListBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Same sizing as the single-image row. For example, (1080 - 168) * 0.33 gives 300px wide and
     * 192px high.
     */
    private int imgWidth = (int)((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 56.0f))*0.33);
    private int imgHeight = (int) (imgWidth * 0.64);

    public InfoThreeImgViewHolder(View view, OrgInformationAdapter adapter) {
        super(view, adapter);

    }

    @Override
    protected void bindData(OrgEntryOrConsultBean.ListBean bean) {
        super.bindData(bean);

            // Loading and resizing happen only when picurl has text. With an empty picurl, the
            // image views are left as they were.
            if (!TextUtils.isEmpty(bean.picurl)) {
                // String.split drops trailing empty strings. For example, "a,b,c," gives three
                // parts and "a,b" gives two.
                String[] strings = bean.picurl.split(",");
                // Fewer than three parts means nothing is loaded. Any parts after the third are
                // ignored.
                if (strings.length >= 3) {

                    Glide.with(getContext())
                            .load(strings[0])
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(imgOne);

                    Glide.with(getContext())
                            .load(strings[1])
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(imgTwo);

                    Glide.with(getContext())
                            .load(strings[2])
                            .placeholder(R.mipmap.pre_default_image)
                            .error(R.mipmap.pre_default_image)
                            .into(imgThree);
                }

            // One LayoutParams object is given to all three views, so they end up the same size.
            // The cast needs a LinearLayout parent.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
            params.width = imgWidth;
            params.height = imgHeight;
                imgOne.setLayoutParams(params);
                imgTwo.setLayoutParams(params);
                imgThree.setLayoutParams(params);

            }

            // Each text is set or blanked on every bind, so a recycled row never shows an older
            // entry's values.
            tvTitle.setText(bean.title);
            // An empty rbioname clears the text, so a recycled row keeps no previous name.
            if (!TextUtils.isEmpty(bean.rbioname)) {
                tvOname.setText(CommonUtil.getOnameByLength(bean.rbioname));
            } else {
                tvOname.setText("");
            }
        // With the hide flag set, the user name is blanked instead of shown.
        if(bean.isHideFlg()){
            tvName.setText("");
        }else {
            if (!TextUtils.isEmpty(bean.uname)) {
                tvName.setText(CommonUtil.getUnameByLength(bean.uname));
            } else {
                tvName.setText("");
            }
        }
        // Only an own-organisation entry, seen by a user with organisation identity, shows the
        // read count. Every other entry shows the publish time.
        if(bean.isMyOrg() && UserRepository.getInstance().isOrgIdenty()){
            tvTime.setText("阅读数:"+String.valueOf(bean.hitcnt));
        }else {
            tvTime.setText(TimeUtils.informationTime(bean.publishtime));
        }
    }
}

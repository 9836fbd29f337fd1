/*
 * Fills one praise-notification row for an organization account. bindData sets the org name,
 * avatar, unread dot, liker name, type label and time, then resets the right-hand views to a
 * text-only default. The type code then decides whether the row switches to a picture or fills the
 * text. getType maps the same codes to label text, and the generated
 * OrgMessagePraiseViewHolder_ViewBinding supplies the view fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernNewMessagePraiseBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgMessagePraiseViewHolder extends SimpleViewHolder<ConcernNewMessagePraiseBean.ListBean> {
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red)
    View viewRed;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;


    /**
     * These codes are compared with bean.type in both bindData and getType; no constant uses "03".
     */
    public static final String ORG_PRAISE_STU_DYNAMIC = "00";
    public static final String ORG_PRAISE_DYNAMIC = "01";
    public static final String ORG_PRAISE_DYNAMIC_COMMENT = "02";
    public static final String ORG_PRAISE_CALL_COMMENT = "04";
    public static final String ORG_PRAISE_NEWS = "05";
    public static final String ORG_PRAISE_SIGN_UP = "06";
    public static final String ORG_PRAISE_FIGHT_GROUP = "07";


    public OrgMessagePraiseViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ConcernNewMessagePraiseBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(ConcernNewMessagePraiseBean.ListBean bean) {
        // A null bean leaves the row as it was last bound.
        if (bean == null) return;
        tvOrgName.setText(bean.rbioname);
        Glide.with(getContext())
                .load(TextUtils.isEmpty(bean.upicsurl) ? R.mipmap.user_default : bean.upicsurl)
                .into(imgUserLogo);
        viewRed.setVisibility(TextUtils.equals(bean.redsta, "01") ? View.VISIBLE : View.GONE);
        tvName.setText(bean.uname);
        tvType.setText(getType(bean.type));
        tvTime.setText(TimeUtils.informationTime(bean.createtime));
        // These three lines restore the default layout on each bind: org name row shown, text on
        // the right, image hidden. The switch below changes only what differs, so a holder reused
        // from an image row does not keep the image.
        llOrgName.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);
        switch (bean.type) {
            case ORG_PRAISE_STU_DYNAMIC:
            case ORG_PRAISE_DYNAMIC:
                // Both dynamic codes swap the default, showing the image and hiding the text.
                imgRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.picsurl)) {
                    // Only the part before the first comma is kept and written back to the bean,
                    // e.g. "a.jpg,b.jpg,c.jpg" becomes "a.jpg".
                    if (bean.picsurl.contains(",")) {
                        //多张图片时只取第一张
                        bean.picsurl = bean.picsurl.substring(0, bean.picsurl.indexOf(","));
                    }
                    Glide.with(getContext())
                            .load(bean.picsurl)
                            .into(imgRight);
                } else if (!TextUtils.isEmpty(bean.videocover)) {
                    // For a video cover, pre_default_image appears if the load fails.
                    Glide.with(getContext())
                            .load(bean.videocover)
                            .error(R.mipmap.pre_default_image)
                            .into(imgRight);
                }else{
                    Glide.with(getContext())
                            .load(bean.picsurl)
                            .error(R.mipmap.pre_default_image)
                            .into(imgRight);
                }
                break;
            case ORG_PRAISE_DYNAMIC_COMMENT:
            case ORG_PRAISE_CALL_COMMENT:
                tvRight.setText(bean.content);
                // Comment praises also hide the org name row.
                llOrgName.setVisibility(View.GONE);
                break;
            case ORG_PRAISE_NEWS:
            case ORG_PRAISE_SIGN_UP:
                // News and sign-up codes show the title text. Other codes, such as
                // ORG_PRAISE_FIGHT_GROUP, keep the default text-only layout and set no text here.
                tvRight.setText(bean.title);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the label for tvType; codes with a shared meaning share a label, and unmatched codes
     * give an empty string. As with any String switch, a null type throws NullPointerException.
     */
    private String getType(String type) {
        switch (type) {
            case ORG_PRAISE_DYNAMIC_COMMENT:
            case ORG_PRAISE_CALL_COMMENT:
                return "赞了我的评论";
            case ORG_PRAISE_NEWS:
                return "赞了资讯动态";
            case ORG_PRAISE_STU_DYNAMIC:
            case ORG_PRAISE_DYNAMIC:
                return "赞了动态";
            case ORG_PRAISE_SIGN_UP:
                return "赞了我的报名";
            case ORG_PRAISE_FIGHT_GROUP:
                return "赞了我的拼团活动";
            default:
                return "";
        }
    }


}

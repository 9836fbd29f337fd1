/*
 * Fills one praise-notification row for a normal-user account. bindData loads the liker's avatar,
 * toggles the unread dot and the top divider, and writes a type label followed by a relative time.
 * It then uses the type code to pick what the right-hand side shows. getType turns the same code
 * into the label text, so these constants drive both steps, and
 * NormalMessagePraiseViewHolder_ViewBinding fills the view fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernNewMessagePraiseBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NormalMessagePraiseViewHolder extends SimpleViewHolder<ConcernNewMessagePraiseBean.ListBean> {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.view_red_point)
    View viewRedPoint;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_right_info)
    TextView tvRightInfo;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_type_and_time)
    TextView tvTypeAndTime;

    /**
     * These are type codes compared with data.type; bindData and getType both switch on them, so a
     * new code needs a case in each.
     */
    public static final String NORMAL_PRAISE_DY = "00";
    public static final String NORMAL_PRAISE_DYNAMIC_COMMENT = "01";
    public static final String NORMAL_PRAISE_CALL = "02";
    public static final String NORMAL_PRAISE_CALL_COMMENT = "03";

    public NormalMessagePraiseViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ConcernNewMessagePraiseBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(ConcernNewMessagePraiseBean.ListBean data) {
        // An empty or null avatar URL falls back to the bundled default image resource instead of
        // loading nothing.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(data.upicsurl)?R.mipmap.user_default:data.upicsurl)
                .into(imgUserLogo);
        // Only the exact value "01" shows the dot; a null or any other redsta hides it.
        viewRedPoint.setVisibility(TextUtils.equals(data.redsta,"01")?View.VISIBLE:View.GONE);
        tvUserName.setText(data.uname);
        tvTypeAndTime.setText(getType(data.type) + "   " + TimeUtils.informationTime(data.createtime));
        // The divider is hidden at adapter position 0, so the list starts without a line above the
        // first row.
        viewLine.setVisibility(getAdapterPosition() == 0?View.GONE:View.VISIBLE);

        switch (data.type){
            case NORMAL_PRAISE_DY:
                if(!TextUtils.isEmpty(data.picsurl)){
                    // The assignment rewrites the bean itself, e.g. "a.jpg,b.jpg" becomes "a.jpg",
                    // so later binds of the same item see only the first URL.
                    if(data.picsurl.contains(",")){
                        //多张图片时只取第一张
                        data.picsurl = data.picsurl.substring(0,data.picsurl.indexOf(","));
                    }
                    imgRight.setVisibility(View.VISIBLE);
                    GlideUtils.displayImage(imgRight,data.picsurl);
                    tvRightInfo.setVisibility(View.GONE);
                }else if (!TextUtils.isEmpty(data.videocover)){
                    GlideUtils.displayImage(imgRight,data.videocover);
                    imgRight.setVisibility(View.VISIBLE);
                    tvRightInfo.setVisibility(View.GONE);
                }else{
                    imgRight.setVisibility(View.GONE);
                    tvRightInfo.setVisibility(View.VISIBLE);
                }
                // The content is set after all three branches, so the text is in place even when
                // the text view is hidden.
                tvRightInfo.setText(data.content);
                break;
            // These cases show only the text, so imgRight is hidden and tvRightInfo is shown.
            case NORMAL_PRAISE_DYNAMIC_COMMENT:
            case NORMAL_PRAISE_CALL_COMMENT:
                imgRight.setVisibility(View.GONE);
                tvRightInfo.setVisibility(View.VISIBLE);
                tvRightInfo.setText(data.content);
                break;
            // This type shows descrip rather than content.
            case NORMAL_PRAISE_CALL:
                imgRight.setVisibility(View.GONE);
                tvRightInfo.setVisibility(View.VISIBLE);
                tvRightInfo.setText(data.descrip);
                break;
            default:
                break;


        }

    }

    /**
     * 根据赞的类型显示不同的文字
     */
    private String getType(String type){
        // Returns the label placed before the time in tvTypeAndTime; the two comment codes share
        // one label and unknown codes give an empty string. As with any String switch, a null type
        // throws NullPointerException.
        switch (type){
            case NORMAL_PRAISE_DY:
                return "赞了你的动态";
            case NORMAL_PRAISE_DYNAMIC_COMMENT:
            case NORMAL_PRAISE_CALL_COMMENT:
                return "赞了你的评论";
            case NORMAL_PRAISE_CALL:
                return "赞了动态";
                default:
                    return "";
        }
    }
}

package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment.adapter;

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
import com.brarerio.vgmap.bean.ConcernNewMessageCommentBean;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row for a normal user's comment message: avatar, unread dot, name, content, type with time, and
 * a preview on the right.
 */
public class NormalMessageCommentViewHolder extends SimpleViewHolder<ConcernNewMessageCommentBean.ListBean> {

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
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type_and_time)
    TextView tvTypeAndTime;


    /**
     * Type codes as sent in item.type; several reply codes share the same label in transformType.
     */
    public static final String NORMAL_COMMENT_DY = "00";//评论了你的动态
    public static final String NORMAL__REPLY_PIC_VIDEO_DYNAMIC_COMMENT = "01";//回复了你
    public static final String NORMAL__COMMENT_CALL = "02";//评论了你的打call
    public static final String NORMAL__REPLY_CALL_COMMENT = "03";//回复了你
    public static final String NORMAL__REPLY_NEWS_COMMENT = "04";//回复了你
    public static final String NORMAL__REPLY_SIGN_UP_COMMENT = "05";//回复了你
    public static final String NORMAL__REPLY_FIGHT_GROUP_COMMENT = "06";//回复了你


    public NormalMessageCommentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ConcernNewMessageCommentBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(ConcernNewMessageCommentBean.ListBean item) {
        // An empty avatar url falls back to the bundled default image; the casts let both branches
        // share one load call.
        Glide.with(getContext()).load(TextUtils.isEmpty(item.upicsurl) ? (Object) Integer.valueOf(R.mipmap.user_default) : (Object) item.upicsurl).into(imgUserLogo);
        // The unread dot is shown only when redsta is "01".
        viewRedPoint.setVisibility(TextUtils.equals(item.redsta, "01") ? View.VISIBLE : View.GONE);
        tvUserName.setText(item.uname);
        tvContent.setText(item.content);
        // Example: type "02" with a createtime gives "评论了你的打call" followed by three spaces and the
        // formatted time.
        tvTypeAndTime.setText(transformType(item.type) + "   " + TimeUtils.informationTime(item.createtime));

        // The divider is hidden for the first row only.
        viewLine.setVisibility(getAdapterPosition()==0 ? View.GONE:View.VISIBLE);


        // Visibility of imgRight and tvRightInfo is set only in some branches below, and holders
        // are reused, so a recycled row can keep the visibility from its earlier item.
        if (TextUtils.equals(item.type,NORMAL__COMMENT_CALL)){
            tvRightInfo.setText(item.descrip);

        }else if (TextUtils.equals(item.type,NORMAL_COMMENT_DY) || TextUtils.equals(item.type,NORMAL_COMMENT_DY)){
            tvRightInfo.setText(item.content);
            // A video cover takes priority over pictures; when either is present the image
            // replaces the text.
            if (!TextUtils.isEmpty(item.videocover)){
                GlideUtils.displayImage(imgRight, item.videocover);
                imgRight.setVisibility(View.VISIBLE);
                tvRightInfo.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(item.picsurl)){
                imgRight.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgRight, item.picsurl);
                tvRightInfo.setVisibility(View.GONE);
            }else{
                // With no media the right text shows the target content, replacing the content set
                // just above.
                tvRightInfo.setText(item.tocontent);
            }

        }
    }

    /**
     * Maps a type code to its label; unknown codes give an empty string. key must not be null,
     * because a switch on a null String throws.
     */
    private String transformType(String key){
        String type = "";
        switch (key){
            case "00":
                type = "评论了你的动态";
                break;
             case "01":
             case "03":
             case "04":
             case "05":
             case "06":
                type = "回复了你";
                break;
            case "02":
                type = "评论了你的打call";
                break;
        }
        return type;

    }
}

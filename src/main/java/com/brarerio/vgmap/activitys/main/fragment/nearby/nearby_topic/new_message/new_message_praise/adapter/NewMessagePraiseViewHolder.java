/*
 * Fills one praise-notification row and opens the praiser's personal space when the avatar is
 * tapped. bindData stores the bound item in mData, and the avatar listener reads it at click time,
 * so a tap acts on the item bound last. The right side shows either the first picture of the
 * praised content or its text. The bottom line joins a label from transformType with a time from
 * TimeUtils.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NewMessagePraiseBean;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMessagePraiseViewHolder extends SimpleViewHolder<NewMessagePraiseBean.ListBean> {

    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_user_logo)
    CircleImageView mImgUserLogo;
    @BindView(R.id.view_red_point)
    View mViewRedPoint;
    @BindView(R.id. tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_right_info)
    TextView mTvRightInfo;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_type_and_time)
    TextView mTvTypeAndTime;

    /**
     * Codes compared with data.type in transformType; any other value gives an empty label.
     */
    public static final String DYNAMIC_IS_PRAISED = "00";
    public static final String COMMENT_IS_PRAISED = "01";
    private NewMessagePraiseBean.ListBean mData;

    /**
     * The avatar listener is set once and reads mData when clicked rather than capturing an item,
     * so a recycled row opens the right user; the views must already be bound when the super
     * constructor returns, since one is used right after.
     */
    public NewMessagePraiseViewHolder(View view, @Nullable SimpleRecyclerAdapter<NewMessagePraiseBean.ListBean> adapter) {
        super(view, adapter);
        mImgUserLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with an empty uid does nothing on tap.
                if(!TextUtils.isEmpty(mData.uid)){
                    PersonSpaceActivity.start(getContext(),mData.uid);
                }
            }
        });
    }

    @Override
    protected void bindData(NewMessagePraiseBean.ListBean data) {
        // Kept for the avatar listener. Below, an empty picsurl loads the bundled default avatar,
        // the red point shows only when redsta equals "01", the bottom text is the type label,
        // three spaces, then the formatted createtime, and the divider is hidden only at adapter
        // position 0.
        mData = data;
        //attr 头像
        Glide.with(getContext()).load(TextUtils.isEmpty(data.picsurl)?R.mipmap.user_default:data.picsurl)
                .into(mImgUserLogo);
        //attr 红点
        mViewRedPoint.setVisibility(TextUtils.equals(data.redsta,"01") ? View.VISIBLE : View.GONE);
        //attr 用户名
        mTvUserName.setText(data.uname);
        //attr 右侧的图文信息，如果内容图片不为空，则为图片信息，否则为文字信息
        if(!TextUtils.isEmpty(data.topicsurl)){
            //是图片
            mTvRightInfo.setVisibility(View.GONE);
            mImgRight.setVisibility(View.VISIBLE);
            // topicsurl may hold several comma-separated URLs and only the first is loaded, e.g.
            // "a.jpg,b.jpg" loads "a.jpg".
            if (data.topicsurl.contains(",")){
                String url = data.topicsurl.substring(0, data.topicsurl.indexOf(","));
                Glide.with(getContext()).load(url).into(mImgRight);
            }else{
              Glide.with(getContext()).load(data.topicsurl).into(mImgRight);
            }
        }else{
            //是文字
            mTvRightInfo.setVisibility(View.VISIBLE);
            // Each branch sets both visibilities because a recycled row may still show the other
            // kind of content.
            mImgRight.setVisibility(View.GONE);
            mTvRightInfo.setText(data.tocontent);
        }
        //attr 内容类型 和 点赞时间
        mTvTypeAndTime.setText(transformType(data.type) + "   " + TimeUtils.informationTime(data.createtime));
        //分隔线
        mViewLine.setVisibility(getAdapterPosition() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 将不同的点赞类型转换应该显示的文本信息
     * @param type 点赞的类型：00：动态被点赞；01：评论被点赞
     */
    private String transformType(String type){
        String message = "";
        // A null type is switched on as an empty string, so it also gives no label.
        switch (type == null ? "" : type) {
            case DYNAMIC_IS_PRAISED:
                message = "赞了你的动态";
                break;
            case COMMENT_IS_PRAISED:
                message = "赞了你的评论";
                break;
        }
        return message;
    }

}

/*
 * Binds one start-picture entry to a grid cell that is either an advertisement card or a
 * placeholder card, chosen by the bean's isButton flag. Each bind first sizes the card from the
 * screen width, then scales the QR box and its logo from that card width. It then sets label,
 * overlay and button visibility from the bean's state flags. Taps on the apply and add buttons go
 * to the two callback interfaces supplied through the constructor.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.StartPicListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.ViewUtils;

public class StartPicViewHolder extends SimpleViewHolder<StartPicListBean.ListBean> {
    @BindView(R.id.im_start_pic)
    ImageView imStartPic;
    @BindView(R.id.im_qr)
    ImageView imQr;
    @BindView(R.id.ll_start_pic)
    RelativeLayout llStartPic;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    @BindView(R.id.rl_qr)
    RelativeLayout rl_qr;
    @BindView(R.id.im_logo)
    ImageView im_logo;
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.img_yingyong_btn)
    ImageView imgYingyong;
    @BindView(R.id.im_white_alpha)
    ImageView imgwhitealpha;
    @BindView(R.id.im_notice)
    ImageView imNotice;
    @BindView(R.id.tv_normal_default)
    TextView tvNormalDefault;
    @BindView(R.id.img_toAddImage)
    ImageView imgToAddImage;

    private String isSalers;
    private CallbackSetImage callbackSetImage;
    private AddOpenStartCallBack addOpenStartCallBack;

    @Override
    protected void bindData(StartPicListBean.ListBean bean) {
        // Takes half of the screen width after removing 32dp. On a 1080px screen where dp2px gives
        // 96px, this is (1080 - 96) / 2 = 492px, and the height is 492 * 1.38 truncated to 678px.
        int width = (ViewUtils.getScreenWidth(getContext())- ViewUtils.dp2px(getContext(), 32.0f))/2;
        int heigh = (int)((double)width * 1.38);
        RelativeLayout.LayoutParams imStartPicParams = new RelativeLayout.LayoutParams(width,heigh);
        imStartPic.setLayoutParams(imStartPicParams);
        // The cast holds only while the cell root sits directly in a RecyclerView. Resizing the
        // root as well keeps the cell the same size as the picture.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llStartPic.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = heigh;
        llStartPic.setLayoutParams(layoutParams);


        // Everything in the QR corner scales from the card width with integer arithmetic. A width
        // of 492 gives 103px here, margins of 103/4 = 25px, padding of 103/16 = 6px and a logo of
        // 103/5 = 20px.
        int twodiwidth = (int) (width *0.21);//二维码大小
        RelativeLayout.LayoutParams qrParams = new RelativeLayout.LayoutParams(twodiwidth,twodiwidth);
        qrParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        qrParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        qrParams.leftMargin = twodiwidth/4;
        qrParams.bottomMargin = twodiwidth/4;
        rl_qr.setLayoutParams(qrParams);
        rl_qr.setPadding(twodiwidth/16,twodiwidth/16,twodiwidth/16,twodiwidth/16);

        int logoWidth = twodiwidth /5;
        RelativeLayout.LayoutParams im_logoParams = new RelativeLayout.LayoutParams(logoWidth,logoWidth);
        // The logo is centred inside the QR box.
        im_logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        im_logo.setLayoutParams(im_logoParams);



        // Holders are recycled, so each branch sets the visibility of every view it relies on.
        // Otherwise a view hidden by a previous bind of the other kind would stay hidden.
        if (!bean.isButton) { //展示广告
            imgToAddImage.setVisibility(View.GONE);//添加按钮隐藏
            imQr.setVisibility(View.VISIBLE);
            imStartPic.setVisibility(View.VISIBLE);

            rl_notice.setVisibility(View.GONE);//提示隐藏
            imgwhitealpha.setVisibility(View.GONE);//半透明图隐藏
            //初始化广告
            Glide.with(getContext())
                    .load(bean.getPicurl())
                    .transform(new GlideRoundTransform(getContext(), 5))
                    .override(width,heigh)
                    .into(imStartPic);
            // The QR and logo are loaded without the rounding transform or the size override used
            // for the main picture.
            Glide.with(getContext())
                    .load(bean.getQrcode())
                    .into(imQr);
            Glide.with(getContext())
                    .load(bean.getRbilogosurl())
                    .into(im_logo);

            String currused = bean.getCurrused();
            // The status checks run in priority order: an ended entry wins over both taken-down
            // cases. The in-use state is examined only when none of them apply. Only the ended
            // case shows the white overlay.
            if (bean.isEnd()) {
                imgNew.setImageResource(R.mipmap.yiguoqi_lable);
                imgNew.setVisibility(View.VISIBLE);
                rl_qr.setVisibility(View.GONE);
                imgwhitealpha.setVisibility(View.VISIBLE);
                imgYingyong.setVisibility(View.VISIBLE);
            } else if (bean.downBeforeTen()){
                imgNew.setVisibility(View.VISIBLE);
                imgNew.setImageResource(R.mipmap.yixiajia_lable);
                imgYingyong.setVisibility(View.VISIBLE);
                imgwhitealpha.setVisibility(View.GONE);
                rl_qr.setVisibility(View.GONE);
            } else if (bean.downByHide()) {
                imgNew.setVisibility(View.VISIBLE);
                imgNew.setImageResource(R.mipmap.yixiajia_lable);
                imgYingyong.setVisibility(View.VISIBLE);
                imgwhitealpha.setVisibility(View.GONE);
                rl_qr.setVisibility(View.GONE);
            } else {
                imgNew.setVisibility(View.VISIBLE);
                imgYingyong.setVisibility(View.GONE);
                imgwhitealpha.setVisibility(View.GONE);
                rl_qr.setVisibility(View.VISIBLE);
                if (TextUtils.equals(currused, "01")) {
                    imgNew.setImageResource(R.mipmap.yingyongzhong_lable);
                } else {
                    imgYingyong.setVisibility(View.VISIBLE);
                    rl_qr.setVisibility(View.GONE);
                    imgNew.setVisibility(View.GONE);
                }

                // This runs last, so the new label replaces whatever label was chosen above and
                // re-shows it even in the non-"01" case. The QR box and apply button keep the
                // state set above.
                if(bean.isNew()) {
                    imgNew.setVisibility(View.VISIBLE);
                    imgNew.setImageResource(R.mipmap.new_guanggao);
                }
            }
        } else {
            // In the placeholder card, the picture, QR and labels are hidden and the notice is
            // shown. The notice text and the add button depend on isSalers.
            llStartPic.setBackgroundResource(R.drawable.bg_r5);
            imQr.setVisibility(View.GONE);
            imStartPic.setVisibility(View.GONE);
            rl_notice.setVisibility(View.VISIBLE);
            imgYingyong.setVisibility(View.GONE);
            imgNew.setVisibility(View.GONE);
            rl_qr.setVisibility(View.GONE);

            if (bean.isSalers) {//作为销售人员
                tvNormalDefault.setText("您可为您的样板机构制作并添加开机广告~");
                imgToAddImage.setVisibility(View.VISIBLE);
            }else{
                tvNormalDefault.setText("您可以联系我们的销售人员，更换或申请新的开机广告");
                imgToAddImage.setVisibility(View.GONE);
            }
        }


        //应用
        imgYingyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartPicViewHolder.this.callbackSetImage.CLickYinyYong(UserRepository.getInstance().getAuthId(), bean.getOrgid(),
                        bean.getPicid(), getAdapterPosition(), bean.closesta, bean.endsta);
            }
        });


        // The add button is visible only in a placeholder card for a sales user, so only that case
        // can reach this callback.
        imgToAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOpenStartCallBack.AddOpenStart();
            }
        });
    }

    /**
     * Implemented by the owner of the list to react to the add button on the placeholder card.
     */
    public interface AddOpenStartCallBack{
        void AddOpenStart();
    }

    /**
     * Receives everything needed to act on one entry: the current auth id, the entry's org and
     * picture ids, its adapter position and its two raw status strings.
     */
    public interface CallbackSetImage {
        //设为应用展示
        void CLickYinyYong(String authid, String orgid, String picid, int position, String closeSta, String endSta);//点击应用按钮
    }

    /**
     * The adapter may be null. Both callbacks are stored for the listeners set in bindData, which
     * call them directly, so each must be non-null whenever its button can be tapped.
     */
    public StartPicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StartPicListBean.ListBean> adapter, CallbackSetImage callback, AddOpenStartCallBack addOpenStartCallBack) {
        super(itemView, adapter);
        this.callbackSetImage = callback;
        this.addOpenStartCallBack = addOpenStartCallBack;
    }

}

/*
 * Fills one fans-list row from a ListBean and routes taps on the follow views back through the
 * callback the adapter handed in. bindData sets the click listeners, avatar, name, badge, intro,
 * follow button and red dot from the bean's fields and its helper checks. The follow views appear
 * only on other users' rows, and their label, style and icon depend on whether the current user
 * already follows that person.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonSpaceFansViewHolder extends SimpleViewHolder<PersonSpaceFansBean.ListBean> {

    /**
     * These view fields are assigned by PersonSpaceFansViewHolder_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.img_attention_button)
    ImageView imgAttentionButton;
    @BindView(R.id.tv_attention_button)
    TextView tvAttentionButton;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.view_red_point)
    View viewRedPoint;

    /**
     * Stored once at construction; both follow views forward their taps to it.
     */
    private PersonSpaceFansAdapter.FansCallBack callBack;

    public PersonSpaceFansViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PersonSpaceFansBean.ListBean> adapter,
                                     PersonSpaceFansAdapter.FansCallBack fansCallBack) {
        super(itemView, adapter);
        callBack = fansCallBack;
    }

    @Override
    protected void bindData(final PersonSpaceFansBean.ListBean bean) {
        // A null bean sets nothing, so the row keeps whatever it last showed.
        if (bean != null){
            // Listeners are replaced on every bind, so a recycled row reports the bean it
            // currently shows; the position is read at tap time through getAdapterPosition, which
            // RecyclerView returns as NO_POSITION (-1) once the row is no longer bound to an item.
            imgAttentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.fansClick(bean,getAdapterPosition());
                }
            });

            tvAttentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.fansClick(bean,getAdapterPosition());
                }
            });

            // An empty or null picsurl is passed as an empty string, with the mipmap resource
            // given as the fallback image.
            GlideUtils.displayImage(imgUserLogo, TextUtils.isEmpty(bean.picsurl) ? "" : bean.picsurl,
                    R.mipmap.touxiang_login);
            tvUserName.setText(TextUtils.isEmpty(bean.uname) ? "" : bean.uname);

            // INVISIBLE keeps the badge's layout space, while an empty intro below uses GONE and
            // gives up its space.
            if (bean.isHasV()){
                imgVip.setVisibility(View.VISIBLE);
            }else {
                imgVip.setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(bean.intro)){
                tvUserDesc.setVisibility(View.GONE);
            }else {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText(bean.intro);
            }

            // Example: on another user's row with followflg "01" the text label shows in normal
            // weight and the icon is hidden; with "02", the default, the label is bold and the
            // icon shows; on the current user's own row both views are hidden.
            if (!bean.isMySelf()){
                tvAttentionButton.setVisibility(View.VISIBLE);
                imgAttentionButton.setVisibility(View.VISIBLE);
                if (bean.isAttention()){
                    tvAttentionButton.setText("已关注");
                    tvAttentionButton.setTextColor(Color.parseColor("#91999f"));
                    tvAttentionButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    imgAttentionButton.setVisibility(View.GONE);

                }else {
                    tvAttentionButton.setText("关注");
                    tvAttentionButton.setTextColor(Color.parseColor("#1AA1FB"));
                    tvAttentionButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    imgAttentionButton.setVisibility(View.VISIBLE);

                }
            }else {
                tvAttentionButton.setVisibility(View.GONE);
                imgAttentionButton.setVisibility(View.GONE);
            }

            // Shown only when flg is 1; otherwise INVISIBLE, which keeps its space.
            if (bean.isShowRedDot()){
                viewRedPoint.setVisibility(View.VISIBLE);
            }else {
                viewRedPoint.setVisibility(View.INVISIBLE);
            }
        }
    }
}

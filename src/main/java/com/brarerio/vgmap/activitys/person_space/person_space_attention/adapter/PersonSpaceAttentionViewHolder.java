/*
 * Fills one followed-user row with an avatar, a name, the imgVip badge, an optional intro and a
 * follow control made of a text button and an icon. The icon and the text both forward a click to
 * the adapter's callback with the bound item. The control's state comes from the item's isMySelf
 * and isAttention checks, and the row for the user themself gets no control.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonSpaceAttentionViewHolder extends SimpleViewHolder<PersonSpaceAttentionBean.ListBean> {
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
    /**
     * Callback passed in by the adapter and invoked from both button listeners.
     */
    private PersonSpaceAttentionAdapter.AttentionCallBack callBack;

    public PersonSpaceAttentionViewHolder(View view, @Nullable SimpleRecyclerAdapter<PersonSpaceAttentionBean.ListBean> adapter, PersonSpaceAttentionAdapter.AttentionCallBack callBack) {
        super(view, adapter);
        this.callBack = callBack;
    }

    @Override
    protected void bindData(final PersonSpaceAttentionBean.ListBean item) {
        // A null item leaves every view as it was last bound, since holders are reused across
        // rows.
        if (item != null) {
            // Listeners are replaced on every bind so they capture the current item; the position
            // is read when tapped rather than at bind time, so it follows later moves in the
            // adapter.
            imgAttentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.attentionClick(item, getAdapterPosition());
                }
            });
            tvAttentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.attentionClick(item, getAdapterPosition());
                }
            });
            // An empty or null URL or name is passed on as an empty string; the avatar call also
            // gets a fallback image resource.
            GlideUtils.displayImage(imgUserLogo, TextUtils.isEmpty(item.picsurl) ? "" : item.picsurl, R.mipmap.touxiang_login);
            tvUserName.setText(TextUtils.isEmpty(item.uname) ? "" : item.uname);
            if (item.isHasV()) {
                imgVip.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
                imgVip.setVisibility(View.INVISIBLE);
            }
            // An empty intro removes the description line entirely instead of showing blank text.
            if (TextUtils.isEmpty(item.intro)) {
                tvUserDesc.setVisibility(View.GONE);
            } else {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText(item.intro);
            }
            if (!item.isMySelf()) {
                // Both controls are made visible first and the branch below hides the icon for an
                // already-followed user, so a reused row never keeps a state left over from an
                // earlier item.
                tvAttentionButton.setVisibility(View.VISIBLE);
                imgAttentionButton.setVisibility(View.VISIBLE);
                // Followed users get a plain label in one colour with no icon; others get a bold
                // label in a second colour plus the icon.
                if (item.isAttention()) {
                    tvAttentionButton.setText("已关注");
                    tvAttentionButton.setTextColor(Color.parseColor("#91999f"));
                    tvAttentionButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    imgAttentionButton.setVisibility(View.GONE);
                } else {
                    tvAttentionButton.setText("关注");
                    tvAttentionButton.setTextColor(Color.parseColor("#1AA1FB"));
                    tvAttentionButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    imgAttentionButton.setVisibility(View.VISIBLE);
                }
            } else {
                tvAttentionButton.setVisibility(View.GONE);
                imgAttentionButton.setVisibility(View.GONE);
            }
        }
    }
}

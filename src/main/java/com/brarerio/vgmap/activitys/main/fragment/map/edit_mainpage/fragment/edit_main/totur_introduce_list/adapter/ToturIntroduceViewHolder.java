/*
 * Shows one teacher row and reports delete taps and long presses on the row to the supplied
 * callbacks. Listeners are wired once in the constructor and read the mData field when they fire.
 * Because bindData replaces that field on every reuse, a callback always gets the item currently
 * shown plus its adapter position. Empty text fields fall back to "无", and a long position title
 * is cut short.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.BitmapUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToturIntroduceViewHolder extends SimpleViewHolder<EditTeacherListBean.ListBean> {

    @BindView(R.id.user_logo)
    CircleImageView userLogo;
    @BindView(R.id.totur_name)
    TextView toturName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.rel_username)
    RelativeLayout relUsername;
    @BindView(R.id.tv_seniority_top)
    TextView tvSeniorityTop;
    @BindView(R.id.tv_seniority_info)
    TextView tvSeniorityInfo;
    @BindView(R.id.tv_sel_introduce_top)
    TextView tvSelIntroduceTop;
    @BindView(R.id.tv_sel_introduce_info)
    TextView tvSelIntroduceInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout llMoveico;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    /**
     * Holds the adapter's item count minus one as of when this holder was created, e.g. 4 items
     * give 3. It is not refreshed on later binds.
     */
    private int lastCount = 0;
    private LongClickCallBack longClickCallBack;
    /**
     * Starts as an empty bean, so a listener fired before the first bind gets an object rather
     * than null.
     */
    private EditTeacherListBean.ListBean mData = new EditTeacherListBean.ListBean();

    private DeletClickCallBack callBack;

    public ToturIntroduceViewHolder(View view, @Nullable SimpleRecyclerAdapter<EditTeacherListBean.ListBean> adapter, DeletClickCallBack callBack, LongClickCallBack longClickCallBack) {
        super(view, adapter);
        this.callBack = callBack;
        this.longClickCallBack = longClickCallBack;
        relAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ToturIntroduceViewHolder.this.longClickCallBack.longClick(mData, getAdapterPosition(), ToturIntroduceViewHolder.this);
                // Boolean.parseBoolean(null) is false, so the long press is reported as not
                // consumed.
                return Boolean.parseBoolean(null);
            }
        });
        lastCount = adapter.getItemCount() - 1;
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToturIntroduceViewHolder.this.callBack.delClick(mData, getAdapterPosition());
            }
        });
    }




    @Override
    protected void bindData(EditTeacherListBean.ListBean mData) {
        super.bindData(mData);
        this.mData = mData;
        // If the stored tag differs from the new URL, the image is first reset to the placeholder.
        // That way a reused row does not keep showing the previous teacher's picture while the new
        // one loads.
        String tag = (String) userLogo.getTag();
        if (!TextUtils.equals(mData.logosurl, tag)) {
            userLogo.setImageResource(R.mipmap.jiaoshi_head);
        }
        // Uses the same placeholder for loading and for errors, requested at 60 by 60.
        BitmapUtil.setGlideImage(getContext(), mData.logosurl, R.mipmap.jiaoshi_head, R.mipmap.jiaoshi_head, 60, 60, userLogo);
        if (TextUtils.isEmpty(mData.name)) {
            toturName.setText("");
        } else {
            toturName.setText(mData.name);
        }
        if (TextUtils.isEmpty(mData.certificate)) {
            tvSeniorityInfo.setText("无");
        } else {
            tvSeniorityInfo.setText(mData.certificate);
        }
        if (TextUtils.isEmpty(mData.introduction)) {
            tvSelIntroduceInfo.setText("无");
        } else {
            tvSelIntroduceInfo.setText(mData.introduction);
        }
        if (TextUtils.isEmpty(mData.position)) {
            tvType.setText("无");
        } else {
            // Titles of 8 or more characters show their first 7 characters plus "...". A
            // 10-character title becomes 7 characters and "...", while a 7-character title is
            // shown whole.
            if (mData.position.length() >= 8) {
                tvType.setText(mData.position.substring(0, 7) + "...");
            } else {
                tvType.setText(mData.position);
            }
        }
    }

    /**
     * Gets the bound item and its adapter position when the delete icon is tapped.
     */
    public interface DeletClickCallBack {
        void delClick(EditTeacherListBean.ListBean mData, int position);
    }

    /**
     * Also receives this holder, so the receiver can act on the row's own views.
     */
    public interface LongClickCallBack {
        void longClick(EditTeacherListBean.ListBean mData, int position, ToturIntroduceViewHolder holder);
    }
}

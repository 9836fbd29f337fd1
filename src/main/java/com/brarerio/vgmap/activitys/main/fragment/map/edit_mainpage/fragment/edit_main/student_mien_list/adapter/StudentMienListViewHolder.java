/*
 * Row holder for one showcase entry. bindData fills the avatar, age, name, study duration and
 * introduction from a ListBean, with fallback text for empty fields. Taps on the delete icon and
 * long presses on the whole row go to the adapter's callbacks, together with the entry most
 * recently bound and the current adapter position. The listeners are set once in the constructor
 * and read mData when they fire, so they always report whatever the holder currently shows.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean.ListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentMienListViewHolder extends SimpleViewHolder<ListBean> {
    @BindView(R.id.user_logo)
    CircleImageView userLogo;
    @BindView(R.id.totur_name)
    TextView toturName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.rel_username)
    RelativeLayout relUsername;
    @BindView(R.id.tv_studylong_top)
    TextView tvStudylongTop;
    @BindView(R.id.tv_studylong_info)
    TextView tvStudylongInfo;
    @BindView(R.id.tv_student_detail_top)
    TextView tvStudentDetailTop;
    @BindView(R.id.tv_student_detail_info)
    TextView tvStudentDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout llMoveico;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;

    private DelClickCallBack callBack;
    private LongClickCallBack longCallBack;
    private int lastcount;
    /**
     * Starts as an empty ListBean, so a click before the first bind still passes a non-null
     * object.
     */
    private ListBean mData = new ListBean();


    public StudentMienListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ListBean> adapter, DelClickCallBack callBack, LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.longCallBack = longClickCallBack;
        // Captures the item count when the holder is created, for example 4 items gives 3. It is
        // not refreshed on later binds.
        lastcount = adapter.getItemCount() - 1;

        // imgDelete and relAll must already be bound when super returns, or these calls throw
        // NullPointerException.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it follows rows that moved after
                // binding. With no delete callback set, a tap throws NullPointerException.
                callBack.deleteClick(mData, getAdapterPosition());

            }
        });

        relAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                longCallBack.longClick(mData, getAdapterPosition(), StudentMienListViewHolder.this);
                // Returning false leaves the long press unconsumed, so other handling of the same
                // event can still run.
                return false;
            }
        });

    }

    @Override
    protected void bindData(ListBean mData) {
        super.bindData(mData);
        this.mData = mData;
        // Shows the grey default head if loading logosurl fails.
        Glide.with(getContext()).load(mData.logosurl).error(R.mipmap.head_default_grey2).into(userLogo);
        if (TextUtils.isEmpty(mData.birthday)) {
            tvAge.setVisibility(View.INVISIBLE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            // Age is the current year minus the first four characters of birthday, ignoring month
            // and day. A birthday shorter than four characters, or one not starting with digits,
            // throws here.
            tvAge.setText((TimeUtils.getNowYear() - Integer.valueOf(mData.birthday.substring(0, 4))) + "岁");
        }

        // The shown name is chosen in this order: name, then defaultName, then the fixed
        // placeholder text.
        if (TextUtils.isEmpty(mData.name)) {
            if (TextUtils.isEmpty(mData.defaultName)) {
                toturName.setText("学员风采");
            } else {
                toturName.setText(mData.defaultName);
            }
        } else {
            toturName.setText(mData.name);

        }

        // Empty duration and empty introduction both show the same placeholder text.
        if (TextUtils.isEmpty(mData.duration)) {
            tvStudylongInfo.setText("暂无");
        } else {
            tvStudylongInfo.setText(mData.duration);
        }

        if (TextUtils.isEmpty(mData.introduction)) {
            tvStudentDetailInfo.setText("暂无");
        } else {
            tvStudentDetailInfo.setText(mData.introduction);
        }
    }


    /**
     * Receives the bound entry and its adapter position at the time of the tap.
     */
    public interface DelClickCallBack {
        void deleteClick(ListBean data, int pos);
    }


    /**
     * Also receives the holder itself, which gives the receiver access to that row's view fields.
     */
    public interface LongClickCallBack {
        void longClick(ListBean data, int pos, StudentMienListViewHolder holder);
    }
}

/*
 * Binds one teacher entry to a list row showing avatar, name and position, and reports long
 * presses on the row to a callback. The adapter passes the callback into the constructor, and
 * bindData stores the entry on each bind. The long-press listener then hands that latest entry,
 * the row's adapter position and the holder itself to the callback.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.BitmapUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 编辑地图老师列表holder
 */

public class EditInfoTeacherHolder extends SimpleViewHolder<EditTeacherListBean.ListBean> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    private EditTeacherListBean.ListBean mData;

    /**
     * Captured once at construction; the listener dereferences it on every long press, so it must
     * be non-null by the time a row is long-pressed.
     */
    private LongClickCallBack longClickCallBack;

    public EditInfoTeacherHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditTeacherListBean.ListBean> adapter, LongClickCallBack longClickCallBack) {
        super(itemView, adapter);
        this.longClickCallBack = longClickCallBack;
        relAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
                // pending updates, so a receiver should check it before indexing into its list.
                EditInfoTeacherHolder.this.longClickCallBack.longClick(mData, getAdapterPosition(),EditInfoTeacherHolder.this);
                // Returning false leaves the long press unconsumed, so the row's ordinary click
                // handling can still run on release.
                return false;
            }
        });
    }

    @Override
    protected void bindData(EditTeacherListBean.ListBean data) {
        super.bindData(data);
        // Kept so the long-press listener reports the entry currently shown in this row, not the
        // one present when the holder was created.
        mData = data;

        String url = (String) img.getTag();
        // Resets to the placeholder only when the new URL differs from the view's tag, so a reused
        // row does not keep showing the previous entry's picture while the new one loads;
        // TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(data.logosurl, url)){
            img.setImageResource(R.mipmap.pre_default_image);
        }
        BitmapUtil.setGlideImage(getContext(), data.logosurl, R.mipmap.pre_default_image, R.mipmap.pre_default_image, 45, 45, img);

        tvName.setText(data.name);
        tvClass.setText(data.position);

    }

    public interface LongClickCallBack {
        void longClick(EditTeacherListBean.ListBean mData, int adapterPosition, EditInfoTeacherHolder holder);
    }
}

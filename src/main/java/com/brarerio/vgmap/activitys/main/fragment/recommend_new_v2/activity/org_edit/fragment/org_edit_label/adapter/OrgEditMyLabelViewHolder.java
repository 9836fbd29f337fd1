/*
 * Row holder for a chosen label. On each bind it reapplies the long-press and delete, up, down and
 * topping click listeners, which forward the bean and the current adapter position to
 * MyLabelCallBack. It also shows the rank as "No." plus the position, sized and faded by position,
 * and shows or hides the delete icon by the flag fixed at construction. Its view fields are filled
 * by OrgEditMyLabelViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgEditMyLabelViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_up_move)
    ImageView imgUpMove;
    @BindView(R.id.img_down_move)
    ImageView imgDownMove;
    @BindView(R.id.img_drag)
    ImageView imgDrag;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.img_topping)
    ImageView imgTopping;

    private OrgEditMyLabelAdapter.MyLabelCallBack callBack;
    /**
     * Fixed when the holder is created, so a later setIsShowDeleteFlag call on the adapter does
     * not reach this holder.
     */
    private boolean isShowDeleteFlag;

    /**
     * Set to the row view in the constructor; the long-press listener and setItemViewTranslationZ
     * both act on it.
     */
    public View itemView;

    public OrgEditMyLabelViewHolder(View view, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter, OrgEditMyLabelAdapter.MyLabelCallBack callBack, boolean isShowDeleteFlag) {
        super(view, adapter);

        this.callBack = callBack;
        this.isShowDeleteFlag = isShowDeleteFlag;
        this.itemView = view;

    }

    @Override
    protected void bindData(EditLabelBean.ListBean bean) {


        // Listeners are set again on every bind so they capture the bean shown now. Their
        // positions come from getAdapterPosition at click time, so they stay correct after moves.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                callBack.dragItemLongClick(OrgEditMyLabelViewHolder.this);
                // Returning false leaves the long press unconsumed, so other long-click handling
                // can still run.
                return false;
            }
        });

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.deleteLabelClick(bean, getAdapterPosition());
            }
        });

        imgDownMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.downMoveLabelClick(bean, getAdapterPosition());
            }
        });

        imgUpMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.upMoveLabelClick(bean, getAdapterPosition());
            }
        });

        imgTopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.toppingLabelClick(bean, getAdapterPosition());
            }
        });

        setPositionStyle();

        // The number is computed at bind time (position 0 shows "No.1"), which is why the
        // presenter rebinds rows whose positions changed after a move.
        tvPosition.setText("No." + (getAdapterPosition() + 1));

        if (!TextUtils.isEmpty(bean.lname)) {
            tvLabel.setText(bean.lname);
        }

        if (isShowDeleteFlag) {
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when deletion is turned off.
            imgDelete.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Elevation through translationZ exists only from API 21, which the annotation states.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setItemViewTranslationZ(float z) {
        itemView.setTranslationZ(z);
    }

    /**
     * Ranks 0 to 9 step the number from 17 down to 12 and its alpha from 1 down to 0.4; any other
     * position matches no case and keeps the style the recycled view last had.
     */
    private void setPositionStyle() {
        switch (getAdapterPosition()) {
            case 0:
                tvPosition.setTextSize(17);
                tvPosition.setAlpha(1);
                break;
            case 1:
                tvPosition.setTextSize(16);
                tvPosition.setAlpha(0.9f);
                break;
            case 2:
                tvPosition.setTextSize(15);
                tvPosition.setAlpha(0.8f);
                break;
            case 3:
                tvPosition.setTextSize(15);
                tvPosition.setAlpha(0.7f);
                break;
            case 4:
                tvPosition.setTextSize(14);
                tvPosition.setAlpha(0.65f);
                break;
            case 5:
                tvPosition.setTextSize(14);
                tvPosition.setAlpha(0.6f);
                break;
            case 6:
                tvPosition.setTextSize(13);
                tvPosition.setAlpha(0.55f);
                break;
            case 7:
                tvPosition.setTextSize(13);
                tvPosition.setAlpha(0.5f);
                break;
            case 8:
                tvPosition.setTextSize(12);
                tvPosition.setAlpha(0.45f);
                break;
            case 9:
                tvPosition.setTextSize(12);
                tvPosition.setAlpha(0.4f);
                break;

        }

    }


}

/*
 * Holder for an editable child entry: a square card that shows age and sex choice, with delete,
 * age and sex taps forwarded to ClickCallBack. Listeners are set once in the constructor and send
 * the holder's adapter position read at tap time, not an item. The callback owner therefore looks
 * up and changes the entry itself. bindData only reflects the entry's age and sex codes and never
 * writes to the entry.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class ChildInfoViewHolder extends SimpleViewHolder<AddPreferenceBean.StuListBean> {


    @BindView(R.id.body)
    RelativeLayout body;

    @BindView(R.id.img_delete)
    ImageView imgDelete;

    /**
     * Text colors for a chosen age and for the age placeholder.
     */
    @BindColor(R.color.colorPrimaryDark)
    int colorBlack;

    @BindColor(R.color.color_110)
    int colorGray;


    @BindView(R.id.rl_age)
    RelativeLayout rlAge;

    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_sex_man)
    TextView tvSexMan;

    @BindView(R.id.img_man_select)
    ImageView imgManSelect;

    @BindView(R.id.tv_sex_woman)
    TextView tvSexWoman;

    @BindView(R.id.img_woman_select)
    ImageView imgWomanSelect;

    @BindView(R.id.rl_my_sex)
    RelativeLayout rlMySex;

    public ChildInfoViewHolder(View itemView, ClickCallBack clickCallBack, ChildInfoAdapter adapter) {
        super(itemView, adapter);

        // Square item: half of (screen width - 55dp)
        int size = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dip2px(getContext(), 55.0F)) * 0.5);
        // Uses the same square sizing as the empty-slot holder, so both row kinds get equal size.
        ViewGroup.LayoutParams params = body.getLayoutParams();
        params.width = size;
        params.height = size;
        body.setLayoutParams(params);


        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the view is tapped, so it follows moves made since the
                // row was bound.
                clickCallBack.onClickDelete(getAdapterPosition());
            }
        });

        rlAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.onClickAge(getAdapterPosition());
            }
        });


        tvSexMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sex is sent as a code: "01" for the man label and "02" for the woman label, the
                // same codes bindData reads.
                clickCallBack.onSelectSex(getAdapterPosition(), "01");
            }
        });

        tvSexWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.onSelectSex(getAdapterPosition(), "02");
            }
        });
    }

    @Override
    protected void bindData(AddPreferenceBean.StuListBean data) {
        super.bindData(data);

        // A zero or negative age means unset and shows the placeholder text in gray.
        if (data.age <= 0) {
            tvAge.setText("请选择");
            tvAge.setTextColor(colorGray);
        } else {
            tvAge.setText(String.valueOf(data.age));
            tvAge.setTextColor(colorBlack);
        }

        // An empty or null sex clears both choices, "01" selects man, and any other non-empty
        // code, not only "02", selects woman.
        if (TextUtils.isEmpty(data.sex)) {
            tvSexMan.setSelected(false);
            tvSexWoman.setSelected(false);
            imgManSelect.setVisibility(View.GONE);
            imgWomanSelect.setVisibility(View.GONE);
        } else if (TextUtils.equals(data.sex, "01")) {
            tvSexMan.setSelected(true);
            tvSexWoman.setSelected(false);
            imgManSelect.setVisibility(View.VISIBLE);
            imgWomanSelect.setVisibility(View.GONE);
        } else{
            tvSexMan.setSelected(false);
            tvSexWoman.setSelected(true);
            imgWomanSelect.setVisibility(View.VISIBLE);
            imgManSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the owner of the child list; each method receives the tapped row's adapter
     * position.
     */
    public interface ClickCallBack {

        void onClickDelete(int pos);

        void onClickAge(int pos);

        void onSelectSex(int pos, String sex);
    }
}

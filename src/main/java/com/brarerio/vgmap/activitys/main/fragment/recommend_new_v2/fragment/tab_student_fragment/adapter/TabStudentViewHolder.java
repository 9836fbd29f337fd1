/*
 * Fills one student card from a TabStudentBean.ListBean with an avatar, name, distance,
 * description and city, then a row of labels: an age badge followed by category names. bindData
 * stores the item in mData and sets the plain fields. The labels need the row's width, so on the
 * first bind the holder waits for layout, measures llLabels into MAX_LABELS_WIDTH, and only then
 * builds them. proccessLabels turns the comma-separated lid into names, labelOverWidth keeps those
 * that fit, and addAllLabels colors each one through getRandomColor, which records its picks in
 * colorSaveList.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.adapter;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.util.RandomUtil;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.widegt.RoundTextView;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabStudentViewHolder extends SimpleViewHolder<TabStudentBean.ListBean> {

    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_labels)
    LinearLayout llLabels;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.view_span)
    View viewSpan;

    /**
     * Item of the latest bind; the posted runnable also reads it, so it uses whatever was bound
     * last when it runs.
     */
    private TabStudentBean.ListBean mData;
    /**
     * Label budget; 0 means not measured yet, and the runnable in bindData sets it once per
     * holder.
     */
    public int MAX_LABELS_WIDTH = 0;
    public int LABEL_TEXT_SIZE = 10;
    /**
     * 每个标签在文字宽度之外额外占用的宽度
     */
    public int LABEL_MARGIN_PADDING = 15;

    @BindColor(R.color.white)
    int textColor;
    @BindColor(R.color.student_random_color_girl_pink)
    int girlAgeColor;
    @BindColor(R.color.student_random_color_boy_blue)
    int boyAgeColor;
    @BindColor(R.color.student_random_color_dark_blue)
    int darkBlueColor;
    @BindColor(R.color.student_random_color_purple)
    int purpleColor;
    @BindColor(R.color.student_random_color_light_blue)
    int lightBlueColor;
    @BindColor(R.color.student_random_color_green)
    int greenColor;

    /**
     * Colors picked since the last bind, in label order; emptied at the start of each bind.
     */
    private List<Integer> colorSaveList = new ArrayList<>();
    private int[] colorArray = {darkBlueColor, purpleColor, lightBlueColor, greenColor};
    /**
     * Previous index from getRandomColor, passed back to RandomUtil; -1 before any pick.
     */
    private int lastRandomNumber = -1;

    public TabStudentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TabStudentBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(TabStudentBean.ListBean data) {
        super.bindData(data);

        //每次执行bind的时候，都清空颜色列表
        colorSaveList.clear();

        mData = data;

        //头像
        if (!TextUtils.isEmpty(data.picurl)) {
            GlideUtils.displayImage(imgUserLogo, data.picurl, R.color.color_107);
        } else {
            imgUserLogo.setImageResource(R.color.color_107);
        }

        //昵称
        if (!TextUtils.isEmpty(data.uname)) {
            tvName.setText(data.uname);
        } else {
            // Every field is set in both branches because the holder is reused for other items;
            // skipping the else would leave the previous student's text.
            tvName.setText("");
        }

        //距离
        if (data.distance != 0) {
            tvDistance.setText(CommonUtil.getDistance(data.distance));
        } else {
            tvDistance.setText("");
        }

        //intro简介
        if (!TextUtils.isEmpty(data.intro)) {
            tvDesc.setText(data.intro);
        } else if (!TextUtils.isEmpty(data.rbioname)) {
            tvDesc.setText(data.rbioname);
        } else {
            tvDesc.setText("");
        }

        // The location icon, spacer and city text are shown or hidden together; they stay hidden
        // when the bean has no city and when LocationModelImpl resolves it to an empty name.
        if (TextUtils.isEmpty(data.city)) {
            imgLocation.setVisibility(View.GONE);
            viewSpan.setVisibility(View.GONE);
            tvCity.setVisibility(View.GONE);
        } else {
            String city = LocationModelImpl.getInstance().getCityName(data.city);
            if (!TextUtils.isEmpty(city)) {
                tvCity.setText(city);
                imgLocation.setVisibility(View.VISIBLE);
                viewSpan.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.VISIBLE);
            } else {
                imgLocation.setVisibility(View.GONE);
                viewSpan.setVisibility(View.GONE);
                tvCity.setVisibility(View.GONE);
            }
        }

        /**
         * 年龄就不用 走category判断了
         */
        if (MAX_LABELS_WIDTH == 0) {
            //宽度未知时，等布局完成后再计算
            llLabels.post(new Runnable() {
                @Override
                public void run() {
                    // post runs after the pending layout pass, so getWidth is set here; px2dp
                    // converts pixels to dp before the fixed 34 and 5 are subtracted. Example: a
                    // 300 dp row gives 300 - 34 - 5 = 261.
                    int labelAllWidth = (int) DensityUtil.px2dp(llLabels.getWidth());
                    MAX_LABELS_WIDTH = labelAllWidth - 34 - 5;
                    // Clearing drops labels left from an earlier item on this recycled holder; the
                    // age badge is added before the category labels, so it leads the row.
                    llLabels.removeAllViews();
                    newAgeLabel();

                    proccessLabels();
                }
            });
        } else {
            llLabels.removeAllViews();
            newAgeLabel();

            proccessLabels();
        }
    }

    private void proccessLabels() {
        if (!TextUtils.isEmpty(mData.lid)) {
            List<String> list = Arrays.asList(mData.lid.split(","));
            if (list != null && !list.isEmpty()) {
                List<String> orgLabelsList = new ArrayList<>();
                for (String labelString : list) {
                    // Ids with no category name are dropped, so they neither show nor use up
                    // width.
                    String labelName = CategoryUtil.getCategoryName(labelString);
                    if (!TextUtils.isEmpty(labelName)) {
                        orgLabelsList.add(labelName);
                    }
                }

                addAllLabels(orgLabelsList);
            }
        }
    }

    public void addAllLabels(List<String> labelList) {
        if (labelList != null) {
            List<String> realList = labelOverWidth(labelList);

            if (realList != null) {
                for (int i = 0; i < realList.size(); i++) {
                    String text = realList.get(i);
                    // bindData emptied colorSaveList and each getRandomColor call appends one
                    // entry, so on a fresh bind every label gets a new color; saved colors at
                    // index i are reused only when the list already holds as many entries as
                    // labels, as on a second call without a rebind.
                    if (colorSaveList == null || colorSaveList.size() < realList.size()) {
                        newLabelTextView(text, getRandomColor());
                    } else {
                        newLabelTextView(text, colorSaveList.get(i));
                    }
                }
            }
        }
    }

    private List<String> labelOverWidth(List<String> list) {
        if (list != null) {
            List<String> listResult = new ArrayList<>();
            int nowWidth = 0;
            for (int i = 0; i < list.size(); i++) {
                // Widths are estimated as characters times LABEL_TEXT_SIZE plus
                // LABEL_MARGIN_PADDING and summed in order. Example with MAX_LABELS_WIDTH 100:
                // names of 2, 4 and 3 characters give totals 35, 90 and 135, so the first two are
                // kept.
                nowWidth += (list.get(i).length() * LABEL_TEXT_SIZE + LABEL_MARGIN_PADDING);

                if (nowWidth <= MAX_LABELS_WIDTH) {
                    listResult.add(list.get(i));
                } else {
                    // Stopping at the first overflow keeps the original order; a later, shorter
                    // name that would fit is not tried.
                    break;
                }
            }

            return listResult;
        }

        return null;
    }

    private void newLabelTextView(String txt, @ColorInt int color) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }

        // Inflated with no parent, so the layout's root layout attributes are dropped and addView
        // gives the item the container's default parameters.
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.item_student_label_round_text, null);
        RoundTextView labelTextView = (RoundTextView) layoutView.findViewById(R.id.tv_student_label);
        labelTextView.setText(txt);
        labelTextView.setMyBackgroundColor(color);

        llLabels.addView(layoutView);
    }

    private void newAgeLabel() {
        // Without an age there is no badge, and the row starts with the category labels.
        if (TextUtils.isEmpty(mData.age)) {
            return;
        }

        View layoutAgeView = LayoutInflater.from(getContext()).inflate(R.layout.item_student_age_round_text, null);
        TextView tvAge = (TextView) layoutAgeView.findViewById(R.id.tv_age);
        ImageView imgSex = (ImageView) layoutAgeView.findViewById(R.id.img_sex);
        LinearLayout llContent = (LinearLayout) layoutAgeView.findViewById(R.id.ll_content);
        if (!TextUtils.isEmpty(mData.age)) {
            tvAge.setText(mData.age);
        } else {
            tvAge.setText("0");
        }

        // Any bean for which isGirl is false gets the boy icon and blue background.
        if (mData.isGirl()) {
            imgSex.setImageResource(R.mipmap.nim_girl_ico);
            llContent.setBackgroundResource(R.drawable.bg_girl_pink_radius_2);
        } else {
            imgSex.setImageResource(R.mipmap.nim_boy_ico);
            llContent.setBackgroundResource(R.drawable.bg_boy_blue_radius_2);
        }

        llLabels.addView(layoutAgeView);

        llLabels.postInvalidate();
    }

    public int getRandomColor() {
        // The range 0 to 3 matches the four entries of colorArray; the pick is kept for the next
        // call and, through colorSaveList, in label order.
        int index = RandomUtil.getRandomNumber(0, 3, lastRandomNumber);
        lastRandomNumber = index;
        if (colorSaveList != null) {
            colorSaveList.add(colorArray[index]);
        }

        return colorArray[index];
    }

}

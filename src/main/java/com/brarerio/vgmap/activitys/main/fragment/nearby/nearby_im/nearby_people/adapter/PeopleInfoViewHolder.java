/*
 * Binds one PeopleInfoItem row, used both for other nearby people and for the logged-in user's own
 * row, and forwards that row's two anonymous-info buttons to the adapter's listener. Each bind
 * first hides every view shown only under a condition, then fills the fields shared by both kinds
 * of row, then applies the part for either another person or the user's own row, chosen by
 * isMyItem. The views and colors are assigned by PeopleInfoViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.NearByPeopleBaseItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.PeopleInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleInfoViewHolder extends SimpleViewHolder<NearByPeopleBaseItem> {

    @BindView(R.id.view_line)
    View mViewLine;

    @BindView(R.id.img_logo)
    CircleImageView mImgLogo;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.img_teacher_label)
    ImageView mImgTeacherLabel;

    @BindView(R.id.tv_teacher_label)
    TextView mTvTeacherLabel;

    @BindView(R.id.tv_distance_and_time)
    TextView mTvDistanceAndTime;

    @BindView(R.id.tv_user_age)
    TextView mTvUserAge;

    @BindView(R.id.tv_signature)
    TextView mTvSignature;

    @BindColor(R.color.color_132)
    int grayColor;

    @BindColor(R.color.color_006)
    int redColor;

    @BindView(R.id.tv_one_key_change)
    TextView mTvOneKeyChange;

    @BindView(R.id.tv_manual_change)
    TextView mTvManualChange;

    @BindView(R.id.ll_change_anonymous_info)
    LinearLayout mLlChangeAnonymousInfo;

    public PeopleInfoViewHolder(View view, @Nullable SimpleRecyclerAdapter<NearByPeopleBaseItem> adapter) {
        super(view, adapter);
    }

    /**
     * Expects only PeopleInfoItem here. resetView runs first because holders are reused; without
     * it a row could keep the change buttons or signature of the item bound before. showNormalItem
     * and showMyItem each act only on their own isMyItem value, so exactly one of them changes the
     * row.
     */
    @Override
    protected void bindData(NearByPeopleBaseItem item) {
        PeopleInfoItem peopleInfoItem = (PeopleInfoItem) item;

        resetView();

        showTogetherInfo(peopleInfoItem);

        showNormalItem(peopleInfoItem);

        showMyItem(peopleInfoItem);
    }

    /**
     * 隐藏按条件显示的控件
     */
    private void resetView() {
        mTvTeacherLabel.setVisibility(View.GONE);
        mTvSignature.setVisibility(View.GONE);
        mLlChangeAnonymousInfo.setVisibility(View.GONE);
        mTvDistanceAndTime.setVisibility(View.GONE);
    }

    /**
     * 显示普通条目和自己条目都需要的内容，比如：头像、名字、年龄等
     */
    private void showTogetherInfo(PeopleInfoItem peopleInfoItem) {
        mViewLine.setVisibility(peopleInfoItem.noShowViewLine ? View.GONE : View.VISIBLE);

        // The anonymous logo and name win whenever they are non-empty; otherwise the real icon and
        // name are shown, each chosen on its own.
        GlideUtils.displayImage(mImgLogo, TextUtils.isEmpty(peopleInfoItem.anonyLogo) ? peopleInfoItem.icon : peopleInfoItem.anonyLogo);
        mTvName.setText(TextUtils.isEmpty(peopleInfoItem.anonyName) ? peopleInfoItem.name : peopleInfoItem.anonyName);
        // Activated only when sex equals the string "02"; any other value, null included, leaves
        // it off.
        mTvUserAge.setActivated(TextUtils.equals(peopleInfoItem.sex, "02"));
        mTvUserAge.setText(peopleInfoItem.age);

        mTvTeacherLabel.setVisibility(peopleInfoItem.isTeacher() ? View.VISIBLE : View.GONE);
    }

    private void showNormalItem(PeopleInfoItem peopleInfoItem) {
        // Other people: the signature is shown in gray only when present, and the
        // distance-and-time line is always made visible.
        if (!peopleInfoItem.isMyItem) {
            mTvSignature.setTextColor(grayColor);
            mTvSignature.setVisibility(TextUtils.isEmpty(peopleInfoItem.signature) ? View.GONE : View.VISIBLE);
            mTvSignature.setText(peopleInfoItem.signature);

            mTvDistanceAndTime.setVisibility(View.VISIBLE);
            // The view is made visible even when juli is 0 or createtime is empty. In that case its
            // text is cleared, so a recycled holder shows no text left from another person.
            // Example output: "<distance> · <time>".
            if (peopleInfoItem.juli != 0 && !TextUtils.isEmpty(peopleInfoItem.createtime)) {
                mTvDistanceAndTime.setText(CommonUtil.getDistance(peopleInfoItem.juli) + " · " + TimeUtils.informationTime(peopleInfoItem.createtime));
            } else {
                mTvDistanceAndTime.setText("");
            }
        }
    }

    private void showMyItem(PeopleInfoItem peopleInfoItem) {
        // Own row: the signature line always shows, with a red placeholder saying there is no
        // signature yet when it is empty, and the anonymous-change buttons appear only on this
        // row.
        if (peopleInfoItem.isMyItem) {
            mTvSignature.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(peopleInfoItem.signature)) {
                mTvSignature.setTextColor(redColor);
                mTvSignature.setText("暂无个性签名");
            } else {
                mTvSignature.setTextColor(grayColor);
                mTvSignature.setText(peopleInfoItem.signature);
            }

            mLlChangeAnonymousInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both buttons share this handler and the view id picks the listener method; with no adapter
     * the click is ignored, and the adapter needs its listener set before a click.
     */
    @OnClick({R.id.tv_one_key_change, R.id.tv_manual_change})
    public void onViewClicked(View view) {
        if (adapter != null) {
            switch (view.getId()) {
                case R.id.tv_one_key_change:
                    ((NearByPeopleAdapter) adapter).getChangeAnonymousInfoListener().onClickOneKeyChange();
                    break;
                case R.id.tv_manual_change:
                    ((NearByPeopleAdapter) adapter).getChangeAnonymousInfoListener().onClickManualChange();
                    break;
            }
        }
    }

    /**
     * Set on NearByPeopleAdapter and called from onViewClicked for the one-key and manual change
     * buttons on the user's own row.
     */
    public interface ChangeAnonymousInfoListener {
        void onClickOneKeyChange();

        void onClickManualChange();
    }


}

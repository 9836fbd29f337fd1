/*
 * Fills one post row: the organisation's logo and name, the credit badge, location, column tag and
 * title, the time, and the read, like and comment counts. bindData sets each view from string
 * flags on the item. It reuses two click listeners that are created once per holder, overwriting
 * their data on each bind so a tap acts on the item bound last. Delete taps go to the callback
 * passed by the adapter. Logo taps open an organisation screen only for items that are neither
 * anonymous nor have regsta "01". The position text is filled once location data has loaded.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgInteractListBean;
import com.brarerio.vgmap.domain.InteractColumnManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.weigets.TextViewBorder;

public class InteractListViewHolder extends SimpleViewHolder<OrgInteractListBean.ListBean> {

    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_add_v)
    ImageView imgAddV;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_is_credit)
    TextView tvCreditYellow;
    @BindView(R.id.tv_course_tag)
    TextView tvCourseTag;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_interact_column)
    TextViewBorder tvInteractColumn;
    @BindView(R.id.img_official)
    ImageView imgOfficial;
    @BindView(R.id.img_arrow_r)
    ImageView imgArrowR;

    private InteractListViewHolder.DeleteCallBack mDeleteCallBack;
    private InteractListViewHolder.DeleteClickListener mDeleteClickListener;
    private InteractListViewHolder.LogoClickListener mLogoClickListener;

    /**
     * The adapter passes its shared delete callback, which DeleteClickListener calls on tap.
     */
    public InteractListViewHolder(View itemView, InteractListAdapter mAdapter, InteractListViewHolder.DeleteCallBack deleteCallBack) {
        super(itemView, mAdapter);

        mDeleteCallBack = deleteCallBack;

        // Created once and reused for every item this holder binds. bindData only swaps the data
        // they carry.
        mDeleteClickListener = new InteractListViewHolder.DeleteClickListener();
        mLogoClickListener = new InteractListViewHolder.LogoClickListener();
    }

    @Override
    protected void bindData(final OrgInteractListBean.ListBean item) {
        super.bindData(item);

        if (item != null) {
            // regsta "01" shows the address and imgOfficial and hides the column tag. Any other
            // value, null included, shows the category text from rbiotype and the column tag
            // instead.
            if (TextUtils.equals(item.regsta, "01")) {
                tvCourseTag.setText(item.rbiaddress);

                imgOfficial.setVisibility(View.VISIBLE);
                tvInteractColumn.setVisibility(View.GONE);
            } else {
                tvCourseTag.setText(CategoryUtil.getOtypeWithLine(item.rbiotype));

                imgOfficial.setVisibility(View.GONE);
                tvInteractColumn.setVisibility(View.VISIBLE);
            }

            // The position text is written only when the callback runs, using the rbidistrict of
            // the item captured in this bind: the city name, a space, then the area name.
            LocationModelImpl.getInstance().isLoadingSuccess(getContext(), new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    tvPosition.setText(LocationModelImpl.getInstance().getCityNameByAreaCode(item.rbidistrict)
                            .concat(" ").concat(LocationModelImpl.getInstance().getAName(item.rbidistrict)));
                }
            });

            // identificationtype "02" shows imgAddV. Any other value hides it.
            if (TextUtils.equals(item.identificationtype, "02")) {
                imgAddV.setVisibility(View.VISIBLE);
            } else {
                imgAddV.setVisibility(View.GONE);
            }

            //点击机构头像监听
            mLogoClickListener.data = item;
            imgOrgLogo.setOnClickListener(mLogoClickListener);

            // Names longer than 15 characters are cut to the first 15 plus "...", so a
            // 20-character name becomes 18 characters. Null, empty or shorter names are left as
            // they are.
            String orgName = item.rbioname;
            if (!TextUtils.isEmpty(orgName) && orgName.length() > 15) {
                orgName = orgName.substring(0, 15).concat("...");
            }

            // For anony "01" the shortened name is masked by CommonUtil and a fixed local image
            // replaces the logo URL. Both branches round the image with GlideRoundTransform at
            // radius 5.
            if (TextUtils.equals(item.anony, "01")) {
                tvOrgName.setText(CommonUtil.getAnonyName(orgName));
                Glide.with(getContext())
                        .load(R.mipmap.niming_img)
                        .transform(new GlideRoundTransform(getContext(), 5))
                        .into(imgOrgLogo);
            } else {
                // The placeholder shows while the logo loads, and the error image shows if the
                // load fails.
                Glide.with(getContext())
                        .load(item.rbilogosurl)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .transform(new GlideRoundTransform(getContext(), 5))
                        .into(imgOrgLogo);
                tvOrgName.setText(orgName);
            }

            // The credit badge needs credit "01" and a post that is not anonymous.
            if (TextUtils.equals(item.credit, "01") && !TextUtils.equals(item.anony, "01")) {
                tvCreditYellow.setVisibility(View.VISIBLE);
            } else {
                tvCreditYellow.setVisibility(View.GONE);
            }

            tvArticleTitle.setText(item.title);

            // A null or empty programa falls back to column code "00" for the tag text, the text
            // colour and the border colour alike.
            if (TextUtils.isEmpty(item.programa)) {
                tvInteractColumn.setText("#".concat(InteractColumnManager.getInstance().getColumnName("00")));
                tvInteractColumn.setTextColor(InteractColumnManager.getInstance().getColumnColor("00"));
                tvInteractColumn.setBorderColor(InteractColumnManager.getInstance().getColumnColor("00"));
            } else {
                tvInteractColumn.setText("#".concat(InteractColumnManager.getInstance().getColumnName(item.programa)));
                tvInteractColumn.setTextColor(InteractColumnManager.getInstance().getColumnColor(item.programa));
                tvInteractColumn.setBorderColor(InteractColumnManager.getInstance().getColumnColor(item.programa));
            }

            // The counts are shown as plain decimal numbers with no formatting.
            tvTime.setText(TimeUtils.informationTime(item.createtime));
            tvLookNum.setText(String.valueOf(item.readcnt));
            tvPraiseNum.setText(String.valueOf(item.likcnt));
            tvCommentNum.setText(String.valueOf(item.comcnt));


            // mysta "01" shows the delete button. The listener is attached either way, but a GONE
            // view receives no taps.
            if (TextUtils.equals(item.mysta, "01")) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
            mDeleteClickListener.data = item;
            // The position is taken at bind time. If rows are inserted or removed without this row
            // being rebound, the callback receives the index it had when bound.
            mDeleteClickListener.position = getAdapterPosition();
            tvDelete.setOnClickListener(mDeleteClickListener);

            // The arrow is hidden whenever an item is bound.
            imgArrowR.setVisibility(View.GONE);
        }
    }


    /**
     * Masks a name. Null or empty gives "". A name longer than five characters has its first five
     * replaced by five asterisks, so "Riverside" becomes "*****side". A shorter name becomes one
     * asterisk per character, so "abc" becomes "***".
     */
    private String getAnonyName(String name) {
        String s = "";
        if (TextUtils.isEmpty(name)) {
            return s;
        } else if (name.length() > 5) {
            return "*****".concat(name.substring(5, name.length()));
        } else {
            int count = name.length();
            for (int i = 0; i < count; i++) {
                s = s.concat("*");
            }
            return s;
        }
    }

    /**
     * Carries the item and position from the most recent bind and passes them to the delete
     * callback on tap.
     */
    class DeleteClickListener implements View.OnClickListener {
        private OrgInteractListBean.ListBean data;
        private int position;

        @Override
        public void onClick(View v) {
            mDeleteCallBack.onUserClickDelete(data, position);
        }
    }

    class LogoClickListener implements View.OnClickListener {
        private OrgInteractListBean.ListBean data;

        @Override
        public void onClick(View v) {
            // Anonymous items and items with regsta "01" ignore the tap. Any other item opens the
            // organisation by rbiid through IntentOrgModelImpl.
            if (TextUtils.equals(data.anony, "01")) {
            } else if (TextUtils.equals(data.regsta, "01")) {

            } else {
                IntentOrgModelImpl model = new IntentOrgModelImpl();
                model.judgeGoToWitchActivity(getContext(), data.rbiid);
            }
        }
    }

    /**
     * Receives the tapped item and the position recorded when its row was last bound.
     */
    public interface DeleteCallBack {
        void onUserClickDelete(OrgInteractListBean.ListBean data, int position);
    }
}

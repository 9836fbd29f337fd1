/*
 * Binds the header row of the teacher detail list from an OrgDetailBean.TealistBean and handles
 * clicks on it. bindData fills the logo, name, like and comment counts and like state, plus the
 * optional certificate, introduction and signature sections. It then uses the index flag given at
 * construction to choose between an org row with a subjects label and a plain tlabel label. Taps
 * on the like icon or count go through addOnClickTeacherLike, which sends a guest to login or
 * posts a like and updates the row in place. Taps on the comment count or logo go to the callback,
 * with tealistBean kept from the last bindData.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.model.TeacherDetailActivityModelImp;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailHeaderItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class TeacherDetailHeaderViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    @BindView(R.id.img_teacher_logo)
    ImageView teacherLogo;
    @BindView(R.id.tv_teacher_name)
    TextView teacherName;
    @BindView(R.id.tv_teacher_little_label)
    TextView teacherLabel;
    @BindView(R.id.img_teacher_likenum_label)
    ImageView imgTeacherLikeNumLabel;
    @BindView(R.id.tv_teacher_likenum)
    TextView tvTeacherLikeNum;
    @BindView(R.id.img_teacher_comnum_label)
    ImageView imgTeacherComnumLabel;
    @BindView(R.id.tv_teacher_comnum)
    TextView tvTeacherComnum;
    @BindView(R.id.tv_tea_introduction_lable)
    TextView intLabel;
    @BindView(R.id.tv_teacher_introduction)
    TextView teacherIntroduction;
    @BindView(R.id.tv_tea_certificate_label)
    TextView cerLabel;
    @BindView(R.id.tv_teacher_certificate)
    TextView teacherCertificate;
    @BindView(R.id.rl_org)
    RelativeLayout rlOrg;
    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_rank)
    TextView tvRank;

    /**
     * Set by bindData; the click handlers and the org-row listener read whichever item was bound
     * last.
     */
    private OrgDetailBean.TealistBean tealistBean;

    private TeacherHeaderClickCallBack teacherHeaderClickCallBack;
    /**
     * A likeflg equal to HAS_ZAN selects the liked look and stops a new like request from being
     * sent.
     */
    public static final String HAS_ZAN="00";
    private boolean mIndexflg;
    /**
     * The count's text colour from before any bindData, used to restore a recycled row that was
     * previously shown red.
     */
    private final ColorStateList defaultLikeNumColor;

    /**
     * indexFlg and the callback come from the adapter at creation and stay fixed for the life of
     * this holder.
     */
    public TeacherDetailHeaderViewHolder(View itemView, boolean indexFlg, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter,
                                         TeacherHeaderClickCallBack teacherHeaderClickCallBack) {
        super(itemView, adapter);
        this.teacherHeaderClickCallBack = teacherHeaderClickCallBack;
        this.mIndexflg = indexFlg;
        this.defaultLikeNumColor = tvTeacherLikeNum.getTextColors();

        // tealistBean is set in bindData(), so this click relies on bindData() having run; rbiid must
        // parse as an integer or valueOf throws.
        rlOrg.setOnClickListener(view -> {
            new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), Integer.valueOf(tealistBean
                    .rbiid));
        });
    }

    @Override
    protected void bindData(TeacherDetailItem data) {
        TeacherDetailHeaderItem item = (TeacherDetailHeaderItem) data;
        tealistBean = item.tealistBean;

        // Falls back to the org logo url when the teacher's own logo url is empty; for example, an
        // empty logourl with rbilogosurl set shows the org logo.
        String logoUrl = TextUtils.isEmpty(tealistBean.logourl) ? tealistBean.rbilogosurl : tealistBean.logourl;
        GlideUtils.displayImage(teacherLogo, logoUrl, R.mipmap.jiaoshi_head);

        // A null or empty tname shows as empty text.
        if (TextUtils.isEmpty(tealistBean.tname)) {
            teacherName.setText("");
        } else {
            teacherName.setText(tealistBean.tname);
        }

        tvTeacherLikeNum.setText(String.valueOf(tealistBean.likenum));
        tvTeacherComnum.setText(String.valueOf(tealistBean.comnum));
        // Both branches set the icon and the colour, because a recycled holder may still show the
        // other state.
        if (tealistBean.likeflg.equals(HAS_ZAN)) {
            imgTeacherLikeNumLabel.setImageResource(R.mipmap.zan_red_tuijian_ico);
            tvTeacherLikeNum.setTextColor(getContext().getResources().getColor(R.color.red_like_num));
        } else {
            imgTeacherLikeNumLabel.setImageResource(R.mipmap.zan_black_ico);
            tvTeacherLikeNum.setTextColor(defaultLikeNumColor);
        }
        if (TextUtils.isEmpty(tealistBean.certificate)) {
            // Views hidden here are made visible again in the else branch when the data has the field.
            cerLabel.setVisibility(View.GONE);
            teacherCertificate.setVisibility(View.GONE);
        } else {
            cerLabel.setVisibility(View.VISIBLE);
            teacherCertificate.setVisibility(View.VISIBLE);
            teacherCertificate.setText(tealistBean.certificate);
        }
        if (TextUtils.isEmpty(tealistBean.introduction)) {
            intLabel.setVisibility(View.GONE);
            teacherIntroduction.setVisibility(View.GONE);
        } else {
            intLabel.setVisibility(View.VISIBLE);
            teacherIntroduction.setVisibility(View.VISIBLE);
            teacherIntroduction.setText(tealistBean.introduction);
        }

        // Each optional section sets its visibility in both branches, for the same recycling
        // reason.
        if(!TextUtils.isEmpty(tealistBean.signature)){
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(tealistBean.signature);
        }else{
            tvRank.setVisibility(View.GONE);
        }

        // In index mode the org row is shown only when rbioname is present, and teacherLabel shows
        // subjects, with a placeholder when they are empty. Otherwise the org row is always hidden
        // and tlabel is used.
        if (mIndexflg) {
            if(TextUtils.isEmpty(tealistBean.rbioname)){
                rlOrg.setVisibility(View.GONE);
            }else{
                rlOrg.setVisibility(View.VISIBLE);
                tvOrgName.setText(tealistBean.rbioname);
                GlideUtils.displayImage(imgOrgLogo, tealistBean.rbilogosurl, R
                        .mipmap.pre_default_image, 2);
            }

            if (TextUtils.isEmpty(tealistBean.subjects)) {
                teacherLabel.setVisibility(View.VISIBLE);
                teacherLabel.setText("暂无职位");
            } else {
                teacherLabel.setVisibility(View.VISIBLE);
                teacherLabel.setText(tealistBean.subjects);
            }
        } else {
            rlOrg.setVisibility(View.GONE);
            if (TextUtils.isEmpty(tealistBean.tlabel)) {
                teacherLabel.setText("暂无职位");
            } else {
                teacherLabel.setText(tealistBean.tlabel);
            }
        }
    }

    private void addOnClickTeacherLike() {
        // A guest gets a toast and LoginActivity is started with an extra; no like request is
        // sent.
        if (!UserRepository.getInstance().userIsLogin()) {
            ToastUtil.toastCenter(getContext(), "请先登录！");
            Intent in = new Intent(getContext(), LoginActivity.class);
            in.putExtra("00", "00");
            getContext().startActivity(in);
        } else {
            // An already liked teacher gets no request; otherwise the model is asked to add a like
            // for rteaid and the current uid.
            if (!tealistBean.likeflg.equals(HAS_ZAN)) {

                TeacherDetailActivityModelImp detailModel = new TeacherDetailActivityModelImp();
                String uid = UserRepository.getInstance().getUid();
                detailModel.addTeacherDetailLike(String.valueOf(tealistBean.rteaid), uid, "00",
                        new BaseCallback<BaseResponseBean>() {
                            @Override
                            public void onSucceed(BaseResponseBean bean) {
                                // Updates the bean and the view in place without reloading. The
                                // new count is parsed from the shown text, so it starts from what
                                // bindData() wrote, for example 12 becomes 13.
                                tealistBean.likeflg = HAS_ZAN;
                                imgTeacherLikeNumLabel.setImageResource(R.mipmap.zan_red_tuijian_ico);
                                int oldLikeNum = Integer.parseInt(tvTeacherLikeNum.getText().toString());
                                tvTeacherLikeNum.setText("" + (oldLikeNum + 1));
                                tvTeacherLikeNum.setTextColor(getContext().getResources().getColor(R.color.red_like_num));
                            }

                            @Override
                            public void onError(String msg) {
                                // On failure only a toast is shown; the icon, count and likeflg
                                // stay unchanged.
                                ToastUtil.toastCenter(getContext(), msg);
                            }
                        });
            }
        }
    }

    @OnClick({R.id.img_teacher_likenum_label,
            R.id.tv_teacher_likenum,
            R.id.img_teacher_comnum_label,
            R.id.tv_teacher_comnum, R.id.img_teacher_logo})
    public void onViewClicked(View view) {
        // The like icon and number share one action, as do the comment icon and number; the logo
        // forwards an image click.
        switch (view.getId()) {
            case R.id.img_teacher_likenum_label:
            case R.id.tv_teacher_likenum:
                addOnClickTeacherLike();
                break;
            case R.id.img_teacher_comnum_label:
            case R.id.tv_teacher_comnum:
                // The callback set on the adapter is used directly, so setTeacherHeaderClick must
                // have been called before comment and logo taps; getAdapterPosition gives the
                // row's current position.
                teacherHeaderClickCallBack.commentClick(tealistBean, getAdapterPosition());
                break;
            case R.id.img_teacher_logo:
                teacherHeaderClickCallBack.imageClick(tealistBean, getAdapterPosition());
                break;
        }
    }

    /**
     * Receives comment-count and logo taps from the header, with the bound bean and the row's
     * adapter position.
     */
    public interface TeacherHeaderClickCallBack {
        void commentClick(OrgDetailBean.TealistBean bean, int position);
        void imageClick(OrgDetailBean.TealistBean bean, int position);
    }
}

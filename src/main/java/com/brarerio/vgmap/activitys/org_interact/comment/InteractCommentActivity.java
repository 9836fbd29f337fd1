/*
 * Shows one interaction comment with its replies and lets the user reply to it as one of their
 * organizations. initViews3 reads the intent extras and creates the presenter, which then calls
 * back into showDetailInfo with the loaded comment. showDetailInfo fills the header and the inline
 * reply rows, and picks a default replying organization. Tapping the main reply label or a reply
 * row stores the target in mCommentBean and opens the editor. The send button hands all of this
 * state to the presenter. Choosing another organization goes through a cached "my_orgs" entry and
 * PublishMoreOrgActivity, whose result (request code 1) updates the selected organization.
 */
package com.brarerio.vgmap.activitys.org_interact.comment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.publish.more_org.PublishMoreOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.InteractCommentBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;
import com.brarerio.vgmap.bean.OrgInteractListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import java.util.List;

/**
 * 机构的具体互动页面！
 */
public class InteractCommentActivity extends BaseActivity implements InteractCommentContact.View {

    @BindView(R.id.img_org_logo)
    ImageView imgOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_course_tag)
    TextView tvCourseTag;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_is_credit)
    TextView tvCreditYellow;
    @BindView(R.id.img_add_v)
    ImageView imgAddV;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_more_reply)
    TextView tvMoreReply;
    @BindView(R.id.tv_main_time)
    TextView tvMainTime;
    @BindView(R.id.tv_main_reply)
    TextView tvMainReply;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.tv_select_org_name)
    TextView tvSelectOrgName;
    @BindView(R.id.img_org_arrow)
    ImageView imgOrgArrow;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.rl_org_select)
    RelativeLayout rlOrgSelect;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.img_louzhu)
    ImageView imgLouZhu;
    @BindView(R.id.cK_secret)
    CheckBox cKSecret;
    /**
     * Send-button text colors: gray while the trimmed input is empty, blue once it has text.
     */
    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int blueColor;
    @BindView(R.id.rl_secret)
    RelativeLayout rlSecret;
    private InteractCommentContact.Presenter mPresenter;

    //当前选中的机构（用于传递）
    private int mSelectRbiid;

    /**
     * Paired with mSelectRbiid. It is set from the first commentable organization, from mListBean
     * when mysta is "01", or from the selector's result, and it is passed to the presenter on
     * send.
     */
    private String mSelectOrgid;

    /**
     * Shown while the organization list is cached, and by the presenter through showHUd and
     * dismissHud.
     */
    private KProgressHUD mHud;

    /**
     * Reply target. It stays null until the user taps the main reply label or a reply row, and
     * each tap replaces it with a fresh bean.
     */
    private OrgInteractDetailBean.MapBean.CommentBean mCommentBean;

    private int replyRbiid;


    /**
     * Span colors for the three segments of a public reply line: sender name, the " 回复 " word, and
     * the target name plus content.
     */
    private int[] colors;
    /**
     * Taken from the intent extra "01". The value "01" makes the user reply directly as the list
     * item's organization, with the secret row shown and the org picker hidden.
     */
    private String mysta;

    /**
     * Set only when showDetailInfo receives a non-null map; it is sent to the presenter as the
     * main comment.
     */
    private InteractCommentBean.MapBean mBean;
    private int[] ncolors;

    //当前可评论的机构
    private MarkerListBean mCanCommentOrgBean;
    /**
     * Deserialized from "list_bean" and used without null checks for remarklev, anony, mysta,
     * rbiid and orgid, so the intent must carry it.
     */
    private OrgInteractListBean.ListBean mListBean;
    /**
     * Index of the chosen organization, sent to the selector as "position". It starts at 0, and
     * the result falls back to 1 when the extra is missing.
     */
    private int mSelectOrgPosition=0;

    @Override
    protected void initViews3() {
        // mPresenter is assigned only in setPresenter, so start() on the next lines needs the
        // presenter constructor to have registered itself first.
        super.initViews3();
        initView();
        new InteractCommentPresenter(this);
        mPresenter.start();
    }

    private void initView() {
        // Caps input at 2000 characters. The callback checks trimmed text, so input that is only
        // whitespace keeps the send button gray.
        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(0, 2000, this, etCommentContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
                    tvCommentSend.setTextColor(grayColor);
                } else {
                    tvCommentSend.setTextColor(blueColor);
                }
            }
        }));
        Intent intent = getIntent();
        mysta = intent.getStringExtra("01");
        // Gson returns null for a null string, so a missing "bean" extra leaves mCanCommentOrgBean
        // null; later code checks for that.
        mCanCommentOrgBean = new Gson().fromJson(intent.getStringExtra("bean"), MarkerListBean.class);
        mListBean = new Gson().fromJson(intent.getStringExtra("list_bean"), OrgInteractListBean.ListBean.class);
        mHud = HUDUtils.create(this);
        // Colors for private replies: the middle " 私密回复 " segment gets color_006 so it stands out
        // from the content color_100.
        ncolors = new int[]{ContextCompat.getColor(this, R.color.color_004), ContextCompat.getColor(this, R.color.color_006), ContextCompat.getColor(this, R.color.color_100)};
        colors = new int[]{ContextCompat.getColor(this, R.color.color_004), ContextCompat.getColor(this, R.color.color_100), ContextCompat.getColor(this, R.color.color_100)};

        // The check is undone whenever the list item's remarklev is below 5. For example,
        // remarklev 4 unchecks the box and shows the five-star notice, while remarklev 5 keeps it
        // checked.
        cKSecret.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!(mListBean.remarklev>=5)) {
                    cKSecret.setChecked(false);
                    toastMsg("亲~只有五星机构才能私密回复哦！");
                }
            }
        });
    }

    @Override
    protected String getPageName() {
        return "机构互动评论列表";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interact_comment_detail;
    }

    @Override
    public void setPresenter(InteractCommentContact.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public boolean isFinishActivity() {
        return isFinishing();
    }

    @Override
    public int getCommentId() {
        // Comment id comes from the "intid" extra and is 0 when absent.
        return getIntent().getIntExtra("intid", 0);
    }

    @OnClick({R.id.rl_org_select, R.id.tv_comment_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_org_select:
                goToOrgSelectActivity();
                break;
            case R.id.tv_comment_send:
                // Passes the secret flag, the list item's anony and mysta (not the intent's
                // mysta), the selected organization, the trimmed text, the loaded main comment and
                // the reply target. mBean and mCommentBean may still be null here.
                mPresenter.onUserClickComment(cKSecret.isChecked(), mListBean.anony,mListBean.mysta, mSelectRbiid, mSelectOrgid, etCommentContent.getText().toString().trim(), mBean, mCommentBean);
                break;
        }
    }

    @Override
    public OrgInteractListBean.ListBean getRequestBean() {
        return mListBean;
    }

    /**
     * 去机构选择页面
     */
    private void goToOrgSelectActivity() {
        Intent intent = new Intent(this, PublishMoreOrgActivity.class);
        // The intent is built first, but with no organization list the method returns silently,
        // without the HUD or the selector.
        if (mCanCommentOrgBean == null||mCanCommentOrgBean.list==null)
            return;

        mHud.show();
        // The organization list is serialized off the UI thread and written to ACache under
        // "my_orgs" before the selector is started.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                ACache.get(InteractCommentActivity.this).put("my_orgs", new Gson().toJson(mCanCommentOrgBean));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may close during the write, so dismissing and starting the
                        // selector are skipped in that case.
                        if(!isFinishing()){
                            mHud.dismiss();
                            intent.putExtra("position",mSelectOrgPosition);

                            // Request code 1 is the one onActivityResult checks.
                            startActivityForResult(intent,1);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void showDetailInfo(InteractCommentBean bean) {
        //评论内容
        final InteractCommentBean.MapBean map = bean.map;
        //先判断是否有权限，以及先获取当前可评论机构
        if (mCanCommentOrgBean != null) {
            // With no commentable organizations, the arrow is hidden and the picker can't be
            // tapped.
            if (mCanCommentOrgBean.list == null || mCanCommentOrgBean.list.size() <= 0) {
                imgOrgArrow.setVisibility(View.GONE);
                rlOrgSelect.setEnabled(false);
            } else {

                // The first commentable organization is the default choice. The mysta or bean.list
                // branch at the end can overwrite it.
                MarkerListBean.ListBean listBean = mCanCommentOrgBean.list.get(0);

                mSelectOrgid = listBean.orgid;
                mSelectRbiid = listBean.rbiid;
                tvSelectOrgName.setText(listBean.rbioname);
            }
        }

        //如果里面是空的，表示没有该条记录
        if (map != null) {
            mBean = map;
            // The editor stays hidden until a reply target is tapped.
            rlEdit.setVisibility(View.GONE);


            tvCourseTag.setText(CategoryUtil.getOtypeWithLine(map.rbiotype));
            // The owner marker shows when the comment's rbiid equals the list item's rbiid.
            if (mListBean.rbiid == map.rbiid) {
                imgLouZhu.setVisibility(View.VISIBLE);
            } else {
                imgLouZhu.setVisibility(View.GONE);
            }


            // The position text is filled in asynchronously, once location data is loaded, as city
            // name, a space and area name for rbidistrict.
            LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    tvPosition.setText(LocationModelImpl.getInstance().getCityNameByAreaCode(map.rbidistrict).concat(" ").concat(LocationModelImpl.getInstance().getAName(map.rbidistrict)));
                }
            });

            // The identification type "02" shows the V badge.
            if (TextUtils.equals(map.identificationtype,"02")) {
                imgAddV.setVisibility(View.VISIBLE);
            } else {
                imgAddV.setVisibility(View.GONE);
            }

            String rbioname = map.rbioname;
            if (!TextUtils.isEmpty(rbioname)) {
                // Long names are cut to 15 characters plus "...". For example, a 20-character name
                // becomes 18 characters.
                if (rbioname.length() > 15) {
                    rbioname = rbioname.substring(0, 15).concat("...");
                }
            }

            // When anosta is "01", the view shows a masked name, the anonymous avatar and a no-op
            // click listener. That listener replaces any earlier one, so a reloaded anonymous
            // comment no longer opens the organization page.
            if (TextUtils.equals(map.anosta,"01")) {
                tvOrgName.setText(CommonUtil.getAnonyName(rbioname));
                Glide.with(this).load(R.mipmap.niming_img).transform(new GlideRoundTransform(this, 5)).into(imgOrgLogo);
                imgOrgLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                imgOrgLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new IntentOrgModelImpl().judgeGoToWitchActivity(InteractCommentActivity.this, map.rbiid);
                    }
                });
                Glide.with(this).load(map.rbilogosurl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).transform(new GlideRoundTransform(this, 5)).into(imgOrgLogo);
                tvOrgName.setText(rbioname);
            }

            //主评论
            tvMain.setText(map.content);
            tvMainTime.setText(TimeUtils.informationTime(map.createtime));
            // Clearing first keeps repeated showDetailInfo calls from duplicating reply rows.
            llReply.removeAllViews();

            List<OrgInteractDetailBean.MapBean.CommentBean.ReplyBean> replys = map.replys;
            // The "more replies" link is always hidden; every reply is inflated inline.
            tvMoreReply.setVisibility(View.GONE);
            //子评论

            if (replys == null || replys.size() == 0) {
                llReply.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                llReply.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);

                for (final OrgInteractDetailBean.MapBean.CommentBean.ReplyBean bean1 : replys) {
                    View view = LayoutInflater.from(this).inflate(R.layout.list_item_small, null);
                    TextView tvSmall = (TextView) view.findViewById(R.id.tv_small);

                    // The sender is masked when the reply's anosta is "01". The target is masked
                    // only when the list item is anonymous and the reply is addressed to the list
                    // item's organization.
                    String srcName = TextUtils.equals(bean1.anosta, "01") ? CommonUtil.getAnonyName(bean1.rbioname) : bean1.rbioname;
                    String torbioName = TextUtils.equals(mListBean.anony, "01") && bean1.torbiid == mListBean.rbiid ? CommonUtil.getAnonyName(bean1.torbioname) : bean1.torbioname;
                    // Builds three colored segments. For example, sender A replying "hi" to B
                    // reads "A 回复 B：hi", or "A 私密回复 B：hi" with ncolors when prista is "01".
                    tvSmall.setText(TextUtils.equals(bean1.prista, "01") ? ViewUtils.getDiffColorSpan(null, new String[]{srcName, " 私密回复 ", torbioName.concat("：").concat(bean1.content)}, ncolors)
                            : ViewUtils.getDiffColorSpan(null, new String[]{srcName, " 回复 ", torbioName.concat("：").concat(bean1.content)}, colors));

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // mSelectRbiid of 0 means no replying organization was ever set, so
                            // replying is refused.
                            if (mSelectRbiid==0) {
                                toastMsg("该互动已被修改，您不再有评论权限");
                                return;
                            }
                            // Only users whose reglev is "-1" may reply; everyone else gets the
                            // regional-operator notice.
                            if (!TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev, "-1")) {
                                toastMsg("大区运营号暂无回复功能！");
                                return;
                            }
                            // The thread id comes from the main comment, while the anonymity,
                            // orgid and rbiid come from the reply's author, so the answer goes to
                            // that author within the same thread.
                            mCommentBean = new OrgInteractDetailBean.MapBean.CommentBean();
                            mCommentBean.anosta = bean1.anosta;
                            mCommentBean.id = map.id;
                            mCommentBean.orgid = bean1.orgid;
                            mCommentBean.rbiid = bean1.rbiid;

                            String hintName = TextUtils.equals(bean1.anosta, "01") ? CommonUtil.getAnonyName(bean1.rbioname) : bean1.rbioname;
                            etCommentContent.setHint("回复 ".concat(hintName));
                            setCanComment();
                        }
                    });

                    llReply.addView(view);
                }

            }

            // Same permission checks as the reply rows, but the target is the main comment's
            // author.
            tvMainReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSelectRbiid==0) {
                        toastMsg("该互动已被修改，您不再有评论权限");
                        return;
                    }
                    if (!TextUtils.equals(UserRepository.getInstance().getUser().getUserBean().reglev, "-1")) {
                        toastMsg("大区运营号暂无回复功能！");
                        return;
                    }

                    mCommentBean = new OrgInteractDetailBean.MapBean.CommentBean();
                    mCommentBean.anosta = map.anosta;
                    mCommentBean.id = map.id;
                    mCommentBean.orgid = map.orgid;
                    mCommentBean.rbiid = map.rbiid;

                    String hintName = TextUtils.equals(map.anosta, "01") ? CommonUtil.getAnonyName(map.rbioname) : map.rbioname;

                    etCommentContent.setHint("回复 ".concat(hintName));
                    setCanComment();
                }
            });


            //这里判断如果有权限就是该有权限的机构，没有权限就取评论列表中第一个进行回复
            if (TextUtils.equals(mysta, "01")) {
                //可以直接回复，取当前机构的信息
                mSelectOrgid = mListBean.orgid;
                // A direct reply uses the list item's own organization and locks the picker. This
                // overrides the default chosen from mCanCommentOrgBean above.
                mSelectRbiid = mListBean.rbiid;
                tvSelectOrgName.setText(mListBean.rbioname);
                imgOrgArrow.setVisibility(View.GONE);
                rlOrgSelect.setEnabled(false);
            } else if (bean.list == null || bean.list.size() <= 0) {
                imgOrgArrow.setVisibility(View.GONE);
                rlOrgSelect.setEnabled(false);
            } else {
                // Otherwise the first organization in the response's list becomes the default,
                // again overriding the earlier choice.
                OrgInteractDetailBean.ListBean listBean = bean.list.get(0);
                mSelectOrgid = listBean.orgid;
                mSelectRbiid = listBean.rbiid;
                tvSelectOrgName.setText(listBean.rbioname);
            }
        }

    }

    @Override
    public void showHUd() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void clearEdittext() {
        // Resets and hides the editor, the picker and the secret row. mCommentBean keeps the last
        // target until another one is tapped.
        etCommentContent.setHint("");
        etCommentContent.clearFocus();
        etCommentContent.setText("");

        rlEdit.setVisibility(View.GONE);
        rlOrgSelect.setVisibility(View.GONE);
        rlSecret.setVisibility(View.GONE);
    }

    /**
     * Opens the editor for the current target and raises the keyboard on the input.
     */
    private void setCanComment() {
        rlEdit.setVisibility(View.VISIBLE);
        //弹出键盘
        etCommentContent.requestFocus();
        KeyboardUtils.showKeyBoard(this, etCommentContent);


        tvCommentSend.setVisibility(View.VISIBLE);



        // A direct reply (mysta "01") offers the secret option instead of the organization picker.
        if(TextUtils.equals(mysta,"01")){
            rlOrgSelect.setVisibility(View.GONE);
            rlSecret.setVisibility(View.VISIBLE);
        }else{
            rlOrgSelect.setVisibility(View.VISIBLE);
            rlSecret.setVisibility(View.GONE);
        }


        //写评论的小标签隐藏掉
        tvWriteComment.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1&&resultCode==RESULT_OK){
            // The rbiid comes back as a string; a missing or non-numeric value makes parseInt
            // throw NumberFormatException.
            mSelectRbiid = Integer.parseInt(data.getStringExtra("rbiid"));
            mSelectOrgid = data.getStringExtra("orgid");
            tvSelectOrgName.setText(data.getStringExtra("rbiname"));
            // Stored so that reopening the selector passes back the same position.
            mSelectOrgPosition = data.getIntExtra("position",1);
        }
    }
}

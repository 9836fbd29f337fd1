/*
 * Shows a bottom-anchored dialog where the user writes either a comment on a dynamic item or a
 * reply to an existing comment, and hands the text to a presenter. A factory method packs the
 * item, the reply flag and, for replies, the target comment with its name and ids into the
 * argument bundle. onCreateView binds the views, then initView and initData read those arguments
 * back. Publishing goes from onViewClicked to the presenter, which drives the progress HUD, toasts
 * and onCommentSucced through the view methods.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 回复、评论详情对话框
 */
public class CommentDialogFragment extends DialogFragment implements CommentContract.View {
    @BindView(R.id.img_org_logo_publish)
    CircleImageView imgOrgLogoPublish;
    @BindView(R.id.rl_org_logo_publish)
    RelativeLayout rlOrgLogoPublish;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;

    private Unbinder bind;
    private Dialog dialog;
    /**
     * Assigned only through setPresenter. initData creates a CommentPresenter but keeps no
     * reference to it here, so every mPresenter call relies on that assignment having happened.
     */
    private CommentContract.Presenter mPresenter;
    private boolean isReply;//是否是回复
    private String toname;   //子级评论时的接口参数。回复谁。
    private String tocoid;   //子级评论回复的ID
    private String touid; //子级评论回复的uid

    private KProgressHUD mHud;
    private DynamicCommentBean.ListBean mCommentData;//评论的具体对象
    private OrgDynamicDetailBean.ListBean mDydata;//动态具体对象

    /**
     * @param dydata  动态具体对象
     * @param isReply 是否是回复
     */
    public static CommentDialogFragment getInstance(OrgDynamicDetailBean.ListBean dydata, boolean isReply) {
        // Top-level comment form. No comment object or reply target goes into the bundle, so the
        // matching getters later return null.
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_dydata", dydata);
        bundle.putBoolean("arg_isreply", isReply);  //回复
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 回复评论时
     */
    public static CommentDialogFragment getInstance(OrgDynamicDetailBean.ListBean dydata,
                                                    DynamicCommentBean.ListBean comdata, String toname, String touid, String tocoid, boolean isReply) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        // Reply form: the comment being answered, plus its display name and ids, travels under the
        // keys that initView and initData read. The key spelled arg_tcoid must match its read in
        // initView.
        bundle.putSerializable("arg_com_data", comdata);
        bundle.putSerializable("arg_dydata", dydata);
        bundle.putBoolean("arg_isreply", isReply); //回复
        bundle.putString("arg_toname", toname); //评论
        bundle.putString("arg_tcoid", tocoid); //评论
        bundle.putString("arg_touid", touid); //评论
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comment_dialog, container);
        // Binding must come before initView, which touches etCommentContent and tvCommentSend. The
        // Unbinder is kept so onDestroyView can release the views.
        bind = ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }

    private void initData() {
        mCommentData = (DynamicCommentBean.ListBean) getArguments().getSerializable("arg_com_data");
        mDydata = (OrgDynamicDetailBean.ListBean) getArguments().getSerializable("arg_dydata");
        new CommentPresenter(this);

        // The org logo and name are fetched only for a logged-in user whose sale-identity check is
        // false. Observing with this fragment as lifecycle owner stops updates once it is
        // destroyed, and getMyOrgList then requests the list.
        if (!UserRepository.getInstance().isSaleIdenty() && UserRepository.getInstance().userIsLogin()) {
            UserRepository.getInstance().getMyAddVOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@NonNull MarkerListBean markerListBean) {
                    //设置logo 和 文本字段值
                    mPresenter.setFiledValue(markerListBean);
                }
            });
            UserRepository.getInstance().getMyOrgList();
        }

    }

    private void initView() {
        mHud = HUDUtils.createLight(getContext());

        etCommentContent.addTextChangedListener(new MaxEditTextWatcher(
                0, 2000, getContext(), etCommentContent,
                null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                // The send button is activated only while the trimmed text is non-empty, so
                // whitespace alone leaves it inactive.
                tvCommentSend.setActivated(!TextUtils.isEmpty(etCommentContent.getText().toString().trim()));
            }
        }
        ));
        Bundle bundle = getArguments();
        // These arguments are read here rather than in initData because the reply hint just below
        // needs isReply and toname.
        isReply = bundle.getBoolean("arg_isreply");
        toname = bundle.getString("arg_toname");  //评论，子级时才用到
        tocoid = bundle.getString("arg_tcoid");      //子级时才用到
        touid = bundle.getString("arg_touid"); //子级时才用到
        if (isReply) {
            // For a reply the hint names the target. For example, toname "X" gives the hint "回复
            // X".
            etCommentContent.setHint("回复 " + toname);
        }
        // Focus and the keyboard are posted with a 10 ms delay on this thread's handler rather
        // than applied at once, so they run after the current view-creation pass returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etCommentContent.requestFocus();
                //打开键盘
                KeyboardUtils.showKeyBoard(getContext(), etCommentContent);
            }
        }, 10);

        // Only the key code is checked, so both the down and the up event of Back call dismiss.
        // Returning false leaves the event unconsumed.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getContext(), R.style.transdialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_dialog, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, which keeps the
        // input row visible above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //底部弹出，宽度铺满
        WindowManager.LayoutParams attr = window.getAttributes();
        // The window sits at the bottom of the screen, spans its full width and is only as tall as
        // its content.
        attr.gravity = Gravity.BOTTOM;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(attr);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base teardown. The binding throws if unbind runs
        // twice, so this must stay the only unbind call.
        bind.unbind();
    }

    @OnClick(R.id.tv_comment_send)
    public void onViewClicked() {

        // Text that is only whitespace counts as empty: it shows a toast and nothing is sent.
        if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
            toastMsg("还没有输入内容哦~");
            return;
        }


        if (UserRepository.getInstance().userIsLogin()) {
            // The trimmed text is sent. The reply flag is read again from the arguments, which
            // gives the same value as isReply.
            mPresenter.onClickPublishBtn(mDydata, mCommentData, toname, touid, tocoid, etCommentContent.getText().toString().trim(), getArguments().getBoolean("arg_isreply"));
        } else {
            /*先登录再评论*/
            toastMsg("请先登录！");
            // A user who is not logged in is sent to LoginActivity. The dialog is not dismissed
            // here, so the typed text is kept.
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("00", "00");
            startActivity(intent);
        }

    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // A fragment detached from its activity counts as finished, the same as one whose activity
        // is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void onCommentSucced() {
        // The text is cleared before dismissing, so the field is empty if this same instance is
        // shown again.
        etCommentContent.setText("");
        dismiss();
    }

    @OnClick(R.id.layout_contain)
    public void onView2Clicked() {
        // Tapping the outer container hides the keyboard from whichever dialog view holds focus,
        // then dismisses. The dismiss sits inside the null check, so without an input method
        // service the dialog stays open.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (dialog.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(dialog.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            dismiss();
        }

    }
}

/*
 * Builds and shows the app's custom dialogs, popups and bottom sheets. Each method inflates one
 * layout, fills in the caller's text, wires the click and text listeners, shows the Dialog, and
 * then sets the window's gravity and size. Most methods first return early when ContextUtils
 * reports the context as finishing, and each reports user actions through a small callback
 * interface declared beside it. A few dialogs are kept in static fields. Some of these fields
 * guard against opening a second copy while one is showing. mDialog is shared by several methods
 * and closed through dissmiss(), so it always refers to the dialog created most recently. Form
 * dialogs recompute a submit button's state from TextWatchers on each edit, and payment sheets
 * keep the chosen method in a one-element array; getPaySum normalises typed amounts for those
 * checks.
 */
package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.CheckTwiceDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.FromBottomDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter.SmallAppVisAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean.SmallAppVisListBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.PublishPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.EditContributionLinkActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.UploadMonthDynamicActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.HistoryInvitaRecordBean;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.bean.InvitationLoginBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.weigets.DataPickerDialog;
import com.brarerio.vgmap.weigets.DialogMiddleTextItem;
import com.brarerio.vgmap.weigets.DismissDialog;
import com.brarerio.vgmap.weigets.LoopView;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.MaxTextNormalLengthFilter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class DialogUtil {

    /**
     * Shared by showEnsureReminder, showOderOneDialogNew, showOrderTwoDialogNew, showDialogCommit,
     * showDialogTitleCommit and showRelationDialog2. Each assignment replaces the previous
     * reference without closing that dialog. So dissmiss() and the click handlers that read this
     * field close whichever of these six dialogs was created last.
     */
    private static Dialog mDialog = null;
    /**
     * Shared by the two credit-ensure dialogs. Both return early while it is showing, so only one
     * of them can be open at a time, and dismissEnsureDialog closes it from outside.
     */
    private static Dialog ensureDialog;
    /**
     * Holds the identity-switch dialog; showswitchidenDialog refuses to open a second one while
     * this is showing.
     */
    private static Dialog changeDialog;
    public static int hight = 0, minhight = 0, maxhight = 0, sumhight = 0;
    /**
     * Shared by showupdateVersionDialog and showsettingupdatedialog, whose isShowing guard keeps
     * the two version prompts from stacking.
     */
    private static Dialog updateDialog;
    /**
     * Guard and handle for showNewEditDialog; its click handlers read this field to close the
     * dialog.
     */
    private static Dialog mNoEditOrgDialog;
    /**
     * Guard and handle for the invitation prompt in showAcceptorRefuseDialog.
     */
    private static Dialog inviteDialog;
    /**
     * Guard and handle for showEnsureDialog.
     */
    private static Dialog mNewCreditDialog;
    /**
     * Guard and handle for showIKnowWithIconDialog; because it is static, an open copy blocks a
     * new one even when shown from a different screen.
     */
    private static Dialog mFirstInstallDialog;
    private static Dialog setstartDialog;
    /**
     * Stays -1 until showConcernFilterDialog finds the platform dimension; after that it keeps the
     * last value found.
     */
    static int statusBarHeight = -1;

    /**
     * Closes the dialog mDialog refers to, if any. The field is not cleared, so a later call only
     * repeats dismiss on a closed dialog, which does nothing.
     */
    public static void dissmiss() {
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * Returns a new instance on each call. The instance methods read only their parameters and the
     * static fields, so one instance is as good as another.
     */
    public static DialogUtil getInstance() {
        return new DialogUtil();
    }

    /**
     * Each hook receives the dialog's own views so the caller decides when commit becomes
     * clickable and what reason is sent. The dialog never enables commit by itself.
     */
    public interface ShowDeleteSelfOrgCallBack {
        void radioButtonCheck(TextView mTvCommit, EditText mEtElseReason, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, TextView tv_max_length);

        void confirm(TextView mTvCommit, EditText mEtElseReason, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4);

        void textChanged(TextView mTvCommit, EditText mEtElseReason, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, TextView tv_max_length);
    }

    /**
     * Full-screen reason picker with four options kept mutually exclusive by hand and a free-text
     * field. Back and outside taps are disabled, so commit and the close icon are the only exits.
     */
    public void showDeleteSelfOrgDialog(Context context, final ShowDeleteSelfOrgCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_reason, null);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);
        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);

        final Dialog dialog = new Dialog(context, R.style.transdialog);
        final RadioButton rb1 = (RadioButton) mDialogView.findViewById(R.id.rb1);
        final RadioButton rb2 = (RadioButton) mDialogView.findViewById(R.id.rb2);
        final RadioButton rb3 = (RadioButton) mDialogView.findViewById(R.id.rb3);
        final RadioButton rb4 = (RadioButton) mDialogView.findViewById(R.id.rb4);
        final TextView tv_max_length = (TextView) mDialogView.findViewById(R.id.tv_num);
        final EditText mEtElseReason = (EditText) mDialogView.findViewById(R.id.et_else_reason);
        // Each edit of the free-text field reaches textChanged through the watcher's callback. The
        // watcher is built with 0 and 300 here, where the sibling method passes maxLength instead.
        mEtElseReason.addTextChangedListener(new MaxEditTextWatcher(0, 300, context, mEtElseReason, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                callBack.textChanged(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        }));
        // The four buttons are kept exclusive by hand: each click clears the other three and then
        // checks itself. After any click exactly one is checked, and radioButtonCheck then sees
        // that state.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb1.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb2.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb4.setChecked(false);
                rb3.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first and then calls confirm, so the callback runs with the dialog
                // already gone and may open another one.
                dialog.dismiss();
                callBack.confirm(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4);
            }
        });

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing calls no callback, so the caller gets no notice that the reason picker
                // was abandoned.
                dialog.dismiss();
            }
        });
        // Must stay after the setOnClickListener call above, because registering a click listener
        // marks a view clickable again. Moved earlier, commit would be live from the start.
        mTvCommit.setClickable(false);
        dialog.setContentView(mDialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Applied to the window before show(), together with the content view set just above.
        ViewUtils.setDialogFullScreen(dialog);
        dialog.show();
    }

    /**
     * Same hooks as ShowDeleteSelfOrgCallBack; kept separate so each delete flow can be
     * implemented independently.
     */
    public interface ShowDeleteOtherOrgCallBack {
        void radioButtonCheck(TextView mTvCommit, EditText mEtElseReason, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, TextView tv_max_length);

        void confirm(TextView mTvCommit, EditText mEtElseReason, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4);

        void textChanged(TextView mTvCommit, EditText mEtElseReason, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, TextView tv_max_length);
    }

    /**
     * Same dialog as showDeleteSelfOrgDialog on the audit layout. The only behavioural difference
     * is that the watcher gets maxLength from the caller instead of a fixed 300.
     */
    public void showDeleteOtherOrgDialog(Context context, int maxLength, final ShowDeleteOtherOrgCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_audit, null);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);
        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);

        final Dialog dialog = new Dialog(context, R.style.transdialog);
        final RadioButton rb1 = (RadioButton) mDialogView.findViewById(R.id.rb1);
        final RadioButton rb2 = (RadioButton) mDialogView.findViewById(R.id.rb2);
        final RadioButton rb3 = (RadioButton) mDialogView.findViewById(R.id.rb3);
        final RadioButton rb4 = (RadioButton) mDialogView.findViewById(R.id.rb4);
        final TextView tv_max_length = (TextView) mDialogView.findViewById(R.id.tv_num);
        final EditText mEtElseReason = (EditText) mDialogView.findViewById(R.id.et_else_reason);
        // The caller's maxLength goes into the watcher in the slot where the other method uses
        // 300. Every change is then forwarded to textChanged with all the views.
        mEtElseReason.addTextChangedListener(new MaxEditTextWatcher(0, maxLength, context, mEtElseReason, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                callBack.textChanged(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        }));
        // Manual exclusivity as in the other delete dialog: uncheck the other three, check this
        // one, then report.
        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb1.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                rb2.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb4.setChecked(false);
                rb3.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(true);
                callBack.radioButtonCheck(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4, tv_max_length);
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before confirm, so the callback never runs with this dialog still on
                // screen.
                dialog.dismiss();
                callBack.confirm(mTvCommit, mEtElseReason, rb1, rb2, rb3, rb4);
            }
        });

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Must come after setOnClickListener above, which makes the view clickable; only the
        // callbacks may make commit usable.
        mTvCommit.setClickable(false);
        dialog.setContentView(mDialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ViewUtils.setDialogFullScreen(dialog);
        dialog.show();
    }

    /**
     * Single-button notice. Back and outside taps are disabled, so the button is the only way to
     * close it, and no callback is involved.
     */
    public void showIsAudioDialog(Context context) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_is_reviewing, null);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);
        final Dialog dialog = new Dialog(context, R.style.transdialog);

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(mDialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ViewUtils.setDialogFullScreen(dialog);
        dialog.show();
    }

    /**
     * 已关注 关注提醒Dialog
     *
     * @param topText  弹框标题
     * @param msgText  弹框内容
     */
    public static void showConcernReminderDialog(Context context, String topText, String msgText, final ShowConcernReminderCallBack callBack) {
        // Two-button reminder, closed only by its buttons because back and outside taps are
        // disabled below.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_concern_reminder, null);
        TextView mTvCancel = (TextView) mDialogView.findViewById(R.id.tv_cancel);
        TextView mTvMessage = (TextView) mDialogView.findViewById(R.id.tv_message);
        TextView mTvTop = (TextView) mDialogView.findViewById(R.id.tv_top);

        mTvTop.setText(topText);
        // The message passes through TextViewUtil.ToDBC and then stringFilter before display,
        // while the title is shown exactly as given.
        mTvMessage.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(msgText)));
        TextView mTvConfirm = (TextView) mDialogView.findViewById(R.id.tv_confirm);
        // Cancel calls back before dismissing, while confirm dismisses first. A callback that
        // opens a new dialog therefore runs with this one still showing on cancel, but already
        // closed on confirm.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.confirm();
            }
        });

        dialog.setContentView(mDialogView);
        // Neither back nor an outside tap closes it, so the caller always hears either cancel or
        // confirm.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 已关注 关注提醒Dialog 有色彩
     */
    public static void showConcernReminderWithColorDialog(Context context, String topText, String msgText, String cancelColorStr, String confirmColorStr, int cancelColor, int confirmColor, final ShowConcernReminderCallBack callBack) {
        // Same reminder with optional button captions and colours. Unlike the plain variant, back
        // and outside taps close it, and neither of those paths calls a callback.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_concern_reminder, null);
        TextView mTvCancel = (TextView) mDialogView.findViewById(R.id.tv_cancel);
        TextView mTvMessage = (TextView) mDialogView.findViewById(R.id.tv_message);
        TextView mTvTop = (TextView) mDialogView.findViewById(R.id.tv_top);

        mTvTop.setText(topText);
        mTvMessage.setText(TextViewUtil.stringFilter(TextViewUtil.ToDBC(msgText)));
        TextView mTvConfirm = (TextView) mDialogView.findViewById(R.id.tv_confirm);
        // Empty or null captions keep the layout's default button text.
        if (!TextUtils.isEmpty(cancelColorStr)) {
            mTvCancel.setText(cancelColorStr);
        }
        if (!TextUtils.isEmpty(confirmColorStr)) {
            mTvConfirm.setText(confirmColorStr);
        }
        // A colour of 0 means keep the layout colour, so fully transparent black cannot be
        // requested through these parameters.
        if (cancelColor != 0)
            mTvCancel.setTextColor(cancelColor);
        if (confirmColor != 0)
            mTvConfirm.setTextColor(confirmColor);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                dialog.dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.confirm();
            }
        });

        dialog.setContentView(mDialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is adjusted after show(): centred, height from the content, and width of 300
        // dp converted with ViewUtils.dip2px.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dip2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Shared by both reminder variants. cancel and confirm are called in different orders relative
     * to dismissal; see the click handlers.
     */
    public interface ShowConcernReminderCallBack {
        void cancel();

        void confirm();
    }

    /**
     * Reports choices through DialogInterface.OnClickListener with which set to 0 for cancel and 1
     * for confirm, not the framework's BUTTON_ constants. Listeners must compare against these two
     * literals.
     */
    public static void showCallHintDialog(Context context, String title, String message, String confirm, String cancel, boolean useEmoji, final DialogInterface.OnClickListener listener) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_call_hint, null);
        TextView cancelTV = (TextView) mDialogView.findViewById(R.id.tv_cancel);
        TextView messageTV = (TextView) mDialogView.findViewById(R.id.tv_message);
        TextView titleTV = (TextView) mDialogView.findViewById(R.id.tv_top);
        TextView confirmTV = (TextView) mDialogView.findViewById(R.id.tv_confirm);
        titleTV.setText(title);
        cancelTV.setText(cancel);
        confirmTV.setText(confirm);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies before dismissing, while confirm below dismisses first and then
                // notifies.
                listener.onClick(dialog, 0);
                dialog.dismiss();
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(dialog, 1);
            }
        });
        // With useEmoji, three placeholder characters are appended and each is covered by an
        // ImageSpan of the same mipmap. concat is called on message, so it must be non-null on
        // this path.
        if (useEmoji) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // For message "Hi" this gives "Hixxx" of length 5, and the three spans below cover
            // [2,3), [3,4) and [4,5), one image per placeholder.
            String userIdMsg = message.concat("xxx");
            builder.append(userIdMsg);

            ImageSpan imgSapn;
            //设置第一个图片
            imgSapn = new ImageSpan(context, R.mipmap.biaoqing);
            // The span offsets count back from the end of the string, so the images always land on
            // the appended placeholders whatever the message length.
            builder.setSpan(imgSapn, userIdMsg.length() - 3, userIdMsg.length() - 3 + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            ImageSpan imgSapn1;
            //设置第二个图片
            imgSapn1 = new ImageSpan(context, R.mipmap.biaoqing);
            builder.setSpan(imgSapn1, userIdMsg.length() - 2, userIdMsg.length() - 2 + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ImageSpan imgSapn2;
            //设置第三个图片
            imgSapn2 = new ImageSpan(context, R.mipmap.biaoqing);
            builder.setSpan(imgSapn2, userIdMsg.length() - 1, userIdMsg.length() - 1 + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            messageTV.setText(builder);
        } else {
            messageTV.setText(message);
        }

        dialog.setContentView(mDialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ViewUtils.setDialogFullScreen(dialog);
        dialog.show();
    }

    /**
     * 我知道了 Dialog
     *
     * @param contentText 弹框内容
     */
    public static void showIknowDialog(Context context, String contentText) {
        // contentText is parsed as HTML: literal < and & must be escaped by the caller, and tags
        // such as <br> are rendered rather than shown.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_me_know, null);
        TextView mTvContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        TextView mTvMeKnow = (TextView) mDialogView.findViewById(R.id.tv_me_know);

        mTvContent.setText(Html.fromHtml(contentText));

        mTvMeKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(mDialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // dimAmount 0 leaves the screen behind undimmed. The window is fixed at 300 by 163 dp, so
        // longer text does not make the dialog grow.
        lp.dimAmount = 0f;
        lp.width = ViewUtils.dp2px(context, 300);
        lp.height = ViewUtils.dp2px(context, 163);
        window.setAttributes(lp);
    }

    /**
     * Each hook receives the live input and button views so the caller can read input and restyle
     * buttons. The text hooks are invoked in every TextWatcher phase of every edit.
     */
    public interface showLogingCallBack {
        void commit(EditText mEtLoginPhone, EditText mEtLoginCapacha);

        void getCode(EditText mEtLoginPhone, EditText mEtLoginCapacha, TextView mTvCapatcha);

        void addTextCodeChanged(EditText mEtLoginPhone, EditText mEtLoginCapacha, TextView mTvCommit);

        void addTextPhoneChanged(EditText mEtLoginPhone, EditText mEtLoginCapacha, TextView mTvCommit, TextView mTvCapatcha);
    }

    /**
     * Variant of showLogingCallBack that passes button views wrapped in WeakReference, so an
     * implementation must check get() for null before using them.
     */
    public interface showWeakLogingCallBack {
        void commit(EditText mEtLoginPhone, EditText mEtLoginCapacha);

        void getCode(EditText mEtLoginPhone, EditText mEtLoginCapacha, WeakReference<TextView> mTvCapatcha);

        void addTextCodeChanged(EditText mEtLoginPhone, EditText mEtLoginCapacha, WeakReference<TextView> mTvCommit);

        void addTextPhoneChanged(EditText mEtLoginPhone, EditText mEtLoginCapacha, WeakReference<TextView> mTvCommit, WeakReference<TextView> mTvCapatcha);
    }

    /**
     * Bottom sheet for a phone number and verification code. Commit calls back and then dismisses;
     * the code button only forwards to getCode and leaves the sheet open.
     */
    public void showLoginDialog(Context context, String phone, final showLogingCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        final EditText mEtLoginPhone = (EditText) mDialogView.findViewById(R.id.et_phone);
        final EditText mEtLoginCapacha = (EditText) mDialogView.findViewById(R.id.et_capacha);
        final TextView mTvCapatcha = (TextView) mDialogView.findViewById(R.id.tv_capatcha);
        final TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);
        // Focuses the phone field and sets the window's soft input mode so the keyboard is shown.
        // Dialog creates its window in the constructor, so this can run before the content is set.
        DialogUtil.showSoftInputFromWindow(dialog, mEtLoginPhone);

        // Prefilled before the watchers are attached below, so this text does not trigger
        // addTextPhoneChanged.
        mEtLoginPhone.setText(phone);

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.commit(mEtLoginPhone, mEtLoginCapacha);
                dialog.dismiss();
            }
        });

        mTvCapatcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.getCode(mEtLoginPhone, mEtLoginCapacha, mTvCapatcha);
            }
        });

        // Puts the cursor after the prefilled number. A null phone leaves the field empty with the
        // cursor at 0.
        mEtLoginPhone.setSelection(mEtLoginPhone.getText().toString().length());
        // Only a supplied phone sets the code button's starting state. With 11 or more characters
        // it is clickable with the active background; with fewer it is unclickable and grey. A
        // null phone leaves the layout defaults.
        if (null != phone) {
            if (mEtLoginPhone.getText().toString().length() >= 11) {
                mTvCapatcha.setClickable(true);
                mTvCapatcha.setBackgroundResource(R.drawable.bg_c_2_f_001);
            } else {
                mTvCapatcha.setClickable(false);
                mTvCapatcha.setBackgroundResource(R.drawable.bg_r_2_ffd1d9df);
            }
        }
        // All three TextWatcher phases call the same hook, so the callback runs three times per
        // edit and must give the same result each time.
        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                callBack.addTextPhoneChanged(mEtLoginPhone, mEtLoginCapacha, mTvCommit, mTvCapatcha);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callBack.addTextPhoneChanged(mEtLoginPhone, mEtLoginCapacha, mTvCommit, mTvCapatcha);
            }

            @Override
            public void afterTextChanged(Editable s) {
                callBack.addTextPhoneChanged(mEtLoginPhone, mEtLoginCapacha, mTvCommit, mTvCapatcha);
            }
        });

        // The code field follows the same pattern, calling addTextCodeChanged three times per
        // edit.
        mEtLoginCapacha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                callBack.addTextCodeChanged(mEtLoginPhone, mEtLoginCapacha, mTvCommit);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callBack.addTextCodeChanged(mEtLoginPhone, mEtLoginCapacha, mTvCommit);
            }

            @Override
            public void afterTextChanged(Editable s) {
                callBack.addTextCodeChanged(mEtLoginPhone, mEtLoginCapacha, mTvCommit);
            }
        });

        // Commit starts disabled, and only the callbacks can enable it.
        mTvCommit.setEnabled(false);
        dialog.setContentView(mDialogView);
        // An outside tap closes the sheet without calling any callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 显示自动弹出键盘
     */
    public static void showSoftInputFromWindow(Dialog dialog, EditText editText) {
        // Makes the field focusable in both touch and non-touch modes before requesting focus, so
        // the request is not refused.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 入驻信息重复 Dialog
     *
     * @param context    上下文
     * @param resource   R图片资源
     * @param titleText  标题
     * @param contentStr 内容
     * @param buttonStr  底部按钮
     */
    public static void showEntryRepeatDialog(Context context, int resource, String titleText, String contentStr, String buttonStr, final ShowEntryRepeatCallBack callBack) {
        // Icon, title, content and button text all come from the caller. The button is the only
        // exit because back and outside taps are off, and commit runs after dismiss.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_entry_repeat, null);
        ImageView mImgSucces = (ImageView) mDialogView.findViewById(R.id.img_succes);
        TextView mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);

        mImgSucces.setImageResource(resource);
        mTvTitle.setText(titleText);
        mTvContent.setText(contentStr);
        mTvCommit.setText(buttonStr);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.commit();
            }
        });
        dialog.setContentView(mDialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }


    /**
     * Single exit hook, invoked after the dialog has already been dismissed.
     */
    public interface ShowEntryRepeatCallBack {
        void commit();
    }

    /**
     * Used by both showGiveUpDanbao and showOrgRepeatDialog; commit runs after their dialog is
     * dismissed.
     */
    public interface ShowGiveUpCallBack {
        void commit();
    }

    /**
     * 单纯弹出机构名称重复
     */
    public static void showGiveUpDanbao(Context context, String contentStr, String buttonStr, final ShowGiveUpCallBack callBack) {
        // Reuses the entry-repeat layout with the icon and content hidden, so contentStr appears
        // in the title view.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_entry_repeat, null);
        ImageView mImgSucces = (ImageView) mDialogView.findViewById(R.id.img_succes);
        TextView mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);
        mImgSucces.setVisibility(View.GONE);
        mTvContent.setVisibility(View.GONE);

        mTvTitle.setText(contentStr);
        mTvCommit.setText(buttonStr);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.commit();
            }
        });
        dialog.setContentView(mDialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * 单纯弹出机构名称重复
     */
    public static void showOrgRepeatDialog(Context context, String contentStr, String buttonStr, final ShowGiveUpCallBack callBack) {
        // Same layout with icon and title hidden; here contentStr goes into the content view. The
        // two variants differ only in which text view carries the message.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_entry_repeat, null);
        ImageView mImgSucces = (ImageView) mDialogView.findViewById(R.id.img_succes);
        TextView mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);
        mImgSucces.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mTvContent.setText(contentStr);
        mTvCommit.setText(buttonStr);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.commit();
            }
        });
        dialog.setContentView(mDialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }


    /**
     * Single hook called after the success dialog closes.
     */
    public interface ShowCommitSuccesCallBack {
        void commit();
    }

    /**
     * 入驻成功
     *
     * @param context    上下文
     * @param resource   R图片资源
     * @param titleText  标题
     * @param contentStr 内容
     * @param buttonStr  底部按钮
     */
    public void showCommitSuccesDialog(Context context, int resource, String titleText, String contentStr, String buttonStr, final ShowCommitSuccesCallBack callBack) {
        // Same flow as showEntryRepeatDialog on its own layout with a fixed 250 dp height. It is
        // an instance method but uses no instance state.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialig_commit_succend, null);
        ImageView mImgSucces = (ImageView) mDialogView.findViewById(R.id.img_succes);
        TextView mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) mDialogView.findViewById(R.id.tv_content);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);

        mImgSucces.setImageResource(resource);
        mTvTitle.setText(titleText);
        mTvContent.setText(contentStr);
        mTvCommit.setText(buttonStr);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.commit();
            }
        });
        dialog.setContentView(mDialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(context, 250);
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Left and right refer to the two buttons; a required update hides the left one, so only
     * onRightSelect is reachable then.
     */
    public interface showupdateVersionCallBack {
        void onLeftSelect();

        void onRightSelect();
    }

    /**
     * Only one version prompt can be open at a time: this method and showsettingupdatedialog both
     * return early while updateDialog is showing.
     */
    public static void showupdateVersionDialog(Context context, String tv_left, String tv_right, String tv_content, boolean requireVersion, final showupdateVersionCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != updateDialog && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new Dialog(context, R.style.transdialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        TextView customleft_btn = (TextView) contentView.findViewById(R.id.dialog_custom_left_btn);
        TextView customright_btn = (TextView) contentView.findViewById(R.id.dialog_custom_right_btn);
        TextView customcontent_tv = (TextView) contentView.findViewById(R.id.dialog_custom_content_tv);
        customleft_btn.setText(tv_left);
        customright_btn.setText(tv_right);
        customcontent_tv.setText(tv_content);
        // A required update hides the left button and replaces the content with a fixed prompt.
        // Below, the dialog is also made uncancellable, so the right button becomes the only exit.
        if (requireVersion) {
            customleft_btn.setVisibility(View.GONE);
            customcontent_tv.setText("为了更好地使用体验，请及时更新APP哦~");
        }
        customleft_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads updateDialog when clicked, so it closes the instance assigned further
                // down, which is the one actually shown.
                updateDialog.dismiss();
                callBack.onLeftSelect();
            }
        });
        customright_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
                callBack.onRightSelect();
            }
        });
        // updateDialog gets a new Dialog here, and this instance is the one that receives the
        // content view and is shown.
        updateDialog = new Dialog(context, R.style.transdialog);
        updateDialog.setContentView(contentView);
        // Back and outside taps close it only when the update is optional, and neither path calls
        // the callback.
        updateDialog.setCanceledOnTouchOutside(!requireVersion);
        updateDialog.setCancelable(!requireVersion);
        updateDialog.show();
        Window dlgwindow = updateDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Fixed at 130 by 260 dp, centred.
        lp.height = ViewUtils.dp2px(context, 130);
        lp.width = ViewUtils.dp2px(context, 260);
        dlgwindow.setAttributes(lp);

    }

    /**
     * Org confirmation card held in mDialog. Ensure only calls back and leaves the card open for
     * the caller to close through dissmiss(). Close and pass first close it and then report.
     */
    public static void showEnsureReminder(Context context, String orgName, String orgLocation, showEnsureReminderCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ensure_reminder, null);

        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);
        TextView mTvOrgName = (TextView) mDialogView.findViewById(R.id.tv_org_name);
        TextView mTvOrgLocation = (TextView) mDialogView.findViewById(R.id.tv_org_location);
        TextView mTvEnsure = (TextView) mDialogView.findViewById(R.id.tv_ensure);
        TextView mTvPass = (TextView) mDialogView.findViewById(R.id.tv_pass);
        // Name and location are passed through TextViewUtil.ToDBC before display.
        mTvOrgLocation.setText(TextViewUtil.ToDBC(orgLocation));
        mTvOrgName.setText(TextViewUtil.ToDBC(orgName));
        mTvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.ensureOnClick();
            }
        });
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dissmiss() closes whatever mDialog holds at click time. If another mDialog
                // method ran after this card opened, that later dialog is the one closed.
                dissmiss();
                callBack.closeOnClick();
            }
        });

        mTvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
                callBack.passOnclick();
            }
        });

        // Assigned after the listeners are built. They read the field only when clicked, by which
        // time it holds this card.
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(mDialogView);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(context, 250);
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * ensureOnClick leaves the card open; closeOnClick and passOnclick arrive after the card has
     * been dismissed.
     */
    public interface showEnsureReminderCallBack {
        void ensureOnClick();

        void closeOnClick();

        void passOnclick();
    }

    /**
     * Text entry that needs at least 10 non-blank characters. Commit reports the raw text but
     * leaves the dialog open; dismissEnsureDialog is the way to close it afterwards.
     */
    public static void showgetCreditEnsureDialog(Context context, final showgetCreditEnsureCallBack back) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != ensureDialog && ensureDialog.isShowing()) {
            return;
        }
        ensureDialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_credit_ensure, null);

        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);
        final EditText mEtEnsureContent = (EditText) mDialogView.findViewById(R.id.et_ensure_cotent);
        final TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);

        final TextView mTvNum = (TextView) mDialogView.findViewById(R.id.tv_num);

        // The counter and the thresholds use the trimmed length. "  abc  " shows 3/300 and keeps
        // commit disabled; ten visible characters enable it.
        mEtEnsureContent.addTextChangedListener(new MaxEditTextWatcher(0, 300, context, mEtEnsureContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                mTvNum.setText(mEtEnsureContent.getText().toString().trim().length() + "/" + 300);
                // Past 300 trimmed characters the field is made unfocusable and disabled. Nothing
                // in this dialog enables it again.
                if (mEtEnsureContent.getText().toString().trim().length() > 300) {
                    mEtEnsureContent.setFocusable(false);
                    mEtEnsureContent.setEnabled(false);
                }
                // At 10 or more characters, commit gets the active background and becomes
                // clickable and focusable. Below 10 it is reset to the grey, inert state.
                if (mEtEnsureContent.getText().toString().trim().length() >= 10) {
                    mTvCommit.setBackgroundResource(R.drawable.select_001_to_dark_001);
                    mTvCommit.setClickable(true);
                    mTvCommit.setFocusable(true);
                } else if (mEtEnsureContent.getText().toString().trim().length() < 10) {
                    mTvCommit.setBackgroundResource(R.drawable.bg_c_2_f_106);
                    mTvCommit.setClickable(false);
                    mTvCommit.setFocusable(false);
                }

            }
        }));

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureDialog.dismiss();
                back.closeOnClick();
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the untrimmed text, so leading and trailing spaces reach the callback
                // even though they did not count toward the minimum.
                back.onCmiitClick(mEtEnsureContent.getText().toString());
            }
        });
        // Needed after setOnClickListener, which makes the view clickable. The watcher makes it
        // clickable again once 10 characters are reached.
        mTvCommit.setClickable(false);

        ensureDialog.setContentView(mDialogView);
        ensureDialog.setCanceledOnTouchOutside(false);
        ensureDialog.setCancelable(false);
        ensureDialog.show();
        Window window = ensureDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * onCmiitClick receives the untrimmed text; closeOnClick arrives after the dialog is
     * dismissed.
     */
    public interface showgetCreditEnsureCallBack {
        void onCmiitClick(String text);

        void closeOnClick();
    }

    /**
     * Closes the credit dialog opened by either show method. The field keeps its reference, so a
     * repeated call only dismisses an already closed dialog.
     */
    public static void dismissEnsureDialog() {
        if (null != ensureDialog) {
            ensureDialog.dismiss();
        }
    }

    /**
     * Variant whose commit stays clickable throughout. The 10-character rule is checked at click
     * time: too short shows a toast, otherwise it calls back and closes itself.
     */
    public static void showgetCreditEnsureDismissDialog(Context context, final showgetCreditEnsureCallBack back) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != ensureDialog && ensureDialog.isShowing()) {
            return;
        }
        ensureDialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_credit_ensure, null);

        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);
        final EditText mEtEnsureContent = (EditText) mDialogView.findViewById(R.id.et_ensure_cotent);
        final TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);

        final TextView mTvNum = (TextView) mDialogView.findViewById(R.id.tv_num);

        mEtEnsureContent.addTextChangedListener(new MaxEditTextWatcher(0, 300, context, mEtEnsureContent, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                mTvNum.setText(mEtEnsureContent.getText().toString().trim().length() + "/" + 300);
                if (mEtEnsureContent.getText().toString().trim().length() > 300) {
                    mEtEnsureContent.setFocusable(false);
                    mEtEnsureContent.setEnabled(false);
                }
                // Here the threshold only changes the background; clickability is not touched.
                if (mEtEnsureContent.getText().toString().trim().length() >= 10) {
                    mTvCommit.setBackgroundResource(R.drawable.select_001_to_dark_001);
                } else if (mEtEnsureContent.getText().toString().trim().length() < 10) {
                    mTvCommit.setBackgroundResource(R.drawable.bg_c_2_f_106);
                }

            }
        }));

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureDialog.dismiss();
                back.closeOnClick();
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls back before dismissing, so the callback sees the dialog still open. Like
                // the other variant, it passes the untrimmed text.
                if (mEtEnsureContent.getText().toString().trim().length() >= 10) {
                    back.onCmiitClick(mEtEnsureContent.getText().toString());
                    ensureDialog.dismiss();
                } else if (mEtEnsureContent.getText().toString().trim().length() < 10) {
                    ToastUtil.toastCenter(context, "字数不足十个字");
                }
            }
        });

        ensureDialog.setContentView(mDialogView);
        ensureDialog.setCanceledOnTouchOutside(false);
        ensureDialog.setCancelable(false);
        ensureDialog.show();
        Window window = ensureDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Receives the identity code of the row tapped; see the click handlers for the values.
     */
    public interface showswitchidenCallBack {
        void onClick(String type);
    }

    /**
     * Lists the identities the user holds according to UserRepository and highlights the active
     * one. Tapping another identity reports its code; tapping the active one just closes the
     * dialog.
     */
    public static void showswitchidenDialog(Context context, final showswitchidenCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != changeDialog && changeDialog.isShowing()) {
            return;
        }
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_switch_weight, null);

        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);

        final RelativeLayout mRlSaleIden = (RelativeLayout) mDialogView.findViewById(R.id.rl_sale_iden);
        final TextView mTvSaleIden = (TextView) mDialogView.findViewById(R.id.tv_sale_iden);
        final ImageView mImgSaleSelected = (ImageView) mDialogView.findViewById(R.id.img_sale_selected);
        final RelativeLayout mRlOrgIden = (RelativeLayout) mDialogView.findViewById(R.id.rl_org_iden);
        final TextView mTvOrgIden = (TextView) mDialogView.findViewById(R.id.tv_org_iden);
        final ImageView mImgOrgSelected = (ImageView) mDialogView.findViewById(R.id.img_org_selected);
        final RelativeLayout mRlNormalIden = (RelativeLayout) mDialogView.findViewById(R.id.rl_normal_iden);
        final TextView mTvNormalIden = (TextView) mDialogView.findViewById(R.id.tv_normal_iden);
        final ImageView mImgNormalSelected = (ImageView) mDialogView.findViewById(R.id.img_normal_selected);

        // Rows for identities the user does not hold are removed from the layout, so the dialog
        // shows between zero and three options.
        if (!UserRepository.getInstance().isHasOrgIdentity()) {
            mRlOrgIden.setVisibility(View.GONE);
        }
        if (!UserRepository.getInstance().isHasSaleIdentity()) {
            mRlSaleIden.setVisibility(View.GONE);
        }
        if (!UserRepository.getInstance().isHasNormalIdentity()) {
            mRlNormalIden.setVisibility(View.GONE);
        }

        //置为选中
        if (UserRepository.getInstance().isSaleIdenty()) {
            // Sale is tested before org, so if both flags were set the sale row would be
            // highlighted. With neither set, the normal row is highlighted.
            mRlOrgIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
            mRlSaleIden.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);
            mRlNormalIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);

            mImgOrgSelected.setVisibility(View.GONE);
            mImgSaleSelected.setVisibility(View.VISIBLE);
            mImgNormalSelected.setVisibility(View.GONE);

            mTvOrgIden.setTextColor(context.getResources().getColor(R.color.color_110));
            mTvNormalIden.setTextColor(context.getResources().getColor(R.color.color_110));
            mTvSaleIden.setTextColor(context.getResources().getColor(R.color.color_100));
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            mRlOrgIden.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);
            mRlSaleIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
            mRlNormalIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);

            mImgOrgSelected.setVisibility(View.VISIBLE);
            mImgSaleSelected.setVisibility(View.GONE);
            mImgNormalSelected.setVisibility(View.GONE);

            mTvOrgIden.setTextColor(context.getResources().getColor(R.color.color_100));
            mTvNormalIden.setTextColor(context.getResources().getColor(R.color.color_110));
            mTvSaleIden.setTextColor(context.getResources().getColor(R.color.color_110));
        } else {
            mRlOrgIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
            mRlSaleIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
            mRlNormalIden.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);

            mImgOrgSelected.setVisibility(View.GONE);
            mImgSaleSelected.setVisibility(View.GONE);
            mImgNormalSelected.setVisibility(View.VISIBLE);

            mTvOrgIden.setTextColor(context.getResources().getColor(R.color.color_110));
            mTvNormalIden.setTextColor(context.getResources().getColor(R.color.color_100));
            mTvSaleIden.setTextColor(context.getResources().getColor(R.color.color_110));
        }

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses without calling back.
                changeDialog.dismiss();
            }
        });

        mRlOrgIden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes on every tap. The code is reported only when the tapped identity differs
                // from the current one, so tapping the active row closes silently.
                changeDialog.dismiss();
                if (!UserRepository.getInstance().isOrgIdenty()) {
                    mRlOrgIden.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);
                    mRlSaleIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
                    mRlNormalIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);

                    mImgOrgSelected.setVisibility(View.VISIBLE);
                    mImgSaleSelected.setVisibility(View.GONE);
                    mImgNormalSelected.setVisibility(View.GONE);

                    mTvOrgIden.setTextColor(context.getResources().getColor(R.color.color_100));
                    mTvNormalIden.setTextColor(context.getResources().getColor(R.color.color_110));
                    mTvSaleIden.setTextColor(context.getResources().getColor(R.color.color_110));

                    // Codes sent to the callback: 01 for the org row, 00 for sale, 02 for normal.
                    callBack.onClick("01");

                }
            }
        });

        mRlSaleIden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialog.dismiss();
                if (!UserRepository.getInstance().isSaleIdenty()) {
                    mRlOrgIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
                    mRlSaleIden.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);
                    mRlNormalIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);

                    mImgOrgSelected.setVisibility(View.GONE);
                    mImgSaleSelected.setVisibility(View.VISIBLE);
                    mImgNormalSelected.setVisibility(View.GONE);

                    mTvOrgIden.setTextColor(context.getResources().getColor(R.color.color_110));
                    mTvNormalIden.setTextColor(context.getResources().getColor(R.color.color_110));
                    mTvSaleIden.setTextColor(context.getResources().getColor(R.color.color_100));

                    callBack.onClick("00");
                }
            }
        });

        mRlNormalIden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialog.dismiss();
                if (!UserRepository.getInstance().isNormalIdenty()) {
                    mRlOrgIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
                    mRlSaleIden.setBackgroundResource(R.drawable.bg_109_s_1_c1c9cf);
                    mRlNormalIden.setBackgroundResource(R.drawable.bg_001_stoke_to_fffcf3);

                    mImgOrgSelected.setVisibility(View.GONE);
                    mImgSaleSelected.setVisibility(View.GONE);
                    mImgNormalSelected.setVisibility(View.VISIBLE);

                    mTvOrgIden.setTextColor(context.getResources().getColor(R.color.color_110));
                    mTvNormalIden.setTextColor(context.getResources().getColor(R.color.color_100));
                    mTvSaleIden.setTextColor(context.getResources().getColor(R.color.color_110));
                    callBack.onClick("02");
                }
            }
        });

        // changeDialog is assigned only here, after the listeners are built. Those listeners read
        // the field when clicked, by which time it holds this dialog.
        changeDialog = new Dialog(context, R.style.transdialog);
        changeDialog.setContentView(mDialogView);
        changeDialog.show();
        Window window = changeDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewUtils.dp2px(context, 300);
        // Width fixed at 300 dp; height follows however many rows remain visible.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * bean.list must be non-null. An empty list shows the no-record block over an empty
     * RecyclerView.
     */
    public static void showInvitationRecordDialog(Context context, final HistoryInvitaRecordBean bean) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_invitation_record, null);

        ImageView mImgClose = (ImageView) mContentView.findViewById(R.id.img_close);
        ImageView mImgNoRecord = (ImageView) mContentView.findViewById(R.id.img_no_record);
        RecyclerView mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerview);
        LinearLayout mLlNoRecord = (LinearLayout) mContentView.findViewById(R.id.ll_no_record);

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (bean.list.size() == 0) {
            mLlNoRecord.setVisibility(View.VISIBLE);
        } else {
            mLlNoRecord.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // An inline adapter reads bean.list on every bind and count, so rows reflect the list as
        // it stands at binding time.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<MyViewHolder>() {
            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.list_item_dialog_invitation_record, parent, false);
                return new MyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {

                // Glide loads the inviter's picture into the circular avatar, falling back to the
                // default image on error.
                Glide.with(context)
                        .load(bean.list.get(position).picsurl)
                        .error(R.mipmap.pre_default_image)
                        .into(holder.avatar);


                holder.nameView.setText(bean.list.get(position).toname);
                holder.phoneView.setText(bean.list.get(position).tophone);
                // createtime is formatted by TimeUtils with pattern yyyy-MM-dd and prefixed with a
                // fixed label.
                holder.timeView.setText("邀请时间:" + TimeUtils.getDateWithString(bean.list.get(position).createtime, "yyyy-MM-dd"));
                String type = bean.list.get(position).totype;
                // totype codes 04, 06, 07 and 08 map to fixed role labels. Any other value,
                // including null, shows the unknown-identity label, because TextUtils.equals
                // accepts null.
                if (TextUtils.equals("04", type)) {
                    holder.identityView.setText("普通管理员");
                } else if (TextUtils.equals("06", type)) {
                    holder.identityView.setText("店长助理");
                } else if (TextUtils.equals("07", type)) {
                    holder.identityView.setText("店长");
                } else if (TextUtils.equals("08", type)) {
                    holder.identityView.setText("超级管理员");
                } else {
                    holder.identityView.setText("未知身份");
                }

            }

            @Override
            public int getItemCount() {
                return bean.list.size();
            }
        });

        dialog.setContentView(mContentView);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.width = ViewUtils.dp2px(context, 300);

        // Window height follows the item count. Fewer than four rows get 300 dp, exactly four wrap
        // their content, and five or more get 400 dp with the list scrolling inside. For example,
        // two rows give 300 dp and six give 400 dp.
        if (bean.list.size() < 4) {
            lp.height = ViewUtils.dp2px(context, 300);
        } else if (bean.list.size() == 4) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = ViewUtils.dp2px(context, 400);
        }
        window.setAttributes(lp);
    }

    /**
     * Caches the row's avatar and four text views, found once when the row is created and reused
     * on each bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView identityView;
        TextView nameView;
        TextView timeView;
        TextView phoneView;

        public MyViewHolder(View itemView) {
            super(itemView);

            avatar = (CircleImageView) itemView.findViewById(R.id.cimg_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time_inviter);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            identityView = (TextView) itemView.findViewById(R.id.tv_iden);
        }
    }

    /**
     * Both hooks run before the prompt is dismissed.
     */
    public interface ShowAcceptorRefuseCallBack {
        void onAcceptClick();

        void onRefuseClick();
    }

    /**
     * Invitation prompt built from the first entry of bean.list, which must hold at least one
     * element. inviteDialog keeps a second prompt from opening while one is showing.
     */
    public static void showAcceptorRefuseDialog(Context context, InvitationLoginBean bean, final ShowAcceptorRefuseCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != inviteDialog && inviteDialog.isShowing()) {
            return;
        }
        inviteDialog = new Dialog(context, R.style.transdialog);
        View mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_accept_or_refuse, null);

        CircleImageView mCimgHead = (CircleImageView) mDialogContentView.findViewById(R.id.cimg_head);
        TextView mTvName = (TextView) mDialogContentView.findViewById(R.id.tv_name);
        TextView mTvOrgName = (TextView) mDialogContentView.findViewById(R.id.tv_org_name);
        TextView mTvAccept = (TextView) mDialogContentView.findViewById(R.id.tv_accept);
        TextView mTvRefuse = (TextView) mDialogContentView.findViewById(R.id.tv_refuse);

        Glide.with(context)
                .load(bean.list.get(0).picsurl)
                .error(R.mipmap.pre_default_image)
                .into(mCimgHead);

        mTvName.setText(bean.list.get(0).uname);
        // With more than one entry, the text names the first entry's onames and its cnt value.
        // With exactly one entry it names only onames. The count always comes from the first
        // entry, not from the list size.
        if (bean.list.size() > 1) {
            mTvOrgName.setText("邀请你加入“" + bean.list.get(0).onames + "”等" + bean.list.get(0).cnt + "家机构");
        } else {
            mTvOrgName.setText("邀请你加入“" + bean.list.get(0).onames + "”");
        }

        mTvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onAcceptClick();
                inviteDialog.dismiss();
            }
        });
        mTvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onRefuseClick();
                inviteDialog.dismiss();
            }
        });

        inviteDialog.setContentView(mDialogContentView);
        // Outside taps are ignored, but back still cancels, and cancelling calls neither callback.
        inviteDialog.setCanceledOnTouchOutside(false);
        inviteDialog.show();
        Window window = inviteDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Both hooks are called before the dialog is dismissed.
     */
    public interface showEnsureCallBack {
        void closeOnClick();

        void moreOnClick();
    }

    /**
     * Close and more both call back and then close. mNewCreditDialog prevents a second copy from
     * stacking while one is showing.
     */
    public static void showEnsureDialog(Context context, String textstr, final showEnsureCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != mNewCreditDialog && mNewCreditDialog.isShowing()) {
            return;
        }
        mNewCreditDialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ensure, null);

        TextView mTvMore = (TextView) mDialogView.findViewById(R.id.tv_more);
        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);
        TextView mTvEnsure = (TextView) mDialogView.findViewById(R.id.tv_ensure);

        mTvEnsure.setText(textstr);

        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.moreOnClick();
                mNewCreditDialog.dismiss();
            }
        });


        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.closeOnClick();
                mNewCreditDialog.dismiss();
            }
        });

        mNewCreditDialog.setContentView(mDialogView);
        mNewCreditDialog.setCanceledOnTouchOutside(false);
        mNewCreditDialog.show();
        Window window = mNewCreditDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    public interface showNewEditCallBack {
        void cancel();

        void editOnClick();
    }

    /**
     * Chooses between two button rows by exact comparison of tvEdit with a fixed literal. A match
     * shows edit and pass with that text; anything else shows a single acknowledge button and
     * tvEdit is not displayed.
     */
    public static void showNewEditDialog(Context context, String content, String tvEdit, final showNewEditCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != mNoEditOrgDialog && mNoEditOrgDialog.isShowing()) {
            return;
        }
        mNoEditOrgDialog = new Dialog(context, R.style.transdialog);
        View mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_org_detail, null);

        TextView mTvContent = (TextView) mDialogContentView.findViewById(R.id.tv_content);
        ImageView mImgClose = (ImageView) mDialogContentView.findViewById(R.id.img_close);
        TextView mTvEdit = (TextView) mDialogContentView.findViewById(R.id.tv_edit);
        TextView mTvPass = (TextView) mDialogContentView.findViewById(R.id.tv_pass);
        RelativeLayout mRlEdit = (RelativeLayout) mDialogContentView.findViewById(R.id.rl_edit);
        TextView mTvKnow = (TextView) mDialogContentView.findViewById(R.id.tv_know);

        mTvContent.setText(content);

        if (TextUtils.equals(tvEdit, "现在编辑")) {
            mRlEdit.setVisibility(View.VISIBLE);
            mTvKnow.setVisibility(View.GONE);
            mTvEdit.setText(tvEdit);
        } else {
            mRlEdit.setVisibility(View.GONE);
            mTvKnow.setVisibility(View.VISIBLE);
        }

        // The acknowledge, close and pass buttons all report cancel; only edit reports
        // editOnClick. Each calls back before dismissing.
        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                mNoEditOrgDialog.dismiss();
            }
        });

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                mNoEditOrgDialog.dismiss();
            }
        });

        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.editOnClick();
                mNoEditOrgDialog.dismiss();
            }
        });

        mTvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.cancel();
                mNoEditOrgDialog.dismiss();
            }
        });

        mNoEditOrgDialog.setContentView(mDialogContentView);
        mNoEditOrgDialog.setCanceledOnTouchOutside(false);
        mNoEditOrgDialog.show();
        Window window = mNoEditOrgDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        // With centre gravity, x and y are offsets from the centre, so -55 dp lifts the dialog
        // above the middle of the screen.
        lp.x = 0;
        lp.y = ViewUtils.dp2px(context, -55);
        window.setAttributes(lp);
    }

    /**
     * callPhone and showcopydialog receive values read from orgDetail.info; next receives the
     * message field itself.
     */
    public interface ShowOderOneNewCallBack {
        void callPhone(String phone);

        void next(EditText blogEdit);

        void showcopydialog(String text);
    }

    /**
     * Contact sheet held in mDialog. Next hands the message field to the caller without closing,
     * so the caller closes the sheet through dissmiss().
     */
    public void showOderOneDialogNew(final Context context, final OrgDetailBean orgDetail, String phoneStr, String qqStr, String weixinStr, final ShowOderOneNewCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_one_new, null);
        mDialog = new Dialog(context, R.style.transdialog);
        TextView mTvPhone = (TextView) mContentView.findViewById(R.id.tv_phone);
        TextView mTvQQ = (TextView) mContentView.findViewById(R.id.tv_qq);
        TextView mTvWeixin = (TextView) mContentView.findViewById(R.id.tv_weixin);
        EditText mEtBlog = (EditText) mContentView.findViewById(R.id.et_blog);
        TextView mTvNext = (TextView) mContentView.findViewById(R.id.tv_next);
        TextView mTvPhoneCall = (TextView) mContentView.findViewById(R.id.tv_call_phone);
        TextView mTvWeixinCaopy = (TextView) mContentView.findViewById(R.id.tv_copy_weixin);

        // Phone and WeChat values are read from orgDetail.info when tapped, not from the displayed
        // strings. An empty value shows a toast on the application context instead.
        mTvPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(orgDetail.info.rbiphone)) {
                    callBack.callPhone(orgDetail.info.rbiphone);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无电话");
                }
            }
        });
        mTvWeixinCaopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(orgDetail.info.wsid)) {
                    callBack.showcopydialog(orgDetail.info.wsid);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无微信");
                }
            }
        });
        // A long press offers the org phone for copying. Returning true consumes the press, so no
        // click follows it.
        mTvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(orgDetail.info.rbiphone)) {
                    callBack.showcopydialog(orgDetail.info.rbiphone);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无电话");
                }
                return true;
            }
        });
        mTvPhone.setText(phoneStr);
        mTvQQ.setText(qqStr);
        mTvWeixin.setText(weixinStr);

        // The message field gets a MaxEditTextWatcher built with 0 and 200 and takes focus
        // straight away.
        mEtBlog.addTextChangedListener(new MaxEditTextWatcher(0, 200, context, mEtBlog));
        mEtBlog.requestFocus();

        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.next(mEtBlog);
            }
        });

        mDialog.setContentView(mContentView);
        mDialog.show();
        // Outside taps close the sheet without callback; setting this after show() still takes
        // effect for later touches.
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Every hook receives the live views, so the caller validates input and restyles buttons
     * itself; the dialog holds no validation of its own.
     */
    public interface ShowOderTwoDialogNewCallBack {
        void onCheckBoxClick(CheckBox mCkAccept, TextView mTvAccept, EditText mEtPhone);

        void addTextChangedListener(EditText mEtPhone, EditText mEtCapcha, TextView mTvCapatcha, TextView mTvAge, TextView mTvSex, TextView mTvNext);

        void onSelectSexClick(TextView mTvSex, TextView mTvAge, TextView mTvNext, EditText mEtPhone, EditText mEtCapatcha);

        void onSelectAgeClick(TextView mTvSex, TextView mTvAge, TextView mTvNext, EditText mEtPhone, EditText mEtCapatcha);

        void onGetCodeClick(EditText mEtPhone, TextView mTvCapatcha);

        void onNextOnClick(TextView mTvNext, EditText mEtPhone, EditText mEtCapatcha, TextView mTvAge, TextView mTvSex, CheckBox mCkAccept, EditText mEtBlog);
    }

    /**
     * Appointment sheet held in mDialog. The accept box starts checked, sex and age are chosen
     * through the caller, and next forwards the views without closing the sheet.
     */
    public void showOrderTwoDialogNew(final Context context, String phoneStr, final ShowOderTwoDialogNewCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_two_new, null);
        mDialog = new Dialog(context, R.style.transdialog);
        final TextView mTvSex = (TextView) mContentView.findViewById(R.id.tv_sex);
        final TextView mTvAge = (TextView) mContentView.findViewById(R.id.tv_age);
        final TextView mTvNext = (TextView) mContentView.findViewById(R.id.tv_commit);
        final TextView mTvCapatcha = (TextView) mContentView.findViewById(R.id.tv_capatcha);
        final EditText mEtPhone = (EditText) mContentView.findViewById(R.id.et_phone);
        final EditText mEtCapatcha = (EditText) mContentView.findViewById(R.id.et_capacha);
        final CheckBox mCkAccept = (CheckBox) mContentView.findViewById(R.id.ck_accept);
        final TextView mTvAccept = (TextView) mContentView.findViewById(R.id.tv_accept);
        final ImageView mImgClose = (ImageView) mContentView.findViewById(R.id.img_close);

        mCkAccept.setChecked(true);
        // A supplied phone sets the code button's starting state with the same 11-character rule
        // as the login dialog. It is written before the watcher exists, so the callback does not
        // run for it.
        if (null != phoneStr) {
            mEtPhone.setText(phoneStr);
            if (mEtPhone.getText().toString().length() >= 11) {
                mTvCapatcha.setClickable(true);
                mTvCapatcha.setBackgroundResource(R.drawable.bg_c_2_f_001);
            } else {
                mTvCapatcha.setClickable(false);
                mTvCapatcha.setBackgroundResource(R.drawable.bg_r_2_ffd1d9df);
            }
        }
        mCkAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCheckBoxClick(mCkAccept, mTvAccept, mEtPhone);
            }
        });
        // The label toggles the box directly. toggle() does not fire the box's click listener, so
        // onCheckBoxClick is not called for taps on the label.
        mTvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCkAccept.toggle();
            }
        });

        // The callback runs in all three TextWatcher phases, three times per edit.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                callBack.addTextChangedListener(mEtPhone, mEtCapatcha, mTvCapatcha, mTvAge, mTvSex, mTvNext);
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                callBack.addTextChangedListener(mEtPhone, mEtCapatcha, mTvCapatcha, mTvAge, mTvSex, mTvNext);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                callBack.addTextChangedListener(mEtPhone, mEtCapatcha, mTvCapatcha, mTvAge, mTvSex, mTvNext);
            }
        });

        mTvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectSexClick(mTvSex, mTvAge, mTvNext, mEtPhone, mEtCapatcha);
            }
        });

        mTvAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onSelectAgeClick(mTvSex, mTvAge, mTvNext, mEtPhone, mEtCapatcha);

            }
        });

        mTvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onNextOnClick(mTvNext, mEtPhone, mEtCapatcha, mTvAge, mTvSex, mCkAccept, mEtCapatcha);
            }
        });

        mTvCapatcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onGetCodeClick(mEtPhone, mTvCapatcha);
            }
        });

        // The close icon clears the phone field. The cleared text still passes through the
        // watcher, and the sheet stays open.
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtPhone.setText("");
            }
        });

        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }


    /**
     * Single-button notice held in mDialog that back and outside taps cannot close. The button
     * closes it and then calls the optional callback, which may be null.
     */
    public static void showDialogCommit(Context context, String hintStr, final showCommitCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_commit, null);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_succes);
        TextView mTvHint1 = (TextView) mDialogView.findViewById(R.id.tv_hint1);
        mTvHint1.setText(hintStr);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mDialog at click time, so it closes the dialog most recently stored there.
                mDialog.dismiss();
                if (null != callBack) {
                    callBack.commitClick();
                }
            }
        });
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Only the width is set; the height comes from the style and layout.
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Optional everywhere it is used; each caller checks for null before invoking it.
     */
    public interface showCommitCallBack {
        void commitClick();
    }

    /**
     * Like showDialogCommit but with a title and a fixed 170 dp height. Back still cancels here,
     * without calling the callback.
     */
    public static void showDialogTitleCommit(Context context, String titleStr, String hintStr, final showCommitCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_commit, null);
        TextView mTvHint = (TextView) mDialogView.findViewById(R.id.tv_hint);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_succes);
        TextView mTvHint1 = (TextView) mDialogView.findViewById(R.id.tv_hint1);
        mTvHint.setText(titleStr);
        mTvHint1.setText(hintStr);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (null != callBack) {
                    callBack.commitClick();
                }
            }
        });
        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(mDialogView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewUtils.dp2px(context, 170);
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }


    //第一次下载提示
    public static void showIKnowWithIconDialog(Context context, SpannableStringBuilder hintStr, String title, int icon, final showCommitCallBack callBack) {
        // This guard runs before the finishing check, so an open copy blocks a new one even when
        // the request comes from another context.
        if (null != mFirstInstallDialog && mFirstInstallDialog.isShowing()) {
            return;
        }
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        mFirstInstallDialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_iknow_with_icon, null);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_succes);
        TextView mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        ImageView mImgRemind = (ImageView) mDialogView.findViewById(R.id.img_remind);

        TextView mTvHint1 = (TextView) mDialogView.findViewById(R.id.tv_hint1);

        // An icon of 0 keeps the image set in the layout.
        if (icon != 0) {
            mImgRemind.setImageResource(icon);
        }
        mTvTitle.setText(title);
        // hintStr is a SpannableStringBuilder, so styled spans in it are shown as built by the
        // caller.
        mTvHint1.setText(hintStr);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstInstallDialog.dismiss();
                if (null != callBack) {
                    callBack.commitClick();
                }
            }
        });

        mFirstInstallDialog.setContentView(mDialogView);
        mFirstInstallDialog.setCanceledOnTouchOutside(false);
        mFirstInstallDialog.setCancelable(false);
        mFirstInstallDialog.show();
        Window window = mFirstInstallDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Two-button notice with a fixed title whose buttons never close it themselves. Each listener
     * receives the dialog and which 0 and must dismiss it; a null listener makes its button do
     * nothing.
     */
    public static void showSpanMessageHintDialog(Context context, String cancleStr, String confirmStr, SpannableStringBuilder messageStr,
                                                 DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancleListener, DialogInterface.OnClickListener messageListener) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ios_style, null, false);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_confirm);//确定
        TextView mTvCancle = (TextView) mDialogView.findViewById(R.id.tv_cancel);//取消
        TextView mTvMessage = (TextView) mDialogView.findViewById(R.id.tv_message);
        TextView mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        ImageView mImgClose = (ImageView) mDialogView.findViewById(R.id.img_close);
        // The close icon is hidden and back and outside taps are off, so the dialog stays until a
        // listener dismisses it.
        mImgClose.setVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        mTvCommit.setText(confirmStr);
        mTvCancle.setText(cancleStr);
        mTvTitle.setText("重要提示");
        mTvMessage.setText(messageStr);
        ViewUtils.setDialogFullScreen(dialog);
        dialog.setContentView(mDialogView);
        dialog.show();
        // Listeners are attached after show(). The message listener reports taps on the message
        // view as a whole, not on individual spans.
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != messageListener) {
                    messageListener.onClick(dialog, 0);
                }
            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != confirmListener) {
                    confirmListener.onClick(dialog, 0);
                }
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != cancleListener) {
                    cancleListener.onClick(dialog, 0);
                }
            }
        });
    }

    /**
     * Called after the bind dialog has been dismissed.
     */
    public interface BindWechatListener {
        void bindWechat();
    }

    /**
     * Close dismisses silently, while bind dismisses and then calls bindWechat. An outside tap
     * also closes without a callback.
     */
    public static void showBindWechatDialog(Context context, final BindWechatListener listener) {
        final Dialog dialog = new Dialog(context, R.style.transdialog);

        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_bind_wechat, null);

        ImageView mImgClose = (ImageView) dialogContentView.findViewById(R.id.img_close);
        TextView mTv_bindWechat = (TextView) dialogContentView.findViewById(R.id.tv_bind);

        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mTv_bindWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.bindWechat();
            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dlgwindow = dialog.getWindow();
        // Centred at 310 dp wide, with height from the content.
        dlgwindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.width = ViewUtils.dp2px(context, 310);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlgwindow.setAttributes(lp);
    }

    /**
     * closrSelect is reached only through the close icon, which is hidden when showcolse is false.
     */
    public interface showsettingupdatedinterface {
        void onLeftSelect();

        void onRightSelect();

        void closrSelect();
    }

    /**
     * Settings-page version prompt that shares updateDialog with showupdateVersionDialog and adds
     * an optional close icon. Every button calls back first and then dismisses.
     */
    public static void showsettingupdatedialog(Context context, String tv_left, String tv_right, String tv_content, boolean requireVersion, boolean showcolse,
                                               final showsettingupdatedinterface callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        if (null != updateDialog && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new Dialog(context, R.style.transdialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        TextView customleft_btn = (TextView) contentView.findViewById(R.id.dialog_custom_left_btn);
        TextView customright_btn = (TextView) contentView.findViewById(R.id.dialog_custom_right_btn);
        TextView customcontent_tv = (TextView) contentView.findViewById(R.id.dialog_custom_content_tv);
        ImageView customclose_btn = (ImageView) contentView.findViewById(R.id.img_close);
        customleft_btn.setText(tv_left);
        customright_btn.setText(tv_right);

        if (showcolse) {
            customclose_btn.setVisibility(View.VISIBLE);
        } else {
            customclose_btn.setVisibility(View.GONE);
        }

        // requireVersion hides the left button. The fixed prompt written here is replaced by
        // tv_content on the next line, so the shown text is always tv_content.
        if (requireVersion) {
            customleft_btn.setVisibility(View.GONE);
            customcontent_tv.setText("为了更好地使用体验，请及时更新APP哦~");
        }
        customcontent_tv.setText(tv_content);
        customleft_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onLeftSelect();
                // Reads updateDialog at click time, which by then holds the instance assigned
                // below.
                updateDialog.dismiss();
            }
        });
        customright_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onRightSelect();
                updateDialog.dismiss();
            }
        });
        customclose_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.closrSelect();
                updateDialog.dismiss();
            }
        });
        // This fresh Dialog is the one given the content view and shown, and the listeners above
        // act on it.
        updateDialog = new Dialog(context, R.style.transdialog);
        updateDialog.setContentView(contentView);
        // A required update cannot be closed by back or an outside tap.
        updateDialog.setCanceledOnTouchOutside(!requireVersion);
        updateDialog.setCancelable(!requireVersion);
        updateDialog.show();
        Window dlgwindow = updateDialog.getWindow();
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 260);
        dlgwindow.setAttributes(lp);

    }

    public interface showordertwoCallBack {
        void addEditeChanged(EditText edit1, EditText edit2, TextView enable);

        void addEditeChanged(EditText mEtEdite, EditText mEtBlog, TextView mTvCommit, CheckBox mCkAccept, ImageView mImgClose, TextView mTvAccept);

        void commitClick(EditText mEtPhone, EditText mEtBlog, CheckBox mCkAccept);

        void onCheckBoxClick(CheckBox mCkAccept, TextView mTvAccept, EditText mEtPhone);
    }

    /**
     * In showRelationDialog2, the six-argument addEditeChanged follows the phone field and the
     * three-argument form follows the message field. enableclick and accepted carry the current
     * accept state.
     */
    public interface showordertwoCallBack2 {
        void callPhone(String text);

        void showcopydialog(String text);

        void onCheckBoxClick(boolean accepted, TextView mTvAccept);

        void addEditeChanged(EditText mEtEdite, EditText mEtBlog, TextView mTvCommit, boolean enableclick, ImageView mImgClose, TextView mTvAccept);

        void addEditeChanged(EditText edit1, EditText edit2, TextView enable);

        void commitClick(EditText mEtPhone, EditText mEtBlog, boolean selected);
    }

    /**
     * Contact sheet held in mDialog with a phone callback field, a message field and an accept
     * toggle. Commit forwards both fields and the accept state without closing the sheet.
     */
    public void showRelationDialog2(final Context context, final OrgDetailBean orgDetail, String fullText, String editeText, String tvPhone, String tvQQ, String tvWeixin, final showordertwoCallBack2 callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_two, null);
        TextView mTvPhone = (TextView) mContentView.findViewById(R.id.tv_phone);
        TextView mTvQQ = (TextView) mContentView.findViewById(R.id.tv_qq);
        TextView mTvWeixin = (TextView) mContentView.findViewById(R.id.tv_weixin);
        final LinearLayout mLlSelect = (LinearLayout) mContentView.findViewById(R.id.ll_select);
        EditText mEtToPhone = (EditText) mContentView.findViewById(R.id.et_phone);
        ImageView mImgClose = (ImageView) mContentView.findViewById(R.id.img_close);
        EditText mEtBlog = (EditText) mContentView.findViewById(R.id.et_blog);
        final ImageView mImgAccept = (ImageView) mContentView.findViewById(R.id.img_accept);
        final TextView mTvAccept = (TextView) mContentView.findViewById(R.id.tv_accept);
        TextView mTvCommit = (TextView) mContentView.findViewById(R.id.tv_commit);
        // The accept state is a one-element array because the anonymous listeners can only capture
        // effectively final locals; they flip and read element 0.
        final boolean[] mCkAccept = {true};
        TextView mTvPhoneCall = (TextView) mContentView.findViewById(R.id.tv_call_phone);
        TextView mTvWeixinCaopy = (TextView) mContentView.findViewById(R.id.tv_copy_weixin);

        // Phone and WeChat values come from orgDetail.info at tap time; an empty value shows a
        // toast instead of calling back.
        mTvPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(orgDetail.info.rbiphone)) {
                    callBack.callPhone(orgDetail.info.rbiphone);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无电话");
                }
            }
        });
        mTvWeixinCaopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(orgDetail.info.wsid)) {
                    callBack.showcopydialog(orgDetail.info.wsid);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无微信");
                }
            }
        });
        mTvPhone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(orgDetail.info.rbiphone)) {
                    callBack.showcopydialog(orgDetail.info.rbiphone);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), "暂无电话");
                }
                return true;
            }
        });
        // The accept icon starts selected to match the initial true state.
        mImgAccept.setImageResource(R.mipmap.select);
        // setFilters replaces every existing InputFilter, including any maxLength from the layout,
        // with this single filter built with 200.
        mEtBlog.setFilters(new InputFilter[]{new MaxTextNormalLengthFilter(context, 200)});

        mEtBlog.requestFocus();
        mLlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state, swaps the icon to match, and reports the new value together
                // with the label view.
                mCkAccept[0] = !mCkAccept[0];
                if (mCkAccept[0]) {
                    mImgAccept.setImageResource(R.mipmap.select);
                } else {
                    mImgAccept.setImageResource(R.mipmap.notselect);
                }
                callBack.onCheckBoxClick(mCkAccept[0], mTvAccept);
            }
        });

        // Attached before the prefill below, so writing editeText does run this callback in each
        // TextWatcher phase.
        mEtToPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                callBack.addEditeChanged(mEtToPhone, mEtBlog, mTvCommit, mCkAccept[0], mImgClose, mTvAccept);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                callBack.addEditeChanged(mEtToPhone, mEtBlog, mTvCommit, mCkAccept[0], mImgClose, mTvAccept);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                callBack.addEditeChanged(mEtToPhone, mEtBlog, mTvCommit, mCkAccept[0], mImgClose, mTvAccept);
            }
        });

        // A non-empty editeText prefills the phone, moves the cursor to the end, shows the clear
        // icon and replaces the accept label. Otherwise the clear icon is INVISIBLE and still
        // takes up its space.
        if (!TextUtils.isEmpty(editeText)) {
            mEtToPhone.setText(editeText);
            mEtToPhone.setSelection(mEtToPhone.getText().toString().length());
            mImgClose.setVisibility(View.VISIBLE);
            mTvAccept.setText("接受电话回访（号码仅该机构可见）");
        } else {
            mImgClose.setVisibility(View.INVISIBLE);
        }

        // Message edits call the three-argument hook with the message field first and the phone
        // field second.
        mEtBlog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                callBack.addEditeChanged(mEtBlog, mEtToPhone, mTvCommit);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                callBack.addEditeChanged(mEtBlog, mEtToPhone, mTvCommit);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                callBack.addEditeChanged(mEtBlog, mEtToPhone, mTvCommit);
            }
        });


        mTvPhone.setText(tvPhone);
        mTvQQ.setText(tvQQ);
        mTvWeixin.setText(tvWeixin);

        // Writes the same editeText again and puts the cursor at the end; each write passes
        // through the phone watcher.
        if (editeText != null && editeText.length() != 0) {
            mEtToPhone.setText(editeText);
            mEtToPhone.setSelection(mEtToPhone.length());
        }

        // Clearing goes through the phone watcher, so the callback can hide the icon or reset the
        // label.
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtToPhone.setText("");
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit passes both fields and the accept flag; closing is left to the caller
                // through dissmiss().
                callBack.commitClick(mEtToPhone, mEtBlog, mCkAccept[0]);
            }
        });

        mDialog = new Dialog(context, R.style.transdialog);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Small filter menu anchored at the top right. Each row calls its hook and then closes; index
     * picks the row to highlight.
     */
    public static void showConcernFilterDialog(Context context, int index, final OnConcernFilterClick click) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found and leaves statusBarHeight at its previous value, -1 at first.
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightId);
        }
        final Dialog dialog = new Dialog(context, R.style.filterdialog);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_shaixuan_concern_layout, null);
        RelativeLayout mRlAll = (RelativeLayout) mContentView.findViewById(R.id.rel_for_all);
        RelativeLayout mRlInfo = (RelativeLayout) mContentView.findViewById(R.id.rel_for_info);
        RelativeLayout mRlEntry = (RelativeLayout) mContentView.findViewById(R.id.rel_for_entry);
        RelativeLayout mRlCollge = (RelativeLayout) mContentView.findViewById(R.id.rel_for_collage);
        TextView textViews[] = new TextView[4];
        textViews[0] = (TextView) mContentView.findViewById(R.id.tv_all);
        textViews[1] = (TextView) mContentView.findViewById(R.id.tv_info);
        textViews[2] = (TextView) mContentView.findViewById(R.id.tv_entry);
        textViews[3] = (TextView) mContentView.findViewById(R.id.tv_pintuan);
        // index must be -1 for no highlight, or 0 to 3 for the all, info, entry and group rows in
        // that order. Any other value throws ArrayIndexOutOfBoundsException.
        if (index == -1) {
            resetConcernColor(context, textViews);
        } else {
            resetConcernColor(context, textViews);
            textViews[index].setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        View mViewOthers = mContentView.findViewById(R.id.view_others);
        dialog.setContentView(mContentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchored to the top-right corner, where x and y are offsets inward from that corner: 8
        // dp from the right edge and 48 dp from the top. Here the attributes are set before
        // show().
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.y = ViewUtils.dp2px(context, 48);
        lp.x = ViewUtils.dp2px(context, 8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Tapping view_others closes the menu without calling back.
        mViewOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mRlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each row calls its hook before dismissing, so the hook runs while the menu is
                // still showing.
                click.clickAll();
                dialog.dismiss();
            }
        });
        mRlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.clickInfo();
                dialog.dismiss();
            }
        });
        mRlEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                click.ckickEntry();
                dialog.dismiss();
            }
        });
        mRlCollge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                click.clickCollage();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Gives every entry color_100, so the caller can then highlight a single one.
     */
    private static void resetConcernColor(Context context, TextView[] mTvText) {
        for (int i = 0; i < mTvText.length; i++) {
            mTvText[i].setTextColor(context.getResources().getColor(R.color.color_100));
        }
    }

    /**
     * 彩蛋收藏弹框自定义
     */
    public interface ColorEggCallBack {
        void colorCommit(String password, EditText mEtPassword);

        void dismissEdittext(EditText mEtPassword);
    }


    /**
     * Password prompt. Commit reports the typed text with the field and then closes and hides the
     * keyboard. Back and outside taps also close it.
     */
    public static void showColorEggDialog(Context context, String title, String tvCommit, final ColorEggCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_show_coloregg_layout, null);
        TextView mTvTitle = (TextView) mDialogView.findViewById(R.id.tv_title);
        final EditText mEtPassword = (EditText) mDialogView.findViewById(R.id.et_password);
        TextView mTvCommit = (TextView) mDialogView.findViewById(R.id.tv_commit);
        mTvTitle.setText(title);
        mTvCommit.setText(tvCommit);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismissal; dismissEtPasswordDialog then closes the
                // dialog and hides the keyboard.
                callBack.colorCommit(mEtPassword.getText().toString(), mEtPassword);
                dismissEtPasswordDialog(context, dialog, mEtPassword);
            }
        });


        // Cancelling by back or an outside tap hides the keyboard here and then leads to
        // dismissal, so on that path dismissEdittext runs twice. Implementations must tolerate
        // repeated calls.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                KeyboardUtils.hideKeyBoard(context, mEtPassword);
                callBack.dismissEdittext(mEtPassword);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every close, including after commit.
                callBack.dismissEdittext(mEtPassword);
            }
        });
        dialog.setContentView(mDialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dlgwindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        dlgwindow.setAttributes(lp);
    }

    /**
     * Dismisses first and then hides the keyboard from the password field's window.
     */
    private static void dismissEtPasswordDialog(Context context, Dialog dialog, EditText mEtPassword) {
        dialog.dismiss();
        KeyboardUtils.hideKeyBoard(context, mEtPassword);
    }

    /**
     * ckickEntry is the entry-row hook; each hook is called before the menu closes.
     */
    public interface OnConcernFilterClick {
        void clickAll();

        void clickInfo();

        void ckickEntry();

        void clickCollage();
    }

    //日期选择器
    public interface MonthAndDayCallBack {
        /**
         * Receives wheel positions, which here equal the shown numbers because both lists start at
         * 0.
         */
        void getMonthAndDay(int month, int day);
    }

    /**
     * Returns the numbers turn to turn + length - 1 as strings, with a leading zero below 10. For
     * example, (0, 12) gives "00", "01" and so on up to "11", and (8, 4) gives "08", "09", "10",
     * "11". The fixed-size array goes through Arrays.asList, so the list cannot grow.
     */
    private static List<String> buildPaddedNumbers(int turn, int length) {
        String[] list = new String[length];
        for (int i = turn; i < turn + length; i++) {
            list[i - turn] = (i < 10 ? "0" : "") + i;
        }

        return Arrays.asList(list);
    }


    /**
     * Bottom-anchored two-wheel picker; finishing reports both positions, and cancel or an outside
     * tap closes silently.
     */
    public static void showcreateNinityMonths(Context context, int monthnumber, int daynumber, final MonthAndDayCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_picker_month_day, null);
        // 按天
        LoopView dayLoopView = (LoopView) view.findViewById(R.id.loop_day);
        // loop_day gets 12 entries, 00 to 11, and loop_month gets 51 entries, 00 to 50. daynumber
        // and monthnumber are positions in these lists.
        dayLoopView.setArrayList(buildPaddedNumbers(0, 12));
        dayLoopView.setNotLoop();
        dayLoopView.setCurrentItem(daynumber);

        LoopView monthLoopView = (LoopView) view.findViewById(R.id.loop_month);
        monthLoopView.setArrayList(buildPaddedNumbers(0, 51));
        monthLoopView.setNotLoop();
        monthLoopView.setCurrentItem(monthnumber);


        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Dismisses and then reports the two positions, which match the displayed numbers
                // because both lists start at 0.
                callBack.getMonthAndDay(monthLoopView.getCurrentItem(), dayLoopView.getCurrentItem());
            }
        });

        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // Clearing the decor view's padding and using full width with bottom gravity lets the
        // picker span the screen from edge to edge.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        // Animation_Bottom_Rising is applied as the window animation style for showing and hiding.
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        dialog.setContentView(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    //获取申请添加小程序动态
    public interface ApplyForSmallProgramCallBack {
        /**
         * Arguments arrive in the order phone, name, remark, which differs from the field order in
         * the dialog.
         */
        void submitClickCallBack(String phone, String people, String remark);
    }

    /**
     * Application sheet with name, phone, remark and a location view. Commit is visually activated
     * once the required fields hold text and submits only when every check passes.
     */
    public static void showApplyForSmallProgramDialog(Context context, String title, String payName, String payPhone, final ApplyForSmallProgramCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);

        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_applyforprogram, null);
        final EditText mEtPayName = (EditText) dialogContentView.findViewById(R.id.et_payName);
        final EditText mEtPayPhone = (EditText) dialogContentView.findViewById(R.id.et_payPhone);
        final EditText mEtRemark = (EditText) dialogContentView.findViewById(R.id.et_payremark);
        final RelativeLayout mRlCommit = (RelativeLayout) dialogContentView.findViewById(R.id.rel_commit);
        final TextView mTvEtLocal = (TextView) dialogContentView.findViewById(R.id.tv_etlocal);
        RelativeLayout mRlLocal = (RelativeLayout) dialogContentView.findViewById(R.id.rel_local);

        mEtPayName.setText(payName);
        mEtPayPhone.setText(payPhone);
        // The starting state checks only name and phone, while the watchers below also require
        // tv_etlocal to hold text.
        if (TextUtils.isEmpty(payName) || TextUtils.isEmpty(payPhone)) {
            mRlCommit.setActivated(false);
        } else {
            mRlCommit.setActivated(true);
        }

        mEtPayPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone edits recompute the activated state from all three required views.
                if (TextUtils.isEmpty(mEtPayName.getText().toString()) || TextUtils.isEmpty(mEtPayPhone.getText().toString()) || TextUtils.isEmpty(mTvEtLocal.getText().toString())) {
                    mRlCommit.setActivated(false);
                } else {
                    mRlCommit.setActivated(true);
                }

            }
        });


        mEtPayName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mEtPayName.getText().toString()) || TextUtils.isEmpty(mEtPayPhone.getText().toString()) || TextUtils.isEmpty(mTvEtLocal.getText().toString())) {
                    mRlCommit.setActivated(false);
                } else {
                    mRlCommit.setActivated(true);
                }
            }
        });

        // Hides the keyboard from the remark field on cancel, and again on dismiss.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                KeyboardUtils.hideKeyBoard(context, mEtRemark);

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideKeyBoard(context, mEtRemark);

            }
        });

        mRlCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks in the order name, phone, location. An empty location does nothing and
                // shows no toast. On success the callback receives phone, name and remark in that
                // order, and then the sheet closes.
                if (TextUtils.isEmpty(mEtPayName.getText().toString())) {
                    ToastUtil.showDialogUtil(context, "请输入姓名");
                } else if (TextUtils.isEmpty(mEtPayPhone.getText().toString())) {
                    ToastUtil.showDialogUtil(context, "请输入手机号");
                } else if (TextUtils.isEmpty(mTvEtLocal.getText().toString())) {
                } else {
                    callBack.submitClickCallBack(mEtPayPhone.getText().toString(), mEtPayName.getText().toString(), mEtRemark.getText().toString());
                    dialog.dismiss();
                }

            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * sum is the amount after getPaySum; payType is appAliPay or appWxPay.
     */
    public interface smallAppPayCallBack {
        void commit(String orgName, String payName, String payPhone, String sum, String payType, String remark);

    }


    /**
     * Payment sheet. The amount is limited to nine integer digits and two decimals. Commit is
     * enabled only when name and phone are filled and the amount lies within minMoneyStr to
     * maxMoneyStr, both of which must parse as doubles.
     */
    public static void showSmallAppPayDialog(Context context, String orgName, String payName, String payPhone, String payMoney, String minMoneyStr, String maxMoneyStr, final smallAppPayCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }

        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_showpayforsmallapp_layout, null);

        final EditText mEtOrgName = (EditText) dialogContentView.findViewById(R.id.et_orgname);
        RelativeLayout mRlOname = (RelativeLayout) dialogContentView.findViewById(R.id.rel_orgname);
        RelativeLayout mRlMoneyEdit = (RelativeLayout) dialogContentView.findViewById(R.id.rel_editmoney);
        final EditText mEtPayMoney = (EditText) dialogContentView.findViewById(R.id.et_money);
        final EditText mEtRemark = (EditText) dialogContentView.findViewById(R.id.et_payremark);
        View mViewOrgName = dialogContentView.findViewById(R.id.view_orgname);
        final EditText mEtPayName = (EditText) dialogContentView.findViewById(R.id.et_payName);
        final EditText mEtPayPhone = (EditText) dialogContentView.findViewById(R.id.et_payPhone);
        TextView mTvPaySum = (TextView) dialogContentView.findViewById(R.id.tv_final_paysum);
        LinearLayout mLlAli = (LinearLayout) dialogContentView.findViewById(R.id.ll_alipay);
        LinearLayout mLlWx = (LinearLayout) dialogContentView.findViewById(R.id.ll_wxpay);
        final ImageView mImgAliSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_ali);
        final ImageView mImgWxSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_wx);
        final RelativeLayout mRlCommit = (RelativeLayout) dialogContentView.findViewById(R.id.rel_commit);
        mTvPaySum.setText("立即支付");
        // onTextChanged trims the amount in place, and each setText re-enters this watcher. Every
        // rule must leave already valid text unchanged, or the re-entry would not stop.
        mEtPayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An integer part over nine digits is cut to nine while the fraction is kept.
                // "1234567890.5" has its dot at index 10 and becomes "123456789.5"; without a dot,
                // "1234567890" becomes "123456789".
                if (s.toString().contains(".")) {
                    if ((s.toString().indexOf(".") > 9)) {
                        s = s.toString().subSequence(0, 9) +
                                s.toString().substring(s.toString().indexOf("."));
                        mEtPayMoney.setText(s);
                        mEtPayMoney.setSelection(9);
                    }
                } else {
                    if ((s.toString().length() > 9)) {
                        s = s.toString().subSequence(0, 9);
                        mEtPayMoney.setText(s);
                        mEtPayMoney.setSelection(9);
                    }
                }

                //判断小数点后2位之后的字符串，不能大于2
                if (s.toString().contains(".")) {
                    // More than two decimals are cut. For "12.345", length 6 minus 1 minus dot
                    // index 2 gives 3, so it becomes "12.34" with the cursor at the end.
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                        s = s.toString()
                                .subSequence(0, s.toString().indexOf(".") + 3);
                        mEtPayMoney.setText(s);
                        mEtPayMoney.setSelection(s.length());
                    }
                }
                //判断最知是0时，第一个不能是0，
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot. "05" is reset to "0", while
                    // "0.5" passes.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtPayMoney.setText(s.subSequence(0, 1));
                        mEtPayMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (mEtPayMoney.getText().toString().trim() != null && !mEtPayMoney.getText().toString().trim().equals("")) {
                    // A leading dot gets a zero in front: ".5" becomes "0.5", with the cursor
                    // placed after the dot.
                    if (mEtPayMoney.getText().toString().trim().substring(0, 1).equals(".")) {
                        mEtPayMoney.setText("0" + mEtPayMoney.getText().toString().trim());
                        mEtPayMoney.setSelection(2);
                        mEtPayMoney.requestFocus();
                    }
                    // Enabled only when name and phone are filled and getPaySum gives a value
                    // inside the closed range min to max. With min "1" and max "100", "100.00"
                    // enables and "100.01" does not.
                    String moneyStr = mEtPayMoney.getText().toString();
                    if (TextUtils.isEmpty(mEtPayName.getText().toString()) || TextUtils.isEmpty(mEtPayPhone.getText().toString()) || TextUtils.isEmpty(getPaySum(moneyStr))) {
                        mRlCommit.setSelected(false);
                    } else if (Double.valueOf(getPaySum(moneyStr)) < Double.valueOf(minMoneyStr) || Double.valueOf(getPaySum(moneyStr)) > Double.valueOf(maxMoneyStr)) {
                        mRlCommit.setSelected(false);
                    } else {
                        mRlCommit.setSelected(true);

                    }
                } else {
                    mRlCommit.setSelected(false);

                }
            }
        });
        mEtOrgName.setText(orgName);
        mEtPayName.setText(payName);
        mEtPayPhone.setText(payPhone);
        // The minimum is written after the amount watcher is attached and after name and phone are
        // set, so the watcher sees the prefilled fields. The check below then sets the starting
        // state explicitly.
        mEtPayMoney.setText(minMoneyStr);
        //初始化确定
        if (TextUtils.isEmpty(mEtPayName.getText().toString()) || TextUtils.isEmpty(mEtPayPhone.getText().toString()) || TextUtils.isEmpty(mEtPayMoney.getText().toString().trim())) {
            mRlCommit.setSelected(false);
        } else {
            // getPaySum may return "" or null for inputs such as "00."; both count as empty here,
            // which keeps commit disabled.
            if (TextUtils.isEmpty(getPaySum(mEtPayMoney.getText().toString().trim()))) {
                mRlCommit.setSelected(false);
            } else if (Double.valueOf(getPaySum(mEtPayMoney.getText().toString().trim())) < Double.valueOf(minMoneyStr) || Double.valueOf(getPaySum(mEtPayMoney.getText().toString().trim())) > Double.valueOf(maxMoneyStr)) {
                mRlCommit.setSelected(false);
            } else {
                mRlCommit.setSelected(true);
            }
        }

        // The org-name row and its divider are hidden, but mEtOrgName still holds orgName and its
        // text is still passed to commit.
        mRlOname.setVisibility(View.GONE);
        mViewOrgName.setVisibility(View.GONE);
        // Org name, payer name and remark each get a MaxEditTextWatcher built with 0 and 20.
        mEtOrgName.addTextChangedListener(new MaxEditTextWatcher(0, 20, context, mEtOrgName));
        mEtPayName.addTextChangedListener(new MaxEditTextWatcher(0, 20, context, mEtPayName));
        mEtRemark.addTextChangedListener(new MaxEditTextWatcher(0, 20, context, mEtRemark));
        mImgAliSel.setActivated(true);//默认为支付宝
        // A one-element array so the anonymous pay-method listeners can change it; Alipay is the
        // default, matching the activated icon above.
        final String[] payTpye = {"appAliPay"};
        mLlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgAliSel.setActivated(true);
                mImgWxSel.setActivated(false);
                payTpye[0] = "appAliPay";

            }
        });

        mLlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgWxSel.setActivated(true);
                mImgAliSel.setActivated(false);
                payTpye[0] = "appWxPay";
            }
        });

        // Phone and payer-name edits rerun the same enable rule as the amount watcher, reading the
        // current amount each time.
        mEtPayPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String moneyStr = mEtPayMoney.getText().toString();
                if (TextUtils.isEmpty(mEtPayName.getText().toString()) || TextUtils.isEmpty(mEtPayPhone.getText().toString()) || TextUtils.isEmpty(getPaySum(moneyStr))) {
                    mRlCommit.setSelected(false);
                } else if (Double.valueOf(getPaySum(moneyStr)) < Double.valueOf(minMoneyStr) || Double.valueOf(getPaySum(moneyStr)) > Double.valueOf(maxMoneyStr)) {
                    mRlCommit.setSelected(false);
                } else {
                    mRlCommit.setSelected(true);

                }

            }
        });


        mEtPayName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String moneyStr = mEtPayMoney.getText().toString();
                if (TextUtils.isEmpty(mEtPayName.getText().toString()) || TextUtils.isEmpty(mEtPayPhone.getText().toString()) || TextUtils.isEmpty(getPaySum(moneyStr))) {
                    mRlCommit.setSelected(false);
                } else if (Double.valueOf(getPaySum(moneyStr)) < Double.valueOf(minMoneyStr) || Double.valueOf(getPaySum(moneyStr)) > Double.valueOf(maxMoneyStr)) {
                    mRlCommit.setSelected(false);
                } else {
                    mRlCommit.setSelected(true);

                }
            }
        });

        mRlCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtOrgName.getText().toString();
                String donateName = mEtPayName.getText().toString();
                String donatePhone = mEtPayPhone.getText().toString();
                String money = mEtPayMoney.getText().toString();
                // Checks in the order amount, range, name, phone, each with its own toast.
                // getPaySum returning empty, null or "0" counts as no amount. Only a full pass
                // calls commit, with the normalised amount, and then closes.
                if (TextUtils.isEmpty(getPaySum(money)) || TextUtils.equals(getPaySum(money), "0")) {
                    ToastUtil.showDialogUtil(context, "请输入金额");
                } else {
                    if (Double.valueOf(getPaySum(money)) < Double.valueOf(minMoneyStr) || Double.valueOf(getPaySum(money)) > Double.valueOf(maxMoneyStr)) {
                        ToastUtil.showDialogUtil(context, "付款金额应在" + minMoneyStr + "元至" + maxMoneyStr + "元之间");
                    } else {

                        if (TextUtils.isEmpty(donateName)) {
                            ToastUtil.showDialogUtil(context, "请输入付款人姓名");
                        } else if (TextUtils.isEmpty(donatePhone)) {
                            ToastUtil.showDialogUtil(context, "请输入手机号");
                        } else {
                            callBack.commit(name, donateName, donatePhone, getPaySum(money), payTpye[0], mEtRemark.getText().toString());
                            dialog.dismiss();
                        }
                    }
                }
            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Normalises an amount string. Null or empty gives "". A trailing dot is dropped ("12." gives
     * "12", "0." gives "0"), except "00.", which gives null. "0.0" and "0.00" collapse to "0", and
     * anything else, such as "0.5" or "12.34", is returned unchanged. Callers treat null like
     * empty through TextUtils.isEmpty.
     */
    public static String getPaySum(String moneyStr) {
        String money = moneyStr;
        if (TextUtils.isEmpty(money)) {
            money = "";
        } else if (money.contains(".")) {
            if (money.endsWith(".")) {
                String cent = money.substring(0, money.indexOf("."));
                if (TextUtils.equals(cent, "00")) {
                    money = null;
                } else {
                    money = money.substring(0, money.indexOf("."));
                }
            } else {
                if (TextUtils.equals(money, "0.") || TextUtils.equals(money, "0.00") || TextUtils.equals(money, "0.0")) {
                    money = "0";
                }
            }
        }

        return money;
    }

    public interface judgePayForAppCallBack {
        void leftClick();

        void rightClick();

        void showCallBack();
    }

    /**
     * Popup with two choices that dims the activity while open. Each choice calls its hook and
     * then closes the popup.
     */
    public static void showPopupWindow(Context context, View view, final classOrStoreInterface callBack) {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.dialog_store_popwindows_layout, null);
        RelativeLayout mRlClass = (RelativeLayout) popupWindowView.findViewById(R.id.rel_add_class);
        RelativeLayout mRlStore = (RelativeLayout) popupWindowView.findViewById(R.id.rel_add_store);
        // A popup of 160 by 110 dp; the true argument makes it focusable, so it takes input focus
        // from the activity while open.
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewUtils.dp2px(context, 160), ViewUtils.dp2px(context, 110), true);
        popupWindow.setTouchable(true);
        // The interceptor returns false, so every touch is passed on to the popup's normal
        // handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mRlClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.classClick();
                popupWindow.dismiss();
            }
        });
        mRlStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.storeClick();
                popupWindow.dismiss();
            }
        });
        // Dims the host activity to 20% opacity. The dismiss listener restores full opacity
        // however the popup closes, so the two calls stay paired.
        showBackBlack(context, 0.2f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showBackBlack(context, 1f);
            }
        });
        // Shows the popup centred over the window that holds its content view, with no offset.
        popupWindow.showAtLocation(popupWindowView, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);
    }

    public interface classOrStoreInterface {
        void classClick();

        void storeClick();
    }

    /**
     * context must be an Activity, because of the cast. alpha applies to the whole window: 1 is
     * opaque, 0 fully transparent.
     */
    public static void showBackBlack(Context context, float alpha) {
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        attributes.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(attributes);
    }

    /**
     * Receives the poster id passed in and appAliPay or appWxPay.
     */
    public interface selPoterCallBack {
        void commitClick(String id, String payType);
    }

    /**
     * Payment-method picker for a poster. Commit reports the id and the chosen method and then
     * closes; the close icon dismisses silently. Back and outside taps are disabled.
     */
    public static void selPosterBuyDialog(Context context, final String id, final selPoterCallBack back) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_selposter_change_layout, null);
        LinearLayout mLlZhiFu = (LinearLayout) dialogContentView.findViewById(R.id.lin_zhifubao);
        LinearLayout mLlWeixin = (LinearLayout) dialogContentView.findViewById(R.id.lin_weixin);
        final ImageView mIvZhiFu = (ImageView) dialogContentView.findViewById(R.id.img_zhifuicon);
        final ImageView mIvWx = (ImageView) dialogContentView.findViewById(R.id.img_wxicon);
        ImageView mImgClose = (ImageView) dialogContentView.findViewById(R.id.img_close);
        TextView mTvCommit = (TextView) dialogContentView.findViewById(R.id.tv_commit);

        // Alipay starts selected, matching paytype's default; the choice is shown through the
        // selected state of the two icons.
        mIvZhiFu.setActivated(true);
        mIvZhiFu.setSelected(true);
        mIvWx.setSelected(false);

        final String[] paytype = {"appAliPay"};
        mLlZhiFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvZhiFu.setSelected(true);
                mIvWx.setSelected(false);
                paytype[0] = "appAliPay";
            }
        });

        mLlWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvZhiFu.setSelected(false);
                mIvWx.setSelected(true);
                paytype[0] = "appWxPay";
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls back before dismissing, passing the id captured when the dialog opened.
                back.commitClick(id, paytype[0]);
                dialog.dismiss();
            }
        });
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * cancleCallBack arrives after dismissal, while rePayCallback arrives before it.
     */
    public interface FailCallBack {
        void cancleCallBack();

        void rePayCallback();
    }

    /**
     * Payment-failure prompt that back and outside taps cannot close. Cancel dismisses and then
     * reports, while re-pay reports and then dismisses.
     */
    public static void showFailDialog(Context context, final FailCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_failpay_layout, null);
        TextView mTvCancle = (TextView) dialogContentView.findViewById(R.id.tv_cancle);
        TextView mTvRePay = (TextView) dialogContentView.findViewById(R.id.tv_rePay);

        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                callBack.cancleCallBack();
            }
        });
        mTvRePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.rePayCallback();
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * position is the adapter position of the tapped row.
     */
    public interface itemCLickCallback {
        void itemClick(SmallAppVisListBean.ListBean listBean, int position);
    }

    /**
     * Full-screen transparent overlay with a list below a spacer band of topHeight dp. Picking a
     * row reports it and closes; tapping either spacer closes silently.
     */
    public static void showChangeVisRecord(Context context, List<SmallAppVisListBean.ListBean> listBeen, int current, int topHeight, final itemCLickCallback callback) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_smallapp_changevis_layout, null);
        RecyclerView recyclerView = (RecyclerView) dialogContentView.findViewById(R.id.rv_orglist);
        View bottomView = dialogContentView.findViewById(R.id.view_bottom);
        View topView = dialogContentView.findViewById(R.id.view_top);
        // The top spacer is sized to topHeight dp by the screen width, so the list starts below
        // that band. The spacer's layout params must be LinearLayout params for this cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
        layoutParams.height = ViewUtils.dp2px(context, topHeight);
        layoutParams.width = ViewUtils.getPhoneWidth(context);

        topView.setLayoutParams(layoutParams);
        final SmallAppVisAdapter smallAppVisAdapter = new SmallAppVisAdapter();
        recyclerView.setAdapter(smallAppVisAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // current marks the highlighted row. The data is set after the adapter is attached and
        // then refreshed with notifyDataSetChanged.
        smallAppVisAdapter.setPosition(current);
        smallAppVisAdapter.setListData(listBeen);
        smallAppVisAdapter.notifyDataSetChanged();
        smallAppVisAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppVisListBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppVisListBean.ListBean item, int position) {
                // Reports the item and its position before dismissing.
                callback.itemClick(item, position);
                dialog.dismiss();
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setContentView(dialogContentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dlgwindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen with no dimming, so the spacers act as transparent tap
        // targets that close it.
        lp.dimAmount = 0f;
        dlgwindow.setAttributes(lp);
    }

    /**
     * age is parsed from the age text with Integer.valueOf before the call.
     */
    public interface WaitForCoursreCallback {
        void clickCommit(String school, String course, String name, int age, String phone, String remark);
    }

    /**
     * Booking sheet with school and course shown read-only, and name, age, phone and remark as
     * inputs. Commit validates and calls back but leaves the sheet open.
     */
    public static void showWaitForCourseDialog(final Context context, final String school, final String course, String name, int age, String phone, final WaitForCoursreCallback callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_appoinment_course_layout, null);
        TextView mTvSchool = (TextView) dialogContentView.findViewById(R.id.tv_etschool);
        TextView mTvCourse = (TextView) dialogContentView.findViewById(R.id.tv_etcourse);
        final EditText mEtName = (EditText) dialogContentView.findViewById(R.id.et_payName);
        final TextView mTvAge = (TextView) dialogContentView.findViewById(R.id.et_age);
        final EditText mEtPhone = (EditText) dialogContentView.findViewById(R.id.et_payPhone);
        final EditText mEtRemark = (EditText) dialogContentView.findViewById(R.id.et_remark);
        final TextView mTvCommit = (TextView) dialogContentView.findViewById(R.id.tv_commit);
        RelativeLayout mRlAge = (RelativeLayout) dialogContentView.findViewById(R.id.rel_age);
        mRlAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The age row opens an age picker built with 10 that writes into mTvAge; the age
                // watcher below then updates the button.
                DataPickerDialog.getAgePickerDialog(context, 10, mTvAge).show();
            }
        });
        mTvSchool.setText(school);
        mTvCourse.setText(course);
        mEtName.setText(name);
        // An age of 0 is shown as empty, which counts as not yet entered for validation.
        if (age == 0) {
            mTvAge.setText("");
        } else {
            mTvAge.setText("" + age);
        }
        mEtPhone.setText(phone);

        // Fields are prefilled before these watchers are attached, so the button's activated state
        // is first computed on the first edit.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(ageStr)) {
                    mTvCommit.setActivated(true);
                } else {
                    mTvCommit.setActivated(false);
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(ageStr)) {
                    mTvCommit.setActivated(true);
                } else {
                    mTvCommit.setActivated(false);
                }
            }
        });
        mTvAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(ageStr)) {
                    mTvCommit.setActivated(true);
                } else {
                    mTvCommit.setActivated(false);
                }
            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                // Checks name, phone and age in order, each with its own toast. On success age is
                // parsed with Integer.valueOf, so the age text must be digits only.
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtil.showDialogUtil(context, "请输入姓名");
                } else if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showDialogUtil(context, "请输入手机号");
                } else if (TextUtils.isEmpty(ageStr)) {
                    ToastUtil.showDialogUtil(context, "请输入年龄");
                } else {
                    callBack.clickCommit(school, course, nameStr, Integer.valueOf(ageStr), phoneStr, mEtRemark.getText().toString());
                }
            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Like WaitForCoursreCallback with the chosen pay method appended.
     */
    public interface PayForCourseCallBack {
        void clickCommit(String school, String course, String name, int age, String phone, String remark, String payType);
    }

    /**
     * Same booking sheet with an Alipay or WeChat choice. Commit validates name, phone and age and
     * calls back, leaving the sheet open.
     */
    public static void showPayForCourseDialog(final Context context, final String school, final String course, String name, int age, String phone, final PayForCourseCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_buyappcourse_layout, null);
        TextView mTvSchool = (TextView) dialogContentView.findViewById(R.id.tv_etschool);
        TextView mTvCourse = (TextView) dialogContentView.findViewById(R.id.tv_etcourse);
        final EditText mEtName = (EditText) dialogContentView.findViewById(R.id.et_payName);
        final TextView mTvAge = (TextView) dialogContentView.findViewById(R.id.tv_edage);
        final EditText mEtPhone = (EditText) dialogContentView.findViewById(R.id.et_payPhone);
        final EditText mEtRemark = (EditText) dialogContentView.findViewById(R.id.et_remark);
        final TextView mTvCommit = (TextView) dialogContentView.findViewById(R.id.tv_commit);
        LinearLayout mLlAli = (LinearLayout) dialogContentView.findViewById(R.id.ll_alipay);
        LinearLayout mLlWx = (LinearLayout) dialogContentView.findViewById(R.id.ll_wxpay);
        final ImageView mImgAliSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_ali);
        final ImageView mImgWxSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_wx);
        RelativeLayout mRlAge = (RelativeLayout) dialogContentView.findViewById(R.id.rel_age);
        mRlAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPickerDialog.getAgePickerDialog(context, 10, mTvAge).show();
            }
        });
        mTvSchool.setText(school);
        mTvCourse.setText(course);
        mEtName.setText(name);
        if (age == 0) {
            mTvAge.setText("");
        } else {
            mTvAge.setText("" + age);
        }
        mEtPhone.setText(phone);
        mImgAliSel.setActivated(true);//默认为支付宝
        // A one-element array so the method listeners can update it; Alipay is the default.
        final String[] payType = {"appAliPay"};
        mLlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgAliSel.setActivated(true);
                mImgWxSel.setActivated(false);
                payType[0] = "appAliPay";
            }
        });
        mLlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgWxSel.setActivated(true);
                mImgAliSel.setActivated(false);
                payType[0] = "appWxPay";
            }
        });

        // As in the booking sheet, the prefill happens before the watchers, so activation is
        // computed from the first edit onward.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(ageStr)) {
                    mTvCommit.setActivated(true);
                } else {
                    mTvCommit.setActivated(false);
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(ageStr)) {
                    mTvCommit.setActivated(true);
                } else {
                    mTvCommit.setActivated(false);
                }
            }
        });
        mTvAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(ageStr)) {
                    mTvCommit.setActivated(true);
                } else {
                    mTvCommit.setActivated(false);
                }
            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String ageStr = mTvAge.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtil.showDialogUtil(context, "请输入姓名");
                } else if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showDialogUtil(context, "请输入手机号");
                } else if (TextUtils.isEmpty(ageStr)) {
                    ToastUtil.showDialogUtil(context, "请输入年龄");
                } else {
                    // Same parsing rule as the booking sheet: the age text must be digits only.
                    callBack.clickCommit(school, course, nameStr, Integer.valueOf(ageStr), phoneStr, mEtRemark.getText().toString(), payType[0]);
                }
            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * deliveryType is 00 or 01; address is passed even when delivery needs none.
     */
    public interface PayForShipCallBack {
        void clickCommit(String course, String name, String phone, String deliveryType, String address, String payType, String remark);
    }

    /**
     * Order sheet for a course with a delivery choice and a pay method. The address is required
     * only for delivery type 00.
     */
    public static void showPayForShipDialog(final Context context, final String course, String name, final String phone, final PayForShipCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_delivery_layout, null);
        TextView mTvCourse = (TextView) dialogContentView.findViewById(R.id.tv_etcourse);
        final EditText mEtName = (EditText) dialogContentView.findViewById(R.id.et_payName);
        final EditText mEtPhone = (EditText) dialogContentView.findViewById(R.id.et_payPhone);
        final EditText mEtAddress = (EditText) dialogContentView.findViewById(R.id.et_address);
        final EditText mEtRemark = (EditText) dialogContentView.findViewById(R.id.et_remark);
        final TextView mTvCommit = (TextView) dialogContentView.findViewById(R.id.tv_commit);
        LinearLayout mLlAli = (LinearLayout) dialogContentView.findViewById(R.id.ll_alipay);
        LinearLayout mLlWx = (LinearLayout) dialogContentView.findViewById(R.id.ll_wxpay);
        final ImageView mImgAliSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_ali);
        final ImageView mImgWxSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_wx);
        LinearLayout mLlNoMan = (LinearLayout) dialogContentView.findViewById(R.id.ll_nomen);
        LinearLayout mLlHasMan = (LinearLayout) dialogContentView.findViewById(R.id.ll_hasman);
        final ImageView mImgNoManSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_noman);
        final ImageView mImgHasManSel = (ImageView) dialogContentView.findViewById(R.id.img_sel_hasman);
        final RelativeLayout mRlAddress = (RelativeLayout) dialogContentView.findViewById(R.id.rel_address);
        mImgNoManSel.setActivated(true);
        // Delivery 00 needs an address and shows its row; 01 hides the row and drops the
        // requirement. Both this value and the flag below are one-element arrays so the listeners
        // can update them.
        final String[] deliveryType = {"00"};
        // 是否需要填写配送地址
        final boolean[] needAddress = {true};
        mLlNoMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliveryType[0] = "00";
                mImgNoManSel.setActivated(true);
                mImgHasManSel.setActivated(false);
                mRlAddress.setVisibility(View.VISIBLE);
                needAddress[0] = true;
            }
        });
        mLlHasMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliveryType[0] = "01";
                mImgNoManSel.setActivated(false);
                mImgHasManSel.setActivated(true);
                mRlAddress.setVisibility(View.GONE);
                needAddress[0] = false;
            }
        });
        mTvCourse.setText(course);
        mEtName.setText(name);
        mEtPhone.setText(phone);
        mImgAliSel.setActivated(true);//默认为支付宝
        final String[] payType = {"appAliPay"};
        mLlAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgAliSel.setActivated(true);
                mImgWxSel.setActivated(false);
                payType[0] = "appAliPay";
            }
        });
        mLlWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgWxSel.setActivated(true);
                mImgAliSel.setActivated(false);
                payType[0] = "appWxPay";
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String addressStr = mEtAddress.getText().toString();
                // With the address row hidden, the button shows as active even if name or phone is
                // empty; the click handler still checks both.
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(addressStr)) {
                    mTvCommit.setActivated(true);
                } else if (needAddress[0]) {
                    mTvCommit.setActivated(false);
                } else {
                    mTvCommit.setActivated(true);
                }
            }
        });
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String addressStr = mEtAddress.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(addressStr)) {
                    mTvCommit.setActivated(true);
                } else if (needAddress[0]) {
                    mTvCommit.setActivated(false);
                } else {
                    mTvCommit.setActivated(true);
                }
            }
        });
        mEtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String addressStr = mEtAddress.getText().toString();
                if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && !TextUtils.isEmpty(addressStr)) {
                    mTvCommit.setActivated(true);
                } else if (needAddress[0]) {
                    mTvCommit.setActivated(false);
                } else {
                    mTvCommit.setActivated(true);
                }
            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameStr = mEtName.getText().toString();
                String phoneStr = mEtPhone.getText().toString();
                String addressStr = mEtAddress.getText().toString();
                // Checks name, then phone, then the address when needed. When no address is
                // needed, addressStr is still passed as typed, so text entered before switching to
                // 01 reaches the callback.
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtil.showDialogUtil(context, "请输入姓名");
                } else if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtil.showDialogUtil(context, "请输入手机号");
                } else if (needAddress[0]) {
                    if (TextUtils.isEmpty(addressStr)) {
                        ToastUtil.showDialogUtil(context, "请输入配送地址");
                    } else {
                        callBack.clickCommit(course, nameStr, phoneStr, deliveryType[0], addressStr, payType[0], mEtRemark.getText().toString());
                    }
                } else {
                    callBack.clickCommit(course, nameStr, phoneStr, deliveryType[0], addressStr, payType[0], mEtRemark.getText().toString());
                }
            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Both hooks are called after the dialog is dismissed.
     */
    public interface unBindWechatInterface {
        void cancleClick();

        void confirmClick();
    }

    /**
     * Two-button confirmation. Both buttons dismiss and then report; an outside tap closes without
     * callback.
     */
    public static void showUnbindWechatDialog(Context context, String title, String content, final unBindWechatInterface callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_showunbind_wechat_layout, null);
        TextView mTvTitle = (TextView) dialogContentView.findViewById(R.id.tv_title);
        TextView mTvContent = (TextView) dialogContentView.findViewById(R.id.dialog_custom_content_tv);
        TextView mTvLeft = (TextView) dialogContentView.findViewById(R.id.dialog_custom_left_btn);
        TextView mTvRight = (TextView) dialogContentView.findViewById(R.id.dialog_custom_right_btn);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.cancleClick();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.confirmClick();
            }
        });
        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 260);
        window.setAttributes(lp);
    }

    public interface dressingInterface {
        void cancleClick();

        void itemClick(InfoVisitorRecordBean.ListBean listBean, int position);
    }

    public static void showDressingInfoDialog(Context context, dressingInterface callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        new DismissDialog(context, R.style.transdialog);
    }

    /**
     * Creates a DialogMiddleTextItem and passes it text and attr through setAttr, returning it for
     * the caller to place.
     */
    public static DialogMiddleTextItem generateMiddleItemView(Context context, String text, int attr) {
        DialogMiddleTextItem item = new DialogMiddleTextItem(context);
        item.setAttr(text, attr);
        return item;
    }

    public static void showForumsPublishDialog(Context context) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_showpublish_layout, null);
        TextView mTvImgNews = (TextView) dialogContentView.findViewById(R.id.tv_imgnews);
        TextView mTvPost = (TextView) dialogContentView.findViewById(R.id.tv_post);
        TextView mTvAskAnswer = (TextView) dialogContentView.findViewById(R.id.tv_ask_answer);
    }


    /**
     * Used by both back-confirmation dialogs; both hooks run before the dialog closes.
     */
    public interface backEditCallBack {
        void leftClick();

        void rightClick();
    }

    /**
     * Confirmation with spannable text and an optional close icon. Colours are applied
     * unconditionally, so 0 gives transparent text. Buttons call back and then close, while the
     * close icon, back and outside taps close without callback.
     */
    public static void showOnBackSpannableStringDialog(Context context, String title, Spannable message, String left, String right, int leftColor, int rightColor, boolean showClose, final backEditCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_finishactivity_layout, null);
        TextView mTvConfirm = (TextView) dialogContentView.findViewById(R.id.tv_confirm);
        TextView mTvCannel = (TextView) dialogContentView.findViewById(R.id.tv_cancel);
        TextView mTvMessage = (TextView) dialogContentView.findViewById(R.id.tv_message);
        TextView mTvTitle = (TextView) dialogContentView.findViewById(R.id.tv_title);
        ImageView mIvColse = (ImageView) dialogContentView.findViewById(R.id.img_close);
        if (showClose) {
            mIvColse.setVisibility(View.VISIBLE);
        } else {
            mIvColse.setVisibility(View.GONE);
        }

        mTvConfirm.setText(right);
        mTvConfirm.setTextColor(rightColor);
        mTvCannel.setText(left);
        mTvCannel.setTextColor(leftColor);
        mTvMessage.setText(message);
        mTvTitle.setText(title);


        mTvCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.leftClick();
                dialog.dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.rightClick();
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        mIvColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Plain-text version of showOnBackSpannableStringDialog without a close icon; back and outside
     * taps close it with no callback.
     */
    public static void showOnBackEditDialog(Context context, String title, String message, String left, String right, int leftColor, int rightColor, final backEditCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_check_finishactivity_layout, null);
        TextView mTvConfirm = (TextView) dialogContentView.findViewById(R.id.tv_confirm);
        TextView mTvCannel = (TextView) dialogContentView.findViewById(R.id.tv_cancel);
        TextView mTvMessage = (TextView) dialogContentView.findViewById(R.id.tv_message);
        TextView mTvTitle = (TextView) dialogContentView.findViewById(R.id.tv_title);

        mTvConfirm.setText(right);
        mTvConfirm.setTextColor(rightColor);
        mTvCannel.setText(left);
        mTvCannel.setTextColor(leftColor);
        mTvMessage.setText(message);
        mTvTitle.setText(title);


        mTvCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.leftClick();
                dialog.dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.rightClick();
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * Single-button notice whose button, back or an outside tap closes it; nothing is reported to
     * the caller.
     */
    public static void showFiveLevelBuySmsDialog(Context context, String message, String title, String right) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final DismissDialog dialog = new DismissDialog(context, R.style.transdialog);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_fivelevelbuysms_layout, null);
        TextView mTvTitile = (TextView) dialogContentView.findViewById(R.id.tv_title);
        TextView mTvMessage = (TextView) dialogContentView.findViewById(R.id.tv_content);
        TextView mTvConfirm = (TextView) dialogContentView.findViewById(R.id.tv_commit);

        mTvTitile.setText(title);
        mTvMessage.setText(message);
        mTvConfirm.setText(right);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 300);
        window.setAttributes(lp);
    }

    /**
     * dismissCallBack runs on every close, including right after publishClick.
     */
    public interface CommentDetailCallBack {
        void publishClick(String text);

        void dismissCallBack();
    }

    /**
     * Bottom reply box on the dialog_softshow style. Publish sends the text and closes, and the
     * keyboard is raised shortly after the box appears.
     */
    public static void showCommentDetailReplyDialog(Context context, String hint, int mOsize, CommentDetailCallBack callBack) {
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        final Dialog dialog = new DismissDialog(context, R.style.dialog_softshow);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_detail_reply_layout, null);
        final EditText mEtContent = (EditText) dialogContentView.findViewById(R.id.et_upload);
        final TextView mTvPublish = (TextView) dialogContentView.findViewById(R.id.tv_publish);
        mEtContent.setHint(hint);
        // A MaxEditTextWatcher built with 0 and mOsize is attached first, ahead of the colour
        // watcher below.
        mEtContent.addTextChangedListener(new MaxEditTextWatcher(0, mOsize, context, mEtContent));
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty reply shows a toast and keeps the box open. Text of spaces only counts
                // as non-empty and is published.
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    ToastUtil.showDialogUtil(context, "请输入回复");
                } else {
                    callBack.publishClick(mEtContent.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Publish text is dark while the field holds anything and grey when it is empty.
                mTvPublish.setTextColor(Color.parseColor("#222222"));
                if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                    mTvPublish.setTextColor(Color.parseColor("#b1b9bf"));
                }
            }
        });

        // Runs on every close, including the one after a successful publish.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                callBack.dismissCallBack();
            }
        });
        dialog.setContentView(dialogContentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        mEtContent.requestFocus();
        // Runs 200 ms later, after show() has returned and focus was requested, so the keyboard is
        // requested for a view already in a shown window.
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyBoard(context, mEtContent);
            }
        }, 200);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public interface detailDeleteListener {
        void itemClick();
    }

    /**
     * Bottom menu fragment in which any item, whatever its position, closes the menu and calls
     * itemClick. listener may be null.
     */
    public static void detailDeleteDialogFragment(FragmentManager manager, String[] items, int index, boolean enable, final detailDeleteListener listener) {
        final FromBottomDialogFragment fragment = FromBottomDialogFragment.newInstance(items, index, enable);
        fragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fragment.dismiss();
                if (null != listener) {
                    listener.itemClick();
                }
            }
        });
        // The tag identifies this fragment in the FragmentManager.
        fragment.show(manager, "deleteFragmetn");
    }

    public interface deleteCommentListener {
        void itemClick();
    }

    /**
     * Same bottom menu as detailDeleteDialogFragment under a different fragment tag; any item
     * closes it and calls itemClick.
     */
    public static void showDeleteAllCommentDialog(FragmentManager manager, String[] items, int index, boolean enable, final deleteCommentListener listener) {
        final FromBottomDialogFragment fragment = FromBottomDialogFragment.newInstance(items, index, enable);
        fragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fragment.dismiss();
                if (null != listener) {
                    listener.itemClick();
                }
            }
        });
        fragment.show(manager, "delete_dialogfragment");
    }

    /**
     * Both hooks are called after the fragment is dismissed.
     */
    public interface deleteCheckListener {
        void leftClick();

        void rightClick();
    }

    /**
     * Confirmation fragment. Either button dismisses it first and then calls the matching listener
     * method, which may be null.
     */
    public static void showDeleteCheckCommentDialog(FragmentManager manager, String title, String message, String left, String right, int leftColor, int rightColor, final deleteCheckListener listener) {
        final CheckTwiceDialogFragment fragment = CheckTwiceDialogFragment.newInstance(title, message, left, right, leftColor, rightColor);
        fragment.setListener(new CheckTwiceDialogFragment.dialogListener() {
            @Override
            public void leftClick() {
                fragment.dismiss();
                if (null != listener) {
                    listener.leftClick();
                }
            }

            @Override
            public void rightClick() {
                fragment.dismiss();
                if (null != listener) {
                    listener.rightClick();
                }
            }
        });
        fragment.show(manager, "check_dialogfragment");
    }

    /**
     * Upward-opening popup of three publishing choices above the anchor view. type selects icons,
     * labels and the screen each choice starts.
     */
    public static void showSubmitPiecePopupWindows(final Context context, View view, final int type, final String orgId, final String ltype) {
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.dialog_show_month_selected_layout, null);
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RelativeLayout mRlTab1 = (RelativeLayout) popupWindowView.findViewById(R.id.rel_tab1);
        RelativeLayout mRlTab2 = (RelativeLayout) popupWindowView.findViewById(R.id.rel_tab2);
        RelativeLayout mRlTab3 = (RelativeLayout) popupWindowView.findViewById(R.id.rel_tab3);
        TextView mTvTab1 = (TextView) popupWindowView.findViewById(R.id.tv_tab1);
        TextView mTvTab2 = (TextView) popupWindowView.findViewById(R.id.tv_tab2);
        TextView mTvTab3 = (TextView) popupWindowView.findViewById(R.id.tv_tab3);


        Drawable drawable1 = null;
        Drawable drawable2 = null;
        Drawable drawable3 = null;
        // type must be 1 or 2, because the three drawables are used unconditionally after the
        // switch.
        switch (type) {
            case 1:
                drawable1 = ContextCompat.getDrawable(context, R.mipmap.dongtai_ico_tougao);
                drawable2 = ContextCompat.getDrawable(context, R.mipmap.tiezi_ico_tougao);
                drawable3 = ContextCompat.getDrawable(context, R.mipmap.wailian_ico_tougao);

                mTvTab1.setText("发布动态");
                mTvTab2.setText("编辑帖子");
                mTvTab3.setText("转发外链");

                break;
            case 2:
                drawable1 = ContextCompat.getDrawable(context, R.mipmap.tiezi_ico_tougao);
                drawable2 = ContextCompat.getDrawable(context, R.mipmap.shipin_ico_haoke);
                drawable3 = ContextCompat.getDrawable(context, R.mipmap.wailian_ico_tougao);

                mTvTab1.setText("图文教程");
                mTvTab2.setText("本地视频");
                mTvTab3.setText("转发外链");
                break;
        }


        // setCompoundDrawables uses each drawable's bounds as set, so each is sized to its minimum
        // dimensions first. The icons are placed above the text.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        mTvTab1.setCompoundDrawables(null, drawable1, null, null);
        mTvTab2.setCompoundDrawables(null, drawable2, null, null);
        mTvTab3.setCompoundDrawables(null, drawable3, null, null);

        mRlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 1 the first tab opens the dynamic upload screen; for type 2 it opens
                // the post editor with 4. The popup closes after either.
                switch (type) {
                    case 1:
                        UploadMonthDynamicActivity.start(context, orgId, ltype);
                        break;
                    case 2:
                        PublishPostActivity.start(context, orgId, 4, ltype);
                        break;
                }
                popupWindow.dismiss();

            }
        });
        mRlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        PublishPostActivity.start(context, orgId, 3, ltype);
                        break;
                    case 2:
                        // For type 2 the second tab opens the video picker through
                        // MatissePhotoHelper; context must be an Activity for this cast.
                        MatissePhotoHelper.selectVideo((Activity) context, 1, MimeType.ofVideo(), 0x45);
                        break;
                }
                popupWindow.dismiss();
            }
        });

        mRlTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        // The third tab opens the link editor with 1 or 2, following type.
                        EditContributionLinkActivity.start(context, orgId, 1, ltype);
                        break;
                    case 2:
                        EditContributionLinkActivity.start(context, orgId, 2, ltype);
                        break;
                }
                popupWindow.dismiss();
            }
        });

        // With a background set and outside touches allowed, a tap outside the popup closes it.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupWindowView);

        // measure(0, 0) passes UNSPECIFIED specs, giving the popup's natural size before it is
        // shown.
        popupWindowView.measure(0, 0);
        int popupHeight = popupWindowView.getMeasuredHeight();
        int popupWidth = popupWindowView.getMeasuredWidth();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Centres the popup horizontally over the anchor and places it 10 dp above it. With the
        // anchor at x 100 and width 200 and a popup 300 wide, x is 100 + 100 - 150 = 50. With
        // anchor y 800, popup height 400 and 10 dp at 30 px, y is 370.
        popupWindow.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                (location[0] + view.getWidth()/2) - popupWidth/2,
                location[1] - popupHeight - ViewUtils.dp2px(context, 10)
        );
    }



}

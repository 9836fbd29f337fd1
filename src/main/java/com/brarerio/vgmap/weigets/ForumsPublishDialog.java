/*
 * Bottom-sheet menu inflated from a layout, with three publish options; the constructor builds it
 * and shows it at once. Each option first dismisses the sheet and then starts its publish screen
 * with mContext. Whether a forum id was given decides which start method the picture-text and
 * question options use. The post option always passes the id and name, which may be null.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.ForumsPublishPostActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.PublishAskAnswerActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.PublishPicTextActivity;

/**
 * 论坛发布选择框：图文、帖子、问答，点哪项打开对应的发布页。Shown as soon as it is built; built
 * with a forum id and name, the publish screen starts inside that forum.
 */
public class ForumsPublishDialog extends DismissDialog {

    /**
     * Kept to inflate the layout and to start the publish activities after the dialog is gone.
     */
    private final Context mContext;
    private String mForumsId;
    private String mForumsName;

    public ForumsPublishDialog(Context context) {
        // No forum: the id and name stay null, so inForums is false.
        this(context, null, null);
    }

    public ForumsPublishDialog(Context context, String forumsId, String forumsName) {
        super(context, R.style.transdialog);
        this.mContext = context;
        this.mForumsId = forumsId;
        this.mForumsName = forumsName;
        initView();
        // Creating the dialog is enough to display it; callers do not call show() themselves.
        show();
    }

    private void initView() {
        View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_showpublish_layout, null);
        TextView mTvImgNews = (TextView) dialogContentView.findViewById(R.id.tv_imgnews);
        TextView mTvPost = (TextView) dialogContentView.findViewById(R.id.tv_post);
        TextView mTvAskAnswer = (TextView) dialogContentView.findViewById(R.id.tv_ask_answer);
        // Fixed when the view is built. TextUtils.isEmpty treats both null and "" as not inside a
        // forum.
        final boolean inForums = !TextUtils.isEmpty(mForumsId);
        mTvImgNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the sheet (and the soft keyboard, through DismissDialog)
                // before the new screen opens.
                dismiss();
                if (inForums) {
                    PublishPicTextActivity.start(mContext, mForumsId, mForumsName);
                } else {
                    PublishPicTextActivity.start(mContext);
                }
            }
        });
        mTvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Unlike the other two options, this one does not check inForums.
                ForumsPublishPostActivity.start(mContext, mForumsId, mForumsName);
            }
        });
        mTvAskAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (inForums) {
                    PublishAskAnswerActivity.start(mContext, mForumsId, mForumsName);
                } else {
                    PublishAskAnswerActivity.start(mContext);
                }
            }
        });
        setContentView(dialogContentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Without the decor padding, the MATCH_PARENT width would still leave side margins.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
    }
}

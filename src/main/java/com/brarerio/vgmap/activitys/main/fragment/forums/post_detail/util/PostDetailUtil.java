/*
 * Text helpers for the post detail screen. setDynamicContent splits a TextView's text into two
 * clickable spans, the body and its last two characters, and sends taps to a spannableCallBack.
 * tailorText and makeTextLayout measure text with a StaticLayout as wide as the screen minus a dp
 * margin. tailorText trims the text one character per pass until it, plus a suffix, fits a line
 * limit. The two parts share no state, and tailorText relies on makeTextLayout for every
 * measurement.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.utils.TextViewUtil;
import com.brarerio.vgmap.utils.ViewUtils;

public class PostDetailUtil {
    /**
     * The span offsets come from content's length, so content must have at least two characters.
     * For "abcdefg" (length 7), characters 5–6 fire completeClick and characters 0–4 fire
     * leftTextClick.
     */
    public static void setDynamicContent(final TextView etSend, String content, String highLightColor,
                                         String nomalColor,final spannableCallBack callBack) {
        SpannableString spannable = new SpannableString(TextViewUtil.ToDBC(content));
        int start = content.length() - 2;
        int end = content.length();

        // Tail span: drawn in faux bold with highLightColor and no underline. It does not call
        // super, so the paint's default link styling is not applied first.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBack != null) {
                    callBack.completeClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor(highLightColor));
                ds.setUnderlineText(false);
            }

        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Body span: calls super first, then replaces the color with nomalColor and removes the
        // underline.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBack != null) {
                    callBack.leftTextClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {//重写updateDrawState这个方法
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(nomalColor));
                ds.setUnderlineText(false);
            }

        }, 0, content.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan.onClick is only delivered when the TextView has a LinkMovementMethod, so
        // without this line neither callback fires.
        etSend.setMovementMethod(LinkMovementMethod.getInstance());
        etSend.setText(spannable);
    }

    /**
     * Shortens text until text plus appendText fits within maxline lines.
     */
    public static String tailorText(Context context, String text, String appendText, int maxline, TextView textView, int discardWith) {
        // Returns the trimmed text without appendText; appendText is only included while
        // measuring.
        text = text == null ? "" : text;
        int roadn = maxline;
        Layout makeTextLayout = makeTextLayout(context, text + appendText, textView, discardWith);
        if (makeTextLayout.getLineCount() > roadn) {

            // getLineEnd(maxline) is the end offset of the first line past the limit. For maxline
            // 2, text of 100 chars and a 4-char suffix laid out on 3 lines ending at 104, endIndex
            // is clamped to 100. The method then recurses with the first 99 chars.
            roadn = makeTextLayout.getLineEnd(roadn);
            int endIndex = roadn;
            if (text.length() < endIndex) {
                endIndex = text.length();
            }
            // Each pass drops at least one character, so the recursion stops once the measured
            // layout has maxline lines or fewer.
            return tailorText(context, text.substring(0, endIndex - 1), appendText, maxline, textView, discardWith);

        } else {
            return text;
        }
    }

    /**
     * Width is the phone width minus discardWith converted from dp. If dp2px turns 30 into 90 px
     * on a 1080 px screen, lines wrap at 990 px. Spacing multiplier 1.0, no extra spacing and no
     * font padding keep the line count tied to the paint alone.
     */
    public static StaticLayout makeTextLayout(Context context, String text, TextView textView, int discardWith) {
        text = text == null ? "" : text;
        return new StaticLayout(text,
                textView.getPaint(),
                ViewUtils.getPhoneWidth(context) - ViewUtils.dp2px(context, discardWith),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }
    /**
     * Receives the two tap targets created by setDynamicContent: leftTextClick for the body span
     * and completeClick for the last two characters.
     */
    public interface spannableCallBack {
        void leftTextClick();

        void completeClick();

    }

}

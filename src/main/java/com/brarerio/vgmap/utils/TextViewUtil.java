/*
 * Helpers that prepare text for TextViews. They normalise characters, build SpannableStrings that
 * colour, size or make clickable consecutive pieces of a string, highlight keywords, and decide
 * how much of a body fits in a given number of lines. The span builders first concatenate the
 * pieces and then walk them again with a running offset, so each piece's span starts where the
 * previous one ended. setSpannableText and setDynamicContent set LinkMovementMethod, which is
 * needed for ClickableSpan to receive taps. Fitting is done either by a character-count estimate
 * in judgeTextLines or by StaticLayout measurement in tailorText, whose width comes from
 * makeTextLayout.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtil {

    /**
     * 全角空格为12288，半角空格为32
     * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
     * @param input
     * @return
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Example: '！' (65281) minus 65248 gives '!' (33). Chars outside this range, other
            // than the ideographic space, are left as they are. Each char maps to exactly one
            // char, so the length never changes.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 字符串特殊字符转换
     * @param text
     * @return
     */
    public static String stringFilter(String text){
        // replaceAll takes a regex, but none of these four full-width marks is a regex
        // metacharacter, so each is replaced literally.
        text = text.replaceAll("【","[");
        text = text.replaceAll("】","]");
        text = text.replaceAll("！","!");//替换中文标号
        text = text.replaceAll("：",":");

        String regEx="[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(text);
        // Removes both corner brackets anywhere in the text, then trims leading and trailing
        // whitespace.
        text = m.replaceAll("").trim();

        return text;
    }


    /**
     * @description:设置textview部分文字颜色
     * @param agencyText(字符数组)
     * @param agencyTextColors(颜色数组)
     * @param textView（传入的view）
     */
    public static SpannableString setSpanColorText(String[] agencyText, int[] agencyTextColors,TextView textView) {
        // agencyText and agencyTextColors are parallel arrays: colour i applies to text i. A null
        // entry adds no text and advances neither the offset nor its span, but its colour slot is
        // still skipped.
        StringBuilder textStr = new StringBuilder();

        for (int i = 0; i < agencyText.length; i++) {
            if (agencyText[i] != null) {
                textStr.append(agencyText[i]);
            }
        }

        SpannableString spannableleft = new SpannableString(textStr.toString());

        //用于控制起点位置
        int j = 0;

        for (int i = 0; i < agencyText.length; i++) {
            if (agencyText[i] != null) {
                // Example: {"共", null, "3件"} builds "共3件". Piece 0 spans [0,1) with colour 0, and
                // piece 2 spans [1,3) with colour 2.
                spannableleft.setSpan(new ForegroundColorSpan(agencyTextColors[i]), j, j + agencyText[i].length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);

                j = j + agencyText[i].length();
            }
        }

        // Sets the text on the view and also returns the same SpannableString to the caller.
        textView.setText(spannableleft);

        return spannableleft;

    }

    /**
     * Same walk as setSpanColorText, adding an AbsoluteSizeSpan from agencyTextSizes[i]. That
     * constructor takes pixels, so the sizes are px.
     */
    public static void setSpanSizeColorText(String[] agencyText, int[] agencyTextSizes, int[] agencyTextColors,
                                            TextView textView) {
        StringBuilder textStr = new StringBuilder();

        for (int i = 0; i < agencyText.length; i++) {
            if (agencyText[i] != null) {
                textStr.append(agencyText[i]);
            }
        }

        SpannableString spannableleft = new SpannableString(textStr.toString());

        //用于控制起点位置
        int j = 0;

        for (int i = 0; i < agencyText.length; i++) {
            if (agencyText[i] != null) {
                spannableleft.setSpan(new ForegroundColorSpan(agencyTextColors[i]), j, j + agencyText[i].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableleft.setSpan(new AbsoluteSizeSpan(agencyTextSizes[i]), j, j + agencyText[i].length()
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                j = j + agencyText[i].length();
            }
        }

        textView.setText(spannableleft);
    }

    /**
     * Same walk, attaching anClickableSpan[i] to piece i. Taps reach these spans only if the view
     * has a LinkMovementMethod, which this method does not set.
     */
    public static void setSpanColorClickableText(String[] agencyText, int[] agencyTextColors,
                                                 final ClickableSpan[] anClickableSpan,TextView textView) {
        StringBuilder textStr = new StringBuilder();

        for (int i = 0; i < agencyText.length; i++) {
            if (agencyText[i] != null) {
                textStr.append(agencyText[i]);
            }
        }


        SpannableString spannableleft = new SpannableString(textStr.toString());

        //用于控制起点位置
        int j = 0;

        for (int i = 0; i < agencyText.length; i++) {
            if (agencyText[i] != null) {
                spannableleft.setSpan(new ForegroundColorSpan(agencyTextColors[i]), j, j + agencyText[i].length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableleft.setSpan(anClickableSpan[i], j, j + agencyText[i].length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);

                j = j + agencyText[i].length();
            }
        }

        textView.setText(spannableleft);
    }

    public static void tvBackground(String[] agencyName, TextView tvBackground) {

        // An empty array leaves the background untouched. Otherwise, any null or empty name
        // selects the first drawable, and only an array of all non-empty names selects the second.
        if (agencyName.length != 0) {
            for (int i = 0; i < agencyName.length; i++) {
                if (TextUtils.isEmpty(agencyName[i])) {
                    tvBackground.setBackgroundResource(R.drawable.bg_c_2_f_104);
                    return;
                }
            }
            tvBackground.setBackgroundResource(R.drawable.select_001_to_dark_001);
        }
    }


    /**
     * 初步判断text的行数
     */
    public static void judgeTextLines(Context context, String body, int sp, int lines, @NonNull
            TextMoreListener textMoreListener) {

        int pix = ViewUtils.sp2px(context, sp);

        // Usable width is the screen width minus 24 dp.
        int screenWidth = ViewUtils.getScreenWidth(context) - ViewUtils.dp2px(context, 24f);

        int num = screenWidth / pix;

        int needTextNum = num * lines;

        if (body.length() / num < lines) {
            textMoreListener.onNormal(body);
        } else if (body.length() / num == lines) {
            if (body.length() % num > 0) {
                textMoreListener.onMore(body.substring(0, needTextNum - 3).concat("..."));
            } else {
                textMoreListener.onNormal(body);
            }
        } else {
            textMoreListener.onMore(body.substring(0, needTextNum - 3).concat("..."));
        }
    }

    /**
     * onMore receives a truncated string ending in "..."; onNormal receives the body unchanged.
     */
    public interface TextMoreListener {
        void onMore(String finalText);

        void onNormal(String finalText);
    }

    public static void setSpannableText(String content, TextView textView, final String
            color, final String clickStr, final boolean bold, final TextViewUtil.spannableCallBack listener) {
        // Appends clickStr to content. The last two chars get the caller's colour, optional fake
        // bold and completeClick. The range from 0 to length - 3 gets #222222 and leftTextClick.
        // Example: "Hello" + "全文" is 7 chars, so [5,7) is the right span, [0,4) the left one, and
        // char 4 has neither. color must be a string Color.parseColor accepts, such as "#RRGGBB".
        String text = content + clickStr;
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.completeClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link colour and underline first, and the lines below
                // override both.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(color));
                ds.setUnderlineText(false);
                if (bold) {
                    ds.setFakeBoldText(true);
                } else {
                    ds.setFakeBoldText(false);
                }
            }
        }, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.leftTextClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        }, 0, text.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpans; without it neither callback
        // fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanText);
    }

    /**
     * 关键字高亮处理
     *
     * @param color
     * @param text
     * @param data
     * @param view
     */
    public static void setKeyWordLight(int color, String text, KeyWordData data, TextView view) {
        // Null or empty text leaves the view unchanged.
        if (!TextUtils.isEmpty(text)) {
            if (data == null || TextUtils.isEmpty(data.keyWord)) {
                view.setText(text);
            } else {
                if (!text.contains(data.keyWord)) {
                    view.setText(text);
                } else {
                    SpannableString spannableString = new SpannableString(text);
                    // Quoting makes characters such as '.' or '+' in the keyword match literally.
                    // Every non-overlapping occurrence gets its own ForegroundColorSpan.
                    Pattern patten = Pattern.compile(Pattern.quote(data.keyWord));
                    Matcher matcher = patten.matcher(spannableString);
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    view.setText(spannableString);
                }
            }
        }
    }

    public static void setDynamicContent(TextView view, String text, final TextViewUtil.spannableCallBack
            listener) {
        // Offsets are taken before ToDBC, but ToDBC maps each char to one char, so they stay valid
        // for the converted text. The last two chars get bold black with completeClick, and 0 to
        // length - 3 gets #222222 with leftTextClick.
        final int startIndex = text.length() - 2;
        final int endIndex = text.length();
        text = ToDBC(text);
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.completeClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState is not called here, so only these three settings shape the
                // paint.
                ds.setFakeBoldText(true);
                ds.setColor(Color.parseColor("#000000"));
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.leftTextClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#222222"));
                ds.setUnderlineText(false);
            }
        }, 0, text.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spanText);
    }

    /**
     * completeClick fires for the two trailing chars and leftTextClick for the leading text.
     */
    public interface spannableCallBack {
        void completeClick();

        void leftTextClick();
    }

    /**
     * Returns content shortened so that content + suffix lays out in at most mostLine lines; the
     * suffix is not part of the result. getLineEnd(mostLine) gives the end of the first line past
     * the limit. Content is cut to one char before that and measured again, recursing until it
     * fits. Example: with mostLine 2 and lines ending at 30, 60 and 90, content is cut to 89 chars
     * for the next pass.
     */
    public static String tailorText(Context context, String content, String suffix, int mostLine, TextView
            view) {
        String fullContent = content;
        if (fullContent == null) {
            fullContent = "";
        }
        Layout layout = makeTextLayout(context, fullContent + suffix, view);
        if (layout.getLineCount() > mostLine) {
            int end = layout.getLineEnd(mostLine);
            // The measured text includes the suffix, so the line end can lie past content.
            // Clamping keeps substring in range and makes each pass remove at least one char.
            if (fullContent.length() < end) {

                end = fullContent.length();
            }

            // 不断截取内容，直到小于几行
            fullContent = tailorText(context, fullContent.substring(0, end - 1), suffix, mostLine, view);
        }
        return fullContent;
    }

    /**
     * Same as the tailorText above, but it measures through the padding variant of makeTextLayout,
     * so the width is reduced by padding dp instead of 24 dp.
     */
    public static String tailorText(Context context, String content, String suffix, int mostLine, TextView
            view, int padding) {
        String fullContent = content;
        if (fullContent == null) {
            fullContent = "";
        }
        Layout layout = makeTextLayout(context, fullContent + suffix, view, padding);
        if (layout.getLineCount() > mostLine) {
            int end = layout.getLineEnd(mostLine);
            if (fullContent.length() < end) {

                end = fullContent.length();
            }

            // 不断截取内容，直到小于几行
            fullContent = tailorText(context, fullContent.substring(0, end - 1), suffix, mostLine, view, padding);
        }
        return fullContent;
    }

    /**
     * Uses the view's paint so that font and size match. The width is the phone width minus 24 dp,
     * and it must equal the view's real text width for line counts to match what is drawn. The
     * spacing multiplier is 1, with no extra spacing and no font padding.
     */
    public static StaticLayout makeTextLayout(Context context, String fullContent, TextView view) {
        String text = fullContent == null ? "" : fullContent;
        TextPaint tp = view.getPaint();
        int phoneWidth = ViewUtils.getPhoneWidth(context) - ViewUtils.dp2px(context, 24);
        return new StaticLayout(text, tp, phoneWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0, false);
    }

    public static StaticLayout makeTextLayout(Context context, String fullContent, TextView view, int padding) {
        String text = fullContent == null ? "" : fullContent;
        TextPaint tp = view.getPaint();
        // Identical to the method above except that padding dp replaces the fixed 24 dp.
        int phoneWidth = ViewUtils.getPhoneWidth(context) - ViewUtils.dp2px(context, padding);
        return new StaticLayout(text, tp, phoneWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0, false);
    }

    public static String getStrWithoutLineFeed(String content) {
        // Removes only \n; \r and other whitespace are kept.
        return TextUtils.isEmpty(content) ? "" : content.replaceAll("\n", "");
    }

}

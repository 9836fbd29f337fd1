/*
 * Highlights every occurrence of the search keyword inside a tip's name by giving it a colored
 * span, for one row of the GPS POI list. The adapter sets the keyword on each holder before
 * binding, and bindData reads it.
 */
package com.brarerio.vgmap.activitys.add_org.gps.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.amap.api.services.help.Tip;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.regex.Pattern;

public class GpsPoiViewHolder extends SimpleViewHolder<Tip> {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindColor(R.color.color_001)
    int keyColor;

    String keyWord;

    public GpsPoiViewHolder(View view, @Nullable SimpleRecyclerAdapter<Tip> adapter) {
        super(view, adapter);
    }

    @Override
    protected void bindData(Tip tip) {
        super.bindData(tip);


        String name = tip.getName();

        // With an empty name or an empty keyword, this method sets no text itself.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyWord)) {

            if (name.contains(keyWord)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                try{
                    // Each found occurrence is removed from name, so the offset in the
                    // original text grows by one keyword length per previous match
                    int count = 0;
                    // Example with name "xabyab" and keyword "ab": the first pass finds index 1
                    // and colors 1..3, then name becomes "xyab". The second pass finds index 2,
                    // adds 2 for one earlier match, and colors 4..6 of the original text.
                    while(name.contains(keyWord)){
                        ForegroundColorSpan span = new ForegroundColorSpan(keyColor);

                        int start = name.indexOf(keyWord) + keyWord.length() * count;

                        // Caps the span end at the builder's length so setSpan never gets an end
                        // past the text.
                        if (start + keyWord.length() >= builder.length()) {
                            builder.setSpan(span, start, builder.length(), Spannable
                                    .SPAN_INCLUSIVE_INCLUSIVE);
                        } else {
                            builder.setSpan(span, start, start + keyWord.length(), Spannable
                                    .SPAN_INCLUSIVE_INCLUSIVE);
                        }

                        // Pattern.quote makes replaceFirst match the keyword literally, so regex
                        // characters in it are not treated as pattern syntax.
                        name = name.replaceFirst(Pattern.quote(keyWord), "");
                        count ++;
                        // The text is reset on each pass, so the view ends up showing the builder
                        // with every span added.
                        tvContent.setText(builder);
                    }

                }catch (Exception e){

                }

            } else {
                tvContent.setText(name);
            }

        }
    }

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
    }
}

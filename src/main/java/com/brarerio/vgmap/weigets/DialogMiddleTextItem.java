/*
 * A LinearLayout row that inflates an item layout into itself and lets a caller set its text and
 * icon. Each constructor stores the context and then calls initView, which inflates the layout and
 * binds a ViewHolder to the inflated views. setAttr writes only through that holder, so it relies
 * on initView having run in the constructor.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.StringUtils;

public class DialogMiddleTextItem extends LinearLayout{
    ViewHolder viewHolder;
    Context context;

    public DialogMiddleTextItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DialogMiddleTextItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DialogMiddleTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly under this layout, and
        // the returned view is this layout itself, which the holder then searches.
        View view = inflater.inflate(R.layout.item_dialog_dropdown_sub_middle_item, this);
        viewHolder = new ViewHolder(view);
    }

    public void setAttr(String content, int ico){
        if(viewHolder != null){
            // -1 means keep the icon the layout already has; any other value is a drawable
            // resource id applied as the background, not as the image source.
            if(ico != -1){
                viewHolder.mImgIco.setBackgroundResource(ico);
            }
            // The text always passes through StringUtils.handleString before display, so a
            // caller's string is not shown untouched.
            viewHolder.mTvDialogDropdownSubContent.setText(StringUtils.handleString(content));
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class, using the ids
     * in the annotations.
     */
    static class ViewHolder{
        @BindView(R.id.tv_dialog_dropdown_sub_content)
        TextView mTvDialogDropdownSubContent;
        @BindView(R.id.img_dialog_dropup_arrow)
        ImageView mImgIco;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}

/*
 * Drives the post editor list: it creates a holder for each item's viewType and holds the state
 * those holders share. The holders read and write wordTotalCount, the two listener fields and
 * focusEditInfo directly. As a result, all content fields count toward one total, and the last
 * touched field is remembered across rebinding. notifyDataChanged sets the focus-request flag
 * before refreshing, so the bindData calls that follow can restore focus and the keyboard.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.FocusEditInfo;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PostPublishAdapter extends SimpleRecyclerAdapter<PostPublishItem>{
    /**
     * 全文中的总字数
     */
    public int wordTotalCount;
    /**
     * The same limit as the literal 10000 that ContentViewHolder trims the total to.
     */
    public static final int MAX_LENGTH=10000;

    public ContentViewHolder.BackListener mBackListener;
    public ImageVideoViewHolder.ImageVideoListener mImageVideoListener;//图片点击了删除/图片点击了预览
    /**
     * One instance shared by every holder. It holds the focused position, the focus-request flag,
     * and the text before and after the cursor.
     */
    public final FocusEditInfo focusEditInfo = new FocusEditInfo();


    @Override
    public SimpleViewHolder<PostPublishItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<PostPublishItem> simpleViewHolder = null;
        // 5 is the title, 6 body text, 4 the forum picker and 7 an image or video; any other type
        // yields null.
        switch (viewType){
            case 5:
                simpleViewHolder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_publish_title,parent,false),this);
                break;
            case 6:
                simpleViewHolder = new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_publish_content,parent,false),this);
                break;
            case 4:
                simpleViewHolder = new SelectForumsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_publish_select_forums,parent,false),this);
                break;
            case 7:
                simpleViewHolder = new ImageVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_publish_image,parent,false),this);
                break;
            default:
                break;
        }
        return simpleViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own viewType selects the case in onCreateViewHolder.
        return data.get(position).viewType;
    }

    public void notifyDataChanged(int p,boolean isNeedRequestFocus){
        focusEditInfo.isNeedRequestFocus = isNeedRequestFocus;
        // -99 refreshes the whole list; any other value refreshes only that position.
        if(p==-99)
            notifyDataSetChanged();
        else
            notifyItemChanged(p);
    }

    public void setImageVideoListener(ImageVideoViewHolder.ImageVideoListener l){
        this.mImageVideoListener = l;
    }

    public void setBackListener(ContentViewHolder.BackListener l){
        this.mBackListener = l;
    }

    @Override
    public void onViewAttachedToWindow(SimpleViewHolder<PostPublishItem> holder) {
        // This applies to each of the three editable holder types; the forum picker row is left
        // untouched.
        super.onViewAttachedToWindow(holder);
        //重新setEnabled 刷新编辑框的光标位置
        if(holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).etTitle.setEnabled(false);
            ((TitleViewHolder) holder).etTitle.setEnabled(true);
        }else if(holder instanceof ContentViewHolder){
            ((ContentViewHolder) holder).etContent.setEnabled(false);
            ((ContentViewHolder) holder).etContent.setEnabled(true);
        }else if(holder instanceof ImageVideoViewHolder){
            ((ImageVideoViewHolder) holder).mEtDesc.setEnabled(false);
            ((ImageVideoViewHolder) holder).mEtDesc.setEnabled(true);
        }
    }
}

/*
 * Binds the post title row to an EditText whose MaxEditTextWatcher reports changes, which are
 * copied into the bound TitleItem. As in the other editable rows, touching the field records its
 * position in the adapter's FocusEditInfo. Binding restores focus and the keyboard when that
 * position is due a focus request.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.TitleItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;

public class TitleViewHolder extends SimpleViewHolder<PostPublishItem> {

    /**
     * Reassigned on each bindData; the watcher callback writes into whichever item is bound at the
     * time.
     */
    private TitleItem item;

    @BindView(R.id.et_title)
    EditText etTitle;

    public TitleViewHolder(View v, @Nullable SimpleRecyclerAdapter<PostPublishItem> adapter) {
        super(v, adapter);
        initListener();
    }

    @Override
    protected void bindData(PostPublishItem item) {
        this.item = (TitleItem) item;
        //由于是recyclerview复用的原因 这里需要做判断
        if(getAdapterPosition()==((PostPublishAdapter)adapter).focusEditInfo.etFocusPosition
                && ((PostPublishAdapter)adapter).focusEditInfo.isNeedRequestFocus){//如果点击某项item的edittext 这里需要重新调用获取焦点
            KeyboardUtils.requestForceAndShowKeyBoard((Activity)getContext(),etTitle);
        }
        etTitle.setText(this.item.title);
        // The cursor is moved to the end of a non-empty title. For an empty one it is left where
        // setText put it.
        if(!TextUtils.isEmpty(this.item.title))
            etTitle.setSelection(this.item.title.length());
    }

    private void initListener() {
        etTitle.addTextChangedListener(new MaxEditTextWatcher(0, 30, getContext(), etTitle, null, new MaxEditTextWatcher.TextChangedCallBack() {
            @Override
            public void changed(Editable s) {
                item.title = etTitle.getText().toString();
            }
        }));
        //触摸时这里记录一下当前触摸的position
        etTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Finger-up records the position and clears isNeedCut, so after a title touch the
                // shared state marks no body-text split. Returning false lets the EditText handle
                // the touch.
                if(event.getAction()== MotionEvent.ACTION_UP){
                    ((PostPublishAdapter)adapter).focusEditInfo.etFocusPosition = getAdapterPosition();
                    ((PostPublishAdapter)adapter).focusEditInfo.isNeedCut = false;
                }
                return false;
            }
        });
    }
}

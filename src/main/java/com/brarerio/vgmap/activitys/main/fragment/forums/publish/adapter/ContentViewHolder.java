/*
 * Binds one body-text item of the post editor to a TEditText and keeps the adapter's shared state
 * in step with the user's edits. Each text change updates the adapter's running character total,
 * trims input past 10000 characters, and writes the text back into the ContentItem. Touch,
 * selection and backspace events record the focused position and the text before and after the
 * cursor in the adapter's FocusEditInfo. A backspace in an empty field is reported through the
 * adapter's BackListener instead. bindData must run before any edit, because afterTextChanged
 * reads the bound item.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.widgets.TEditText;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.widgets.TInputConnection;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.KeyboardUtils;

public class ContentViewHolder extends SimpleViewHolder<PostPublishItem> implements TextWatcher {


    /**
     * The item currently bound. It is reassigned on every bindData, and afterTextChanged reads its
     * old text length to correct the running total.
     */
    private ContentItem item;

    @BindView(R.id.et_content)
    TEditText etContent;

    public ContentViewHolder(View v, @Nullable SimpleRecyclerAdapter<PostPublishItem> adapter) {
        super(v, adapter);
        initListener();
    }

    @Override
    protected void bindData(PostPublishItem item) {
        // This is assigned before the setText below, so the afterTextChanged that setText fires
        // subtracts and adds the same length and leaves wordTotalCount unchanged.
        this.item = (ContentItem) item;
        //由于是recyclerview复用的原因 这里需要做判断
        if(getAdapterPosition()== ((PostPublishAdapter)adapter).focusEditInfo.etFocusPosition
                && ((PostPublishAdapter)adapter).focusEditInfo.isNeedRequestFocus){//如果点击某项item的edittext 这里需要重新调用获取焦点
            KeyboardUtils.requestForceAndShowKeyBoard((Activity)getContext(),etContent);
        }
        etContent.setText(this.item.content);
        etContent.setHint(this.item.isHasHint ? "请输入正文 (10000字以内)" : "");
    }


    private void initListener() {
        etContent.addTextChangedListener(this);
        //触摸时这里记录一下当前触摸的position
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event records the position. Returning false lets the EditText
                // still handle the touch and place the cursor.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    ((PostPublishAdapter)adapter).focusEditInfo.etFocusPosition = getAdapterPosition();
                }
                return false;
            }
        });
        etContent.setEditTextSelectChange(new TEditText.EditTextSelectChangeListener() {
            @Override
            public void change(int selectionStart, int selectionEnd) {

                dealWithCutText();
            }
        });
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int currentP = etContent.getSelectionStart();
                        // After 200 ms the cursor is moved back one place and then returned to
                        // where it was. Positions 0 and 1 are left alone.
                        if(currentP>1){
                            etContent.setSelection(currentP-1);
                            etContent.setSelection(currentP);
                        }
                    }
                },200);
            }
        });
        etContent.setBackSpaceLisetener(new TInputConnection.BackspaceListener() {
            @Override
            public boolean onBackspace() {
                boolean isDelete = false;
                // Only an empty field with a listener set is reported. The handler returns true in
                // that case and false otherwise.
                if(etContent.getText().length()==0
                        && ((PostPublishAdapter)adapter).mBackListener!=null){
                   ((PostPublishAdapter)adapter).mBackListener.onBack(getAdapterPosition());
                    isDelete = true;
                }
                return isDelete;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This replaces the item's old length in the total with the new one. Example: a total of
        // 9990, old content of 5 chars and new text of 20 chars gives 10005, so cutWordCount is 5.
        // The total then drops back to 10000, and with the cursor at 20 the five characters at
        // 15..19, just before it, are removed.
        int beforeTextCount = item.content == null ? 0:item.content.length();
        ((PostPublishAdapter)adapter).wordTotalCount -= beforeTextCount;
        int currentTextCount = s.length();
        ((PostPublishAdapter)adapter).wordTotalCount += currentTextCount;
        if( ((PostPublishAdapter)adapter).wordTotalCount >10000){
            int cutWordCount = ((PostPublishAdapter)adapter).wordTotalCount-10000;
            //减去多输入的字数
            ((PostPublishAdapter)adapter).wordTotalCount-=cutWordCount;
            int selection = etContent.getSelectionStart();
            //如果删除的索引大于0 加上总长度还是小于0  很显然还是需要把指针指到头  也就是0
            int cutSelection = (selection-cutWordCount)<0? 0 :selection-cutWordCount;
            String cutText = s.toString().substring(0,cutSelection)
                    +s.toString()
                    .substring(selection,s.toString().length());
            etContent.removeTextChangedListener(this);//重新走这个方法 否则会触发死循环 最后的数据是错误的
            etContent.setText(cutText);
            // The cursor goes to the end of the trimmed text, not to the cut point.
            etContent.setSelection(cutText.length());
            etContent.addTextChangedListener(this);
            item.content = cutText;
            dealWithCutText();
        }else {
            item.content = s.toString();
            dealWithCutText();
        }
    }


    /**
     * 当删除字符时 这里需要保留删除内容之后的文字 如果不删除 则直接获取刷新edit数据
     */
    private void dealWithCutText() {
        ((PostPublishAdapter)adapter).focusEditInfo.isNeedCut = etContent.getSelectionStart()<etContent.length();
        ((PostPublishAdapter)adapter).focusEditInfo.focusEditBeforeText = etContent.getText().toString().substring(0,etContent.getSelectionStart());
        ((PostPublishAdapter)adapter).focusEditInfo.focusEditAfterText = etContent.getText().toString().substring(etContent.getSelectionStart(),etContent.length());
    }


    /**
     * Receives the adapter position of a content field on which backspace was pressed while it was
     * empty.
     */
    public interface BackListener{
        void onBack(int position);
    }
}

/*
 * Shows a single-choice list of fixed complaint reasons followed by one free-text row, and tracks
 * the chosen reason. The row count is the label count plus one, and that extra last position uses
 * the EDIT layout with an EditText. Each tapped position goes to the host's listener, which can
 * pass it to getSelectedPosition; that call stores the selection and rebinds every row. Binding
 * then shows the check mark on the selected row and writes either its label or the typed text into
 * reason, which getReason returns.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;

public class ComplaintsRecyclerAdapter extends RecyclerView.Adapter<ComplaintsRecyclerAdapter.ViewHolder> {

    private static final int NORMAL = 0;
    private static final int EDIT = 1;
    private Context context;
    private MyItemClickListener myItemClickListener;

    /**
     * The six labels fill positions 0 to 5. Position 6 (data.length) is the free-text row and has
     * no entry here.
     */
    private String[] data = {"垃圾广告", "疑似诈骗", "恶意骚扰", "色情信息", "抄袭内容", "反动信息"};
    /**
     * Starts at 0, so the first label is checked until another position is chosen.
     */
    private int selectedPosition = 0;
    /**
     * Written only while the selected row is bound. It is null when the free-text row is chosen
     * and nothing has been typed.
     */
    String reason;

    public ComplaintsRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be set before any rows are created. Each ViewHolder captures the listener in its
     * constructor and calls it on click without a null check.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener{
        void onItemClick(View v , int position);
    }

    /**
     * Despite the name, this sets the selection. notifyDataSetChanged rebinds all rows, so the old
     * check mark is hidden and reason is recomputed.
     */
    public void getSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public String getReason(){
        return reason;
    }


    @Override
    public ComplaintsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ComplaintsRecyclerAdapter.ViewHolder viewHolder = null;

        if (viewType == NORMAL){
            viewHolder = new ComplaintsRecyclerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_complaints, parent, false), myItemClickListener,viewType);
        }else if (viewType == EDIT){
            viewHolder = new ComplaintsRecyclerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_complaints_edit, parent, false), myItemClickListener,viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ComplaintsRecyclerAdapter.ViewHolder holder, int position) {
        // The free-text row has no entry in data, so indexing data there would go out of bounds.
        if (position != data.length){
            holder.tvReason.setText(data[position]);
        }
        if (position == selectedPosition){
            holder.imgCheck.setVisibility(View.VISIBLE);
            // For example, selecting position 2 sets reason to data[2]. Selecting position 6
            // clears reason and enables the EditText instead.
            if (position != data.length){
                reason = data[selectedPosition];
            }else {
                reason = null;
                holder.editText.setEnabled(true);
                // The watcher copies each edit into reason, but only while this row shows its
                // check mark.
                holder.editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (holder.imgCheck.getVisibility() == View.VISIBLE){
                            reason = s.toString();
                        }
                    }
                });

            }
        }else {
            // When the free-text row is not selected, its EditText is disabled so nothing can be
            // typed into it.
            if (position == data.length){
                holder.editText.setEnabled(false);
            }
            holder.imgCheck.setVisibility(View.GONE);
            holder.imgCheckNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, equal to data.length, gets EDIT.
        return position == data.length ? EDIT : NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra row beyond the labels holds the free-text option.
        return data.length+1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private EditText editText;
        private TextView tvReason;
        private ImageView imgCheckNone;
        private ImageView imgCheck;

        public ViewHolder(View itemView , final MyItemClickListener listener,int viewType) {
            super(itemView);
            imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
            imgCheckNone = (ImageView) itemView.findViewById(R.id.img_check_none);
            tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
            // Only the EDIT layout has the EditText, and it starts disabled until binding selects
            // this row. For NORMAL rows editText stays null, which is why binding touches it only
            // at position data.length.
            if(viewType == EDIT){
                editText = (EditText) itemView.findViewById(R.id.et_other_info);
                editText.setEnabled(false);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reports the row's position at click time, not the
                    // position the holder was first bound to.
                    listener.onItemClick(v,getAdapterPosition());
                }
            });
        }

    }

}

/*
 * Builds a full-width dialog pinned to the bottom of the window, with one list row per
 * IconDialogData entry. All of it is built in the constructor. initView inflates the layout, shows
 * the title only when it is non-empty, binds the adapter and the caller's item-click listener, and
 * dismisses the dialog on taps of the top area or the cancel text. Row taps go straight to the
 * caller's listener, and the dialog does not dismiss itself on them.
 */
package com.brarerio.vgmap.vselected.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.vselected.data.IconDialogData;

import java.util.List;

/**
 * Bottom list of choices with an icon, a text and a grey sub-text each (local picture, local
 * video, video link), for the picture and video picker. Same look as weigets.DialogMultiSelectICON,
 * fed with IconDialogData rows.
 */
public class DialogMultiSelectICON extends Dialog {

    private final Context context;
    private final String title;
    /**
     * The adapter reads this list on every getCount and getView call; a null list shows no rows.
     */
    private final List<IconDialogData> source;
    /**
     * Handed unchanged to the ListView, so it gets the row's position, and also the id, which the
     * adapter makes equal to the position. Closing the dialog after a pick is left to it.
     */
    private final AdapterView.OnItemClickListener onItemClickListener;

    public DialogMultiSelectICON(Context context, String title, List<IconDialogData> datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.title = title;
        this.source = datasource;
        this.onItemClickListener = onItemClickListener;
        // The adapter field is initialised right after super() returns and before this body runs,
        // so it already exists when initView binds it.
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.list_item_baseinfo_select_layout, null);
        // The area above the list; tapping it closes the dialog, just as the cancel text does.
        View viewTop = rootView.findViewById(R.id.view_top);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        ListView list = (ListView) rootView.findViewById(R.id.listview);

        // The title view is only made visible here; with no title, the visibility from the layout
        // stands.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener(onItemClickListener);
        viewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The content must be set before the window attributes are changed below.
        setContentView(rootView);
        Window dialogWindow = getWindow();
        // Bottom gravity, full width and zero decor padding make the sheet span the screen edge to
        // edge along the bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Returning 0 for a null source means getItem and getView are never called with it.
            return source == null ? 0 : source.size();
        }

        @Override
        public Object getItem(int position) {
            return source.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so the click listener's id and position arguments match.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_dialog_muliti_icon_select, parent, false);
            ImageView img = (ImageView) itemView.findViewById(R.id.img_icon);
            TextView tvContent = (TextView) itemView.findViewById(R.id.tv_item_content);
            TextView tvSubContent = (TextView) itemView.findViewById(R.id.tv_item_sub_content);
            IconDialogData data = source.get(position);
            img.setImageResource(data.getIconId());
            tvContent.setText(data.getItemContent());
            tvSubContent.setText(data.getSubItemContent());
            // An empty sub-text hides its view, so the row shows only the main text.
            tvSubContent.setVisibility(TextUtils.isEmpty(data.getSubItemContent()) ? View.GONE : View.VISIBLE);
            return itemView;
        }
    };
}

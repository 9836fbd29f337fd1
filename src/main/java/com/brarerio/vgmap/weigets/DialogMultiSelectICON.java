/*
 * A bottom-anchored, full-width dialog that lists rows of icon, main text and sub text from a list
 * of beans, and forwards each row tap to a caller-supplied listener. The constructor that takes a
 * title uses its own layout, in which the view_top area dismisses the dialog. The one without a
 * title uses the shared dialog_multi_select layout. Both install the same adapter, which reads
 * source each time a row is drawn. Neither build method changes the cancelable or outside-touch
 * settings, so whatever Dialog and the theme provide applies.
 */
package com.brarerio.vgmap.weigets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;

import java.util.List;

public class DialogMultiSelectICON extends Dialog {

    private String title;
    private Context context;
    private List<IconDialogMultiSelectBean> source;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Holds the list built by whichever init method ran, so the two layouts share this field.
     */
    private ListView list;

    /**
     * The first context goes to Dialog and the second is stored for inflation. This constructor
     * builds no view and sets no data, title or listener.
     */
    public DialogMultiSelectICON(@NonNull Context context, Context context1) {
        super(context);
        this.context=context1;
    }
    /**
     * 基本信息选择框
     * @param context
     * @param datasource
     * @param onItemClickListener
     */
    public DialogMultiSelectICON(Context context, String title, List<IconDialogMultiSelectBean> datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.title = title;
        this.context = context;
        this.source = datasource;
        this.onItemClickListener = onItemClickListener;
        initBaseInfoSelectView();
    }
    /**
     * Without a title, title stays null and the title view is left as the layout defines it.
     */
    public DialogMultiSelectICON(Context context, List<IconDialogMultiSelectBean> datasource, AdapterView.OnItemClickListener onItemClickListener) {
        super(context, R.style.transdialog);
        this.context = context;
        this.source = datasource;
        this.onItemClickListener = onItemClickListener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_multi_select, null);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        list = (ListView) rootView.findViewById(R.id.listview);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        //加载listview数据
        list.setAdapter(adapter);
        //监听回调
        list.setOnItemClickListener(onItemClickListener);
        //监听取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelectICON.this.dismiss();
            }
        });

        // Unlike the titled layout, this one offers only the cancel text as an in-dialog way to
        // close it.
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    private void initBaseInfoSelectView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // This layout is different from the one initView uses, but it must still provide the
        // view_top, tv_title, tv_cancel and listview ids.
        View rootView = inflater.inflate(R.layout.list_item_baseinfo_select_layout, null);
        View viewTop=rootView.findViewById(R.id.view_top);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        list = (ListView) rootView.findViewById(R.id.listview);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        //加载listview数据
        list.setAdapter(adapter);
        // A tap on view_top closes the dialog, giving the titled layout an extra dismiss area
        // besides the cancel text.
        viewTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelectICON.this.dismiss();
            }
        });
        //监听回调
        list.setOnItemClickListener(onItemClickListener);
        //监听取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMultiSelectICON.this.dismiss();
            }
        });

        setContentView(rootView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }
    /**
     * getItem returns the row index, so callers should fetch the bean from their own list. source
     * must be non-null when the list draws, and an empty list shows no rows.
     */
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return source.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            View itemView = mInflater.inflate(R.layout.list_item_dialog_muliti_icon_select, parent, false);
            ImageView img = (ImageView) itemView.findViewById(R.id.img_icon);
            TextView tvContent = (TextView) itemView.findViewById(R.id.tv_item_content);
            TextView tvSubContent = (TextView) itemView.findViewById(R.id.tv_item_sub_content);
            // A null entry leaves the freshly inflated row with its layout defaults instead of
            // failing.
            IconDialogMultiSelectBean bean=source.get(position);
            if(null!=bean){
                // getIconId must be a drawable resource id, because it is passed to
                // setImageResource.
                img.setImageResource(bean.getIconId());
                tvContent.setText(bean.getItemContent());
                tvSubContent.setText(bean.getSubItemContent());
            }
            return itemView;
        }
    };


}

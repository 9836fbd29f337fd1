/*
 * Shows a list of strings in a dialog that slides in at the bottom of the screen, spans its full
 * width and closes on an outside tap or on the cancel row. newInstance puts the strings, a current
 * position and a highlight flag into the arguments. During onCreateView, initView reads them back
 * and attaches the adapter and the caller's item click listener to the list. With the highlight
 * flag set, the item at the current position is drawn in a second color.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.DismissDialog;

/**
 * 从底部弹出的菜单类
 */

public class FromBottomDialogFragment extends DialogFragment {
    public static final String ARG_STRING_ARRAY = "arg_string_array";
    public static final String ARG_POSITION = "arg_position";
    public static final String ARG_NEEDRED = "arg_needblue";

    Unbinder unbinder;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.v_space)
    View vSpace;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;

    /**
     * initView fills these from the arguments, and the adapter reads them, so the list cannot draw
     * before initView has run.
     */
    private String[] datasource;
    private boolean needRed;
    private int currentPosition = 0;

    public static FromBottomDialogFragment newInstance(String[] datasource, int position, boolean needRed) {
        Bundle arg = new Bundle();
        FromBottomDialogFragment fragment = new FromBottomDialogFragment();
        arg.putStringArray(ARG_STRING_ARRAY, datasource);
        arg.putInt(ARG_POSITION, position);
        arg.putBoolean(ARG_NEEDRED, needRed);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Must be set before the view is created, since initView hands it to the ListView only once.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * getItem and getItemId both return the position itself rather than the string, so item clicks
     * report only the index.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return datasource.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View ConvertView, ViewGroup viewGroup) {
            // Each call inflates a fresh row, so a color set on an earlier row cannot carry over.
            ConvertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_dialog_muliti_select, viewGroup, false);
            TextView textView = ConvertView.findViewById(R.id.tv_item);
            textView.setText(datasource[i]);
            // The default color is applied first so that only the matching row is overwritten. For
            // example, with position 2 and needRed true, row 2 gets color_006 and every other row
            // gets color_100.
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_100));
            if (needRed && currentPosition == i)
                textView.setTextColor(ContextCompat
                        .getColor(getContext(), R.color.color_006));

            return ConvertView;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_multi_select, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        Bundle arg = getArguments();
        this.datasource = arg.getStringArray(ARG_STRING_ARRAY);
        this.currentPosition = arg.getInt(ARG_POSITION);
        this.needRed = arg.getBoolean(ARG_NEEDRED);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(onItemClickListener);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is pinned to the bottom with match-parent width and wrap-content height, and
        // uses the dialogAnim style for its enter and exit animation.
        Dialog dialog = new DismissDialog(getContext(), R.style.transdialog);
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_multi_select, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if (dialog != null) {
            dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
        }
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        return dialog;
    }


    /**
     * The cancel row and rl_dialog both just dismiss; a list choice is reported only through the
     * item click listener, which does not dismiss the dialog here.
     */
    @OnClick({R.id.ll_cancel, R.id.rl_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                dismiss();
                break;
            case R.id.rl_dialog:
                dismiss();
                break;
        }
    }
}

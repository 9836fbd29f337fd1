/*
 * Lets the user pick or type a server address and stores it, trimmed, in shared preferences under
 * "key_ip", or stores an empty string there to reset it. Tapping a list row only copies that entry
 * into the text field. The save button writes the field's text, and the reset button writes the
 * empty value. Both buttons show a toast, force the soft keyboard closed and finish the activity.
 * Nothing here applies the stored value to requests already being made, so the toast asks for a
 * restart.
 */
package com.brarerio.vgmap.activitys.setting.set_url;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;

/**
 * 修改域名界面
 */
public class SetBaseUrlActivity extends AppCompatActivity {

    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.llistview)
    ListView llistview;
    @BindView(R.id.btn_huanyuan)
    Button btnHuanyuan;
    /**
     * Preset entries shown in the list. The row position from the click listener indexes straight
     * into this array, so the adapter must keep showing this exact array in the same order.
     */
    String baseUrls[] = {"http://192.168.1.230:8081/tom/",
            "http://192.168.1.69:8080/tom/",
            "http://192.168.1.15:8080/tom/",

            "https://www.portal.example/",
            "https://api.backend.example/"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_base_url);
        // Binding must come after setContentView so the annotated fields can be found. Until it
        // runs they are null, so the listener setup below depends on this order.
        ButterKnife.bind(this);
        btnHuanyuan.setText("还原域名/ip↓↓↓ \n(https://api.backend.example/)");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, baseUrls);
        llistview.setAdapter(adapter);

        llistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etIp.setText(baseUrls[position]);
            }
        });
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is ignored silently: nothing is saved and the
                // screen stays open.
                if (!TextUtils.isEmpty(etIp.getText().toString().trim())) {
                    SharedPrefrenceManager.getInstance(MyApplication.getContext())
                            .putString("key_ip", etIp.getText().toString().trim());
                    ToastUtil.toastCenter(getApplicationContext(), "保存成功,请杀掉app进程重新打开");
                    KeyboardUtils.hideInputForce(SetBaseUrlActivity.this);
                    finish();
                }
            }
        });

        btnHuanyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes an empty string under the key rather than removing the key.
                SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("key_ip", "");
                ToastUtil.toastCenter(getApplicationContext(), "还原成功,请杀掉app进程重新打开");
                KeyboardUtils.hideInputForce(SetBaseUrlActivity.this);
                finish();

            }
        });

    }


}

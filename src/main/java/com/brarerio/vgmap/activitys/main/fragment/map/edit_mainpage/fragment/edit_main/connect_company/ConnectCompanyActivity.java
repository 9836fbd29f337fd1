/*
 * Shows a screen that is nothing but the activity_connect_company layout; onCreate inflates it
 * after the superclass setup and adds no other behaviour.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_company;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brarerio.vgmap.R;

public class ConnectCompanyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_company);
    }
}

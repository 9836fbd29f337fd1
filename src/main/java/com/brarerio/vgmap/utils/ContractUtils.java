package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * 从手机通讯录选择联系人并读取其姓名和号码
 */
public class ContractUtils {

    /**
     * 打开通讯录选择一个号码，结果在onActivityResult的requestCode中返回
     */
    public static void toContract(Activity activity, int requestCode) {
        // Picking from the phone table gives the Uri of one number row, so the query below returns
        // that number and its contact's name.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Never returns null: without the contacts permission, or when nothing can be read, name and
     * phone are empty strings.
     */
    public static ContractUser readContract(Context context, Intent data) {
        ContractUser user = new ContractUser();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return user;
        }
        Cursor cursor = null;
        try {
            // Columns are read by position, so 0 and 1 must follow this order.
            cursor = context.getContentResolver().query(uri, new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            // Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                user.name = name == null ? "" : name;
                user.phone = phone == null ? "" : phone;
            }
        } catch (Exception e) {
            // A missing contacts permission also ends up here, leaving name and phone empty.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    public static class ContractUser {
        public String name = "";
        public String phone = "";
    }
}

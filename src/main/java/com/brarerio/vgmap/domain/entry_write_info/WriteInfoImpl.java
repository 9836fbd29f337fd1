/*
 * Validates entry registration data locally and reports only the first problem found; no network
 * request is made here.
 */
package com.brarerio.vgmap.domain.entry_write_info;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.AddEntryData;

/*
 * 确认报名
 */
public class WriteInfoImpl implements IWriteInfoModel {


    @Override
    public void addEntry(AddEntryData entryData, BaseCallback callback) {

        // The checks run in a fixed order and return at the first failure, so the caller gets
        // exactly one error message.
        if (TextUtils.isEmpty(entryData.name)) {
            callback.onError("请输入您的名字！");
            return;
        }

        if (TextUtils.isEmpty(entryData.age)) {
            callback.onError("请选择您的年龄！");
            return;
        }

        if (TextUtils.isEmpty(entryData.sex)) {
            callback.onError("请选择您的性别！");
            return;
        }

        if (TextUtils.isEmpty(entryData.phone)) {
            callback.onError("请输入您的手机号码！");
            return;
        }

        // Only the length is checked, so any 11-character string passes whether or not it is
        // digits.
        if (entryData.phone.length() != 11) {
            callback.onError("请输入11位手机号");
            return;
        }

        // A missing value in any of these five fields gives one generic failure message rather
        // than a field-specific one.
        if (TextUtils.isEmpty(entryData.nid) || TextUtils.isEmpty(entryData.money)
                || TextUtils.isEmpty(entryData.paymethod) || TextUtils.isEmpty(entryData.activityfrom)
                || TextUtils.isEmpty(entryData.orgid)) {
            callback.onError("数据异常，报名失败，请返回重试！");
            return;
        }

        // Success passes null, so callers must not expect a result object.
        callback.onSucceed(null);

    }
}

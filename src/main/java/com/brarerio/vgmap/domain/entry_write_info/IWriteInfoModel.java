/*
 * Contract for confirming an entry registration from AddEntryData, reported through a raw
 * BaseCallback.
 */
package com.brarerio.vgmap.domain.entry_write_info;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.AddEntryData;

public interface IWriteInfoModel {
    /**
     * 确认报名
     */
    void addEntry(AddEntryData entryData, BaseCallback callback);
}

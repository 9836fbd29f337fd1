package com.brarerio.vgmap.matisse.filter;

import android.content.Context;

import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.entity.IncapableCause;
import com.brarerio.vgmap.matisse.internal.entity.Item;

import java.util.Set;

/**
 * <p>description：选择时的校验规则，返回 null 表示可以选择</p>
 */
public abstract class Filter {

    /**
     * 规则针对的媒体类型
     */
    protected abstract Set<MimeType> constraintTypes();

    /**
     * 校验一项，不能选择时返回原因
     */
    public abstract IncapableCause filter(Context context, Item item);
}

/*
 * Contract for recording tracking events and uploading them. Both methods are annotated to be
 * called from the main thread.
 */
package com.brarerio.vgmap.domain.burypoint;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.bean.burypoint.BuryPointData;

public interface IBuryPointManager {

    @MainThread void upload();

    @MainThread void insertNewData(@NonNull BuryPointData data);
}

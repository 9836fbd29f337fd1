// Stand-in for CropView's Crop: reads the error a failed crop put into its result Intent.
package com.oginotihiro.cropview;

import android.content.Intent;

public class Crop {

    public static final String EXTRA_ERROR = "error";

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}

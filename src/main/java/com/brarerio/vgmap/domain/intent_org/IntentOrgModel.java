/*
 * Declares five overloads of one navigation entry point taking a Context and an int rbiid; they
 * differ in which launch flags and dyid string the caller supplies.
 */
package com.brarerio.vgmap.domain.intent_org;

import android.content.Context;

public interface IntentOrgModel {

    void judgeGoToWitchActivity(Context context, int rbiid);

    void judgeGoToWitchActivity(Context context, int rbiid, boolean fromSplash, boolean fromPreview, boolean finishSelf);

    void judgeGoToWitchActivity(Context context, int rbiid, boolean finishSelf, boolean fromDy, String dyid);

    void judgeGoToWitchActivity(Context context, int rbiid, boolean fromDy, String dyid, boolean isPopShare);

    void judgeGoToWitchActivity(Context context, int rbiid, boolean finishSelf, boolean fromDy, boolean isPopShare, String dyid);
}

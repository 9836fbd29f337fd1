/*
 * Public string fields holding one error-correction report's values, without behavior.
 */
package com.brarerio.vgmap.data;

public class CorrectionErrorData {

    public String oname;
    public String address;
    public String gps;
    public String errormsg;
    public String nowstarus;
}

/*
 * Converts angles between decimal degrees and degree-minute-second form, either from separate
 * numbers or from text marked with °, ′ and ″.
 */
package com.brarerio.vgmap.utils;

import java.math.BigDecimal;

public class CoverLatlngUtil {

    public double convertToDecimal(double d, double f, double s){
        double decimal = 0;

        if(d < 0){
            decimal = -(Math.abs(d) + (Math.abs(f)+ (Math.abs(s) / 60)) / 60);
        } else {
            decimal = Math.abs(d) + (Math.abs(f)+ (Math.abs(s) / 60)) / 60;
        }

        return decimal;
    }

    /**
     * Expects all three marks; the sign comes from the degree part alone. "120°30′36″" gives 120 +
     * (30 + 36/60)/60 = 120.51, and because Double.compare orders -0.0 below 0.0, "-0°30′0″" gives
     * -0.5.
     */
    public static double convertToDecimalByString(String string){
        double decimal = 0.0;
        String d = string.substring(0, string.indexOf("°"));
        String f = string.substring(string.indexOf("°") + 1,string.indexOf("′"));
        String s = string.substring(string.indexOf("′") + 1, string.indexOf("″"));
        double d1 = Double.parseDouble(d);
        double f1 = Double.parseDouble(f);
        double s1 = Double.parseDouble(s);
        if(Double.compare(d1, 0.0) < 0){
            decimal = -(Math.abs(d1) + (f1+ (s1 / 60)) / 60);
        } else {
            decimal = d1 + (f1+ (s1 / 60)) / 60;
        }

        return decimal;
    }

    /**
     * 30.5 gives "30°30′": 0.5 × 60 = 30 minutes with no fraction, so seconds are 0 and dropped.
     * Seconds are truncated, not rounded, and negative values always keep the seconds field.
     */
    public static String convertToSexagesimal(double decimalValue){
        String d = new Double(Math.floor(Math.abs(decimalValue))).intValue() + "";

        double temp = getdPoint(Math.abs(decimalValue)) * 60;

        String floor = new Double(Math.floor(temp)).intValue() + "";

        String m = floor;

        int s = new Double((getdPoint(temp) * 60)).intValue();

        if(decimalValue < 0){
            return "-" + d + "°" + m + "′" + s + "″";
        } else {
            if(s == 0){
                return  d + "°" + m + "′";
            }else {
                return  d + "°" + m + "′" + s + "″";
            }
        }
    }

    /**
     * Takes the fractional part via BigDecimal on the decimal string and returns it through float,
     * so only about seven significant digits survive.
     */
    public static double getdPoint(double input) {
        BigDecimal b1 = new BigDecimal(Double.toString(input));
        String m = Integer.toString((int) input);
        BigDecimal b2 = new BigDecimal(m);
        return b1.subtract(b2).floatValue();
    }
}

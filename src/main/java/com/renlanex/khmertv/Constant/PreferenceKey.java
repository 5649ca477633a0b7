/*
 * Names the preferences file and the keys of the two saved ad IDs.
 */
package com.renlanex.khmertv.Constant;

public class PreferenceKey {
    public static final String PRE_NAME = "PRE_NAME";
    public static final String ADS_BANNER = "ADS_BANNER";
    public static final String ADS_INTER = "ADS_INTER";

}

/*
 * Saves and reads two strings, a banner ad ID and an interstitial ad ID, in one private
 * preferences file. Each setter writes one key synchronously, and each getter reads that key back.
 */
package com.renlanex.khmertv.Pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlanex.khmertv.Constant.PreferenceKey;

public class SharePreference {

    public static void setBannerAds(Context context, String data){
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKey.PRE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PreferenceKey.ADS_BANNER,data);
        // commit writes before it returns, so a getter called right after sees the new value. Its
        // boolean result is ignored.
        editor.commit();
    }
    public static String getBannerAds(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKey.PRE_NAME,Context.MODE_PRIVATE);
        // Returns "" until a value has been saved under this key.
        return preferences.getString(PreferenceKey.ADS_BANNER,"");
    }
    public static void setInterAds(Context context, String data){
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKey.PRE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PreferenceKey.ADS_INTER,data);
        editor.commit();
    }
    public static String getInterAds(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PreferenceKey.PRE_NAME,Context.MODE_PRIVATE);
        return preferences.getString(PreferenceKey.ADS_INTER,"");
    }
}

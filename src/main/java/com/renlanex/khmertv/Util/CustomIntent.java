/*
 * Starts an activity of a given class from the held context, optionally passing one string under
 * the extra key "data".
 */
package com.renlanex.khmertv.Util;

import android.content.Context;
import android.content.Intent;

public class CustomIntent {
    private Context context;
    private Intent intent;
    public CustomIntent(Context context) {
        this.context = context;
    }

    public void startIntent(Class myClass,String data){
        // The intent is kept in a field and replaced on each call.
        intent = new Intent(context,myClass);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
    public void startIntent(Class myClass){
        intent = new Intent(context,myClass);
        context.startActivity(intent);
    }
}

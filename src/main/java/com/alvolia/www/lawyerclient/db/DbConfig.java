/*
 * Reads and writes the private "app_config" preferences: a first-run flag and free string values
 * by key. Each setter commits at once.
 */
package com.alvolia.www.lawyerclient.db;

import android.content.Context;
import android.content.SharedPreferences;

//描述：用于保存App配置相关的信息
public class DbConfig {
    private static final String PREFERENCES_NAME = "app_config";

    public boolean isfirstRun(Context context) {
        // Returns true until setisfirstRun stores a value.
        return context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE).getBoolean("isfirstRun", true);
    }

    public void setisfirstRun(Context context, boolean isfirst) {
        SharedPreferences.Editor sharedata = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        sharedata.putBoolean("isfirstRun", isfirst);
        sharedata.commit();
    }
    public void setVaule(Context context,String key,String vaule){
        SharedPreferences.Editor sharedata = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        // A null value removes the key, which getVaule then reads as an empty string.
        sharedata.putString(key, vaule);
        sharedata.commit();
    }
    public String getVaule(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing key returns an empty string, the same as a stored empty value.
        return preferences.getString(key, "");
    }
}

package com.alvolia.www.lawyerclient.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvolia.mytoast.CustomToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllUtil {

    /**
     * 打印信息到控制台
     *
     * @param obj
     */
    public static void printMsg(Object obj) {
        if (AllUtil.isObjectNotNull(obj)) {
            if (obj instanceof String) {
                if (!obj.toString().equals("")) {
                    Log.i("printMsg", obj.toString());
                } else {
                    Log.i("printMsg", "str 是空字符串");
                }
            } else {
                // Objects other than String are logged as Gson JSON.
                Log.i("printMsg", new Gson().toJson(obj));
            }
        } else {
            Log.i("printMsg", "打印对象为空 == null");
        }
    }

    /**
     * 提示
     *
     * @param context
     * @param str
     */
    public static void tip(Context context, String str) {
        // A null message shows the literal "str = null" as a system toast. Other messages use
        // CustomToast, always with the short duration.
        if (str == null) {
            Toast.makeText(context, "str = null", Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.showRightToast(context, str, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 提示2
     *
     * @param context
     * @param str
     * @param time    提示暂停时间 Toast.LENGTH_SHORT ; Toast.LENGTH_LONG;
     */
    public static void tip(Context context, String str, int time) {
        if (str == null) {
            Toast.makeText(context, "str = null", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, str, time).show();
        }
    }

    /**
     * 相依字符串是否为空字符串
     *
     * @param str
     * @return false：空字符串，true 非空字符串
     */
    public static boolean matchString(String str) {

        // Whitespace-only text counts as non-empty. The true/false meaning here is the reverse of
        // matchEditText and matchTextView.
        if (str != null && !str.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 相依输入框是否字符串输入框
     *
     * @param et
     * @return true：空字符串，false 非空字符串
     */
    public static boolean matchEditText(EditText et) {
        return et.getText().toString().equals("");
    }

    /**
     * 相依文本框是否有字符串
     *
     * @param tv
     * @return true：空字符串，false 非空字符串
     */
    public static boolean matchTextView(TextView tv) {
        return tv.getText().toString().equals("");
    }

    /**
     * 取得文本框或者输入框中文字
     *
     * @param obj
     * @return 文字
     */
    public static String getText(Object obj) {
        // EditText is a subclass of TextView, so both checks give the same text. Any other type,
        // including null, gives "".
        if (obj instanceof EditText) {
            return ((EditText) obj).getText().toString();
        }
        if (obj instanceof TextView) {
            return ((TextView) obj).getText().toString();
        }
        return "";
    }

    /**
     * 清空 文本框或者输入框中文字
     *
     * @param obj
     */
    public static void clearText(Object obj) {
        // An EditText also matches the TextView check below, so it is cleared twice.
        if (obj instanceof EditText) {
            ((EditText) obj).setText("");
        }
        if (obj instanceof TextView) {
            ((TextView) obj).setText("");
        }
    }

    /**
     * list的size
     *
     * @param obj
     * @return
     */
    public static boolean matchList(Object obj) {
        // True only for a non-null List with at least one element. Other types are false.
        boolean j = false;
        if (isObjectNotNull(obj)) {
            if (obj instanceof List) {
                List<?> temp = (List<?>) obj;
                if (temp.size() > 0) {
                    j = true;
                }
            }
        }
        return j;

    }

    /**
     * 相依 list 是非在一个范围
     *
     * @param obj 对象 是List
     * @return 是否在一个范围内
     * true：是，
     * false：否
     */
    public static boolean matchInSzie(Object obj) {
        boolean j = false;
        if (isObjectNotNull(obj)) {
            if (obj instanceof List) {
                List<?> temp = (List<?>) obj;
                // The accepted size is 1 to 19 inclusive, so a list of 20 gives false.
                if (temp.size() > 0 && temp.size() < 20) {
                    j = true;
                }
            }
        }
        return j;
    }

    /**
     * 相依 list 是非在一个范围
     *
     * @param obj 对象 是JSONArray
     * @return 是否在一个范围内
     * true：是，
     * false：否
     */
    public static boolean matchInSzie(JSONArray obj) {
        boolean j = false;
        if (isObjectNotNull(obj)) {
            if (obj.length() > 0 && obj.length() < 20) {
                j = true;
            }
        }
        return j;
    }

    /**
     * 其他对象是非
     *
     * @param obj 其他对象
     * @return true 空，false 非空
     */
    public static boolean isObjectNull(Object obj) {
        return obj == null;
    }

    /**
     * 其他对象是非
     *
     * @param obj 其他对象
     * @return true 非空，false 空
     */
    public static boolean isObjectNotNull(Object obj) {
        return obj != null;
    }

    /**
     * 赋值的字符串如果是空的话，返回"";
     *
     * @param str 赋值的字符串
     * @return 用于赋值
     */
    public static String getSelfValue(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * 取得json 中的值
     *
     * @param object
     * @param key
     * @return
     */
    public static String getJsonValue(JSONObject object, String key) {
        // Returns "" for a null object or a missing key. The text "null" is also mapped to "", so
        // a JSON null and a real string "null" read the same.
        String str = "";
        try {
            if (AllUtil.isObjectNotNull(object)) {
                if (object.has(key)) {
                    str = object.getString(key);
                    if (!str.equals("")) {
                        if (str.equals("null")) {
                            str = "";
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错");
        }
        return str;
    }

    /**
     * 取得jsonobject 子内容
     *
     * @param jobj 父json
     * @param str  子内容 key
     * @return 成功返回Jsonobject，失败返回空
     */
    public static JSONObject getJsonObject(JSONObject jobj, String str) {

        // Never returns null. A null parent, a missing key, or a value that is not an object all
        // give a new empty JSONObject.
        JSONObject job = null;
        try {
            if (AllUtil.isObjectNotNull(jobj)) {
                if (jobj.has(str)) {
                    job = jobj.getJSONObject(str);
                } else {
                    job = new JSONObject();
                }
            } else {
                job = new JSONObject();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错");
            job = new JSONObject();
        }
        return job;
    }

    public static int getJsonArraySize(JSONArray jr) {

        if (AllUtil.isObjectNotNull(jr)) {

            return jr.length();

        }
        return 0;
    }

    /**
     * 取得JSONArray的值
     *
     * @param jobj 父json
     * @param str  子内容 key
     * @return 成功返回JSONArray，失败返回空
     */
    public static JSONArray getJsonArrayValue(JSONObject jobj, String str) {
        // Never returns null. A null parent, a missing key, or a value that is not an array all
        // give a new empty JSONArray.
        JSONArray job = null;
        try {
            if (AllUtil.isObjectNotNull(jobj)) {
                if (jobj.has(str)) {
                    job = jobj.getJSONArray(str);
                } else {
                    job = new JSONArray();
                }
            } else {
                job = new JSONArray();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错");
            job = new JSONArray();
        }

        return job;
    }


    /**
     * 取得JSONArray中指定位置的JSONObject
     * @param jsonArray
     * @param item 位置
     * @return 成功返回JSONObject，失败返回空JSONObject
     */
    public static JSONObject getJsonArrayItem(JSONArray jsonArray ,int item){

        try {
            if(AllUtil.isObjectNotNull(jsonArray)){
                // Only a non-empty array is indexed. A JSONException from the lookup is caught and
                // gives an empty JSONObject.
                if(jsonArray.length() > 0){

                    return jsonArray.getJSONObject(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错"+e);
        }
        return new JSONObject();
    }

    /**
     * 取得字符串类型数组（JSONArray）中指定位置的字符串
     * @param jsonArray
     * @param item 位置
     * @return 成功返回字符串，失败返回空字符串
     */
    public static String getJsonStringArrayItem(JSONArray jsonArray ,int item){

        try {
            if(AllUtil.isObjectNotNull(jsonArray)){
                if(jsonArray.length() > 0){
                    return (String) jsonArray.get(item);
                }
            }
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
            AllUtil.printMsg("页面数据解析出错"+e);
        }
        return "";
    }

    /**
     * 取得json 信息
     * @param json
     * @return
     */
    public static String getJsonMsg(JSONObject json){
        // This reads key "msg", while ErrorRequeJson reads "message".
        String str = "";
        if(AllUtil.isObjectNotNull(json)){
            if(json.has("msg")){
                try {
                    str = json.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * String 转JSONObject
     *
     * @param str String 字符串
     * @return josnObject
     */
    public static JSONObject toJSONObject(String str) {

        JSONObject job = null;
        try {
            // A null input becomes "", which fails to parse, so this returns null. Unlike
            // getJsonObject, callers can get null here.
            job = new JSONObject(AllUtil.getSelfValue(str));
        } catch (JSONException e) {
            // 错误情况对象重置
            e.printStackTrace();
            AllUtil.printMsg("json 转化异常");
            job = null;
        }
        return job;

    }

    /**
     * 取得时间
     *
     * @return string 拼接
     */
    public static String getTime() {
        // Epoch seconds cut to an int. For example, 1700000000123 ms gives "1700000000". This only
        // fits up to 2147483647 seconds.
        return (int) (System.currentTimeMillis() / 1000) + "";
    }


    /**
     * 取得intent 中的值
     *
     * @param key
     * @param intent
     * @return
     */
    public static String getIntentValue(String key, Intent intent) {

        // A null or empty key gives "". getStringExtra gives null for an absent extra, so the
        // result can still be null.
        String str = "";
        if (AllUtil.matchString(key)) {
            str = intent.getStringExtra(key);
        }
        return str;
    }

    /**
     * 取得intent 中的值
     *
     * @param key
     * @param intent
     * @return 数字
     */
    public static int getIntentValue_Integer(String key, Intent intent) {

        if (AllUtil.matchString(key)) {
            // An absent extra, or a null or empty key, gives 0.
            return intent.getIntExtra(key, 0);
        }
        return 0;
    }

    /**
     * 时间戳转换字符串
     *
     * @param time
     * @return
     */
    public static String getFormatTime(String time) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // time is in seconds, and appending "000" turns it into milliseconds: "1700000000" becomes
        // 1700000000000. Null or non-digit text throws NumberFormatException. The date uses the
        // device default time zone.
        Date date = new Date(Long.parseLong(time + "000"));

        return df.format(date);
    }

    /**
     * 切分字符串，返回数组
     *
     * @param str  需要被切分的字符串
     * @param flg 切分标记
     * @return 切分后的数组
     */
    public static String[] cutString(String str, String flg) {
        String[] strings = null;

        // Returns null, not a one-element array, when str is empty or does not contain flg. flg is
        // a regular expression, so "." or "|" match differently than plain text.
        if (AllUtil.matchString(str)) {

            if (flg != null && str.contains(flg)) {
                strings = str.split(flg);

                for (int i = 0; i < strings.length; i++) {

                    //输出切割结果
                    printMsg(strings[i]);
                }

            }
        }

        return strings;
    }

    //  ****************  类型转换  *******************

    /**
     * 类型转换 String to Integer
     *
     * @param str
     * @return
     */
    public static int toInteger(String str) {
        int iNum = 0;
        if (str != null && !str.equals("")) {
            // Only null and "" give 0. Any other non-integer text throws NumberFormatException.
            iNum = Integer.parseInt(str);
        }
        return iNum;
    }

    /**
     * 类型转换 Double to Integer
     *
     * @param num
     * @return
     */
    public static int toInteger(double num) {
        // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
        return (int) num;
    }

    /**
     * 类型转换 String to double
     *
     * @param str
     * @return
     */
    public static double toDouble(String str) {
        double iNum = 0;
        if (str != null && !str.equals("")) {
            // Only null and "" give 0. Any other non-numeric text throws NumberFormatException.
            iNum = Double.valueOf(str);
        }
        return iNum;
    }

    /**
     * 类型转换 int to String
     *
     * @param num
     * @return
     */
    public static String toString(int num) {

        return String.valueOf(num);
    }

    /**
     * 类型转换 double to String
     *
     * @param num
     * @return
     */
    public static String toString(double num) {

        return String.valueOf(num);
    }
}

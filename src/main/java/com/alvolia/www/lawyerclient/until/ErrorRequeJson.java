/*
 * Pulls the "message" field out of an error response body, returning null when the input is null,
 * is not JSON object text, or has no "message"; parse failures are only printed, not rethrown.
 */
package com.alvolia.www.lawyerclient.until;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 请求错误时返回的json
 */

public class ErrorRequeJson {

    /**
     * 请求错误时返回的json
     * 取得错误信息
     *
     * @param str 错误json
     * @return 错误信息
     */
    public static String getError(String str) {
        String errors = null;
        if (str != null) {
            try {
                JSONObject job = new JSONObject(str);
                if(job.has("message"))
                errors = job.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return errors;
    }
}

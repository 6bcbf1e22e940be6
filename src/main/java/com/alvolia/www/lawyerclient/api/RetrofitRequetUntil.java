/*
 * Sends a Retrofit call and routes its reply to a GetDataListener by HTTP status. Each of the four
 * entry methods stores the listener, the type tag and the dialog and toast flags in fields, then
 * calls HttpTreat. HttpTreat may show a loading dialog and enqueues the call. A 200 body is parsed
 * by Gson into the given Type; 400, 500, parse errors and network failures go to getDataError; 401
 * wipes the stored member and opens the login screen.
 */
package com.alvolia.www.lawyerclient.api;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.activity.LoginActivity_;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.until.ErrorRequeJson;
import com.alvolia.www.lawyerclient.until.ShowProgress;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 网络请求帮助类，Retrofit请求方式
public class RetrofitRequetUntil {
    private Context context;
    private boolean isShowProgress = true;
    private GetDataListener listener;
    private String type;
    private boolean isToast=true;
    public RetrofitRequetUntil(Context context) {
        this.context = context;
    }

    public void excult(Call<ResponseBody> call, Type val, GetDataListener listener, String type) {
          this.type = type;
        this.listener = listener;
        isShowProgress = true;
        HttpTreat(call, val);
    }
    public void excultNoToast(Call<ResponseBody> call, Type val, GetDataListener listener, String type) {
        this.type = type;
        this.listener = listener;
        isShowProgress = true;
        // isToast stays false for later excult and excultNoCirce calls on this instance, since
        // only excuSmeil sets it back to true.
        isToast = false;
        HttpTreat(call, val);
    }
    public void excultNoCirce(Call<ResponseBody> call, Type val, GetDataListener listener, String type) {
        this.type = type;
        this.listener = listener;
        isShowProgress = false;
        HttpTreat(call, val);
    }
    /**
     * Runs without the loading dialog and sets isToast to true before sending.
     */
    public void excuSmeil(Call<ResponseBody> call, Type val, GetDataListener listener, String type) {
        this.type = type;
        this.listener = listener;
        isShowProgress = false;
        isToast = true;
        HttpTreat(call, val);
    }
    /**
     * listener, type and isToast are read when the response arrives. A second call before then
     * redirects the first reply too.
     */
    public void HttpTreat(Call<ResponseBody> call, final Type val) {
        if(isShowProgress) {
            ShowProgress.showLoadingProgressDialog(context);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Status codes other than 200, 400, 401 and 500 call no listener method, and
                    // only the dialog is dismissed. On 401 the listener is not called either.
                    if (response.code() == 400 || response.code() == 500) {
                        if (isToast) {
                            // The toast is shown only when isToast is true, but the listener is
                            // told either way, with a null Throwable.
                            CustomToast.showErrorToast(context, ErrorRequeJson.getError(response.errorBody().string()), Toast.LENGTH_SHORT);
                        }
                        listener.getDataError(null, "");
                    } else if (response.code() == 401) {
                       //重新登录
                        new DBMember(context).delete();
                        // Login opens only after both the stored preferences and the AppContext
                        // member have been cleared.
                        LoginActivity_.intent(context).start();
                    } else if (response.code() == 200) {
                        String str = response.body().string();
                        if (str != null && !str.equals("")) {
                            // A non-empty body is parsed into val, so the listener receives an
                            // object of that Type, tagged with type.
                            listener.getData(new Gson().fromJson(str, val), type);
                        } else {
                            // An empty body is passed on as the String itself, so listeners must
                            // check the class of the data.
                            listener.getData(str, type);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the reply, including a Gson parse error, shows
                    // this toast regardless of isToast.
                    CustomToast.showErrorToast(context, "解析失败", Toast.LENGTH_SHORT);
                    listener.getDataError(null, "");
                } finally {
                    // Dismissal runs on every onResponse path, even when no dialog was shown.
                    ShowProgress.dismissProgressDialog(context);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures always toast, ignoring isToast, and pass the Throwable on to
                // the listener.
                CustomToast.showErrorToast(context, "网络错误", Toast.LENGTH_SHORT);
                ShowProgress.dismissProgressDialog(context);
                listener.getDataError(t, "");
            }
        });
    }
}

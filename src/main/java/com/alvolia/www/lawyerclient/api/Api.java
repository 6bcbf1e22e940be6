/*
 * Holds one lazily built Retrofit service for the server's POST endpoints and wraps each endpoint
 * in a method that takes a context, the request values, a GetDataListener and a type tag. Each
 * wrapper makes the Retrofit call, then hands it, with the class or Gson type its answer should be
 * parsed into, to one of three RetrofitRequetUntil runners: excult, excultNoCirce or excuSmeil.
 * The service and its OkHttp client are built on the first wrapper call and reused afterwards. The
 * interceptor reads the logged-in member anew on every request.
 */
package com.alvolia.www.lawyerclient.api;

import android.content.Context;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.AddServerModel;
import com.alvolia.www.lawyerclient.model.AskDetailModel;
import com.alvolia.www.lawyerclient.model.BannerModel;
import com.alvolia.www.lawyerclient.model.CaseProgressModel;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;
import com.alvolia.www.lawyerclient.model.Enterprise;
import com.alvolia.www.lawyerclient.model.LawyerModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.model.MemberSave;
import com.alvolia.www.lawyerclient.model.MyEarn;
import com.alvolia.www.lawyerclient.model.MyEarningModel;
import com.alvolia.www.lawyerclient.model.MyPayMode;
import com.alvolia.www.lawyerclient.model.VerificationResult;
import com.alvolia.www.lawyerclient.model.WithDrawModel;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务端接口：地址取自设置 api_url，每个请求由一个新的 RetrofitRequetUntil 处理
 */
public class Api {

    /**
     * Created on the first getInstance call; the synchronized method keeps concurrent first calls
     * from making two.
     */
    private static Api instance;
    /**
     * Null until service(context) first runs; after that the same proxy, base URL and client serve
     * every call.
     */
    private Service service;

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    interface Service {
        @FormUrlEncoded
        @POST("Login")
        Call<ResponseBody> Login(@Field("tel") String tel, @Field("code") String code);

        @FormUrlEncoded
        @POST("get_Verification_code")
        Call<ResponseBody> get_Verification_code(@Field("tel") String tel);

        @FormUrlEncoded
        @POST("verification_code")
        Call<ResponseBody> verification_code(@Field("sign") String sign);

        @FormUrlEncoded
        @POST("bind_alipay")
        Call<ResponseBody> bind_alipay(@Field("alipay_account") String account, @Field("alipay_name") String name);

        @POST("getMyInfo")
        Call<ResponseBody> getMyInfo();

        /**
         * Unlike the form endpoints, MemberSave is sent as a JSON body made by the Gson converter.
         */
        @POST("updateLawyerInfo")
        Call<ResponseBody> updateLawyerInfo(@Body MemberSave save);

        @FormUrlEncoded
        @POST("lawyerIdentity")
        Call<ResponseBody> lawyerIdentity(@Field("city") String city, @Field("office") String office,
                                          @Field("content") String content, @Field("service_note") String serviceNote,
                                          @Field("tags") String tags, @Field("name") String name,
                                          @Field("lawyer_certificate_img") String certificateImg);

        @FormUrlEncoded
        @POST("keeper_identification")
        Call<ResponseBody> keeper_identification(@Field("name") String name, @Field("img") String img);

        @POST("my_charge_lawyers")
        Call<ResponseBody> my_charge_lawyers();

        /**
         * Numbers are sent as their Java string form: money 99.5 becomes "99.5" and 100 becomes
         * "100.0".
         */
        @FormUrlEncoded
        @POST("charge_service")
        Call<ResponseBody> charge_service(@Field("charge_flag") int chargeFlag, @Field("money") double money,
                                          @Field("open_flag") int openFlag);

        @FormUrlEncoded
        @POST("help_question")
        Call<ResponseBody> help_question(@Field("content") String content);

        @POST("free_consult_list")
        Call<ResponseBody> free_consult_list();

        @FormUrlEncoded
        @POST("free_consult")
        Call<ResponseBody> free_consult(@Field("id") long id);

        @FormUrlEncoded
        @POST("free_consult_answer")
        Call<ResponseBody> free_consult_answer(@Field("content") String content, @Field("id") long id);

        @POST("getMyConsumer")
        Call<ResponseBody> getMyConsumer();

        @POST("lawyerServiceEnt")
        Call<ResponseBody> lawyerServiceEnt();

        @FormUrlEncoded
        @POST("createCase")
        Call<ResponseBody> createCase(@Field("content") String content, @Field("customer_id") int customerId,
                                      @Field("money") double money, @Field("pay_type") String payType,
                                      @Field("name") String name);

        @FormUrlEncoded
        @POST("getMyCompanyCaseList")
        Call<ResponseBody> getMyCompanyCaseList(@Field("user_id") int userId, @Field("filter") String filter,
                                                @Field("order") String order, @Field("start") int start,
                                                @Field("size") int size);

        @FormUrlEncoded
        @POST("getMyPersonalCaseList")
        Call<ResponseBody> getMyPersonalCaseList(@Field("user_id") int userId, @Field("filter") String filter,
                                                 @Field("order") String order, @Field("start") int start,
                                                 @Field("size") int size);

        @FormUrlEncoded
        @POST("getCaseProgress")
        Call<ResponseBody> getCaseProgress(@Field("case_id") long caseId);

        /**
         * time goes out as the long's decimal digits under busi_node_time.
         */
        @FormUrlEncoded
        @POST("createCaseProgress")
        Call<ResponseBody> createCaseProgress(@Field("case_id") int caseId, @Field("title") String title,
                                              @Field("note") String note, @Field("busi_node_time") long time,
                                              @Field("img") String img);

        @FormUrlEncoded
        @POST("lawyer_process_list")
        Call<ResponseBody> lawyer_process_list(@Field("process_node") int processNode);

        @FormUrlEncoded
        @POST("service_ending")
        Call<ResponseBody> service_ending(@Field("id") int orderId, @Field("process_node") int nextNode);

        @POST("my_earn_account")
        Call<ResponseBody> my_earn_account();

        @FormUrlEncoded
        @POST("withdraw")
        Call<ResponseBody> withdraw(@Field("money") double money, @Field("tel") String tel, @Field("code") String code);

        @POST("getEarn")
        Call<ResponseBody> getEarn();

        @POST("bannerALLs")
        Call<ResponseBody> bannerALLs();

        @FormUrlEncoded
        @POST("getUserinfo")
        Call<ResponseBody> getUserinfo(@Field("id") String id);
    }

    /**
     * context is read only while the service is first built, for the application context's api_url
     * string; contexts passed later do not change the base URL.
     */
    private Service service(Context context) {
        if (service == null) {
            // 已登录时每个请求都带上 sign
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // The member is looked up on every request, so a sign obtained after the
                    // client was built is still sent.
                    Request request = chain.request();
                    AppContext app = AppContext.getInstance();
                    Member member = app == null ? null : app.getMemberUser();
                    if (member != null && member.getSign() != null) {
                        // header replaces any sign header already on the request rather than
                        // adding a second one.
                        request = request.newBuilder().header("sign", member.getSign()).build();
                    }
                    // With no member or no sign, the original request goes on unchanged.
                    return chain.proceed(request);
                }
            }).build();
            // api_url must end in a slash, or Retrofit.Builder.baseUrl throws
            // IllegalArgumentException; the Gson factory is what serializes the @Body MemberSave.
            service = new Retrofit.Builder()
                    .baseUrl(context.getApplicationContext().getString(R.string.api_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /**
     * The answer is parsed as Member, the same model that getMyInfo, bind_alipay and
     * updateLawyerInfo use.
     */
    public void Login(Context context, String tel, String code, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excult(service(context).Login(tel, code), Member.class, listener, type);
    }

    public void get_Verification_code(Context context, String tel, GetDataListener listener, String type) {
        // Both verification calls parse into VerificationResult; the sign checked in
        // verification_code goes as a form field, not through the interceptor's header.
        new RetrofitRequetUntil(context).excult(service(context).get_Verification_code(tel), VerificationResult.class, listener, type);
    }

    public void verification_code(Context context, String sign, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excult(service(context).verification_code(sign), VerificationResult.class, listener, type);
    }

    public void bind_alipay(Context context, String account, String name, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excult(service(context).bind_alipay(account, name), Member.class, listener, type);
    }

    public void getMyInfo(Context context, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excult(service(context).getMyInfo(), Member.class, listener, type);
    }

    public void updateLawyerInfo(Context context, MemberSave save, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excult(service(context).updateLawyerInfo(save), Member.class, listener, type);
    }

    /**
     * Parameter names differ from the field names: personalDes is sent as content and serviceDes
     * as service_note.
     */
    public void lawyerIdentity(Context context, String city, String office, String personalDes, String serviceDes,
                               String tags, String name, String certificateImg, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excult(service(context).lawyerIdentity(city, office, personalDes, serviceDes,
                tags, name, certificateImg), Member.class, listener, type);
    }

    public void keeper_identification(Context context, String name, String img, GetDataListener listener, String type) {
        // Parsed as LawyerModel, while lawyerIdentity's answer is parsed as Member.
        new RetrofitRequetUntil(context).excult(service(context).keeper_identification(name, img), LawyerModel.class, listener, type);
    }

    /**
     * One Member is parsed from the answer.
     */
    public void my_charge_lawyers(Context context, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excult(service(context).my_charge_lawyers(), Member.class, listener, type);
    }

    public void charge_service(Context context, int chargeFlag, double money, int openFlag, GetDataListener listener, String type) {
        // The answer parses as AddServerModel; chargeFlag and openFlag go as int form fields.
        new RetrofitRequetUntil(context).excult(service(context).charge_service(chargeFlag, money, openFlag),
                AddServerModel.class, listener, type);
    }

    public void help_question(Context context, String content, GetDataListener listener, String type) {
        // Object.class binds no model class to the answer.
        new RetrofitRequetUntil(context).excult(service(context).help_question(content), Object.class, listener, type);
    }

    public void free_consult_list(Context context, GetDataListener listener, String type) {
        // List answers pass a TypeToken's Type, because a Class cannot carry the element type:
        // List<AskDetailModel> keeps each element an AskDetailModel instead of a generic map.
        new RetrofitRequetUntil(context).excultNoCirce(service(context).free_consult_list(),
                new TypeToken<List<AskDetailModel>>() {}.getType(), listener, type);
    }

    public void free_consult(Context context, long id, GetDataListener listener, String type) {
        // Same model as the list, but for one consultation by id, also through excultNoCirce.
        new RetrofitRequetUntil(context).excultNoCirce(service(context).free_consult(id), AskDetailModel.class, listener, type);
    }

    public void free_consult_answer(Context context, String content, long id, GetDataListener listener, String type) {
        // This answer goes through excult, whereas the two consultation reads above use
        // excultNoCirce.
        new RetrofitRequetUntil(context).excult(service(context).free_consult_answer(content, id), AskDetailModel.class, listener, type);
    }

    /**
     * Consumers parse as Member rows, the model also used for the logged-in user.
     */
    public void getMyConsumer(Context context, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excultNoCirce(service(context).getMyConsumer(),
                new TypeToken<List<Member>>() {}.getType(), listener, type);
    }

    public void lawyerServiceEnt(Context context, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excultNoCirce(service(context).lawyerServiceEnt(),
                new TypeToken<List<Enterprise>>() {}.getType(), listener, type);
    }

    public void createCase(Context context, String content, int customerId, double money, String payType, String name,
                           GetDataListener listener, String type) {
        // customerId goes as customer_id and payType as pay_type; the created case parses as
        // CompanyCaseModel.
        new RetrofitRequetUntil(context).excult(service(context).createCase(content, customerId, money, payType, name),
                CompanyCaseModel.class, listener, type);
    }

    public void getMyCompanyCaseList(Context context, int userId, String filter, String order, int start, int size,
                                     GetDataListener listener, String type) {
        // The company and personal lists differ only in the endpoint; both parse into
        // CompanyCaseModel lists and pass start and size through unchanged.
        new RetrofitRequetUntil(context).excultNoCirce(service(context).getMyCompanyCaseList(userId, filter, order, start, size),
                new TypeToken<List<CompanyCaseModel>>() {}.getType(), listener, type);
    }

    public void getMyPersonalCaseList(Context context, int userId, String filter, String order, int start, int size,
                                      GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excultNoCirce(service(context).getMyPersonalCaseList(userId, filter, order, start, size),
                new TypeToken<List<CompanyCaseModel>>() {}.getType(), listener, type);
    }

    public void getCaseProgress(Context context, long caseId, GetDataListener listener, String type) {
        // A list answer run through excult, unlike the other TypeToken lists here, which all use
        // excultNoCirce.
        new RetrofitRequetUntil(context).excult(service(context).getCaseProgress(caseId),
                new TypeToken<List<CaseProgressModel>>() {}.getType(), listener, type);
    }

    public void createCaseProgress(Context context, int caseId, String title, String note, long time, String img,
                                   GetDataListener listener, String type) {
        // caseId is an int here but a long in getCaseProgress; both are sent as decimal text.
        new RetrofitRequetUntil(context).excult(service(context).createCaseProgress(caseId, title, note, time, img),
                CaseProgressModel.class, listener, type);
    }

    public void lawyer_process_list(Context context, int processNode, GetDataListener listener, String type) {
        // Rows parse as MyPayMode, the same model service_ending returns for one order.
        new RetrofitRequetUntil(context).excultNoCirce(service(context).lawyer_process_list(processNode),
                new TypeToken<List<MyPayMode>>() {}.getType(), listener, type);
    }

    public void service_ending(Context context, int orderId, int nextNode, GetDataListener listener, String type) {
        // orderId is sent as id and nextNode as process_node.
        new RetrofitRequetUntil(context).excult(service(context).service_ending(orderId, nextNode), MyPayMode.class, listener, type);
    }

    public void my_earn_account(Context context, GetDataListener listener, String type) {
        // A single MyEarn object, not a list, through excultNoCirce.
        new RetrofitRequetUntil(context).excultNoCirce(service(context).my_earn_account(), MyEarn.class, listener, type);
    }

    public void withdraw(Context context, double money, String tel, String code, GetDataListener listener, String type) {
        // money, tel and code go as form fields; the answer parses as WithDrawModel.
        new RetrofitRequetUntil(context).excult(service(context).withdraw(money, tel, code), WithDrawModel.class, listener, type);
    }

    public void getEarn(Context context, GetDataListener listener, String type) {
        new RetrofitRequetUntil(context).excultNoCirce(service(context).getEarn(),
                new TypeToken<List<MyEarningModel>>() {}.getType(), listener, type);
    }

    public void bannerALLs(Context context, GetDataListener listener, String type) {
        // Parsed into a BannerModel list.
        new RetrofitRequetUntil(context).excultNoCirce(service(context).bannerALLs(),
                new TypeToken<List<BannerModel>>() {}.getType(), listener, type);
    }

    public void getUserinfo(Context context, String id, GetDataListener listener, String type) {
        // The only wrapper that runs through excuSmeil; the id is sent as a string field.
        new RetrofitRequetUntil(context).excuSmeil(service(context).getUserinfo(id), Member.class, listener, type);
    }
}

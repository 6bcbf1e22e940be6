// Stand-in for the app's backend server and its Aliyun OSS upload storage (see the class comment below).
package com.alvolia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the service behind api.Api) and for the Aliyun OSS bucket the app
 * uploads to. State lives in memory, loaded from a seed file (stubs/server/seed.json by default):
 * every API path ({@code POST /<method name>}) answers from that state and changes it; the OSS part
 * stores {@code PUT /<bucket>/<key>} bodies and serves them back on GET, seeded images included.
 * SMS codes are written to System.out instead of being sent.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String DEFAULT_SEED = "stubs/server/seed.json";

    private static final String YES = "100010001", NO = "100010000";
    private static final String PERSON = "100050000";
    private static final long AUDIT_PENDING = 100020000L;
    private static final int NODE_DONE = 100210003;
    private static final int CASE_OPEN = 100120001;
    private static final int EARN_INCOME = 100130000, EARN_WITHDRAW = 100130001;
    private static final int PAYED = 100150001;
    private static final String[] SERVICE_NAMES = {"电话咨询", "聊天咨询", "线下约见", "代写文书", "律师函", "自助打官司"};
    private static final int FIRST_SERVICE = 100190000;
    private static final List<String> PUBLIC_FIELDS = Arrays.asList("id", "nick_name", "name", "photo_img", "tel");
    private static final List<String> SAVE_FIELDS = Arrays.asList("photo_img", "lawyer_certificate_img", "name",
            "nick_name", "office", "city", "content", "alipay_account", "alipay_name", "service_note", "tags");
    private static final List<String> CASE_FIELDS = Arrays.asList("id", "title", "tip", "content", "order_status",
            "create_time", "money", "pay_type", "customer_id", "user_id", "kind");
    private static final List<String> SIGNED_PATHS = Arrays.asList("verification_code", "bind_alipay", "getMyInfo",
            "updateLawyerInfo", "lawyerIdentity", "keeper_identification", "my_charge_lawyers", "charge_service",
            "help_question", "free_consult_list", "free_consult", "free_consult_answer", "getMyConsumer",
            "lawyerServiceEnt", "createCase", "getMyCompanyCaseList", "getMyPersonalCaseList", "getCaseProgress",
            "createCaseProgress", "lawyer_process_list", "service_ending", "my_earn_account", "withdraw", "getEarn",
            "bannerALLs", "getUserinfo");
    private static final Pattern ORDER = Pattern.compile("\\s*order\\s+by\\s+(\\w+)(?:\\s+(asc|desc))?\\s*",
            Pattern.CASE_INSENSITIVE);

    private final HttpServer http;
    private final String seedPath;
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private JsonObject db;
    private String bucket;

    private StubServer(HttpServer http, String seedPath) {
        this.http = http;
        this.seedPath = seedPath == null ? DEFAULT_SEED : seedPath;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the given seed (null = the default one). */
    public static StubServer start(int port, String seedPath) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http, seedPath);
            server.reset();
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8310, null);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reloads the seed; signs, codes and uploads are forgotten. */
    public synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The seed's URLs name the server it was written for (seed_url); point them at this one.
        String seedUrl = new JsonParser().parse(text).getAsJsonObject().get("seed_url").getAsString();
        text = text.replace(seedUrl, "http://127.0.0.1:" + port() + "/");
        db = new JsonParser().parse(text).getAsJsonObject();
        bucket = db.get("oss_bucket").getAsString();
        objects.clear();
        for (Map.Entry<String, JsonElement> e : db.remove("objects").getAsJsonObject().entrySet()) {
            objects.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        codes.clear();
    }

    /** The latest SMS code sent to the phone, or null. */
    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    /** Logs the phone in as Login would, without a code; returns the member's JSON with its new sign. */
    public synchronized String signIn(String tel) {
        return GSON.toJson(login(tel));
    }

    /** A copy of one table of the state (members, feedback, keeper_applications, …) as it now stands. */
    public synchronized JsonArray table(String name) {
        return arr(name).deepCopy();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            String prefix = "/" + bucket + "/";
            if (path.startsWith(prefix) && !method.equals("POST")) {
                object(ex, method, URLDecoder.decode(path.substring(prefix.length()).replace("+", "%2B"),
                        StandardCharsets.UTF_8), body);
                return;
            }
            if (!method.equals("POST")) throw new Fail(405, "不支持的请求方法");
            JsonElement reply;
            synchronized (this) {
                reply = api(path.substring(1), ex.getRequestHeaders().getFirst("sign"), body);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            send(ex, f.code, "application/json; charset=utf-8", message(f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", message("服务器错误: " + e));
        }
    }

    private static byte[] message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean none = body == null || body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, none ? -1 : body.length);
        if (!none) ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * Object requests are served without checking any Authorization header, whereas OSS refuses
     * unsigned requests to a private bucket.
     */
    private void object(HttpExchange ex, String method, String key, byte[] body) throws IOException {
        if (method.equals("PUT")) {
            synchronized (this) {
                objects.put(key, body);
            }
            try {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
                StringBuilder etag = new StringBuilder();
                for (byte b : md5) etag.append(String.format("%02X", b));
                ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            } catch (Exception ignored) {
                // MD5 is always present in the JDK
            }
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, null, null);
            return;
        }
        // Only PUT, GET and HEAD are handled here; any other method, DELETE included, gets 405,
        // while OSS deletes the object on DELETE.
        if (!method.equals("GET") && !method.equals("HEAD")) throw new Fail(405, "不支持的请求方法");
        byte[] data;
        synchronized (this) {
            data = objects.get(key);
        }
        // A missing key gives 404 with a JSON message body; OSS answers 404 with an XML NoSuchKey
        // error document.
        if (data == null) throw new Fail(404, "文件不存在: " + key);
        send(ex, 200, contentType(key), data);
    }

    /**
     * The content type is derived from the key's extension, and the Content-Type sent with the PUT
     * is ignored; OSS stores the uploaded Content-Type and returns it on GET.
     */
    private static String contentType(String key) {
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "html": case "htm": return "text/html; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            case "json": return "application/json; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    // ---- API ----

    private JsonElement api(String name, String sign, byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        Map<String, String> f = name.equals("updateLawyerInfo") ? new HashMap<>() : form(text);
        switch (name) {
            case "get_Verification_code": {
                String tel = tel(f.get("tel"));
                sendCode(tel);
                return verification(memberByTel(tel) == null ? YES : NO);
            }
            case "Login": {
                String tel = tel(f.get("tel"));
                String code = str(f, "code");
                if (code.isEmpty() || !code.equals(codes.get(tel))) throw new Fail(400, "验证码错误");
                return login(tel);
            }
            default:
                break;
        }
        if (!SIGNED_PATHS.contains(name)) throw new Fail(404, "接口不存在: " + name);
        JsonObject me = sign == null || sign.isEmpty() ? null : first("members", "sign", new JsonPrimitive(sign));
        if (me == null) throw new Fail(401, "登录已失效，请重新登录");
        long myId = lng(me, "id");
        long now = System.currentTimeMillis();
        switch (name) {
            case "verification_code":
                sendCode(str(me, "tel"));
                return verification(NO);
            case "getMyInfo":
                return me;
            case "updateLawyerInfo": {
                JsonObject save;
                try {
                    save = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "资料格式不正确");
                }
                for (String k : SAVE_FIELDS) {
                    if (save.has(k) && !save.get(k).isJsonNull()) me.addProperty(k, save.get(k).getAsString());
                }
                return me;
            }
            case "bind_alipay":
                me.addProperty("alipay_account", required(f, "alipay_account", "请填写支付宝账号"));
                me.addProperty("alipay_name", required(f, "alipay_name", "请填写支付宝姓名"));
                return me;
            case "lawyerIdentity":
                required(f, "name", "请填写姓名");
                for (String k : Arrays.asList("city", "office", "content", "service_note", "tags", "name",
                        "lawyer_certificate_img")) {
                    if (f.containsKey(k)) me.addProperty(k, f.get(k));
                }
                me.addProperty("audit_flag", AUDIT_PENDING);
                return me;
            case "keeper_identification": {
                JsonObject app = new JsonObject();
                app.addProperty("id", nextId("keeper_applications"));
                app.addProperty("user_id", myId);
                app.addProperty("name", required(f, "name", "请填写姓名"));
                app.addProperty("img", required(f, "img", "请上传照片"));
                app.addProperty("audit_flag", AUDIT_PENDING);
                arr("keeper_applications").add(app);
                me.addProperty("audit_flag", AUDIT_PENDING);
                return without(app, "user_id");
            }
            case "getUserinfo": {
                String id = str(f, "id");
                for (JsonElement e : arr("members")) {
                    JsonObject m = e.getAsJsonObject();
                    if (id.equals(m.get("tel").getAsString()) || id.equals(m.get("id").getAsString())) {
                        return publicMember(m);
                    }
                }
                throw new Fail(400, "用户不存在");
            }
            case "my_charge_lawyers":
                charges(me);
                return me;
            case "charge_service":
                return chargeService(me, f);
            case "help_question": {
                JsonObject q = new JsonObject();
                q.addProperty("id", nextId("feedback"));
                q.addProperty("user_id", myId);
                q.addProperty("content", required(f, "content", "请输入反馈内容"));
                q.addProperty("create_time", now);
                arr("feedback").add(q);
                JsonObject ok = new JsonObject();
                ok.addProperty("message", "ok");
                ok.addProperty("id", lng(q, "id"));
                return ok;
            }
            case "free_consult_list": {
                JsonArray out = new JsonArray();
                for (JsonObject c : sorted(all("consults"), "create_time", true)) out.add(consult(c, false));
                return out;
            }
            case "free_consult":
                return consult(consultById(f), true);
            case "free_consult_answer": {
                String content = required(f, "content", "请输入回答内容");
                JsonObject c = consultById(f);
                long answerId = 0;
                for (JsonObject x : all("consults")) {
                    for (JsonElement a : x.getAsJsonArray("answers")) answerId = Math.max(answerId, lng(a.getAsJsonObject(), "id"));
                }
                JsonObject a = new JsonObject();
                a.addProperty("id", answerId + 1);
                a.addProperty("lawyer_id", myId);
                a.addProperty("lawyer_name", str(me, "name").isEmpty() ? str(me, "nick_name") : str(me, "name"));
                a.addProperty("lawyer_photo", str(me, "photo_img"));
                a.addProperty("content", content);
                a.addProperty("create_time", now);
                c.getAsJsonArray("answers").add(a);
                c.addProperty("answer_count", lng(c, "answer_count") + 1);
                return consult(c, true);
            }
            case "getMyConsumer": {
                Set<Long> ids = new LinkedHashSet<>();
                for (JsonObject o : sorted(mine("orders", "lawyer_id", myId), "create_time", true)) ids.add(lng(o, "user_id"));
                JsonArray out = new JsonArray();
                for (long id : ids) out.add(publicMember(memberById(id)));
                return out;
            }
            case "lawyerServiceEnt": {
                JsonArray out = new JsonArray();
                for (JsonObject e : mine("enterprises", "lawyer_id", myId)) out.add(enterprise(e));
                return out;
            }
            case "createCase": {
                JsonObject ent = first("enterprises", "id", new JsonPrimitive(num(f, "customer_id")));
                if (ent == null || lng(ent, "lawyer_id") != myId) throw new Fail(400, "请选择您服务的企业客户");
                double money = money(f, "money");
                if (money <= 0) throw new Fail(400, "案件金额必须大于0");
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId("cases"));
                c.addProperty("user_id", myId);
                c.addProperty("kind", "company");
                c.addProperty("customer_id", lng(ent, "id"));
                c.addProperty("title", required(f, "name", "请输入案件名称"));
                c.addProperty("tip", str(ent, "name"));
                c.addProperty("content", required(f, "content", "请输入案件内容"));
                c.addProperty("money", money);
                c.addProperty("pay_type", str(f, "pay_type"));
                c.addProperty("order_status", CASE_OPEN);
                c.addProperty("create_time", now);
                arr("cases").add(c);
                return c;
            }
            case "getMyCompanyCaseList":
                return caseList(myId, "company", f);
            case "getMyPersonalCaseList":
                return caseList(myId, "personal", f);
            case "getCaseProgress": {
                long caseId = caseById(f);
                JsonArray out = new JsonArray();
                for (JsonObject p : progress(caseId)) out.add(p);
                return out;
            }
            case "createCaseProgress": {
                long caseId = caseById(f);
                JsonObject p = new JsonObject();
                p.addProperty("id", nextId("progress"));
                p.addProperty("case_id", caseId);
                p.addProperty("title", required(f, "title", "请输入进度标题"));
                p.addProperty("note", required(f, "note", "请输入进度说明"));
                long time = f.containsKey("busi_node_time") ? num(f, "busi_node_time") : 0;
                p.addProperty("busi_node_time", time > 0 ? time : now);
                p.addProperty("img", str(f, "img"));
                arr("progress").add(p);
                for (JsonObject x : progress(caseId)) {
                    if (lng(x, "id") == lng(p, "id")) return x;
                }
                return p;
            }
            case "lawyer_process_list": {
                long node = num(f, "process_node");
                JsonArray out = new JsonArray();
                for (JsonObject o : sorted(mine("orders", "lawyer_id", myId), "create_time", true)) {
                    if (lng(o, "process_node") == node) out.add(order(o));
                }
                return out;
            }
            case "service_ending": {
                JsonObject o = first("orders", "id", new JsonPrimitive(num(f, "id")));
                if (o == null || lng(o, "lawyer_id") != myId) throw new Fail(400, "订单不存在");
                long next = num(f, "process_node");
                if (next != lng(o, "process_node") + 1 || next > NODE_DONE) throw new Fail(400, "订单状态不正确");
                o.addProperty("process_node", next);
                if (next == NODE_DONE) {
                    double money = o.get("money").getAsDouble();
                    JsonObject acc = account(myId);
                    acc.addProperty("my_earn_money", round(acc.get("my_earn_money").getAsDouble() + money));
                    JsonObject client = memberById(lng(o, "user_id"));
                    int flag = (int) lng(o, "charge_flag") - FIRST_SERVICE;
                    earning(myId, client, lng(o, "id"),
                            flag >= 0 && flag < SERVICE_NAMES.length ? SERVICE_NAMES[flag] : "服务收入", money, EARN_INCOME, now);
                }
                return order(o);
            }
            case "my_earn_account": {
                JsonObject acc = account(myId);
                JsonObject out = new JsonObject();
                out.add("my_earn_money", acc.get("my_earn_money"));
                out.add("group_earn_money", acc.get("group_earn_money"));
                out.add("b_users", me);
                return out;
            }
            case "getEarn": {
                JsonArray out = new JsonArray();
                for (JsonObject e : sorted(mine("earnings", "lawyer_id", myId), "create_time", true)) {
                    out.add(without(e, "lawyer_id"));
                }
                return out;
            }
            case "withdraw":
                return withdraw(me, f, now);
            case "bannerALLs":
                return arr("banners");
            default:
                throw new Fail(404, "接口不存在: " + name);
        }
    }

    private static JsonObject verification(String isNew) {
        JsonObject o = new JsonObject();
        o.addProperty("is_new_user", isNew);
        return o;
    }

    private void sendCode(String tel) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(tel, code);
        System.out.println("[stub-server] SMS code for " + tel + ": " + code);
    }

    private JsonObject login(String tel) {
        JsonObject m = memberByTel(tel);
        boolean created = m == null;
        if (created) {
            m = new JsonObject();
            long id = nextId("members");
            m.addProperty("id", id);
            m.addProperty("tel", tel);
            m.addProperty("nick_name", "用户" + tel.substring(tel.length() - 4));
            m.addProperty("photo_img", "");
            m.addProperty("user_type", PERSON);
            m.addProperty("audit_flag", 0);
            m.addProperty("role", 0);
            m.addProperty("invitation_code", String.format("INV%04d", id));
            arr("members").add(m);
        }
        m.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("token", "rong-" + tel);
        m.addProperty("is_new_user", created ? YES : NO);
        return m;
    }

    private JsonObject chargeService(JsonObject me, Map<String, String> f) {
        long flag = num(f, "charge_flag");
        if (flag < FIRST_SERVICE || flag >= FIRST_SERVICE + SERVICE_NAMES.length) throw new Fail(400, "服务类型不正确");
        String open = str(f, "open_flag");
        if (!open.equals(YES) && !open.equals(NO)) throw new Fail(400, "开通状态不正确");
        double money = money(f, "money");
        JsonArray list = charges(me);
        JsonObject found = null;
        for (JsonElement e : list) {
            if (lng(e.getAsJsonObject(), "charge_flag") == flag) found = e.getAsJsonObject();
        }
        if (open.equals(NO)) {
            if (found != null) {
                list.remove(found);
                return found;
            }
            found = new JsonObject();
            found.addProperty("id", 0);
        } else {
            if (money <= 0) throw new Fail(400, "请输入正确的服务价格");
            if (found == null) {
                long id = 0;
                for (JsonObject m : all("members")) {
                    for (JsonElement e : charges(m)) id = Math.max(id, lng(e.getAsJsonObject(), "id"));
                }
                found = new JsonObject();
                found.addProperty("id", id + 1);
                list.add(found);
            }
        }
        found.addProperty("charge_flag", flag);
        found.addProperty("money", BigDecimal.valueOf(money).stripTrailingZeros().toPlainString());
        found.addProperty("name", SERVICE_NAMES[(int) (flag - FIRST_SERVICE)]);
        return found;
    }

    private JsonArray charges(JsonObject member) {
        if (!member.has("chargeVOList")) member.add("chargeVOList", new JsonArray());
        return member.getAsJsonArray("chargeVOList");
    }

    private JsonObject consultById(Map<String, String> f) {
        JsonObject c = first("consults", "id", new JsonPrimitive(num(f, "id")));
        if (c == null) throw new Fail(400, "咨询不存在");
        return c;
    }

    private JsonObject consult(JsonObject c, boolean answers) {
        JsonObject out = without(c, "user_id", "answers");
        out.add("ref_users", publicMember(memberById(lng(c, "user_id"))));
        if (answers) {
            JsonArray list = new JsonArray();
            for (JsonElement a : c.getAsJsonArray("answers")) list.add(without(a.getAsJsonObject(), "lawyer_id"));
            out.add("answersList", list);
        }
        return out;
    }

    private JsonObject enterprise(JsonObject e) {
        JsonObject out = without(e, "lawyer_id", "user_id");
        out.add("ref_users", publicMember(memberById(lng(e, "user_id"))));
        return out;
    }

    private JsonObject order(JsonObject o) {
        JsonObject out = without(o, "lawyer_id", "user_id");
        out.add("ref_lawyers", publicMember(memberById(lng(o, "lawyer_id"))));
        out.add("ref_users", publicMember(memberById(lng(o, "user_id"))));
        return out;
    }

    private JsonArray caseList(long myId, String kind, Map<String, String> f) {
        String order = str(f, "order");
        String field = "create_time";
        boolean desc = true;
        if (!order.isEmpty()) {
            Matcher m = ORDER.matcher(order);
            if (!m.matches() || !CASE_FIELDS.contains(m.group(1).toLowerCase(Locale.ROOT))) {
                throw new Fail(400, "排序参数不正确");
            }
            field = m.group(1).toLowerCase(Locale.ROOT);
            desc = "desc".equalsIgnoreCase(m.group(2));
        }
        JsonObject filter = new JsonObject();
        String filterText = str(f, "filter");
        if (!filterText.isEmpty()) {
            try {
                filter = new JsonParser().parse(filterText).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "筛选参数不正确");
            }
            for (String k : filter.keySet()) {
                if (!CASE_FIELDS.contains(k)) throw new Fail(400, "筛选参数不正确");
            }
        }
        long start = f.containsKey("start") ? num(f, "start") : 0;
        long size = f.containsKey("size") ? num(f, "size") : 10;
        if (start < 0 || size <= 0) throw new Fail(400, "分页参数不正确");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine("cases", "user_id", myId)) {
            boolean keep = kind.equals(str(c, "kind"));
            for (String k : filter.keySet()) keep &= c.has(k) && str(c, k).equals(filter.get(k).getAsString());
            if (keep) rows.add(c);
        }
        JsonArray out = new JsonArray();
        List<JsonObject> s = sorted(rows, field, desc);
        for (long i = start; i < s.size() && i < start + size; i++) out.add(s.get((int) i));
        return out;
    }

    private long caseById(Map<String, String> f) {
        JsonObject c = first("cases", "id", new JsonPrimitive(num(f, "case_id")));
        if (c == null) throw new Fail(400, "案件不存在");
        return lng(c, "id");
    }

    /** The case's entries, oldest first, the newest marked current_step. */
    private List<JsonObject> progress(long caseId) {
        List<JsonObject> list = sorted(mine("progress", "case_id", caseId), "busi_node_time", false);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            JsonObject p = without(list.get(i), "case_id");
            p.addProperty("current_step", i == list.size() - 1);
            out.add(p);
        }
        return out;
    }

    private JsonObject withdraw(JsonObject me, Map<String, String> f, long now) {
        String tel = str(me, "tel");
        if (!tel.equals(str(f, "tel"))) throw new Fail(400, "手机号与账号不一致");
        String code = str(f, "code");
        if (code.isEmpty() || !code.equals(codes.get(tel))) throw new Fail(400, "验证码错误");
        double money = money(f, "money");
        if (money <= 0) throw new Fail(400, "请输入正确的提现金额");
        JsonObject acc = account(lng(me, "id"));
        double balance = acc.get("my_earn_money").getAsDouble();
        if (money > balance) throw new Fail(400, "余额不足");
        if (str(me, "alipay_account").isEmpty()) throw new Fail(400, "请先绑定支付宝");
        acc.addProperty("my_earn_money", round(balance - money));
        JsonObject w = new JsonObject();
        long id = nextId("withdraws");
        w.addProperty("id", id);
        w.addProperty("user_id", lng(me, "id"));
        w.addProperty("money", money);
        w.addProperty("payed", PAYED);
        w.addProperty("withdraw_no", String.format("W%d%06d", now, id));
        w.addProperty("alipay_response", "success");
        w.addProperty("create_time", now);
        arr("withdraws").add(w);
        earning(lng(me, "id"), me, id, "提现", -money, EARN_WITHDRAW, now);
        JsonObject out = without(w, "user_id");
        out.add("ref_users", publicMember(me));
        return out;
    }

    private void earning(long ownerId, JsonObject user, long sourceId, String source, double money, int flag, long now) {
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId("earnings"));
        e.addProperty("lawyer_id", ownerId);
        e.addProperty("user_id", str(user, "id"));
        e.addProperty("user_nick_name", str(user, "nick_name"));
        e.addProperty("user_tel", str(user, "tel"));
        e.addProperty("earn_source_id", sourceId);
        e.addProperty("earn_source_name", source);
        e.addProperty("earn_money", money);
        e.addProperty("earn_flag", flag);
        e.addProperty("create_time", now);
        arr("earnings").add(e);
    }

    private JsonObject account(long memberId) {
        JsonObject accounts = db.getAsJsonObject("accounts");
        String key = String.valueOf(memberId);
        if (!accounts.has(key)) {
            JsonObject acc = new JsonObject();
            acc.addProperty("my_earn_money", 0.0);
            acc.addProperty("group_earn_money", 0.0);
            accounts.add(key, acc);
        }
        return accounts.getAsJsonObject(key);
    }

    // ---- state helpers ----

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> mine(String name, String field, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (o.has(field) && lng(o, field) == id) out.add(o);
        }
        return out;
    }

    private JsonObject first(String name, String field, JsonPrimitive value) {
        for (JsonObject o : all(name)) {
            if (o.has(field) && o.get(field).getAsString().equals(value.getAsString())) return o;
        }
        return null;
    }

    private long nextId(String name) {
        long id = 0;
        for (JsonObject o : all(name)) id = Math.max(id, lng(o, "id"));
        return id + 1;
    }

    private JsonObject memberByTel(String tel) {
        return first("members", "tel", new JsonPrimitive(tel));
    }

    private JsonObject memberById(long id) {
        JsonObject m = first("members", "id", new JsonPrimitive(id));
        return m == null ? new JsonObject() : m;
    }

    private static JsonObject publicMember(JsonObject m) {
        JsonObject out = new JsonObject();
        for (String k : PUBLIC_FIELDS) {
            if (m.has(k)) out.add(k, m.get(k));
        }
        return out;
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject out = o.deepCopy();
        for (String k : keys) out.remove(k);
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String field, boolean desc) {
        Comparator<JsonObject> c = (a, b) -> compare(a.get(field), b.get(field));
        c = c.thenComparing((a, b) -> Long.compare(lng(a, "id"), lng(b, "id")));
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean na = a == null || a.isJsonNull(), nb = b == null || b.isJsonNull();
        if (na || nb) return Boolean.compare(!na, !nb);
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
                && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    private static long lng(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- request helpers ----

    private static Map<String, String> form(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String str(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null ? "" : v.trim();
    }

    private static String required(Map<String, String> f, String k, String message) {
        String v = str(f, k);
        if (v.isEmpty()) throw new Fail(400, message);
        return v;
    }

    private static long num(Map<String, String> f, String k) {
        try {
            return Long.parseLong(str(f, k));
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数 " + k + " 不正确");
        }
    }

    private static double money(Map<String, String> f, String k) {
        try {
            double v = Double.parseDouble(str(f, k));
            if (Double.isFinite(v)) return v;
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        throw new Fail(400, "请输入正确的金额");
    }

    private static String tel(String tel) {
        if (tel == null || !tel.trim().matches("\\d{11}")) throw new Fail(400, "手机号格式不正确");
        return tel.trim();
    }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}

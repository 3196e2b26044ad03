// Stand-in for the app's REST server (the real backend cannot be had). The tests start it
// in-process; the README's start command runs main with a port.
// Seed data is read from stubs/server/data.json (relative to the working directory); all other
// state lives in memory, per instance. SMS and WeChat sign-in are plain local stand-ins.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String DATA_FILE = "stubs/server/data.json";
    static final long TOKEN_SECONDS = 30L * 24 * 3600;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Store store;
    final CourseApi courses;
    final ScoreApi scores;
    final MeApi me;
    private final List<Route> routes = new ArrayList<>();

    // ---------------------------------------------------------------- routes
    // Adding an endpoint: one route(...) line here plus a handler method below.
    // Literal paths must come before patterns that would also match them.
    private void routes() {
        route("POST",  "/auth/send_sms/",                   this::sendSms);
        route("POST",  "/auth/mobile/sms/token/obtain/",    this::smsLogin);
        route("POST",  "/auth/mobile/wechat/token/obtain/", this::wechatLogin);
        route("GET",   "/mobile/profile/myself/",           this::myself);
        route("PATCH", "/mobile/profile/set_phone/",        this::setPhone);
        route("PATCH", "/mobile/profile/bind_wechat/",      r -> me.bindWechat(r));
        route("POST",  "/mobile/profile/confirm_qrcode_login/",         r -> me.confirmQrcodeLogin(r));
        route("POST",  "/mobile/profile/get_free_curriculum/",          r -> me.getFreeCurriculum(r));
        route("POST",  "/mobile/profile/accept_as_new_user_invitation/", r -> me.acceptInvitation(r));
        route("POST",  "/mobile/profile/receive_coupon/",               r -> me.receiveCoupon(r));
        route("PATCH", "/mobile/profile/{id}/",             this::patchProfile);
        // Literal /mobile/curriculum/ paths, ahead of CourseApi's /mobile/curriculum/{id}/.
        route("GET",   "/mobile/curriculum/my_bought_curriculums/",    r -> me.boughtCourses(r));
        route("GET",   "/mobile/curriculum/my_limited_curriculums/",   r -> me.limitedCourses(r));
        route("GET",   "/mobile/curriculum/my_collected_curriculums/", r -> me.collectedCourses(r));
        route("GET",   "/mobile/curriculum/newest_one/",               r -> me.newestCourse(r));
        route("GET",   "/mobile/curriculum/recommend_list/",           r -> me.recommendedCourses(r));
        route("GET",   "/mobile/curriculum/score_related_curriculums/", r -> scores.relatedCourses(r));
        route("GET",   "/mobile/instrument/",               this::instruments);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1:port (0 = a free port), seeded from stubs/server/data.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, Store.load(Paths.get(DATA_FILE)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Like "http://127.0.0.1:12345". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for phone that is not used up yet, or null. */
    public String smsCode(String phone) {
        synchronized (store) { return store.smsCodes.get(phone); }
    }

    // ---------------------------------------------------------------- test hooks (the stand-in's "staff")

    /** Answers a feedback (its id as the client sees it): it becomes handled, with reply and reply_time. */
    public void replyFeedback(String id, String reply) {
        synchronized (store) { me.replyFeedback(id, reply); }
    }

    /** Answers a score request (customer_need): it becomes processed, with reply and reply_time. */
    public void replyScoreRequest(String id, String reply) {
        synchronized (store) { me.replyNeed(id, reply); }
    }

    /** Sets a score request's status: unprocessed, processing or processed. */
    public void setScoreRequestStatus(String id, String status) {
        synchronized (store) { me.setNeedStatus(id, status); }
    }

    /** The profile id of the user who confirmed a web-login qrcode, or null. */
    public String loginQrcodeUser(String qrcode) {
        synchronized (store) { return me.loginQrcodeUser(qrcode); }
    }

    /** Pays an order (its id as POST /mobile/order/ answered): its course becomes bought, or its plan's VIP (SVIP) days go on the profile. */
    public void markOrderPaid(String orderId) {
        synchronized (store) { courses.markOrderPaid(orderId); }
    }

    /** The last order made (id, object_id, product_cate, price, is_paid, pay_channel...), or null. */
    public JsonObject lastOrder() {
        synchronized (store) { return last(courses.orders()); }
    }

    /** The bytes uploaded through the OSS SDK under key (with or without the bucket in front), or null. */
    public byte[] ossObject(String key) {
        synchronized (store) { return courses.ossBytes(key); }
    }

    /** The last score problem report (score, pic_url, user...), or null. */
    public JsonObject lastScoreProblem() {
        synchronized (store) { return last(courses.scoreProblems()); }
    }

    /** The last comment complaint (comment, complain_type, other_reason, user...), or null. */
    public JsonObject lastComplaint() {
        synchronized (store) { return last(courses.complaints()); }
    }

    /** Sets the newest app version that /mobile/setting/first/ announces (android_newest_app). */
    public void setNewestApp(String version, boolean mustUpdate) {
        synchronized (store) { courses.setNewestApp(version, mustUpdate); }
    }

    private static JsonObject last(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
    }

    // ---------------------------------------------------------------- handlers

    private JsonElement sendSms(Req r) {
        String phone = r.str("phone");
        if (phone == null || !phone.matches("\\d{11}")) throw new ApiError(400, "手机号格式错误");
        String code = store.newSmsCode(phone);
        // No text message goes out: the code is only printed to standard output and kept in the
        // store, where smsCode reads it back.
        System.out.println("SMS code for " + phone + ": " + code);
        return obj("detail", "sent");
    }

    private JsonElement smsLogin(Req r) {
        String phone = r.str("phone");
        if (!store.useSmsCode(phone, r.str("sms_code"))) throw new ApiError(400, "验证码错误");
        Store.User u = store.findBy("phone", phone);
        return login(u != null ? u : store.newUser(phone, null));
    }

    /** WeChat OAuth is an outside service: here a non-empty code simply names the account "wx-" + code. */
    private JsonElement wechatLogin(Req r) {
        String code = r.str("code");
        if (code == null || code.isEmpty()) throw new ApiError(400, "code is required");
        // The same code can be sent any number of times and always reaches the same account,
        // whereas a WeChat OAuth code is good for one exchange only.
        String wechatId = "wx-" + code;
        Store.User u = store.findBy("wechat_id", wechatId);
        return login(u != null ? u : store.newUser(null, wechatId));
    }

    private JsonElement login(Store.User u) {
        Instant expires = Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(TOKEN_SECONDS);
        JsonObject o = obj("token", store.newToken(u, expires), "expires_at", expires.toString(),
                "expires_in", String.valueOf(TOKEN_SECONDS));
        o.add("profile", u.profile);
        return o;
    }

    private JsonElement myself(Req r) {
        return r.user().profile;
    }

    private JsonElement patchProfile(Req r) {
        Store.User me = r.user();
        Store.User u = store.users.get(r.param("id"));
        if (u == null) throw new ApiError(404, "Not found.");
        if (u != me) throw new ApiError(403, "You do not have permission to perform this action.");
        // Validate everything first so a bad request changes nothing.
        Map<String, JsonElement> set = new HashMap<>();
        for (String k : new String[]{"avatar", "gender", "birthday", "nick_name", "age_decade", "music_basis"}) {
            if (r.body.has(k)) set.put(k, Store.prim(r.strOrNull(k)));
        }
        if (set.containsKey("gender") && !set.get("gender").isJsonNull()) {
            String g = set.get("gender").getAsString();
            if (!g.equals("0") && !g.equals("1")) throw new ApiError(400, "gender: \"" + g + "\" is not a valid choice.");
        }
        if (set.containsKey("birthday") && !set.get("birthday").isJsonNull()) {
            try {
                if (LocalDate.parse(set.get("birthday").getAsString()).isAfter(LocalDate.now())) throw new ApiError(400, "birthday: 日期不能晚于今天");
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "birthday: 日期格式应为 YYYY-MM-DD");
            }
        }
        if (set.containsKey("nick_name")) {
            JsonElement n = set.get("nick_name");
            if (n.isJsonNull() || n.getAsString().trim().isEmpty()) throw new ApiError(400, "昵称不能为空");
            if (n.getAsString().trim().length() > 20) throw new ApiError(400, "昵称不能超过20个字");
            set.put("nick_name", Store.prim(n.getAsString().trim()));
        }
        // address: a region id (county, city or province; as AddressActivity answers) or {"id": ...}
        // becomes the full address object; any other object is kept as sent.
        if (r.body.has("address")) {
            JsonElement a = r.body.get("address");
            if (a.isJsonArray()) throw new ApiError(400, "address must be a region id or an object");
            String id = a.isJsonPrimitive() ? a.getAsString() : a.isJsonObject() ? Store.str(a.getAsJsonObject().get("id")) : null;
            JsonObject region = id == null ? null : this.me.address(id);
            if (id != null && region == null) throw new ApiError(400, "address: unknown region id " + id);
            set.put("address", region != null ? region : Store.stringify(a));
        }
        for (String k : new String[]{"instrument", "curriculum_instrument"}) {
            if (r.body.has(k)) set.put(k, instrumentRef(r.body.get(k), k));
        }
        set.forEach(u.profile::add);
        boolean complete = u.get("gender") != null && !u.get("gender").isEmpty()
                && u.get("age_decade") != null && !u.get("age_decade").isEmpty()
                && u.get("music_basis") != null && !u.get("music_basis").isEmpty()
                && u.profile.get("instrument").isJsonObject();
        u.profile.addProperty("is_info_completed", String.valueOf(complete));
        return u.profile;
    }

    /** JSON null, or the full seed instrument named by {"id": ...}. */
    private JsonElement instrumentRef(JsonElement e, String key) {
        if (e.isJsonNull()) return JsonNull.INSTANCE;
        String id = e.isJsonObject() ? Store.str(e.getAsJsonObject().get("id")) : null;
        if (id == null) throw new ApiError(400, key + " must be an object with an id");
        JsonObject ins = store.instruments.get(id);
        if (ins == null) throw new ApiError(400, key + ": unknown instrument id " + id);
        return ins.deepCopy();
    }

    private JsonElement setPhone(Req r) {
        Store.User me = r.user();
        String phone = r.str("phone");
        if (phone == null || !phone.matches("\\d{11}")) throw new ApiError(400, "手机号格式错误");
        String code = r.str("sms_code");
        if (code == null || !code.equals(store.smsCodes.get(phone))) throw new ApiError(400, "验证码错误");
        Store.User holder = store.findBy("phone", phone);
        if (holder != null && holder != me) throw new ApiError(400, "该手机号已被绑定");
        store.useSmsCode(phone, code);
        me.profile.addProperty("phone", phone);
        return obj("detail", "ok");
    }

    private JsonElement instruments(Req r) {
        return page(r, new ArrayList<>(store.instruments.values()));
    }

    // ---------------------------------------------------------------- helpers for handlers

    /** A page of items, {count, next, previous, results}, from query page (1-based, default 1) and size (default 10). */
    JsonObject page(Req r, List<? extends JsonElement> items) {
        int size = r.intQuery("size", 10, 1, 100);
        int pages = Math.max(1, (items.size() + size - 1) / size);
        int page;
        try {
            page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Invalid page.");
        }
        if (page < 1 || page > pages) throw new ApiError(404, "Invalid page.");
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) results.add(items.get(i).deepCopy());
        String base = url() + r.path + "?size=" + size + "&page=";
        JsonObject o = obj("count", String.valueOf(items.size()),
                "next", page < pages ? base + (page + 1) : null,
                "previous", page > 1 ? base + (page - 1) : null);
        o.add("results", results);
        return o;
    }

    /** A JSON object from key/value pairs; values are strings (or null) or JsonElements. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : Store.prim(v == null ? null : v.toString()));
        }
        return o;
    }

    // ---------------------------------------------------------------- router and plumbing

    interface Handler { JsonElement handle(Req r); }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String detail) { super(detail); this.status = status; }
    }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final Handler handler;
        Route(String method, String path, Handler handler) {
            this.method = method; this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            this.pattern = Pattern.compile(re.append(Pattern.quote(path.substring(last))).toString());
        }
    }

    void route(String method, String path, Handler h) { routes.add(new Route(method, path, h)); }

    /** Answers a request itself (a file, an upload: not JSON) and returns true, or returns false to leave it to the routes. */
    interface RawHandler { boolean handle(HttpExchange ex) throws IOException; }

    private final List<RawHandler> rawHandlers = new ArrayList<>();

    /** Raw handlers are asked in order, before the JSON routes. */
    void rawRoute(RawHandler h) { rawHandlers.add(h); }

    /** One request: path parameters, query, JSON body and the caller. */
    final class Req {
        final Map<String, String> params = new HashMap<>(), query;
        final JsonObject body;
        final String authorization, path;

        Req(HttpExchange ex, JsonObject body) {
            this.path = ex.getRequestURI().getPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.body = body;
            this.authorization = ex.getRequestHeaders().getFirst("Authorization");
        }

        String param(String name) { return params.get(name); }

        boolean has(String key) { return body.has(key) && !body.get(key).isJsonNull(); }

        /** A body scalar as text; null when missing or null; 400 for an object or array. */
        String str(String key) { return has(key) ? strOrNull(key) : null; }

        String strOrNull(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            if (!e.isJsonPrimitive()) throw new ApiError(400, key + " must be a string");
            return e.getAsString();
        }

        int intQuery(String name, int def, int min, int max) {
            try {
                return Math.max(min, Math.min(max, Integer.parseInt(query.getOrDefault(name, String.valueOf(def)))));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller named by "Authorization: jwt <token>", else 401. */
        Store.User user() {
            if (authorization == null || authorization.isBlank())
                throw new ApiError(401, "Authentication credentials were not provided.");
            String[] parts = authorization.trim().split("\\s+", 2);
            Store.User u = parts.length == 2 && parts[0].equalsIgnoreCase("jwt") ? store.userOfToken(parts[1]) : null;
            if (u == null) throw new ApiError(401, "Invalid or expired token.");
            return u;
        }
    }

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        routes();
        courses = new CourseApi(this);
        scores = new ScoreApi(this);
        me = new MeApi(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.baseUrl = url();
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        for (RawHandler h : rawHandlers) if (h.handle(ex)) return;
        int status = 200;
        JsonElement out;
        try {
            out = handle(ex);
        } catch (ApiError e) {
            status = e.status;
            out = obj("detail", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = obj("detail", "server error: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JsonElement handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(method)) continue;
            Req r = new Req(ex, parseBody(text));
            for (int i = 0; i < rt.names.size(); i++) r.params.put(rt.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            synchronized (store) { return rt.handler.handle(r); }
        }
        if (pathKnown) throw new ApiError(405, "Method \"" + method + "\" not allowed.");
        throw new ApiError(404, "Not found.");
    }

    private static JsonObject parseBody(String text) {
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // fall through
        }
        throw new ApiError(400, "JSON parse error: the body must be a JSON object");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}

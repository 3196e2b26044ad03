// Stand-in for the app's REST server (the real backend cannot be had): the endpoints for
// courses, lessons, teachers, the app version, orders and payments, VIP plans, score files for the player, comments, OSS upload credentials and score problem reports. Registered by StubServer's constructor.
package stubserver;

import static stubserver.Store.hex;
import static stubserver.Store.idNum;
import static stubserver.Store.ids;
import static stubserver.Store.index;
import static stubserver.Store.newestFirst;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.refList;
import static stubserver.Store.text;
import static stubserver.Store.toHex;
import static stubserver.Store.userOrNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seed keys read from data.json: curriculum_cates, teachers, courses, divisions
 * (lessons), scores (their MusicXML files), vip_memberships, comments and settings; the
 * instruments come from Store. Everything the users do lives in the fields below.
 */
final class CourseApi {
    static final Set<String> COMPLAIN_TYPES = Set.of("10", "20", "30", "40", "50", "100");

    private final StubServer s;
    private final JsonObject settings;
    private final Map<String, JsonObject> cates = new LinkedHashMap<>(),
            teachers = new LinkedHashMap<>(), courses = new LinkedHashMap<>(), divisions = new LinkedHashMap<>(),
            scores = new LinkedHashMap<>(), plans = new LinkedHashMap<>(), comments = new LinkedHashMap<>();
    /** Score file path (xml_url as seeded, like /media/scores/1.xml) -> the MusicXML file. */
    private final Map<String, Path> scoreFiles = new HashMap<>();
    private final byte[] aesKey;

    /** Per user id: courses bought, courses collected (in that order), courses whose lessons the user opened. */
    private final Map<String, Set<String>> bought = new HashMap<>(), collected = new HashMap<>(), opened = new HashMap<>();
    private final Map<String, Integer> viewedCounts = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Comment id -> ids of the users who thumbed it up now. */
    private final Map<String, Set<String>> thumbups = new HashMap<>();
    private final List<JsonObject> complaints = new ArrayList<>(), scoreProblems = new ArrayList<>();
    /** The objects uploaded to OSS by key (as the PUT's path names it). */
    private final Map<String, byte[]> ossObjects = new HashMap<>();
    private int nextOrderId = 1, nextCommentId = 1;

    /** An order: what the client sees is json; the user is kept apart. */
    private static final class Order {
        final String userId;
        final JsonObject json;
        Order(String userId, JsonObject json) { this.userId = userId; this.json = json; }
    }

    CourseApi(StubServer s) {
        this.s = s;
        JsonObject d = s.store.data;
        settings = d.has("settings") ? d.getAsJsonObject("settings") : new JsonObject();
        index(d, "curriculum_cates", cates);
        index(d, "teachers", teachers);
        index(d, "courses", courses);
        index(d, "divisions", divisions);
        index(d, "scores", scores);
        index(d, "vip_memberships", plans);
        index(d, "comments", comments);
        for (String id : comments.keySet()) nextCommentId = Math.max(nextCommentId, (int) idNum(id) + 1);
        Path base = Paths.get(StubServer.DATA_FILE).getParent();
        for (JsonObject sc : scores.values()) {
            String url = text(sc, "xml_url"), file = text(sc, "file");
            if (url.startsWith("/") && !file.isEmpty()) scoreFiles.put(url, base.resolve(file));
        }
        aesKey = text(settings, "score_aes_key").getBytes(StandardCharsets.UTF_8);
        if (aesKey.length != 16 && aesKey.length != 24 && aesKey.length != 32) {
            throw new IllegalStateException("settings.score_aes_key must be 16, 24 or 32 bytes");
        }

        s.route("GET",   "/mobile/setting/first/",                 this::settingFirst);
        s.route("GET",   "/mobile/curriculum_cate/",               this::cateList);
        s.route("GET",   "/mobile/curriculum/",                    this::courseList);
        s.route("GET",   "/mobile/curriculum/{id}/",               this::courseDetail);
        s.route("POST",  "/mobile/curriculum/{id}/collect/",       this::collect);
        s.route("GET",   "/mobile/teacher/{id}/",                  this::teacherDetail);
        s.route("GET",   "/mobile/division/",                      this::divisionList);
        s.route("GET",   "/mobile/division/{id}/",                 this::divisionDetail);
        s.route("GET",   "/mobile/division/{id}/add_viewed_count/", this::addViewedCount);
        s.route("POST",  "/mobile/order/",                         this::createOrder);
        s.route("PATCH", "/mobile/order/{id}/wechat_pay/",         this::wechatPay);
        s.route("PATCH", "/mobile/order/{id}/ali_pay/",            this::aliPay);
        s.route("GET",   "/mobile/vip_membership/",                this::planList);
        s.route("GET",   "/mobile/vip_membership/one_year_svip/",  this::svipPlan);
        s.route("GET",   "/mobile/comment/",                       this::commentList);
        s.route("POST",  "/mobile/comment/",                       this::createComment);
        s.route("GET",   "/mobile/comment/{id}/",                  this::commentDetail);
        s.route("POST",  "/mobile/comment/{id}/thumbup/",          this::thumbup);
        s.route("POST",  "/mobile/comment_complain/",              this::complain);
        s.route("GET",   "/auth/aliyun/token/obtain/",             this::ossToken);
        s.route("POST",  "/mobile/score_problem/",                 this::scoreProblem);
        s.rawRoute(this::scoreFile);
        s.rawRoute(this::ossObject);
    }

    // ---------------------------------------------------------------- for MeApi and the test hooks

    /** Every course as the course lists show it (ConBean and more), the newest first. */
    List<JsonObject> courseCards(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(courses.values())) list.add(course(c, u));
        return list;
    }

    /** One course as the lists show it, or null for an unknown id. */
    JsonObject courseCard(String id, Store.User u) {
        JsonObject c = id == null ? null : courses.get(id);
        return c == null ? null : course(c, u);
    }

    /** The user's bought courses, the last bought first. */
    List<JsonObject> boughtCourses(Store.User u) {
        return cards(u, bought);
    }

    /** The user's favourite courses, the last collected first. */
    List<JsonObject> collectedCourses(Store.User u) {
        return cards(u, collected);
    }

    /** Courses the user tried: opened a lesson of without buying them, the last opened first. */
    List<JsonObject> trialCourses(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cards(u, opened)) if (!isBought(u, text(c, "id"))) list.add(c);
        return list;
    }

    private List<JsonObject> cards(Store.User u, Map<String, Set<String>> per) {
        List<String> ids = new ArrayList<>(per.getOrDefault(u.id, Set.of()));
        List<JsonObject> list = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) list.add(courseCard(ids.get(i), u));
        return list;
    }

    /** Test hook: a paid order makes its course bought, or gives its plan's VIP (or SVIP) days. */
    void markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        if ("true".equals(text(o.json, "is_paid"))) return;
        o.json.addProperty("is_paid", "true");
        Store.User u = s.store.users.get(o.userId);
        String objectId = text(o.json, "object_id");
        if ("curriculum".equals(text(o.json, "product_cate"))) {
            add(bought, u.id, objectId);
        } else {
            JsonObject plan = plans.get(objectId);
            Store.addVipDays(u, num(plan, "days"));
            if ("svip".equals(text(plan, "kind"))) u.profile.addProperty("is_svip", "true");
        }
    }

    /** Test hook: the orders made, oldest first. */
    List<JsonObject> orders() {
        List<JsonObject> list = new ArrayList<>();
        for (Order o : orders.values()) list.add(o.json.deepCopy());
        return list;
    }

    /** Test hook: the bytes uploaded to OSS under key (with or without the bucket in front), or null. */
    byte[] ossBytes(String key) {
        byte[] b = ossObjects.get(key);
        if (b == null) b = ossObjects.get(text(settings, "oss_bucket") + "/" + key);
        return b == null ? null : b.clone();
    }

    /** Test hook: the score problem reports received, oldest first. */
    List<JsonObject> scoreProblems() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : scoreProblems) list.add(o.deepCopy());
        return list;
    }

    /** Test hook: the comment complaints received, oldest first. */
    List<JsonObject> complaints() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : complaints) list.add(o.deepCopy());
        return list;
    }

    /** Test hook: the newest app version that /mobile/setting/first/ announces. */
    void setNewestApp(String version, boolean mustUpdate) {
        JsonObject app = settings.has("android_newest_app") ? settings.getAsJsonObject("android_newest_app") : new JsonObject();
        app.addProperty("version", version);
        app.addProperty("must_update", String.valueOf(mustUpdate));
        settings.add("android_newest_app", app);
    }

    // ---------------------------------------------------------------- version and settings

    /** VersionBean (MeberDean reads the same answer): the VIP's PDF downloads, and the newest app. */
    private JsonElement settingFirst(StubServer.Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "vip_score_download_count"}) {
            o.add(k, Store.prim(Store.str(settings.get(k))));
        }
        JsonElement app = settings.get("android_newest_app");
        if (app != null && app.isJsonObject()) {
            JsonObject a = Store.stringify(app).getAsJsonObject();
            a.addProperty("download_url", s.store.url(text(a, "download_url")));
            o.add("android_newest_app", a);
        } else {
            o.add("android_newest_app", JsonNull.INSTANCE);
        }
        return o;
    }

    // ---------------------------------------------------------------- courses and teachers

    private JsonElement cateList(StubServer.Req r) {
        return s.page(r, new ArrayList<>(cates.values()));
    }

    /**
     * Newest first. Filters: instruments, levels, curriculum_cates, each a comma-separated list of
     * ids; search in the course's name, its teacher, instrument and category.
     */
    private JsonElement courseList(StubServer.Req r) {
        Store.User u = userOrNull(r);
        Set<String> ins = ids(r.query.get("instruments")), lv = ids(r.query.get("levels")),
                cs = ids(r.query.get("curriculum_cates"));
        String search = r.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : newestFirst(courses.values())) {
            if (!ins.isEmpty() && !ins.contains(text(c, "instrument"))) continue;
            if (!lv.isEmpty() && Collections.disjoint(lv, refList(c.get("levels")))) continue;
            if (!cs.isEmpty() && !cs.contains(text(c, "curriculum_cate"))) continue;
            if (!search.isEmpty() && !courseMatches(c, search)) continue;
            list.add(course(c, u));
        }
        return s.page(r, list);
    }

    private boolean courseMatches(JsonObject c, String search) {
        JsonObject t = teachers.get(text(c, "teacher")), i = s.store.instruments.get(text(c, "instrument")),
                cate = cates.get(text(c, "curriculum_cate"));
        String hay = text(c, "name") + " " + (t == null ? "" : text(t, "nick_name")) + " "
                + (i == null ? "" : text(i, "ch_name") + " " + text(i, "en_name")) + " " + (cate == null ? "" : text(cate, "name"));
        return hay.toLowerCase(Locale.ROOT).contains(search);
    }

    /** CourresBean: with is_bought and is_collected for the caller. */
    private JsonElement courseDetail(StubServer.Req r) {
        return course(courseOr404(r.param("id")), userOrNull(r));
    }

    /** Body is_collected "1"/"true" collects, "0"/"false" takes it back; without it the state flips. */
    private JsonElement collect(StubServer.Req r) {
        Store.User u = r.user();
        String id = text(courseOr404(r.param("id")), "id");
        boolean now = collected.getOrDefault(u.id, Set.of()).contains(id);
        String want = r.str("is_collected");
        boolean target;
        if (want == null) target = !now;
        else if (want.equals("1") || want.equalsIgnoreCase("true")) target = true;
        else if (want.equals("0") || want.equalsIgnoreCase("false")) target = false;
        else throw new StubServer.ApiError(400, "is_collected must be 1 or 0");
        if (target) {
            add(collected, u.id, id);
        } else {
            collected.getOrDefault(u.id, new LinkedHashSet<>()).remove(id);
        }
        return StubServer.obj("id", id, "is_collected", String.valueOf(target));
    }

    private JsonElement teacherDetail(StubServer.Req r) {
        JsonObject t = teachers.get(r.param("id"));
        if (t == null) throw new StubServer.ApiError(404, "Not found.");
        return teacherJson(t);
    }

    /** A course (ConBean, CourresBean): counts, teacher, the first lesson, the caller's state. */
    private JsonObject course(JsonObject c, Store.User u) {
        String id = text(c, "id");
        List<JsonObject> lessons = lessonsOf(id);
        int learners = 0;
        for (Set<String> set : opened.values()) if (set.contains(id)) learners++;
        JsonObject o = StubServer.obj("id", id, "name", text(c, "name"), "cover_url", s.store.url(text(c, "cover_url")),
                "image_desc_url", s.store.url(text(c, "image_desc_url")), "price", text(c, "price"),
                "learned_count", String.valueOf(num(c, "learned_count") + learners),
                "real_division_count", String.valueOf(lessons.size()),
                "total_division_count", String.valueOf(Math.max(num(c, "total_division_count"), lessons.size())),
                "free_division_count", String.valueOf(num(c, "free_division_count")),
                "is_bought", String.valueOf(isBought(u, id)),
                "is_collected", String.valueOf(u != null && collected.getOrDefault(u.id, Set.of()).contains(id)));
        JsonObject t = teachers.get(text(c, "teacher"));
        o.add("teacher_obj", t == null ? JsonNull.INSTANCE : teacherJson(t));
        o.add("first_division", lessons.isEmpty() ? JsonNull.INSTANCE : lesson(lessons.get(0), u, true));
        return o;
    }

    private JsonObject teacherJson(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("avatar_url", s.store.url(text(t, "avatar_url")));
        return o;
    }

    private JsonObject courseOr404(String id) {
        JsonObject c = id == null ? null : courses.get(id);
        if (c == null) throw new StubServer.ApiError(404, "Not found.");
        return c;
    }

    private boolean isBought(Store.User u, String courseId) {
        return u != null && bought.getOrDefault(u.id, Set.of()).contains(courseId);
    }

    // ---------------------------------------------------------------- lessons

    /** A course's lessons (CouresDeBean) by ordering; the query names the course as curriculum. */
    private JsonElement divisionList(StubServer.Req r) {
        Store.User u = userOrNull(r);
        String course = r.query.get("curriculum");
        if (course == null || course.isEmpty()) throw new StubServer.ApiError(400, "curriculum is required");
        courseOr404(course);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : lessonsOf(course)) list.add(lesson(d, u, false));
        return s.page(r, list);
    }

    /** ListDetitleBean: video_url only where the lesson is free or the course bought. */
    private JsonElement divisionDetail(StubServer.Req r) {
        Store.User u = userOrNull(r);
        JsonObject d = divisions.get(r.param("id"));
        if (d == null) throw new StubServer.ApiError(404, "Not found.");
        if (u != null) add(opened, u.id, text(d, "curriculum"));
        return lesson(d, u, true);
    }

    /**
     * Counts one view of a lesson. The app sends the course's id here when a course opens (its
     * player starts on the first lesson), so a course id counts for that course's first lesson.
     */
    private JsonElement addViewedCount(StubServer.Req r) {
        String id = r.param("id");
        JsonObject d = divisions.get(id);
        if (d == null && courses.containsKey(id)) {
            List<JsonObject> lessons = lessonsOf(id);
            d = lessons.isEmpty() ? null : lessons.get(0);
        }
        if (d == null) throw new StubServer.ApiError(404, "Not found.");
        String did = text(d, "id");
        viewedCounts.merge(did, 1, Integer::sum);
        return StubServer.obj("id", did, "viewed_count", String.valueOf(viewedCounts.get(did)));
    }

    private List<JsonObject> lessonsOf(String courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : divisions.values()) if (courseId.equals(text(d, "curriculum"))) list.add(d);
        list.sort(Comparator.comparingInt((JsonObject d) -> num(d, "ordering")).thenComparingLong(d -> idNum(text(d, "id"))));
        return list;
    }

    /** Free: among the first free_division_count lessons of its course by ordering. */
    private boolean isFree(JsonObject d) {
        JsonObject c = courses.get(text(d, "curriculum"));
        int pos = lessonsOf(text(d, "curriculum")).indexOf(d) + 1;
        return c != null && pos >= 1 && pos <= num(c, "free_division_count");
    }

    /** A lesson (CouresDeBean, ListDetitleBean); detail adds video_url, withheld where locked. */
    private JsonObject lesson(JsonObject d, Store.User u, boolean detail) {
        boolean open = isFree(d) || isBought(u, text(d, "curriculum"));
        JsonArray pictures = new JsonArray();
        if (d.get("picture_urls") != null && d.get("picture_urls").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("picture_urls")) pictures.add(s.store.url(Store.str(e)));
        }
        JsonObject o = StubServer.obj("id", text(d, "id"), "name", text(d, "name"),
                "ordering", text(d, "ordering"), "duration", text(d, "duration"), "duration_display", text(d, "duration_display"),
                "has_picture_urls", String.valueOf(pictures.size() > 0),
                "score_img_url", s.store.url(text(d, "score_img_url")));
        o.add("picture_urls", pictures);
        if (detail) o.add("video_url", open ? Store.prim(s.store.url(text(d, "video_url"))) : JsonNull.INSTANCE);
        JsonObject sc = scores.get(text(d, "score"));
        o.add("score_obj", sc == null ? JsonNull.INSTANCE : scoreJson(sc));
        return o;
    }

    /** A score as MusicDetitleBean reads it (the full score lists are ScoreApi's). */
    private JsonObject scoreJson(JsonObject sc) {
        JsonObject o = StubServer.obj("id", text(sc, "id"), "music_name", text(sc, "music_name"), "author", text(sc, "author"),
                "xml_url", s.store.url(text(sc, "xml_url")), "icon_url", s.store.url(text(sc, "icon_url")));
        o.add("instrument", Store.resolveOne(sc.get("instrument"), s.store.instruments));
        return o;
    }

    // ---------------------------------------------------------------- score files

    /** GET of a score's xml_url: its MusicXML, encrypted as the app's AESUtils.decrypt reads it. */
    private boolean scoreFile(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) return false;
        Path file = scoreFiles.get(ex.getRequestURI().getPath());
        if (file == null) return false;
        byte[] body;
        int status = 200;
        try {
            body = encrypt(Files.readAllBytes(file), aesKey);
        } catch (IOException | GeneralSecurityException e) {
            status = 500;
            body = ("score file unreadable: " + e).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, "application/octet-stream", body);
        return true;
    }

    /**
     * The format of the app's AESUtils: the bytes padded PKCS7-style (1 to 16 bytes, each holding
     * the pad length), then AES/ECB/NoPadding. The app's decrypt strips only trailing zero bytes,
     * so the padding stays at the end of what it saves.
     */
    static byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        int padding = 16 - data.length % 16;
        byte[] padded = new byte[data.length + padding];
        System.arraycopy(data, 0, padded, 0, data.length);
        for (int i = data.length; i < padded.length; i++) padded[i] = (byte) padding;
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(padded);
    }

    // ---------------------------------------------------------------- orders and payment

    /**
     * Body object_id, product_cate ("curriculum" or "vip_membership"), optional recommend_code
     * (a promoter's svip_recommend_code) and, for the SVIP plan, optional instruments (two ids). Answers an unpaid order with its price; only a test's
     * markOrderPaid pays one.
     */
    private JsonElement createOrder(StubServer.Req r) {
        Store.User u = r.user();
        String objectId = r.str("object_id"), cate = r.str("product_cate"), code = r.str("recommend_code");
        if (objectId == null || objectId.isEmpty()) throw new StubServer.ApiError(400, "object_id is required");
        String title, price;
        JsonArray instruments = null;
        if ("curriculum".equals(cate)) {
            JsonObject c = courses.get(objectId);
            if (c == null) throw new StubServer.ApiError(400, "课程不存在");
            if (isBought(u, objectId)) throw new StubServer.ApiError(400, "已购买该课程");
            title = text(c, "name");
            price = text(c, "price");
        } else if ("vip_membership".equals(cate)) {
            JsonObject p = plans.get(objectId);
            if (p == null) throw new StubServer.ApiError(400, "会员套餐不存在");
            if ("svip".equals(text(p, "kind")) && "true".equals(u.get("is_svip"))) throw new StubServer.ApiError(400, "已是超级会员");
            title = text(p, "title");
            price = text(p, "price");
            if (r.has("instruments")) instruments = svipInstruments(r.body.get("instruments"), p);
        } else {
            throw new StubServer.ApiError(400, "product_cate must be curriculum or vip_membership");
        }
        Store.User recommender = null;
        if (code != null && !code.trim().isEmpty()) {
            recommender = s.store.findBy("svip_recommend_code", code.trim());
            if (recommender == null) throw new StubServer.ApiError(400, "推荐码无效");
        }
        String id = String.valueOf(nextOrderId++);
        JsonObject o = StubServer.obj("id", id, "order_no", "SO" + LocalDate.now().toString().replace("-", "") + String.format("%06d", Integer.parseInt(id)),
                "object_id", objectId, "product_cate", cate, "title", title, "price", price,
                "recommend_code", recommender == null ? null : code.trim(), "is_paid", "false");
        if (instruments != null) o.add("instruments", instruments);
        orders.put(id, new Order(u.id, o));
        return o;
    }

    /** The SVIP plan's two instruments, when the app sends them (a list of two different instrument ids). */
    private JsonArray svipInstruments(JsonElement e, JsonObject plan) {
        if (!"svip".equals(text(plan, "kind"))) throw new StubServer.ApiError(400, "instruments: 仅超级会员可选乐器");
        List<String> ids = e.isJsonArray() ? refList(e) : List.of();
        if (ids.size() != 2 || ids.get(0).equals(ids.get(1))) throw new StubServer.ApiError(400, "请选择两种乐器");
        JsonArray a = new JsonArray();
        for (String id : ids) {
            if (!s.store.instruments.containsKey(id)) throw new StubServer.ApiError(400, "instruments: unknown instrument id " + id);
            a.add(id);
        }
        return a;
    }

    private Order payableOrder(StubServer.Req r) {
        Store.User u = r.user();
        Order o = orders.get(r.param("id"));
        if (o == null || !o.userId.equals(u.id)) throw new StubServer.ApiError(404, "Not found.");
        if ("true".equals(text(o.json, "is_paid"))) throw new StubServer.ApiError(400, "订单已支付");
        return o;
    }

    /**
     * WXBean: what a WeChat PayReq takes. No key is made, so its sign is a stand-in: WeChat Pay's MD5
     * sign of the sorted fields, without the key.
     */
    private JsonElement wechatPay(StubServer.Req r) {
        Order o = payableOrder(r);
        o.json.addProperty("pay_channel", "wechat");
        JsonObject wx = settings.has("wechat_pay") ? settings.getAsJsonObject("wechat_pay") : new JsonObject();
        String prepay = text(o.json, "prepayid");
        if (prepay.isEmpty()) {
            prepay = "wx" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now()) + hex(8);
            o.json.addProperty("prepayid", prepay);
        }
        Map<String, String> p = new TreeMap<>();
        p.put("appid", text(wx, "appid"));
        p.put("partnerid", text(wx, "partnerid"));
        p.put("prepayid", prepay);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", hex(16));
        p.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
        StringBuilder sign = new StringBuilder();
        p.forEach((k, v) -> sign.append(sign.length() == 0 ? "" : "&").append(k).append('=').append(v));
        JsonObject out = new JsonObject();
        p.forEach(out::addProperty);
        out.addProperty("sign", digest("MD5", sign.toString()).toUpperCase(Locale.ROOT));
        return out;
    }

    /**
     * ZFBBean: the order string Alipay's PayTask.payV2 takes. No key is made, so its sign is a
     * stand-in (the SHA-256 of the signed text, in base64), not an RSA2 signature.
     */
    private JsonElement aliPay(StubServer.Req r) {
        Order o = payableOrder(r);
        o.json.addProperty("pay_channel", "alipay");
        JsonObject biz = StubServer.obj("out_trade_no", text(o.json, "order_no"), "total_amount", text(o.json, "price"),
                "subject", text(o.json, "title"), "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", text(settings, "alipay_app_id"));
        p.put("biz_content", StubServer.GSON.toJson(biz));
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", s.url() + "/mobile/order/alipay_notify/");
        p.put("sign_type", "RSA2");
        p.put("timestamp", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now(ZoneId.of("Asia/Shanghai"))));
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        p.forEach((k, v) -> {
            plain.append(plain.length() == 0 ? "" : "&").append(k).append('=').append(v);
            encoded.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
        });
        String sign = Base64.getEncoder().encodeToString(hexBytes(digest("SHA-256", plain.toString())));
        encoded.append("sign=").append(URLEncoder.encode(sign, StandardCharsets.UTF_8));
        return StubServer.obj("order_string", encoded.toString());
    }

    // ---------------------------------------------------------------- VIP plans

    /** The VIP plans (PayBean), filtered by the query's device when given. */
    private JsonElement planList(StubServer.Req r) {
        String device = r.query.get("device");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : plans.values()) {
            if (!"vip".equals(text(p, "kind"))) continue;
            if (device != null && !device.isEmpty() && !device.equals(text(p, "device"))) continue;
            list.add(p);
        }
        return s.page(r, list);
    }

    /** The one-year SVIP offer (SvipBean): its id is the object_id of the order that buys it. */
    private JsonElement svipPlan(StubServer.Req r) {
        for (JsonObject p : plans.values()) {
            if ("svip".equals(text(p, "kind"))) return p;
        }
        throw new StubServer.ApiError(404, "Not found.");
    }

    // ---------------------------------------------------------------- comments

    /**
     * EvaBean pages. Filters tier ("1" comments, "2" replies), entity_id, entity_cate and
     * upper_comment; ordering -thumbuped_count (then newest) or -id (and their ascending forms).
     */
    private JsonElement commentList(StubServer.Req r) {
        Store.User u = userOrNull(r);
        String tier = r.query.get("tier"), entityId = r.query.get("entity_id"), entityCate = r.query.get("entity_cate"),
                upper = r.query.get("upper_comment");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (tier != null && !tier.isEmpty() && !tier.equals(tierOf(c))) continue;
            if (entityId != null && !entityId.isEmpty() && !entityId.equals(text(c, "entity_id"))) continue;
            if (entityCate != null && !entityCate.isEmpty() && !entityCate.equals(text(c, "entity_cate"))) continue;
            if (upper != null && !upper.isEmpty() && !upper.equals(text(c, "upper_comment"))) continue;
            list.add(c);
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject c) -> -idNum(text(c, "id")));
        String ordering = r.query.getOrDefault("ordering", "-id");
        Comparator<JsonObject> order;
        switch (ordering) {
            case "-thumbuped_count": order = Comparator.comparingInt((JsonObject c) -> -thumbCount(c)).thenComparing(newest); break;
            case "thumbuped_count":  order = Comparator.comparingInt((JsonObject c) -> thumbCount(c)).thenComparing(newest); break;
            case "id":               order = newest.reversed(); break;
            default:                 order = newest;
        }
        list.sort(order);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list) out.add(commentJson(c, u));
        return s.page(r, out);
    }

    /**
     * Body entity_id, entity_cate ("score" or "curriculum"), content and optional upper_comment. A
     * reply hangs under the top comment of its thread (tier 2) and counts on its reply_count.
     */
    private JsonElement createComment(StubServer.Req r) {
        Store.User u = r.user();
        String entityId = r.str("entity_id"), cate = r.str("entity_cate"), content = r.str("content"), upper = r.str("upper_comment");
        if ("score".equals(cate)) {
            if (entityId == null || !scores.containsKey(entityId)) throw new StubServer.ApiError(400, "entity_id: 曲谱不存在");
        } else if ("curriculum".equals(cate)) {
            if (entityId == null || !courses.containsKey(entityId)) throw new StubServer.ApiError(400, "entity_id: 课程不存在");
        } else {
            throw new StubServer.ApiError(400, "entity_cate must be score or curriculum");
        }
        if (content == null || content.trim().isEmpty()) throw new StubServer.ApiError(400, "评论内容不能为空");
        if (content.trim().length() > 500) throw new StubServer.ApiError(400, "评论内容不能超过500字");
        String root = null;
        if (upper != null && !upper.isEmpty()) {
            JsonObject parent = comments.get(upper);
            if (parent == null || !entityId.equals(text(parent, "entity_id")) || !cate.equals(text(parent, "entity_cate"))) {
                throw new StubServer.ApiError(400, "upper_comment: 评论不存在");
            }
            root = parent.has("upper_comment") && !text(parent, "upper_comment").isEmpty() ? text(parent, "upper_comment") : upper;
        }
        String id = String.valueOf(nextCommentId++);
        JsonObject c = StubServer.obj("id", id, "entity_cate", cate, "entity_id", entityId, "content", content.trim(),
                "upper_comment", root, "user", u.id, "thumbuped_count", "0", "create_time", now());
        comments.put(id, c);
        return commentJson(c, u);
    }

    private JsonElement commentDetail(StubServer.Req r) {
        return commentJson(commentOr404(r.param("id")), userOrNull(r));
    }

    /** Body is_thumbuped true thumbs up, false takes it back (once per user); without it the state flips. */
    private JsonElement thumbup(StubServer.Req r) {
        Store.User u = r.user();
        JsonObject c = commentOr404(r.param("id"));
        Set<String> users = thumbups.computeIfAbsent(text(c, "id"), k -> new HashSet<>());
        String want = r.str("is_thumbuped");
        boolean target = want == null ? !users.contains(u.id) : Boolean.parseBoolean(want);
        if (target) users.add(u.id); else users.remove(u.id);
        return StubServer.obj("detail", target ? "点赞成功" : "已取消点赞", "is_thumbuped", String.valueOf(target),
                "thumbuped_count", String.valueOf(thumbCount(c)));
    }

    /** Body comment, complain_type (10, 20, 30, 40, 50 or 100) and other_reason (needed for 100, at most 100 characters). */
    private JsonElement complain(StubServer.Req r) {
        Store.User u = r.user();
        String commentId = r.str("comment"), type = r.str("complain_type"), reason = r.str("other_reason");
        if (commentId == null || !comments.containsKey(commentId)) throw new StubServer.ApiError(400, "comment: 评论不存在");
        if (type == null || !COMPLAIN_TYPES.contains(type)) throw new StubServer.ApiError(400, "complain_type: 投诉类型无效");
        reason = reason == null ? "" : reason.trim();
        if (type.equals("100") && reason.isEmpty()) throw new StubServer.ApiError(400, "请填写投诉理由");
        if (reason.length() > 100) throw new StubServer.ApiError(400, "投诉理由不能超过100个字");
        for (JsonObject o : complaints) {
            if (u.id.equals(text(o, "user")) && commentId.equals(text(o, "comment"))) throw new StubServer.ApiError(400, "您已投诉过该评论");
        }
        JsonObject o = StubServer.obj("comment", commentId, "complain_type", type, "other_reason", reason, "user", u.id);
        complaints.add(o);
        return o;
    }

    private JsonObject commentOr404(String id) {
        JsonObject c = id == null ? null : comments.get(id);
        if (c == null) throw new StubServer.ApiError(404, "Not found.");
        return c;
    }

    private static String tierOf(JsonObject c) {
        return text(c, "upper_comment").isEmpty() ? "1" : "2";
    }

    /** The seed's count plus the users who thumb it up now. */
    private int thumbCount(JsonObject c) {
        return num(c, "thumbuped_count") + thumbups.getOrDefault(text(c, "id"), Set.of()).size();
    }

    /** EvaBean, with is_thumbuped for the caller and the live reply_count. */
    private JsonObject commentJson(JsonObject c, Store.User u) {
        String id = text(c, "id");
        int replies = 0;
        for (JsonObject x : comments.values()) if (id.equals(text(x, "upper_comment"))) replies++;
        JsonObject author;
        Store.User writer = c.has("user") ? s.store.users.get(text(c, "user")) : null;
        if (writer != null) {
            author = StubServer.obj("id", writer.id, "nick_name", writer.get("nick_name"), "avatar", writer.get("avatar"));
        } else {
            JsonObject a = c.has("author") && c.get("author").isJsonObject() ? c.getAsJsonObject("author") : new JsonObject();
            author = StubServer.obj("id", null, "nick_name", Store.str(a.get("nick_name")), "avatar", Store.str(a.get("avatar")));
        }
        JsonObject o = StubServer.obj("id", id, "content", text(c, "content"),
                "reply_count", String.valueOf(replies), "thumbuped_count", String.valueOf(thumbCount(c)),
                "is_thumbuped", String.valueOf(u != null && thumbups.getOrDefault(id, Set.of()).contains(u.id)),
                "create_time", text(c, "create_time"));
        o.add("profile_obj", author);
        return o;
    }

    // ---------------------------------------------------------------- OSS upload and score problems

    /**
     * ImgBean: credentials for the OSS SDK (the upload checks none of them), whose endpoint is this
     * server (it uploads with a PUT of /<object key> here, see ossObject).
     */
    private JsonElement ossToken(StubServer.Req r) {
        return StubServer.obj("AccessKeyId", "STS." + hex(12), "AccessKeySecret", hex(20), "SecurityToken", hex(32),
                "EndPoint", s.url(), "BucketName", text(settings, "oss_bucket"));
    }

    /**
     * The OSS object API the SDK uses against this endpoint: PUT /<key> (key URL-encoded, the bucket
     * in front when the client uses path style) keeps the bytes and answers 200 with an ETag; GET of
     * a stored key gives the bytes back. Other requests pass on.
     */
    private boolean ossObject(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String key = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/", "");
        if ("GET".equals(method)) {
            byte[] b;
            synchronized (s.store) { b = ossObjects.get(key); }
            // A key that was never stored passes on to the other handlers instead of being
            // answered here, unlike OSS, which answers a GET of a missing object itself with 404
            // and a NoSuchKey error.
            if (b == null) return false;
            send(ex, 200, "application/octet-stream", b);
            return true;
        }
        if (!"PUT".equals(method)) return false;
        // The Authorization header is never read, so a PUT is stored whatever it is signed with.
        // OSS refuses a request whose signature does not match with 403.
        byte[] body = ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("x-oss-request-id", hex(12));
        synchronized (s.store) { ossObjects.put(key, body); }
        ex.getResponseHeaders().set("ETag", "\"" + digest("MD5", body).toUpperCase(Locale.ROOT) + "\"");
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        ex.sendResponseHeaders(200, -1);
        ex.close();
        return true;
    }

    /** Body score (a score id) and pic_url (the uploaded picture). */
    private JsonElement scoreProblem(StubServer.Req r) {
        Store.User u = r.user();
        String score = r.str("score"), pic = r.str("pic_url");
        if (score == null || score.trim().isEmpty()) throw new StubServer.ApiError(400, "score: 该字段不能为空");
        if (!scores.containsKey(score.trim())) throw new StubServer.ApiError(400, "score: 曲谱不存在");
        if (pic == null || pic.trim().isEmpty()) throw new StubServer.ApiError(400, "pic_url: 该字段不能为空");
        JsonObject o = StubServer.obj("score", score.trim(), "pic_url", pic.trim(), "user", u.id);
        scoreProblems.add(o);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static void add(Map<String, Set<String>> per, String userId, String id) {
        Set<String> set = per.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        set.remove(id);
        set.add(id);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static byte[] hexBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String digest(String algorithm, String text) {
        return digest(algorithm, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            return toHex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    private static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }
}

// Stand-in for the app's REST server (the real backend cannot be had): the endpoints for
// the Me screens: bought/trial/favourite course lists, score requests, feedback, addresses, profile actions (QR login, redeeming, invitation), and the home tab's course lists (its banners are ScoreApi's). Registered by StubServer's constructor.
package stubserver;

import static stubserver.Store.index;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.seed;
import static stubserver.Store.userOrNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds all Me-screen state in memory inside this object. Regions, redeem codes, coupons and login
 * QR codes are read once from the store's seed data in the constructor; score requests, feedback,
 * used codes, received coupons and accepted invitations live in maps that start empty and are lost
 * when the server stops. Handlers that need a caller get it through r.user(), then read or change
 * these maps, often answering with the stored JsonObject itself, so later reads show the change.
 * Seeded login QR codes expire at Instant.MAX, so they never time out, and the test hooks drive
 * states a client cannot reach.
 */
final class MeApi {
    private final StubServer s;
    /** Seed regions by id; provinces, cities and counties have distinct ids (administrative codes). */
    private final Map<String, JsonObject> provinces = new LinkedHashMap<>(), cities = new LinkedHashMap<>(), counties = new LinkedHashMap<>();
    /** Redemption codes by code: what a typed or scanned free-course code gives. */
    private final Map<String, JsonObject> redeemCodes = new HashMap<>();
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    /** Web-login QR codes: when each expires, and the id of the user who confirmed it. */
    private final Map<String, Instant> loginQrcodes = new HashMap<>();
    private final Map<String, String> loginQrcodeUser = new HashMap<>();
    private final int newUserVipDays;

    private final Map<String, Owned> needs = new LinkedHashMap<>(), feedback = new LinkedHashMap<>();
    private int nextNeedId = 1, nextFeedbackId = 1;
    /** Per user id: course ids got through a free-course code, codes used, coupon ids received. */
    private final Map<String, List<String>> freeCourses = new HashMap<>();
    private final Map<String, Set<String>> usedCodes = new HashMap<>(), receivedCoupons = new HashMap<>();
    /** Ids of users who accepted a new-user invitation (once each), with the promoter who invited them. */
    private final Map<String, String> invitedBy = new HashMap<>();

    /** A record that belongs to one user; json is what the client gets. */
    private static final class Owned {
        final String owner;
        final JsonObject json;
        Owned(String owner, JsonObject json) { this.owner = owner; this.json = json; }
    }

    MeApi(StubServer s) {
        this.s = s;
        JsonObject d = s.store.data;
        index(d, "provinces", provinces);
        index(d, "cities", cities);
        index(d, "counties", counties);
        for (JsonObject o : seed(d, "redeem_codes")) redeemCodes.put(Store.str(o.get("code")), o);
        index(d, "coupons", coupons);
        for (JsonObject o : seed(d, "login_qrcodes")) loginQrcodes.put(Store.str(o.get("qrcode")), Instant.MAX);
        JsonElement days = d.get("new_user_vip_days");
        newUserVipDays = days == null ? 30 : Integer.parseInt(days.getAsString());
        for (JsonObject o : seed(d, "promoters")) {
            Store.User u = s.store.newUser(Store.str(o.get("phone")), null);
            u.profile.add("nick_name", Store.prim(Store.str(o.get("nick_name"))));
            makePromoter(u, Store.str(o.get("svip_recommend_code")));
        }

        s.route("GET",   "/public/province/",              this::provinceList);
        s.route("GET",   "/public/city/",                  this::cityList);
        s.route("GET",   "/public/county/",                this::countyList);
        s.route("GET",   "/mobile/customer_need/",         this::needList);
        s.route("POST",  "/mobile/customer_need/",         this::needCreate);
        s.route("GET",   "/mobile/customer_need/{id}/",    this::needGet);
        s.route("PATCH", "/mobile/customer_need/{id}/",    this::needEdit);
        s.route("GET",   "/mobile/feedback/",              this::feedbackList);
        s.route("POST",  "/mobile/feedback/",              this::feedbackCreate);
        s.route("GET",   "/mobile/feedback/{id}/",         this::feedbackGet);
        s.route("PATCH", "/mobile/feedback/{id}/",         this::feedbackEdit);
        // The /mobile/profile/... and /mobile/curriculum/... literals are registered in
        // StubServer.routes(), ahead of the {id} patterns that would also match them.
    }

    private static String text(StubServer.Req r, String key) {
        String v = r.str(key);
        return v == null ? null : v.trim();
    }

    // ---------------------------------------------------------------- addresses

    private JsonElement provinceList(StubServer.Req r) {
        return s.page(r, new ArrayList<>(provinces.values()));
    }

    private JsonElement cityList(StubServer.Req r) {
        return s.page(r, children(cities, "province", r.query.get("province")));
    }

    /** The app names the parent city with the key id. */
    private JsonElement countyList(StubServer.Req r) {
        return s.page(r, children(counties, "city", r.query.get("id")));
    }

    private static List<JsonObject> children(Map<String, JsonObject> all, String parentKey, String parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all.values()) if (parent == null || parent.equals(Store.str(o.get(parentKey)))) list.add(o);
        return list;
    }

    /** The profile's address for a region id (county, city or province): {id, name}, name being the full one. */
    JsonObject address(String id) {
        JsonObject county = counties.get(id), city = cities.get(id), province = provinces.get(id);
        if (county != null) city = cities.get(Store.str(county.get("city")));
        if (city != null) province = provinces.get(Store.str(city.get("province")));
        if (province == null) return null;
        String name = Store.str(province.get("name")) + (city == null ? "" : Store.str(city.get("name")))
                + (county == null ? "" : Store.str(county.get("name")));
        return StubServer.obj("id", id, "name", name);
    }

    // ---------------------------------------------------------------- home

    /** The course added last, as the course lists show it. */
    JsonElement newestCourse(StubServer.Req r) {
        List<JsonObject> all = s.courses.courseCards(userOrNull(r));
        if (all.isEmpty()) throw new StubServer.ApiError(404, "Not found.");
        return all.get(0);
    }

    /** Every course, the most learned first (then the newest). */
    JsonElement recommendedCourses(StubServer.Req r) {
        List<JsonObject> all = new ArrayList<>(s.courses.courseCards(userOrNull(r)));
        all.sort(Comparator.comparingInt((JsonObject c) -> -num(c, "learned_count")));
        return s.page(r, all);
    }

    // ---------------------------------------------------------------- my courses

    JsonElement boughtCourses(StubServer.Req r) {
        Store.User u = r.user();
        return s.page(r, meCourses(s.courses.boughtCourses(u)));
    }

    /** Trial courses, and courses got through a free-course code, while not bought. */
    JsonElement limitedCourses(StubServer.Req r) {
        Store.User u = r.user();
        List<JsonObject> list = new ArrayList<>(s.courses.trialCourses(u));
        Set<String> ids = new HashSet<>();
        for (JsonObject c : list) ids.add(Store.str(c.get("id")));
        List<String> free = new ArrayList<>(freeCourses.getOrDefault(u.id, Collections.emptyList()));
        Collections.reverse(free);
        for (String id : free) {
            JsonObject c = s.courses.courseCard(id, u);
            if (c != null && !"true".equals(Store.str(c.get("is_bought"))) && ids.add(id)) list.add(c);
        }
        return s.page(r, meCourses(list));
    }

    JsonElement collectedCourses(StubServer.Req r) {
        Store.User u = r.user();
        return s.page(r, meCourses(s.courses.collectedCourses(u)));
    }

    /** The Me lists read the teacher's name as teacher_obj.name; course cards call it nick_name. */
    private static List<JsonObject> meCourses(List<JsonObject> cards) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cards) {
            JsonObject o = c.deepCopy();
            if (o.has("teacher_obj") && o.get("teacher_obj").isJsonObject()) {
                JsonObject t = o.getAsJsonObject("teacher_obj");
                if (!t.has("name")) t.add("name", t.has("nick_name") ? t.get("nick_name") : JsonNull.INSTANCE);
            }
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- score requests (customer_need)

    private static final List<String> NEED_STATUSES = List.of("unprocessed", "processing", "processed");

    private JsonElement needList(StubServer.Req r) {
        Store.User u = r.user();
        String status = r.query.get("status");
        if (status != null && !status.isEmpty() && !NEED_STATUSES.contains(status))
            throw new StubServer.ApiError(400, "status: \"" + status + "\" is not a valid choice.");
        List<JsonObject> list = new ArrayList<>();
        for (Owned o : needs.values()) {
            if (o.owner.equals(u.id) && (status == null || status.isEmpty() || status.equals(Store.str(o.json.get("status")))))
                list.add(0, o.json);
        }
        return s.page(r, list);
    }

    private JsonElement needCreate(StubServer.Req r) {
        Store.User u = r.user();
        JsonObject n = StubServer.obj("id", String.valueOf(nextNeedId), "status", "unprocessed",
                "reply", null, "reply_time", null);
        needFields(r, n, true);
        nextNeedId++;
        needs.put(Store.str(n.get("id")), new Owned(u.id, n));
        return n;
    }

    private JsonElement needGet(StubServer.Req r) {
        return own(needs, r).json;
    }

    /** Only a request nobody has taken up yet can be changed. */
    private JsonElement needEdit(StubServer.Req r) {
        Owned o = own(needs, r);
        if (!"unprocessed".equals(Store.str(o.json.get("status"))))
            throw new StubServer.ApiError(400, "需求已在处理中,不能修改");
        JsonObject n = o.json.deepCopy();
        needFields(r, n, false);
        for (Map.Entry<String, JsonElement> e : n.entrySet()) o.json.add(e.getKey(), e.getValue());
        return o.json;
    }

    /**
     * music_name (required), author and tonality (optional), instrument (one of the server's, by
     * id). A tonality not given is answered as "", an author not given is left out: the request
     * list shows the tonality as it comes and the author only when there is one.
     */
    private void needFields(StubServer.Req r, JsonObject n, boolean create) {
        if (create || r.body.has("music_name")) {
            String name = text(r, "music_name");
            if (name == null || name.isEmpty()) throw new StubServer.ApiError(400, "请输入曲谱名称");
            n.addProperty("music_name", name);
        }
        for (String k : new String[]{"author", "tonality"}) {
            if (create || r.body.has(k)) {
                String v = text(r, k);
                n.add(k, Store.prim(v == null || v.isEmpty() ? (k.equals("tonality") ? "" : null) : v));
            }
        }
        if (create || r.body.has("instrument")) {
            JsonElement e = r.body.get("instrument");
            String id = e != null && e.isJsonObject() ? Store.str(e.getAsJsonObject().get("id")) : null;
            JsonObject ins = id == null ? null : s.store.instruments.get(id);
            if (ins == null) throw new StubServer.ApiError(400, "请选择乐器");
            n.add("instrument", ins.deepCopy());
        }
    }

    /** Test hook: sets a score request's status. */
    void setNeedStatus(String id, String status) {
        if (!NEED_STATUSES.contains(status)) throw new IllegalArgumentException("status " + status);
        needOf(id).json.addProperty("status", status);
    }

    /** Test hook: answers a score request, which makes it processed. */
    void replyNeed(String id, String reply) {
        JsonObject n = needOf(id).json;
        n.addProperty("status", "processed");
        n.addProperty("reply", reply);
        n.addProperty("reply_time", now());
    }

    private Owned needOf(String id) {
        Owned o = needs.get(id);
        if (o == null) throw new IllegalArgumentException("no score request " + id);
        return o;
    }

    // ---------------------------------------------------------------- feedback

    private JsonElement feedbackList(StubServer.Req r) {
        Store.User u = r.user();
        String handled = r.query.get("is_handled");
        if (handled != null && !handled.isEmpty() && !handled.equals("true") && !handled.equals("false"))
            throw new StubServer.ApiError(400, "is_handled: must be true or false");
        List<JsonObject> list = new ArrayList<>();
        for (Owned o : feedback.values()) {
            if (o.owner.equals(u.id) && (handled == null || handled.isEmpty() || handled.equals(Store.str(o.json.get("is_handled")))))
                list.add(0, o.json);
        }
        return s.page(r, list);
    }

    private JsonElement feedbackCreate(StubServer.Req r) {
        Store.User u = r.user();
        JsonObject f = StubServer.obj("id", String.valueOf(nextFeedbackId), "is_handled", "false",
                "reply", null, "reply_time", null, "create_time", now());
        feedbackFields(r, f, true);
        nextFeedbackId++;
        feedback.put(Store.str(f.get("id")), new Owned(u.id, f));
        return f;
    }

    private JsonElement feedbackGet(StubServer.Req r) {
        return own(feedback, r).json;
    }

    /** Only feedback that has not been answered yet can be changed. */
    private JsonElement feedbackEdit(StubServer.Req r) {
        Owned o = own(feedback, r);
        if ("true".equals(Store.str(o.json.get("is_handled"))))
            throw new StubServer.ApiError(400, "反馈已处理,不能修改");
        feedbackFields(r, o.json, false);
        return o.json;
    }

    /** content: 10 to 100 characters, and pic_url_list: at least one picture's URL, as HelpActivity asks. */
    private static void feedbackFields(StubServer.Req r, JsonObject f, boolean create) {
        String content = null;
        JsonArray pics = null;
        if (create || r.body.has("content")) {
            content = text(r, "content");
            if (content == null || content.isEmpty()) throw new StubServer.ApiError(400, "请填写相关意见");
            if (content.length() < 10) throw new StubServer.ApiError(400, "字数不能小于10");
            if (content.length() > 100) throw new StubServer.ApiError(400, "字数不能大于100");
        }
        if (create || r.body.has("pic_url_list")) {
            JsonElement e = r.body.get("pic_url_list");
            pics = new JsonArray();
            if (e != null && !e.isJsonNull()) {
                if (!e.isJsonArray()) throw new StubServer.ApiError(400, "pic_url_list must be a list");
                for (JsonElement p : e.getAsJsonArray()) {
                    if (!p.isJsonPrimitive()) throw new StubServer.ApiError(400, "pic_url_list must hold URLs");
                    pics.add(p.getAsString());
                }
            }
            if (pics.size() == 0) throw new StubServer.ApiError(400, "请上传相关图片");
        }
        if (content != null) f.addProperty("content", content);
        if (pics != null) f.add("pic_url_list", pics);
    }

    /** Test hook: answers a feedback, which makes it handled. */
    void replyFeedback(String id, String reply) {
        Owned o = feedback.get(id);
        if (o == null) throw new IllegalArgumentException("no feedback " + id);
        o.json.addProperty("is_handled", "true");
        o.json.addProperty("reply", reply);
        o.json.addProperty("reply_time", now());
    }

    /** The caller's own record named by the path's id, else 404. */
    private static Owned own(Map<String, Owned> records, StubServer.Req r) {
        Store.User u = r.user();
        Owned o = records.get(r.param("id"));
        if (o == null || !o.owner.equals(u.id)) throw new StubServer.ApiError(404, "Not found.");
        return o;
    }

    // ---------------------------------------------------------------- profile actions

    /** WeChat OAuth is an outside service: as at login, a code names the account "wx-" + code. */
    JsonElement bindWechat(StubServer.Req r) {
        Store.User u = r.user();
        String code = r.str("code");
        if (code == null || code.isEmpty()) throw new StubServer.ApiError(400, "code is required");
        String wechatId = "wx-" + code;
        Store.User holder = s.store.findBy("wechat_id", wechatId);
        if (holder != null && holder != u) throw new StubServer.ApiError(400, "该微信已绑定其他账号");
        u.profile.addProperty("wechat_id", wechatId);
        String token = r.authorization.trim().split("\\s+", 2)[1];
        Store.Session session = s.store.tokens.get(token);
        JsonObject o = StubServer.obj("token", token, "expires_at", session.expiresAt.toString(),
                "expires_in", String.valueOf(Math.max(0, Instant.now().until(session.expiresAt, ChronoUnit.SECONDS))));
        o.add("profile", u.profile);
        return o;
    }

    /** Confirms a web login shown as a QR code: each code once, until it times out. */
    JsonElement confirmQrcodeLogin(StubServer.Req r) {
        Store.User u = r.user();
        String qrcode = r.str("qrcode");
        Instant expires = qrcode == null ? null : loginQrcodes.get(qrcode);
        if (expires == null || loginQrcodeUser.containsKey(qrcode) || Instant.now().isAfter(expires))
            throw new StubServer.ApiError(400, "二维码已过期");
        loginQrcodeUser.put(qrcode, u.id);
        return StubServer.obj("detail", "登录成功");
    }

    /** Test hook: the id of the user who confirmed a web-login code, or null. */
    String loginQrcodeUser(String qrcode) {
        return loginQrcodeUser.get(qrcode);
    }

    /**
     * Redeems a free-course code (typed or scanned): the course shows among the user's trial
     * courses; each code once per user. Answers the course's id and its teacher's id.
     */
    JsonElement getFreeCurriculum(StubServer.Req r) {
        Store.User u = r.user();
        String code = text(r, "qrcode");
        JsonObject c = code == null ? null : redeemCodes.get(code);
        if (c == null) throw new StubServer.ApiError(400, "兑换码不存在");
        Set<String> used = usedCodes.computeIfAbsent(u.id, k -> new HashSet<>());
        if (used.contains(code)) throw new StubServer.ApiError(400, "兑换码已使用");
        String courseId = Store.str(c.get("curriculum"));
        JsonObject course = s.courses.courseCard(courseId, u);
        if (course == null) throw new StubServer.ApiError(400, "兑换码已过期");
        used.add(code);
        freeCourses.computeIfAbsent(u.id, k -> new ArrayList<>()).add(courseId);
        JsonElement teacher = course.get("teacher_obj");
        return StubServer.obj("id", courseId, "teacher",
                teacher != null && teacher.isJsonObject() ? teacher.getAsJsonObject().get("id") : null);
    }

    /**
     * A new user accepts a promoter's invitation (the promoter's QR code names profile_id): once per
     * user, not one's own, and the user gets new_user_vip_days of VIP. Answers the user's profile.
     */
    JsonElement acceptInvitation(StubServer.Req r) {
        Store.User u = r.user();
        Store.User promoter = s.store.users.get(r.str("profile_id"));
        if (promoter == null || !"true".equals(promoter.get("is_promoter"))) throw new StubServer.ApiError(400, "邀请码无效");
        if (promoter == u) throw new StubServer.ApiError(400, "不能接受自己的邀请");
        if (invitedBy.containsKey(u.id)) throw new StubServer.ApiError(400, "已接受过邀请");
        invitedBy.put(u.id, promoter.id);
        Store.addVipDays(u, newUserVipDays);
        return u.profile;
    }

    /** Receives a coupon named by a scanned code (qrcode_type solo_coupon): each coupon once per user. */
    JsonElement receiveCoupon(StubServer.Req r) {
        Store.User u = r.user();
        if (!"solo_coupon".equals(r.str("qrcode_type"))) throw new StubServer.ApiError(400, "二维码类型错误");
        String id = r.str("coupon_id");
        JsonObject c = id == null ? null : coupons.get(id);
        if (c == null || !Store.str(c.get("coupon_code")).equals(r.str("coupon_code")))
            throw new StubServer.ApiError(400, "优惠券不存在");
        String expires = Store.str(c.get("expire_date"));
        if (expires != null && LocalDate.now().isAfter(LocalDate.parse(expires))) throw new StubServer.ApiError(400, "优惠券已过期");
        if (!receivedCoupons.computeIfAbsent(u.id, k -> new HashSet<>()).add(id))
            throw new StubServer.ApiError(400, "已领取过该优惠券");
        return StubServer.obj("detail", "领取成功");
    }

    /** A promoter's profile carries the invitation QR's data and the SVIP recommend code. */
    void makePromoter(Store.User u, String recommendCode) {
        u.profile.addProperty("is_promoter", "true");
        u.profile.add("promoter_qrcode_info", StubServer.obj("profile_id", u.id, "qrcode_type", "solo_new_user_vip_days"));
        u.profile.add("svip_recommend_code", Store.prim(recommendCode));
    }
}

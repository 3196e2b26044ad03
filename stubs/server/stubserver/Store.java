// Stand-in for the app's REST server (the real backend cannot be had): the in-memory state that
// StubServer serves, seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All state of one server instance. Callers hold the instance lock (see StubServer.dispatch). */
final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    /** The whole seed file, so later endpoints can read their own top-level keys from it. */
    final JsonObject data;
    final Map<String, JsonObject> instruments = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** The server's own URL, like "http://127.0.0.1:12345" (set by StubServer once it listens). */
    String baseUrl;
    private int nextUserId = 1;

    static final class User {
        final String id;
        /** Exactly the "profile" object sent to the client. */
        final JsonObject profile = new JsonObject();

        User(String id) { this.id = id; }

        String get(String key) { return str(profile.get(key)); }
    }

    static final class Session {
        final String userId;
        final Instant expiresAt;
        Session(String userId, Instant expiresAt) { this.userId = userId; this.expiresAt = expiresAt; }
    }

    Store(JsonObject data) {
        this.data = data;
        index(data, "instruments", instruments);
    }

    static Store load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** True (and the code is used up) when code is the last one made for phone. */
    boolean useSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    User newUser(String phone, String wechatId) {
        User u = new User(String.valueOf(nextUserId++));
        JsonObject p = u.profile;
        p.addProperty("id", u.id);
        p.add("phone", prim(phone));
        p.add("wechat_id", prim(wechatId));
        p.add("nick_name", JsonNull.INSTANCE);
        p.add("avatar", JsonNull.INSTANCE);
        p.add("gender", JsonNull.INSTANCE);
        p.add("birthday", JsonNull.INSTANCE);
        p.add("age_decade", JsonNull.INSTANCE);
        p.add("music_basis", JsonNull.INSTANCE);
        p.addProperty("is_info_completed", "false");
        p.addProperty("is_vip", "false");
        p.addProperty("is_svip", "false");
        p.addProperty("is_promoter", "false");
        p.add("vip_due_date", JsonNull.INSTANCE);
        p.add("instrument", JsonNull.INSTANCE);
        p.add("curriculum_instrument", JsonNull.INSTANCE);
        p.add("address", JsonNull.INSTANCE);
        users.put(u.id, u);
        return u;
    }

    User findBy(String key, String value) {
        if (value == null) return null;
        for (User u : users.values()) if (value.equals(u.get(key))) return u;
        return null;
    }

    String newToken(User u, Instant expiresAt) {
        String token = hex(24);
        tokens.put(token, new Session(u.id, expiresAt));
        return token;
    }

    /** The user of a live token, or null. */
    User userOfToken(String token) {
        Session s = token == null ? null : tokens.get(token);
        if (s == null) return null;
        if (Instant.now().isAfter(s.expiresAt)) { tokens.remove(token); return null; }
        return users.get(s.userId);
    }

    /** VIP until the later of today and the current due date, plus days. */
    static void addVipDays(User u, int days) {
        LocalDate from = LocalDate.now();
        String due = u.get("vip_due_date");
        if (due != null && due.length() >= 10 && "true".equals(u.get("is_vip"))) {
            try {
                LocalDate d = LocalDate.parse(due.substring(0, 10));
                if (d.isAfter(from)) from = d;
            } catch (DateTimeParseException ignored) {
                // not a date: count from today
            }
        }
        u.profile.addProperty("is_vip", "true");
        u.profile.addProperty("vip_due_date", from.plusDays(days).toString());
    }

    // ---- request helpers ----

    /** The caller when an Authorization header is sent (401 if it is bad), else null (a guest). */
    static User userOrNull(StubServer.Req r) {
        return r.authorization == null || r.authorization.isBlank() ? null : r.user();
    }

    /** Seed paths starting with "/" are served by this server. */
    String url(String v) {
        return v.startsWith("/") ? baseUrl + v : v;
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** A random id of the given number of bytes, in hex. */
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return toHex(b);
    }

    static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- JSON helpers ----

    static JsonElement prim(String s) { return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s); }

    /** A scalar as text (numbers and booleans too), null for JSON null, missing, objects and arrays. */
    static String str(JsonElement e) {
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** A deep copy in which every number and boolean has become a string, as the client reads them. */
    static JsonElement stringify(JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive()) return new JsonPrimitive(e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(stringify(x));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), stringify(en.getValue()));
        return o;
    }

    /** The seed records under key (stringified), in the seed's order. */
    static List<JsonObject> seed(JsonObject d, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (d.has(key)) for (JsonElement e : d.getAsJsonArray(key)) list.add(stringify(e).getAsJsonObject());
        return list;
    }

    /** The seed records under key, by id. */
    static void index(JsonObject d, String key, Map<String, JsonObject> into) {
        for (JsonObject o : seed(d, key)) into.put(str(o.get("id")), o);
    }

    /** A field of a record as text, "" when missing or null. */
    static String text(JsonObject o, String key) {
        String v = o == null ? null : str(o.get(key));
        return v == null ? "" : v;
    }

    /** A field of a record as a number, 0 when it is not one. */
    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long idNum(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Highest id first. */
    static List<JsonObject> newestFirst(Iterable<JsonObject> items) {
        List<JsonObject> l = new ArrayList<>();
        items.forEach(l::add);
        l.sort(Comparator.comparingLong((JsonObject o) -> -idNum(text(o, "id"))));
        return l;
    }

    /** Comma-separated ids of a query value; empty for none. */
    static Set<String> ids(String v) {
        Set<String> set = new HashSet<>();
        if (v != null) for (String x : v.split(",")) if (!x.trim().isEmpty()) set.add(x.trim());
        return set;
    }

    /** The id of a reference: a bare id or an object with an id. */
    static String refId(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonObject() ? str(e.getAsJsonObject().get("id")) : str(e);
    }

    /** The ids of a list of references, or of a comma-separated text. */
    static List<String> refList(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (refId(x) != null) l.add(refId(x));
        } else if (e != null && e.isJsonPrimitive()) {
            l.addAll(ids(e.getAsString()));
        }
        return l;
    }

    /** The full seed record a reference names, or the reference itself when it is an unknown object. */
    static JsonElement resolveOne(JsonElement e, Map<String, JsonObject> seed) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        JsonObject found = seed.get(refId(e));
        return found != null ? found.deepCopy() : e.isJsonObject() ? e.deepCopy() : JsonNull.INSTANCE;
    }

    /** The seed records a list of references names, in its order. */
    static JsonArray resolve(JsonElement e, Map<String, JsonObject> seed) {
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonElement r = resolveOne(x, seed);
                if (!r.isJsonNull()) a.add(r);
            }
        }
        return a;
    }
}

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** All state of one server instance. Callers hold the instance lock (see StubServer.dispatch). */
final class Store {
    static final SecureRandom RANDOM = new SecureRandom();

    /** The whole seed file, so later endpoints can read their own top-level keys from it. */
    final JsonObject data;
    final Map<String, JsonObject> instruments = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private int nextUserId = 1;

    static final class User {
        final String id;
        /** Exactly the "profile" object sent to the client. */
        final JsonObject profile = new JsonObject();
        /** Accepted by PATCH profile but not part of the profile JSON (UserLoginBean has no such field). */
        String county;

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
        JsonArray list = data.has("instruments") ? data.getAsJsonArray("instruments") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject ins = stringify(e).getAsJsonObject();
            instruments.put(str(ins.get("id")), ins);
        }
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
        p.addProperty("is_first_time_login", "true");
        p.addProperty("is_vip", "false");
        p.addProperty("is_svip", "false");
        p.addProperty("is_promoter", "false");
        p.add("vip_due_date", JsonNull.INSTANCE);
        p.add("device_uuids", new JsonArray());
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

    void addDevice(User u, String uuid) {
        if (uuid == null || uuid.isEmpty()) return;
        JsonArray list = u.profile.getAsJsonArray("device_uuids");
        if (!list.contains(new JsonPrimitive(uuid))) list.add(uuid);
    }

    String newToken(User u, Instant expiresAt) {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), new Session(u.id, expiresAt));
        return sb.toString();
    }

    /** The user of a live token, or null. */
    User userOfToken(String token) {
        Session s = token == null ? null : tokens.get(token);
        if (s == null) return null;
        if (Instant.now().isAfter(s.expiresAt)) { tokens.remove(token); return null; }
        return users.get(s.userId);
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
}

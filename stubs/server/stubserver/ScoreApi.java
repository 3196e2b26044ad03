// Stand-in for the app's REST server (the real backend cannot be had): the endpoints for
// scores, score categories, likes, recently used scores, PDF downloads, books, book categories and banners. Registered by StubServer's constructor.
package stubserver;

import static stubserver.Store.hex;
import static stubserver.Store.ids;
import static stubserver.Store.index;
import static stubserver.Store.newestFirst;
import static stubserver.Store.num;
import static stubserver.Store.refId;
import static stubserver.Store.refList;
import static stubserver.Store.resolve;
import static stubserver.Store.resolveOne;
import static stubserver.Store.text;
import static stubserver.Store.userOrNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Seed keys read from data.json: "scores", "score_cates", "accompany_cates", "books" (each with the
 * ids of its "scores"), "book_cates", "courses" (a course relates to a score through its
 * "score_ids"; CourseApi makes the cards), "banners" and "settings" (vip_score_download_count and
 * non_vip_score_download_count: the PDF downloads a user has with and without VIP).
 * A score's "instrument", "other_instruments", "score_cates" and "accompany_cates" may name seed
 * records by id; answers carry the full records. All scalars are sent as strings.
 */
final class ScoreApi {
    /** Path prefix of the PDF files handed out by download_pdf (see pdfFile). */
    static final String PDF_PREFIX = "/media/pdf/";

    private final StubServer s;
    private final Map<String, JsonObject> scores = new LinkedHashMap<>();
    private final Map<String, JsonObject> scoreCates = new LinkedHashMap<>();
    private final Map<String, JsonObject> accompanyCates = new LinkedHashMap<>();
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final Map<String, JsonObject> bookCates = new LinkedHashMap<>();
    /** user id -> (score id -> like record id), in the order liked. */
    private final Map<String, LinkedHashMap<String, String>> likes = new HashMap<>();
    /** user id -> (score id -> record id), least recently opened first. */
    private final Map<String, LinkedHashMap<String, String>> recent = new HashMap<>();
    /** user id -> PDF downloads used. */
    private final Map<String, Integer> pdfUsed = new HashMap<>();
    /** PDF file key -> score id, one key a download. */
    private final Map<String, String> pdfKeys = new HashMap<>();
    private int nextId = 1;

    ScoreApi(StubServer s) {
        this.s = s;
        JsonObject d = s.store.data;
        index(d, "score_cates", scoreCates);
        index(d, "accompany_cates", accompanyCates);
        index(d, "book_cates", bookCates);
        index(d, "books", books);
        index(d, "scores", scores);

        s.route("GET",    "/mobile/score_cate/",                              this::scoreCateList);
        s.route("GET",    "/mobile/score/similar_scores/",                    this::similarScores);
        s.route("GET",    "/mobile/score/",                                   this::scoreList);
        s.route("GET",    "/mobile/score/{id}",                               this::scoreDetail);
        s.route("POST",   "/mobile/score/{id}/like/",                         this::setLike);
        s.route("GET",    "/mobile/score/{id}/download_pdf/",                 this::downloadPdf);
        s.route("GET",    "/mobile/score_liked/",                             this::likedList);
        s.route("POST",   "/mobile/score_liked/",                             this::like);
        s.route("DELETE", "/mobile/score_liked/{score_id}/",                  this::unlike);
        s.route("GET",    "/mobile/recent_scores/",                           this::recentList);
        s.route("GET",    "/mobile/profile/get_remaining_pdf_download_count/", this::pdfCount);
        s.route("GET",    "/mobile/book_cate/",                               this::bookCateList);
        s.route("GET",    "/mobile/book/",                                    this::bookList);
        s.route("GET",    "/mobile/book/{id}/",                               this::bookDetail);
        s.route("GET",    "/mobile/book_score/",                              this::bookScoreList);
        s.route("GET",    "/public/banner/",                                  this::bannerList);
        s.rawRoute(this::pdfFile);
    }

    // ---------------------------------------------------------------- scores

    private JsonElement scoreCateList(StubServer.Req r) {
        return s.page(r, new ArrayList<>(scoreCates.values()));
    }

    /** Newest (highest id) first; filters instrument (also other_instruments), score_cates and search. */
    private JsonElement scoreList(StubServer.Req r) {
        Store.User u = userOrNull(r);
        Set<String> instrument = ids(r.query.get("instrument"));
        Set<String> cates = ids(r.query.get("score_cates"));
        String search = r.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : newestFirst(scores.values())) {
            if (!instrument.isEmpty() && Collections.disjoint(instrument, instrumentIds(sc))) continue;
            if (!cates.isEmpty() && Collections.disjoint(cates, refIds(sc.get("score_cates")))) continue;
            if (!search.isEmpty() && !matches(search, sc, "music_name", "en_name", "author")) continue;
            out.add(scoreJson(sc, u));
        }
        return s.page(r, out);
    }

    /** Opening a score counts a hit and makes it the caller's most recently used score. */
    private JsonElement scoreDetail(StubServer.Req r) {
        Store.User u = userOrNull(r);
        JsonObject sc = score(r.param("id"), 404);
        sc.addProperty("hit_counts", String.valueOf(num(sc, "hit_counts") + 1));
        if (u != null) {
            LinkedHashMap<String, String> mine = recent.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            String recordId = mine.remove(sc.get("id").getAsString());
            mine.put(sc.get("id").getAsString(), recordId != null ? recordId : newId());
        }
        return scoreJson(sc, u);
    }

    /** Scores sharing the instrument or a category with score_id, most shared categories first. */
    private JsonElement similarScores(StubServer.Req r) {
        Store.User u = userOrNull(r);
        JsonObject base = score(r.query.get("score_id"), 400);
        Set<String> cates = refIds(base.get("score_cates"));
        Set<String> instruments = instrumentIds(base);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sc : newestFirst(scores.values())) {
            if (sc == base) continue;
            if (shared(cates, refIds(sc.get("score_cates"))) > 0 || !Collections.disjoint(instruments, instrumentIds(sc))) found.add(sc);
        }
        found.sort((a, b) -> shared(cates, refIds(b.get("score_cates"))) - shared(cates, refIds(a.get("score_cates"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : found) out.add(scoreJson(sc, u));
        return s.page(r, out);
    }

    private JsonElement likedList(StubServer.Req r) {
        Store.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        List<Map.Entry<String, String>> mine = new ArrayList<>(likes.getOrDefault(u.id, new LinkedHashMap<>()).entrySet());
        Collections.reverse(mine);
        for (Map.Entry<String, String> e : mine) {
            out.add(StubServer.obj("id", e.getValue(), "score", scoreJson(scores.get(e.getKey()), u)));
        }
        return s.page(r, out);
    }

    /** POST {score}: the caller likes the score (again: no change). */
    private JsonElement like(StubServer.Req r) {
        Store.User u = r.user();
        String id = r.str("score");
        if (id == null) throw new StubServer.ApiError(400, "score is required");
        JsonObject sc = score(id, 400);
        String recordId = likes.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).computeIfAbsent(id, k -> newId());
        return StubServer.obj("id", recordId, "score", sc.get("id").getAsString(), "is_liked", "true",
                "liked_counts", likedCounts(sc));
    }

    private JsonElement unlike(StubServer.Req r) {
        Store.User u = r.user();
        JsonObject sc = score(r.param("score_id"), 404);
        LinkedHashMap<String, String> mine = likes.get(u.id);
        if (mine == null || mine.remove(sc.get("id").getAsString()) == null) throw new StubServer.ApiError(404, "Not found.");
        return StubServer.obj("score", sc.get("id").getAsString(), "is_liked", "false", "liked_counts", likedCounts(sc));
    }

    /** POST {is_liked: true|false} from the score's detail. */
    private JsonElement setLike(StubServer.Req r) {
        Store.User u = r.user();
        JsonObject sc = score(r.param("id"), 404);
        String v = r.str("is_liked");
        if (!"true".equals(v) && !"false".equals(v)) throw new StubServer.ApiError(400, "is_liked must be true or false");
        String id = sc.get("id").getAsString();
        LinkedHashMap<String, String> mine = likes.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        if (v.equals("true")) mine.computeIfAbsent(id, k -> newId());
        else mine.remove(id);
        return StubServer.obj("score", id, "is_liked", v, "liked_counts", likedCounts(sc));
    }

    private JsonElement recentList(StubServer.Req r) {
        Store.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        List<Map.Entry<String, String>> mine = new ArrayList<>(recent.getOrDefault(u.id, new LinkedHashMap<>()).entrySet());
        Collections.reverse(mine);
        for (Map.Entry<String, String> e : mine) {
            out.add(StubServer.obj("id", e.getValue(), "score", scoreJson(scores.get(e.getKey()), u)));
        }
        return s.page(r, out);
    }

    // ---------------------------------------------------------------- PDF

    private JsonElement pdfCount(StubServer.Req r) {
        return StubServer.obj("remaining_pdf_download_count", String.valueOf(pdfLeft(r.user())));
    }

    /** Uses one of the caller's downloads and answers the URL of the score's PDF. */
    private JsonElement downloadPdf(StubServer.Req r) {
        Store.User u = r.user();
        JsonObject sc = score(r.param("id"), 404);
        if (!"true".equals(sc.get("is_free").getAsString()) && !"true".equals(u.get("is_vip")) && !"true".equals(u.get("is_svip"))) {
            throw new StubServer.ApiError(403, "该曲谱为会员专享，开通会员后才能下载");
        }
        int left = pdfLeft(u);
        if (left <= 0) throw new StubServer.ApiError(403, "您的PDF下载次数已用完");
        pdfUsed.merge(u.id, 1, Integer::sum);
        String key = hex(12);
        pdfKeys.put(key, sc.get("id").getAsString());
        return StubServer.obj("url", s.url() + PDF_PREFIX + key + ".pdf");
    }

    /** The downloads the user's membership gives, less those used. */
    private int pdfLeft(Store.User u) {
        JsonObject settings = s.store.data.has("settings") ? s.store.data.getAsJsonObject("settings") : new JsonObject();
        boolean vip = "true".equals(u.get("is_vip")) || "true".equals(u.get("is_svip"));
        int allowed = num(settings, vip ? "vip_score_download_count" : "non_vip_score_download_count");
        return Math.max(0, allowed - pdfUsed.getOrDefault(u.id, 0));
    }

    /** GET of a URL that download_pdf handed out (/media/pdf/<key>.pdf): the score's PDF. */
    private boolean pdfFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!"GET".equals(ex.getRequestMethod()) || !path.startsWith(PDF_PREFIX) || !path.endsWith(".pdf")) return false;
        byte[] body;
        synchronized (s.store) {
            String id = pdfKeys.get(path.substring(PDF_PREFIX.length(), path.length() - 4));
            if (id == null) return false;
            body = pdf(scores.get(id));
        }
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        return true;
    }

    /** A one-page PDF listing the score's data; the Chinese name goes into the document title. */
    private byte[] pdf(JsonObject seed) {
        JsonObject sc = scoreJson(seed, null);
        List<String> lines = new ArrayList<>();
        lines.add(text(sc, "en_name").isEmpty() ? "Score " + text(sc, "id") : text(sc, "en_name"));
        lines.add("Author: " + text(sc, "author"));
        JsonElement ins = sc.get("instrument");
        if (ins != null && ins.isJsonObject()) lines.add("Instrument: " + text(ins.getAsJsonObject(), "en_name"));
        lines.add("Score id: " + text(sc, "id"));
        StringBuilder content = new StringBuilder("BT /F1 18 Tf 72 760 Td 24 TL\n");
        for (String line : lines) content.append('(').append(pdfString(line)).append(") Tj T*\n");
        content.append("ET\n");
        StringBuilder title = new StringBuilder("FEFF");
        for (char c : text(sc, "music_name").toCharArray()) title.append(String.format("%04X", (int) c));
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
            "<< /Title <" + title + "> >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Printable ASCII only (the built-in font has no Chinese), with PDF string escapes. */
    private static String pdfString(String v) {
        StringBuilder b = new StringBuilder();
        for (char c : v.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c >= 32 && c < 127 ? c : '?');
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- courses related to a score

    /**
     * Courses whose "score_ids" hold the score, then other courses of the score's instruments, as
     * CourseApi's course cards (ConBean). Package-private: StubServer routes this literal path ahead
     * of CourseApi's /mobile/curriculum/{id}/.
     */
    JsonElement relatedCourses(StubServer.Req r) {
        Store.User u = userOrNull(r);
        JsonObject sc = score(r.query.get("score_id"), 400);
        String id = sc.get("id").getAsString();
        Set<String> instruments = instrumentIds(sc);
        List<JsonObject> direct = new ArrayList<>(), byInstrument = new ArrayList<>();
        JsonArray courses = s.store.data.has("courses") ? s.store.data.getAsJsonArray("courses") : new JsonArray();
        for (JsonElement e : courses) {
            JsonObject c = e.getAsJsonObject();
            String cid = Store.str(c.get("id"));
            if (refIds(c.get("score_ids")).contains(id)) direct.add(s.courses.courseCard(cid, u));
            else if (instruments.contains(Store.str(c.get("instrument")))) byInstrument.add(s.courses.courseCard(cid, u));
        }
        direct.addAll(byInstrument);
        return s.page(r, direct);
    }

    // ---------------------------------------------------------------- books

    private JsonElement bookCateList(StubServer.Req r) {
        return s.page(r, new ArrayList<>(bookCates.values()));
    }

    private JsonElement bookList(StubServer.Req r) {
        Set<String> instruments = ids(r.query.get("instruments"));
        Set<String> cates = ids(r.query.get("book_cates"));
        String search = r.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : books.values()) {
            if (!instruments.isEmpty() && Collections.disjoint(instruments, refIds(b.get("instruments")))) continue;
            if (!cates.isEmpty() && Collections.disjoint(cates, refIds(b.get("book_cates")))) continue;
            if (!search.isEmpty() && !matches(search, b, "book_name", "author")) continue;
            out.add(bookJson(b));
        }
        return s.page(r, out);
    }

    /** Opening a book counts a hit. */
    private JsonElement bookDetail(StubServer.Req r) {
        userOrNull(r);
        JsonObject b = books.get(r.param("id"));
        if (b == null) throw new StubServer.ApiError(404, "Not found.");
        b.addProperty("hit_counts", String.valueOf(num(b, "hit_counts") + 1));
        return bookJson(b);
    }

    /** The scores of a book, in the book's order: {score}. */
    private JsonElement bookScoreList(StubServer.Req r) {
        Store.User u = userOrNull(r);
        String id = r.query.get("book");
        if (id == null || id.isEmpty()) throw new StubServer.ApiError(400, "book is required");
        JsonObject b = books.get(id);
        if (b == null) throw new StubServer.ApiError(400, "书籍不存在");
        List<JsonObject> out = new ArrayList<>();
        for (String sid : refList(b.get("scores"))) {
            JsonObject sc = scores.get(sid);
            if (sc != null) out.add(StubServer.obj("score", scoreJson(sc, u)));
        }
        return s.page(r, out);
    }

    private JsonObject bookJson(JsonObject b) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "book_name", "introduce", "cover_url", "hit_counts"}) {
            o.add(k, Store.prim(k.equals("hit_counts") ? String.valueOf(num(b, k)) : text(b, k)));
        }
        return o;
    }

    // ---------------------------------------------------------------- banners

    /** The seed banners of the given cate (all when no cate is given). */
    private JsonElement bannerList(StubServer.Req r) {
        String cate = r.query.get("cate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Store.seed(s.store.data, "banners")) {
            if (cate == null || cate.isEmpty() || cate.equals(Store.str(b.get("cate")))) out.add(b);
        }
        return s.page(r, out);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject score(String id, int status) {
        if (id == null || id.isEmpty()) throw new StubServer.ApiError(400, "score_id is required");
        JsonObject sc = scores.get(id);
        if (sc == null) throw new StubServer.ApiError(status, status == 404 ? "Not found." : "曲谱不存在");
        return sc;
    }

    /** A score as the app reads it (MainListBean, NowDataBean, MusicDetitleBean), liked state per caller. */
    private JsonObject scoreJson(JsonObject sc, Store.User u) {
        String id = sc.get("id").getAsString();
        boolean liked = u != null && likes.getOrDefault(u.id, new LinkedHashMap<>()).containsKey(id);
        JsonObject o = StubServer.obj("id", id, "music_name", text(sc, "music_name"), "en_name", text(sc, "en_name"),
                "author", text(sc, "author"), "is_free", sc.has("is_free") ? text(sc, "is_free") : "true",
                "hit_counts", String.valueOf(num(sc, "hit_counts")), "liked_counts", likedCounts(sc),
                "score_liked", String.valueOf(liked),
                "icon_url", s.store.url(text(sc, "icon_url")), "xml_url", s.store.url(text(sc, "xml_url")));
        o.add("instrument", resolveOne(sc.get("instrument"), s.store.instruments));
        o.add("accompany_cates", resolve(sc.get("accompany_cates"), accompanyCates));
        return o;
    }

    /** The seed's liked_counts plus the users who like the score now. */
    private String likedCounts(JsonObject sc) {
        String id = sc.get("id").getAsString();
        int n = num(sc, "liked_counts");
        for (Map<String, String> m : likes.values()) if (m.containsKey(id)) n++;
        return String.valueOf(n);
    }

    private Set<String> instrumentIds(JsonObject sc) {
        Set<String> set = refIds(sc.get("other_instruments"));
        String main = refId(sc.get("instrument"));
        if (main != null) set.add(main);
        return set;
    }

    private static int shared(Set<String> a, Set<String> b) {
        int n = 0;
        for (String x : b) if (a.contains(x)) n++;
        return n;
    }

    private static boolean matches(String search, JsonObject o, String... keys) {
        for (String k : keys) if (text(o, k).toLowerCase(Locale.ROOT).contains(search)) return true;
        return false;
    }

    private static Set<String> refIds(JsonElement e) {
        return new HashSet<>(refList(e));
    }

    private String newId() {
        return String.valueOf(nextId++);
    }
}

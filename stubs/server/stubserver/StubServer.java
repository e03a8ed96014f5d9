/*
 * Stand-in for the BeautyMakeup backend (http://203.0.113.10:7001) and its two CDNs
 * (assets-cdn.example: makeup catalogue JSON and AR material files; cdn.example: images and the
 * privacy page), none of which can be reached here. Users, notes, comments, likes, collections,
 * follows and hot words live in memory, seeded afresh from stubs/server/seed.json at every
 * start; remote/ and web/ there are served as the CDNs' files. The app is pointed at it by the
 * system property beautymakeup.server.
 *
 * On its own: java -cp gson-2.10.1.jar stubs/server/stubserver/StubServer.java [port]   (default 7001)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Comparator<Note> NEWEST = Comparator.comparing((Note n) -> n.time).reversed();

    // The shapes of seed.json; a field the file leaves out keeps its initial value.
    static final class User {
        String id = "", device = "", name = "", cover = "", birthday = "", image = "", address = "", content = "", time = "";
        int gender;
    }
    static final class Topic { String id = "", name = "", image = ""; }
    static final class Comment {
        String id = "", user = "", content = "", time = "";
        Set<String> likes = new LinkedHashSet<>();
        List<Comment> replies = new ArrayList<>();
    }
    static final class Note {
        String id = "", user = "", title = "", content = "", time = "";
        List<String> images = new ArrayList<>(), topics = new ArrayList<>();
        List<Integer> goods = new ArrayList<>(), ar = new ArrayList<>();
        Set<String> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
    }
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        Map<String, Set<String>> follows = new HashMap<>();
        Map<String, Integer> hotWords = new LinkedHashMap<>();
    }

    /** A refused request: answered with this code (never 0) and message. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final Path dir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String origin;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Integer> hotWords = new LinkedHashMap<>();
    private final Map<String, JsonObject> goods = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), devices = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private int seq = 100, hotPage;

    private StubServer(Path dir, int port) throws IOException {
        this.dir = dir;
        Seed seed = GSON.fromJson(Files.readString(dir.resolve("seed.json")), Seed.class);
        for (User u : seed.users) {
            users.put(u.id, u);
            if (!u.device.isEmpty()) devices.put(u.device, u.id);
        }
        for (Topic t : seed.topics) topics.put(t.id, t);
        notes.addAll(seed.notes);
        seed.follows.forEach((k, v) -> follows.put(k, new LinkedHashSet<>(v)));
        hotWords.putAll(seed.hotWords);
        List<JsonObject> catalogue = GSON.fromJson(Files.readString(dir.resolve("remote/config/makeup_goods_config.json")),
                new TypeToken<List<JsonObject>>() {}.getType());
        for (JsonObject g : catalogue) goods.put(g.get("id").getAsString(), g);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state on the port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(dataDir(), port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public String origin() { return origin; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 7001);
        System.out.println("stand-in server at " + s.origin() + " serving " + s.dir);
    }

    // The data folder sits beside this file; it is found from the project root or from app/.
    private static Path dataDir() throws IOException {
        for (String d : new String[] {System.getProperty("stubserver.dir", ""), "stubs/server", "../stubs/server"}) {
            Path p = Paths.get(d.isEmpty() ? "-" : d).toAbsolutePath().normalize();
            if (Files.isRegularFile(p.resolve("seed.json"))) return p;
        }
        throw new IOException("stubs/server/seed.json not found from " + Paths.get("").toAbsolutePath());
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            for (String root : new String[] {"remote", "web"}) {
                if (path.startsWith("/" + root + "/")) {
                    serveFile(ex, dir.resolve(root), path.substring(root.length() + 2));
                    return;
                }
            }
            Map<String, String> p = params(ex);
            String token = Objects.toString(ex.getRequestHeaders().getFirst("token"), "").trim();
            Object data;
            synchronized (this) {
                data = api(path.replaceAll("^/+|/+$", ""), p, token);
            }
            send(ex, 200, "application/json; charset=utf-8", json(obj("code", 0, "message", "success", "data", data)));
        } catch (Fail f) {
            send(ex, f.code == 404 ? 404 : 200, "application/json; charset=utf-8", json(obj("code", f.code, "message", f.getMessage())));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", json(obj("code", 500, "message", "服务器错误：" + e)));
        }
    }

    // Fields come from the query, a JSON body or a form body; numbers are kept as their text.
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonObject o;
            try {
                o = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(1000, "请求格式错误");
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void serveFile(HttpExchange ex, Path root, String rel) throws IOException {
        Path f = root.resolve(rel).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + rel).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".zip") ? "application/zip"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- fields

    private static String opt(Map<String, String> p, String k) { return Objects.toString(p.get(k), "").trim(); }

    private static String str(Map<String, String> p, String k) {
        String v = opt(p, k);
        if (v.isEmpty()) throw new Fail(1001, "缺少参数 " + k);
        return v;
    }

    private static int num(Map<String, String> p, String k) {
        try {
            return (int) Double.parseDouble(str(p, k));
        } catch (NumberFormatException e) {
            throw new Fail(1001, "参数错误 " + k);
        }
    }

    /** A type field of the toggles: 1 sets, 0 clears. */
    private static boolean flag(Map<String, String> p) {
        int t = num(p, "type");
        if (t != 0 && t != 1) throw new Fail(1001, "参数错误 type");
        return t == 1;
    }

    private String viewer(String token) {
        if (token.isEmpty()) throw new Fail(401, "请先登录");
        String id = tokens.get(token);
        if (id == null) throw new Fail(401, "登录已失效，请重新登录");
        return id;
    }

    /** The viewer when the token is known, else null (anonymous reading). */
    private String viewerOrNull(String token) { return tokens.get(token); }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) throw new Fail(1002, "用户不存在");
        return u;
    }

    private Note note(String id) {
        for (Note n : notes) if (n.id.equals(id)) return n;
        throw new Fail(1002, "帖子不存在");
    }

    private static Comment comment(List<Comment> list, String id, String what) {
        for (Comment c : list) if (c.id.equals(id)) return c;
        throw new Fail(1002, what + "不存在");
    }

    private Set<String> following(String id) { return follows.computeIfAbsent(id, k -> new LinkedHashSet<>()); }

    private List<User> fans(String id) {
        return users.values().stream().filter(u -> following(u.id).contains(id)).collect(Collectors.toList());
    }

    private Stream<Note> notesBy(String id) { return notes.stream().filter(n -> n.user.equals(id)); }

    // ---------------------------------------------------------------- endpoints

    private Object api(String path, Map<String, String> p, String token) {
        String me = viewerOrNull(token);
        switch (path) {
            case "login": {
                String device = str(p, "deviceId");
                String id = devices.computeIfAbsent(device, d -> newUser());
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, id);
                return obj("userId", id, "token", t);
            }
            case "note":
                return noteList(p, me, token);
            case "note_detail":
                return article(note(str(p, "noteId")), me);
            case "request_comment": {
                Note n = note(str(p, "noteId"));
                return n.comments.stream().map(c -> comment(c, n, "", me)).collect(Collectors.toList());
            }
            case "send_comment": {
                String by = viewer(token);
                Note n = note(str(p, "noteId"));
                n.comments.add(newComment(by, str(p, "content")));
                return obj();
            }
            case "send_comment_reply": {
                String by = viewer(token);
                Note n = note(str(p, "noteId"));
                String id = str(p, "commentId");
                // A reply to a reply joins its top-level comment.
                Comment parent = n.comments.stream().filter(c -> c.id.equals(id) || c.replies.stream().anyMatch(r -> r.id.equals(id)))
                        .findFirst().orElseThrow(() -> new Fail(1002, "评论不存在"));
                parent.replies.add(newComment(by, str(p, "content")));
                return obj();
            }
            case "give_note_like": {
                String by = viewer(token);
                set(note(str(p, "noteId")).likes, by, flag(p));
                return obj();
            }
            case "collect_note": {
                String by = viewer(token);
                set(note(str(p, "noteId")).collects, by, flag(p));
                return obj();
            }
            case "give_comment_like": {
                String by = viewer(token);
                Note n = note(str(p, "noteId"));
                set(comment(n.comments, str(p, "commentId"), "评论").likes, by, flag(p));
                return obj();
            }
            case "give_comment_reply_like": {
                String by = viewer(token);
                Comment c = comment(note(str(p, "noteId")).comments, str(p, "commentId"), "评论");
                set(comment(c.replies, str(p, "replyId"), "回复").likes, by, flag(p));
                return obj();
            }
            case "follow_uploader": {
                String by = viewer(token);
                String id = user(str(p, "uploaderId")).id;
                if (id.equals(by)) throw new Fail(1003, "不能关注自己");
                set(following(by), id, flag(p));
                return obj();
            }
            case "request_recommend_uploader":
                return recommend(me);
            case "hot_search_word":
                return hotWords();
            case "search":
                return search(p, me);
            case "request_follower": {
                User u = user(str(p, "uploaderId"));
                int type = num(p, "type");
                List<User> list;
                if (type == 1) list = following(u.id).stream().map(users::get).filter(Objects::nonNull).collect(Collectors.toList());
                else if (type == 0) list = fans(u.id);
                else throw new Fail(1001, "参数错误 type");
                return list.stream().map(x -> userInfo(x, me)).collect(Collectors.toList());
            }
            case "request_uploader_detail":
                return userInfo(user(str(p, "uploaderId")), me);
            case "edit_user_profile":
                editProfile(user(viewer(token)), p);
                return obj();
            case "delete_article": {
                String by = viewer(token);
                Note n = note(str(p, "id"));
                if (!n.user.equals(by)) throw new Fail(1004, "只能删除自己的帖子");
                notes.remove(n);
                return obj();
            }
            case "report": {
                String by = viewer(token);
                String id = str(p, "id");
                int type = num(p, "type");
                if (type == 1) note(id);
                else if (type == 2) user(id);
                else throw new Fail(1001, "参数错误 type");
                reports.add(by + " " + type + " " + id);
                return obj();
            }
            case "goods":
                return note(str(p, "id")).goods.stream().map(g -> goods.get(String.valueOf(g))).filter(Objects::nonNull)
                        .map(g -> obj("id", g.get("id").getAsString(), "cover", url(g.get("image").getAsString()),
                                "name", g.get("name").getAsString()))
                        .collect(Collectors.toList());
            case "request_topic_list":
                // Topics by how many notes carry them.
                return topics.values().stream()
                        .sorted(Comparator.comparingLong((Topic t) -> notes.stream().filter(n -> n.topics.contains(t.id)).count()).reversed())
                        .map(this::topic).collect(Collectors.toList());
            default:
                throw new Fail(404, "接口不存在：/" + path);
        }
    }

    private String newUser() {
        User u = new User();
        u.id = "u" + ++seq;
        u.name = "美妆用户" + seq;
        u.cover = "images/avatar_default.png";
        u.image = "images/bg_1.png";
        u.time = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        users.put(u.id, u);
        return u.id;
    }

    private Comment newComment(String by, String content) {
        Comment c = new Comment();
        c.id = "c" + ++seq;
        c.user = by;
        c.content = content;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.time = f.format(new Date());
        return c;
    }

    private static void set(Set<String> s, String id, boolean on) {
        if (on) s.add(id);
        else s.remove(id);
    }

    // /note: by loadKind, or (TopicArticlesRequest, no loadKind) by topic filters where empty means any.
    private List<Object> noteList(Map<String, String> p, String me, String token) {
        String kind = opt(p, "loadKind");
        Predicate<Note> keep;
        Comparator<Note> order = NEWEST;
        switch (kind) {
            case "discovery":
                keep = n -> true;
                break;
            case "follow": {
                Set<String> f = following(viewer(token));
                keep = n -> f.contains(n.user);
                break;
            }
            case "like": case "collect": case "uploader": {
                String id = opt(p, "uploaderId");
                String u = id.isEmpty() ? viewer(token) : user(id).id;
                keep = kind.equals("like") ? n -> n.likes.contains(u) : kind.equals("collect") ? n -> n.collects.contains(u)
                        : n -> n.user.equals(u);
                break;
            }
            case "": {
                String word = opt(p, "key_words"), topic = opt(p, "group"), type = opt(p, "type");
                keep = n -> (word.isEmpty() || matches(n, word)) && (topic.isEmpty() || n.topics.contains(topic));
                // type 0 is the hot tab, 1 the newest
                if (type.equals("0")) order = Comparator.comparingInt((Note n) -> n.likes.size()).reversed().thenComparing(NEWEST);
                else if (!type.isEmpty() && !type.equals("1")) throw new Fail(1001, "参数错误 type");
                break;
            }
            default:
                throw new Fail(1001, "参数错误 loadKind");
        }
        return notes.stream().filter(keep).sorted(order).map(n -> article(n, me)).collect(Collectors.toList());
    }

    private boolean matches(Note n, String word) {
        String w = word.toLowerCase(Locale.ROOT);
        return n.title.toLowerCase(Locale.ROOT).contains(w) || n.content.toLowerCase(Locale.ROOT).contains(w)
                || n.topics.stream().map(topics::get).anyMatch(t -> t != null && (t.id.equals(word) || t.name.contains(word)));
    }

    // type 1: notes, group 1 综合 (title hits first, then likes), 2 最热, 3 最新; type 0 (or 2): users.
    private List<Object> search(Map<String, String> p, String me) {
        String word = opt(p, "word");
        int type = num(p, "type");
        if (type == 1) {
            int group = num(p, "group");
            Comparator<Note> hot = Comparator.comparingInt((Note n) -> n.likes.size()).reversed();
            Comparator<Note> order = group == 1 ? Comparator.comparing((Note n) -> !n.title.contains(word)).thenComparing(hot)
                    : group == 2 ? hot.thenComparing(NEWEST) : group == 3 ? NEWEST : null;
            if (order == null) throw new Fail(1001, "参数错误 group");
            if (!word.isEmpty()) hotWords.merge(word, 1, Integer::sum);
            return notes.stream().filter(n -> word.isEmpty() || matches(n, word)).sorted(order).map(n -> article(n, me))
                    .collect(Collectors.toList());
        }
        if (type == 0 || type == 2) {
            String w = word.toLowerCase(Locale.ROOT);
            return users.values().stream().filter(u -> u.name.toLowerCase(Locale.ROOT).contains(w) || u.id.equals(word))
                    .sorted(Comparator.comparingInt((User u) -> fans(u.id).size()).reversed())
                    .map(u -> userInfo(u, me)).collect(Collectors.toList());
        }
        throw new Fail(1001, "参数错误 type");
    }

    // The most searched words, ten at a time; each call shows the next ten ("换一换").
    private List<String> hotWords() {
        List<String> ranked = hotWords.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
        int size = Math.min(10, ranked.size());
        int start = ranked.isEmpty() ? 0 : hotPage++ * size % ranked.size();
        List<String> page = new ArrayList<>();
        for (int i = 0; i < size; i++) page.add(ranked.get((start + i) % ranked.size()));
        return page;
    }

    // Uploaders with notes whom the viewer doesn't follow yet, most followed first.
    private List<Object> recommend(String me) {
        Set<String> f = me == null ? Set.of() : following(me);
        return users.values().stream().filter(u -> !u.id.equals(me) && !f.contains(u.id) && notesBy(u.id).findAny().isPresent())
                .sorted(Comparator.comparingInt((User u) -> fans(u.id).size()).reversed())
                .map(u -> obj("article_num", (int) notesBy(u.id).count(), "fans_num", fans(u.id).size(),
                        "focus_num", following(u.id).size(), "user_id", u.id, "user_cover", url(u.cover), "user_name", u.name,
                        "is_focus", false, "article_list", notesBy(u.id).sorted(NEWEST).limit(3)
                                .map(n -> obj("like_num", String.valueOf(n.likes.size()), "article_image", cover(n)))
                                .collect(Collectors.toList())))
                .collect(Collectors.toList());
    }

    // Every field is sent each time; the values are checked before any is kept.
    private void editProfile(User u, Map<String, String> p) {
        String name = p.containsKey("nickname") ? opt(p, "nickname") : u.name;
        if (name.isEmpty()) throw new Fail(1001, "昵称不能为空");
        int gender = p.containsKey("gender") ? num(p, "gender") : u.gender;
        if (gender != 0 && gender != 1) throw new Fail(1001, "参数错误 gender");
        String birthday = p.containsKey("birthday") ? opt(p, "birthday") : u.birthday;
        if (!birthday.isEmpty()) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            f.setLenient(false);
            try {
                f.parse(birthday);
            } catch (ParseException e) {
                throw new Fail(1001, "生日格式错误");
            }
        }
        u.name = name;
        u.gender = gender;
        u.birthday = birthday;
        if (p.containsKey("profile")) u.content = opt(p, "profile");
        if (p.containsKey("region")) u.address = opt(p, "region");
        if (!opt(p, "avatar").isEmpty()) u.cover = opt(p, "avatar");
    }

    // ---------------------------------------------------------------- beans (every key, as the app's beans name them)

    private Map<String, Object> article(Note n, String me) {
        User u = user(n.user);
        int[] size = pngSize(n.images.isEmpty() ? "" : n.images.get(0));
        return obj("id", n.id, "image", cover(n), "user_id", u.id, "user_cover", url(u.cover), "user_name", u.name,
                "title", n.title, "like_num", n.likes.size(), "is_like", n.likes.contains(me),
                "collect_num", n.collects.size(), "is_collect", n.collects.contains(me),
                "comment_num", n.comments.stream().mapToInt(c -> 1 + c.replies.size()).sum(),
                "images", n.images.stream().map(this::url).collect(Collectors.toList()), "content", n.content, "time", n.time,
                "is_focus", me != null && following(me).contains(u.id),
                "topic_list", n.topics.stream().map(topics::get).filter(Objects::nonNull).map(this::topic).collect(Collectors.toList()),
                "comments", n.comments.stream().map(c -> comment(c, n, "", me)).collect(Collectors.toList()),
                "arList", n.ar, "imageWidth", size[0], "imageHeight", size[1]);
    }

    private Map<String, Object> comment(Comment c, Note n, String parent, String me) {
        User u = user(c.user);
        return obj("id", c.id, "user_id", u.id, "user_cover", url(u.cover), "user_name", u.name, "content", c.content,
                "time", c.time, "like_num", c.likes.size(), "is_like", c.likes.contains(me), "note_id", n.id, "comment_id", parent,
                "reply", parent.isEmpty() ? c.replies.stream().map(r -> comment(r, n, c.id, me)).collect(Collectors.toList()) : List.of());
    }

    private Map<String, Object> userInfo(User u, String me) {
        return obj("user_id", u.id, "user_cover", url(u.cover), "user_name", u.name, "birthday", u.birthday, "gender", u.gender,
                "image", url(u.image), "address", u.address, "constellation", constellation(u.birthday), "content", u.content,
                "time", u.time, "is_focus", me != null && following(me).contains(u.id), "focus_num", following(u.id).size(),
                "fans_num", fans(u.id).size(), "article_num", (int) notesBy(u.id).count(),
                "be_likes", notesBy(u.id).mapToInt(n -> n.likes.size()).sum(),
                "be_collects", notesBy(u.id).mapToInt(n -> n.collects.size()).sum());
    }

    private Map<String, Object> topic(Topic t) { return obj("id", t.id, "name", t.name, "image", url(t.image)); }

    private String cover(Note n) { return n.images.isEmpty() ? "" : url(n.images.get(0)); }

    /** A path under remote/ becomes an absolute URL to this server; URLs and device paths stay. */
    private String url(String path) {
        if (path.isEmpty() || path.contains("://") || path.startsWith("/")) return path;
        return origin + "/remote/" + path;
    }

    /** Width and height of a PNG under remote/, or -1 when unknown. */
    private int[] pngSize(String path) {
        try {
            byte[] b = Files.readAllBytes(dir.resolve("remote").resolve(path));
            if (b.length >= 24 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
                java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b, 16, 8);
                return new int[] {bb.getInt(), bb.getInt()};
            }
        } catch (IOException | RuntimeException e) {
            // not one of ours
        }
        return new int[] {-1, -1};
    }

    private static String constellation(String birthday) {
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return "";
        int month = Integer.parseInt(birthday.substring(5, 7)), day = Integer.parseInt(birthday.substring(8));
        if (month < 1 || month > 12) return "";
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String names = "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯";
        int i = day < starts[month - 1] ? month - 1 : month;
        return names.substring(i * 2, i * 2 + 2) + "座";
    }
}

/*
 * Stand-in for the app's own server, which can't be had: a small working replacement on the JDK's HttpServer and
 * Gson. It serves just the paths of the app's Api interface and computes every answer from the seed data
 * (/server/seed.json on the class path, loaded fresh by each start()) and the request. SMS codes are printed
 * to stdout ("[sms] code for <phone>: <code>") instead of being sent.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;

public class StubServer {
    private static final int PAGE_SIZE = 10;
    /** Keys whose values are image or page paths; a value starting with "/" is answered as an absolute url. */
    private static final Set<String> URL_KEYS =
            new HashSet<String>(Arrays.asList("img", "url", "logo", "share_img", "qrcode", "image"));
    private static final String[] LIST_KEYS =
            {"id", "title", "province", "create_time", "money", "money_type", "recruit_status", "info"};
    private static final Comparator<JsonObject> NEWEST_FIRST = new Comparator<JsonObject>() {
        @Override
        public int compare(JsonObject a, JsonObject b) {
            return str(b, "create_time").compareTo(str(a, "create_time"));
        }
    };

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject seed;
    private final List<JsonObject> jobs = new ArrayList<JsonObject>();
    private final List<JsonObject> messages = new ArrayList<JsonObject>();
    private final Map<String, String> sessions = new HashMap<String, String>();   // token -> phone
    private final Map<String, String> codes = new HashMap<String, String>();      // phone -> last SMS code
    private final Set<String> verified = new HashSet<String>();                   // phones just verified by tokenLogin
    private final Map<String, List<String>> collects = new HashMap<String, List<String>>();  // phone -> job ids
    private final Map<String, List<String>> contacts = new HashMap<String, List<String>>();
    private final List<String> feedback = new ArrayList<String>();
    private final List<String> appeals = new ArrayList<String>();
    private final byte[] png;
    private HttpServer http;

    private StubServer() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server/seed.json");
        try {
            seed = gson.fromJson(new InputStreamReader(in, "UTF-8"), JsonObject.class);
        } finally {
            in.close();
        }
        for (JsonElement e : seed.getAsJsonArray("jobs")) jobs.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("messages")) messages.add(e.getAsJsonObject());
        png = readAll(StubServer.class.getResourceAsStream("/server/placeholder.png"));
    }

    /** Starts a server with fresh seed state on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            final StubServer s = new StubServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    s.handle(ex);
                }
            });
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<String>(feedback);
    }

    public synchronized List<String> appeals() {
        return new ArrayList<String>(appeals);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port());
            JsonObject pages = seed.getAsJsonObject("pages");
            if (path.startsWith("/static/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png);
            } else if (path.startsWith("/api/Agreement/") && pages.has(path.substring(15))) {
                send(ex, 200, "text/html; charset=utf-8", str(pages, path.substring(15)).getBytes("UTF-8"));
            } else {
                JsonObject answer = route(path, params(ex));
                if (answer == null) send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
                else send(ex, 200, "application/json; charset=utf-8",
                        gson.toJson(absolute(answer, "", base)).getBytes("UTF-8"));
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        String phone = sessions.get(p.get("token"));   // null = guest
        JsonObject job = findById(jobs, p.get("id"));
        if (phone == null && path.matches("/api/(Job/(collect|cancelCollect|contact)|User/(info|save|collects|contacts))")) {
            return answer(0, "请先登录", null);
        }
        if (job == null && path.matches("/api/Job/(info|collect|cancelCollect|contact)")) return answer(0, "职位不存在", null);
        switch (path) {
            case "/api/Index/config":
                return answer(1, "获取成功", seed.get("config"));
            case "/api/Job/lists":
                return answer(1, "获取成功", listView(page(filter(p.get("class_name"), p.get("keyword"), p.get("sort")), p)));
            case "/api/Job/info":
                return answer(1, "获取成功", jobInfo(job, phone));
            case "/api/Job/collect":
                list(collects, phone).remove(str(job, "id"));
                list(collects, phone).add(0, str(job, "id"));
                return answer(1, "收藏成功", null);
            case "/api/Job/cancelCollect":
                list(collects, phone).remove(str(job, "id"));
                return answer(1, "已取消收藏", null);
            case "/api/Job/contact":
                if (list(contacts, phone).contains(str(job, "id"))) return answer(1, "获取成功", new JsonPrimitive(1));
                list(contacts, phone).add(0, str(job, "id"));
                return answer(1, "获取成功", new JsonPrimitive(0));
            case "/api/User/sendCode":
                return sendCode(p.get("phone"));
            case "/api/User/login":
                return login(p.get("phone"), p.get("code"));
            case "/api/User/tokenLogin":
                JsonElement known = seed.getAsJsonObject("onekey").get(String.valueOf(p.get("access_token")));
                if (known == null) return answer(0, "一键登录失败", null);
                verified.add(known.getAsString());
                return answer(1, "获取成功", known);
            case "/api/User/info":
                return answer(1, "获取成功", userBean(p.get("token"), phone));
            case "/api/User/save":
                JsonObject user = seed.getAsJsonObject("users").getAsJsonObject(phone);
                for (String key : new String[]{"name", "image", "school", "introduce", "sex", "age"}) {
                    if (!p.containsKey(key)) continue;
                    if (key.equals("sex") || key.equals("age")) user.addProperty(key, toInt(p.get(key), 0));
                    else user.addProperty(key, p.get(key));
                }
                return answer(1, "保存成功", null);
            case "/api/User/collects":
            case "/api/User/contacts":
                List<String> ids = list(path.endsWith("collects") ? collects : contacts, phone);
                return answer(1, "获取成功", listView(page(jobsOf(ids), p)));
            case "/api/User/feedback":
            case "/api/User/appeal":
                if (isEmpty(p.get("content"))) return answer(0, "请输入内容", null);
                (path.endsWith("feedback") ? feedback : appeals).add(p.get("content"));
                return answer(1, "提交成功", null);
            case "/api/Message/lists":
                List<JsonObject> sorted = new ArrayList<JsonObject>(messages);
                Collections.sort(sorted, NEWEST_FIRST);
                JsonArray array = new JsonArray();
                for (JsonObject message : page(sorted, p)) array.add(message);
                return answer(1, "获取成功", array);
            case "/api/Message/info":
                JsonObject message = findById(messages, p.get("id"));
                if (message == null) return answer(0, "消息不存在", null);
                message.addProperty("status", 1);
                return answer(1, "获取成功", message);
            default:
                return null;
        }
    }

    private JsonObject sendCode(String phone) {
        if (isEmpty(phone)) return answer(0, "请输入手机号", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
        return answer(1, "发送成功", null);
    }

    /** A right code is the last one sent to the phone, or "111111" once after tokenLogin verified the phone. */
    private JsonObject login(String phone, String code) {
        boolean right = !isEmpty(code) && (code.equals(codes.get(phone)) || code.equals("111111") && verified.remove(phone));
        if (isEmpty(phone) || !right) return answer(0, "验证码错误", null);
        for (JsonElement frozen : seed.getAsJsonArray("frozen")) {
            if (frozen.getAsString().equals(phone)) return answer(2, "账号已冻结", null);
        }
        JsonObject users = seed.getAsJsonObject("users");
        if (!users.has(phone)) {
            JsonObject user = seed.getAsJsonObject("new_user").deepCopy();
            user.addProperty("id", String.valueOf(users.size() + 1));
            user.addProperty("name", str(user, "name") + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("phone", phone);
            users.add(phone, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, phone);
        return answer(1, "登录成功", userBean(token, phone));
    }

    private JsonObject userBean(String token, String phone) {
        JsonObject info = seed.getAsJsonObject("users").getAsJsonObject(phone).deepCopy();
        info.addProperty("scnum", list(collects, phone).size());
        info.addProperty("collect", list(contacts, phone).size());
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.add("info", info);
        return bean;
    }

    private JsonObject jobInfo(JsonObject job, String phone) {
        JsonObject info = job.deepCopy();
        info.addProperty("hxlxfs", phone != null && list(contacts, phone).contains(str(job, "id")) ? 1 : 0);
        info.addProperty("sc", phone != null && list(collects, phone).contains(str(job, "id")) ? 1 : 0);
        // love: other jobs of this job's first class in seed order, topped up with the other jobs, at most 5
        JsonArray classify = job.getAsJsonArray("classify");
        Set<JsonObject> love = new LinkedHashSet<JsonObject>(
                classify.size() > 0 ? filter(classify.get(0).getAsString(), "", "") : new ArrayList<JsonObject>());
        love.addAll(jobs);
        love.remove(job);
        JsonObject bean = new JsonObject();
        bean.add("info", info);
        bean.add("love", listView(new ArrayList<JsonObject>(love).subList(0, Math.min(5, love.size()))));
        return bean;
    }

    private List<JsonObject> filter(String className, String keyword, String sort) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject job : jobs) {
            if (!isEmpty(className) && !job.getAsJsonArray("classify").contains(new JsonPrimitive(className))) continue;
            if (!isEmpty(keyword) && !str(job, "title").contains(keyword)
                    && !job.getAsJsonArray("classify").contains(new JsonPrimitive(keyword))) continue;
            found.add(job);
        }
        if ("2".equals(sort)) Collections.sort(found, NEWEST_FIRST);
        return found;
    }

    private List<JsonObject> jobsOf(List<String> ids) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String id : ids) found.add(findById(jobs, id));
        return found;
    }

    /** The page asked for by the "page" parameter (1-based, 10 items). */
    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p) {
        int from = Math.min(all.size(), (Math.max(1, toInt(p.get("page"), 1)) - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JsonArray listView(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject job : items) {
            JsonObject view = new JsonObject();
            for (String key : LIST_KEYS) view.add(key, job.get(key));
            array.add(view);
        }
        return array;
    }

    /** A copy of the element where every url-like value starting with "/" is prefixed with the base url. */
    private static JsonElement absolute(JsonElement e, String key, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue(), entry.getKey(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) copy.add(absolute(item, key, base));
            return copy;
        }
        if (URL_KEYS.contains(key) && e.isJsonPrimitive() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject findById(List<JsonObject> items, String id) {
        for (JsonObject item : items) if (str(item, "id").equals(id)) return item;
        return null;
    }

    private static List<String> list(Map<String, List<String>> map, String phone) {
        if (!map.containsKey(phone)) map.put(phone, new ArrayList<String>());
        return map.get(phone);
    }

    /** Query string and form body, both URL-decoded UTF-8. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(readAll(ex.getRequestBody()), "UTF-8");
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}

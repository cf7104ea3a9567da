// Stand-in for the app's backend (the paths in util/Contacts): HTTP plumbing, accounts, subjects and pages.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer implements HttpHandler {
    static final class User {
        String id, phone = "", password, name, headphoto = "", kaoshi, kaoshiKM, regional = "";
    }

    /** A refusal: HTTP 200 with this code and a readable msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    private static final class Part {
        final String name;
        final byte[] data;

        Part(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern API = Pattern.compile("/(user|subject|course|itemController|collectController|Activatekey|inFromController)/.*");
    private static final Set<String> OPEN = Set.of("/user/registry", "/user/verify", "/user/reset", "/user/yanzhneg",
            "/user/setPwd", "/user/login", "/user/youke", "/user/token/logout");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final Bank bank = new Bank();
    private final Practice practice = new Practice(bank);
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, byte[]> avatars = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last code "sent" by SMS to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return sent.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.port());
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String rand(int hex) {
        StringBuilder b = new StringBuilder();
        while (b.length() < hex) b.append(Integer.toHexString(RANDOM.nextInt(16)));
        return b.toString();
    }

    static JSONObject ok(String msg, Object obj) {
        JSONObject j = new JSONObject(true);
        j.put("code", "200");
        j.put("msg", msg);
        j.put("obj", obj);
        return j;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!API.matcher(path).matches()) {
                byte[] file = avatars.get(path);
                boolean icon = file == null && bank.nodes.values().stream().anyMatch(n -> path.equals(n.icon));
                if (file == null && !icon) send(ex, 404, "application/json;charset=UTF-8", JSON.toJSONBytes(fail("404", "接口不存在")));
                else send(ex, 200, icon || path.endsWith(".png") ? "image/png" : "image/jpeg", icon ? bank.icon : file);
                return;
            }
            Map<String, String> p = new HashMap<>();
            Map<String, Part> parts = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type, p, parts);
            else form(new String(body, UTF_8), p);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7);
            JSONObject reply;
            try {
                reply = route(path, p, parts, token == null ? null : token.trim());
            } catch (Fail f) {
                reply = fail(f.code, f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = fail("500", "请求参数有误");
            }
            if (reply == null) send(ex, 404, "application/json;charset=UTF-8", JSON.toJSONBytes(fail("404", "接口不存在")));
            else send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONBytes(reply,
                    SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect));
        } finally {
            ex.close();
        }
    }

    private static JSONObject fail(String code, String msg) {
        JSONObject j = ok(msg, null);
        j.put("code", code);
        return j;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, Map<String, String> p, Map<String, Part> parts) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = chunk.substring(0, h);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            byte[] data = chunk.substring(h + 4, chunk.length() - (chunk.endsWith("\r\n") ? 2 : 0)).getBytes(ISO_8859_1);
            if (f.find()) parts.put(n.group(1), new Part(f.group(1), data));
            else p.put(n.group(1), new String(data, UTF_8));
        }
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail("500", msg);
        return v;
    }

    private static String phone(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail("500", "请输入正确的手机号");
        return phone;
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User newUser(String phone, String password, String name) {
        User u = new User();
        u.id = "u" + rand(10);
        u.phone = phone;
        u.password = password;
        u.name = name;
        users.put(u.id, u);
        return u;
    }

    private List<Bank.Node> chosen(User u) {
        List<Bank.Node> list = new ArrayList<>();
        if (u.kaoshiKM != null) for (String id : u.kaoshiKM.split(",")) if (bank.nodes.containsKey(id)) list.add(bank.nodes.get(id));
        return list;
    }

    private JSONObject subject(Bank.Node n, User u) {
        return bank.subject(n, chosen(u).contains(n));
    }

    private JSONObject zongHe(User u, String token) {
        JSONObject user = new JSONObject(true);
        user.put("id", u.id);
        user.put("phone", u.phone);
        user.put("name", u.name);
        user.put("headphoto", u.headphoto);
        user.put("kaoshi", u.kaoshi);
        user.put("kaoshiKM", u.kaoshiKM);
        user.put("regional", u.regional);
        JSONArray kemu = new JSONArray();
        for (Bank.Node n : chosen(u)) kemu.add(subject(n, u));
        JSONObject z = new JSONObject(true);
        z.put("jwtToken", token);
        z.put("user", user);
        z.put("kemu", kemu);
        return z;
    }

    private JSONObject login(User u) {
        String token = rand(32);
        tokens.put(token, u.id);
        return ok("登录成功", zongHe(u, token));
    }

    private JSONObject route(String path, Map<String, String> p, Map<String, Part> parts, String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null && !OPEN.contains(path)) throw new Fail("401", "请先登录");
        switch (path) {
            case "/user/registry":
            case "/user/reset": {
                String phone = phone(p);
                boolean known = byPhone(phone) != null;
                if (known == path.equals("/user/registry")) throw new Fail("500", known ? "该手机号已注册" : "该手机号未注册");
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                codes.put(phone, code);
                sent.put(phone, code);
                // The real backend reports that it sends this code to the phone by SMS, but this
                // stub sends nothing: it prints the six-digit code to standard output and keeps it
                // in sent, where lastCode can read it back.
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "/user/verify": {
                String phone = phone(p);
                if (byPhone(phone) != null) throw new Fail("500", "该手机号已注册");
                if (!p.getOrDefault("code", "").trim().equals(codes.get(phone))) throw new Fail("500", "验证码错误");
                String password = need(p, "password", "请输入密码").trim();
                codes.remove(phone);
                newUser(phone, password, "用户" + phone.substring(7));
                return ok("注册成功", null);
            }
            case "/user/yanzhneg": {
                String phone = phone(p);
                if (byPhone(phone) == null) throw new Fail("500", "该手机号未注册");
                if (!p.getOrDefault("code", "").trim().equals(codes.get(phone))) throw new Fail("500", "验证码错误");
                codes.remove(phone);
                verified.add(phone);
                return ok("验证成功", null);
            }
            case "/user/setPwd": {
                String phone = phone(p);
                User who = byPhone(phone);
                if (who == null) throw new Fail("500", "该手机号未注册");
                String password = need(p, "password", "请输入密码").trim();
                if (!verified.remove(phone) && !p.getOrDefault("code", "").trim().equals(codes.get(phone)))
                    throw new Fail("500", "请先验证手机号");
                codes.remove(phone);
                who.password = password;
                return ok("密码设置成功", null);
            }
            case "/user/login": {
                User who = byPhone(phone(p));
                if (who == null) throw new Fail("500", "该手机号未注册");
                if (!p.getOrDefault("password", "").trim().equals(who.password)) throw new Fail("500", "密码错误");
                return login(who);
            }
            case "/user/youke":
                return login(newUser("", null, "游客" + String.format("%04d", RANDOM.nextInt(10_000))));
            case "/user/token/logout":
                if (token != null) tokens.remove(token);
                return ok("退出成功", null);
            case "/user/token/synthesize":
                return ok("ok", zongHe(u, token));
            case "/user/token/kemu":
                return ok("ok", zongHe(u, token).get("kemu"));
            case "/user/token/update":
                u.name = need(p, "name", "昵称不能为空");
                return ok("修改成功", null);
            case "/user/token/upload": {
                Part f = parts.get("file");
                if (f == null || f.data.length == 0) throw new Fail("500", "请选择图片");
                String photo = "/upload/avatar/" + u.id + "_" + rand(8) + (f.name.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
                avatars.put(photo, f.data);
                u.headphoto = photo;
                return ok("上传成功", photo);
            }
            case "/user/token/updatePwd": {
                String old = need(p, "pwd", "密码不能为空！").trim(), password = need(p, "password", "密码不能为空！").trim();
                if (!old.equals(u.password)) throw new Fail("500", "原密码错误");
                u.password = password;
                return ok("修改成功，请重新登录", null);
            }
            case "/user/token/homeKeMu": {
                Bank.Node exam = bank.nodes.get(p.get("homeId"));
                if (exam == null || exam.rank != 2) throw new Fail("500", "请选择考试");
                if (!exam.id.equals(u.kaoshi) && u.kaoshiKM != null) {
                    List<String> keep = new ArrayList<>();
                    for (Bank.Node n : chosen(u)) if (n.pid.equals(exam.id)) keep.add(n.id);
                    u.kaoshiKM = keep.isEmpty() ? null : String.join(",", keep);
                }
                u.kaoshi = exam.id;
                return ok("保存成功", null);
            }
            case "/user/token/updateDQ":
                u.regional = need(p, "regional", "请选择地区").trim();
                return ok("保存成功", null);
            case "/user/token/trigger": {
                List<String> ids = Arrays.asList(need(p, "subjectBeanId", "请选择科目").split(","));
                for (String id : ids) {
                    Bank.Node n = bank.nodes.get(id);
                    if (n == null || !n.leaf || u.kaoshi != null && !n.pid.equals(u.kaoshi)) throw new Fail("500", "科目不存在");
                }
                u.kaoshiKM = String.join(",", new LinkedHashSet<>(ids));
                return ok("保存成功", null);
            }
            case "/subject/queryOneAndTwo": {
                int rank = Integer.parseInt(p.getOrDefault("subrank", "1"));
                JSONArray list = new JSONArray();
                for (Bank.Node n : bank.nodes.values()) {
                    if (n.rank != rank) continue;
                    JSONObject j = subject(n, u);
                    JSONArray two = new JSONArray();
                    for (Bank.Node k : n.kids) two.add(subject(k, u));
                    j.put("twoList", two);
                    list.add(j);
                }
                return ok("ok", list);
            }
            case "/subject/querySubInfoKM": {
                Bank.Node exam = bank.nodes.get(p.get("pid"));
                if (exam == null || exam.rank != 2) throw new Fail("500", "请先选择考试");
                JSONArray list = new JSONArray();
                for (Bank.Node n : exam.kids) list.add(subject(n, u));
                JSONObject group = new JSONObject(true);
                group.put("title", exam.name);
                group.put("list", list);
                return ok("ok", new JSONArray(List.of(group)));
            }
            case "/subject/querySubInfoJH": {
                JSONArray list = new JSONArray();
                Bank.Node exam = bank.nodes.get(u.kaoshi == null ? "" : u.kaoshi);
                if (exam != null) for (Bank.Node n : exam.kids) {
                    JSONObject j = subject(n, u);
                    j.put("jh", "none");
                    j.put("subid", n.id);
                    j.put("zlb", "0");
                    list.add(j);
                }
                return ok("ok", list);
            }
            case "/Activatekey/save":
                need(p, "subId", "请选择科目");
                need(p, "code", "请输入激活码");
                // This stub refuses every activation code once subId and code are present, because
                // it has no keys to check against. A backend holding real keys would accept a
                // valid one.
                throw new Fail("500", "激活码无效");
            case "/inFromController/queryAllFX": {
                JSONObject page = null;
                for (Object o : bank.pages) {
                    JSONObject j = (JSONObject) o;
                    if (j.getString("staticId").equals(p.get("type")) && (page == null || j.getString("creaDate").compareTo(page.getString("creaDate")) > 0)) page = j;
                }
                if (page == null) throw new Fail("500", "暂无内容");
                return ok("ok", page);
            }
            case "/inFromController/queryPush": {
                List<Object> list = new ArrayList<>(bank.push);
                list.removeIf(o -> p.containsKey("type") && !((JSONObject) o).getString("type").equals(p.get("type")));
                list.sort((a, b) -> ((JSONObject) b).getString("creaDate").compareTo(((JSONObject) a).getString("creaDate")));
                return ok("ok", list);
            }
            default:
                return practice.route(path, p, u.id);
        }
    }
}

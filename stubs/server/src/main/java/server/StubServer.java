// Stand-in for the vendor's server: in-memory accounts, SMS codes, captchas, VIP state, orders and feedback.
// It is also the stand-in WeChat pay merchant: it signs the pay fields of WeChat orders, but never pays one.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Runs an in-memory HTTP server on the loopback address that answers every path with a JSON
 * envelope of code, msg and data, and reads its config, plans, banners, help and goods from a
 * data.json file. Parameters come from a JSON body or from the query string and form body, and the
 * token comes from a header or a parameter. Routing runs under the object's lock, so the shared
 * maps of accounts, tokens, codes, orders and feedback are touched by one request at a time.
 * Registration needs an SMS code of type register to be sent and then checked before
 * user/register. A reset needs an image captcha, then an SMS code of type reset_pwd, then
 * user/reset. Orders start unpaid, and settle(), which runs before each route, extends VIP time
 * once an order is paid; tests can read the last SMS code and the feedback.
 */
public class StubServer {
    public static class Feedback {
        public final String phone, category, content;

        Feedback(String phone, String category, String content) {
            this.phone = phone;
            this.category = category;
            this.content = content;
        }
    }

    private static class Account {
        String phone, pwd;
        int num;
        long endTime;
    }

    private static class Sms {
        String code, type;
        int tries;
    }

    private static class Order {
        String no, phone, price, state = "unpaid";
        int payType, days;
        boolean settled;
        JsonObject wxPay;
    }

    private static class Reply {
        final int code;
        final String msg;
        final JsonElement data;

        Reply(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final HttpServer http;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final String wxPartnerId = String.valueOf(1000000000L + random.nextInt(1000000000));
    private final String wxKey = hex(16);

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("StubServer at " + s.baseUrl());
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private static File dataFile() throws IOException {
        String p = System.getProperty("mnld.server.data");
        for (String f : p != null ? new String[]{p} : new String[]{"stubs/server/data.json", "data.json"}) {
            if (new File(f).isFile()) return new File(f);
        }
        throw new IOException("data.json not found (set -Dmnld.server.data)");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Map<String, String> p = params(ex);
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = p.get("token");
            synchronized (this) {
                r = route(ex.getRequestURI().getPath().replaceAll("^/+", ""), p, token == null ? "" : token);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = new Reply(500, "服务器异常", JsonNull.INSTANCE);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", r.code);
        o.addProperty("msg", r.msg);
        o.add("data", r.data);
        byte[] body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.code == 404 ? 404 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isBlank()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            String q = ex.getRequestURI().getRawQuery();
            for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
                int i = s.indexOf('=');
                if (i > 0) p.put(dec(s.substring(0, i)), dec(s.substring(i + 1)));
            }
        }
        return p;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private Reply route(String path, Map<String, String> p, String token) {
        String phone = p.getOrDefault("phone", "").trim();
        Account me = accounts.get(tokens.get(token));
        settle();
        switch (path) {
            case "app/open":
                return ok("成功", data.getAsJsonObject("config").deepCopy());
            case "sms/captcha":
                return captcha(phone);
            case "sms/send":
                return send(phone, p.getOrDefault("captcha", ""), p.getOrDefault("type", ""));
            case "sms/check":
                return checkCode(phone, p.getOrDefault("code", ""), p.getOrDefault("type", ""));
            case "user/register":
                return register(phone, p.getOrDefault("pwd", ""));
            case "user/login":
                return login(phone, p.getOrDefault("pwd", ""));
            case "user/reset":
                return reset(phone, p.getOrDefault("code", ""), p.getOrDefault("pwd", ""));
            case "user/del":
                if (me == null) return fail("请先登录");
                accounts.remove(me.phone);
                revoke(me.phone);
                return ok("注销成功", JsonNull.INSTANCE);
            case "user/use":
            case "vp/useFree":
                if (me == null || (path.startsWith("vp/") && !me.phone.equals(phone))) return fail("请先登录");
                me.num++;
                return ok("成功", user(me, token));
            case "guestbook/add":
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) return fail("请填写反馈内容");
                if (content.length() > 200) return fail("反馈内容不能超过200字");
                feedback.add(new Feedback(me == null ? "" : me.phone, p.getOrDefault("category", ""), content));
                return ok("反馈成功", JsonNull.INSTANCE);
            case "vip/list": {
                JsonObject o = new JsonObject();
                o.addProperty("is_vip", me != null && isVip(me) ? 1 : 0);
                o.add("price_list", data.getAsJsonArray("plans").deepCopy());
                return ok("成功", o);
            }
            case "ads": {
                JsonArray list = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("banners")) {
                    if (b.getAsJsonObject().get("type").getAsString().equals(p.getOrDefault("type", "1"))) list.add(b);
                }
                JsonObject o = new JsonObject();
                o.add("listDto", list);
                return ok("成功", o);
            }
            case "order/create":
                return createOrder(me, p.getOrDefault("vip_id", ""), p.getOrDefault("pay_type", "0"));
            case "order/state": {
                if (me == null) return fail("请先登录");
                Order o = orders.get(p.getOrDefault("order_no", ""));
                if (o == null || !o.phone.equals(me.phone)) return fail("订单不存在");
                return ok("成功", order(o));
            }
            case "vp/changePwd": {
                if (me == null || !me.phone.equals(phone)) return fail("请先登录");
                if (!me.pwd.equals(p.getOrDefault("old_pwd", ""))) return fail("原密码错误");
                String pwd = p.getOrDefault("new_pwd", "");
                if (pwd.isEmpty()) return fail("请输入新密码");
                me.pwd = pwd;
                revoke(me.phone);
                return ok("修改成功", JsonNull.INSTANCE);
            }
            case "vp/userInfo": {
                Account a = accounts.get(phone);
                return a == null ? fail("用户不存在") : ok("成功", user(a, ""));
            }
            case "vp/helpList": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("help")) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.remove("articles");
                    list.add(o);
                }
                return ok("成功", list);
            }
            case "vp/helpDetailList":
                for (JsonElement c : data.getAsJsonArray("help")) {
                    if (c.getAsJsonObject().get("category_id").getAsString().equals(p.getOrDefault("category_id", ""))) {
                        return ok("成功", c.getAsJsonObject().getAsJsonArray("articles").deepCopy());
                    }
                }
                return new Reply(1, "分类不存在", new JsonArray());
            case "goods/list":
                return goods(num(p.get("page_index"), 1), Math.min(num(p.get("page_size"), 10), 50));
            default:
                return new Reply(404, "接口不存在", JsonNull.INSTANCE);
        }
    }

    private Reply captcha(String phone) {
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号码");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        captchas.put(phone, b.toString());
        return ok("成功", GSON.toJsonTree(b.toString()));
    }

    private Reply send(String phone, String captcha, String type) {
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号码");
        if (type.equals("register")) {
            if (accounts.containsKey(phone)) return fail("该手机号已注册");
        } else if (type.equals("reset_pwd")) {
            String expected = captchas.remove(phone);
            if (expected == null || !expected.equalsIgnoreCase(captcha.trim())) return fail("图形验证码错误");
            if (!accounts.containsKey(phone)) return fail("用户不存在");
        } else {
            return fail("参数错误");
        }
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.type = type;
        sms.put(phone, s);
        System.out.println("SMS to " + phone + ": " + s.code);
        System.out.flush();
        return ok("发送成功", JsonNull.INSTANCE);
    }

    /** True if code is the one last sent to phone for type; five wrong tries drop the code. */
    private boolean codeOk(String phone, String code, String type) {
        Sms s = sms.get(phone);
        if (s == null || !s.type.equals(type)) return false;
        if (s.code.equals(code.trim())) return true;
        if (++s.tries >= 5) sms.remove(phone);
        return false;
    }

    private Reply checkCode(String phone, String code, String type) {
        if (!codeOk(phone, code, type)) return fail("验证码错误");
        if (type.equals("register")) verified.add(phone);
        return ok("验证成功", JsonNull.INSTANCE);
    }

    private Reply register(String phone, String pwd) {
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号码");
        if (pwd.isEmpty()) return fail("请输入密码");
        if (accounts.containsKey(phone)) return fail("该手机号已注册");
        if (!verified.remove(phone)) return fail("请先验证手机号");
        sms.remove(phone);
        Account a = new Account();
        a.phone = phone;
        a.pwd = pwd;
        accounts.put(phone, a);
        return ok("注册成功", JsonNull.INSTANCE);
    }

    private Reply login(String phone, String pwd) {
        Account a = accounts.get(phone);
        if (a == null) return fail("用户不存在");
        if (!a.pwd.equals(pwd)) return fail("密码错误");
        String t = hex(16);
        tokens.put(t, phone);
        return ok("登录成功", user(a, t));
    }

    private Reply reset(String phone, String code, String pwd) {
        Account a = accounts.get(phone);
        if (a == null) return fail("用户不存在");
        if (!codeOk(phone, code, "reset_pwd")) return fail("验证码错误");
        if (pwd.isEmpty()) return fail("请输入新密码");
        sms.remove(phone);
        a.pwd = pwd;
        revoke(phone);
        return ok("重置成功", JsonNull.INSTANCE);
    }

    private Reply createOrder(Account me, String vipId, String payType) {
        if (me == null) return fail("请先登录");
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.get("id").getAsString().equals(vipId)) {
                Order o = new Order();
                o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", random.nextInt(10000));
                o.phone = me.phone;
                o.price = plan.get("price").getAsString();
                o.payType = num(payType, 0);
                o.days = plan.get("days").getAsInt();
                if (o.payType == 2) o.wxPay = wxPay();
                orders.put(o.no, o);
                return ok("下单成功", order(o));
            }
        }
        return fail("套餐不存在");
    }

    /** The fields of WeChat's PayReq for a new order: a new prepay id and nonce, signed with this merchant's key. */
    private JsonObject wxPay() {
        Map<String, String> f = new TreeMap<>();
        f.put("appid", data.getAsJsonObject("config").get("wxpay_appid").getAsString());
        f.put("noncestr", hex(16));
        f.put("package", "Sign=WXPay");
        f.put("partnerid", wxPartnerId);
        // The prepay id is random here, whereas a real merchant gets it from WeChat's unified
        // order API, so WeChat itself will not open a payment for these fields.
        f.put("prepayid", "wx" + hex(14));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        f.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        f.put("sign", md5(s + "key=" + wxKey));
        f.remove("appid");
        return GSON.toJsonTree(f).getAsJsonObject();
    }

    /** An account is VIP for its plan's days from the moment its order is paid (never, here, but by a test). */
    private void settle() {
        for (Order o : orders.values()) {
            Account a = accounts.get(o.phone);
            if (o.state.equals("paid") && !o.settled && a != null) {
                o.settled = true;
                a.endTime = Math.max(a.endTime, System.currentTimeMillis()) + o.days * 86400000L;
            }
        }
    }

    private Reply goods(int page, int size) {
        JsonArray all = data.getAsJsonArray("goods");
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * Math.max(size, 1); i < all.size() && list.size() < size; i++) list.add(all.get(i));
        return ok("成功", list);
    }

    private void revoke(String phone) {
        tokens.values().removeIf(phone::equals);
    }

    private static boolean isVip(Account a) {
        return a.endTime > System.currentTimeMillis();
    }

    private static JsonObject user(Account a, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", a.phone);
        o.addProperty("mobile", a.phone);
        o.addProperty("token", token);
        o.addProperty("num", a.num);
        o.addProperty("is_vip", isVip(a) ? 1 : 0);
        o.addProperty("expires_at", a.endTime > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.endTime)) : "");
        o.addProperty("end_time", a.endTime);
        o.addProperty("free_count", a.num);
        return o;
    }

    private static JsonObject order(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("order_no", o.no);
        j.addProperty("price", o.price);
        j.addProperty("state", o.state);
        if (o.wxPay != null) o.wxPay.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
        return j;
    }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int num(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Reply ok(String msg, JsonElement data) {
        return new Reply(0, msg, data);
    }

    private static Reply fail(String msg) {
        return new Reply(1, msg, JsonNull.INSTANCE);
    }
}

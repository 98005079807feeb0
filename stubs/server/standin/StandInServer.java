/*
 * Stand-in for the two game servers the app talks to, which can't be had here:
 * - the JL fusion server (com.jl.sdk.sdk.JlSDK: signed form POSTs to https://sdk-api.example/Api/...), and
 * - the TY channel server (com.sdk.tysdk.handle.NetHandler: form POSTs to {ty.server}/index.php?action=..&appid=..).
 * One small in-memory server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port. start() sets
 * the settings jl.server and ty.server to it. It knows one registered game: JL appid 1001 / appkey "jlappkey",
 * TY appid 1001 / client 2001. Replies are computed from what it was sent: accounts and passwords, SMS codes,
 * sessions and tokens, orders, role reports, gifts, coupons, messages and TY-coin balances (none unless a test
 * credits them); the game's latest version and the roles on sale (none unless a test sets them).
 *
 * JL replies: {"result":bool,"msg":..,"data":{..}}; a bad appid, sign (md5 of the values sorted by key + appkey),
 * session or password gives result false with its msg; an unknown path gives HTTP 404.
 * TY replies: {"result":{"data":..}} or {"error":{"code":..,"msg":..}}, codes: 1000 bad or expired token (the SDK's
 * "login overdue"), 400 bad request, 402 balance too low, 403 wrong password, 404 unknown action or item. Passwords
 * travel as typed; the pay password is the account password. A "status":"1" data means done. 1 TY coin = 1 yuan.
 *
 * Test hooks (only for a test's own calls): credit, markPaid, smsCode, requests, addTyUser, requireRealName,
 * payOnWeb, requireUpdate, latestVersion, sellRole, omitNext.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class StandInServer {

    public static final String APPID = "1001", JL_APPKEY = "jlappkey", TY_CLIENT = "2001";
    private static final String GAME = "Jalvator";
    // the game's catalogue: gifts {name, content, total}, coupons {yuan off, minimum order}
    private static final String[][] GIFTS = {{"新手礼包", "金币x1000", "100"}, {"豪华礼包", "钻石x100", "1"}};
    private static final int[][] COUPONS = {{5, 30}, {10, 100}};

    private static StandInServer instance;

    private final String base;
    private final String started = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100000;
    private boolean realName;
    private boolean payOnWeb;
    private boolean initUpdate, initForced;
    private String latestVersion;
    private boolean forcedUpdate;
    private final int[] giftRemain = new int[GIFTS.length];
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, String> omit = new HashMap<>(); // TY action -> field its next reply leaves out
    private final Map<String, TyUser> tyUsers = new LinkedHashMap<>();
    private final Map<String, TyUser> tyTokens = new HashMap<>();
    private final Map<String, JlUser> jlUsers = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, Object>> deals = new ArrayList<>(); // roles on sale, the newest first

    private static final class TyUser {
        String memId, username, password, mobile = "", identity = "", name = "", nickname, avatar = "";
        BigDecimal tyb = BigDecimal.ZERO;
        int payFree;
        final List<Map<String, Object>> subs = new ArrayList<>();
        final Map<Integer, String> gifts = new LinkedHashMap<>();
        final Map<Integer, Boolean> coupons = new LinkedHashMap<>(); // coupon id -> used
        final List<Map<String, Object>> news = new ArrayList<>();
        Map<String, String> role;
    }

    private static final class JlUser {
        String uid, uname, password;
        TyUser ty;
        Map<String, String> role;
    }

    private static final class Session {
        String token;
        JlUser user;
    }

    private static final class Order {
        String id, kind, owner, attach, payway;
        BigDecimal amount, pay;
        int coupon;
        boolean paid;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StandInServer() throws IOException {
        for (int i = 0; i < GIFTS.length; i++) {
            giftRemain[i] = Integer.parseInt(GIFTS[i][2]);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::serve);
        // started from a daemon thread, so that the server's threads don't keep the JVM alive
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the one server of this JVM (or class loader) once; points jl.server and ty.server at it. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("jl.server", instance.base);
        System.setProperty("ty.server", instance.base);
        return instance;
    }

    // ---- test hooks

    /** Adds TY coins to an account's balance. */
    public synchronized void credit(String tyUsername, String amount) {
        TyUser u = tyUsers.get(tyUsername);
        if (u == null) {
            throw new IllegalArgumentException("no TY user " + tyUsername);
        }
        u.tyb = u.tyb.add(new BigDecimal(amount));
    }

    /** Marks an order (JL or TY) paid, as the wallet's notice would. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        paid(o);
    }

    /** The last SMS code sent to that number, or null. */
    public synchronized String smsCode(String mobile) {
        return sms.get(mobile);
    }

    /** The form fields received so far for a JL path ("FusionInit") or a TY action ("user.login"). */
    public synchronized List<Map<String, String>> requests(String pathOrAction) {
        List<Map<String, String>> list = requests.get(pathOrAction);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Registers a TY account (or sets the password of an existing one) and returns its mem_id. */
    public synchronized String addTyUser(String username, String password) {
        TyUser u = tyUsers.get(username);
        if (u == null) {
            u = register(username, password);
        }
        u.password = password;
        return u.memId;
    }

    /** Makes sdk.init answer hasidcard=1 (real name required). */
    public synchronized void requireRealName(boolean required) {
        realName = required;
    }

    /** Makes sdk.init answer paywebview=1 (game orders are paid on the web pay page). */
    public synchronized void payOnWeb(boolean web) {
        payOnWeb = web;
    }

    /** Makes sdk.init ask for an update (update=1), forced (forceUpdate=1) or not; (false, false) ends it. */
    public synchronized void requireUpdate(boolean required, boolean forced) {
        initUpdate = required;
        initForced = forced;
    }

    /** The game's latest version: Common/SdkUpdate offers it to an older ver sent (forced: updatetype "1"). */
    public synchronized void latestVersion(String ver, boolean forced) {
        latestVersion = ver;
        forcedUpdate = forced;
    }

    /** Puts a role of the game on sale (deals are made outside the app): trade.roledeallist lists it. */
    public synchronized void sellRole(String title, String content, String price) {
        deals.add(0, m("order_id", String.valueOf(++seq), "game_id", Integer.parseInt(APPID), "game_name", GAME,
                "icon", "", "title", title, "content", content, "buyer_price", money(price).toPlainString()));
    }

    /** Leaves the field out of the data of the next reply to that TY action (a reply lacking it). */
    public synchronized void omitNext(String action, String field) {
        omit.put(action, field);
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (path.startsWith("/Api/")) {
                Map<String, String> f = form(ex);
                record(path.substring(path.lastIndexOf('/') + 1), f);
                Map<String, Object> reply;
                try {
                    reply = jl(path.substring(5), f);
                    if (reply == null) {
                        status = 404;
                        reply = m("result", false, "msg", "no such api: " + path);
                    }
                } catch (RuntimeException e) {
                    reply = m("result", false, "msg", message(e));
                }
                out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/index.php")) {
                Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
                Map<String, String> f = form(ex);
                String action = q.get("action");
                record(action, f);
                Object reply;
                try {
                    if (!APPID.equals(q.get("appid"))) {
                        throw new Fail(400, "appid错误");
                    }
                    Object data = ty(action, f);
                    if (omit.containsKey(action)) {
                        ((Map<?, ?>) data).remove(omit.remove(action));
                    }
                    reply = m("result", m("data", data));
                } catch (RuntimeException e) {
                    reply = m("error", m("code", e instanceof Fail ? ((Fail) e).code : 400, "msg", message(e)));
                }
                out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } else if (uploads.containsKey(path)) {
                out = uploads.get(path);
                type = "application/octet-stream";
            } else {
                status = 404;
                out = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String message(RuntimeException e) {
        if (e instanceof Fail) {
            return e.getMessage();
        }
        e.printStackTrace();
        return "参数错误";
    }

    private void record(String key, Map<String, String> f) {
        requests.computeIfAbsent(String.valueOf(key), k -> new ArrayList<>()).add(Collections.unmodifiableMap(f));
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> f = new LinkedHashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    // ---- JL server

    private Map<String, Object> jl(String path, Map<String, String> f) {
        if (!APPID.equals(f.get("appid"))) {
            throw new Fail(0, "appid错误");
        }
        TreeMap<String, String> sorted = new TreeMap<>(f);
        sorted.remove("sign");
        if (!md5(String.join("", sorted.values()) + JL_APPKEY).equalsIgnoreCase(f.get("sign"))) {
            throw new Fail(0, "签名错误");
        }
        Session s;
        JlUser u;
        switch (path) {
            case "Common/FusionInit":
            case "Common/SdkInit":
                s = new Session();
                s.token = hex(16);
                String sessid = hex(8);
                sessions.put(sessid, s);
                return ok(m("token", s.token, "sessid", sessid, "qq", "800000" + APPID, "phone", "400-000-" + APPID,
                        "agree", base + "/agree"));
            case "Common/SdkUpdate":
                session(f);
                if (latestVersion == null || !after(latestVersion, f.get("ver"))) {
                    return ok(m("newversion", false, "updatetype", "0"));
                }
                return ok(m("newversion", true, "updatetype", forcedUpdate ? "1" : "0",
                        "versionurl", base + "/download/" + latestVersion));
            case "Common/RequestSMS":
                session(f);
                return ok(m("code", sendSms(f.get("mobile"))));
            case "Common/Register":
                s = session(f);
                String uname = f.get("uname"), pwd = f.get("password"), code = f.get("verifycode");
                if (!empty(code)) { // by phone: the code is the password
                    checkSms(uname, code);
                    pwd = code;
                }
                if (empty(uname) || empty(pwd)) {
                    throw new Fail(0, "请输入账号和密码");
                }
                if (jlUsers.containsKey(uname)) {
                    throw new Fail(0, "账号已存在");
                }
                u = new JlUser();
                u.uid = String.valueOf(++seq);
                u.uname = uname;
                u.password = pwd;
                jlUsers.put(uname, u);
                return ok(login(s, u));
            case "Common/Login":
                s = session(f);
                u = jlUsers.get(f.get("uname"));
                if (u == null || u.password == null || !u.password.equals(f.get("password"))) {
                    throw new Fail(0, "账号或密码错误");
                }
                return ok(login(s, u));
            case "Common/FusionLogin":
                s = session(f);
                JsonObject ver = JsonParser.parseString(f.get("verinfo")).getAsJsonArray().get(0).getAsJsonObject();
                String memId = ver.get("uid").getAsString();
                TyUser ty = tyTokens.get(ver.get("token").getAsString());
                if (ty == null || !(ty.memId.equals(memId) || sub(ty, memId) != null)) {
                    throw new Fail(0, "渠道登录验证失败");
                }
                u = jlUsers.get("ty:" + memId);
                if (u == null) {
                    u = new JlUser();
                    u.uid = String.valueOf(++seq);
                    u.uname = ty.username;
                    u.ty = ty;
                    jlUsers.put("ty:" + memId, u);
                }
                return ok(login(s, u));
            case "Common/ResetPwd":
                session(f);
                u = jlUsers.get(f.get("mobile"));
                if (u == null) {
                    throw new Fail(0, "该手机号未注册");
                }
                checkSms(f.get("mobile"), f.get("verifycode"));
                u.password = f.get("verifycode");
                return ok(m("uname", u.uname, "pwd", u.password));
            case "Member/Loginout":
                session(f).user = null;
                return ok(m());
            case "Member/GetPay":
                user(f);
                return ok(m("glod", 0, "money", 0, "rate", 10, "activity", "", "purl", base + "/pay",
                        "paylist", Arrays.asList(m("overdrawn", 0, "paychar", "alipay", "payname", "支付宝"),
                                m("overdrawn", 0, "paychar", "wxpay", "payname", "微信")), "reward", new ArrayList<>()));
            case "Member/FusionPay":
            case "Member/CenterToPay":
                u = user(f);
                BigDecimal amount = money(f.get("amount"));
                String billno = f.get("billno");
                if (empty(billno) || find(u.uid, billno) != null) {
                    throw new Fail(0, "订单号错误或重复");
                }
                Order o = order("jl", u.uid, amount, amount, billno);
                return ok(path.endsWith("FusionPay") ? m("uid", u.uid, "orderid", o.id, "payself", "0", "purl", "")
                        : m("PayUrl", base + "/pay?billno=" + o.id, "Billno", o.id));
            case "Rolemember/Roleinfo":
                u = user(f);
                if (!u.uid.equals(f.get("uid"))) {
                    throw new Fail(0, "用户不符");
                }
                u.role = f;
                return ok(m());
            case "Member/online":
                user(f);
                return ok(m());
            case "Member/Isshiming":
                return ok(m("valid", valid(user(f))));
            case "Member/ThirdInfo":
                session(f);
                return ok(m());
            case "PayBack/VerBack":
                for (Order back : orders.values()) {
                    if (back.kind.equals("jl") && (back.id.equals(f.get("billno")) || back.attach.equals(f.get("billno")))) {
                        if (!back.paid) {
                            throw new Fail(0, "订单未支付");
                        }
                        return ok(m("orderid", back.id));
                    }
                }
                throw new Fail(0, "订单不存在");
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Map<String, Object> data) {
        return m("result", true, "msg", "成功", "data", data);
    }

    /** The session of the request's sessid (and token, when sent). */
    private Session session(Map<String, String> f) {
        Session s = sessions.get(f.get("sessid"));
        if (s == null || (f.containsKey("token") && !s.token.equals(f.get("token")))) {
            throw new Fail(0, "会话已失效，请重新初始化");
        }
        return s;
    }

    private JlUser user(Map<String, String> f) {
        Session s = session(f);
        if (s.user == null) {
            throw new Fail(0, "请先登录");
        }
        return s.user;
    }

    private Map<String, Object> login(Session s, JlUser u) {
        s.user = u;
        String gametoken = hex(16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        return m("uid", u.uid, "uname", u.uname, "pwd", u.password == null ? "" : u.password,
                "gametoken", gametoken, "time", time, "valid", valid(u),
                "userurl", base + "/user?uid=" + u.uid, "orderurl", base + "/order?uid=" + u.uid,
                "gameurl", base + "/game/index.html?uid=" + u.uid + "&gametoken=" + gametoken + "&time=" + time);
    }

    /** The real-name page to show after login, while the game requires a real name the user hasn't given. */
    private String valid(JlUser u) {
        return realName && (u.ty == null || u.ty.identity.isEmpty()) ? base + "/realname?uid=" + u.uid : "";
    }

    // ---- TY server

    private Object ty(String action, Map<String, String> f) {
        String mobile = f.get("mobile");
        TyUser u;
        switch (String.valueOf(action)) {
            case "sdk.init":
                if (!APPID.equals(f.get("game_id")) || !TY_CLIENT.equals(f.get("client_id"))) {
                    throw new Fail(400, "游戏参数错误");
                }
                List<Object> other = new ArrayList<>();
                for (String name : new String[]{"游戏圈", "客服中心", "测试"}) {
                    other.add(m("normalbg", "", "content", name,
                            "actionurl", gson.toJson(m("title", name, "url", base + "/web/" + other.size()))));
                }
                return m("update", initUpdate ? 1 : 0, "forceUpdate", initForced ? 1 : 0,
                        "updateContent", GAME + "有新版本，当前版本" + f.get("version"), "tyyappdownloadurl", base + "/download",
                        "hasidcard", realName ? 1 : 0, "idcardcanskip", 0, "real_type", 1,
                        "one_key_reg", 0, "float_shake_time", 3, "password_tips", "请牢记您的密码",
                        "agreement_popup", m("title", "用户协议", "content", "欢迎使用" + GAME),
                        "hover_button", "", "hover_button_text", "", "paywebview", payOnWeb ? 1 : 0,
                        "paygame", base + "/paygame", "payurl", base + "/pay", "otheritem", other,
                        "mainitem", new ArrayList<>(), "new_main_item", new ArrayList<>(), "popup", new ArrayList<>());
            case "user.login":
                u = account(f.get("username"));
                if (u == null) {
                    throw new Fail(404, "账号不存在");
                }
                if (!u.password.equals(f.get("password"))) {
                    throw new Fail(403, "密码错误");
                }
                String token = hex(16);
                tyTokens.put(token, u);
                return m("token", token, "mem_id", u.memId, "username", Collections.singletonList(u.username),
                        "subaccount", u.subs);
            case "user.userreg":
                String username = f.get("username");
                if (mobile != null) {
                    checkSms(mobile, f.get("code"));
                    username = mobile;
                } else if (username == null) {
                    username = "ty" + (seq + 1);
                }
                if (empty(username) || empty(f.get("password"))) {
                    throw new Fail(400, "请输入账号和密码");
                }
                if (account(username) != null) {
                    throw new Fail(400, "账号已存在");
                }
                u = register(username, f.get("password"));
                u.mobile = mobile == null ? "" : mobile;
                return m("mem_id", u.memId, "username", u.username, "password", u.password);
            case "publics.smssend":
                sendSms(mobile);
                return done();
            case "sdk.sendForgetCode":
                bound(f);
                sendSms(f.get("binding"));
                return done();
            case "sdk.forgetPassword":
                u = bound(f);
                checkSms(f.get("binding"), f.get("code"));
                u.password = password(f.get("password"));
                return done();
            default:
                break;
        }
        u = tyTokens.get(f.get("token"));
        switch (String.valueOf(action)) {
            case "user.getuserinfo":
            case "usercenter.editprofile":
            case "publics.uploadfile":
            case "user.changeuserpass":
            case "user.setPayPasswordFree":
            case "usercenter.loginout":
            case "sdk.heartbeat":
            case "sdk.uploadmemberinfo":
            case "active.activeredpoint":
            case "sdk.getpayaccount":
            case "sdk.getsdkpopup":
            case "sdk.getSdkRollNotice":
            case "sdk.getFloatPushMessages":
            case "usercenter.messagelist":
            case "usercenter.messagesetting":
            case "user.createsubaccount":
            case "user.changesubaccount":
            case "user.bindmobile":
            case "game.getgamegift":
            case "game.getgift":
            case "game.showgift":
            case "game.getWelfareList":
            case "usercenter.get_promotion":
            case "usercenter.getcoupon":
            case "usercenter.mycoupon":
            case "usercenter.getgamerate":
            case "usercenter.getPayDiscount":
            case "usercenter.paygame":
            case "usercenter.paytianyugame":
            case "usercenter.queryorder":
            case "trade.roledeallist":
                if (u == null) {
                    throw new Fail(1000, "登录已失效，请重新登录");
                }
                return tyUser(action, f, u);
            default:
                throw new Fail(404, "unknown action: " + action);
        }
    }

    private Object tyUser(String action, Map<String, String> f, TyUser u) {
        Order o;
        switch (action) {
            case "user.getuserinfo":
                String id = u.identity;
                return m("mem_id", u.memId, "uid", Integer.parseInt(u.memId), "username", u.username,
                        "nickname", u.nickname, "avatar", u.avatar, "phone", u.mobile, "email", "", "name", u.name,
                        "identity", id.isEmpty() ? "" : id.substring(0, 4) + "**********" + id.substring(14),
                        "real", id.isEmpty() ? 0 : 1, "heartbeat_interval", 60, "hassetpaypassword", 1,
                        "hassetpassword", 1, "pay_pwd_free", u.payFree, "idcardcanskip", 0);
            case "usercenter.editprofile":
                if (f.containsKey("identity")) {
                    String identity = String.valueOf(f.get("identity")).toUpperCase();
                    if (empty(f.get("name")) || !identity.matches("\\d{17}[\\dX]")) {
                        throw new Fail(400, "请填写正确的姓名和身份证号");
                    }
                    u.identity = identity;
                    u.name = f.get("name");
                }
                if (f.containsKey("nickname")) {
                    u.nickname = empty(f.get("nickname")) ? u.nickname : f.get("nickname");
                    u.avatar = String.valueOf(f.get("avatar"));
                }
                return done();
            case "publics.uploadfile": // the file travels base64 in the field "file"
                if (empty(f.get("file"))) {
                    throw new Fail(400, "没有文件");
                }
                String file = "/upload/" + (++seq);
                uploads.put(file, Base64.getMimeDecoder().decode(f.get("file")));
                return m("status", "1", "fileurl", base + file);
            case "user.changeuserpass":
                if (!u.password.equals(f.get("oldpassword"))) {
                    throw new Fail(403, "原密码错误");
                }
                u.password = password(f.get("password"));
                return done();
            case "user.setPayPasswordFree": // turning it off needs no password (PasswordManageFragment sends "")
                if ("1".equals(f.get("free")) && !u.password.equals(f.get("paypassword"))) {
                    throw new Fail(403, "支付密码错误");
                }
                u.payFree = "1".equals(f.get("free")) ? 1 : 0;
                return done();
            case "usercenter.loginout":
                tyTokens.remove(f.get("token"));
                return done();
            case "sdk.uploadmemberinfo":
                if (empty(f.get("roleid"))) {
                    throw new Fail(400, "缺少角色");
                }
                u.role = f;
                return done();
            case "sdk.getpayaccount":
                return m("mem_id", u.memId, "nickname", u.nickname, "avatar", u.avatar, "game_name", GAME,
                        "game_icon", "", "tyb_num", u.tyb.toPlainString(), "balance", "0", "integral", "0",
                        "coupon_num", String.valueOf(u.coupons.values().stream().filter(used -> !used).count()),
                        "pay_pwd_free", u.payFree, "hasnewnotice", unread(u) > 0 ? 1 : 0, "redindex", 0);
            case "sdk.getsdkpopup":
                return m("title", GAME + "公告", "content", "欢迎 " + u.nickname + " 进入" + GAME, "roll_times", 1);
            case "sdk.getSdkRollNotice":
                return m("content", unread(u) > 0 ? "您有" + unread(u) + "条未读消息" : "", "roll_times", 1);
            case "sdk.getFloatPushMessages":
                boolean gift = false;
                for (int i = 0; i < GIFTS.length; i++) {
                    gift |= giftRemain[i] > 0 && !u.gifts.containsKey(i + 1);
                }
                return m("coupon", u.coupons.size() < COUPONS.length, "gift", gift, "system", unread(u) > 0,
                        "redpacket", false);
            case "usercenter.messagelist":
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> n : u.news) {
                    if (!n.containsKey("deleted")) {
                        list.add(n);
                    }
                }
                return m("datalist", list);
            case "usercenter.messagesetting":
                for (Map<String, Object> n : u.news) {
                    if (String.valueOf(n.get("m_id")).equals(f.get("m_id")) && !n.containsKey("deleted")) {
                        if ("deleted".equals(f.get("actiontype"))) {
                            n.put("deleted", true);
                        } else {
                            n.put("mode", 1);
                        }
                        return done();
                    }
                }
                throw new Fail(404, "消息不存在");
            case "user.createsubaccount":
                if (empty(f.get("nickname"))) {
                    throw new Fail(400, "请输入小号名称");
                }
                Map<String, Object> sub = m("mem_id", String.valueOf(++seq), "nickname", f.get("nickname"));
                u.subs.add(sub);
                return sub;
            case "user.changesubaccount":
                Map<String, Object> chosen = sub(u, f.get("cp_id"));
                if (chosen == null) {
                    throw new Fail(404, "小号不存在");
                }
                u.subs.remove(chosen);
                u.subs.add(0, chosen);
                return done();
            case "user.bindmobile":
                checkSms(f.get("mobile"), f.get("code"));
                TyUser other = account(f.get("mobile"));
                if (other != null && other != u) {
                    throw new Fail(400, "该手机号已被绑定");
                }
                u.mobile = f.get("mobile");
                return done();
            case "game.getgamegift":
            case "game.showgift":
                List<Object> gifts = new ArrayList<>();
                for (int i = 0; i < GIFTS.length; i++) {
                    String code = u.gifts.get(i + 1);
                    if (action.equals("game.getgamegift") || code != null) {
                        gifts.add(m("gift_id", i + 1, "name", GIFTS[i][0], "content", GIFTS[i][1],
                                "total", Integer.parseInt(GIFTS[i][2]), "remain", giftRemain[i],
                                "hasgetgift", code != null || giftRemain[i] == 0 ? "1" : "2", "code", code == null ? "" : code));
                    }
                }
                return m("datalist", gifts);
            case "game.getgift":
                int g = index(f.get("gift_id"), GIFTS.length, "礼包不存在");
                if (u.gifts.containsKey(g + 1)) {
                    throw new Fail(400, "已领取过该礼包");
                }
                if (giftRemain[g] == 0) {
                    throw new Fail(400, "礼包已领完");
                }
                giftRemain[g]--;
                u.gifts.put(g + 1, hex(5).toUpperCase());
                return m("status", "1", "code", u.gifts.get(g + 1));
            case "game.getWelfareList":
                List<Object> acts = new ArrayList<>();
                for (int i = 0; i < COUPONS.length; i++) {
                    acts.add(m("id", i + 1, "title", "领取" + coupon(i, u).get("name") + "代金券",
                            "content", coupon(i, u).get("condition"), "start_time", started, "end_time", "长期有效",
                            "url", base + "/welfare/" + (i + 1), "status", u.coupons.containsKey(i + 1) ? "已领取" : "可领取"));
                }
                return m("datalist", acts);
            case "usercenter.get_promotion":
                return m("coupon", coupons(u, null, false, false));
            case "usercenter.getcoupon":
                int c = index(f.get("coupon_id"), COUPONS.length, "代金券不存在");
                if (u.coupons.containsKey(c + 1)) {
                    throw new Fail(400, "已领取过该代金券");
                }
                u.coupons.put(c + 1, false);
                return done();
            case "usercenter.mycoupon":
                return coupons(u, null, true, "1".equals(f.get("available")));
            case "usercenter.getgamerate":
                return m("rate", 1, "scene", 0, "coupon_setting", 1, "platform_discount_type", 0, "remain", 0,
                        "integral_rate", 0, "bonus_points", 0, "coupon", coupons(u, money(f.get("amount")), true, true),
                        "payway", payways());
            case "usercenter.getPayDiscount":
                return m("type", 0, "remain", 0, "balance", u.tyb, "coupon_setting", 1, "discountList", new ArrayList<>(),
                        "coupon", coupons(u, null, true, true), "payWayList", payways(), "integral", 0, "integral_rate", 0);
            case "usercenter.paygame": // a game order: TY coin (gamepay) or a wallet
                BigDecimal amount = money(f.get("income_amount"));
                int cid = f.get("coupon_id") == null ? 0 : Integer.parseInt(f.get("coupon_id"));
                BigDecimal pay = amount;
                if (cid > 0) {
                    Boolean used = u.coupons.get(cid);
                    if (used == null || used || amount.intValue() < COUPONS[cid - 1][1]) {
                        throw new Fail(400, "代金券不可用");
                    }
                    pay = amount.subtract(BigDecimal.valueOf(COUPONS[cid - 1][0])).max(BigDecimal.ZERO);
                }
                String payway = f.get("payway");
                if ("gamepay".equals(payway)) {
                    payPassword(u, f);
                    coins(u, pay);
                }
                o = order("game", u.memId, amount, pay, f.get("attach"));
                o.coupon = cid;
                return checkout(o, payway, f.get("productname"));
            case "usercenter.paytianyugame": // buying TY coins with a wallet
                BigDecimal coins = money(f.get("amount"));
                return checkout(order("tyb", u.memId, coins, coins, null), f.get("payway"), "天宇币");
            case "usercenter.queryorder":
                o = own(u, f.get("order_no"));
                return m("order_no", o.id, "status", o.paid ? "1" : "0", "amount", num(o.amount),
                        "payamount", num(o.pay), "payway", o.payway, "attach", o.attach == null ? "" : o.attach);
            case "trade.roledeallist": // sort: "new" (the newest first), "low" or "high" (by price)
                List<Map<String, Object>> sale = new ArrayList<>(deals);
                Comparator<Map<String, Object>> price =
                        Comparator.comparing(d -> new BigDecimal((String) d.get("buyer_price")));
                if ("low".equals(f.get("sort"))) {
                    sale.sort(price);
                } else if ("high".equals(f.get("sort"))) {
                    sale.sort(price.reversed());
                }
                return m("advlist", new ArrayList<>(), "roledeal", new ArrayList<>(), "roledeallist", sale,
                        "sales_num", m("insale", deals.size(), "soldout", 0, "purchased", 0));
            default: // heartbeat, red point
                return done();
        }
    }

    private static Map<String, Object> done() {
        return m("status", "1");
    }

    private TyUser register(String username, String password) {
        TyUser u = new TyUser();
        u.memId = String.valueOf(++seq);
        u.username = username;
        u.nickname = username;
        u.password = password;
        u.subs.add(m("mem_id", String.valueOf(++seq), "nickname", username + "的小号1"));
        tyUsers.put(username, u);
        news(u, "欢迎", "欢迎加入" + GAME + "，" + username);
        return u;
    }

    private TyUser account(String name) {
        for (TyUser u : tyUsers.values()) {
            if (u.username.equals(name) || (!empty(name) && u.mobile.equals(name))) {
                return u;
            }
        }
        return null;
    }

    /** The account of "username" whose bound phone is "binding". */
    private TyUser bound(Map<String, String> f) {
        TyUser u = account(f.get("username"));
        if (u == null) {
            throw new Fail(404, "账号不存在");
        }
        if (u.mobile.isEmpty() || !u.mobile.equals(f.get("binding"))) {
            throw new Fail(400, "手机号与账号绑定的不一致");
        }
        return u;
    }

    private static Map<String, Object> sub(TyUser u, String memId) {
        for (Map<String, Object> s : u.subs) {
            if (s.get("mem_id").equals(memId)) {
                return s;
            }
        }
        return null;
    }

    private static String password(String p) {
        if (empty(p)) {
            throw new Fail(400, "请输入新密码");
        }
        return p;
    }

    private static void payPassword(TyUser u, Map<String, String> f) {
        if (u.payFree == 0 && !u.password.equals(f.get("paypwd"))) {
            throw new Fail(403, "支付密码错误");
        }
    }

    private static void coins(TyUser u, BigDecimal pay) {
        if (u.tyb.compareTo(pay) < 0) {
            throw new Fail(402, "天宇币余额不足");
        }
        u.tyb = u.tyb.subtract(pay);
    }

    private long unread(TyUser u) {
        return u.news.stream().filter(n -> !n.containsKey("deleted") && n.get("mode").equals(0)).count();
    }

    private void news(TyUser u, String title, String content) {
        u.news.add(0, m("m_id", ++seq, "mode", 0, "m_type", 0, "m_title", title, "m_content", content,
                "m_time", System.currentTimeMillis() / 1000));
    }

    private static int index(String id, int size, String missing) {
        int i = id == null ? 0 : Integer.parseInt(id);
        if (i < 1 || i > size) {
            throw new Fail(404, missing);
        }
        return i - 1;
    }

    private static Map<String, Object> coupon(int i, TyUser u) {
        Boolean used = u.coupons.get(i + 1);
        return m("id", i + 1, "name", "满" + COUPONS[i][1] + "减" + COUPONS[i][0], "amount", COUPONS[i][0],
                "full", COUPONS[i][1], "condition", "满" + COUPONS[i][1] + "元可用", "content", GAME + "充值代金券",
                "status", used == null ? 0 : 1, "used", Boolean.TRUE.equals(used) ? 1 : 0);
    }

    /** The game's coupons, or only those the user took, or only those unused (and usable for the amount, if given). */
    private static List<Object> coupons(TyUser u, BigDecimal amount, boolean taken, boolean usable) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < COUPONS.length; i++) {
            Boolean used = u.coupons.get(i + 1);
            if (!(taken && used == null) && !(usable && (!Boolean.FALSE.equals(used)
                    || amount != null && amount.intValue() < COUPONS[i][1]))) {
                list.add(coupon(i, u));
            }
        }
        return list;
    }

    private static List<Object> payways() {
        return Arrays.asList(m("payway", "gamepay", "name", "天宇币"), m("payway", "alipay", "name", "支付宝"),
                m("payway", "alipayh5", "name", "支付宝网页支付"), m("payway", "officialweixin", "name", "微信"));
    }

    /** Pays the order from what was already taken, or hands it to the wallet of the payway, unpaid. */
    private Map<String, Object> checkout(Order o, String payway, String subject) {
        o.payway = payway;
        Map<String, Object> r = m("order_no", o.id, "payamount", num(o.pay));
        switch (String.valueOf(payway)) {
            case "gamepay":
                paid(o);
                r.put("status", "1");
                break;
            case "alipay":
                r.put("alipayconfig", "out_trade_no=" + o.id + "&total_amount=" + o.pay.toPlainString() + "&subject=" + subject);
                break;
            case "alipayh5": // the wallet's pay page
                r.put("alipayconfig", m("url", base + "/alipay/" + o.id));
                break;
            case "officialweixin":
                r.put("officialweixinconfig", "order_no=" + o.id + "&total_fee=" + o.pay.toPlainString());
                break;
            default:
                orders.remove(o.id);
                throw new Fail(400, "不支持的支付方式: " + payway);
        }
        return r;
    }

    // ---- orders

    private Order order(String kind, String owner, BigDecimal amount, BigDecimal pay, String attach) {
        Order o = new Order();
        o.id = kind.toUpperCase() + System.currentTimeMillis() + (++seq);
        o.kind = kind;
        o.owner = owner;
        o.amount = amount;
        o.pay = pay;
        o.attach = attach;
        orders.put(o.id, o);
        return o;
    }

    private Order find(String owner, String attach) {
        for (Order o : orders.values()) {
            if (o.owner.equals(owner) && attach.equals(o.attach)) {
                return o;
            }
        }
        return null;
    }

    private Order own(TyUser u, String id) {
        Order o = orders.get(id);
        if (o == null || !o.owner.equals(u.memId)) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    /** Paid: TY coins bought are credited, the game's JL order of a TY game order is paid too. */
    private void paid(Order o) {
        if (o.paid) {
            return;
        }
        o.paid = true;
        for (TyUser u : tyUsers.values()) {
            if (u.memId.equals(o.owner)) {
                if (o.kind.equals("tyb")) {
                    u.tyb = u.tyb.add(o.amount);
                }
                if (o.coupon > 0) {
                    u.coupons.put(o.coupon, true);
                }
                news(u, "支付成功", "订单" + o.id + "已支付" + o.pay.toPlainString() + "元");
            }
        }
        Order jl = o.attach == null ? null : orders.get(o.attach);
        if (jl != null && jl != o) {
            jl.paid = true;
        }
    }

    // ---- helpers

    private String sendSms(String mobile) {
        if (empty(mobile)) {
            throw new Fail(400, "请输入手机号");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(mobile, code);
        return code;
    }

    private void checkSms(String mobile, String code) {
        if (empty(code) || !code.equals(sms.get(mobile))) {
            throw new Fail(400, "验证码错误");
        }
    }

    private static BigDecimal money(String s) {
        BigDecimal v;
        try {
            v = new BigDecimal(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            v = BigDecimal.ZERO;
        }
        if (v.signum() <= 0) {
            throw new Fail(400, "金额错误");
        }
        return v;
    }

    /** A whole amount as an integer (the client casts it to Integer), else a decimal. */
    private static Object num(BigDecimal v) {
        BigDecimal s = v.stripTrailingZeros();
        return s.scale() <= 0 ? (Object) s.intValue() : (Object) s.doubleValue();
    }

    /** Whether version a comes after b, by their dotted numbers ("1.10" after "1.9"). */
    private static boolean after(String a, String b) {
        String[] x = a.split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) {
                return c > 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}

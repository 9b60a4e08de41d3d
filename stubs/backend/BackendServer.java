/*
 * Stands in for the app's backend (the server behind com.quabelio.qckj.api.ServiceApi, paths
 * "api/...") and for the WeChat sign-in web API the app calls from utils.WxUtils
 * ("sns/oauth2/access_token", "sns/userinfo"). Neither can be had here, so this small HTTP server
 * plays both on a loopback port, keeps its state in memory and computes every answer from the
 * requests. Start it with BackendServer.start() and point the app at it with useAsAppBackend(),
 * which sets the two settings the app reads: the system properties "clsz.base_url"
 * (app.ads.ExternalAdHandler.getBaseUrl) and "clsz.wx_api_url" (utils.WxUtils). Without them the
 * app keeps the URLs its code names.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /** One request as the server received it, for tests that check what a screen sent. */
    public static class Recorded {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> body;
        public final String token;

        Recorded(String method, String path, Map<String, String> query, Map<String, String> body, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + body;
        }
    }

    /** A user account with everything the endpoints read and change. */
    public static class User {
        public int id;
        public String mobile;
        public String password;
        public String nickname;
        public String avatars = "";
        public String userCode;
        public int coins;
        public int bagCoins;
        /** Withdrawable balance in yuan. */
        public BigDecimal balance = BigDecimal.ZERO;
        public String openid;
        public String unionid;
        public String appOpenid;
        public int parentId;
        public int teamLevel = 1;
        public String aliAccount;
        public String aliName;
        public String addTime;
        /** Task wheel: the status of each task of the current round (0 waiting, 1 done). */
        public final List<Integer> taskStatus = new ArrayList<>();
        public int tasksDoneToday;
        /** Ad reports received since the last finished task; they raise the task reward. */
        public int adViews;
        public final List<Map<String, Object>> coinLog = new ArrayList<>();
        public final List<Map<String, Object>> bagLog = new ArrayList<>();
        public final List<Map<String, Object>> balanceLog = new ArrayList<>();
        public final List<Map<String, Object>> exchanges = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    public static final int CODE_OK = 200;
    public static final int CODE_FAIL = 400;
    public static final int CODE_NO_TOKEN = 401;
    public static final int CODE_LOW_WEIGHT = 444;
    /** The subsidy of a subsidy withdrawal, in percent of the amount (api/config/transConfig). */
    public static final BigDecimal SUBSIDY_PERCENT = new BigDecimal(10);
    /** Tasks in one round of the wheel. */
    public static final int TASKS_PER_ROUND = 10;
    /** Tasks a user may finish per day before the server reports a low weight (444). */
    public static final int TASKS_PER_DAY = 30;

    private static final String[][] TASKS = {
            {"观看视频", "观看完整视频领取金币"}, {"幸运转盘", "转动转盘赢取奖励"}, {"每日签到", "签到领取金币"},
            {"浏览资讯", "浏览资讯领取金币"}, {"试玩应用", "试玩应用领取金币"}, {"分享好友", "分享给好友领取金币"},
            {"答题挑战", "答对题目领取金币"}, {"观看直播", "观看直播领取金币"}, {"红包雨", "抢红包领取金币"},
            {"宝箱", "打开宝箱领取金币"}};

    private final Gson gson = new Gson();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** WeChat stand-in: access tokens issued for an auth code, and the openid each one belongs to. */
    private final Map<String, String> wxAccessTokens = new HashMap<>();
    private final List<Map<String, Object>> apps = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private final List<Map<String, Object>> withdrawOptions = new ArrayList<>();
    private final List<Map<String, Object>> adReports = new ArrayList<>();
    public final List<Recorded> requests = new CopyOnWriteArrayList<>();
    /** The app version offered for download, in the app's form (the manifest's versionName); a newer one offers the update. */
    public String appVersion = "1.0";
    /** "1" sends the main screen to the other apps' download popup instead of the version check and announcement. */
    public String jumpSwitch = "0";
    private int nextUserId = 10001;
    private int nextRecordId = 1;

    private HttpServer server;

    /** Starts a server with the shipped data on a free loopback port. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.seed();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    /** Setting read by app.ads.ExternalAdHandler.getBaseUrl(). */
    public static final String BASE_URL_PROPERTY = "clsz.base_url";
    /** Setting read by utils.WxUtils for the WeChat sign-in web API. */
    public static final String WX_API_PROPERTY = "clsz.wx_api_url";

    /** Points the app's backend and WeChat web API settings at this server. */
    public BackendServer useAsAppBackend() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        System.setProperty(WX_API_PROPERTY, baseUrl());
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base URL for this server; it ends with a slash, as Retrofit requires. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ------------------------------------------------------------------------------------------
    // Shipped data

    private void seed() {
        User first = addUser("13800000001", "123456", "萤火虫用户", 0);
        first.coins = 5200;
        first.bagCoins = 0;
        first.balance = new BigDecimal("12.50");
        first.openid = "wx_openid_demo";
        first.unionid = "wx_unionid_demo";
        addLog(first.coinLog, 5200, 0, "新人奖励", 4);
        addBalanceLog(first, "12.50", "邀新奖励");
        User second = addUser("13800000002", "654321", "小萤", first.id);
        second.coins = 800;
        addLog(second.coinLog, 800, 0, "新人奖励", 4);

        String[][] appData = {{"萤火虫阅读", "com.example.reader"}, {"萤火虫视频", "com.example.video"},
                {"萤火虫游戏", "com.example.game"}, {"萤火虫天气", "com.example.weather"}};
        for (int i = 0; i < appData.length; i++) {
            Map<String, Object> app = new LinkedHashMap<>();
            app.put("id", i + 1);
            app.put("company_id", 1);
            app.put("title", appData[i][0]);
            app.put("file_id", 0);
            app.put("status", 1);
            app.put("download_url", "apk/" + appData[i][1] + ".apk");
            app.put("apk_name", appData[i][1]);
            app.put("tags", "推荐");
            app.put("is_hot", i == 0 ? 1 : 0);
            app.put("is_recommend", i < 2 ? 1 : 0);
            app.put("create_at", now());
            app.put("sort", i);
            app.put("remark", "下载试玩领取奖励");
            app.put("logo", "");
            apps.add(app);
        }

        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", 1);
        notice.put("title", "公告");
        notice.put("is_top", 1);
        notice.put("add_time", now());
        notice.put("start_time", now());
        notice.put("content", "<p>欢迎使用！完成任务即可领取金币，金币可提现到微信或支付宝。</p>");
        notices.add(notice);

        String[][] options = {{"1", "1000", "0.1", "新人专享"}, {"2", "10000", "1", "提现1元"}, {"3", "50000", "5", "提现5元"}};
        for (String[] o : options) {
            Map<String, Object> opt = new LinkedHashMap<>();
            opt.put("id", Integer.parseInt(o[0]));
            opt.put("company_id", 1);
            opt.put("withdraw_coins", Integer.parseInt(o[1]));
            opt.put("money", o[2]);
            opt.put("description", o[3]);
            opt.put("status", 1);
            opt.put("sort", Integer.parseInt(o[0]));
            opt.put("win_type", 1);
            opt.put("max_withdraw_times", 1);
            opt.put("create_at", now());
            opt.put("send", "0");
            opt.put("send_zhit", "0");
            withdrawOptions.add(opt);
        }
    }

    private User addUser(String mobile, String password, String nickname, int parentId) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.password = password;
        u.nickname = nickname;
        u.parentId = parentId;
        u.userCode = "T" + u.id;
        u.addTime = now();
        newRound(u);
        users.put(u.id, u);
        return u;
    }

    private void newRound(User u) {
        u.taskStatus.clear();
        for (int i = 0; i < TASKS_PER_ROUND; i++) {
            u.taskStatus.add(0);
        }
    }

    private Map<String, Object> addLog(List<Map<String, Object>> log, int amount, int before, String remark, int logType) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", nextRecordId++);
        e.put("app_id", 1);
        e.put("company_id", 1);
        e.put("amount", String.valueOf(amount));
        e.put("before_change", String.valueOf(before));
        e.put("after_change", String.valueOf(before + amount));
        e.put("log_type", String.valueOf(logType));
        e.put("remark", remark);
        e.put("track_port", 0);
        e.put("create_at", now());
        log.add(0, e);
        return e;
    }

    /** Balance entries are in yuan. */
    private void addBalanceLog(User u, String amount, String remark) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", nextRecordId++);
        e.put("amount", amount);
        e.put("uuid", u.id);
        e.put("before_change", "0.00");
        e.put("after_change", amount);
        e.put("remark", remark);
        e.put("create_at", now());
        e.put("log_type", 2);
        e.put("company_id", 1);
        u.balanceLog.add(0, e);
    }

    private static BigDecimal yuan(Object amount) {
        try {
            return new BigDecimal(String.valueOf(amount));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal yuanOn(List<Map<String, Object>> log, String day) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> e : log) {
            if (day == null || today(e, day)) {
                total = total.add(yuan(e.get("amount")));
            }
        }
        return total;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String dateOf(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    private static final class Answer {
        final int status;
        final String json;

        Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String raw = readAll(exchange.getRequestBody());
            Map<String, String> body = parseBody(raw, exchange.getRequestHeaders().getFirst("Content-Type"));
            String token = exchange.getRequestHeaders().getFirst("token");
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if ((token == null || token.isEmpty()) && auth != null) {
                token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
            }
            requests.add(new Recorded(method, path, query, body, token));
            synchronized (this) {
                answer = route(method, path, query, body, token);
            }
        } catch (RuntimeException e) {
            answer = new Answer(500, envelope(500, "服务器错误: " + e, null));
        }
        byte[] bytes = answer.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** JSON objects (what the app's Gson converter sends) and form bodies are both accepted. */
    private static Map<String, String> parseBody(String raw, String contentType) {
        Map<String, String> map = new LinkedHashMap<>();
        String text = raw == null ? "" : raw.trim();
        if (text.isEmpty()) {
            return map;
        }
        if (text.startsWith("{")) {
            JsonObject obj = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                JsonElement v = e.getValue();
                map.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return map;
        }
        return parseForm(text);
    }

    private String envelope(int code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        env.put("success", code == CODE_OK);
        return gson.toJson(env);
    }

    private Answer ok(Object data) {
        return new Answer(200, envelope(CODE_OK, "ok", data));
    }

    private Answer fail(int code, String msg) {
        return new Answer(200, envelope(code, msg, null));
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> query) {
        int limit = intOf(query.get("limit"), 100);
        int pageNo = Math.max(1, intOf(query.get("page"), 1));
        int from = Math.min(all.size(), (pageNo - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("list", new ArrayList<>(all.subList(from, to)));
        return data;
    }

    private static int intOf(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Endpoints

    private Answer route(String method, String path, Map<String, String> q, Map<String, String> b, String token) {
        // WeChat sign-in web API stand-in
        if (path.equals("sns/oauth2/access_token")) {
            return wxAccessToken(q);
        }
        if (path.equals("sns/userinfo")) {
            return wxUserInfo(q);
        }
        if (method.equals("GET") && path.startsWith("apk/")) {
            return new Answer(200, "APK " + path);  // the listed apps' and the app's own package files
        }
        if (method.equals("GET") && path.startsWith("page/")) {
            return new Answer(200, "<html><body>" + path.substring(5) + "</body></html>");  // invite, team and group pages
        }
        String key = method + " " + path;
        // Endpoints that need no sign-in
        switch (key) {
            case "POST api/login/passwordLogin":
                return passwordLogin(b);
            case "POST api/login/wechatLogin":
                return wechatLogin(b);
            case "GET api/config/gd_key": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("gd_key", "local-amap-key");
                return ok(d);
            }
            case "GET api/config/filter1":
                return ok(adFilterConfig());
            case "GET api/config/openOut":
                return ok(openOutConfig(jumpSwitch));
            case "GET api/config/getversionConfig":
                return ok(versionConfig());
            case "GET api/config/contacts":
                return ok(contacts());
            case "GET api/config/adverConfig": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("banner_times", "30");
                d.put("chaping_times", List.of("60", "120"));
                d.put("ji_chaping_times", List.of("90"));
                return ok(d);
            }
            case "GET api/config/transConfig": {
                Map<String, Object> d = new LinkedHashMap<>();
                long t = System.currentTimeMillis();
                d.put("trans_send_time", List.of(dateOf(t - 86_400_000L), dateOf(t + 86_400_000L)));
                d.put("trans_send_rate_native", SUBSIDY_PERCENT.toPlainString());
                d.put("trans_send_rate_active", SUBSIDY_PERCENT.toPlainString());
                return ok(d);
            }
            case "GET api/config/jumpApps":
                return ok(apps);
            case "GET api/affiche/afficheList":
                return ok(page(notices, q));
            case "GET api/app/getList": {
                // download addresses are served by this server
                List<Map<String, Object>> listed = new ArrayList<>();
                for (Map<String, Object> app : apps) {
                    Map<String, Object> copy = new LinkedHashMap<>(app);
                    copy.put("download_url", baseUrl() + app.get("download_url"));
                    listed.add(copy);
                }
                return ok(page(listed, q));
            }
            case "GET api/money/getList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> o : withdrawOptions) {
                    if (String.valueOf(o.get("win_type")).equals(q.getOrDefault("win_type", "1"))) {
                        list.add(o);
                    }
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("count", list.size());
                d.put("list", list);
                return ok(d);
            }
            default:
                break;
        }
        User u = userByToken(token);
        if (u == null) {
            if (isKnown(key)) {
                return fail(CODE_NO_TOKEN, "请先登录");
            }
            return new Answer(404, envelope(404, "接口不存在: " + path, null));
        }
        switch (key) {
            case "GET api/config/wheelConfig":
                return ok(wheelConfig(u));
            case "GET api/user/getUserInfo":
                return ok(userInfo(u));
            case "GET api/adver/invite":
                return ok(inviteInfo(u));
            case "GET api/user/getUserTotal":
                return ok(userTotal(u));
            case "GET api/user/equity":
                return ok(equity(u));
            case "GET api/team/info": {
                Map<String, Object> d = new LinkedHashMap<>();
                boolean team = apprentices(u).size() >= 1 && u.teamLevel >= 2;
                d.put("is_team", team ? 1 : 0);
                d.put("balance", u.balance.setScale(2, RoundingMode.DOWN).toPlainString());
                d.put("widrth", u.balance.setScale(2, RoundingMode.DOWN).toPlainString());
                return ok(d);
            }
            case "GET api/user/shitu":
                return ok(shitu());
            case "GET api/user/getFrom":
                return ok(page(apprenticeEntries(u), q));
            case "GET api/Money/getBalanceDayList":
                return ok(balanceDays(u));
            case "GET api/Money/getBalanceList": {
                Map<String, Object> d = page(u.balanceLog, q);
                d.put("total", yuanOn(u.balanceLog, null).intValue());
                return ok(d);
            }
            case "GET api/user/foodLogList":
                return ok(logPage(u.coinLog, q));
            case "GET api/user/bagFoodLogList":
                return ok(logPage(u.bagLog, q));
            case "GET api/user/exchangeList":
                return ok(page(u.exchanges, q));
            case "POST api/user/exchangeBag":
                return exchangeBag(u, b);
            case "GET api/money/withdrawalLog":
                return ok(withdrawalLog(u, q));
            case "POST api/Money/withdrawal":
                return withdrawCoins(u, b);
            case "POST api/money_new/withdrawalBalance":
                return withdrawBalance(u, b);
            case "POST api/user/alipayAccount": {
                String account = b.get("account");
                String name = b.get("ali_name");
                if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
                    return fail(CODE_FAIL, "请填写支付宝账号和姓名");
                }
                u.aliAccount = account.trim();
                u.aliName = name.trim();
                return ok(true);
            }
            case "GET api/user/alipayAccount": {
                if (u.aliAccount == null) {
                    return fail(CODE_FAIL, "未绑定支付宝");
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("account", u.aliAccount);
                d.put("ali_name", u.aliName);
                return ok(d);
            }
            case "POST api/user/bindOpenId": {
                String openid = b.get("openid");
                if (openid == null || openid.isEmpty()) {
                    return fail(CODE_FAIL, "openid 为空");
                }
                User other = userByOpenid(openid);
                if (other != null && other != u) {
                    return fail(CODE_FAIL, "该微信已绑定其他账号");
                }
                u.openid = openid;
                u.unionid = b.get("unionid");
                return ok(true);
            }
            case "GET api/user/getOauthConfig":
                return ok(oauthConfig(u));
            case "POST api/user/miniProgramOauth": {
                String openid = b.get("openid");
                if (openid == null || openid.isEmpty()) {
                    return fail(CODE_FAIL, "openid 为空");
                }
                u.appOpenid = openid;
                return ok(true);
            }
            case "GET api/wheel/wheelCount": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("count", remaining(u));
                return ok(d);
            }
            case "GET api/wheel/list":
                return ok(taskList(u));
            case "GET api/wheel/wheelStatus": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("status", u.adViews > 0);
                return ok(d);
            }
            case "POST api/wheel/next_task": {
                Map<String, Object> d = new LinkedHashMap<>();
                if (remaining(u) == 0) {
                    newRound(u);
                    d.put("status", 2);
                } else {
                    d.put("status", 1);
                }
                d.put("count", remaining(u));
                return ok(d);
            }
            case "GET api/wheel/turntable_new":
                return completeTask(u);
            case "POST api/adver/receive":
                return receiveReward(u);
            case "POST api/adver/getView":
                return ok(true);
            case "POST api/adver/kaiping":
            case "POST api/adver/chaping":
            case "POST api/adver/callback": {
                Map<String, Object> r = new LinkedHashMap<>(b);
                r.put("user_id", u.id);
                r.put("path", path);
                adReports.add(r);
                u.adViews++;
                return ok(true);
            }
            case "GET api/redpack":
                return ok(redPacks(u));
            default:
                return new Answer(404, envelope(404, "接口不存在: " + path, null));
        }
    }

    /** The endpoints that need a signed-in user. */
    private static final java.util.Set<String> USER_ENDPOINTS = new java.util.HashSet<>(java.util.Arrays.asList(
            "GET api/config/wheelConfig", "GET api/user/getUserInfo", "GET api/adver/invite", "GET api/user/getUserTotal",
            "GET api/user/equity", "GET api/team/info", "GET api/user/shitu", "GET api/user/getFrom",
            "GET api/Money/getBalanceDayList", "GET api/Money/getBalanceList", "GET api/user/foodLogList",
            "GET api/user/bagFoodLogList", "GET api/user/exchangeList", "POST api/user/exchangeBag",
            "GET api/money/withdrawalLog", "POST api/Money/withdrawal", "POST api/money_new/withdrawalBalance",
            "POST api/user/alipayAccount", "GET api/user/alipayAccount", "POST api/user/bindOpenId",
            "GET api/user/getOauthConfig", "POST api/user/miniProgramOauth", "GET api/wheel/wheelCount",
            "GET api/wheel/list", "GET api/wheel/wheelStatus", "POST api/wheel/next_task", "GET api/wheel/turntable_new",
            "POST api/adver/receive", "POST api/adver/getView", "POST api/adver/kaiping", "POST api/adver/chaping",
            "POST api/adver/callback", "GET api/redpack"));

    private static boolean isKnown(String key) {
        return USER_ENDPOINTS.contains(key);
    }

    private User userByOpenid(String openid) {
        for (User u : users.values()) {
            if (openid.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    private Answer passwordLogin(Map<String, String> b) {
        String mobile = b.get("mobile");
        String password = b.get("password");
        if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty()) {
            return fail(CODE_FAIL, "请输入手机号和密码");
        }
        User u = userByMobile(mobile);
        if (u == null) {
            return fail(CODE_FAIL, "账号不存在");
        }
        if (!u.password.equals(password)) {
            return fail(CODE_FAIL, "密码错误");
        }
        return ok(loginResult(u));
    }

    private Answer wechatLogin(Map<String, String> b) {
        String openid = b.get("openid");
        if (openid == null || openid.isEmpty()) {
            return fail(CODE_FAIL, "微信授权失败");
        }
        User u = userByOpenid(openid);
        if (u == null) {
            User parent = null;
            String code = b.get("user_code");
            for (User c : users.values()) {
                if (code != null && code.equals(c.userCode)) {
                    parent = c;
                }
            }
            u = addUser(b.getOrDefault("mobile", ""), "", b.getOrDefault("nickname", "微信用户"), parent == null ? 0 : parent.id);
            u.openid = openid;
            u.unionid = b.get("unionid");
            u.avatars = b.getOrDefault("headimgurl", "");
        }
        return ok(loginResult(u));
    }

    private Map<String, Object> loginResult(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", issueToken(u));
        d.put("userInfo", userInfo(u));
        return d;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(u.id));
        d.put("company_id", 1);
        d.put("app_id", 1);
        d.put("mobile", u.mobile);
        d.put("nickname", u.nickname);
        d.put("username", u.mobile);
        d.put("user_code", u.userCode);
        d.put("bag_coins", u.bagCoins);
        d.put("coins", u.coins);
        d.put("unclaimed_coins", 0);
        d.put("balance", u.balance.setScale(2, RoundingMode.DOWN).toPlainString());
        d.put("status", 1);
        d.put("add_time", u.addTime);
        d.put("openid", u.openid);
        d.put("unionid", u.unionid);
        d.put("team_level", u.teamLevel);
        d.put("avatars", u.avatars);
        d.put("tjr_id", u.parentId == 0 ? "" : String.valueOf(u.parentId));
        d.put("app_openid", u.appOpenid);
        d.put("pay_method", 1);
        d.put("subsidy_coins", 0);
        d.put("risk_user_status", 0);
        return d;
    }

    private List<User> apprentices(User u) {
        List<User> list = new ArrayList<>();
        for (User c : users.values()) {
            if (c.parentId == u.id) {
                list.add(c);
            }
        }
        return list;
    }

    private List<Map<String, Object>> apprenticeEntries(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User c : apprentices(u)) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", c.id);
            user.put("username", c.mobile);
            user.put("mobile", c.mobile);
            user.put("nickname", c.nickname);
            user.put("wechat", c.openid == null ? "" : c.nickname);
            user.put("team_level", c.teamLevel);
            user.put("add_time", c.addTime);
            user.put("user_code", c.userCode);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("user", user);
            e.put("user_id", c.id);
            e.put("parent_id", u.id);
            e.put("levels", 1);
            e.put("price", "0.00");
            e.put("price_new", "0.00");
            list.add(e);
        }
        return list;
    }

    private static boolean today(Map<String, Object> log, String day) {
        return String.valueOf(log.get("create_at")).startsWith(day);
    }

    private static int sumOn(List<Map<String, Object>> log, String day) {
        int total = 0;
        for (Map<String, Object> e : log) {
            if (today(e, day)) {
                total += intOf(String.valueOf(e.get("amount")), 0);
            }
        }
        return total;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    private Map<String, Object> inviteInfo(User u) {
        String today = day(System.currentTimeMillis());
        String yesterday = day(System.currentTimeMillis() - 86_400_000L);
        int todayAdd = 0;
        int yesterdayAdd = 0;
        for (User c : apprentices(u)) {
            if (c.addTime.startsWith(today)) {
                todayAdd++;
            } else if (c.addTime.startsWith(yesterday)) {
                yesterdayAdd++;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("balance", u.balance.setScale(2, RoundingMode.DOWN).toPlainString());
        d.put("coins", (double) u.coins);
        d.put("fans", apprentices(u).size());
        d.put("total", apprentices(u).size());
        d.put("todayAdd", todayAdd);
        d.put("yesterdayAdd", yesterdayAdd);
        d.put("todayEarn", yuanOn(u.balanceLog, today).intValue());
        d.put("yesterdayEarn", yuanOn(u.balanceLog, yesterday).intValue());
        d.put("totalEarn", yuanOn(u.balanceLog, null).intValue());
        return d;
    }

    private Map<String, Object> userTotal(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("today", String.valueOf(sumOn(u.coinLog, day(System.currentTimeMillis()))));
        d.put("yesterday", String.valueOf(sumOn(u.coinLog, day(System.currentTimeMillis() - 86_400_000L))));
        return d;
    }

    private Map<String, Object> equity(User u) {
        int teamCount = apprentices(u).size();
        int need = u.teamLevel * 5;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("invite_reward_times", String.valueOf(u.teamLevel));
        d.put("need_count", String.valueOf(need));
        d.put("next_level", "V" + (u.teamLevel + 1));
        d.put("rate", u.teamLevel * 5 + "%");
        d.put("team", String.valueOf(teamCount));
        d.put("team_count", teamCount);
        d.put("team_level", "V" + u.teamLevel);
        return d;
    }

    private static List<Map<String, Object>> shitu() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] rows = {{"邀请1位好友", "1.00"}, {"好友完成首个任务", "2.00"}, {"好友首次提现", "3.00"}};
        for (String[] r : rows) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("getReview", r[0]);
            e.put("price", r[1]);
            list.add(e);
        }
        return list;
    }

    private static Map<String, Object> balanceDays(User u) {
        Map<String, BigDecimal> byDay = new LinkedHashMap<>();
        for (Map<String, Object> e : u.balanceLog) {
            String d = String.valueOf(e.get("create_at")).substring(0, 10);
            byDay.merge(d, yuan(e.get("amount")), BigDecimal::add);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : byDay.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("day", e.getKey());
            row.put("total", e.getValue().setScale(2, RoundingMode.DOWN).toPlainString());
            list.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        return d;
    }

    private static Map<String, Object> logPage(List<Map<String, Object>> log, Map<String, String> q) {
        String type = q.get("log_type");
        List<Map<String, Object>> list = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> e : log) {
            if (type == null || type.equals(e.get("log_type"))) {
                list.add(e);
                total += intOf(String.valueOf(e.get("amount")), 0);
            }
        }
        Map<String, Object> d = page(list, q);
        d.put("total", String.valueOf(total));
        return d;
    }

    private Answer exchangeBag(User u, Map<String, String> b) {
        int count = intOf(b.get("count"), -1);
        if (count <= 0 || count % 1000 != 0) {
            return fail(CODE_FAIL, "兑换数量必须是1000的整数倍");
        }
        if (count > u.coins) {
            return fail(CODE_FAIL, "金币余额不足");
        }
        int before = u.coins;
        u.coins -= count;
        addLog(u.coinLog, -count, before, "兑换福袋", 5);
        int bagBefore = u.bagCoins;
        u.bagCoins += count;
        addLog(u.bagLog, count, bagBefore, "金币兑换", 4);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", nextRecordId++);
        e.put("company_id", 1);
        e.put("app_id", 1);
        e.put("uuid", u.id);
        e.put("coins", count);
        e.put("date", day(System.currentTimeMillis()));
        e.put("code", "");
        e.put("appid", "");
        e.put("charge_rate", "0");
        e.put("charge_coins", "0");
        e.put("amount", new BigDecimal(count).movePointLeft(4).toPlainString());
        e.put("remark", "金币兑换福袋");
        e.put("status", 1);
        e.put("create_at", now());
        u.exchanges.add(0, e);
        return ok(true);
    }

    private Map<String, Object> withdrawalRecord(User u, String amount, String nodePrice, String payType, String winType) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", String.valueOf(nextRecordId++));
        e.put("company_id", "1");
        e.put("app_id", "1");
        e.put("uuid", String.valueOf(u.id));
        e.put("openid", u.openid == null ? "" : u.openid);
        e.put("ali_account", "2".equals(payType) ? u.aliAccount : null);
        e.put("ali_name", "2".equals(payType) ? u.aliName : null);
        e.put("amount", amount);
        e.put("node_price", nodePrice);
        e.put("status", 2);
        e.put("pay_type", intOf(payType, 1));
        e.put("win_type", winType);
        e.put("create_at", now());
        u.withdrawals.add(0, e);
        return e;
    }

    private Answer checkPayAccount(User u, String payType) {
        if ("2".equals(payType)) {
            if (u.aliAccount == null) {
                return fail(CODE_FAIL, "请先绑定支付宝账号");
            }
        } else if (u.openid == null && u.appOpenid == null) {
            return fail(CODE_FAIL, "请先绑定微信");
        }
        return null;
    }

    /** Withdraws one of the options of money/getList with coins; type 2 (subsidy withdrawal) adds the subsidy. */
    private Answer withdrawCoins(User u, Map<String, String> b) {
        Map<String, Object> option = null;
        for (Map<String, Object> o : withdrawOptions) {
            if (String.valueOf(o.get("id")).equals(b.get("id"))) {
                option = o;
            }
        }
        if (option == null) {
            return fail(CODE_FAIL, "提现档位不存在");
        }
        String payType = b.getOrDefault("pay_type", "1");
        Answer bad = checkPayAccount(u, payType);
        if (bad != null) {
            return bad;
        }
        int cost = (Integer) option.get("withdraw_coins");
        if (u.coins < cost) {
            return fail(CODE_FAIL, "金币余额不足");
        }
        addLog(u.coinLog, -cost, u.coins, "提现", 6);
        u.coins -= cost;
        BigDecimal money = new BigDecimal(String.valueOf(option.get("money")));
        BigDecimal subsidy = "2".equals(b.get("type")) ? money.multiply(SUBSIDY_PERCENT).movePointLeft(2) : BigDecimal.ZERO;
        withdrawalRecord(u, money.toPlainString(), subsidy.setScale(2, RoundingMode.DOWN).toPlainString(), payType, "1");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("money", option.get("money"));
        return ok(d);
    }

    /** Withdraws an amount in yuan from the balance (invite earnings). */
    private Answer withdrawBalance(User u, Map<String, String> b) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(b.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            return fail(CODE_FAIL, "请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            return fail(CODE_FAIL, "请输入正确的金额");
        }
        String payType = b.getOrDefault("pay_type", "1");
        Answer bad = checkPayAccount(u, payType);
        if (bad != null) {
            return bad;
        }
        if (u.balance.compareTo(amount) < 0) {
            return fail(CODE_FAIL, "余额不足");
        }
        u.balance = u.balance.subtract(amount);
        withdrawalRecord(u, amount.setScale(2, RoundingMode.DOWN).toPlainString(), "0.00", payType, "2");
        return ok(true);
    }

    private static Map<String, Object> withdrawalLog(User u, Map<String, String> q) {
        String winType = q.get("win_type");
        List<Map<String, Object>> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> e : u.withdrawals) {
            if (winType == null || winType.equals(e.get("win_type"))) {
                list.add(e);
                total = total.add(new BigDecimal(String.valueOf(e.get("amount"))));
            }
        }
        Map<String, Object> d = page(list, q);
        d.put("count", total.intValue());  // the records screen shows count as the total in whole yuan
        d.put("total", total.setScale(2, RoundingMode.DOWN).toPlainString());
        return d;
    }

    private static Map<String, Object> oauthConfig(User u) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("appid", "wx_mini_app");
        inner.put("openid", u.appOpenid);
        inner.put("is_used", u.appOpenid == null ? 0 : 1);
        inner.put("hf_appid", "");
        inner.put("gh_id", "gh_local");
        inner.put("uuid", u.id);
        inner.put("path", "pages/oauth/index");
        inner.put("query", "uuid=" + u.id);
        inner.put("company_id", 1);
        inner.put("create_at", u.addTime);
        inner.put("id", 1);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", 1);
        d.put("msg", "ok");
        d.put("data", inner);
        return d;
    }

    private static int remaining(User u) {
        int n = 0;
        for (int s : u.taskStatus) {
            if (s == 0) {
                n++;
            }
        }
        return n;
    }

    private static List<Map<String, Object>> taskList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < u.taskStatus.size(); i++) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("title", TASKS[i % TASKS.length][0]);
            e.put("desc", TASKS[i % TASKS.length][1]);
            e.put("logo", "");
            e.put("status", u.taskStatus.get(i));
            list.add(e);
        }
        return list;
    }

    private static int rewardFor(User u, int index) {
        return 100 + index * 20 + Math.min(u.adViews, 5) * 10;
    }

    private Map<String, Object> wheelConfig(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        int next = u.taskStatus.indexOf(0);
        d.put("bag_coins", String.valueOf(u.bagCoins));
        d.put("bag_coins_newest", String.valueOf(u.bagCoins));
        d.put("bag_count", "0");
        d.put("bag_count_newest", "0");
        d.put("content", "完成任务领取金币");
        d.put("content1", "每轮" + TASKS_PER_ROUND + "个任务");
        d.put("had_coins", u.coins);
        d.put("one_time_min", String.valueOf(next < 0 ? 0 : rewardFor(u, next)));
        d.put("reward_day_max", String.valueOf(TASKS_PER_DAY));
        d.put("reward_day_max_newest", String.valueOf(TASKS_PER_DAY));
        d.put("reward_day_min", "1");
        d.put("reward_day_min_newest", "1");
        d.put("reward_percent_newest", "100");
        d.put("switch", "1");
        d.put("switch_bag", "0");
        d.put("switch_bag_new", "0");
        d.put("switch_bag_newest", "0");
        d.put("up_newest", "0");
        return d;
    }

    private Answer completeTask(User u) {
        if (u.tasksDoneToday >= TASKS_PER_DAY) {
            return fail(CODE_LOW_WEIGHT, "权重过低");
        }
        int index = u.taskStatus.indexOf(0);
        if (index < 0) {
            return fail(CODE_FAIL, "本轮任务已完成");
        }
        int coin = rewardFor(u, index);
        boolean up = u.adViews > 0;
        u.taskStatus.set(index, 1);
        u.tasksDoneToday++;
        u.adViews = 0;
        addLog(u.coinLog, coin, u.coins, "完成任务", 4);
        u.coins += coin;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coin", coin);
        d.put("num", remaining(u));
        d.put("up", up);
        d.put("jump_tips", remaining(u) == 0);
        return ok(d);
    }

    private Answer receiveReward(User u) {
        int coins = 50 + Math.min(u.adViews, 5) * 10;
        addLog(u.coinLog, coins, u.coins, "红包奖励", 4);
        u.coins += coins;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coins", String.valueOf(coins));
        d.put("amount", new BigDecimal(coins).movePointLeft(4).toPlainString());
        return ok(d);
    }

    private List<Map<String, Object>> redPacks(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : users.values()) {
            for (Map<String, Object> e : u.coinLog) {
                if (intOf(String.valueOf(e.get("amount")), 0) <= 0) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                // RedEnvelopeAdapter's row types: 1 red envelope (the user's own), 2 ad (every fifth row), 3 chat
                r.put("type", list.size() % 5 == 4 ? 2 : u == me ? 1 : 3);
                r.put("avatar", u.avatars);
                r.put("nickname", u.nickname);
                r.put("msg", u.nickname + " " + e.get("remark") + " +" + e.get("amount"));
                list.add(r);
            }
        }
        Collections.reverse(list);
        return list.size() > 20 ? list.subList(0, 20) : list;
    }

    private static List<Map<String, Object>> adFilterConfig() {
        String[] types = {"SPREAD", "BANNER", "INTERSTITIAL", "REWARD_VIDEO", "NATIVE"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int t = 0; t < types.length; t++) {
            List<Map<String, Object>> ids = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("placeId", "local_" + types[t].toLowerCase(Locale.US) + "_" + i);
                p.put("maxRequestTimes", 10);
                p.put("maxRequestInterval", 60);
                p.put("hasSecondPlaceId", false);
                p.put("SecondPlaceId", "");
                p.put("requestSecondTimes", 0);
                ids.add(p);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("ecpm", 100 * (t + 1));
            c.put("placeType", types[t]);
            c.put("placeIdDataList", ids);
            list.add(c);
        }
        return list;
    }

    private static Map<String, Object> openOutConfig(String jumpSwitch) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("default_lingqu_min", 1);
        for (String k : new String[]{"is_check_hook", "is_check_mi", "is_check_photo", "is_check_root", "is_check_sim",
                "is_check_version", "is_check_vpn", "is_develop_mode", "is_obstacle", "is_simulator"}) {
            d.put(k, "0");
        }
        d.put("low_adv_coins_max", "10");
        d.put("min_version", "1");
        d.put("jump_switch", jumpSwitch);
        return d;
    }

    private Map<String, Object> versionConfig() {
        Map<String, Object> andior = new LinkedHashMap<>();
        andior.put("down_url", baseUrl() + "apk/clsz.apk");
        andior.put("is_force_update", "0");
        andior.put("key", appVersion);
        Map<String, Object> ios = new LinkedHashMap<>();
        ios.put("down_url", "");
        ios.put("key", appVersion);
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("updatetext", "");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("andior", andior);
        d.put("invite_url", baseUrl() + "page/invite");
        d.put("ios", ios);
        d.put("update", update);
        return d;
    }

    private Map<String, Object> contacts() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("qq", "10000");
        d.put("qq_group", "100000");
        d.put("qq_group_url", "");
        d.put("wx_url", baseUrl() + "page/wx_group");
        d.put("withdraw_qq_switch", "0");
        d.put("team_url", baseUrl() + "page/team");
        d.put("team_text", "团队");
        d.put("exchange", "10000");
        return d;
    }

    // ------------------------------------------------------------------------------------------
    // WeChat sign-in web API stand-in

    private Answer wxAccessToken(Map<String, String> q) {
        String code = q.get("code");
        if (code == null || code.isEmpty() || !"authorization_code".equals(q.get("grant_type"))) {
            return new Answer(200, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
        }
        String openid = "wx_" + code;
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        wxAccessTokens.put(accessToken, openid);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", accessToken);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "union_" + code);
        return new Answer(200, o.toString());
    }

    private Answer wxUserInfo(Map<String, String> q) {
        String openid = wxAccessTokens.get(q.getOrDefault("access_token", ""));
        if (openid == null || !openid.equals(q.get("openid"))) {
            return new Answer(200, "{\"errcode\":40001,\"errmsg\":\"invalid credential, access_token is invalid\"}");
        }
        String code = openid.substring(3);
        JsonObject o = new JsonObject();
        o.addProperty("openid", openid);
        o.addProperty("nickname", "微信用户" + code);
        o.addProperty("sex", 0);
        o.addProperty("headimgurl", "");
        o.addProperty("unionid", "union_" + code);
        return new Answer(200, o.toString());
    }

    /** Runs the server alone, for a manual look: prints the base URL and waits. */
    public static void main(String[] args) throws Exception {
        BackendServer s = start();
        System.out.println("backend at " + s.baseUrl() + " (user 13800000001 / 123456)");
        Thread.currentThread().join();
    }
}

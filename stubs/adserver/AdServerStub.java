/* Stand-in for the ad services the ad libraries talk to (not reachable here): the evvitra ad config
 * server ("config", read by AdConfigLoader), the evvitra event endpoint ("event", written by
 * EvvitraADEventManager) and the SaaS conf.do of ReportHelper. A local JDK HttpServer; callers reach it
 * through their server-URL setting (EvvitraSDkManager's serverUrl / system property "evvitra.server.url"). */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdServerStub {
    private final HttpServer server;
    private volatile String config;
    private volatile String saasConf = "{\"releaseDateTime\":\"2024-01-01 00:00:00\",\"version\":\"1\",\"enableAdLog\":1,"
            + "\"appList\":[],\"freqCtrlArgs\":{\"expDaily\":50,\"expHouly\":10,\"expInterval\":30,\"clkDaily\":20,\"clkHouly\":5,\"reqDaily\":100,\"reqHouly\":20},\"ixCtrlArgs\":[]}";
    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final List<String> authorizations = Collections.synchronizedList(new ArrayList<String>());
    private volatile int configRequests = 0;

    public AdServerStub() throws IOException {
        config = defaultConfig().toString();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", this::handleConfig);
        server.createContext("/event", this::handleEvent);
        server.createContext("/conf.do", this::handleConf);
        server.start();
    }

    /** Base URL to give the SDK as its server setting, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void setConfig(String json) {
        config = json;
    }

    public int configRequests() {
        return configRequests;
    }

    public List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public List<String> authorizations() {
        synchronized (authorizations) {
            return new ArrayList<>(authorizations);
        }
    }

    private void handleConfig(HttpExchange exchange) throws IOException {
        configRequests++;
        reply(exchange, 200, config);
    }

    private void handleEvent(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Digest ")) {
            reply(exchange, 401, "{\"code\":401}");
            return;
        }
        authorizations.add(auth);
        try {
            events.add(new JSONObject(body));
            reply(exchange, 200, "{\"code\":0}");
        } catch (Exception e) {
            reply(exchange, 400, "{\"code\":400}");
        }
    }

    private void handleConf(HttpExchange exchange) throws IOException {
        read(exchange.getRequestBody());
        reply(exchange, 200, saasConf);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * One placement per format (showIds splash_1, banner_1, interstitial_1, reward_1, feed_1, draw_1,
     * native_1), each with one group of four Fusion sources: a bidding source (eCPM 150), two
     * waterfall layers (120 and 80) and a last-resort layer (50).
     */
    public static JSONObject defaultConfig() {
        try {
            String[][] placements = {{"splash_1", "1"}, {"banner_1", "2"}, {"interstitial_1", "3"}, {"reward_1", "4"},
                    {"feed_1", "5"}, {"draw_1", "5"}, {"native_1", "6"}};
            JSONArray list = new JSONArray();
            long sourceId = 1;
            for (String[] p : placements) {
                JSONArray sources = new JSONArray();
                sources.put(source(sourceId++, p[0] + "_bid_150", 1, 0));
                sources.put(source(sourceId++, p[0] + "_wf_120", 0, 120));
                sources.put(source(sourceId++, p[0] + "_wf_80", 0, 80));
                sources.put(source(sourceId++, p[0] + "_last_50", 2, 50));
                list.put(placement(p[0], Integer.parseInt(p[1]), sources));
            }
            return new JSONObject().put("code", 0).put("data", new JSONObject()
                    .put("blockWords", new JSONArray())
                    .put("ad", new JSONObject().put("placement", list)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject placement(String showId, int adType, JSONArray sources) throws Exception {
        JSONObject group = new JSONObject().put("groupId", 1).put("groupName", "default").put("cacheNum", 2)
                .put("cacheTime", 600000).put("speedTimeout", 0).put("groupTimeout", 3000).put("fillMode", 1)
                .put("isSpeedWait", 0).put("parallelNum", 1).put("sourcesList", sources);
        return new JSONObject().put("showId", showId).put("adType", adType)
                .put("flows", new JSONArray().put(new JSONObject().put("groups", new JSONArray().put(group))));
    }

    public static JSONObject source(long id, String slotId, int bidType, double price) throws Exception {
        return new JSONObject().put("sourceId", id).put("sourceName", "fusion-" + slotId).put("platform", "fusion")
                .put("appId", "fusion_app").put("appKey", "fusion_key").put("slotId", slotId).put("bidType", bidType)
                .put("price", price).put("ratio", 1).put("tolerateTime", 2000).put("widthDp", 320).put("heightDp", 180);
    }
}

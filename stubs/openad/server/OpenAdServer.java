// Stands in for the servers of the com.open.ad ad library: the waterfall configuration server
// (AdFetcher.requestDsp -> SdkConfig2.getConfigUrl()), the event log (SdkConfig2.getLogUrl()) and
// the material upload (SdkConfig2.getUploadUrl()), the own network's bid server
// (SdkConfig2.getAdUrl(), answering BidResponse messages) and the tracking URLs its ads carry
// (show/click hits are recorded). A small JDK HTTP server on this machine; the
// library reaches it through SdkConfig2.serverUrl, which SdkInitializer.init sets.
package openad.server;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OpenAdServer {
    private final HttpServer server;
    /** Scene id -> the slot's plan, as the configuration answer's data object. */
    private final Map<String, JSONObject> plans = new LinkedHashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private final List<JSONObject> logBatches = new ArrayList<>();
    private final List<JSONObject> materials = new ArrayList<>();
    private final List<JSONObject> configRequests = new ArrayList<>();
    /** Tag id (the slot token of the bid request) -> the ads bid for it. */
    private final Map<String, JSONArray> bids = new LinkedHashMap<>();
    private final List<JSONObject> bidRequests = new ArrayList<>();
    private final List<String> trackingHits = new ArrayList<>();

    public OpenAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/config", this::config);
        server.createContext("/api/log", this::log);
        server.createContext("/api/material", this::material);
        server.createContext("/api/bid", this::bid);
        server.createContext("/track", this::track);
    }

    public OpenAdServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Sets the plan the configuration server answers for a scene. */
    public synchronized void putPlan(String sceneId, JSONObject plan) {
        plans.put(sceneId, plan);
    }

    /** A plan for one slot: slotId, groups of candidates ({channel, appId, slotId, price}...). */
    public static JSONObject plan(String slotId, int timeoutMillis, JSONArray groups, JSONArray flatList) {
        JSONObject plan = new JSONObject();
        try {
            plan.put("slotId", slotId);
            plan.put("slotKey", "key-" + slotId);
            plan.put("appId", "media-app");
            plan.put("userId", "rid-" + slotId);
            plan.put("timeout", timeoutMillis);
            plan.put("waitSeconds", 2);
            plan.put("floorPrice", 2);
            plan.put("bidLevel", 1);
            plan.put("maxLoad", 1);
            plan.put("groupAreaList", groups == null ? new JSONArray() : groups);
            if (flatList != null) {
                plan.put("dspAreaList", flatList);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return plan;
    }

    public static JSONObject candidate(int channel, String appId, String slotId, int priceCents) {
        JSONObject item = new JSONObject();
        try {
            item.put("channel", channel);
            item.put("appId", appId);
            item.put("slotId", slotId);
            item.put("price", priceCents);
            item.put("renderType", 1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return item;
    }

    /** A candidate whose bid must beat a floor: isWithPrice, in yuan, which the library compares with the bid. */
    public static JSONObject candidate(int channel, String appId, String slotId, int priceCents, int floorYuan) {
        try {
            return candidate(channel, appId, slotId, priceCents).put("isWithPrice", floorYuan);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the ads the bid server answers for a tag id; none (or no call) answers an empty bid. */
    public synchronized void putBid(String tagId, JSONObject... ads) {
        JSONArray items = new JSONArray();
        for (JSONObject ad : ads) {
            items.put(ad);
        }
        bids.put(tagId, items);
    }

    /**
     * An image ad of the own network: price in cents, one creative, the landing page, and its
     * show (impressionUrls and event 10) and click (event 11) tracking
     * URLs pointing back at this server as /track?e=show|click&ad=id.
     */
    public JSONObject imageAd(int id, int priceCents, String imageUrl, String landingUrl) {
        JSONObject ad = new JSONObject();
        try {
            String track = url() + "/track?ad=" + id + "&e=";
            ad.put("id", id);
            ad.put("adId", "ad-" + id);
            ad.put("adKey", "key-" + id);
            ad.put("bidId", "bid-" + id);
            ad.put("price", priceCents);
            ad.put("type", 2);
            ad.put("title", "Stand-in ad " + id);
            ad.put("desc", "An ad of the stand-in bid server");
            ad.put("landingUrl", landingUrl);
            ad.put("action", 0);
            ad.put("images", new JSONArray().put(new JSONObject().put("url", imageUrl).put("width", 640).put("height", 360)));
            ad.put("material", new JSONObject().put("url", imageUrl).put("duration", 5));
            ad.put("impressionUrls", new JSONArray().put(track + "show"));
            ad.put("events", new JSONArray()
                    .put(new JSONObject().put("type", 10).put("urls", new JSONArray().put(track + "show")))
                    .put(new JSONObject().put("type", 11).put("urls", new JSONArray().put(track + "click"))));
            ad.put("winNoticeUrl", track + "win");
            ad.put("lossUrl", track + "loss");
            ad.put("platform", new JSONObject().put("name", "cloooud"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return ad;
    }

    public synchronized List<JSONObject> bidRequests() {
        return new ArrayList<>(bidRequests);
    }

    /** The query strings of the tracking URLs hit so far, e.g. "ad=1&e=show". */
    public synchronized List<String> trackingHits() {
        return new ArrayList<>(trackingHits);
    }

    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<JSONObject> logBatches() {
        return new ArrayList<>(logBatches);
    }

    public synchronized List<JSONObject> materials() {
        return new ArrayList<>(materials);
    }

    public synchronized List<JSONObject> configRequests() {
        return new ArrayList<>(configRequests);
    }

    private void config(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(read(exchange));
            String sceneId = request.optString("sceneId");
            String slotId = request.optString("slotId");
            JSONObject plan;
            synchronized (this) {
                configRequests.add(request);
                plan = plans.get(sceneId);
            }
            if (plan == null) {
                answer.put("code", 40001).put("msg", "no ad slot for scene " + sceneId);
            } else if (!slotId.isEmpty() && !slotId.equals(plan.optString("slotId"))) {
                answer.put("code", 900011).put("msg", "slot id does not match the scene");
            } else {
                answer.put("code", 0).put("msg", "ok").put("data", plan);
            }
        } catch (Exception e) {
            answer = error(e);
        }
        write(exchange, answer);
    }

    private void bid(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject request = new JSONObject(read(exchange));
            JSONObject imp = request.optJSONObject("imp");
            String tagId = imp == null ? "" : imp.optString("tagId");
            JSONArray items;
            synchronized (this) {
                bidRequests.add(request);
                items = bids.get(tagId);
            }
            answer.put("requestId", request.optString("requestId"));
            if (items == null || items.length() == 0) {
                answer.put("reason", "no bid for " + tagId);
                answer.put("data", new JSONObject().put("items", new JSONArray()));
            } else {
                answer.put("bidId", items.getJSONObject(0).optString("bidId"));
                answer.put("data", new JSONObject().put("items", items));
            }
        } catch (Exception e) {
            answer = error(e);
        }
        write(exchange, answer);
    }

    private void track(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (this) {
            trackingHits.add(query == null ? "" : query);
        }
        read(exchange);
        write(exchange, new JSONObject());
    }

    private void log(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject batch = new JSONObject(read(exchange));
            JSONArray list = batch.optJSONArray("envents");
            synchronized (this) {
                logBatches.add(batch);
                for (int i = 0; list != null && i < list.length(); i++) {
                    events.add(list.getJSONObject(i));
                }
            }
            answer.put("code", 0).put("count", list == null ? 0 : list.length());
        } catch (Exception e) {
            answer = error(e);
        }
        write(exchange, answer);
    }

    private void material(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject material = new JSONObject(read(exchange));
            synchronized (this) {
                materials.add(material);
            }
            answer.put("code", 0);
        } catch (Exception e) {
            answer = error(e);
        }
        write(exchange, answer);
    }

    private static JSONObject error(Exception e) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", 400).put("msg", "bad request: " + e.getMessage());
        } catch (Exception ignored) {
            // put with a string key and value does not fail
        }
        return answer;
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void write(HttpExchange exchange, JSONObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

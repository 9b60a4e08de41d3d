// Stands in for the servers of the com.open.ad ad library: the waterfall configuration server
// (AdFetcher.requestDsp -> SdkConfig2.getConfigUrl()), the event log (SdkConfig2.getLogUrl()) and
// the material upload (SdkConfig2.getUploadUrl()). A small JDK HTTP server on this machine; the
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

    public OpenAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/config", this::config);
        server.createContext("/api/log", this::log);
        server.createContext("/api/material", this::material);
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

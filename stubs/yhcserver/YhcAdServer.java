/* Stand-in for the YHC ad server (the app's own ad exchange, not reachable here). A local JDK HttpServer that the
 * app reaches through its setting, the system property "yhc.ad.server" (YhcAdBaseLoader.serverUrl).
 * POST advert/request answers {id, bidid, seatbid:[...]} with as many bids as the request's "count", made from
 * the server's own ad data; each bid's tracking URLs point back at track/<event>, which records the event.
 * POST advert/video/callback answers the reward check {"isValid": true} and records it.
 * GET media/image.png answers the ads' image (image.png, a plain placeholder kept beside this file, read from the
 * project folder), media/landing.html?adid=... a plain page naming the ad a click opens. */
package yhcserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class YhcAdServer {
    public static final String SETTING = "yhc.ad.server";

    private final HttpServer server;
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private final List<JsonObject> requests = Collections.synchronizedList(new ArrayList<JsonObject>());
    private int served;

    private YhcAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/advert/request", this::handleRequest);
        server.createContext("/advert/video/callback", this::handleRewardCheck);
        server.createContext("/track/", this::handleTrack);
        server.createContext("/media/", this::handleMedia);
        server.start();
    }

    /** Starts a server and makes it the app's YHC ad server (sets the system property). */
    public static YhcAdServer start() throws IOException {
        YhcAdServer s = new YhcAdServer();
        System.setProperty(SETTING, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The tracked events in order, e.g. "show", "click", "video_start", "reward_check". */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public List<JsonObject> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handleRequest(HttpExchange ex) throws IOException {
        JsonObject req = parse(readBody(ex));
        requests.add(req);
        String posId = req.has("pos_id") ? req.get("pos_id").getAsString() : "";
        int count = req.has("count") ? Math.max(1, req.get("count").getAsInt()) : 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("id", UUID.randomUUID().toString());
        answer.addProperty("bidid", UUID.randomUUID().toString());
        answer.addProperty("process_time_ms", 3);
        JsonArray bids = new JsonArray();
        if (!posId.isEmpty()) {
            for (int i = 0; i < count; i++) bids.add(bid(posId));
        }
        answer.add("seatbid", bids);
        send(ex, 200, answer.toString());
    }

    private synchronized JsonObject bid(String posId) {
        int n = ++served;
        String base = url();
        JsonObject b = new JsonObject();
        b.addProperty("adid", "yhc-" + n);
        b.addProperty("title", "YHC ad " + n);
        b.addProperty("desc", "An ad of placement " + posId);
        b.addProperty("price", "120");
        b.addProperty("clicktype", "0");
        b.addProperty("click_url", base + "media/landing.html?adid=yhc-" + n);
        b.addProperty("ad_type", 2);
        JsonArray images = new JsonArray();
        JsonObject img = new JsonObject();
        img.addProperty("url", base + "media/image.png");
        img.addProperty("w", 640);
        img.addProperty("h", 360);
        images.add(img);
        b.add("images", images);
        JsonObject video = new JsonObject();
        video.addProperty("url", base + "media/video.mp4");
        video.addProperty("duration", 15);
        video.addProperty("is_sound", 0);
        video.addProperty("is_callback", 1);
        video.addProperty("w", 720);
        video.addProperty("h", 1280);
        b.add("video", video);
        b.add("check_views", urls(base, "show"));
        b.add("check_clicks", urls(base, "click"));
        b.add("win_notice", urls(base, "win"));
        b.add("loss_notice", urls(base, "loss"));
        JsonObject videoUrls = new JsonObject();
        videoUrls.add("video_start", urls(base, "video_start"));
        videoUrls.add("video_25", urls(base, "video_25"));
        videoUrls.add("video_50", urls(base, "video_50"));
        videoUrls.add("video_75", urls(base, "video_75"));
        videoUrls.add("video_end", urls(base, "video_end"));
        b.add("check_video_urls", videoUrls);
        return b;
    }

    private static JsonArray urls(String base, String event) {
        JsonArray a = new JsonArray();
        a.add(base + "track/" + event + "?ts=__TS__");
        return a;
    }

    private void handleRewardCheck(HttpExchange ex) throws IOException {
        readBody(ex);
        events.add("reward_check");
        send(ex, 200, "{\"isValid\":true}");
    }

    private void handleTrack(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        events.add(path.substring("/track/".length()));
        send(ex, 200, "{}");
    }

    private void handleMedia(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path image = Paths.get("stubs", "yhcserver", "image.png");
        if (path.equals("/media/image.png") && Files.isRegularFile(image)) {
            send(ex, 200, "image/png", Files.readAllBytes(image));
        } else if (path.equals("/media/landing.html")) {
            String query = ex.getRequestURI().getQuery();
            String adid = query != null && query.startsWith("adid=") ? query.substring("adid=".length()) : "";
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + adid + "</title></head>"
                    + "<body><h1>Ad " + adid + "</h1><p>The page this ad opens.</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "");
        }
    }

    private static JsonObject parse(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } else {
            ex.close();
        }
    }
}

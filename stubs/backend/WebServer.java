// Stand-in back end: the plain HTTP side on 127.0.0.1 (paths independent of the Host): update check and
// package, app config, the entry photos of the parked cars (solid-colour PNGs drawn at start) and the agreement page.
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.Backend.log;

class WebServer {

    final Store store;
    final HttpServer server;
    final JSONObject version;
    final String packagePath;
    final byte[] packageBytes;
    final Map<String, byte[]> photos = new HashMap<>();

    WebServer(Store store, String host, int port) throws IOException {
        this.store = store;
        version = store.seed.getJSONObject("version");
        packagePath = URI.create(version.getString("url")).getPath();
        packageBytes = buildPackage(version.getString("version_new"));
        for (JSONObject car : store.cars) {
            photos.put("/" + car.getString("photo"), png(Color.decode(car.getString("color"))));
        }
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    void start() {
        server.start();
    }

    /** The downloadable update: a small zip that names its version. */
    private static byte[] buildPackage(String versionName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("versionName=" + versionName + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static byte[] png(Color color) throws IOException {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 200;
        String type;
        byte[] body;
        if (path.equals("/Ajax/Version/checkVersion")) {
            type = "application/json; charset=utf-8";
            body = checkVersion(query(ex.getRequestURI().getRawQuery())).toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(packagePath)) {
            type = "application/vnd.android.package-archive";
            body = packageBytes;
        } else if (path.equals("/app_cfg.ini")) {
            type = "text/plain; charset=utf-8";
            body = store.seed.getJSONObject("app_cfg").toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/V1/Public/Agreement")) {
            type = "text/html; charset=utf-8";
            body = agreement().getBytes(StandardCharsets.UTF_8);
        } else if (photos.containsKey(path)) {
            type = "image/png";
            body = photos.get(path);
        } else {
            code = 404;
            type = "text/plain; charset=utf-8";
            body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
        log("http " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** ret 1 with the update when the seed holds a newer version for this platform and system, else ret 0;
     *  the update is forced for versions older than the seed's version_min. */
    private JSONObject checkVersion(Map<String, String> q) {
        JSONObject rsp = new JSONObject(true);
        boolean sameApp = version.getString("platform_type").equals(q.get("platform_type"))
                && version.getString("system_type").equals(q.get("system_type"));
        String current = q.getOrDefault("version", "");
        if (sameApp && compare(current, version.getString("version_new")) < 0) {
            JSONObject codeObj = new JSONObject(true);
            codeObj.put("md5sum", Backend.md5Hex(packageBytes).toLowerCase());
            codeObj.put("url", version.getString("url"));
            JSONObject data = new JSONObject(true);
            data.put("update_force", compare(current, version.getString("version_min")) < 0 ? 1 : 0);
            data.put("has_new_version", 1);
            data.put("update_note", version.getString("update_note"));
            data.put("version_new", version.getString("version_new"));
            data.put("code", codeObj);
            rsp.put("ret", 1);
            rsp.put("msg", "new version " + version.getString("version_new"));
            rsp.put("data", data);
        } else {
            rsp.put("ret", 0);
            rsp.put("msg", "up to date");
        }
        return rsp;
    }

    /** Compares dotted versions number by number ("1.2.10" > "1.2.9"); missing parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != r) {
                return Long.compare(p, r);
            }
        }
        return 0;
    }

    private String agreement() {
        JSONObject a = store.seed.getJSONObject("agreement");
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(a.getString("title"))).append("</title></head>\n<body><h1>")
                .append(escape(a.getString("title"))).append("</h1>\n");
        for (Object p : a.getJSONArray("paragraphs")) {
            html.append("<p>").append(escape(String.valueOf(p))).append("</p>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}

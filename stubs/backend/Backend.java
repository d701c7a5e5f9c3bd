// Stand-in back end for the app: a plain Java program (no Android) that answers the app's em messages
// over TCP (MessageServer) and its plain HTTP calls (WebServer) from the state loaded from seed.json (Store).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class Backend {

    /** A request refused with a status code from the app's error table (ExceptionHandler). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super("status " + code);
            this.code = code;
        }
    }

    /**
     * Usage: java -cp ... backend.Backend [seed.json]. Settings: em.server / EM_SERVER ("host:port",
     * default 127.0.0.1:7070) for the message server, backend.http.host (default 127.0.0.1) and backend.http.port (default 80) for HTTP.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String text;
        if (args.length > 0) {
            text = Files.readString(Path.of(args[0]), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Store store = new Store(JSON.parseObject(text), now());
        String em = System.getProperty("em.server", System.getenv("EM_SERVER"));
        if (em == null || em.isBlank()) {
            em = "127.0.0.1:7070";
        }
        int colon = em.lastIndexOf(':');
        String httpHost = System.getProperty("backend.http.host", "127.0.0.1");
        int httpPort = Integer.parseInt(System.getProperty("backend.http.port", "80"));
        new WebServer(store, httpHost, httpPort).start();
        MessageServer server = new MessageServer(store, em.substring(0, colon), Integer.parseInt(em.substring(colon + 1)));
        log("backend ready: messages on " + em + ", http on " + httpHost + ":" + httpPort);
        server.run();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    /** The listed fields of src that it holds, in that order. */
    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (src.containsKey(k)) {
                o.put(k, src.get(k));
            }
        }
        return o;
    }

    /** One page of rows. row_begin counts from 1 as the app's lists send it (1, 16, 31...); 0 also means the first row. */
    static List<JSONObject> page(List<JSONObject> all, long rowBegin, int rowCount) {
        int from = (int) Math.min(all.size(), Math.max(0, rowBegin - 1));
        int to = rowCount <= 0 ? all.size() : (int) Math.min(all.size(), (long) from + rowCount);
        return new ArrayList<>(all.subList(from, to));
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

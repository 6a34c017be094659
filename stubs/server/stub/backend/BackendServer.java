// Backend stand-in (not the real server): HTTPS server on 127.0.0.1 answering the app's API paths from the Store.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One context per API path ("/api/..." for https://app.example/api/, "/admin_api/..." for https://admin.example/admin_api/),
 * plus "/" answering GET for stored files. Answers are the app's envelope {ret, msg, data}.
 */
public final class BackendServer {

    /** Computes the data of an answer; throws {@link Fail} for a ret other than 1. */
    public interface Handler {
        Object handle(Call c);
    }

    public static final class Fail extends RuntimeException {
        final int ret;
        /** The envelope's error {code, msg} for answers whose caller reads a code (null: none). */
        Integer code;

        Fail(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    /** ret 0 with error {code, msg}. */
    static Fail fail(int code, String msg) {
        Fail f = new Fail(0, msg);
        f.code = code;
        return f;
    }

    /** One request: its JSON body (empty for a multipart one: see raw), and for token-checked paths the caller's account and store. */
    public static final class Call {
        public final JsonObject body;
        /** The request's bytes and Content-Type. */
        public byte[] raw;
        public String type;
        public final Store store;
        public final Store.Account account;
        public final Store.Shop shop;

        Call(JsonObject body, Store store, Store.Account account) {
            this.body = body;
            this.store = store;
            this.account = account;
            this.shop = account == null ? null : store.shop(account.storeId);
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A part of a multipart/form-data body, by name: {start of its headers, start of its bytes, its end}; null: none. */
        private int[] partAt(String name) {
            if (type == null || !type.contains("boundary=")) return null;
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            Pattern named = Pattern.compile("(?s).*[; ]name=\"" + Pattern.quote(name) + "\".*");
            for (int at = text.indexOf(boundary); at >= 0; ) {
                int next = text.indexOf("\r\n" + boundary, at + boundary.length());
                int head = text.indexOf("\r\n\r\n", at);
                if (next < 0 || head < 0 || head > next) return null;
                if (named.matcher(text.substring(at, head)).matches()) return new int[]{at, head + 4, next};
                at = next + 2;
            }
            return null;
        }

        /** The bytes of the multipart part of that name (null: none). */
        public byte[] part(String name) {
            int[] p = partAt(name);
            return p == null ? null : Arrays.copyOfRange(raw, p[1], p[2]);
        }

        /** The file name the multipart part of that name was sent with (null: none). */
        public String partFileName(String name) {
            int[] p = partAt(name);
            Matcher m = p == null ? null
                    : Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(raw, p[0], p[1] - p[0], StandardCharsets.ISO_8859_1));
            return m != null && m.find() ? m.group(1) : null;
        }

        public Long num(String key) {
            String s = str(key);
            return s == null || s.isEmpty() ? null : Long.valueOf(s);
        }

        public long num(String key, long def) {
            Long v = num(key);
            return v == null ? def : v;
        }
    }

    static final Gson GSON = new Gson();
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static BackendServer instance;

    private final HttpsServer server;
    private final Store store;

    private BackendServer() throws Exception {
        store = Store.load(System.getProperty("backend.seed", "stubs/server/seed.json"));
        // Robolectric later puts Conscrypt first among the JVM's providers: JSSE's static set-up must run now (an
        // engine made), and key exchange must avoid X25519, whose key pairs Conscrypt cannot make for JSSE.
        System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1");
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/tls/server.jks"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        tls.createSSLEngine();
        int port = Integer.getInteger("backend.port", 443);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serveFile);
        AccountApi.register(this);
        OrderApi.register(this);
        AppApi.register(this);
        TableApi.register(this);
        ShopApi.register(this);
        MenuApi.register(this);
        DishApi.register(this);
        MerchantApi.register(this);
        OrderingApi.register(this);
        server.start();
    }

    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return instance;
    }

    public Store store() {
        return store;
    }

    /** Adds the handler of one path; {@code open} paths need no token. */
    void on(String path, boolean open, Handler h) {
        server.createContext(path, ex -> {
            if (!ex.getRequestURI().getPath().equals(path)) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject out = new JsonObject();
            try {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject body = raw.length == 0 || type != null && type.startsWith("multipart/") ? new JsonObject()
                        : new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                synchronized (store) {
                    Store.Account account = store.accountByToken(ex.getRequestHeaders().getFirst("token"));
                    if (!open && account == null) throw new Fail(-1, "登录已过期");
                    Call call = new Call(body, store, account);
                    call.raw = raw;
                    call.type = type;
                    out.add("data", GSON.toJsonTree(h.handle(call)));
                }
                out.addProperty("ret", 1);
                out.addProperty("msg", "success");
            } catch (Fail f) {
                out = new JsonObject();
                out.addProperty("ret", f.ret);
                out.addProperty("msg", f.getMessage());
                if (f.code != null) {
                    JsonObject error = new JsonObject();
                    error.addProperty("code", f.code);
                    error.addProperty("msg", f.getMessage());
                    out.add("error", error);
                }
            } catch (RuntimeException e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        });
    }

    private void serveFile(HttpExchange ex) throws IOException {
        byte[] file;
        synchronized (store) {
            file = store.files.get(ex.getRequestURI().getPath());
        }
        if (file == null || !"GET".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            String path = ex.getRequestURI().getPath();
            send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : java.net.URLConnection.guessContentTypeFromName(path), file);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the stand-in alone and keeps it running. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println("backend stand-in on https://127.0.0.1:" + s.server.getAddress().getPort());
        Thread.currentThread().join();
    }
}

// Stand-in for the app's HTTP backend: a working replacement (state in memory, optionally saved to -Dstandin.data).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final Store db;
    private final HttpServer http;

    Server(HttpServer http, Store db) {
        this.http = http;
        this.db = db;
        db.srv = this;
        SystemApi.register(this);
        UserApi.register(this);
        JobApi.register(this);
        PersonApi.register(this);
        CompanyApi.register(this);
    }

    public static Server start(int port) {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            Server s = new Server(h, new Store(System.getProperty("standin.data")));
            h.createContext("/", s::handle);
            h.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS / e-mail code sent to this phone or address, as written to the log. */
    public String lastCode(String phoneOrEmail) {
        synchronized (db) {
            return db.codes.get(phoneOrEmail);
        }
    }

    /** The site's operator makes a person customer-service staff for the named company accounts (no endpoint does this). */
    public void makeCustomer(String staffPhone, String... companyUserNames) {
        synchronized (db) {
            Rec u = db.one("user", o -> o.i("type") == 1 && o.s("telephone").equals(staffPhone));
            if (u == null) throw new IllegalArgumentException("no person with phone " + staffPhone);
            u.put("customer", true);
            for (String n : companyUserNames) db.one("company", c -> db.get("user", c.i("id")).s("userName").equals(n)).put("managerId", u.i("id"));
            db.save();
        }
    }

    void on(String path, Function<Req, Object> h) {
        routes.put(path.toLowerCase(), h);
    }

    static void log(String s) {
        System.out.println("[standin] " + s);
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceAll("^/+", "");
            log(x.getRequestMethod() + " " + x.getRequestURI());
            Req r = new Req(this, x, path, read(x.getRequestBody()));
            if (path.startsWith("public/appupdate/version")) {
                send(x, 200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><version>" + VERSION_CODE
                        + "</version><name>" + VERSION_NAME + "</name><url>" + url() + "public/appupdate/jobsiteapp</url></update>\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (x.getRequestMethod().equals("POST") && (path.isEmpty() || path.equals("upload")) && r.files.containsKey("file")) {
                Map<String, Object> up = upload(r);
                send(x, up.containsKey("error") ? 401 : 200, "application/json", GSON.toJson(up).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Function<Req, Object> h = routes.get(path.equals("index.php") ? "index.php?s=" + r.s("s").toLowerCase() : path.toLowerCase());
            if (h == null) {
                Rec f;
                synchronized (db) {
                    f = db.one("file", o -> o.s("key").equals(path));
                }
                if (f != null && x.getRequestMethod().equals("GET"))
                    send(x, 200, f.s("mime").isEmpty() ? "application/octet-stream" : f.s("mime"), Base64.getDecoder().decode(f.s("data")));
                else send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            synchronized (db) {
                try {
                    Object d = h.apply(r);
                    if (d instanceof Out) {
                        out.put("statusCode", ((Out) d).code);
                        out.put("statusMsg", ((Out) d).msg);
                        out.put("returnData", ((Out) d).data);
                    } else {
                        out.put("statusCode", 1);
                        out.put("statusMsg", "操作成功");
                        out.put("returnData", d);
                    }
                } catch (Out e) {
                    out.put("statusCode", e.code);
                    out.put("statusMsg", e.msg);
                    out.put("returnData", null);
                }
                if (!x.getRequestMethod().equals("GET")) db.save();
            }
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final int VERSION_CODE = 1;
    static final String VERSION_NAME = "1.0";

    private Map<String, Object> upload(Req r) {
        synchronized (db) {
            Rec tok = db.one("qiniuToken", t -> t.s("token").equals(r.s("token")));
            Map<String, Object> m = new LinkedHashMap<>();
            if (tok == null) {
                m.put("error", "bad token");
                return m;
            }
            String key = r.s("key").isEmpty() ? "upload/" + Long.toHexString(System.nanoTime()) : r.s("key");
            byte[] b = r.files.get("file");
            String hash = Integer.toHexString(java.util.Arrays.hashCode(b));
            db.del("file", db.one("file", o -> o.s("key").equals(key)));
            db.add("file", new Rec().with("key", key).with("hash", hash).with("mime", r.mimes.get("file"))
                    .with("data", Base64.getEncoder().encodeToString(b)));
            db.save();
            log("upload " + key + " (" + b.length + " bytes)");
            m.put("hash", hash);
            m.put("key", key);
            return m;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    public static void main(String[] args) {
        Server s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8080")));
        System.out.println("stand-in server at " + s.url());
    }

    /** A request: query, form and multipart fields in p, files, and the Bearer token. */
    static class Req {
        final Server srv;
        final String path, token;
        final Map<String, String> p = new HashMap<>(), mimes = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(Server srv, HttpExchange x, String path, byte[] body) {
            this.srv = srv;
            this.path = path;
            String a = x.getRequestHeaders().getFirst("Authorization");
            token = a == null ? "" : a.replaceFirst("^Bearer\\s*", "").trim();
            form(x.getRequestURI().getRawQuery());
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8));
            if (!p.isEmpty()) log("  " + p);
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                try {
                    p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (Exception ignored) {
                }
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, d, 0);
            while (pos >= 0) {
                int start = pos + d.length + 2, he = indexOf(b, "\r\n\r\n".getBytes(), start);
                int next = indexOf(b, d, start);
                if (he < 0 || next < 0) break;
                String head = new String(b, start, he - start, StandardCharsets.UTF_8);
                String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                byte[] v = java.util.Arrays.copyOfRange(b, he + 4, next - 2);
                if (head.contains("filename=")) {
                    files.put(name, v);
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    mimes.put(name, m.find() ? m.group(1) : "");
                } else p.put(name, new String(v, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] n, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - n.length; i++) {
                for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
                return i;
            }
            return -1;
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String k) {
            return s(k).equals("true") || s(k).equals("1");
        }

        /** The signed-in user; a plain failure without a token, -103 (the session is lost) for a token no longer known. */
        Rec user() {
            if (token.isEmpty()) throw new Out(0, "请先登录");
            Rec u = srv.db.one("user", o -> o.s("userKey").equals(token));
            if (u == null) throw new Out(-103, "登录已失效，请重新登录");
            return u;
        }

        Rec userOrNull() {
            return token.isEmpty() ? null : srv.db.one("user", o -> o.s("userKey").equals(token));
        }

        Rec company() {
            Rec u = user();
            Rec c = srv.db.get("company", u.i("id"));
            if (c == null) throw new Out(0, "请登录企业账号");
            return c;
        }
    }

    /** A non-default answer (code, message, data); thrown for errors. */
    static class Out extends RuntimeException {
        final int code;
        final String msg;
        final Object data;

        Out(int code, String msg) {
            this(code, msg, null);
        }

        Out(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }
}

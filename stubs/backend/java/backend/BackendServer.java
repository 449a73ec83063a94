/*
 * Stand-in for the app's backend server. The tests and the app's start command start it in-process on
 * 127.0.0.1 (ephemeral port) and point the JVM's http proxy at it, so every http:// host the app names
 * (api.wallpaper.example, ...) reaches this server. The account host api.backend.example is served over
 * https only: the https proxy is a CONNECT tunnel to an https listener whose certificate, made with the
 * JDK's keytool at start, becomes the JVM's trust store. JDK only; data files live in
 * resources/backend/ (materials.properties, version.properties, protocol_*.html, pic1..6.png, wx_qr.png, app.apk).
 * Accounts, sessions, auth codes and feedback are kept in memory.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final String PICTURE_URL = "http://api.wallpaper.example/picture/";
    private static final String QR_URL = "http://api.app-server.example/picture/wx_qr.png";
    private static final Set<String> APP_CODES = Set.of("xj_wallpaper", "head_sculpture"); // apps served
    private static final String TLS_HOST = "api.backend.example";
    private static final String STORE_PASSWORD = "backend";
    private static final String JSON = "application/json; charset=utf-8";
    private static BackendServer instance;

    private final HttpServer server;
    private final HttpsServer tlsServer;
    private final ServerSocket tunnel;
    private final Path keyStore;
    private final Map<String, List<String>> scenes = new LinkedHashMap<>(); // scene -> material ids
    private final Map<String, String> pictures = new HashMap<>();           // material id -> png file
    private final Properties version = new Properties();
    private final Map<String, String> accounts = new HashMap<>();           // phone -> password
    private final Map<String, String> sessions = new HashMap<>();           // sso token -> phone
    private final Map<String, String> codes = new HashMap<>();              // phone -> last auth code
    private final List<String> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /**
     * Starts the one server of this JVM/class loader (or returns it), points http.proxyHost/Port at it and
     * https.proxyHost/Port at its tunnel, and makes its certificate the JVM's trust store.
     */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(instance.tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", instance.keyStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return instance;
    }

    private BackendServer() throws IOException, GeneralSecurityException, InterruptedException {
        loadMaterials();
        try (InputStream in = resource("version.properties")) {
            version.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        keyStore = Files.createTempDirectory("backend").resolve("backend.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD,
                "-alias", "backend", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=" + TLS_HOST,
                "-ext", "SAN=dns:" + TLS_HOST).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);
        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        tlsServer.createContext("/", this::handle);
        tlsServer.setExecutor(executor);
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Started from a daemon thread so the dispatcher threads are daemons too and never keep the JVM alive.
        Thread starter = new Thread(() -> {
            server.start();
            tlsServer.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        executor.execute(() -> {
            while (true) {
                try {
                    Socket client = tunnel.accept();
                    executor.execute(() -> connect(client, executor));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Answers one proxy CONNECT and pipes the tunnel both ways to the https listener, which ends the TLS. */
    private void connect(Socket client, ExecutorService executor) {
        try (client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT " + TLS_HOST + ":443 ")) {
                client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            executor.execute(() -> {
                try {
                    upstream.getInputStream().transferTo(client.getOutputStream());
                    client.shutdownOutput();
                } catch (IOException ignored) {
                    // the other direction closes both sockets
                }
            });
            in.transferTo(upstream.getOutputStream());
        } catch (IOException ignored) {
            // a tunnel the client dropped
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized boolean hasAccount(String phone) {
        return accounts.containsKey(phone);
    }

    public synchronized String password(String phone) {
        return accounts.get(phone);
    }

    public synchronized String authCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized void register(String phone, String password) {
        accounts.put(phone, password);
    }

    /** MD5 (lower-case hex) of "YOUR_TOKEN_SALT" + today's date (yyyy-MM-dd, default time zone). */
    public static String checkToken() {
        try {
            byte[] d = MessageDigest.getInstance("MD5")
                    .digest(("YOUR_TOKEN_SALT" + LocalDate.now()).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void loadMaterials() throws IOException {
        try (BufferedReader r = new BufferedReader(
                new InputStreamReader(resource("materials.properties"), StandardCharsets.UTF_8))) {
            int n = 0;
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.isEmpty() || line.startsWith("#") || eq < 0) {
                    continue;
                }
                String scene = line.substring(0, eq).trim();
                List<String> ids = scenes.computeIfAbsent(scene, k -> new ArrayList<>());
                for (int i = 1, count = Integer.parseInt(line.substring(eq + 1).trim()); i <= count; i++, n++) {
                    String id = scene + "-" + i;
                    ids.add(id);
                    pictures.put(id, "pic" + (n % 6 + 1) + ".png");
                }
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = path(ex.getRequestURI());
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            // Account requests reach the account host only over https.
            boolean served = ex instanceof HttpsExchange || !TLS_HOST.equals(ex.getRequestURI().getHost());
            if ("POST".equals(method) && path.startsWith("/app/") && served) {
                String json;
                if (!checkToken().equals(ex.getRequestHeaders().getFirst("app_check_token"))) {
                    json = reply(401, "app_check_token invalid", null);
                } else {
                    json = api(path, parseForm(new String(body, StandardCharsets.UTF_8)));
                }
                if (json != null) {
                    send(ex, 200, JSON, json.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                String[] file = file(path);
                if (file != null) {
                    try (InputStream in = resource(file[0])) {
                        send(ex, 200, file[1], in.readAllBytes());
                    }
                    return;
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Path of an absolute ("http://host//app/x") or relative ("//app/x") request URI, '/' runs collapsed. */
    private static String path(URI uri) {
        String s = uri.toString();
        if (uri.getScheme() != null) {
            s = s.substring(uri.getScheme().length() + 3);
            s = s.indexOf('/') < 0 ? "/" : s.substring(s.indexOf('/'));
        }
        s = s.split("[?#]", 2)[0];
        return s.replaceAll("/{2,}", "/");
    }

    /** Resource file and content type served by GET for a path, or null. */
    private String[] file(String path) {
        if (path.equals("/app/protocol/user") || path.equals("/app/protocol/privacy")) {
            return new String[] {"protocol_" + path.substring(14) + ".html", "text/html; charset=utf-8"};
        }
        if (path.startsWith("/download/") && path.endsWith(".apk")) {
            return new String[] {"app.apk", "application/vnd.android.package-archive"};
        }
        if (path.startsWith("/picture/") && path.endsWith(".png")) {
            String name = path.substring(9);
            String id = name.substring(0, name.length() - 4);
            if (pictures.containsKey(id)) {
                return new String[] {pictures.get(id), "image/png"};
            }
            if (name.matches("pic[1-6]\\.png|wx_qr\\.png")) {
                return new String[] {name, "image/png"};
            }
        }
        return null;
    }

    private synchronized String api(String path, Map<String, String> f) {
        String phone = f.getOrDefault("phonenumber", "");
        String password = f.getOrDefault("password", "");
        if (f.containsKey("appCode") && !APP_CODES.contains(f.get("appCode"))) {
            return fail("应用不存在");
        }
        switch (path) {
            case "/app/resources/getAppMaterialList": {
                List<Object> list = new ArrayList<>();
                for (String id : scenes.getOrDefault(f.getOrDefault("scenesAbbreviation", ""), List.of())) {
                    list.add(material(id));
                }
                return ok(list);
            }
            case "/app/resources/getAppMaterialInfo": {
                String id = f.getOrDefault("materialId", "");
                return pictures.containsKey(id) ? ok(material(id)) : fail("素材不存在");
            }
            case "/app/sso/registered":
                if (phone.isEmpty() || password.isEmpty()) {
                    return fail("手机号和密码不能为空");
                }
                if (!password.equals(f.get("repassword"))) {
                    return fail("两次输入的密码不一致");
                }
                if (accounts.containsKey(phone)) {
                    return fail("该手机号已注册");
                }
                register(phone, password);
                return ok(null);
            case "/app/sso/login": {
                if (!accounts.containsKey(phone)) {
                    return fail("账号不存在");
                }
                if (!accounts.get(phone).equals(password)) {
                    return fail("密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, phone);
                return ok(obj("app_sso_token", token));
            }
            case "/app/member/getMemberInfo": {
                String owner = sessions.get(f.getOrDefault("app_sso_token", ""));
                if (owner == null) {
                    return fail("登录已失效，请重新登录");
                }
                String name = "用户" + owner.substring(Math.max(0, owner.length() - 4));
                return ok(obj("userName", name, "memberFlag", "0", "vipExpirationTime", "", "phonenumber", owner));
            }
            case "/app/sso/logout":
                return sessions.remove(f.getOrDefault("app_sso_token", "")) != null ? ok(null) : fail("登录已失效");
            case "/app/member/destroy": {
                String owner = sessions.get(f.getOrDefault("app_sso_token", ""));
                if (owner == null || !(phone.isEmpty() || phone.equals(owner))) {
                    return fail("登录已失效或账号不匹配");
                }
                accounts.remove(owner);
                codes.remove(owner);
                sessions.values().removeIf(owner::equals);
                return ok(null);
            }
            case "/app/resources/sendAuthCode": {
                if (phone.isEmpty()) {
                    return fail("手机号不能为空");
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("[backend] auth code for " + phone + ": " + code);
                return ok(null);
            }
            case "/app/member/forgetPassword": {
                String code = f.getOrDefault("code", "");
                if (!accounts.containsKey(phone)) {
                    return fail("账号不存在");
                }
                if (code.isEmpty() || !code.equals(codes.get(phone))) {
                    return fail("验证码错误");
                }
                if (password.isEmpty()) {
                    return fail("密码不能为空");
                }
                codes.remove(phone);
                register(phone, password);
                return ok(null);
            }
            case "/app/feedback/add": {
                String email = f.getOrDefault("contactEmail", "");
                String problem = f.getOrDefault("problemDescription", "");
                if (email.isEmpty() || problem.isEmpty()) {
                    return fail("联系方式和问题描述不能为空");
                }
                feedback.add(email + ": " + problem);
                System.out.println("[backend] feedback: " + email + ": " + problem);
                return ok(null);
            }
            case "/app/resources/getSysCustomerService":
                return ok(obj("wxQr", QR_URL));
            case "/app/resources/getAppVersionInfo":
                return ok(obj("appVersionCode", version.getProperty("appVersionCode"),
                        "appVersionName", version.getProperty("appVersionName"),
                        "appDownloadUrl", version.getProperty("appDownloadUrl"),
                        "appDescription", version.getProperty("appDescription")));
            default:
                return null;
        }
    }

    private Map<String, Object> material(String id) {
        return obj("materialId", id, "materialContent", PICTURE_URL + id + ".png");
    }

    private static Map<String, Object> obj(String... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String ok(Object data) {
        return reply(200, "操作成功", data);
    }

    private static String fail(String msg) {
        return reply(500, msg, null);
    }

    private static String reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return new Gson().toJson(m);
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            throw new IOException("missing resource /backend/" + name);
        }
        return in;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            ex.getResponseBody().write(body);
        }
    }
}

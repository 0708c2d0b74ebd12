// Stand-ins for the servers that the app talks to and that can't be had here (see README.md):
// - panel.example: the licence server check_code.php (it always refuses, with the reason that
//   licences.txt gives a code), the gate's promo texts,
//   the sign-in branding and auth.php, which checks users.txt;
// - backend.example: config.php opens the sealed request with the backend's private key and
//   answers config.json sealed with the request's AES key;
// - admin-api.example: player_api.php, sealed the same way, checking users.txt;
// - a plain Xtream player_api.php on http://localhost:8089, checking users.txt.
// The names point at this machine through the hosts file given to the JVM (stubs/hosts); the
// HTTPS certificate is made by build/android-prepare.sh and trusted through a trust store.
package standins;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {

    public static final int XTREAM_PORT = 8089;
    private static final Path DIR = Path.of(System.getProperty("stubs.dir", "stubs/server/standins"));
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpsServer https;
    private static HttpServer xtream;

    /** Starts the stand-ins once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (https != null) return;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs/keystore.p12"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stubs.httpsPort", 443)), 16);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StandIns::routeHttps);
        https.start();
        xtream = HttpServer.create(new InetSocketAddress("127.0.0.1", XTREAM_PORT), 16);
        xtream.createContext("/player_api.php", ex -> {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            send(ex, 200, GSON.toJson(playerApi(q.get("username"), q.get("password"))));
        });
        xtream.start();
    }

    /** Ends the HTTPS stand-ins, as when the panel is unreachable; start() brings them back. */
    public static synchronized void stopHttps() {
        https.stop(0);
        https = null;
        xtream.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-ins running; Ctrl-C ends them");
    }

    private static void routeHttps(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (host.equals("panel.example") && path.equals("/api/check_code.php")) {
                if ("promo".equals(q.get("api"))) {
                    send(ex, 200, "{\"success\":true,\"config\":" + read("promo.json") + "}");
                } else {
                    // A licence server that refuses every code: a code of licences.txt with its reason.
                    String code = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("code");
                    String error = "invalid_code";
                    for (String line : Files.readAllLines(DIR.resolve("licences.txt"))) {
                        if (line.startsWith(code + " ")) error = line.substring(code.length() + 1);
                    }
                    send(ex, 200, "{\"success\":false,\"error\":\"" + error + "\"}");
                }
            } else if (host.equals("panel.example") && path.equals("/panels/streamflix/v1.1/api/")) {
                send(ex, 200, "{\"settings\":{\"app_name\":\"StreamFlix Panel\"}}");
            } else if (host.equals("panel.example") && path.equals("/panels/streamflix/v1.1/api/auth.php")) {
                boolean ok = knownUser(q.get("username"), q.get("password"));
                send(ex, 200, ok ? "{\"success\":true,\"auth\":1,\"status\":\"Active\"}"
                        : "{\"success\":false,\"auth\":0,\"status\":\"Disabled\"}");
            } else if (host.equals("backend.example") && path.equals("/streamingtv/streamflix/api/config.php")) {
                byte[] key = openRequest(ex, new HashMap<>());
                send(ex, 200, seal(read("config.json"), key));
            } else if (host.equals("admin-api.example") && path.equals("/369cfa/api/player_api.php")) {
                Map<String, String> params = new HashMap<>();
                byte[] key = openRequest(ex, params);
                send(ex, 200, seal(GSON.toJson(playerApi(params.get("username"), params.get("password"))), key));
            } else {
                send(ex, 404, "{\"error\":\"not_found\"}");
            }
        } catch (Exception e) {
            send(ex, 400, "{\"error\":\"bad_request\"}");
        }
    }

    private static Map<String, Object> playerApi(String user, String pass) {
        Map<String, Object> info = new HashMap<>();
        boolean ok = knownUser(user, pass);
        info.put("auth", ok ? 1 : 0);
        info.put("status", ok ? "Active" : "Disabled");
        info.put("username", user);
        // Only user_info is returned; a real Xtream Codes player_api.php login answer also carries
        // a server_info object.
        return Map.of("user_info", info);
    }

    static boolean knownUser(String user, String pass) {
        if (user == null || pass == null) return false;
        try {
            return Files.readAllLines(DIR.resolve("users.txt")).contains(user + ":" + pass);
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens a {k, iv, ct} envelope: RSA-OAEP-SHA1 for the AES key, AES-GCM for the JSON params. */
    private static byte[] openRequest(HttpExchange ex, Map<String, String> params) throws Exception {
        JsonObject env = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        byte[] pkcs8 = Base64.getMimeDecoder().decode(read("backend-private-key.b64"));
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(env.get("k").getAsString()));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, Base64.getDecoder().decode(env.get("iv").getAsString())));
        String json = new String(aes.doFinal(Base64.getDecoder().decode(env.get("ct").getAsString())), StandardCharsets.UTF_8);
        GSON.fromJson(json, JsonObject.class).entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        return key;
    }

    private static String seal(String json, byte[] key) throws Exception {
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] ct = aes.doFinal(json.getBytes(StandardCharsets.UTF_8));
        Base64.Encoder b64 = Base64.getEncoder();
        return "{\"iv\":\"" + b64.encodeToString(iv) + "\",\"ct\":\"" + b64.encodeToString(ct) + "\"}";
    }

    private static String read(String name) throws IOException {
        return Files.readString(DIR.resolve(name));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

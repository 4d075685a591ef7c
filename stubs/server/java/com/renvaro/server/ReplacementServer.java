// A stand-in for the app's backend, which cannot be had: a small HTTP server on the JDK's
// com.sun.net.httpserver that answers the calls of com.renvaro.rest.MyWebservice, the recharge page,
// the About pages, the tiny links and placeholder pictures. Account calls carry AES-encrypted JSON in
// the form field "data" and are answered as {"<key>": "<encrypted JSON>"}; the list calls are plain
// JSON. Data: stubs/server/data.json.
package com.renvaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves each request by trying path prefixes in a fixed order: short links under /r/ redirect to
 * the long URL that accounts resolves, /img/ paths get a generated solid-colour PNG, recharge
 * paths get a form or a payment redirect, About page names get a small HTML page, envelope calls
 * are decrypted, passed to accounts and re-encrypted, and any other API path goes to catalogue
 * with its query parameters, while everything else is 404. The handler is synchronized, so
 * requests run one at a time against the shared Accounts and Catalogue state, and each request URI
 * is recorded and its result logged. A Fail becomes its status with a JSON body for API calls and
 * plain text elsewhere, and other runtime or crypto errors give 500. start sets accounts.host from
 * the bound port before it returns the API base URL.
 */
public class ReplacementServer {

    static final Charset UTF8 = Charset.forName("UTF-8");
    /** The AES password: the app's app_name string. */
    static final String PASSWORD = "RenvaRo";
    static final String DATA_FILE = "stubs/server/data.json";
    private static final String API = "/api/mobile/";
    /** Encrypted calls and the key their answer (and error) travels under; null = plain JSON answer. */
    private static final Map<String, String> ENVELOPE = new HashMap<>();

    static {
        String[] calls = {"check_app_version", "checkAppVersion", "login", "login", "register", "register",
                "forget_password", "forget_password", "verify_otp", "verify_otp", "reset_password", "reset_password",
                "resend_otp", "resend_otp", "verify_user", null, "user_profile", "user_profile", "get_url", "get_url",
                "send_packages", "send_packages", "referral", "referral"};
        for (int i = 0; i < calls.length; i += 2)
            ENVELOPE.put(calls[i], calls[i + 1]);
    }

    final Accounts accounts;
    final Catalogue catalogue;
    /** The About screen's pages by name: their title and text. */
    private final JsonObject pages;
    /** Path and query of every request, in order (the list calls carry their parameters there). */
    public final List<URI> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public ReplacementServer() throws IOException {
        this(readData());
    }

    public ReplacementServer(JsonObject data) {
        accounts = new Accounts(data);
        catalogue = new Catalogue(data, accounts);
        pages = data.getAsJsonObject("pages");
    }

    /** The data file, read fresh, so that a test can change a copy and hand it to the constructor. */
    public static JsonObject readData() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(DATA_FILE)), UTF8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Starts on the port (0 = a free one) and returns the base URL of the API. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
        accounts.host = "http://localhost:" + server.getAddress().getPort();
        accounts.log("Replacement server on " + accounts.host + API);
        return accounts.host + API;
    }

    public void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    /** Every line the server wrote to System.out, OTP text messages included. */
    public List<String> log() {
        return accounts.log;
    }

    public static void main(String[] args) throws IOException {
        new ReplacementServer().start(3000);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI());
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), UTF8));
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/r/")) {
                String longUrl = accounts.longUrl(path.substring(3));
                exchange.getResponseHeaders().set("Location", longUrl);
                send(exchange, 302, "text/plain", longUrl);
            } else if (path.startsWith("/img/")) {
                picture(exchange, path);
            } else if (path.startsWith(API + "recharge/")) {
                recharge(exchange, method, path.substring(API.length() + 9), form);
            } else if (path.startsWith(API) && pages.has(path.substring(API.length()))) {
                JsonArray page = pages.getAsJsonArray(path.substring(API.length()));
                send(exchange, 200, "text/html", "<html><body><h3>" + page.get(0).getAsString() + "</h3><p>"
                        + page.get(1).getAsString() + "</p></body></html>");
            } else if (path.startsWith(API) && ENVELOPE.containsKey(path.substring(API.length()))) {
                envelope(exchange, path.substring(API.length()), form.get("data"));
            } else if (path.startsWith(API)) {
                try {
                    sendJson(exchange, 200, catalogue.call(path.substring(API.length()), query));
                } catch (Fail fail) {
                    sendJson(exchange, fail.status, fail.body());
                }
            } else {
                send(exchange, 404, "text/plain", "Not found");
            }
        } catch (Fail fail) {
            send(exchange, fail.status, "text/plain", fail.getMessage());
        } catch (RuntimeException | GeneralSecurityException e) {
            accounts.log("Error on " + path + ": " + e);
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
        accounts.log(method + " " + path + " -> " + exchange.getResponseCode());
    }

    private void envelope(HttpExchange exchange, String call, String data) throws IOException, GeneralSecurityException {
        String key = ENVELOPE.get(call);
        JsonObject answer;
        int status = call.equals("register") ? 201 : 200;
        try {
            JsonObject request;
            try {
                request = new JsonParser().parse(aes(Cipher.DECRYPT_MODE, data)).getAsJsonObject();
            } catch (RuntimeException | GeneralSecurityException e) {
                throw new Fail(400, "The request could not be read");
            }
            answer = accounts.call(call, request);
        } catch (Fail fail) {
            status = fail.status;
            answer = fail.body();
        }
        if (key == null) {
            sendJson(exchange, status, answer);
        } else {
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty(key, aes(Cipher.ENCRYPT_MODE, answer.toString()));
            sendJson(exchange, status, wrapped);
        }
    }

    /** The redeem page: a form that pays a mobile recharge from the unlocked wallet. */
    private void recharge(HttpExchange exchange, String method, String userId, Map<String, String> form) throws IOException {
        Accounts.Account account = accounts.byId.get(userId);
        if (account == null)
            throw new Fail(404, "Unknown user");
        if (method.equals("POST")) {
            String target = accounts.recharge(account, form.get("mobile_number"), form.get("amount"))
                    ? "http://recharge//success" : "http://recharge//fail";
            exchange.getResponseHeaders().set("Location", target);
            send(exchange, 302, "text/html", "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + target
                    + "\"></head><body><script>location.href='" + target + "';</script></body></html>");
        } else {
            send(exchange, 200, "text/html", "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                    + "<h3>Mobile recharge</h3><p>Redeemable balance: &#8377; " + account.unlocked + "</p>"
                    + "<form method=\"post\" action=\"" + API + "recharge/" + userId + "\">"
                    + "<p>Mobile number<br><input name=\"mobile_number\" type=\"tel\" maxlength=\"10\" value=\"" + account.mobile + "\"></p>"
                    + "<p>Amount<br><input name=\"amount\" type=\"number\" min=\"1\"></p>"
                    + "<p><input type=\"submit\" value=\"Recharge\"></p></form></body></html>");
        }
    }

    /** AES-256-CBC, PKCS#7, key = SHA-256 of the password, zero IV, Base64: the app's AESUtils scheme. */
    static String aes(int mode, String text) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(PASSWORD.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        if (mode == Cipher.ENCRYPT_MODE)
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(UTF8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), UTF8);
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                values.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** The pictures the data names: a placeholder PNG each, one solid colour per name. */
    private static void picture(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int colour = path.hashCode() | 0x404040;
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++)
                image.setRGB(x, y, colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An error answer: the HTTP status, and {"code": status, "message": ...} as its body. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }

        JsonObject body() {
            JsonObject body = new JsonObject();
            body.addProperty("code", status);
            body.addProperty("message", getMessage());
            return body;
        }
    }
}

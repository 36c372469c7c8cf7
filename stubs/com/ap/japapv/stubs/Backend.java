/*
 * A stand-in for the department's backend server, not the real one. It is an HTTP server on
 * 127.0.0.1:8765 that keeps its state in memory, seeded from the JSON files in stubs/data (on the
 * test class path at its root). Each REST call is a POST to /<ApiCall method name> with a JSON
 * body; the endpoint groups (LoginEndpoints, ...) put their handlers into `endpoints` from start().
 * Other paths (the SOAP stand-in) are served by handlers given to route().
 */
package com.ap.japapv.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {

    /** One REST call: the parsed JSON body in, the JSON answer out. */
    public interface Endpoint {
        JsonElement answer(JsonObject body) throws Exception;
    }

    public static final int PORT = 8765;

    /** The only paths that answer without an access token. */
    private static final List<String> OPEN_PATHS = Arrays.asList("getCaptcha", "verifyOtp");

    private static Backend instance;

    /** The REST endpoints, by path (the ApiCall method name). */
    public final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** Issued access tokens, each with the Aadhaar number of the volunteer it was issued to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Captcha texts by the cipher issued with each; verifyOtp takes a cipher out on its one try. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** The text of the latest captcha, for the tests and runs that have to type it. */
    public volatile String lastCaptchaText;

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final HttpServer server;

    /** Starts the server once per JVM; later callers get the same instance. */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            System.setProperty("java.awt.headless", "true");
            Backend backend = new Backend();
            LoginEndpoints.register(backend);
            CommonEndpoints.register(backend);
            DashboardEndpoints.register(backend);
            SoapEndpoints.register(backend);
            FarmerEndpoints.register(backend);
            DeathEndpoints.register(backend);
            MaleFarmerEndpoints.register(backend);
            MilchAnimalEndpoints.register(backend);
            MddsEndpoints.register(backend);
            AmulEndpoints.register(backend);
            backend.server.start();
            instance = backend;
        }
        return instance;
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::dispatch);
        // an exchange whose client went away mid-request must not hold up the others; the
        // endpoints still run one at a time (dispatch locks the backend)
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend stand-in");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Serves a non-REST path (and all below it) with its own handler, outside the token check; a later route replaces it. */
    public void route(String path, HttpHandler handler) {
        try {
            server.removeContext(path);
        } catch (IllegalArgumentException notRouted) {
            // the first route for this path
        }
        server.createContext(path, handler);
    }

    /** The rows of a table, loaded from /<name>.json on first use (empty if there is no such file). */
    public synchronized JsonArray table(String name) {
        JsonArray rows = tables.get(name);
        if (rows == null) {
            InputStream in = Backend.class.getResourceAsStream("/" + name + ".json");
            rows = in == null ? new JsonArray()
                    : gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonArray.class);
            tables.put(name, rows);
        }
        return rows;
    }

    /** Issues a new random access token for the volunteer with this Aadhaar number. */
    public String issueToken(String uidNum) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), uidNum);
        return token.toString();
    }

    /** The rows whose `key` has the text `value`. */
    public static JsonArray select(JsonArray rows, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (value.equals(text(row.getAsJsonObject(), key))) {
                found.add(row);
            }
        }
        return found;
    }

    /** A member's text, "" when it is missing or null. */
    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** An answer of the form {success, message, result}; a null result is left out. */
    public static JsonObject answer(boolean success, String message, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        if (result != null) {
            answer.add("result", result);
        }
        return answer;
    }

    /** An answer of the form {status, reason, result}, as the invitation screens read it. */
    public static JsonObject statusAnswer(boolean status, String reason, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("reason", reason);
        if (result != null) {
            answer.add("result", result);
        }
        return answer;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring(7).trim() : "";
        Endpoint endpoint = endpoints.get(path);
        int code = 200;
        JsonElement answer;
        try {
            if (!OPEN_PATHS.contains(path) && !tokens.containsKey(token)) {
                code = 401;
                answer = answer(false, "Unauthorized", null);
            } else if (endpoint == null) {
                code = 404;
                answer = answer(false, "No such endpoint: " + path, null);
            } else {
                JsonObject body = gson.fromJson(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                synchronized (this) {
                    answer = endpoint.answer(body == null ? new JsonObject() : body);
                }
            }
        } catch (JsonParseException e) {
            code = 400;
            answer = answer(false, "Malformed JSON: " + e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = answer(false, String.valueOf(e), null);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

// Stand-in for the sign-in service that the sign-in SDK calls (a Ping OAuth host with its authentication flow API, the
// interrupt service and the audit log; it can't be had here). It runs inside AppServers' HTTP server under the paths of
// the settings' ping* URLs, keeps its accounts, flows and tokens in memory, and checks each step the SDK takes:
// credentials, the PKCE pair, codes and tokens.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PingServer {
    private static final Gson GSON = new Gson();

    /** User id -> password of the members who can sign in. */
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Refresh tokens that were revoked. */
    public final List<String> revoked = new CopyOnWriteArrayList<>();
    /** The audit log entries that the SDK sent, as their request bodies. */
    public final List<String> audit = new CopyOnWriteArrayList<>();

    private final String oauthPath;
    private final String interruptPath;
    private final String apiPath;
    private final Map<String, Flow> flows = new ConcurrentHashMap<>();
    private final Map<String, Flow> codes = new ConcurrentHashMap<>();
    /** Access and refresh tokens -> the user they were issued to. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private static final class Flow {
        final String id = UUID.randomUUID().toString();
        String challenge;
        String redirectUri;
        String status = "USERNAME_PASSWORD_REQUIRED";
        String user;
    }

    PingServer(Properties settings) {
        oauthPath = URI.create(settings.getProperty("pingOauthBaseURL")).getPath();
        interruptPath = URI.create(settings.getProperty("pingInterruptURL")).getPath();
        apiPath = URI.create(settings.getProperty("pingApiURL")).getPath();
    }

    /** The member's GUID: the same for the same user id. */
    public static String guid(String user) {
        return UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if (path.equals(oauthPath + "/as/authorization.oauth2") && "GET".equals(method)) {
            authorize(exchange, query);
        } else if (path.startsWith(oauthPath + "/pf-ws/authn/flows/")) {
            Flow flow = flows.get(path.substring(path.lastIndexOf('/') + 1));
            if (flow == null) {
                send(exchange, 404, Map.of("code", "RESOURCE_NOT_FOUND", "message", "no such flow"));
            } else if ("GET".equals(method)) {
                send(exchange, 200, Map.of("id", flow.id, "status", flow.status));
            } else {
                step(exchange, flow, String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")), body);
            }
        } else if (path.equals(oauthPath + "/as/token.oauth2") && "POST".equals(method)) {
            token(exchange, form(body));
        } else if (path.equals(oauthPath + "/as/revoke_token.oauth2") && "POST".equals(method)) {
            String token = form(body).get("token");
            if (token != null && refreshTokens.remove(token) != null) {
                revoked.add(token);
            }
            if (token != null) {
                accessTokens.remove(token);
            }
            send(exchange, 200, Map.of());
        } else if (path.equals(interruptPath)) {
            String user = accessTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-Usertoken")));
            if (user == null) {
                send(exchange, 401, Map.of("success", false, "systemError", "INVALID_TOKEN"));
            } else {
                send(exchange, 200, Map.of("success", true, "interruptList", List.of(), "userInfo", userInfo(user)));
            }
        } else if (path.equals(apiPath + "/mycare/v1.0/audit") && "POST".equals(method)) {
            audit.add(body);
            send(exchange, 200, Map.of());
        } else {
            send(exchange, 404, Map.of("code", "RESOURCE_NOT_FOUND", "message", "no such service"));
        }
    }

    /** A new flow (prompt=login), or the code of the flow that this PKCE challenge finished. */
    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        String challenge = query.get("code_challenge");
        String redirect = query.get("redirect_uri");
        if (challenge == null || redirect == null || query.get("client_id") == null) {
            send(exchange, 400, Map.of("error", "invalid_request"));
            return;
        }
        String location;
        if ("login".equals(query.get("prompt"))) {
            Flow flow = new Flow();
            flow.challenge = challenge;
            flow.redirectUri = redirect;
            flows.put(flow.id, flow);
            location = oauthPath + "/pf-ws/authn/flows/" + flow.id + "?flowId=" + flow.id;
        } else {
            Flow done = null;
            for (Flow flow : flows.values()) {
                if (challenge.equals(flow.challenge) && "RESUME".equals(flow.status)) {
                    done = flow;
                }
            }
            if (done == null) {
                location = redirect + "?error=login_required";
            } else {
                String code = UUID.randomUUID().toString();
                done.status = "COMPLETED";
                codes.put(code, done);
                location = done.redirectUri + "?code=" + code;
            }
        }
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** One step of the authentication flow API, chosen by the content type. */
    private void step(HttpExchange exchange, Flow flow, String type, String body) throws IOException {
        if (type.contains("checkUsernamePassword") && "USERNAME_PASSWORD_REQUIRED".equals(flow.status)) {
            JsonObject credentials = JsonParser.parseString(body).getAsJsonObject();
            String user = credentials.get("username").getAsString();
            String password = accounts.get(user);
            if (password == null || !password.equals(credentials.get("password").getAsString())) {
                send(exchange, 400, Map.of("code", "VALIDATION_ERROR", "message", "Invalid user name or password",
                        "details", List.of(Map.of("code", "CREDENTIAL_VALIDATION_FAILED"))));
                return;
            }
            flow.user = user;
            flow.status = "DEVICE_PROFILE_REQUIRED";
        } else if (type.contains("submitDeviceProfile") && "DEVICE_PROFILE_REQUIRED".equals(flow.status)) {
            flow.status = "RESUME";
        } else {
            send(exchange, 400, Map.of("code", "INVALID_ACTION_ID", "message", "not allowed in " + flow.status));
            return;
        }
        send(exchange, 200, Map.of("id", flow.id, "status", flow.status));
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String user;
        if ("authorization_code".equals(form.get("grant_type"))) {
            Flow flow = codes.remove(String.valueOf(form.get("code")));
            if (flow == null || form.get("code_verifier") == null || !flow.challenge.equals(s256(form.get("code_verifier")))) {
                send(exchange, 400, Map.of("error", "invalid_grant"));
                return;
            }
            user = flow.user;
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            user = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (user == null) {
                send(exchange, 400, Map.of("error", "invalid_grant"));
                return;
            }
        } else {
            send(exchange, 400, Map.of("error", "unsupported_grant_type"));
            return;
        }
        String access = jwt(Map.of("sub", user, "kpGUID", guid(user), "jti", UUID.randomUUID().toString()));
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", access);
        tokens.put("refresh_token", refresh);
        tokens.put("id_token", jwt(Map.of("sub", user)));
        tokens.put("token_type", "Bearer");
        tokens.put("expires_in", 1800);
        send(exchange, 200, tokens);
    }

    /** The user that an access token was issued to, or null. */
    String userOf(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    private static Map<String, Object> userInfo(String user) {
        Map<String, Object> info = new HashMap<>();
        info.put("guid", guid(user));
        info.put("firstName", user);
        info.put("region", "MRN");
        info.put("activationStatusCode", "ACTIVE");
        info.put("ebizAccountRoles", List.of("MBR"));
        return info;
    }

    private static String jwt(Map<String, String> claims) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        if (body == null) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}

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
    /** User id -> the member's "date of birth|record number|region code|last name", for forgot user ID. */
    public final Map<String, String> members = new ConcurrentHashMap<>();
    /** The terms and conditions that the web labels serve, and their version. */
    public String terms = "<p>Terms and conditions of the sign-in service.</p>";
    public String termsVersion = "2.05";
    /** User id -> the names of the member's open interrupts (TNC_NOT_ACCEPTED, SECRET_QUESTIONS, ...), each mandatory. */
    public final Map<String, List<String>> interrupts = new ConcurrentHashMap<>();
    /** User id -> the member's answers to interrupts, by the answer's id (tnc, secretQuestions, newEmail, ...). */
    public final Map<String, Map<String, String>> answers = new ConcurrentHashMap<>();
    /** The audit log entries that were posted (JSON bodies), oldest first. */
    public final List<String> audit = new CopyOnWriteArrayList<>();
    /** User ids whose password is temporary: their sign-in asks for a new one. */
    public final java.util.Set<String> temporary = ConcurrentHashMap.newKeySet();
    /** User id -> where a two-step member's passcode can go (phone numbers, e-mail addresses). */
    public final Map<String, List<String>> devices = new ConcurrentHashMap<>();
    /** User id -> the passcode last sent to the member. */
    public final Map<String, String> passcodes = new ConcurrentHashMap<>();
    /** The host (and port) that each request was sent to, oldest first. */
    public final List<String> hosts = new CopyOnWriteArrayList<>();
    /** Refresh tokens that were revoked. */
    public final List<String> revoked = new CopyOnWriteArrayList<>();
    /** The users whose refresh tokens were exchanged for new tokens, in order. */
    public final List<String> refreshes = new CopyOnWriteArrayList<>();
    /** How long, in seconds, an access token lasts (its exp claim and expires_in). */
    public volatile long expiresIn = 1800;

    private final String oauthPath;
    private final String interruptPath;
    private final String apiPath;
    private final String webPath;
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
        webPath = URI.create(settings.getProperty("pingEnglishWebURL")).resolve(".").getPath();
    }

    /** Ends every kept session (as a password change elsewhere does): all refresh tokens are revoked. */
    public void revokeAll() {
        revoked.addAll(refreshTokens.keySet());
        refreshTokens.clear();
    }

    /** The member's GUID: the same for the same user id. */
    public static String guid(String user) {
        return UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    void handle(HttpExchange exchange) throws IOException {
        hosts.add(String.valueOf(exchange.getRequestHeaders().getFirst("Host")));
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
        } else if (path.equals(interruptPath) || path.equals(interruptPath.replace("interrupt", "secretquestions"))) {
            String user = accessTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-Usertoken")));
            List<String> open = user == null ? null : interrupts.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>());
            if (user == null) {
                send(exchange, 401, Map.of("success", false, "systemError", "INVALID_TOKEN"));
                return;
            } else if (!path.equals(interruptPath)) {
                send(exchange, 200, Map.of("1", List.of(question("1", "1", "First pet's name?"), question("2", "1", "First car?")),
                        "2", List.of(question("3", "2", "Mother's maiden name?"), question("4", "2", "Street you grew up on?"))));
                return;
            } else if ("PUT".equals(method) && !open.isEmpty()) {
                for (var answer : JsonParser.parseString(body).getAsJsonArray()) {
                    answers.computeIfAbsent(user, u -> new ConcurrentHashMap<>()).put(answer.getAsJsonObject().get("id").getAsString(),
                            answer.getAsJsonObject().get("details").toString());
                }
                open.remove(0);
            }
            List<Map<String, String>> list = new java.util.ArrayList<>();
            open.forEach(name -> list.add(Map.of("id", name, "name", name, "type", "Mandatory")));
            send(exchange, 200, Map.of("success", true, "interruptList", list, "userInfo", userInfo(user)));
        } else if (path.equals(apiPath + "/mycare/v1.0/audit") && "POST".equals(method)) {
            audit.add(body);
            send(exchange, 200, Map.of());
        } else if (path.equals(apiPath + "/care/v2.0/user/id")) {
            var headers = exchange.getRequestHeaders();
            String member = String.join("|", headers.getFirst("X-dob"), headers.getFirst("X-mrn"),
                    headers.getFirst("X-regioncode"), URLDecoder.decode(String.valueOf(headers.getFirst("X-lastname")), StandardCharsets.UTF_8));
            String user = members.entrySet().stream().filter(e -> e.getValue().equalsIgnoreCase(member)).map(Map.Entry::getKey).findFirst().orElse(null);
            send(exchange, 200, user != null ? Map.of("userid", user)
                    : Map.of("errors", Map.of("error", List.of(Map.of("code", "forgotuserid.usernotfound")))));
        } else if (path.equals(apiPath + "/password") && "PUT".equals(method)) {
            String user = userOf(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", ""));
            JsonObject change = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("userIdentityInfo");
            if (user == null || !accounts.get(user).equals(change.get("currentPassword").getAsString())) {
                send(exchange, user == null ? 401 : 400, Map.of("errors", List.of(Map.of("code", "REQUEST_FAILED",
                        "message", "The current password is not correct")), "httpCode", user == null ? "401" : "400"));
            } else {
                accounts.put(user, change.get("password").getAsString());
                send(exchange, 200, Map.of());
            }
        } else if (path.startsWith(webPath)) {
            web(exchange, path.substring(webPath.length()), query);
        } else {
            send(exchange, 404, Map.of("code", "RESOURCE_NOT_FOUND", "message", "no such service"));
        }
    }

    /**
     * The web pages of sign-in help (under either language's web URL): the terms labels, and the forgot-password and
     * register pages, whose forms set a password or add an account and then leave for the app's sign-on exit.
     */
    private void web(HttpExchange exchange, String page, Map<String, String> query) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + webPath + page.substring(0, page.indexOf('/') + 1);
        page = page.substring(page.indexOf('/') + 1);
        String user = query.get("userid");
        String exit = null;
        if (page.endsWith("kp-mobile-terms-and-conditions.json")) {
            send(exchange, 200, Map.of("MobileTermsVersion", termsVersion, "MobileTnC", terms));
            return;
        } else if (page.equals("forgot-password") && user != null && accounts.containsKey(user)) {
            accounts.put(user, query.get("password"));
            exit = "exittomobilenative/signon?fpsuccess=true&userid=" + user;
        } else if (page.equals("register") && user != null && query.get("password") != null && accounts.putIfAbsent(user, query.get("password")) == null) {
            exit = "exittomobilenative/signon?name=userid&userid=" + user;
        } else if (page.endsWith(".mobile.html")) {
            String form = page.replace(".mobile.html", "");
            String html = "<html><body><form action=\"" + base + form + "\">User ID <input name=\"userid\">"
                    + " Password <input name=\"password\" type=\"password\"><input type=\"submit\"></form>"
                    + (form.equals("register") ? "<a href=\"" + base + "exittomobilenative/signinhelp\">Sign-in help</a>"
                    : "<a href=\"" + base + "exittomobilenative/forgotuserid\">Forgot user ID</a>") + "</body></html>";
            byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        if (exit == null) {
            send(exchange, 400, Map.of("code", "INVALID_REQUEST", "message", "no such user or user id taken"));
            return;
        }
        exchange.getResponseHeaders().set("Location", base + exit);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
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
                        "details", List.of(Map.of("code", "CREDENTIAL_VALIDATION_FAILED", "userMessage", "Invalid user name or password"))));
                return;
            }
            flow.user = user;
            flow.status = temporary.contains(user) ? "MUST_CHANGE_PASSWORD" : "DEVICE_PROFILE_REQUIRED";
        } else if (type.contains("checkNewPassword") && "MUST_CHANGE_PASSWORD".equals(flow.status)) {
            JsonObject change = JsonParser.parseString(body).getAsJsonObject();
            if (!accounts.get(flow.user).equals(change.get("existingPassword").getAsString())) {
                send(exchange, 400, Map.of("code", "VALIDATION_ERROR", "message", "Current password is wrong",
                        "details", List.of(Map.of("code", "INVALID_VALUE", "userMessage", "Your current password is not correct."))));
                return;
            }
            accounts.put(flow.user, change.get("newPassword").getAsString());
            temporary.remove(flow.user);
            flow.status = "SUCCESSFUL_PASSWORD_CHANGE";
        } else if (type.contains("submitDeviceProfile") && "DEVICE_PROFILE_REQUIRED".equals(flow.status)) {
            flow.status = devices.containsKey(flow.user) ? "AUTHENTICATION_REQUIRED" : "RESUME";
        } else if (type.contains("authenticate+") && "AUTHENTICATION_REQUIRED".equals(flow.status)) {
            List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (String target : devices.get(flow.user)) {
                list.add(Map.of("id", target, "type", target.contains("@") ? "EMAIL" : "SMS", "target", target, "usable", true,
                        "nickname", target, "defaultDevice", list.isEmpty()));
            }
            flow.status = list.size() > 1 ? "DEVICE_SELECTION_REQUIRED" : "OTP_REQUIRED";
            if (list.size() == 1) {
                passcodes.put(flow.user, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            }
            send(exchange, 200, Map.of("id", flow.id, "status", flow.status, "devices", list));
            return;
        } else if (type.contains("selectDevice") && flow.status.matches("DEVICE_SELECTION_REQUIRED|OTP_REQUIRED")) {
            String device = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("deviceRef").get("id").getAsString();
            if (!devices.get(flow.user).contains(device)) {
                send(exchange, 400, Map.of("code", "INVALID_REQUEST", "message", "no such device"));
                return;
            }
            passcodes.put(flow.user, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            flow.status = "OTP_REQUIRED";
        } else if (type.contains("checkOtp") && "OTP_REQUIRED".equals(flow.status)) {
            if (!JsonParser.parseString(body).getAsJsonObject().get("otp").getAsString().equals(passcodes.get(flow.user))) {
                send(exchange, 200, Map.of("id", flow.id, "status", flow.status, "userMessage", "The passcode is not correct."));
                return;
            }
            passcodes.remove(flow.user);
            flow.status = "MFA_COMPLETED";
        } else if (type.contains("continueAuthentication") && "MFA_COMPLETED".equals(flow.status)) {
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
            // A refresh token stays valid until it is revoked; a new one is issued beside it.
            user = refreshTokens.get(String.valueOf(form.get("refresh_token")));
            if (user == null) {
                send(exchange, 400, Map.of("error", "invalid_grant"));
                return;
            }
            refreshes.add(user);
        } else {
            send(exchange, 400, Map.of("error", "unsupported_grant_type"));
            return;
        }
        String access = jwt(Map.of("sub", user, "kpGUID", guid(user), "jti", UUID.randomUUID().toString(),
                "exp", System.currentTimeMillis() / 1000 + expiresIn));
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        Map<String, Object> tokens = new LinkedHashMap<>();
        tokens.put("access_token", access);
        tokens.put("refresh_token", refresh);
        tokens.put("id_token", jwt(Map.of("sub", user)));
        tokens.put("token_type", "Bearer");
        tokens.put("expires_in", expiresIn);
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
        info.put("email", user + "@example.org");
        info.put("region", "MRN");
        info.put("activationStatusCode", "ACTIVE");
        info.put("ebizAccountRoles", List.of("MBR"));
        return info;
    }

    private static Map<String, String> question(String id, String group, String text) {
        return Map.of("questionId", id, "groupId", group, "text", text, "textSp", text);
    }

    private static String jwt(Map<String, ?> claims) {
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

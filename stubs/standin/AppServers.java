// Stand-in for the app's own servers (they can't be had here): a small HTTP server on loopback, on the host and port of
// the wsNonSecuredBaseURL setting, answering the calls the app makes from its start (system status, app profile,
// status update, members' reminders update, log entries upload, state (with the registered members) and history download, the pharmacy-locations
// database, the app token and member and device registration at sign-in) from its own state. The sign-in service
// (PingServer) answers on the same server.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AppServers {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final String nonSecureBase;
    private final String secureBase;
    /** A maintenance notice; while it is set the system status reports 100 with it (0 while up). */
    public volatile String maintenanceMessage;
    /** The oldest app version still served; while it is set, an older app is told to update (status 3). */
    public volatile String minimumVersion;
    /** Devices that fetched the app profile. */
    public final Set<String> devices = ConcurrentHashMap.newKeySet();
    /** Per user, the version of their medication schedule on the server, and the one each device last saw. */
    public final Map<String, Integer> scheduleVersions = new ConcurrentHashMap<>();
    private final Map<String, Integer> seenVersions = new ConcurrentHashMap<>();
    /** Method and path of each call, in order. */
    public final List<String> calls = new ArrayList<>();
    /** Per member, whether their medications are shown ("Y" or "N"), as the last reminders update sent it. */
    public final Map<String, String> memberMedications = new ConcurrentHashMap<>();
    /** The pharmacies that the locations database lists. */
    public final List<Pharmacy> pharmacies = new CopyOnWriteArrayList<>();

    /** A pharmacy department of a facility in a region, with its phone number. */
    public record Pharmacy(String region, String facility, String department, String street, String city, String state,
                           String zip, double latitude, double longitude, String phone) {
    }

    /** Per user, each of their members' preferences, as the uploaded log entries set them. */
    public final Map<String, Map<String, Map<String, String>>> memberPreferences = new ConcurrentHashMap<>();
    /** Per user, the dose history events the server holds. */
    public final Map<String, List<Map<String, Object>>> historyEvents = new ConcurrentHashMap<>();
    /** Per user, their refill reminders by GUID, as the uploaded log entries left them. */
    public final Map<String, Map<String, JsonObject>> refillReminders = new ConcurrentHashMap<>();
    /** Per member relID, the nickname and profile image that the member-profile service keeps. */
    public final Map<String, Map<String, String>> memberProfiles = new ConcurrentHashMap<>();
    private String memberProfilePath;
    /** The custom drug images uploaded (putblob), by image GUID. */
    public final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private String imagesPath;
    /** The requests of the log entries uploaded, in order. */
    public final List<JsonObject> logEntries = new ArrayList<>();
    /** The sign-in service, under the ping* settings' paths. */
    public PingServer ping;
    /** Per member GUID, the hardware id of the device registered last. */
    public final Map<String, String> memberDevices = new ConcurrentHashMap<>();
    /** Per member GUID, the member's region where it is not MRN (a member who moved). */
    public final Map<String, String> memberRegions = new ConcurrentHashMap<>();
    /** Per member GUID, the error code with which the register call refuses the member (none: registered). */
    public final Map<String, String> registerRefusals = new ConcurrentHashMap<>();
    /** Per member's user id (the GUID), the member as registered: name, type and whether enabled. */
    public final Map<String, Map<String, Object>> members = new ConcurrentHashMap<>();
    private String registerPath;
    private final List<String> environmentBases = new ArrayList<>();
    /** The drug encyclopedia: per drug code (fdbCode), the drug's name and what it treats. */
    public final Map<String, String[]> drugInfo = new ConcurrentHashMap<>();
    private String drugInfoPath;
    private String craTokenPath;
    /** The members who were given a CRA token, in order. */
    public final List<String> craTokens = new CopyOnWriteArrayList<>();
    /** The interval pill actions (doses of as-needed drugs) posted, in order. */
    public final List<JsonObject> pillActions = new CopyOnWriteArrayList<>();
    private final Map<String, String> appTokens = new ConcurrentHashMap<>();
    /** The members (X-userId) whom the in-app rating service may ask for a rating. */
    public final Set<String> ratingMembers = ConcurrentHashMap.newKeySet();
    /** Per member, the eligibility actions posted to the rating service, and when a rating prompt was recorded (UTC). */
    public final Map<String, List<String>> ratingEvents = new ConcurrentHashMap<>();
    public final Map<String, String> ratingPrompts = new ConcurrentHashMap<>();
    /** The announcements that the app profile lists (banners, the sign-in consent card). */
    public final List<Map<String, Object>> announcements = new CopyOnWriteArrayList<>();
    /** The app's web pages (terms, privacy statement, support, deactivate account), by the name that ends their path. */
    public final Map<String, String> pages = new ConcurrentHashMap<>(Map.of(
            "getTermsAndConditions", "<h1>Terms and conditions</h1><p>Use of this app is subject to these terms.</p>",
            "getPrivacyContent", "<h1>Privacy statement</h1><p>How the app uses your information.</p>",
            "getAppSupport", "<h1>App support</h1><p>Call <a href=\"tel:1-800-555-0100\">1-800-555-0100</a>.</p>",
            "deactivateAccount", "<h1>Deactivate account</h1><p>Call <a href=\"tel:1-800-555-0199\">1-800-555-0199</a> to deactivate your account.</p>"));
    /** The analytics events (Countly's "events" and view events) that the app's analytics sent, in order. */
    public final List<JsonObject> analyticsEvents = new CopyOnWriteArrayList<>();

    private AppServers(String nonSecureBase, String secureBase) throws IOException {
        this.nonSecureBase = nonSecureBase;
        this.secureBase = secureBase;
        URI uri = URI.create(nonSecureBase);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in where the settings point. */
    public static AppServers start() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = AppServers.class.getResourceAsStream("/settings.properties")) {
            settings.load(in);
        }
        AppServers servers = new AppServers(settings.getProperty("wsNonSecuredBaseURL"), settings.getProperty("zaldezaSecureBaseURL"));
        servers.ping = new PingServer(settings);
        servers.registerPath = URI.create(settings.getProperty("MMRegisterBaseURL")).getPath() + "/memberanddevice";
        servers.memberProfilePath = URI.create(settings.getProperty("MemberProfileBaseURL")).getPath() + "/";
        servers.craTokenPath = URI.create(settings.getProperty("MMCRATokenBaseURL")).getPath() + "/cratoken";
        servers.imagesPath = URI.create(settings.getProperty("getImageBaseURL")).getPath();
        servers.server.createContext("/ping", servers.ping::handle);
        servers.server.createContext("/countly", servers::analytics);
        servers.drugInfoPath = URI.create(settings.getProperty("rxDrugInfoBaseURL")).getPath();
        for (String name : settings.getProperty("environments").split(",")) {
            servers.environmentBases.add(URI.create(settings.getProperty("environment." + name)).getPath());
        }
        return servers;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        synchronized (calls) {
            calls.add(exchange.getRequestMethod() + " " + path);
        }
        // The services base of the environment asked (settings: environment.NAME), production's by default.
        String base = environmentBases.stream().filter(path::startsWith).findFirst().orElse(URI.create(nonSecureBase).getPath());
        if ("GET".equals(exchange.getRequestMethod()) && path.equals(base + "/locations.db")) {
            byte[] zip = locations();
            send(exchange, 200, "application/zip", zip);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(drugInfoPath)) {
            String[] drug = drugInfo.get(path.substring(drugInfoPath.length()));
            byte[] page = (drug == null ? "<html><body><h1>No such drug</h1></body></html>"
                    : "<html><body><h1>" + drug[0] + "</h1><p>" + drug[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            send(exchange, drug == null ? 404 : 200, "text/html", page);
            return;
        }
        String pageName = path.substring(path.lastIndexOf('/') + 1);
        if ("GET".equals(exchange.getRequestMethod()) && path.equals(base + "/" + pageName) && pages.containsKey(pageName)) {
            byte[] page = ("<html><body>" + pages.get(pageName) + "</body></html>").getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "text/html", page);
            return;
        }
        String blobBase = URI.create(secureBase).getPath() + "/";
        Map<String, String> query = form(String.valueOf(exchange.getRequestURI().getRawQuery()));
        if (path.equals(blobBase + "getblob")) {
            byte[] image = blobs.getOrDefault(query.get("guid"), new byte[0]);
            send(exchange, image.length > 0 ? 200 : 404, "image/png", image);
            return;
        }
        Object answer;
        int status = 200;
        if ("GET".equals(exchange.getRequestMethod()) && path.equals(craTokenPath)) {
            // A CRA token for the member of the app token, when the guid sent is theirs.
            String user = appTokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", ""));
            if (user != null && PingServer.guid(user).equals(exchange.getRequestHeaders().getFirst("X-guid"))) {
                craTokens.add(user);
                answer = Map.of("craToken", UUID.randomUUID().toString());
            } else {
                status = 401;
                answer = error(status, "the member's app token and guid are required");
            }
        } else if (path.equals(blobBase + "putblob") || path.equals(blobBase + "delblob")) {
            if (path.endsWith("putblob")) {
                blobs.put(query.get("guid"), raw);
            } else {
                blobs.remove(query.get("guid"));
            }
            answer = Map.of("status", "success");
        } else if (path.startsWith(imagesPath)) {
            String ndc = path.length() > imagesPath.length() ? path.substring(imagesPath.length() + 1)
                    : JsonParser.parseString(body).getAsJsonObject().get("ndcCode").getAsString();
            answer = path.length() > imagesPath.length() ? fdbImage(ndc) : Map.of("ndcCode", ndc, "images", List.of(fdbImage(ndc)));
        } else if (path.contains("/inapprating/")) {
            String user = exchange.getRequestHeaders().getFirst("X-userId");
            answer = user == null || user.isBlank() ? null : rating(path.substring(path.lastIndexOf('/') + 1), user, body);
            if (answer == null) {
                status = 400;
                answer = error(status, "a member (X-userId) and a known rating call are required");
            }
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = error(status, "method not allowed");
        } else if (path.equals(base + "/getSystemStatus")) {
            Map<String, String> form = form(body);
            if (missing(form, "appVersion", "os", "appId")) {
                status = 400;
                answer = error(status, "appVersion, os and appId are required");
            } else {
                String notice = maintenanceMessage;
                String minimum = minimumVersion;
                answer = minimum != null && java.lang.module.ModuleDescriptor.Version.parse(form.get("appVersion"))
                        .compareTo(java.lang.module.ModuleDescriptor.Version.parse(minimum)) < 0
                        ? Map.of("response", Map.of("statusCode", 3, "message", "Version " + minimum + " or later is required"))
                        : Map.of("response", notice == null
                        ? Map.of("statusCode", 0, "message", "available")
                        : Map.of("statusCode", 100, "message", notice));
            }
        } else if (path.equals(base + "/getAppProfile")) {
            Map<String, String> form = form(body);
            if (missing(form, "appVersion", "os", "appId", "deviceId")) {
                status = 400;
                answer = error(status, "appVersion, os, appId and deviceId are required");
            } else {
                devices.add(form.get("deviceId"));
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("statusCode", "200");
                profile.put("configList", List.of(Map.of("name", "zaldezaNonSecureBaseURL", "value", URI.create(nonSecureBase).resolve(base).toString())));
                profile.put("disabledFeatures", List.of());
                profile.put("appRegionsList", List.of());
                profile.put("announcements", announcements);
                answer = Map.of("response", profile);
            }
        } else if (path.equals(base)) {
            answer = statusUpdate(exchange, body);
            if (answer == null) {
                status = 400;
                answer = error(status, "hardwareId and a zaldezaRequest are required");
            }
        } else if (path.equals(URI.create(secureBase).getPath())) {
            answer = updateReminders(body);
            if (answer == null) {
                status = 400;
                answer = error(status, "a zaldezaRequest with a userList is required");
            }
        } else if (path.startsWith(memberProfilePath)) {
            answer = memberProfile(path.substring(memberProfilePath.length()), body);
        } else if (path.equals("/token") || path.equals(registerPath)) {
            String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            String token = auth.startsWith("Bearer ") ? auth.substring(7) : null;
            String user = path.equals(registerPath) ? (token == null ? null : appTokens.get(token)) : ping.userOf(token);
            answer = user == null ? null : path.equals(registerPath) ? register(user, body, exchange.getRequestHeaders().getFirst("X-region")) : appToken(user);
            if (answer == null) {
                status = 401;
                answer = error(status, "a member's access token is required");
            }
        } else if (path.endsWith("/pillaction/intervalpillaction")) {
            JsonObject action = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
            if (!action.has("pillId")) {
                status = 400;
                answer = Map.of("dataSyncResult", "failure", "errorMsg", "a pillId is required");
            } else {
                pillActions.add(action);
                answer = Map.of("dataSyncResult", "success", "scheduleGuidInserted", action.has("scheduleGuid") ? action.get("scheduleGuid").getAsString() : "");
            }
        } else {
            status = 404;
            answer = error(status, "no such service");
        }
        send(exchange, status, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with the given body (none when empty), typed as given where a type is given. */
    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Tells the device whether the user's medication schedule changed on the server since it last
     * asked, and remembers that it has now seen the current version.
     */
    private Object statusUpdate(HttpExchange exchange, String body) {
        String hardwareId = exchange.getRequestHeaders().getFirst("hardwareId");
        String userId = exchange.getRequestHeaders().getFirst("userId");
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("zaldezaRequest");
        } catch (RuntimeException e) {
            request = null;
        }
        if (hardwareId == null || hardwareId.isEmpty() || request == null) {
            return null;
        }
        String user = userId == null ? "" : userId;
        String action = request.has("action") ? request.get("action").getAsString() : "";
        if (action.equals("LogEntries")) {
            return applyLogEntries(user, request);
        } else if (action.equals("GetState")) {
            List<Map<String, Object>> members = new ArrayList<>();
            Map<String, Map<String, String>> preferences = memberPreferences.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
            preferences.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
            preferences.forEach((member, values) -> {
                Map<String, Object> entry = new HashMap<>(this.members.getOrDefault(member, Map.of()));
                entry.put("userId", member);
                entry.put("preferences", values);
                members.add(entry);
            });
            return Map.of("response", Map.of("statusCode", "200", "userList", members));
        } else if (action.equals("GetAllRefillReminders")) {
            return Map.of("response", Map.of("statusCode", "200", "refillReminders", List.copyOf(refillReminders.getOrDefault(user, Map.of()).values())));
        } else if (action.equals("GetHistory")) {
            return Map.of("response", Map.of("statusCode", "200", "historyEvents", historyEvents.getOrDefault(user, List.of())));
        }
        int version = scheduleVersions.getOrDefault(user, 0);
        Integer seen = seenVersions.put(hardwareId + "/" + user, version);
        String changed = seen != null && seen < version ? "Y" : "N";
        Map<String, Object> entry = new HashMap<>();
        entry.put("userId", user);
        entry.put("isPrimary", true);
        entry.put("medicationScheduleChanged", changed);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("statusCode", "200");
        response.put("zaldezaVersion", version);
        response.put("medicationScheduleChanged", changed);
        response.put("userList", List.of(entry));
        return Map.of("zaldezaResponse", response);
    }

    /**
     * The locations database as the app downloads it: a zip holding kplocations.db, whose facility and department
     * tables list the pharmacies (department category 3), and the phoneNumber tables their numbers.
     */
    private byte[] locations() throws IOException {
        File file = File.createTempFile("kplocations", ".db");
        file.delete();
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL("CREATE TABLE facility (_id INTEGER PRIMARY KEY, name TEXT, region TEXT, latitude REAL, longitude REAL)");
            db.execSQL("CREATE TABLE department (_id INTEGER PRIMARY KEY, facilityId INTEGER, categoryId INTEGER, name TEXT, street TEXT,"
                    + " city TEXT, state TEXT, zip TEXT, pharmacyId TEXT, refillableOnline TEXT, temporarilyClosed TEXT,"
                    + " formattedHours TEXT, isPreferredFacility INTEGER)");
            db.execSQL("CREATE TABLE phoneNumber (_id INTEGER PRIMARY KEY, name TEXT, number TEXT)");
            db.execSQL("CREATE TABLE phoneNumberToDepartment (phoneNumberId INTEGER, departmentId INTEGER)");
            int id = 0;
            for (Pharmacy p : pharmacies) {
                id++;
                db.execSQL("INSERT INTO facility VALUES (?, ?, ?, ?, ?)", new Object[]{id, p.facility(), p.region(), p.latitude(), p.longitude()});
                db.execSQL("INSERT INTO department VALUES (?, ?, 3, ?, ?, ?, ?, ?, ?, 'Y', 'N', '', 0)",
                        new Object[]{id, id, p.department(), p.street(), p.city(), p.state(), p.zip(), String.valueOf(id)});
                db.execSQL("INSERT INTO phoneNumber VALUES (?, 'Pharmacy', ?)", new Object[]{id, p.phone()});
                db.execSQL("INSERT INTO phoneNumberToDepartment VALUES (?, ?)", new Object[]{id, id});
            }
        } finally {
            db.close();
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("kplocations.db"));
            Files.copy(file.toPath(), zip);
            zip.closeEntry();
        }
        file.delete();
        return bytes.toByteArray();
    }

    /** Keeps the uploaded entries; a SetPreferences entry changes its member's preferences. */
    private Object applyLogEntries(String user, JsonObject request) {
        if (!request.has("logEntries")) {
            return null;
        }
        for (var item : request.getAsJsonArray("logEntries")) {
            JsonObject entry = item.getAsJsonObject().getAsJsonObject("zaldezaRequest");
            if (entry == null) {
                continue;
            }
            synchronized (logEntries) {
                logEntries.add(entry);
            }
            String entryAction = entry.has("action") ? entry.get("action").getAsString() : "";
            if (entry.has("reminderGuid") && entryAction.endsWith("RefillReminder")) {
                Map<String, JsonObject> reminders = refillReminders.computeIfAbsent(user, k -> new ConcurrentHashMap<>());
                if (entryAction.equals("DeleteRefillReminder")) {
                    reminders.remove(entry.get("reminderGuid").getAsString());
                } else {
                    reminders.put(entry.get("reminderGuid").getAsString(), entry);
                }
            }
            if (entry.has("preferences") && "SetPreferences".equals(entry.get("action").getAsString())) {
                String member = entry.has("targetUserId") ? entry.get("targetUserId").getAsString() : user;
                Map<String, String> values = memberPreferences.computeIfAbsent(user, k -> new ConcurrentHashMap<>())
                        .computeIfAbsent(member, k -> new ConcurrentHashMap<>());
                entry.getAsJsonObject("preferences").entrySet().forEach(e -> values.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return Map.of("response", Map.of("statusCode", "200"));
    }

    /** The in-app rating service: a member's eligibility, the actions that may lead to a prompt, and the prompts shown. */
    private Object rating(String call, String user, String body) {
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        Map<String, Object> ok = Map.of("success", true);
        switch (call) {
            case "event" -> ratingEvents.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>()).add(request.get("eligibilityAction").getAsString());
            case "record" -> ratingPrompts.put(user, OffsetDateTime.parse(request.get("inAppRatingTriggerDate").getAsString())
                    .withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
            case "usereligibility" -> {
                Map<String, Object> data = new HashMap<>();
                data.put("enableInAppRating", true);
                data.put("isUserEligible", ratingMembers.contains(user));
                data.put("inAppRatingDaysbetween", 30);
                data.put("eligibilityActionTypelist", List.of("SignInOk", "QuickviewAct"));
                data.put("lastInAppRatingTriggerDate", ratingPrompts.get(user));
                return Map.of("responseStatus", ok, "appRatingData", data);
            }
            default -> {
                return null;
            }
        }
        return ok;
    }

    /** Saves or deletes the listed members' nicknames and images, or lists them (nickname-image). */
    private Object memberProfile(String operation, String body) {
        List<Map<String, String>> listed = new ArrayList<>();
        for (var item : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("members")) {
            JsonObject member = item.getAsJsonObject();
            String relId = member.has("relID") ? member.get("relID").getAsString() : "";
            Map<String, String> profile = memberProfiles.computeIfAbsent(relId, k -> new ConcurrentHashMap<>());
            switch (operation) {
                case "save-nickname" -> profile.put("nickName", member.get("nickName").getAsString());
                case "delete-nickname" -> profile.remove("nickName");
                case "save-image" -> profile.put("profileImage", member.get("profileImage").getAsString());
                case "delete-image" -> profile.remove("profileImage");
                default -> {
                    Map<String, String> entry = new HashMap<>(profile);
                    entry.put("relID", relId);
                    listed.add(entry);
                }
            }
        }
        return Map.of("status", "success", "members", listed);
    }

    /** The drug image database's picture for an NDC: a small PNG in a colour taken from the code. */
    private static Map<String, String> fdbImage(String ndc) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, ndc.hashCode() & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Map.of("id", "fdb-" + ndc, "isCurrent", "true", "description", "NDC " + ndc,
                "imageData", java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    /** The app's own tokens for a member signed in at the sign-in service. */
    private Object appToken(String user) {
        String access = UUID.randomUUID().toString();
        appTokens.put(access, user);
        return Map.of("access_token", access, "refresh_token", UUID.randomUUID().toString(), "token_type", "Bearer",
                "expires_in", 1800);
    }

    /** Registers the member's device and answers with the member; a member who comes from another device is told to switch, one asking for another region than its own (memberRegions) of the region switch. */
    private Object register(String user, String body, String askedRegion) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("registerRequest");
        String guid = PingServer.guid(user);
        String hardwareId = request.has("hardwareId") ? request.get("hardwareId").getAsString() : "";
        String before = memberDevices.put(guid, hardwareId);
        Map<String, Object> member = members.computeIfAbsent(guid, k -> new HashMap<>(Map.of("userId", guid, "firstName", user,
                "userType", "primary", "enabled", "Y")));
        String region = memberRegions.getOrDefault(guid, "MRN");
        boolean moved = askedRegion != null && !askedRegion.isBlank() && !askedRegion.equals(region);
        String refusal = registerRefusals.get(guid);
        if (refusal != null) {
            return Map.of("registerResponse", Map.of("registerResponseStatus", Map.of("success", false, "errorCode", refusal, "errorMessage", "")));
        }
        Map<String, Object> status = Map.of("success", true, "regionSwitch", moved, "errorCode", "0",
                "correlationId", UUID.randomUUID().toString(), "errorMessage", moved ? "Your region is now " + region : "");
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("guid", guid);
        response.put("region", region);
        response.put("switchDeviceFlag", before != null && !before.equals(hardwareId));
        response.put("registerResponseStatus", status);
        response.put("users", List.of(member));
        return Map.of("registerResponse", response);
    }

    /** Keeps each listed member's medications setting. */
    private Object updateReminders(String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("zaldezaRequest");
        } catch (RuntimeException e) {
            request = null;
        }
        if (request == null || !request.has("userList")) {
            return null;
        }
        for (var user : request.getAsJsonArray("userList")) {
            JsonObject member = user.getAsJsonObject();
            if (member.has("userId") && member.has("enabled")) {
                memberMedications.put(member.get("userId").getAsString(), member.get("enabled").getAsString());
            }
        }
        return Map.of("zaldezaResponse", Map.of("statusCode", "200"));
    }

    private static Map<String, Object> error(int status, String message) {
        return Map.of("response", Map.of("statusCode", status, "message", message));
    }

    private static boolean missing(Map<String, String> form, String... names) {
        for (String name : names) {
            String value = form.get(name);
            if (value == null || value.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The analytics server (Countly's /i requests): keeps the events of each request with an app key. */
    private void analytics(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.putAll(form(query == null ? "" : query));
        int status = missing(form, "app_key") ? 400 : 200;
        if (status == 200 && form.containsKey("events")) {
            JsonParser.parseString(form.get("events")).getAsJsonArray().forEach(e -> analyticsEvents.add(e.getAsJsonObject()));
        }
        send(exchange, status, null, (status == 200 ? "{\"result\":\"Success\"}" : "{\"result\":\"app_key is required\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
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

// Stand-in for the app's backend (http://app.example/, not reachable here): a small HTTP server on loopback that
// answers every ApiService endpoint from in-memory state seeded from stubs/backend/seed.json, serves stored files,
// generated images and plain pages for the ApiUrls web pages.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final String MOBILE = "1[3-9]\\d{9}";
    private static final Object NO_ENDPOINT = new Object();

    private int wantedPort;
    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private HttpServer http;

    private JsonObject seed;
    private List<JsonObject> races;
    private List<JsonObject> news;
    private List<JsonObject> results;
    private Map<String, JsonObject> users;
    private Map<String, JsonObject> tracks;
    private Map<String, JsonObject> orders;
    private Map<String, Set<String>> collected;
    private Map<String, String> codes;
    private Map<String, byte[]> files;
    private List<Map<String, String>> helpCalls;
    private int nextId;

    public BackendServer(int port) {
        wantedPort = port;
        reset();
    }

    /** Starts listening on loopback; returns the port (a free one when constructed with 0, kept for a start after stop()). */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        wantedPort = getPort();
        return wantedPort;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last verification code sent to this mobile number (null if none). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Every sendHelp call so far: userId, location, longitude, latitude, linkman, time. */
    public synchronized List<Map<String, String>> helpCalls() {
        return new ArrayList<>(helpCalls);
    }

    /** Every sign-up order so far, as stored. */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        orders.values().forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    /** A stored user's field, "" when unset (e.g. the longitude and latitude it last reported). */
    public synchronized String userField(String userId, String key) {
        JsonObject u = users.get(userId);
        return u == null ? "" : text(u, key);
    }

    /** Drops all users, tracks, orders and files and reloads the seed file. */
    public synchronized void reset() {
        try {
            String path = System.getProperty("zetu.backend.seed", "stubs/backend/seed.json");
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file not found (set -Dzetu.backend.seed)", e);
        }
        races = objects(seed.getAsJsonArray("races"));
        news = objects(seed.getAsJsonArray("news"));
        results = new ArrayList<>();
        for (JsonObject race : races) {
            for (JsonObject r : objects(race.getAsJsonArray("results"))) {
                r.addProperty("matchId", text(race, "id"));
                addResult(r);
            }
        }
        users = new LinkedHashMap<>();
        tracks = new LinkedHashMap<>();
        orders = new LinkedHashMap<>();
        collected = new HashMap<>();
        codes = new HashMap<>();
        files = new HashMap<>();
        helpCalls = new ArrayList<>();
        nextId = 1000;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Backend stand-in at " + server.baseUrl() + " (run the app with -Dzetu.api.base=" + server.baseUrl() + ")");
    }

    // ---- HTTP ----

    private static class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static class Req {
        String path;
        String base;
        final Map<String, String> q = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();

        String get(String key) {
            String v = q.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Page {
        final List<?> items;
        final int totalPage;

        Page(List<?> items, int totalPage) {
            this.items = items;
            this.totalPage = totalPage;
        }
    }

    private static Refused refuse(String msg) {
        return new Refused(1, msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            if (r.path.startsWith("files/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(r.path);
                }
                send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
            } else if (r.path.startsWith("img/")) {
                send(ex, 200, "image/png", png(r.path));
            } else if (r.path.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8", page(r).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject envelope = api(r);
                if (envelope == null) {
                    send(ex, 404, "text/plain", ("no endpoint " + r.path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
        parseQuery(ex.getRequestURI().getRawQuery(), r.q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && m.find()) {
            parseMultipart(body, m.group(1), r);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.q);
        }
        return r;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (name != null && fileName != null) {
                r.parts.put(name, new Part(fileName, content));
            } else if (name != null) {
                r.q.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private synchronized JsonObject api(Req r) {
        JsonObject env = new JsonObject();
        try {
            Object data = call(r);
            if (data == NO_ENDPOINT) {
                return null;
            }
            int totalPage = 0;
            if (data instanceof Page) {
                totalPage = ((Page) data).totalPage;
                data = ((Page) data).items;
            }
            env.addProperty("code", 0);
            env.addProperty("msg", "");
            env.add("data", gson.toJsonTree(data));
            env.addProperty("totalPage", totalPage);
        } catch (Refused e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
        }
        return env;
    }

    private Object call(Req r) {
        switch (r.path) {
            case "api/app/advertInfo/getAdvertInfoList.do": return adverts(r);
            case "api/app/atbilstMatch/getAtbilstMatchById.do": return matchDetails(r);
            case "api/app/atbilstMatch/getAtbilstMatch.do": return matchList(r);
            case "api/app/aRealInfo/getRealInfo.do": return newsList(r);
            case "api/app/atbilstMatch/groupMatch.do": return groupMatchList(r);
            case "api/app/atbilstMatch/getAtbilstMatchResult.do": return matchResults(r);
            case "api/app/atbilstMatch/searchMatchResult.do": return searchResults(r);
            case "api/app/atbilstMatch/yanzheng": checkEntries(r.get("matchs")); return null;
            case "api/app/user/login.do": return login(r);
            case "api/app/user/loginUnionid": return loginUnionid(r);
            case "api/app/user/provinceUser.do": return new Page(objects(seed.getAsJsonArray("provinces")), 1);
            case "api/app/user/sendVercode.do": return sendCode(r);
            case "api/app/user/registerUser.do": return register(r);
            case "api/app/user/updatePassword.do": return updatePassword(r);
            case "api/app/user/uploadPhoto.do": return r.base + storeFile(r, "files");
            case "api/app/atbilstMatch/getAtbilstMatchPay.do": return pay(r);
            case "api/app/atbilstMatch/getAtbilstMatchBao.do": return order(r);
            case "api/app/atbilstMatch/innserResult.do": return innerResult(r);
            case "api/app/user/getUserInfo": return userBean(user(r.get("userId")), r.base);
            case "api/app/linkman/isAddLinkman": return linkman(r);
            case "api/app/user/updateUserLocation.do": return updateLocation(r);
            case "api/app/map/getMyTrackList": return myTracks(r);
            case "api/app/map/getTrackDetail": return trackItem(track(r.get("id")), r.base);
            case "api/app/map/getSportTypes": return sportTypes(r);
            case "api/app/map/sendHelp": return sendHelp(r);
            case "api/app/map/collectTrack": return collect(r);
            case "api/app/map/deleteTrack": return deleteTrack(r);
            case "api/app/map/getTrackShare": return share(r);
            case "api/app/config/getConfigByid.do": return config(r);
            case "api/app/map/getSearchTrackList": return searchTracks(r);
            case "api/app/map/uploadMarksFile": return uploadMark(r);
            case "api/app/map/insertTrack": return insertTrack(r);
            case "api/app/map/updateTrack": return updateTrack(r);
            default: return NO_ENDPOINT;
        }
    }

    // ---- content ----

    private Object adverts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(seed.getAsJsonArray("adverts"))) {
            if (r.get("advertType").isEmpty() || r.get("advertType").equals(text(a, "advertType"))) {
                a.addProperty("advertUrl", abs(r.base, text(a, "advertUrl")));
                a.addProperty("relateUrl", abs(r.base, text(a, "relateUrl")));
                out.add(a);
            }
        }
        return new Page(out, 1);
    }

    private Object newsList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : news) {
            boolean match = r.q.containsKey("selected") ? r.get("selected").equals(text(n, "selected")) : r.get("pid").equals(text(n, "pid"));
            if (match) {
                JsonObject o = n.deepCopy();
                o.addProperty("realImage", abs(r.base, text(n, "realImage")));
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject n) -> text(n, "createDate")).reversed());
        return page(out, r);
    }

    private Object config(Req r) {
        JsonElement value = seed.getAsJsonObject("config").get(r.get("configKey"));
        if (value == null) {
            throw refuse("没有该配置：" + r.get("configKey"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("content", value.getAsString());
        return o;
    }

    private Object sportTypes(Req r) {
        List<JsonObject> out = objects(seed.getAsJsonArray("sportTypes"));
        for (JsonObject t : out) {
            t.addProperty("logo", abs(r.base, text(t, "logo")));
        }
        return new Page(out, 1);
    }

    // ---- races and results ----

    private JsonObject race(String id) {
        for (JsonObject race : races) {
            if (text(race, "id").equals(id)) {
                return race;
            }
        }
        throw refuse("赛事不存在");
    }

    private JsonObject raceType(JsonObject race, String typeId) {
        for (JsonObject t : objects(race.getAsJsonArray("types"))) {
            if (text(t, "id").equals(typeId)) {
                return t;
            }
        }
        throw refuse("赛事没有该项目");
    }

    /** Fields of ApplyItem, CompetitionItem, PublicityMoreItem and PerformanceItem. */
    private JsonObject raceItem(JsonObject race, String base) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "pid", "title", "place", "phone", "state", "description", "signUpTimeStart",
                "signUpTimeEnd", "activityTimeStart", "activityTimeEnd", "createDate", "atbilstHeight", "atbilstWay"}) {
            o.addProperty(k, text(race, k));
        }
        o.addProperty("sort", race.get("sort").getAsInt());
        o.addProperty("atbilstImage", abs(base, text(race, "atbilstImage")));
        o.addProperty("signUpTimeStartDate", monthDay(text(race, "signUpTimeStart")));
        o.addProperty("signUpTimeEndDate", monthDay(text(race, "signUpTimeEnd")));
        double price = Double.MAX_VALUE;
        for (JsonObject t : objects(race.getAsJsonArray("types"))) {
            price = Math.min(price, Double.parseDouble(text(t, "price")));
        }
        o.addProperty("price", price == Double.MAX_VALUE ? 0 : price);
        o.addProperty("matchPrice", price == Double.MAX_VALUE ? "0" : fmt(price));
        return o;
    }

    private Object matchList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject race : races) {
            if (r.get("pid").isEmpty() || r.get("pid").equals(text(race, "pid"))) {
                out.add(raceItem(race, r.base));
            }
        }
        return page(out, r);
    }

    private Object matchDetails(Req r) {
        JsonObject race = race(r.get("id"));
        JsonObject o = raceItem(race, r.base);
        o.addProperty("intrType", text(race, "intrType"));
        o.addProperty("descriptionUrl", abs(r.base, text(race, "descriptionUrl")));
        JsonArray images = new JsonArray();
        for (JsonElement image : race.getAsJsonArray("images")) {
            JsonObject i = new JsonObject();
            i.addProperty("image", abs(r.base, image.getAsString()));
            images.add(i);
        }
        o.add("atbilstMatchImageList", images);
        JsonArray types = new JsonArray();
        for (JsonObject t : objects(race.getAsJsonArray("types"))) {
            JsonObject type = new JsonObject();
            type.addProperty("id", text(t, "id"));
            type.addProperty("name", text(t, "name"));
            type.addProperty("price", text(t, "price"));
            type.add("atbilstMatchLevels", t.getAsJsonArray("levels").deepCopy());
            types.add(type);
        }
        o.add("atbilstMatchLevels", types);
        return o;
    }

    private boolean hasResults(JsonObject race) {
        for (JsonObject res : results) {
            if (text(res, "matchId").equals(text(race, "id"))) {
                return true;
            }
        }
        return false;
    }

    private Object groupMatchList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject race : races) {
            if (hasResults(race) && (r.get("pid").isEmpty() || r.get("pid").equals(text(race, "pid")))) {
                out.add(raceItem(race, r.base));
            }
        }
        return page(out, r);
    }

    /** Ranked results of one race, type and level (level "" for a type without levels). */
    private JsonArray ranked(String matchId, String typeId, String level, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject res : results) {
            if (text(res, "matchId").equals(matchId) && text(res, "atbilstTypeId").equals(typeId) && text(res, "mode").equals(level)) {
                list.add(res);
            }
        }
        list.sort(Comparator.comparingLong(res -> seconds(text(res, "spentTime"))));
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).deepCopy();
            o.addProperty("resultRank", String.valueOf(i + 1));
            o.addProperty("image", abs(base, text(o, "image")));
            out.add(o);
        }
        return out;
    }

    /**
     * Without matchId: the home strip (PerformanceItem list); with it: one race's results (PublicitydetailsBean), where a
     * given atbilstTypeId and mode leave results only under that type and level.
     */
    private Object matchResults(Req r) {
        if (r.get("matchId").isEmpty()) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject race : races) {
                if (!hasResults(race)) {
                    continue;
                }
                JsonObject o = raceItem(race, r.base);
                JsonArray types = new JsonArray();
                for (JsonObject t : objects(race.getAsJsonArray("types"))) {
                    JsonObject type = new JsonObject();
                    type.addProperty("id", text(t, "id"));
                    type.addProperty("name", text(t, "name"));
                    if (text(t, "id").equals("5")) {
                        JsonArray levels = new JsonArray();
                        for (JsonObject l : objects(t.getAsJsonArray("levels"))) {
                            l.addProperty("atbilstTypeId", text(t, "id"));
                            l.add("atbilstMatchResults", ranked(text(race, "id"), text(t, "id"), text(l, "id"), r.base));
                            levels.add(l);
                        }
                        type.add("atbilstMatchResults", levels);
                    } else {
                        type.add("atbilstMatchResults", ranked(text(race, "id"), text(t, "id"), "", r.base));
                    }
                    types.add(type);
                }
                o.add("atbilstMatchLevels", types);
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject o) -> text(o, "activityTimeEnd")).reversed());
            return new Page(out, 1);
        }
        JsonObject race = race(r.get("matchId"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "activityTimeStart", "activityTimeEnd"}) {
            o.addProperty(k, text(race, k));
        }
        JsonArray types = new JsonArray();
        for (JsonObject t : objects(race.getAsJsonArray("types"))) {
            JsonObject type = new JsonObject();
            type.addProperty("id", text(t, "id"));
            type.addProperty("name", text(t, "name"));
            boolean typeShown = r.get("atbilstTypeId").isEmpty() || r.get("atbilstTypeId").equals(text(t, "id"));
            JsonArray levels = new JsonArray();
            for (JsonObject l : objects(t.getAsJsonArray("levels"))) {
                boolean shown = typeShown && (r.get("mode").isEmpty() || r.get("mode").equals(text(l, "id")));
                l.add("atbilstMatchResults", shown ? ranked(text(race, "id"), text(t, "id"), text(l, "id"), r.base) : new JsonArray());
                levels.add(l);
            }
            type.add("atbilstMatchLevels", levels);
            type.add("atbilstMatchResults", typeShown ? ranked(text(race, "id"), text(t, "id"), "", r.base) : new JsonArray());
            types.add(type);
        }
        o.add("atbilstMatchLevels", types);
        return o;
    }

    private Object searchResults(Req r) {
        JsonObject race = race(r.get("matchId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : objects(race.getAsJsonArray("types"))) {
            if (!r.get("atbilstTypeId").isEmpty() && !r.get("atbilstTypeId").equals(text(t, "id"))) {
                continue;
            }
            List<String> levels = new ArrayList<>();
            levels.add("");
            for (JsonObject l : objects(t.getAsJsonArray("levels"))) {
                levels.add(text(l, "id"));
            }
            // mode narrows to one level when it names a level of this type
            if (!r.get("mode").isEmpty() && levels.contains(r.get("mode"))) {
                levels = Collections.singletonList(r.get("mode"));
            }
            for (String level : levels) {
                for (JsonElement e : ranked(text(race, "id"), text(t, "id"), level, r.base)) {
                    if (text(e.getAsJsonObject(), "userName").contains(r.get("userName"))) {
                        out.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return page(out, r);
    }

    private void addResult(JsonObject res) {
        res.addProperty("id", String.valueOf(results.size() + 1));
        results.add(res);
    }

    private Object innerResult(Req r) {
        JsonObject user = user(r.get("userId"));
        JsonObject race = race(r.get("matchId"));
        JsonObject type = raceType(race, r.get("atbilstTypeId"));
        String level = "";
        if (type.getAsJsonArray("levels").size() > 0) {
            level = r.get("mode");
            boolean known = false;
            for (JsonObject l : objects(type.getAsJsonArray("levels"))) {
                known |= text(l, "id").equals(level);
            }
            if (!known) {
                throw refuse("赛事没有该组别");
            }
        }
        JsonObject track = track(r.get("sportTrackId"));
        if (!text(track, "userId").equals(text(user, "id"))) {
            throw refuse("不是你的轨迹");
        }
        long spent = (long) (number(r, "endDate") - number(r, "startDate"));
        if (spent <= 0) {
            throw refuse("结束时间须晚于开始时间");
        }
        results.removeIf(res -> text(res, "userId").equals(text(user, "id")) && text(res, "matchId").equals(text(race, "id"))
                && text(res, "atbilstTypeId").equals(text(type, "id")));
        JsonObject res = new JsonObject();
        res.addProperty("matchId", text(race, "id"));
        res.addProperty("atbilstTypeId", text(type, "id"));
        res.addProperty("mode", level);
        res.addProperty("userId", text(user, "id"));
        res.addProperty("userName", text(user, "userName"));
        res.addProperty("userNumber", "N" + text(user, "id"));
        res.addProperty("spentTime", String.format("%02d:%02d:%02d", spent / 3600, spent / 60 % 60, spent % 60));
        res.addProperty("image", text(user, "avatar"));
        res.addProperty("sportTrackId", text(track, "id"));
        res.addProperty("way", r.get("way"));
        res.addProperty("height", r.get("height"));
        res.addProperty("createDate", now());
        addResult(res);
        return null;
    }

    // ---- sign-up and pay ----

    /** Checks the JSON array of ApplyBean entries, refusing at the first missing or invalid field. */
    private List<JsonObject> checkEntries(String json) {
        List<JsonObject> entries;
        try {
            entries = objects(JsonParser.parseString(json).getAsJsonArray());
        } catch (RuntimeException e) {
            throw refuse("报名信息格式错误");
        }
        if (entries.isEmpty()) {
            throw refuse("请填写报名信息");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject e = entries.get(i);
            String who = entries.size() > 1 ? "第" + (i + 1) + "个报名人" : "";
            if (text(e, "userName").trim().isEmpty()) {
                throw refuse(who + "姓名不能为空");
            }
            if (!text(e, "sex").matches("[01]")) {
                throw refuse(who + "性别不正确");
            }
            if (!idNumber(text(e, "identity"))) {
                throw refuse(who + "身份证号不正确");
            }
            if (!ids.add(text(e, "identity").toUpperCase())) {
                throw refuse(who + "身份证号重复");
            }
            if (!text(e, "userPhone").matches(MOBILE)) {
                throw refuse(who + "手机号不正确");
            }
            if (!place(text(e, "province"), text(e, "town"), text(e, "zone"))) {
                throw refuse(who + "区域不正确");
            }
            if (!text(e, "dressSize").matches("s|m|l|xl")) {
                throw refuse(who + "衣服尺寸不正确");
            }
        }
        return entries;
    }

    private static boolean idNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private boolean place(String province, String city, String county) {
        for (JsonObject p : objects(seed.getAsJsonArray("provinces"))) {
            if (!text(p, "name").equals(province)) {
                continue;
            }
            for (JsonObject c : objects(p.getAsJsonArray("sub"))) {
                if (!text(c, "name").equals(city)) {
                    continue;
                }
                for (JsonObject z : objects(c.getAsJsonArray("sub"))) {
                    if (text(z, "name").equals(county)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Object order(Req r) {
        JsonObject user = user(r.get("userId"));
        JsonObject race = race(r.get("matchId"));
        if (!"0".equals(text(race, "state"))) {
            throw refuse("赛事报名已结束");
        }
        JsonObject type = raceType(race, r.get("levelId"));
        List<JsonObject> entries = checkEntries(r.get("matchs"));
        if (!r.get("mode").equals("1") && !(r.get("mode").equals("0") && entries.size() == 1)) {
            throw refuse("报名方式不正确");
        }
        if (!r.get("payType").matches("[12]")) {
            throw refuse("支付方式不正确");
        }
        double price = Double.parseDouble(text(type, "price")) * entries.size();
        if (Math.abs(number(r, "price") - price) > 0.005) {
            throw refuse("金额不正确，应为" + fmt(price));
        }
        String id = String.valueOf(nextId++);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("matchId", text(race, "id"));
        o.addProperty("userId", text(user, "id"));
        o.addProperty("mode", r.get("mode"));
        o.addProperty("matchs", r.get("matchs"));
        o.addProperty("levelId", text(type, "id"));
        o.addProperty("payType", r.get("payType"));
        o.addProperty("price", fmt(price));
        o.addProperty("state", "0");
        o.addProperty("createDate", now());
        orders.put(id, o);
        return id;
    }

    private Object pay(Req r) {
        JsonObject o = orders.get(r.get("id"));
        if (o == null || !text(o, "userId").equals(r.get("userId"))) {
            throw refuse("订单不存在");
        }
        String orderNum = text(o, "orderNum");
        long timestamp = System.currentTimeMillis() / 1000;
        JsonObject bean = new JsonObject();
        bean.addProperty("payType", r.get("payType"));
        bean.addProperty("orderId", text(o, "id"));
        bean.addProperty("orderNum", orderNum);
        JsonObject keys = seed.getAsJsonObject("pay");
        if (r.get("payType").equals("1")) {
            Map<String, String> p = new TreeMap<>();
            p.put("partnerid", text(keys, "wxPartnerId"));
            // The prepay id is made here from a hash of the order number and price. WeChat Pay
            // issues real prepay ids from its own order API, so these parameters cannot start a
            // real payment.
            p.put("prepayid", "wx" + hex("SHA-256", orderNum + text(o, "price")).substring(0, 30));
            p.put("noncestr", hex("MD5", orderNum + timestamp));
            p.put("timestamp", String.valueOf(timestamp));
            p.put("package", "Sign=WXPay");
            StringBuilder sb = new StringBuilder();
            p.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
            p.put("sign", hex("MD5", sb + "key=" + text(keys, "wxKey")).toUpperCase());
            JsonObject wx = new JsonObject();
            p.forEach(wx::addProperty);
            wx.addProperty("timestamp", timestamp);
            bean.addProperty("thirdOrderNum", p.get("prepayid"));
            bean.addProperty("thirdPayParams", gson.toJson(wx));
        } else if (r.get("payType").equals("2")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNum);
            biz.addProperty("total_amount", text(o, "price"));
            biz.addProperty("subject", text(race(text(o, "matchId")), "title"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", text(keys, "alipayAppId"));
            p.put("biz_content", gson.toJson(biz));
            p.put("charset", "utf-8");
            p.put("method", "alipay.trade.app.pay");
            p.put("sign_type", "RSA2");
            p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp * 1000)));
            p.put("version", "1.0");
            StringBuilder plain = new StringBuilder();
            StringBuilder encoded = new StringBuilder();
            p.forEach((k, v) -> {
                plain.append(plain.length() == 0 ? "" : "&").append(k).append('=').append(v);
                encoded.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
            });
            // sign_type says RSA2, which Alipay checks as an RSA signature over SHA-256. Here the
            // sign is only a Base64 SHA-256 digest of the sorted parameters with no key, so Alipay
            // would refuse it.
            String sign = Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString()));
            bean.addProperty("thirdOrderNum", "");
            bean.addProperty("thirdPayParams", encoded + "sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8));
        } else {
            throw refuse("支付方式不正确");
        }
        return bean;
    }

    // ---- users ----

    private JsonObject user(String id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw refuse("用户不存在，请先登录");
        }
        return u;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (text(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userBean(JsonObject u, String base) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "userName", "mobile", "userType", "createDate"}) {
            o.addProperty(k, text(u, k));
        }
        o.addProperty("name", text(u, "userName"));
        o.addProperty("avatar", abs(base, text(u, "avatar")));
        return o;
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw refuse("验证码错误");
        }
    }

    private Object sendCode(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches(MOBILE)) {
            throw refuse("手机号不正确");
        }
        boolean known = userByMobile(mobile) != null;
        if (r.get("updateType").equals("0") && known) {
            throw refuse("该手机号已注册");
        }
        if (r.get("updateType").equals("1") && !known) {
            throw refuse("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return null;
    }

    private Object register(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches(MOBILE)) {
            throw refuse("手机号不正确");
        }
        checkCode(mobile, r.get("code"));
        if (userByMobile(mobile) != null) {
            throw refuse("该手机号已注册");
        }
        if (r.get("password").isEmpty()) {
            throw refuse("请输入密码");
        }
        if (!r.get("type").matches("[12]")) {
            throw refuse("注册类型不正确");
        }
        if (r.get("type").equals("1") && r.get("entriImage").isEmpty()) {
            throw refuse("请上传证书");
        }
        for (JsonObject u : users.values()) {
            if (!r.get("openid").isEmpty() && text(u, "openid").equals(r.get("openid"))) {
                throw refuse("该微信已绑定其他手机号");
            }
        }
        String id = String.valueOf(nextId++);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", r.get("password"));
        u.addProperty("userType", r.get("type"));
        u.addProperty("entriImage", r.get("entriImage"));
        u.addProperty("openid", r.get("openid"));
        u.addProperty("userName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        u.addProperty("avatar", "img/avatar-" + id + ".png");
        u.addProperty("createDate", now());
        users.put(id, u);
        codes.remove(mobile);
        return null;
    }

    private Object login(Req r) {
        JsonObject u = userByMobile(r.get("mobile"));
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        if (!r.get("password").isEmpty()) {
            if (!r.get("password").equals(text(u, "password"))) {
                throw refuse("密码错误");
            }
        } else {
            checkCode(text(u, "mobile"), r.get("code"));
            codes.remove(text(u, "mobile"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", text(u, "id"));
        o.addProperty("mobile", text(u, "mobile"));
        return o;
    }

    private Object loginUnionid(Req r) {
        for (JsonObject u : users.values()) {
            if (!r.get("unionid").isEmpty() && text(u, "openid").equals(r.get("unionid"))) {
                return text(u, "id");
            }
        }
        throw new Refused(2, "请先注册");
    }

    private Object updatePassword(Req r) {
        JsonObject u = userByMobile(r.get("mobile"));
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        checkCode(text(u, "mobile"), r.get("code"));
        if (r.get("password").isEmpty()) {
            throw refuse("请输入密码");
        }
        u.addProperty("password", r.get("password"));
        codes.remove(text(u, "mobile"));
        return null;
    }

    private Object linkman(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("type", text(user(r.get("userId")), "linkmanPhone").isEmpty() ? "0" : "1");
        return o;
    }

    private Object updateLocation(Req r) {
        JsonObject u = user(r.get("userId"));
        u.addProperty("longitude", number(r, "longitude"));
        u.addProperty("latitude", number(r, "latitude"));
        u.addProperty("locationDate", now());
        return null;
    }

    private Object sendHelp(Req r) {
        JsonObject u = user(r.get("userId"));
        Map<String, String> call = new LinkedHashMap<>();
        for (String k : new String[]{"userId", "location", "longitude", "latitude"}) {
            call.put(k, r.get(k));
        }
        call.put("linkman", text(u, "linkmanPhone"));
        call.put("time", now());
        helpCalls.add(call);
        System.out.println("[backend] help call " + call);
        return null;
    }

    // ---- tracks and files ----

    /** Stores the multipart part under a new files/ path and returns that path. */
    private String storeFile(Req r, String part) {
        Part p = r.parts.get(part);
        if (p == null || p.bytes.length == 0) {
            throw refuse("请选择文件");
        }
        String ext = p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')).replaceAll("[^.\\w]", "") : "";
        String path = "files/" + (nextId++) + ext;
        files.put(path, p.bytes);
        return path;
    }

    private Object uploadMark(Req r) {
        user(r.get("userId"));
        JsonObject o = new JsonObject();
        o.addProperty("url", r.base + storeFile(r, "file"));
        return o;
    }

    private JsonObject track(String id) {
        JsonObject t = tracks.get(id);
        if (t == null) {
            throw refuse("轨迹不存在");
        }
        return t;
    }

    private JsonObject ownTrack(Req r) {
        JsonObject t = track(r.get("id"));
        if (!text(t, "userId").equals(text(user(r.get("userId")), "id"))) {
            throw refuse("只能修改自己的轨迹");
        }
        return t;
    }

    private void checkType(String typeId) {
        for (JsonObject t : objects(seed.getAsJsonArray("sportTypes"))) {
            if (text(t, "id").equals(typeId)) {
                return;
            }
        }
        throw refuse("运动类型不正确");
    }

    private void setFile(JsonObject t, Req r) {
        Part p = r.parts.get("file");
        t.addProperty("file", storeFile(r, "file"));
        t.addProperty("fileName", p.fileName.replaceAll("\\.kml$", "").replaceAll("[,/\\\\]", "_"));
    }

    private Object insertTrack(Req r) {
        JsonObject u = user(r.get("userId"));
        checkType(r.get("typeId"));
        JsonObject t = new JsonObject();
        String id = String.valueOf(nextId++);
        t.addProperty("id", id);
        t.addProperty("userId", text(u, "id"));
        for (String k : new String[]{"name", "typeId", "startName", "startTime", "endName", "endTime"}) {
            t.addProperty(k, r.get(k));
        }
        for (String k : new String[]{"distance", "space", "speed", "startLongitude", "startLatitude", "endLongitude",
                "endLatitude", "maxHign", "totalClimb"}) {
            t.addProperty(k, number(r, k));
        }
        t.addProperty("time", (long) number(r, "time"));
        t.addProperty("totalMarks", (int) number(r, "totalMarks"));
        t.addProperty("createDate", now());
        setFile(t, r);
        tracks.put(id, t);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private Object updateTrack(Req r) {
        JsonObject t = ownTrack(r);
        checkType(r.get("typeId"));
        for (String k : new String[]{"name", "typeId", "startName", "endName"}) {
            t.addProperty(k, r.get(k));
        }
        if (r.parts.containsKey("file")) {
            files.remove(text(t, "file"));
            setFile(t, r);
        }
        return null;
    }

    private Object deleteTrack(Req r) {
        JsonObject t = ownTrack(r);
        tracks.remove(text(t, "id"));
        files.remove(text(t, "file"));
        for (Set<String> ids : collected.values()) {
            ids.remove(text(t, "id"));
        }
        return null;
    }

    private Object collect(Req r) {
        JsonObject u = user(r.get("userId"));
        track(r.get("id"));
        if (!collected.computeIfAbsent(text(u, "id"), k -> new LinkedHashSet<>()).add(r.get("id"))) {
            throw refuse("已收藏过该轨迹");
        }
        return null;
    }

    /** Fields of MapSerachItem and OverlayItem. */
    private JsonObject trackItem(JsonObject t, String base) {
        JsonObject o = t.deepCopy();
        o.remove("file");
        long time = t.get("time").getAsLong();
        o.addProperty("filePath", base + text(t, "file"));
        o.addProperty("timeStr", String.format("%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60));
        o.add("user", userBean(users.get(text(t, "userId")), base));
        return o;
    }

    private Object myTracks(Req r) {
        JsonObject u = user(r.get("userId"));
        List<JsonObject> out = new ArrayList<>();
        if (r.get("isCollect").equals("1")) {
            for (String id : collected.getOrDefault(text(u, "id"), Collections.emptySet())) {
                out.add(trackItem(tracks.get(id), r.base));
            }
        } else {
            for (JsonObject t : tracks.values()) {
                if (text(t, "userId").equals(text(u, "id"))) {
                    out.add(trackItem(t, r.base));
                }
            }
        }
        return page(out, r);
    }

    private Object searchTracks(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tracks.values()) {
            if (text(t, "name").contains(r.get("name")) && (r.get("typeId").isEmpty() || r.get("typeId").equals(text(t, "typeId")))) {
                out.add(trackItem(t, r.base));
            }
        }
        Collections.reverse(out);
        return page(out, r);
    }

    private Object share(Req r) {
        JsonObject t = track(r.get("id"));
        JsonObject u = users.get(text(t, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("shareBGUrl", r.base + "img/share-bg-" + text(t, "typeId") + ".png");
        o.addProperty("shareEWMUrl", r.base + "img/share-code-" + text(t, "id") + ".png");
        JsonObject user = new JsonObject();
        user.addProperty("userName", text(u, "userName"));
        user.addProperty("avatar", abs(r.base, text(u, "avatar")));
        user.addProperty("createDate", text(t, "createDate"));
        o.add("user", user);
        o.addProperty("typeId", text(t, "typeId"));
        o.add("distance", t.get("distance"));
        o.add("time", t.get("time"));
        o.add("space", t.get("space"));
        return o;
    }

    // ---- pages and images ----

    /**
     * A minimal page naming the ApiUrls page; news, race and order show the article, the race's description and the
     * user's orders in the state that index names; the contact page's contactback also stores the user's linkman.
     */
    private synchronized String page(Req r) {
        String name = r.path.substring(3).isEmpty() ? "index" : r.path.substring(3);
        String body = "<h1>" + name + "</h1>";
        JsonObject u = users.get(r.get("uid"));
        if (r.get("type").equals("contactback") && u != null && !r.get("phone").isEmpty()) {
            u.addProperty("linkmanName", r.get("name"));
            u.addProperty("linkmanPhone", r.get("phone"));
        }
        if (name.equals("news")) {
            for (JsonObject n : news) {
                if (text(n, "id").equals(r.get("id"))) {
                    n.addProperty("readNum", n.get("readNum").getAsInt() + 1);
                    body = "<h1>" + text(n, "name") + "</h1>" + text(n, "richText");
                }
            }
        } else if (name.equals("race")) {
            for (JsonObject race : races) {
                if (text(race, "id").equals(r.get("id"))) {
                    body = "<h1>" + text(race, "title") + "</h1>" + text(race, "description");
                }
            }
        } else if (name.equals("order")) {
            StringBuilder list = new StringBuilder(body + "<ul>");
            for (JsonObject o : orders.values()) {
                if (text(o, "userId").equals(r.get("uid")) && text(o, "state").equals(r.get("index"))) {
                    int people = JsonParser.parseString(text(o, "matchs")).getAsJsonArray().size();
                    list.append("<li>").append(text(race(text(o, "matchId")), "title")).append(" · ").append(people)
                            .append("人 · ¥").append(text(o, "price")).append("</li>");
                }
            }
            body = list.append("</ul>").toString();
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + body + "</body></html>";
    }

    /** A small solid-colour PNG whose colour comes from the path. */
    private static byte[] png(String path) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers ----

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String abs(String base, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private static String monthDay(String date) {
        return date.length() >= 10 ? date.substring(5, 10) : date;
    }

    private static String fmt(double value) {
        return String.format("%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long seconds(String hms) {
        long total = 0;
        for (String part : hms.split(":")) {
            total = total * 60 + Long.parseLong(part.trim());
        }
        return total;
    }

    /** A numeric query parameter; empty counts as 0, anything else not a number is refused. */
    private static double number(Req r, String key) {
        try {
            return r.get(key).isEmpty() ? 0 : Double.parseDouble(r.get(key));
        } catch (NumberFormatException e) {
            throw refuse(key + " 不是数字：" + r.get(key));
        }
    }

    private static Page page(List<JsonObject> all, Req r) {
        int pageNo = Math.max(1, (int) number(r, "pageNo"));
        int pageSize = r.get("pageSize").isEmpty() ? 10 : Math.max(1, (int) number(r, "pageSize"));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))), (all.size() + pageSize - 1) / pageSize);
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(String algorithm, String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest(algorithm, text)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}

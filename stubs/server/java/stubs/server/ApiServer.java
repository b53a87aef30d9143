/*
 * Answers each request under the base path by name: img/ and pic/ paths return picture bytes, and
 * every other name has its body parsed by readBody and its member found through the session_token
 * header in membersByToken. It is then routed to one handler, whose result answer() wraps as
 * status, message and data and which goes out as UTF-8 JSON. login must come first, since it makes
 * the Member and token that the personal list, member info and message handlers look up. Unknown
 * names give 404 and runtime or upload errors give 500. Lists are sorted by NEWEST_FIRST, by date
 * and then by numeric id, descending. Read counts change only in articleSection and read marks
 * only in updateMessage.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Replacement for the app's API server, which can't be had here: serves ApiServices' paths under
 * /web/app/ on 127.0.0.1, with content from stubs/server/data.json and pictures from
 * stubs/server/img/. Members, sessions, read marks, read counts and uploaded pictures live in
 * memory. Run from the project's root: the paths are relative to it.
 */
public class ApiServer {
    private static final Path DIR = Paths.get("stubs", "server");
    private static final String BASE = "/web/app/";
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Member> membersByFacebookId = new ConcurrentHashMap<>();
    private final Map<String, Member> membersByToken = new ConcurrentHashMap<>();
    private final Map<String, Integer> readCounts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    static class Member {
        String name = "", gender = "", birthday = "", h_id = "0", pic = "", push_token, os;
        final Set<String> readMessages = new HashSet<>();
    }

    public ApiServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(DIR.resolve("data.json"))) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = new ApiServer(Integer.parseInt(args[0]));
        apiServer.start();
        System.out.println("API server on " + apiServer.getUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(BASE.length());
            if (name.startsWith("img/")) {
                send(exchange, "image/png", Files.readAllBytes(DIR.resolve(name)));
                return;
            }
            if (name.startsWith("pic/")) {
                send(exchange, "image/png", pictures.get(name));
                return;
            }
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readBody(exchange, form, files);
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE;
            Member member = membersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("session_token")));
            Object answer;
            switch (name) {
                case "return_session_token.php":
                    answer = login(exchange.getRequestHeaders().getFirst("push_token"), form);
                    break;
                case "return_article_list.php":
                    answer = articleList(url, member, form.getOrDefault("type", ""), form.getOrDefault("c_id", ""));
                    break;
                case "return_article_section.php":
                    answer = articleSection(url, form.get("id"));
                    break;
                case "return_fortune_article.php":
                    answer = fortune(form.get("h_id"));
                    break;
                case "return_member_info.php":
                    answer = memberInfo(url, member, form, files.get("pic"));
                    break;
                case "return_message.php":
                    answer = member == null ? fail("請先登入") : ok(messages(member));
                    break;
                case "update_message_status.php":
                    answer = updateMessage(member, form.get("id"));
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    return;
            }
            send(exchange, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | FileUploadException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    public static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Form fields of a url-encoded or multipart body; the multipart body's file parts go to files.
     */
    private static void readBody(HttpExchange exchange, Map<String, String> form, Map<String, byte[]> files) throws IOException, FileUploadException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            for (List<FileItem> items : new FileUpload(new DiskFileItemFactory()).parseParameterMap(new RequestContext() {
                public String getCharacterEncoding() {
                    return "UTF-8";
                }

                public String getContentType() {
                    return contentType;
                }

                public int getContentLength() {
                    return -1;
                }

                public InputStream getInputStream() {
                    return exchange.getRequestBody();
                }
            }).values()) {
                FileItem item = items.get(0);
                if (item.isFormField()) form.put(item.getFieldName(), item.getString("UTF-8"));
                else files.put(item.getFieldName(), item.get());
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] keyValue = pair.split("=", 2);
                if (keyValue.length == 2) form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
    }

    private static Map<String, Object> answer(boolean status, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> ok(Object data) {
        return answer(true, "", data);
    }

    private static Map<String, Object> fail(String message) {
        return answer(false, message, null);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(key)) list.add(element.getAsJsonObject());
        return list;
    }

    private JsonObject article(String id) {
        return list("articles").stream().filter(a -> text(a, "id").equals(id)).findFirst().orElse(null);
    }

    private static final Comparator<JsonObject> NEWEST_FIRST = Comparator.comparing((JsonObject a) -> text(a, "date"))
            .thenComparing(a -> Integer.parseInt(text(a, "id"))).reversed();

    private List<JsonObject> newest(String key, String value) {
        return list("articles").stream().filter(a -> value == null || value.equals(text(a, key)))
                .sorted(NEWEST_FIRST).collect(Collectors.toList());
    }

    /**
     * An article list answer: one entry, named h_name, for each list of articles.
     */
    private static Map<String, Object> articleLists(List<Map<String, Object>> entries) {
        Map<String, Object> lists = new LinkedHashMap<>();
        lists.put("list", entries);
        return lists;
    }

    private static Map<String, Object> entry(String h_name, List<Map<String, String>> articles) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("h_name", h_name);
        entry.put("article", articles);
        return entry;
    }

    private static Map<String, Object> oneList(List<Map<String, String>> articles) {
        return articleLists(Collections.singletonList(entry("", articles)));
    }

    private static Map<String, String> listItem(String url, JsonObject article) {
        Map<String, String> item = new LinkedHashMap<>();
        for (String key : new String[]{"id", "c_id", "title", "date"}) item.put(key, text(article, key));
        item.put("img", url + "img/" + text(article, "img"));
        return item;
    }

    private static Map<String, String> adSlot() {
        Map<String, String> ad = new LinkedHashMap<>();
        ad.put("id", "0");
        return ad;
    }

    /**
     * The articles as list items, with an ad slot after every fourth one.
     */
    private static List<Map<String, String>> withAds(String url, List<JsonObject> articles) {
        List<Map<String, String>> items = new ArrayList<>();
        for (int i = 0; i < articles.size(); i++) {
            items.add(listItem(url, articles.get(i)));
            if (i % 4 == 3) items.add(adSlot());
        }
        return items;
    }

    private Object login(String pushToken, Map<String, String> form) {
        String facebookId = form.getOrDefault("fb_id", "");
        if (facebookId.isEmpty()) return fail("登入失敗：沒有帳號");
        Member member = membersByFacebookId.computeIfAbsent(facebookId, id -> new Member());
        member.push_token = pushToken;
        member.os = form.get("os");
        String token = UUID.randomUUID().toString();
        membersByToken.put(token, member);
        Map<String, String> session = new LinkedHashMap<>();
        session.put("session_token", token);
        return ok(session);
    }

    private Object articleList(String url, Member member, String type, String c_id) {
        if (!c_id.isEmpty()) return ok(oneList(withAds(url, newest("c_id", c_id))));
        switch (type) {
            case "1":
                return ok(oneList(withAds(url, newest("c_id", null))));
            case "2":
                List<JsonObject> popular = newest("c_id", null);
                popular.sort(Comparator.comparing((JsonObject a) -> readCounts.getOrDefault(text(a, "id"), 0)).reversed());
                return ok(oneList(withAds(url, popular)));
            case "3":
                List<Map<String, Object>> categories = new ArrayList<>();
                for (JsonObject category : list("categories")) {
                    List<JsonObject> articles = newest("c_id", text(category, "c_id"));
                    if (!articles.isEmpty()) categories.add(entry(text(category, "name"),
                            articles.stream().limit(3).map(a -> listItem(url, a)).collect(Collectors.toList())));
                }
                return ok(articleLists(categories));
            case "":
                if (member == null) return fail("請先登入");
                if (!isSign(member.h_id)) return fail("請先在會員頁設定星座");
                return ok(oneList(newest("h_id", member.h_id).stream().map(a -> listItem(url, a)).collect(Collectors.toList())));
            default:
                return fail("沒有這種文章列表");
        }
    }

    private Object articleSection(String url, String id) {
        JsonObject article = id == null ? null : article(id);
        if (article == null) return fail("找不到文章");
        readCounts.merge(id, 1, Integer::sum);
        Map<String, Object> section = new LinkedHashMap<>();
        for (String key : new String[]{"title", "date", "c_id", "article_header"}) section.put(key, text(article, key));
        section.put("cover_1", url + "img/" + text(article, "img"));
        List<Map<String, String>> sections = new ArrayList<>();
        for (JsonElement element : article.getAsJsonArray("article")) {
            JsonObject part = element.getAsJsonObject();
            Map<String, String> item = new LinkedHashMap<>();
            item.put("img", part.has("img") ? url + "img/" + text(part, "img") : "");
            item.put("sub_title", text(part, "sub_title"));
            item.put("content", text(part, "content"));
            sections.add(item);
        }
        section.put("article", sections);
        List<Map<String, String>> related = newest("c_id", text(article, "c_id")).stream()
                .filter(a -> !text(a, "id").equals(id)).limit(3).map(a -> listItem(url, a)).collect(Collectors.toList());
        if (!related.isEmpty()) related.add(1, adSlot());
        section.put("article_list", related);
        return ok(section);
    }

    private static boolean isSign(String h_id) {
        return h_id != null && h_id.matches("[1-9]|1[0-2]");
    }

    private Object fortune(String h_id) {
        if (!isSign(h_id)) return fail("沒有這個星座");
        JsonObject sign = list("fortunes").get(Integer.parseInt(h_id) - 1);
        Map<String, String> fortune = new LinkedHashMap<>();
        fortune.put("h_name", text(sign, "h_name"));
        fortune.put("date", LocalDate.now().toString());
        fortune.put("content", text(sign, "content"));
        return ok(fortune);
    }

    private Object memberInfo(String url, Member member, Map<String, String> form, byte[] picture) {
        if (member == null) return fail("請先登入");
        if (form.containsKey("name")) {
            member.name = form.get("name");
            member.gender = form.getOrDefault("gender", "");
            member.birthday = form.getOrDefault("birthday", "");
            member.h_id = isSign(form.get("h_id")) ? form.get("h_id") : "0";
            if (picture != null) {
                String key = "pic/" + UUID.randomUUID() + ".png";
                pictures.put(key, picture);
                member.pic = url + key;
            }
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("name", member.name);
        info.put("gender", member.gender);
        info.put("birthday", member.birthday);
        info.put("h_id", member.h_id);
        info.put("pic", member.pic);
        return ok(info);
    }

    /**
     * The notices for the member's sign, newest first, with the member's read state.
     */
    private List<Map<String, Object>> messages(Member member) {
        List<Map<String, Object>> messages = new ArrayList<>();
        List<JsonObject> all = list("messages");
        all.sort(NEWEST_FIRST);
        for (JsonObject message : all) {
            if (!text(message, "h_id").equals(member.h_id)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"id", "type", "title", "date", "link"}) item.put(key, text(message, key));
            JsonObject article = "2".equals(text(message, "type")) ? null : article(text(message, "link"));
            item.put("c_id", article == null ? "" : text(article, "c_id"));
            item.put("status", member.readMessages.contains(text(message, "id")) ? 1 : 0);
            messages.add(item);
        }
        return messages;
    }

    private Object updateMessage(Member member, String id) {
        if (member == null) return fail("請先登入");
        if (list("messages").stream().noneMatch(m -> text(m, "id").equals(id))) return fail("找不到通知");
        member.readMessages.add(id);
        return ok(messages(member));
    }
}

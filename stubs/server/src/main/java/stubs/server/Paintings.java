// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The paintings: the community feed (seeded from feed.json; its pictures are the plain images served
 * under /art/) and each user's own works, which the painting flow adds with {@link #add}; also the
 * launcher shortcuts. A painting is a map with the fields the app reads (id, uid, name, user_name,
 * image, width, height, style, tips, is_hot ...); uid 0 marks the community's, whose prompt the community view
 * shows as false_tips.
 */
public final class Paintings {
    /** Every painting, oldest first. */
    public final List<Map<String, Object>> paintings = new ArrayList<>();
    /** The launcher shortcuts (id, content, link, image_text: a server-relative picture address). */
    public final List<Map<String, Object>> shortcuts = new ArrayList<>();
    private long nextId = 1;

    Paintings(BackendServer server) {
        JsonObject feed = JsonParser.parseReader(new InputStreamReader(
                Paintings.class.getResourceAsStream("/feed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map<String, Object> seed : maps(feed.getAsJsonArray("paintings"))) {
            seed.put("uid", 0);
            seed.put("false_tips", seed.get("tips"));
            seed.put("image", "/art/" + seed.remove("color") + "_" + seed.get("width") + "x" + seed.get("height") + ".png");
            add(seed);
        }
        for (Map<String, Object> shortcut : maps(feed.getAsJsonArray("shortcuts"))) {
            shortcut.put("image_text", "/art/" + shortcut.remove("color") + "_96x96.png");
            shortcuts.add(shortcut);
        }
        server.on("/index/Painting/getPaintingList", call -> select(call, p -> community(p) && number(p, "is_hot") == 1));
        server.on("/index/Painting/getHotPaintingList", call -> page(call, select(call, this::community)));
        server.on("/index/Paintinguser/paintingUserList", call -> {
            long uid = call.user().id;
            List<Map<String, Object>> works = select(call, p -> number(p, "uid") == uid);
            Collections.reverse(works);
            return page(call, works);
        });
        server.on("/index/Paintinguser/delPainting", this::delete);
        server.on("/index/Member/getShortcuts", call -> resolve(call, shortcuts, "image_text"));
    }

    /** Adds a painting (a user's own when its uid is theirs) and returns it with its new id. */
    public synchronized Map<String, Object> add(Map<String, Object> painting) {
        painting.put("id", nextId++);
        paintings.add(painting);
        return painting;
    }

    private synchronized Object delete(Call call) {
        long uid = call.user().id;
        List<String> ids = Arrays.asList(String.valueOf(call.param("ids")).split(","));
        if (!paintings.removeIf(p -> number(p, "uid") == uid && ids.contains(String.valueOf(p.get("id"))))) {
            throw new BackendServer.Failure(0, "作品不存在");
        }
        call.message = "删除成功";
        return null;
    }

    private boolean community(Map<String, Object> painting) {
        return number(painting, "uid") == 0;
    }

    private synchronized List<Map<String, Object>> select(Call call, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : paintings) if (which.test(p)) found.add(p);
        return resolve(call, found, "image");
    }

    /** One page ("page" from 1, "limit" items, 10 by default) as the app's BasePagingBean. */
    private static Map<String, Object> page(Call call, List<Map<String, Object>> all) {
        int page = Math.max(1, call.param("page") == null ? 1 : Integer.parseInt(call.param("page")));
        int limit = Math.max(1, call.param("limit") == null ? 10 : Integer.parseInt(call.param("limit")));
        int from = Math.min(all.size(), (page - 1) * limit);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("data", all.subList(from, Math.min(all.size(), from + limit)));
        bean.put("total", all.size());
        bean.put("current_page", page);
        bean.put("last_page", Math.max(1, (all.size() + limit - 1) / limit));
        return bean;
    }

    /** Copies with a server-relative picture address made whole. */
    private static List<Map<String, Object>> resolve(Call call, List<Map<String, Object>> items, String field) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> copy = new HashMap<>(item);
            if (String.valueOf(copy.get(field)).startsWith("/")) copy.put(field, call.server.url() + copy.get(field));
            copies.add(copy);
        }
        return copies;
    }

    private static long number(Map<String, Object> map, String field) {
        Object value = map.get(field);
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    /** The array's objects as maps: whole numbers as longs, everything else as strings. */
    private static List<Map<String, Object>> maps(JsonArray array) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : array) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                JsonElement v = field.getValue();
                map.put(field.getKey(), v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsLong() : v.getAsString());
            }
            list.add(map);
        }
        return list;
    }
}

// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The painting flow: free counts and polling settings, prompt tips, styles, the members-only popups'
 * media, and painting tasks. The renderer is not rebuilt: a painting is a plain PNG of one colour
 * derived from its prompt and style, in the asked ratio, served under /art/; a member's task advances
 * one step on each poll of its progress or result. A finished painting becomes one of its user's works.
 */
public final class Art {
    /** Free paintings for a non-member, the seconds between polls, the most polls, the polls a task takes. */
    public int freeNumber = 1, loopInterval = 3, loopMax = 10, steps = 3;
    /** The paintings made so far, by task id. */
    public final Map<Long, Map<String, Object>> tasks = new LinkedHashMap<>();
    private final Map<Long, Integer> usedFree = new LinkedHashMap<>();
    private final List<Map<String, Object>> tips = new ArrayList<>(), styles = new ArrayList<>();
    private final BackendServer server;
    private final String url;

    Art(BackendServer server) {
        this.server = server;
        url = server.url();
        String[][] styleNames = {{"二次元", "anime", "e85d9a"}, {"水彩", "watercolor", "4aa3df"}, {"油画", "oil", "b5651d"},
                {"赛博朋克", "cyberpunk", "8e44ad"}, {"国风", "chinese", "c0392b"}, {"素描", "sketch", "7f8c8d"},
                {"像素", "pixel", "27ae60"}, {"写实", "realistic", "d4ac0d"}};
        for (int i = 0; i < styleNames.length; i++) {
            styles.add(Map.of("id", i + 1, "name", styleNames[i][0], "en_name", styleNames[i][1],
                    "image", url + "/art/" + styleNames[i][2] + "_96x96.png"));
        }
        String[][] tipTexts = {{"星空小猫", "一只在星空下奔跑的小猫，梦幻，闪烁的星光"}, {"海边日落", "金色的夕阳落在安静的海面上，远处有帆船"},
                {"古风少女", "身穿汉服的少女站在桃花树下，微风吹起花瓣"}, {"未来城市", "霓虹灯闪烁的未来城市，高楼林立，飞行汽车穿梭"},
                {"雪山湖泊", "雪山倒映在清澈的湖泊中，晨雾缭绕"}, {"森林小屋", "森林深处的木屋，窗户透出温暖的灯光"},
                {"机械巨龙", "一条由齿轮和钢铁组成的巨龙盘旋在天空"}, {"水果静物", "桌上摆放着苹果、葡萄和花瓶"}};
        for (int i = 0; i < tipTexts.length; i++) {
            tips.add(Map.of("id", i + 1, "name", tipTexts[i][0], "en_name", "tip" + (i + 1),
                    "tips_relation", tipTexts[i][1], "relation_style_id", String.valueOf(i % styleNames.length + 1)));
        }
        server.on("/index/Painting/get_common_info", this::commonInfo);
        server.on("/index/Painting/get_tips_text", call -> "描述你想要的画面，例如：一只在星空下奔跑的小猫");
        server.on("/index/Painting/getTipsList", this::tipsList);
        server.on("/index/Painting/getStyleList", call -> styles);
        server.on("/index/Painting/get_show_file", call -> "1".equals(call.param("type"))
                ? Map.of("video", url + "/art/unlock_prompt.mp4") : Map.of("image", url + "/art/3dbcfd_300x225.png"));
        server.on("/index/Painting/vip_painting", this::vipPainting);
        server.on("/index/Painting/get_image_completeness", call -> progress(poll(call)));
        server.on("/index/Painting/get_task_result", call -> {
            Map<String, Object> task = poll(call);
            progress(task);
            return task;
        });
        server.on("/index/Painting/free_painting", this::freePainting);
        server.on("/index/Painting/cancel_image_create", call -> {
            task(call).put("status", -1);
            return null;
        });
        server.raw("/art/", this::serveImage);
    }

    private synchronized Object commonInfo(Call call) {
        User user = call.server.users.byToken(call.header("token"));
        return Map.of("all_free_num", freeNumber, "use_free_num", user == null ? 0 : usedFree.getOrDefault(user.id, 0),
                "loop_interval", loopInterval, "loop_max", loopMax);
    }

    private Object tipsList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>(tips);
        if ("1".equals(call.param("is_rand"))) {
            Collections.shuffle(list);
            return list.subList(0, 6);
        }
        return list;
    }

    private synchronized Object vipPainting(Call call) {
        if (call.user().isMember != 1) throw new BackendServer.Failure(0, "开通会员后可使用");
        Map<String, Object> task = newPainting(call);
        task.put("status", 0);
        task.put("progress", 0);
        return String.valueOf(task.get("task_id"));
    }

    private synchronized Object freePainting(Call call) {
        User user = call.user();
        int used = usedFree.getOrDefault(user.id, 0);
        if (used >= freeNumber) throw new BackendServer.Failure(0, "免费次数已用完，开通会员继续创作");
        usedFree.put(user.id, used + 1);
        Map<String, Object> task = newPainting(call);
        task.put("status", 1);
        task.put("progress", 100);
        progress(task);
        return task;
    }

    /** A new task for the request's prompt, style and ratio (image_type 0 16:9, 1 9:16, else 1:1). */
    private Map<String, Object> newPainting(Call call) {
        String tips = call.param("tips"), style = call.param("style");
        if (tips == null || tips.isEmpty()) throw new BackendServer.Failure(0, "请输入画面描述");
        int type = call.param("image_type") == null ? 2 : Integer.parseInt(call.param("image_type"));
        Map<String, Object> task = new LinkedHashMap<>();
        long id = tasks.size() + 1;
        task.put("task_id", id);
        task.put("uid", call.user().id);
        task.put("user_name", call.user().username);
        task.put("name", tips.length() > 8 ? tips.substring(0, 8) : tips);
        task.put("tips", tips);
        task.put("style", style);
        task.put("image_type", type);
        task.put("background_img", call.param("background_img"));
        String size = type == 0 ? "160x90" : type == 1 ? "90x160" : "128x128";
        task.put("painting", String.format("%s/art/%06x_%s.png", url, (tips + "|" + style).hashCode() & 0xffffff, size));
        tasks.put(id, task);
        return task;
    }

    private synchronized Map<String, Object> task(Call call) {
        call.user();
        Map<String, Object> task = tasks.get(Long.parseLong(String.valueOf(call.param("task_id"))));
        if (task == null) throw new BackendServer.Failure(0, "任务不存在");
        return task;
    }

    /** One poll of a running task moves it a step on; the last step finishes it. */
    private synchronized Map<String, Object> poll(Call call) {
        Map<String, Object> task = task(call);
        if ((int) task.get("status") == 0) {
            int progress = Math.min(100, (int) task.get("progress") + (100 + steps - 1) / steps);
            task.put("progress", progress);
            if (progress == 100) task.put("status", 1);
        }
        return task;
    }

    /** The task as its progress: status (-1 cancelled, 0 running, 1 done), progress, and the picture once done. */
    private synchronized Map<String, Object> progress(Map<String, Object> task) {
        boolean done = (int) task.get("status") == 1;
        // Done the first time: the painting is added to the user's works.
        if (done && task.put("image", task.get("painting")) == null) server.area(Paintings.class).add(new LinkedHashMap<>(task));
        Map<String, Object> progress = new LinkedHashMap<>();
        progress.put("status", task.get("status"));
        progress.put("progress", task.get("progress"));
        progress.put("image", done ? task.get("painting") : null);
        return progress;
    }

    /** GET /art/RRGGBB_WxH.png: a PNG of that size in that one colour. */
    private void serveImage(HttpExchange exchange) throws IOException {
        Matcher m = Pattern.compile("/art/([0-9a-f]{6})_(\\d{1,4})x(\\d{1,4})\\.png").matcher(exchange.getRequestURI().getPath());
        byte[] body = new byte[0];
        if (m.matches()) {
            BufferedImage image = new BufferedImage(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)), BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(m.group(1), 16);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            body = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(m.matches() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's feature and ad switches (its SwitchConfigBean), on as for an ad-supported app: the splash, hot-start,
 * feed and popup ads (the ad SDK's stand-in fills none, so each falls back) and the upload of tracking events.
 */
public final class Switches {
    public final Map<String, Object> config = new LinkedHashMap<>();

    Switches(BackendServer server) {
        for (String on : new String[] {"face", "loginswitch", "login_method", "is_recordingscreen", "recording_screen",
                "advert", "openscreen", "hotstart", "index", "waterfallflow", "previewpage", "facepopup", "listpage_insertscreen",
                "event_track_switch"}) {
            config.put(on, 1);
        }
        config.put("retry_count", 15);
        config.put("adv_position", 5);
        config.put("text_rotation_time", 3);
        config.put("duration", 15);
        config.put("display_frequency", 5);
        config.put("listpage_display_frequency", 1);
        config.put("face_skip_time", 20);
        config.put("newuser_facefree_count", 1);
        server.on("/index/face/qyAdvSwitch", call -> config);
    }
}

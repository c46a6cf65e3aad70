// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The tracking events the app uploads, in order, each with the user headers it came with; each is logged. */
public final class Events {
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<>());

    Events(BackendServer server) {
        server.on("/api/event/insertEvent", call -> {
            if (call.param("event_id") == null) throw new BackendServer.Failure(0, "event_id missing");
            Map<String, String> event = new LinkedHashMap<>();
            for (String header : new String[] {"userid", "userchannel", "registertime", "membertype"}) {
                event.put(header, call.header(header));
            }
            event.put("event_id", call.param("event_id"));
            event.put("attr", call.param("attr"));
            events.add(event);
            server.log("event " + event.get("event_id") + " from user " + event.get("userid") + ": " + event.get("attr"));
            return null;
        });
    }
}

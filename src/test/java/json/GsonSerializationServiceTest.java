/*
 * Round-trips a small object through GsonSerializationService: the JSON lists fields in
 * declaration order and keeps non-ASCII text as is, json2Object reads it back, and parseObject
 * with a TypeToken type restores a generic List of Style.
 */
package json;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.junit.Test;

public class GsonSerializationServiceTest {
    static class Style {
        String name;
        int id;
    }

    @Test
    public void objectsGoToJsonAndBackIncludingGenericLists() {
        SerializationService service = new GsonSerializationService();
        // init is called with a null context and the calls below still work.
        service.init(null);
        Style style = new Style();
        style.name = "水墨";
        style.id = 3;
        String json = service.object2Json(style);
        assertEquals("{\"name\":\"水墨\",\"id\":3}", json);
        assertEquals("水墨", service.json2Object(json, Style.class).name);
        List<Style> styles = service.parseObject("[" + json + "]", new TypeToken<List<Style>>() {}.getType());
        assertEquals(3, styles.get(0).id);
    }
}

// Stand-in for the Volcengine/Pangle log SDK's logger, under its minified name (only the members app.guard calls):
// it keeps the events and messages it is given.
package app.identity.Pgl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m0_2 implements n0_2.pgla {
    public final List<String> lines = new ArrayList<>();

    @Override
    public void a(String event) {
        lines.add("event:" + event);
    }

    @Override
    public Map<String, String> b(String key, byte[] bytes) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Log-Key", key);
        headers.put("X-Log-Size", String.valueOf(bytes == null ? 0 : bytes.length));
        return headers;
    }

    @Override
    public void c(String message) {
        lines.add(message);
    }
}

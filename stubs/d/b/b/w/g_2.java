// Stand-in for Volley's JsonArrayRequest: a GET whose body parses into an org.json.JSONArray.
package d.b.b.w;

import d.b.b.o;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;

public class g_2 extends o<JSONArray> {
    public g_2(String url, Listener<JSONArray> listener, ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected JSONArray parse(byte[] body) throws Exception {
        return new JSONArray(new String(body, StandardCharsets.UTF_8));
    }
}

// Stand-in for Volley's StringRequest under its shrunk name: hands the request
// to the real Volley, and h() gives the POST fields (getParams).
package c.b.b.v;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import c.b.b.p;
import c.b.b.t;

public class h extends StringRequest {

    public h(int method, String url, p.b listener, p.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new t(error)));
    }

    public Map<String, String> h() throws c.b.b.a {
        return null;
    }

    @Override
    protected Map<String, String> getParams() throws c.b.b.a {
        return h();
    }
}

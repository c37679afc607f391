// Stand-in for Volley's VolleyError under its shrunk name: it carries the real Volley's error.
package c.b.b;

import com.android.volley.VolleyError;

public class t extends VolleyError {

    public t(VolleyError cause) {
        super(cause);
    }
}

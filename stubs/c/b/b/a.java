// Stand-in for Volley's AuthFailureError under its shrunk name: the real Volley's own.
package c.b.b;

import com.android.volley.AuthFailureError;

public class a extends AuthFailureError {
}

// Stand-in for the shrunk helper that gives the app its Volley request queue:
// one real Volley queue per application. The system property pelvarex.backend
// (say http://127.0.0.1:8080) points every request at the backend stand-in,
// keeping the URL's path; unset, the URLs go out as written.
package b.h.b;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.net.URI;

public class f {

    private static f queue;

    private final Context application;
    private final RequestQueue requests;

    private f(Context application) {
        this.application = application;
        requests = new RequestQueue(new DiskBasedCache(new File(application.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack(url -> {
                    String backend = System.getProperty("pelvarex.backend");
                    return backend == null ? url : backend + URI.create(url).getRawPath();
                })));
        requests.start();
    }

    public static synchronized f e0(Context context) {
        Context application = context.getApplicationContext();
        if (queue == null || queue.application != application) {
            if (queue != null) queue.requests.stop();
            queue = new f(application);
        }
        return queue;
    }

    public void a(Request<?> request) {
        requests.add(request);
    }
}

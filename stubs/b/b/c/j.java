// Stand-in for AppCompat's activity under its shrunk name, on the framework's own Activity.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class j extends Activity {

    public void t(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a p() {
        return new a(getActionBar());
    }

    /**
     * Gives the framework's FragmentManager, not AndroidX's support one.
     */
    public FragmentManager k() {
        return getFragmentManager();
    }

    public static class a {
        private final ActionBar bar;

        a(ActionBar bar) {
            this.bar = bar;
        }

        public void m(boolean showUp) {
            bar.setDisplayHomeAsUpEnabled(showUp);
        }
    }
}

// Stand-in for AndroidX's DialogFragment under a shrunk name, on the framework's DialogFragment.
package b.l.b;

import android.app.DialogFragment;
import android.app.FragmentManager;

public class c extends DialogFragment {

    public void c0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void b0(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void Z(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}

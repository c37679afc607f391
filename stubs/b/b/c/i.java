// Stand-in for AppCompat's AlertDialog under its shrunk name: its builder, on the framework's AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class i {

    public static class a {
        public final AlertController.b a = new AlertController.b();
        private final Context context;
        private int positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a(Context context) {
            this.context = context;
        }

        public a b(int textId, DialogInterface.OnClickListener listener) {
            positiveText = textId;
            positiveListener = listener;
            return this;
        }

        /**
         * Shows a framework AlertDialog, not AppCompat's, setting only icon, title, message and
         * positive button.
         */
        public AlertDialog c() {
            return new AlertDialog.Builder(context).setIcon(a.c).setTitle(a.e).setMessage(a.g)
                    .setPositiveButton(positiveText, positiveListener).show();
        }
    }
}

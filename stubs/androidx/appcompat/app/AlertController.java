// Stand-in for AppCompat's AlertController: the shrunk alert parameters that b.b.c.i.a reads.
package androidx.appcompat.app;

public class AlertController {

    public static class b {
        public int c;
        public CharSequence e;
        public CharSequence g;
    }
}

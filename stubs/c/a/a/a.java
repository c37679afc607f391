// Stand-in for the AdColony ad SDK under its shrunk names: no ad network is rebuilt here, so no ad fills.
package c.a.a;

public class a {

    /**
     * Always false, and the listener is never called, unlike AdColony, whose request reports back
     * to its listener when it fills.
     */
    public static boolean e(String zoneId, m listener) {
        return false;
    }
}

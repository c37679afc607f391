// Stand-in for Volley's Response under its shrunk name: the two listeners
// that the app's callbacks implement. c.b.b.v.h hands them on to the real Volley.
package c.b.b;

public class p {

    public interface a {
        void a(t error);
    }

    public interface b {
        void a(Object response);
    }
}

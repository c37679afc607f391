// Stand-in for the AdColony ad SDK under its shrunk names: no ad network is rebuilt here, so no ad fills.
package c.a.a;

public abstract class m {

    public abstract void a(l interstitial);
}

// Stand-in for the StartApp ad SDK: no ad network is rebuilt here, so no ad shows.
package com.startapp.sdk.adsbase;

public class Ad {
}

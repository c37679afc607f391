/*
 * Builds the whole view as one progress bar made on the hosting activity; the container and saved
 * state are not used, so no layout is inflated.
 */
package app.pelvarex.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

// The progress dialog that a screen shows until its first reply comes in.
public class LoadingFragment extends b.l.b.c {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(getActivity());
    }
}

package kbk.maparea.measure.geo.activity;

/**
 * Measurement list of the points of interest: OneFragment's list, queried with filter 3.
 */
public class FourFragment extends OneFragment {
    public FourFragment() {
        filter = 3;
    }
}

package kbk.maparea.measure.geo.Jan20.ModelFol;

/**
 * One UV reading: the index value and its date in seconds since the epoch.
 */
public class UvModel {

    double value;
    int date;

    public UvModel(double value, int date) {
        this.value = value;
        this.date = date;
    }

    public double getValue() {
        return value;
    }

    public int getDate() {
        return date;
    }
}

package kbk.maparea.measure.geo.mapbox;

/**
 * Gson-mapped geometry of a feature. Nothing reads its members: the point is taken from the
 * feature's center.
 */
public class Geometry {
}

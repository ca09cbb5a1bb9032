/*
 * Lists the kinds of geometry a measurement can have, plus none.
 */
package kbk.maparea.measure.geo.kml;

public enum Shape {
	POLYGON, LINE, POINT, NONE;
}

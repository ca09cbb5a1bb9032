/*
 * Declares an empty public class with no fields or methods.
 */
package kbk.maparea.measure.geo.ModuleSpeedoMeter;

public class DistanceMod {
}

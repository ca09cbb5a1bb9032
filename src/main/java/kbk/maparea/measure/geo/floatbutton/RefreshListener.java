/*
 * Callback with one method, displayArea, taking no arguments and returning nothing.
 */
package kbk.maparea.measure.geo.floatbutton;

public interface RefreshListener {
    void displayArea();
}

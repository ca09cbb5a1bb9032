/*
 * Callback for a finished operation: a Boolean outcome plus an untyped result.
 */
package kbk.maparea.measure.geo.Jan20;

public interface OnCommonProgress {
    void OnComplete(Boolean aBoolean, Object arrayList);
}

/*
 * Two-action item callback; GpsAlarm arms a zone via OnMyClick1 and deletes via OnMyClick2.
 */
package kbk.maparea.measure.geo.Jan20;

public interface OnMyCommonItem {

    void OnMyClick1(int position,Object object);
    void OnMyClick2(int position, Object object);
}

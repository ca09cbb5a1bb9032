/*
 * Extends BaseActivity with one static DrawerLayout reference shared by every subclass.
 */
package kbk.maparea.measure.geo.drawerview;

import androidx.drawerlayout.widget.DrawerLayout;

import kbk.maparea.measure.geo.utils.BaseActivity;

public class Geo_BaseActivity extends BaseActivity {

    public static DrawerLayout drawerLayout;

}

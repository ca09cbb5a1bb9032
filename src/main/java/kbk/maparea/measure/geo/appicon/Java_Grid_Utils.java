/*
 * Holds static state shared across the app: two string lists that start null and three flags that
 * start false.
 */
package kbk.maparea.measure.geo.appicon;

import java.util.ArrayList;

public class Java_Grid_Utils {
    public static  ArrayList<String> packArr=null;
    public static ArrayList<String> packArr2=null;
    public static boolean packageisLoad=false;
    public static boolean packageisLoad2=false;
        public static boolean load = false;

}

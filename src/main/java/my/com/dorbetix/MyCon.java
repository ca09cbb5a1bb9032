/*
 * Holds one mutable static File, BaseFolder, readable and settable from any class.
 */
package my.com.dorbetix;

import java.io.File;

public class MyCon {
    public static File BaseFolder;
}

// Stand-in for iText 7's ColorConstants: the named colours the app uses.
package com.itextpdf.kernel.colors;

public class ColorConstants {
    public static final Color BLUE = new Color(0x0000FF);
}

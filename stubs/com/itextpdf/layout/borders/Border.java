// Stand-in for iText 7's Border: only NO_BORDER is used.
package com.itextpdf.layout.borders;

public class Border {
    public static final Border NO_BORDER = new Border();

    private Border() {
    }
}

// Stand-in for iText 7's Color: an RGB colour.
package com.itextpdf.kernel.colors;

public class Color {
    private final int rgb;

    Color(int rgb) {
        this.rgb = rgb;
    }

    public int getRgb() {
        return rgb;
    }
}

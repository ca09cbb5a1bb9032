// Stand-in for iText 7's layout Image: an OpenPDF image (a cell or paragraph scales it down to fit).
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;

public class Image {
    final com.lowagie.text.Image image;

    public Image(ImageData data) {
        image = com.lowagie.text.Image.getInstance(data.getImage());
    }
}

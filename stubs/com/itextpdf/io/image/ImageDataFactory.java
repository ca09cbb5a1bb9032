// Stand-in for iText 7's ImageDataFactory: decodes image bytes with OpenPDF.
package com.itextpdf.io.image;

import java.io.IOException;

public class ImageDataFactory {
    public static ImageData create(byte[] bytes) throws IOException {
        return new ImageData(com.lowagie.text.Image.getInstance(bytes));
    }
}

// Stand-in for iText 7's Cell: a table cell holding paragraphs and images (an OpenPDF PdfPCell).
package com.itextpdf.layout.element;

import com.itextpdf.layout.borders.Border;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

public class Cell {
    final PdfPCell cell = new PdfPCell();

    public Cell add(IBlockElement element) {
        cell.addElement(element.toElement());
        return this;
    }

    public Cell add(Image image) {
        cell.addElement(image.image);
        return this;
    }

    public Cell setBorder(Border border) {
        cell.setBorder(border == Border.NO_BORDER ? Rectangle.NO_BORDER : Rectangle.BOX);
        return this;
    }
}

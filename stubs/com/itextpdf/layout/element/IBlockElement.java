// Stand-in for iText 7's IBlockElement: an element that becomes an OpenPDF element when added.
package com.itextpdf.layout.element;

public interface IBlockElement {
    com.lowagie.text.Element toElement();
}

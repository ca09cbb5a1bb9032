// Stand-in for iText 7's Link: text that opens a PdfAction's URI.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.action.PdfAction;

public class Link {
    final String text;
    final PdfAction action;

    public Link(String text, PdfAction action) {
        this.text = text;
        this.action = action;
    }
}

// Stand-in for iText 7's PdfDocument: an open OpenPDF A4 document writing to the PdfWriter's stream.
package com.itextpdf.kernel.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;

public class PdfDocument {
    private final Document document = new Document(PageSize.A4, 36, 36, 36, 36);

    public PdfDocument(PdfWriter writer) {
        com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.out);
        document.open();
    }

    /** The OpenPDF document the layout classes add to. */
    public Document getDocument() {
        return document;
    }

    public void close() {
        document.close();
    }
}

// Stand-in for iText 7's layout Document: adds elements to the PdfDocument's OpenPDF document; close finishes the file.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.IBlockElement;

public class Document {
    private final PdfDocument pdfDocument;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public Document add(IBlockElement element) {
        pdfDocument.getDocument().add(element.toElement());
        return this;
    }

    public void close() {
        pdfDocument.close();
    }
}

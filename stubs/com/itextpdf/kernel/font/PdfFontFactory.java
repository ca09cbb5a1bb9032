// Stand-in for iText 7's PdfFontFactory: one of the 14 standard PDF fonts by name (e.g. "Helvetica-Bold"), via OpenPDF.
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class PdfFontFactory {
    public static PdfFont createFont(String fontProgram) throws IOException {
        return new PdfFont(BaseFont.createFont(fontProgram, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED));
    }
}

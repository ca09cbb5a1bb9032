// Stand-in for iText 7's PdfWriter: the stream a PDF is written to (by OpenPDF).
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfWriter {
    final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }

    public void close() throws IOException {
        out.close();
    }
}

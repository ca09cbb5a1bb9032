// Stand-in for iText 7's Table: a full-width OpenPDF table with the given relative column widths, filled row by row.
package com.itextpdf.layout.element;

import com.lowagie.text.pdf.PdfPTable;

public class Table implements IBlockElement {
    private final PdfPTable table;

    public Table(float[] columnWidths) {
        table = new PdfPTable(columnWidths);
        table.setWidthPercentage(100);
    }

    public Table addCell(Cell cell) {
        table.addCell(cell.cell);
        return this;
    }

    @Override
    public com.lowagie.text.Element toElement() {
        table.completeRow();
        return table;
    }
}

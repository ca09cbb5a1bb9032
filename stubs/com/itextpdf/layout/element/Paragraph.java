// Stand-in for iText 7's Paragraph: text, links and images (fitted to the page) in one font/colour/underline, as an OpenPDF paragraph.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;

import java.util.ArrayList;
import java.util.List;

public class Paragraph implements IBlockElement {
    private final List<Object> parts = new ArrayList<>();
    private PdfFont font;
    private Color fontColor;
    private boolean underline;

    public Paragraph() {
    }

    public Paragraph(String text) {
        parts.add(text);
    }

    public Paragraph(Link link) {
        parts.add(link);
    }

    public Paragraph add(Image image) {
        parts.add(image);
        return this;
    }

    public Paragraph setFont(PdfFont font) {
        this.font = font;
        return this;
    }

    public Paragraph setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Paragraph setUnderline() {
        underline = true;
        return this;
    }

    @Override
    public com.lowagie.text.Element toElement() {
        int style = underline ? Font.UNDERLINE : Font.NORMAL;
        java.awt.Color color = fontColor == null ? null : new java.awt.Color(fontColor.getRgb());
        // Text is always set at 12 points, iText's default size; this stub has no way to change
        // it.
        Font f = font == null ? new Font(Font.HELVETICA, 12, style, color) : new Font(font.getBaseFont(), 12, style, color);
        com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph();
        for (Object part : parts) {
            if (part instanceof String) {
                paragraph.add(new Chunk((String) part, f));
            } else if (part instanceof Link) {
                paragraph.add(new Chunk(((Link) part).text, f).setAnchor(((Link) part).action.getUri()));
            } else {
                // scaled down to the text area of the A4 page that PdfDocument opens
                com.lowagie.text.Image image = ((Image) part).image;
                float width = PageSize.A4.getWidth() - 72, height = PageSize.A4.getHeight() - 72;
                if (image.getScaledWidth() > width || image.getScaledHeight() > height) image.scaleToFit(width, height);
                paragraph.add(new Chunk(image, 0, 0, true));
            }
        }
        return paragraph;
    }
}

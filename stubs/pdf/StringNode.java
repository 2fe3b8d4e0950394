// Stand-in for iText 5's PdfString under the name the merged name-tree code uses; holds a real com.itextpdf.text.pdf.PdfString.
package pdf;

import com.itextpdf.text.pdf.PdfString;

import entry.EntryValue;

public class StringNode extends EntryValue {
    /** A null encoding means PDFDocEncoding, as in iText. */
    public StringNode(String value, String encoding) {
        super(new PdfString(value, encoding));
    }
}

// Stand-in for iText 5's PdfObject (any PDF value) under the name the merged code uses; holds the real iText object.
package entry;

import com.itextpdf.text.pdf.PdfObject;

public class EntryValue {
    public final PdfObject object;

    public EntryValue(PdfObject object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}

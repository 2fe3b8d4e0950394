// Stand-in for iText 5's PdfArray under the name the merged name-tree code uses; holds a real com.itextpdf.text.pdf.PdfArray.
package pdf;

import com.itextpdf.text.pdf.PdfArray;

import entry.EntryValue;

public class NodeList extends EntryValue {
    public NodeList() {
        super(new PdfArray());
    }

    public boolean add(EntryValue value) {
        return ((PdfArray) object).add(value.object);
    }
}

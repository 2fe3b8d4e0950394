// Stand-in for iText 5's PdfDictionary under the name the merged name-tree code uses; holds a real com.itextpdf.text.pdf.PdfDictionary.
package pdf;

import com.itextpdf.text.pdf.PdfDictionary;

import entry.EntryKey;
import entry.EntryValue;

public class TaggedNode extends EntryValue {
    public TaggedNode() {
        super(new PdfDictionary());
    }

    public void put(EntryKey key, EntryValue value) {
        ((PdfDictionary) object).put(key, value.object);
    }
}

// Stand-in for iText 5's PdfIndirectReference (a reference to an object written to the PDF body) under the name the merged name-tree code uses.
package pdf;

import com.itextpdf.text.pdf.PdfIndirectReference;

import entry.EntryValue;

public class Node extends EntryValue {
    public Node(PdfIndirectReference reference) {
        super(reference);
    }
}

// Stand-in for iText 5's PdfName (a PDF name, used as a dictionary key) under the name the merged code uses; it is a real com.itextpdf.text.pdf.PdfName.
package entry;

import com.itextpdf.text.pdf.PdfName;

public class EntryKey extends PdfName {
    /** /Names: the key/value pairs of a name-tree node. */
    public static final EntryKey ENTRIES = new EntryKey("Names");
    /** /Limits: the first and last key below a name-tree node. */
    public static final EntryKey LIMITS = new EntryKey("Limits");
    /** /Kids: the child nodes of a name-tree node. */
    public static final EntryKey CHILDREN = new EntryKey("Kids");

    public EntryKey(String name) {
        super(name);
    }
}

package app.source.state;

import java.util.HashMap;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.AccessibleElementId;

public interface StateSource {

    /**
     * Keyed store of PdfObject items tied to an AccessibleElementId owner, with setOwner able to
     * rebind that owner.
     */
    AccessibleElementId getSource();

    void setOwner(AccessibleElementId id);

    PdfName getKey();

    void put(PdfName key, PdfObject value);

    boolean isOpen();

    HashMap<PdfName, PdfObject> getEntries();

    void remove(PdfName key);

    PdfObject getValue(PdfName name);
}

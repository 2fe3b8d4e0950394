package app.source.state;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;

/**
 * Maps a PdfName to its PdfObject; what an unknown key yields is up to the implementation.
 */
public interface StateResolver {

    PdfObject resolve(PdfName key);
}

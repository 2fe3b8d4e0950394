// Stand-in for the body-writing part of iText 5's PdfWriter (addToBody, getIndirectReference) under the name the merged name-tree code uses; hands on to a real PdfWriter.
package pdf;

import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.pdf.PdfIndirectObject;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

public class NodeBuilder {
    public final PdfWriter writer;

    public NodeBuilder(PdfWriter writer) {
        this.writer = writer;
    }

    /** addToBody: writes the node to the PDF body as an indirect object. */
    public Written compose(TaggedNode node) {
        try {
            return new Written(writer.addToBody(node.object));
        } catch (IOException e) {
            throw new ExceptionConverter(e);
        }
    }

    /** An object written to the body. */
    public static final class Written {
        public final PdfIndirectObject indirectObject;

        Written(PdfIndirectObject indirectObject) {
            this.indirectObject = indirectObject;
        }

        /** getIndirectReference: the reference by which other objects point at it. */
        public Node build() {
            return new Node(indirectObject.getIndirectReference());
        }
    }
}

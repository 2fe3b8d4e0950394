// Stand-in for iText 5's AccessibleElementId (the id of a tagged-PDF element) under the name the merged code uses; it is a real com.itextpdf.text.AccessibleElementId.
package scope;

import com.itextpdf.text.AccessibleElementId;

public class NavScope extends AccessibleElementId {
}

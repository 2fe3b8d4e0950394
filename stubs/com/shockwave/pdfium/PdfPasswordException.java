// Stand-in for pdfium-android's com.shockwave.pdfium.PdfPasswordException (a wrong or missing password).
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}

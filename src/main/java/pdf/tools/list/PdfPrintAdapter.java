/*
 * Feeds a document to Android printing. onLayout reports a single document with no page count.
 * onWrite opens the Uri, picks copy or render by the password, and reports at most one outcome,
 * using the local reported flag to avoid a second failure. renderPdf does the render path with
 * Pdfium for reading and iText for writing, and turns any failure into an IOException for onWrite
 * to report.
 */
package pdf.tools.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.jvm.internal.Intrinsics;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

/**
 * Prints a document from a content Uri. With an empty password the bytes are passed through as
 * they are. Otherwise the pages are rendered to images, which make up a new PDF.
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final Context context;
    /**
     * Empty selects a byte copy and anything else the render path; null fails the write.
     */
    public String password;
    public final Uri uri;

    public PdfPrintAdapter(Context context, Uri uri, String password) {
        this.context = context;
        this.uri = uri;
        this.password = password;
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // The builder gets no page count, and cancellationSignal is not checked; the layout is
        // always reported as changed.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder("Document").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
        layoutResultCallback.onLayoutFinished(info, true);
    }

    @Override // android.print.PrintDocumentAdapter
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        // Stays null until a callback has been told the outcome. The null checks below rely on
        // this to report a missing input stream or any other failure.
        Unit reported = null;
        try {
            InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
            if (inputStream != null) {
                try {
                    try {
                        byte[] buffer = new byte[8192];
                        // A missing ParcelFileDescriptor leaves written null, which leads to the
                        // "Unable to obtain file descriptor" failure.
                        FileDescriptor fileDescriptor = parcelFileDescriptor == null ? null : parcelFileDescriptor.getFileDescriptor();
                        Unit written = null;
                        if (fileDescriptor != null) {
                            FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
                            // The password must not be null, or length() throws. That exception is
                            // reported as a failed write.
                            if (this.password.length() == 0) {
                                // Without a password the document is copied unchanged.
                                while (true) {
                                    // Copies in 8192-byte chunks. A 20000-byte file is read as
                                    // 8192, 8192 and 3616 bytes, then read returns -1 and the loop
                                    // ends.
                                    int read = inputStream.read(buffer);
                                    if (read <= 0) {
                                        if (writeResultCallback != null) {
                                            // The requested page ranges are ignored; the whole
                                            // document is always reported as written.
                                            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                                            written = Unit.INSTANCE;
                                        }
                                        break;
                                    } else {
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                }
                            } else {
                                renderPdf(inputStream, fileOutputStream, this.password);
                                if (writeResultCallback != null) {
                                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                                    written = Unit.INSTANCE;
                                }
                            }
                        }
                        // written is null when there was no file descriptor or no callback; with
                        // no callback nothing is reported.
                        if (written == null) {
                            if (writeResultCallback != null) {
                                writeResultCallback.onWriteFailed("Unable to obtain file descriptor");
                                reported = Unit.INSTANCE;
                            }
                        } else {
                            reported = written;
                        }
                    } catch (IOException e) {
                        if (writeResultCallback != null) {
                            writeResultCallback.onWriteFailed(e.toString());
                            reported = Unit.INSTANCE;
                        }
                    } catch (Exception e) {
                        // Non-IO failures are reported too, so the print job does not wait.
                        if (writeResultCallback != null) {
                            writeResultCallback.onWriteFailed(e.toString());
                        }
                        reported = Unit.INSTANCE;
                    }
                } finally {
                    inputStream.close();
                }
            }
            // When the stream opened and a callback exists, every branch above has set reported,
            // so this message is reached only when openInputStream returned null.
            if (reported == null && writeResultCallback != null) {
                writeResultCallback.onWriteFailed("Unable to obtain input stream");
            }
        } catch (Exception e) {
            // An Uri that cannot be opened, or a failed close, still ends the print job.
            if (reported == null && writeResultCallback != null) {
                // The reported check keeps a failed close after an earlier report from sending a
                // second outcome.
                writeResultCallback.onWriteFailed(e.toString());
            }
        }
    }

    // Reads the whole document, opens it with the password and writes a PDF with every page as an
    // image.
    public final void renderPdf(InputStream inputStream, FileOutputStream outputStream, String password) throws IOException {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            try {
                try {
                    // The whole document is held in memory, since Pdfium opens it from a byte
                    // array. Both streams are closed here through closeFinally, so the later close
                    // in onWrite finds inputStream already closed.
                    ByteStreamsKt.copyTo(inputStream, byteStream, 8192);
                } catch (Throwable copyError) {
                    CloseableKt.closeFinally(byteStream, copyError);
                    throw copyError;
                }
                CloseableKt.closeFinally(byteStream, null);
            } catch (Throwable readError) {
                CloseableKt.closeFinally(inputStream, readError);
                throw readError;
            }
            CloseableKt.closeFinally(inputStream, null);
            byte[] bytes = byteStream.toByteArray();
            PdfiumCore core = new PdfiumCore(this.context);
            // A wrong password or unreadable data fails here and, like any failure in this method,
            // comes out as an IOException prefixed "Error printing PDF: ".
            PdfDocument document = core.newDocument(bytes, password);
            int pageCount = core.getPageCount(document);
            Document output = new Document();
            PdfWriter.getInstance(output, outputStream);
            for (int page = 0; page < pageCount; page++) {
                // A page is opened before its size is read or it is rendered.
                core.openPage(document, page);
                int width = core.getPageWidth(document, page);
                int height = core.getPageHeight(document, page);
                // ARGB_8888 takes four bytes a pixel, so a 1000 by 1400 page needs 5,600,000 bytes
                // before PNG compression. The bitmap is recycled once its PNG bytes exist.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                core.renderPageBitmap(document, bitmap, page, 0, 0, width, height);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                bitmap.recycle();
                // Each page of the output is the size of its image, which fills it.
                output.setPageSize(new Rectangle(width, height));
                // setPageSize applies from the next page on, so it comes before open() for the
                // first page and before newPage() for the rest. With zero pages the output
                // document is never opened.
                if (page == 0) output.open(); else output.newPage();
                Image image = Image.getInstance(png.toByteArray());
                image.setAbsolutePosition(0, 0);
                output.add(image);
            }
            // Closing output finishes the PDF written to outputStream before the Pdfium document
            // is released.
            output.close();
            core.closeDocument(document);
        } catch (Exception e) {
            // Any Exception from reading, rendering or writing becomes an IOException, which
            // onWrite's IOException branch passes on with its toString text.
            throw new IOException(Intrinsics.stringPlus("Error printing PDF: ", e.getMessage()));
        }
    }
}

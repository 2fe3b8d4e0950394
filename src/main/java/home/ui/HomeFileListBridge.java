/*
 * Lets the list adapter change the home fragment's data through FileListListener. refreshList asks
 * the view model to fetch every PDF again, while removeItem and addItem edit the view model's
 * pdfFilesList in place.
 */
package home.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import listeners.FileListListener;

import models.PdfFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HomeFileListBridge implements FileListListener {
    @Override
    public final void refreshList() {
        HomeFragment fragment = this.fragment;
        fragment.getHomeFragmentViewModel().fetchAllPdfs();
    }

    @Override
    public final void removeItem(int position) {
        HomeFragment fragment = this.fragment;
        ArrayList<PdfFile> filesList = fragment.getHomeFragmentViewModel().pdfFilesList;
        // An unset pdfFilesList throws the uninitialized-property exception; the following throw
        // is never reached.
        if (filesList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfFilesList");
            throw null;
        }
        // remove(int) removes by index and throws for a position outside the list; no view is
        // notified here.
        filesList.remove(position);
    }

    @Override
    public final void addItem(PdfFile file) {
        HomeFragment fragment = this.fragment;
        ArrayList<PdfFile> filesList = fragment.getHomeFragmentViewModel().pdfFilesList;
        if (filesList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfFilesList");
            throw null;
        }
        filesList.add(file);
    }

    public HomeFileListBridge(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final HomeFragment fragment;
}

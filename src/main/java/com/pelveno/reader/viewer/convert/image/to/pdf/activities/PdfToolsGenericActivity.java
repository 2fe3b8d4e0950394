/*
 * Lists PDF files for one tool operation and acts on the file the user picks. onCreate reads the
 * operation from the hintForOperation extra, sets the toolbar title, starts the list adapter with
 * an empty list and the operation, and observes the view model's PDF list through
 * PdfFilesObserver. The adapter reports back through onFileSelected, which dispatches on the
 * operation to printing, a coming-soon notice or an ad shown through AdGate with a callback
 * carrying the uri and name. It also reports through onSelectionChanged, which drives the merge
 * button. The operation string is shared state read by onCreate and onFileSelected.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import app.pdf.ui.PdfFilesObserver;

import app.pdf.ui.LaunchSplitCallback;
import app.pdf.ui.OpenPdfToImagesCallback;
import app.pdf.ui.PathListDialogListener;
import app.pdf.ui.PdfToolsGenericActivityBase;

import pdf.tools.list.PdfListAdapter;
import pdf.tools.list.PdfPrintAdapter;

import java.util.ArrayList;

import app.ads.AdGate;

import app.pdf.ui.ToolSplitResultCallback;

import home.ui.HomeFragmentViewModel;

import models.PdfFile;

public final class PdfToolsGenericActivity extends PdfToolsGenericActivityBase implements PdfListAdapter.PdfListListener, View.OnClickListener {
    public static final int DEFAULT_VALUE;
    public PdfListAdapter adapter;
    public Button continueButton;
    public HomeFragmentViewModel homeViewModel;
    public TextView noPdfFoundText;
    /**
     * Starts as the empty string and stays so when the intent has no extras; then no title is set,
     * no case in onFileSelected matches and the continue button keeps its layout visibility.
     */
    public String operation;
    public RecyclerView recyclerView;
    /**
     * Launcher for a result-returning activity whose result goes to ToolSplitResultCallback.
     */
    public final ActivityResultLauncher<Intent> splitLauncher;
    public TextView toolbarText;
    public TextView comingSoonText;

    static {
        DEFAULT_VALUE = 0;
    }

    public PdfToolsGenericActivity() {
        super();
        this.operation = "";
        // Registering during construction meets the Activity Result API rule that launchers be
        // registered before the activity is started.
        this.splitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ToolSplitResultCallback(this));
    }

    @Override
    public final void onBackPressed() {
        // Every back press, from the system or from the toolbar icon, adds one to the stored user
        // action count before leaving.
        this.getPrefHelper().setUserActionCount(this.getPrefHelper().getUserActionCount() + 1);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is given this listener in onCreate.
        if(view != null && view.getId() == R.id.iv_back_press_id) {
            this.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_pdf_tools_generic);
        Bundle extras = this.getIntent().getExtras();
        if(extras != null) {
            // When extras exist but lack the key, the default makes the operation merge; e.g.
            // extras holding only unrelated keys yield "merge".
            String hint = extras.getString("hintForOperation", "merge");
            Intrinsics.checkNotNullExpressionValue(hint, "it.getString(\"hintForOperation\", \"merge\")");
            this.operation = hint;
        }

        View listView = this.findViewById(R.id.pdf_tools_recycler_view);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(R.id.pdf_tools_recycler_view)");
        this.recyclerView = (RecyclerView)listView;
        View buttonView = this.findViewById(R.id.continue_btn_id);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(R.id.continue_btn_id)");
        this.continueButton = (Button)buttonView;
        View toolbarView = this.findViewById(R.id.tv_toolbar_text_id);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.tv_toolbar_text_id)");
        this.toolbarText = (TextView)toolbarView;
        View emptyView = this.findViewById(R.id.no_pdf_found_text_id);
        Intrinsics.checkNotNullExpressionValue(emptyView, "findViewById(R.id.no_pdf_found_text_id)");
        this.noPdfFoundText = (TextView)emptyView;
        View comingSoonView = this.findViewById(R.id.tv_coming_soon);
        Intrinsics.checkNotNullExpressionValue(comingSoonView, "findViewById(R.id.tv_coming_soon)");
        this.comingSoonText = (TextView)comingSoonView;
        View button = this.continueButton;
        if(button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
            throw null;
        }
        // Kept disabled until onSelectionChanged reports at least two selected files.
        button.setEnabled(false);
        ((ImageView)this.findViewById(R.id.iv_back_press_id)).setOnClickListener(this);
        // The continue button is made visible only for merge. For other operations it keeps its
        // layout visibility.
        if(Intrinsics.areEqual(this.operation, "merge")) {
            View mergeButton = this.continueButton;
            if(mergeButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
                throw null;
            }
            mergeButton.setVisibility(View.VISIBLE);
        }

        // Only the six known operations set a title; any other value leaves the toolbar text from
        // the layout.
        switch(this.operation) {
            case "printpdf": {
                TextView title = this.toolbarText;
                if(title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarText");
                    throw null;
                }
                title.setText("Print PDF");
                break;
            }
            case "unlock": {
                TextView title = this.toolbarText;
                if(title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarText");
                    throw null;
                }
                title.setText("Unlock PDF");
                break;
            }
            case "pdftoimage": {
                TextView title = this.toolbarText;
                if(title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarText");
                    throw null;
                }
                title.setText("PDF to Images");
                break;
            }
            case "lock": {
                TextView title = this.toolbarText;
                if(title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarText");
                    throw null;
                }
                title.setText("Lock PDF");
                break;
            }
            case "merge": {
                TextView title = this.toolbarText;
                if(title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarText");
                    throw null;
                }
                title.setText("Merge PDF");
                break;
            }
            case "split": {
                TextView title = this.toolbarText;
                if(title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarText");
                    throw null;
                }
                title.setText("Split PDF");
                break;
            }
            default:
                break;
        }

        // Created with an empty list, the operation and this activity, which implements
        // PdfListListener, so picks come back to onFileSelected and onSelectionChanged.
        PdfListAdapter listAdapter = this.adapter = new PdfListAdapter(this, new ArrayList<>(), this.operation);
        RecyclerView list = this.recyclerView;
        if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        list.setAdapter(listAdapter);
        // homeViewModel is not assigned in this class, so it must be set before this line or the
        // check throws.
        HomeFragmentViewModel viewModel = this.homeViewModel;
        if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragmentViewModel");
            throw null;
        }

        // The observation is tied to this activity's lifecycle, so PdfFilesObserver gets updates
        // only while the activity is active.
        viewModel.getPdfsLiveData().observe(this, new PdfFilesObserver(this));
    }

    @Override
    public final void onFileSelected(Uri uri, String name) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(name, "name");
        String current = this.operation;
        // Dispatch is by hash first and then by equals, so a different string sharing one of these
        // hashes matches no branch; merge and unknown operations do nothing on a pick.
        switch(current.hashCode()) {
            case -1166318811: {
                if(!current.equals("printpdf")) {
                    break;
                }

                // Any exception while getting the service or starting the print job is caught and
                // the tap ends without feedback.
                try {
                    // If the print service is missing or of another type, the tap does nothing.
                    Object systemService = this.getSystemService(Context.PRINT_SERVICE);
                    PrintManager manager;
                    if(systemService instanceof PrintManager) {
                        manager = (PrintManager)systemService;
                    }
                    else {
                        manager = null;
                    }

                    if(manager == null) {
                        break;
                    }

                    // The job is named Document and printed through a PdfPrintAdapter reading the
                    // chosen uri; the null attributes leave print settings at their defaults.
                    manager.print("Document", new PdfPrintAdapter(this, uri, ""), null);
                    break;
                }
                catch(Exception e) {
                    break;
                }
            }
            case -840442044: {
                if(!current.equals("unlock")) {
                    break;
                }

                // Unlock is not carried out here; choosing a file only reveals the coming-soon
                // text, the same as lock below.
                View notice = this.comingSoonText;
                if(notice == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comingSoon");
                    throw null;
                }

                notice.setVisibility(View.VISIBLE);
                break;
            }
            case -364107122: {
                if(!current.equals("pdftoimage")) {
                    break;
                }

                // The PDF-to-images step runs through OpenPdfToImagesCallback, handed to AdGate
                // with the chosen uri and name.
                AdGate.getInstance().showAd(this, new OpenPdfToImagesCallback(this, uri, name));
                break;
            }
            case 3327275: {
                if(!current.equals("lock")) {
                    break;
                }

                View notice = this.comingSoonText;
                if(notice == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comingSoon");
                    throw null;
                }

                notice.setVisibility(View.VISIBLE);
                break;
            }
            case 109648666: {
                if(!current.equals("split")) {
                    break;
                }

                // Split follows the same AdGate route with LaunchSplitCallback.
                AdGate.getInstance().showAd(this, new LaunchSplitCallback(this, uri, name));
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void onSelectionChanged(ArrayList<PdfFile> pathList) {
        Intrinsics.checkNotNullParameter(pathList, "pathList");
        View button = this.continueButton;
        if(button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
            throw null;
        }

        // Merging needs at least two files
        button.setEnabled(pathList.size() > 1);
        TextView label = this.continueButton;
        if(label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
            throw null;
        }

        // The label shows the current count, e.g. three selected files give "Merge files (3)",
        // even while the button is disabled for fewer than two.
        StringBuilder text = new StringBuilder();
        text.append("Merge files (");
        text.append(pathList.size());
        text.append(')');
        label.setText(text.toString());
        View clickable = this.continueButton;
        if(clickable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
            throw null;
        }

        // A new listener holding the latest list replaces the previous one on every change, so a
        // tap uses the current selection.
        clickable.setOnClickListener(new PathListDialogListener(this, pathList));
    }
}

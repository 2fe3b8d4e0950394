/*
 * Runs as a coroutine body that fills the given list with six tool entries in a fixed order and
 * then posts that list to the view model's toolsLiveData. invoke builds a fresh instance through
 * create, which shares the same list and view model. It then runs invokeSuspend once with Unit, so
 * the body never suspends and finishes in one call.
 */
package tools;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag.ToolsFragmentViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import models.ToolItem;

/**
 * Builds the Tools tab's list (name, icon and the hint the tool screen runs) and posts it to the
 * view model.
 */
public final class LoadToolsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy made by create shares this list, so entries are appended to the caller's list and
     * never to a new one.
     */
    public final ArrayList<ToolItem> tools;
    public final ToolsFragmentViewModel viewModel;

    public LoadToolsCoroutine(ArrayList<ToolItem> tools, ToolsFragmentViewModel viewModel, Continuation completion) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, completion);
        this.tools = tools;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in carries a failure, before any item is added.
        ResultKt.throwOnFailure(result);
        tools.add(new ToolItem("Merge PDF", R.drawable.icon_merge_tool, "merge"));
        tools.add(new ToolItem("Split PDF", R.drawable.icon_split_tool, "split"));
        tools.add(new ToolItem("PDF to Images", R.drawable.icon_pdf_to_image_tool, "pdftoimage"));
        tools.add(new ToolItem("Print PDF", R.drawable.icon_print_tool, "printpdf"));
        tools.add(new ToolItem("Lock PDF", R.drawable.icon_lock_tool, "lock"));
        tools.add(new ToolItem("Unlock PDF", R.drawable.icon_unlock_tool, "unlock"));
        // postValue lets this run off the main thread, and observers receive the list later on the
        // main thread.
        viewModel.toolsLiveData.postValue(tools);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The copy runs to the end straight away, so invoke returns Unit.INSTANCE once the list
        // has been posted.
        return ((LoadToolsCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadToolsCoroutine(tools, viewModel, completion);
    }
}

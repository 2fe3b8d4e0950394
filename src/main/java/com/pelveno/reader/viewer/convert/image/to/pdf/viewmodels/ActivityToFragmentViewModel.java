package com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the main activity and its tab fragments. One action channel carries "sort", "style",
 * "refresh" and "empty" (the callers know it as toolbarAction, clickEvents, refreshLiveData and
 * pdfFiles); one style channel carries the list style 1 to 3 (layoutStyle, styleChange,
 * fragmentEvent), so the toolbar icon follows the style the fragments apply.
 */
public class ActivityToFragmentViewModel extends ViewModel {
    public final MutableLiveData<String> toolbarAction = new MutableLiveData<>();
    /**
     * These are aliases, not copies. Setting any of the four names sets one value and notifies all
     * of their observers.
     */
    public final MutableLiveData<String> clickEvents = toolbarAction;
    public final MutableLiveData<String> refreshLiveData = toolbarAction;
    public final MutableLiveData<String> pdfFiles = toolbarAction;

    public final MutableLiveData<Integer> layoutStyle = new MutableLiveData<>();
    /**
     * The same holds for the style aliases.
     */
    public final MutableLiveData<Integer> styleChange = layoutStyle;
    public final MutableLiveData<Integer> fragmentEvent = layoutStyle;

    /**
     * Both setters do the same thing. setValue must be called on the main thread.
     */
    public void setAction(String action) {
        toolbarAction.setValue(action);
    }

    public void notifyFragments(String action) {
        toolbarAction.setValue(action);
    }
}

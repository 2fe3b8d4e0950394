/*
 * Holds the tool items in live data and starts loading them as soon as the view model is built.
 * The load runs in the view-model scope on the default dispatcher, so it is cancelled when the
 * model is cleared.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import tools.LoadToolsCoroutine;

import models.ToolItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ToolsFragmentViewModel extends ViewModel {

    public MutableLiveData<List<ToolItem>> toolsLiveData = new MutableLiveData<>();

    public ToolsFragmentViewModel() {
        ArrayList<ToolItem> arrayList = new ArrayList<>();
        // A fresh empty list and this model go to the coroutine; the live data stays unset until
        // something posts a value.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LoadToolsCoroutine(arrayList, this, null));
    }
}

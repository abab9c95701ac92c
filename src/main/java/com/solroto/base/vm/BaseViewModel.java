package com.solroto.base.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import loading.ActionLoadingState;

/** The screens' view models. */
public class BaseViewModel extends ViewModel {
    /** Whether the screen's action is loading; a VMFragment that is an ActionLoadingView shows it. */
    public final MutableLiveData<ActionLoadingState> actionLoading = new MutableLiveData<>();
}

package com.solroto.base.vm;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.binding.BindingFragment;

import base.BaseView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import loading.ActionLoadingObserver;
import loading.ActionLoadingView;
import page.PageInterface;

/**
 * A binding fragment with a view model of the type named by its first type argument, made on first
 * use. {@link #initViewModel()} runs once the view is created, to observe the model; a fragment that
 * is an {@link ActionLoadingView} also shows the model's action loading.
 */
public abstract class VMFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BindingFragment<VB>
        implements PageInterface, BaseView {
    private VM viewModel;

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(
                    (Class<BaseViewModel>) typeArgument(getClass(), BaseViewModel.class));
        }
        return viewModel;
    }

    /** Observes the view model; the default observes nothing. */
    public void initViewModel() {
    }

    /** Calls {@code block} with each value of {@code data} while the view exists. */
    public <T> void observe(LiveData<T> data, Function1<? super T, Unit> block) {
        data.observe(getViewLifecycleOwner(), block::invoke);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this instanceof ActionLoadingView) {
            getViewModel().actionLoading.observe(getViewLifecycleOwner(), new ActionLoadingObserver((ActionLoadingView) this));
        }
        initViewModel();
    }
}

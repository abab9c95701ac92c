package com.solroto.base.vm;

import androidx.lifecycle.ViewModel;

/** The screens' view models. */
public class BaseViewModel extends ViewModel {
}

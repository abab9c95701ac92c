package com.solroto.clean.base;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import di.ActivityComponent;
import dialogs.DialogHelper;
import mvp.BasePresenter;

/**
 * Base of the clean tools' screens: lays out {@link #getLayoutId()}, binds the views, has the
 * presenter injected and reporting to this screen, then runs {@link #initView()}.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends RxAppCompatActivity {
    public P mPresenter;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        inject(new ActivityComponent());
        mPresenter.view = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /** Shows that work is under way until {@link #cancelLoadingDialog()}. */
    public void showLoadingDialog() {
        loadingDialog = DialogHelper.loading(this);
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public abstract void inject(ActivityComponent component);

    public abstract int getLayoutId();

    public abstract void initView();

    /** Told when a load from the network fails; the clean screens load nothing from it. */
    public void netError() {
    }
}

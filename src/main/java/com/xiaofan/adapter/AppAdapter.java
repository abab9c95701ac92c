package com.xiaofan.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;

import page.PageInterface;

/** A list adapter of item binders that knows the screen it was made for. */
public class AppAdapter extends BaseBinderAdapter {
    private final PageInterface pageInterface;

    public AppAdapter(PageInterface pageInterface) {
        this.pageInterface = pageInterface;
    }

    public PageInterface getPageInterface() {
        return pageInterface;
    }
}

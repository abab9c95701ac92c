package com.gyf.immersionbar;

/**
 * The screens' system-bar settings under the short names they call, handed on to the served
 * {@link ImmersionBar}.
 */
public final class g_2 {
    public final ImmersionBar bar;
    public final b_2 B = new b_2();

    public g_2(ImmersionBar bar) {
        this.bar = bar;
    }

    /** Dark status-bar text when {@code dark}, with the given darkening where that is unsupported. */
    public g_2 k(boolean dark, float alpha) {
        bar.statusBarDarkFont(dark, alpha);
        return this;
    }

    public g_2 d(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /** Applies the colours in {@link #B} and the settings above. */
    public void f() {
        bar.statusBarColorInt(B.q);
        bar.navigationBarColorInt(B.r);
        bar.init();
    }
}

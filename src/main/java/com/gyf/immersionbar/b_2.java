package com.gyf.immersionbar;

/** The bar colours the screens set before {@link g_2#f()} applies them. */
public final class b_2 {
    /** Status bar colour. */
    public int q;
    /** Navigation bar colour. */
    public int r;
}

package cn.solroto.wifi.presenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Default location callback. It does nothing and returns Unit.
 */
public final class WifiListAdapter$DefaultLocationClick extends Lambda<Unit> implements Function0<Unit> {
    public static final WifiListAdapter$DefaultLocationClick INSTANCE = new WifiListAdapter$DefaultLocationClick();

    public WifiListAdapter$DefaultLocationClick() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

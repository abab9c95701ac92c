package cn.solroto.wifi.presenter;

import base.Unit;

import functions.Function0;

import runtime.Lambda;

/**
 * Default location callback. It does nothing and returns Unit.
 */
public final class WifiListAdapter$DefaultLocationClick extends Lambda implements Function0<Unit> {
    public static final WifiListAdapter$DefaultLocationClick INSTANCE = new WifiListAdapter$DefaultLocationClick();

    public WifiListAdapter$DefaultLocationClick() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

/*
 * Back-button click callback that ignores the clicked view, calls onBackPressed on the
 * WifiInspectionActivity it holds, and returns Unit as Function1 requires.
 */
package cn.solroto.wifi.v2.ui.inspection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class InspectionBackClick extends Lambda<Unit> implements Function1<Object, Unit> {

    public final WifiInspectionActivity activity;

    public InspectionBackClick(WifiInspectionActivity activity) {
        // An arity of 1 matches the single view argument passed to invoke.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object view) {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }

}

package cn.solroto.wifi.v2.ui.inspection;

import core.Unit;

import functions.Function1;

import internal.Lambda;

/**
 * Click handler that runs the speed screen's back handling and ignores the clicked view.
 */
public final class SpeedBackClick extends Lambda implements Function1 {

    public final WifiSpeedActivity activity;

    public SpeedBackClick(WifiSpeedActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }

}

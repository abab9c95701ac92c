package cn.solroto.wifi.v2.ui.inspection;

import core.Unit;

import functions.Function1;

import internal.Lambda;

/**
 * Click handler that runs the detection screen's back handling and ignores the clicked view.
 */
public final class DetectionBackClick extends Lambda implements Function1 {

    public final WifiDetectionActivity activity;

    public DetectionBackClick(WifiDetectionActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }

}

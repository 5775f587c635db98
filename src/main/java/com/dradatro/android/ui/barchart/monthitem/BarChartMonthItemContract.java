package com.dradatro.android.ui.barchart.monthitem;

import app.ui.BaseView;

/**
 * Groups the month item's MVP types. Its view adds nothing to BaseView.
 */
public interface BarChartMonthItemContract {

    /** This interface represents the actual view */
    interface View extends BaseView {
    }
}

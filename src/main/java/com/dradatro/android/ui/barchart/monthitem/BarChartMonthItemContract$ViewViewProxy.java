/*
 * Adapts BarChartMonthItemContract.View to ViewProxy by exposing the proxy object itself as the
 * contract view.
 */
package com.dradatro.android.ui.barchart.monthitem;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

/**
 * Proxy class for interface {@link BarChartMonthItemContract.View}.
 */
public class BarChartMonthItemContract$ViewViewProxy extends ViewProxy implements BarChartMonthItemContract.View  {
	/**
	 * Returns this proxy, reached through asContractView.
	 */
	@Override
    public Object getView() {
        return asContractView();
    }

	public BarChartMonthItemContract.View asContractView() {
		return this;
	}
}

/*
 * Bridges the Apptimize experiments-processed callback to ApptimizeUtil, so that each processing
 * pass refreshes the enrolled-experiments user property.
 */
package app.ui;

import com.apptimize.Apptimize;

class ApptimizeExperimentsListener implements Apptimize.OnExperimentsProcessedListener
{
	private final ApptimizeUtil apptimizeUtil;

	public ApptimizeExperimentsListener(ApptimizeUtil apptimizeUtil)
	{
		this.apptimizeUtil = apptimizeUtil;
	}

	@Override
	public void onExperimentsProcessed()
	{
		apptimizeUtil.updateTestInfo();
	}
}

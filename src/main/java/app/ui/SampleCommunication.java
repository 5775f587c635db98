/*
 * Sample endpoint that forwards each call to the Retrofit-style interface held by its
 * BaseCommunication configuration. It also starts sample synchronisation by building a fresh
 * SampleSync from the current listeners and timestamp. The setters must therefore run before
 * syncSamples for their values to take effect on that sync.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.SampleEndpoint;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.communication.SampleStructure;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SampleCommunication extends CommunicationProvider<SampleCommunicationConfig> implements SampleEndpoint {
	private SampleRepository resourceListener;
	private SampleSyncListener syncListener;
	/**
	 * Stays -1 until setSyncTimestamp is called; it is handed to each new SampleSync as the
	 * default last-updated time.
	 */
	private long syncTimestamp = -1L;

	@Override
	public Call<SampleStructure> getIndexV2(long userId, Map<String, String> metaFields, String include) {
		// Each endpoint method only casts the communication interface and delegates, so request
		// building lives in SampleEndpoint.
		return ((SampleEndpoint) this.getCommunication().getCommunicationInterface()).getIndexV2(userId, metaFields, include);
	}

	@Override
	public Call<SampleStructure> syncSamplesV2(long userId, String include, Map<String, String> headerFields, Map<String, String> metaFields, SampleStructure body) {
		return ((SampleEndpoint) this.getCommunication().getCommunicationInterface()).syncSamplesV2(userId, include, headerFields, metaFields, body);
	}

	@Override
	public Call<SampleStructure> getSamplesV2(long userId, String queryName, Map<String, String> queryFields) {
		return ((SampleEndpoint) this.getCommunication().getCommunicationInterface()).getSamplesV2(userId, queryName, queryFields);
	}

	@Override
	public Call<SampleStructure> getIndexV3(long userId, Map<String, String> fieldMap, Map<String, String> filterMap) {
		return ((SampleEndpoint) this.getCommunication().getCommunicationInterface()).getIndexV3(userId, fieldMap, filterMap);
	}

	public void syncSamples(Context context, long userId, String clientId, Map<String, String> metaFields, List<Resource<SampleAttributes>> insertSamples, List<Resource<Attributes>> deleteSamplesUuid, SyncCallback callback) {
		// A new SampleSync is built on every call and gets the listeners as they are at this
		// moment; a listener set later does not affect a sync already started.
		SampleSync sampleSync = new SampleSync(context, this.getCommunication(), this.resourceListener, this.syncListener, userId, clientId, metaFields);
		sampleSync.setDefaultLastUpdatedAt(this.syncTimestamp);
		sampleSync.startSync(insertSamples, deleteSamplesUuid, callback);
	}

	public void setResourceListener(SampleRepository listener) {
		this.resourceListener = listener;
	}

	public void setSyncListener(SampleSyncListener listener) {
		this.syncListener = listener;
	}

	public void setSyncTimestamp(long timestamp) {
		this.syncTimestamp = timestamp;
	}

	public SampleCommunication(NetworkConfiguration networkConfiguration) {
		super(SampleCommunicationConfig.class, networkConfiguration);
	}

	public static SampleCommunication getInstance() {
		// Returns the instance that CommunicationProvider keeps for this class rather than
		// creating one.
		return CommunicationProvider.get(SampleCommunication.class);
	}
}

package app.ui;

import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.Collections;

public class ConsumptionSampleBuilder {

	private String sampleId, servingId;

	public ConsumptionSampleBuilder setSampleId(String sampleId)
	{
		this.sampleId = sampleId;
		return this;
	}

	public ConsumptionSampleBuilder setServingId(String servingId)
	{
		this.servingId = servingId;
		return this;
	}

	/**
	 * servingId becomes the sampleId of the referenced SERVING row, and sampleId identifies the
	 * consumption sample itself. Neither value is checked for null.
	 */
	public SampleRelationship build()
	{
		ServingRelations.ServingSampleRow row = new ServingRelations.ServingSampleRow();
		row.sampleId = this.servingId;
		row.sampleType = SampleType.SERVING;

		SampleRelationship rel = new SampleRelationship();
		rel.sampleId = sampleId;
		rel.sampleType = SampleType.CONSUMPTION_SAMPLE;
		rel.relationshipType = RelationshipType.CONSUMABLE;

		// The refs list holds exactly one serving and is an immutable singleton list, so adding to
		// it throws.
		rel.refs = Collections.singletonList(row);

		return rel;
	}

}

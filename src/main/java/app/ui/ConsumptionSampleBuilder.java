/*
 * Builds a relationship reference that links one consumption sample to one serving: the setters
 * store the two ids and return the builder for chaining, and build() packages them into a
 * CONSUMABLE RelationshipRef.
 */
package app.ui;

import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.Collections;

import app.ui.Relationships2.RelationshipRef;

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

	public RelationshipRef build()
	{
		// The serving id goes on the single inner data row, while the sample id goes on the
		// reference itself; an id that was never set stays null.
		DataTable.DataRow row = new DataTable.DataRow();
		row.sampleId = this.servingId;
		row.sampleType = SampleType.SERVING;

		RelationshipRef rel = new RelationshipRef();
		rel.sampleId = sampleId;
		rel.sampleType = SampleType.CONSUMPTION_SAMPLE;
		rel.relationshipType = RelationshipType.CONSUMABLE;

		rel.dataRows = Collections.singletonList(row);

		return rel;
	}

}

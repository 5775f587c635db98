package app.ui;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.sleepsession.SleepSessionAttributes;
import com.dradatro.android.network.sample.data.trace.TraceAttributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class SampleUtils
{
	public static long nowMillis()
	{
		return System.currentTimeMillis();
	}
	
	public static final String generateUuid()
	{
		return UUID.randomUUID().toString();
	}

	/**
	 * Helper which returns the {@code value} if it is not {@code null}.
	 * Otherwise, it throws an IllegalArgumentException if {@code defaultProvided} is {@code null}, 
	 * or returns {@code defaultProvided} ultimately.
	 */
	public static final <T extends Number> T defaultIfNull(T value, T defaultProvided)
	{
		if (value != null) {
			return value;
		}
		else
		{
			if (defaultProvided == null)
				throw new IllegalArgumentException("default value MUST NOT be null!");
			
			return defaultProvided;
		}
	}
	
	/**
	 * @return the timezone offset of this device's timezone in milliseconds, adapted for daylight saving time if applicable.
	 */
	public static int getTimezoneOffset()
	{
		TimeZone defaultTimezone = TimeZone.getDefault();
		// The offset is taken at the current instant, so it includes daylight saving when that is
		// in effect. For example, UTC+1 during summer time gives 7200000.
		return defaultTimezone.getOffset(GregorianCalendar.getInstance(defaultTimezone).getTimeInMillis());
	}
	
	/*
	 * Tags
	 */
	
	public static String joinTags(List<SleepSessionAttributes.Tag> tags)
	{
		// Tags are joined with ';' and get no trailing separator, so tags a and b give "a;b". Null
		// or empty input gives an empty string.
		if (tags == null || tags.isEmpty())
			return "";
		
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (SleepSessionAttributes.Tag t : tags)
		{
			if (first)
				first = false;
			else
				sb.append(";");
			sb.append(t.getTag());
		}
		
		return sb.toString();
	}
	
	/**
	 * This reverses joinTags. It never returns null, and it drops elements that Tag.parse turns
	 * into null. A tag whose text contains ';' does not survive the round trip.
	 */
	public static List<SleepSessionAttributes.Tag> parseTags(String tagsEncoded)
	{
		List<SleepSessionAttributes.Tag> tags = new LinkedList<SleepSessionAttributes.Tag>();
		if (tagsEncoded != null)
		{
			String[] elements = tagsEncoded.split(";");
			for (String e : elements)
			{
				SleepSessionAttributes.Tag tag = SleepSessionAttributes.Tag.parse(e);
				if (tag != null)
				{
					tags.add(tag);
				}
			}
		}
		
		return tags;
	}
	
	// filter by sampletype
	public static List<Resource> filterByType(List<Resource<?>> source, SampleType type)
	{
		// Invalid input returns the immutable empty list, while matches come back in a new
		// LinkedList. Callers must not add to the result without knowing which case they got.
		if (source == null || source.isEmpty() || type == null)
			return Collections.emptyList();
		
		List<Resource> result = new LinkedList<Resource>();
		for(Resource<?> res : source)
		{
			if (SampleType.parse(res) == type)
			{
				result.add(res);
			}
		}
		return result;
	}
	
	// filter by sampletype and attribut class
	@SuppressWarnings("unchecked")
	public static <T extends Attributes> List<Resource<T>> filterByTypeAndClass(List<Resource<?>> source, SampleType type, Class<T> clazz)
	{
		if (source == null || source.isEmpty() || type == null || clazz == null)
			return Collections.emptyList();
		
		List<Resource<?>> result = new LinkedList<Resource<?>>();
		for(Resource<?> res : source)
		{
			if (SampleType.parse(res) == type)
			{
				result.add(res);
			}
		}
		
		if (result.isEmpty()) {
			return Collections.emptyList();
		}
		
		// The cast below is unchecked but backed by isAssignableFrom on the attributes. Resources
		// whose attributes are null or of another class are left out.
		List<Resource<T>> finalResult = new ArrayList<Resource<T>>(result.size());
		for (Resource<?> resT : result) {
			if (resT.getAttributes() != null && clazz.isAssignableFrom(resT.getAttributes().getClass())) {
				finalResult.add((Resource<T>)resT);
			}
		}
		
		return finalResult;
	}
	
	@SuppressWarnings("unchecked")
	public static <T extends Attributes> Resource<T> findResource(List<Resource<?>> source, String sampleId, SampleType type, Class<T> clazz)
	{
		// UNKNOWN never matches anything. When several resources share the id and type, the first
		// one in source order wins.
		if (source == null || sampleId == null || sampleId.isEmpty() || type == null || type == SampleType.UNKNOWN || clazz == null) {
			return null;
		}
		
		for (Resource<?> res : source) {
			if (sampleId.equals(res.getId()) && type == SampleType.parse(res) && res.getAttributes() != null && clazz.isAssignableFrom(res.getAttributes().getClass())) {
				return (Resource<T>) res;
			}
		}
		
		return null;
	}
	
	public static String placeholders(Collection<?> valuesToInsert)
	{
		// This builds an SQL IN list with one '?' per value, so three values give "(?,?,?)". Null
		// or empty input gives "()".
		if (valuesToInsert == null || valuesToInsert.isEmpty()) {
			return "()";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		int count = valuesToInsert.size();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.append(")").toString();
	}
	
	/**
	 * relatedSample and its attributes must be non-null. Its id becomes the trace resource id and
	 * its start time becomes the trace timestamp.
	 */
	static Resource<Attributes> buildTraceResource(Resource<SampleAttributes> relatedSample, List<QuantifiedTraces.QuantifiedTrace> traceData, SampleType sampleType)
	{
		if (traceData == null || traceData.isEmpty() || sampleType == null) {
			return null;
		}
		
		QuantizedTrace quantized = new QuantizedTrace();
		quantized.setPrecision(Gender2.defaultLimit);
		
		final long timestamp = relatedSample.getAttributes().getStartTime();
		quantized.setTimestamp(timestamp);
		List<TracePoint> trace = new LinkedList<TracePoint>();
		for (QuantifiedTraces.QuantifiedTrace seg : traceData)
		{
			TracePoint tPoint = new TracePoint();
			// Offsets are relative to the sample start and narrowed to int, so each difference
			// must fit in an int.
			tPoint.setOffset((int) (seg.timeSegment - timestamp));
			switch (sampleType) {
			case QUANTIZED_ACTIVE_TIME_TRACE:
				tPoint.setValue(seg.activeMinutes);
				break;
			case QUANTIZED_CALORIES_TRACE:
				tPoint.setValue(seg.calories);
				break;
			case QUANTIZED_DISTANCE_TRACE:
				tPoint.setValue(seg.distance);
				break;
			case QUANTIZED_STEP_TRACE:
				tPoint.setValue(seg.steps);
				break;
			case DAILY_ACTIVE_TIME_TRACE:
				tPoint.setValue(seg.activeMinutes);
				break;
			case DAILY_CALORIES_TRACE:
				tPoint.setValue(seg.calories);
				break;
			case DAILY_DISTANCE_TRACE:
				tPoint.setValue(seg.distance);
				break;
			case DAILY_STEP_TRACE:
				tPoint.setValue(seg.steps);
				break;
			// Any type other than the eight trace types sets no value on the point, but the point
			// is still added.
			default:
				break;
			}
			
			
			trace.add(tPoint);
		}
		quantized.setTrace(trace);
		
		// now ready to encode
		final String traceEncoded = TraceCodec.encodeTraceToString(quantized, sampleType);
		
		Resource<Attributes> resource = new Resource<Attributes>();
		resource.setType(sampleType.asString());
		resource.setId(relatedSample.getId());
		TraceAttributes a = new TraceAttributes();
		a.setTrace(traceEncoded);
		resource.setAttributes(a);
		
		return resource;
	}

	public static final SleepSessionAttributes.MoonPhase moonPhase(int year, int month, int day) {
		// Index 0 to 7 maps to the eight phases in order, starting from new moon. Any other index
		// gives null.
		switch (new MoonPhaseCalculator().moonPhaseIndex(year, month, day)) {
			case 0:
				return SleepSessionAttributes.MoonPhase.NEW_MOON;
			case 1:
				return SleepSessionAttributes.MoonPhase.WAXING_CRESCENT;
			case 2:
				return SleepSessionAttributes.MoonPhase.FIRST_QUARTER;
			case 3:
				return SleepSessionAttributes.MoonPhase.WAXING_GIBBOUS;
			case 4:
				return SleepSessionAttributes.MoonPhase.FULL_MOON;
			case 5:
				return SleepSessionAttributes.MoonPhase.WANING_GIBBOUS;
			case 6:
				return SleepSessionAttributes.MoonPhase.THIRD_QUARTER;
			case 7:
				return SleepSessionAttributes.MoonPhase.WANING_CRESCENT;
			default:
				return null;
		}
	}

	/**
	 * Helper method iterating over a collection and removing all occurrences of <code>null</code> values.
	 * 
	 * @param c The collection whose <code>null</code> values to remove. If <code>null</code> or empty, this method does nothing.
	 */
	public static <T> void removeNulls(Collection<T> c)
	{
		if (c == null || c.isEmpty())
			return;
		
		// removeAll with a list holding only null removes every null, not just the first one. The
		// collection must support removal.
		c.removeAll(Collections.singletonList(null));
	}
	
	/**
	 * Helper method which partitions a given collection into equally sized partitions of given {@code size}. If the collection cannot be partitioned 
	 * equally, the last partition will be of smaller size.
	 * <p><code>null</code> collections and/or a partition {@code size <= 0} will return an empty list.
	 * <p>If the collection does not have more elements than a single partition could have, a list containing just the (copied) collection will be returned.
	 * @param col The collection to be partitioned. <code>null</code> or empty collections result in the empty list.
	 * @param size Specifies the maximum number of elements per partition. size <= 0 results in the empty list.
	 * @return A list of lists containing partitions of the given collection (of maximum <code>size</code> each).  
	 */
	public static <T> List<List<T>> partition(Collection<T> col, int size)
	{
		if (col == null || col.isEmpty() || size <= 0)
			return Collections.emptyList();
		
		// Even a single partition is a copy, so the result never shares storage with col.
		if (col.size() <= size)
			return Collections.singletonList(new ArrayList<T>(col));
		
		int colSize = col.size();
		List<List<T>> listOfChunks = new LinkedList<List<T>>();
		List<T> currentChunk = new ArrayList<T>(size);
		listOfChunks.add(currentChunk);
		int currentSize = 0, currentIndex = 0;
		for (T t : col)
		{
			// A new chunk starts only when the current one is full and another element is waiting,
			// so no empty trailing chunk is ever created.
			if (currentSize == size)
			{
				currentSize = 0;
				// currentIndex counts the elements already placed, so the last chunk is sized
				// exactly. For example, 7 elements with size 3 give chunks of 3, 3 and 1.
				int remaining = colSize - currentIndex;
				if (remaining > size)
					currentChunk = new ArrayList<T>(size);
				else
					currentChunk = new ArrayList<T>(remaining);
				listOfChunks.add(currentChunk);
			}
			
			currentChunk.add(t);
			currentSize++; 
			currentIndex++;
		}
		
		return listOfChunks;
	}
}

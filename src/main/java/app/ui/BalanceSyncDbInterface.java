/*
 * Wraps the base sample sync adapter so that synced batches are filtered before being stored and
 * observers are told about changes. storeSamples must run off the main looper. It passes filtered
 * inserts and updates, plus the unfiltered deletions, to the superclass store. It then notifies
 * the consumption content URI when any of the three lists is non-empty. filterSamples drops
 * samples that start too early and trims run-session relationships.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

import com.dradatro.android.contentProvider.sample.SampleFacade;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BalanceSyncDbInterface extends SampleSyncAdapter {
   public static final BalanceSyncDbInterface.Companion Companion = new BalanceSyncDbInterface.Companion(null);
   /**
    * Kept only to reach the content resolver for change notifications.
    */
   private final Context context;

   public BalanceSyncDbInterface(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.context = context;
   }

   @Override
   public boolean storeSamples(long userId, List<Resource<?>> insert, List<Resource<?>> update, List<Resource<?>> delete, boolean isVeryFirstSync) {
      Intrinsics.checkParameterIsNotNull(insert, "insert");
      Intrinsics.checkParameterIsNotNull(update, "update");
      Intrinsics.checkParameterIsNotNull(delete, "delete");
      PreconditionsKt.requireInDevMode(Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) ^ true);
      // Only inserts and updates are filtered. Deletions pass through whole, so a deletion is
      // forwarded whatever the sample's start time.
      List filteredInsert = this.filterSamples(insert);
      List filteredUpdate = this.filterSamples(update);
      boolean stored = super.storeSamples(userId, filteredInsert, filteredUpdate, delete, isVeryFirstSync);
      LogFacade.debug("BalanceSyncDbInterface", "sync: inserted: " + filteredInsert.size() + ", updated: " + filteredUpdate.size() + ", deleted: " + delete.size());
      // The notification depends on list sizes, not on the stored result, so it fires even when
      // storing returns false. Example: 3 inserts of which 2 start too early leave 1, which still
      // triggers notifyChange.
      if (!filteredInsert.isEmpty() || !filteredUpdate.isEmpty() || !delete.isEmpty()) {
         this.context.getContentResolver().notifyChange(SampleFacade.CONTENT_URI_CONSUMPTION, null);
      }

      return stored;
   }

   // Drops samples that start before the minimum start time and keeps only the
   // creation application relationship of run sessions.
   private final List<Resource<?>> filterSamples(List<? extends Resource<?>> samples) {
      List<Resource<?>> filtered = new ArrayList<>();
      for (Resource<?> sample : samples) {
         Resource resource = sample;
         Attributes attributes = resource.getAttributes();
         // Only resources with SampleAttributes are checked; any other attributes skip the
         // start-time filter. The comparison is strict, so a start time equal to the minimum is
         // kept.
         if (attributes instanceof SampleAttributes && ((SampleAttributes) attributes).getStartTime() < SampleConstants.MIN_SAMPLE_START_TIME) {
            continue;
         }

         if (Intrinsics.areEqual(resource.getType(), SampleType.RUN_SESSION.asString())) {
            Relationships relationships = resource.getRelationships();
            Intrinsics.checkExpressionValueIsNotNull(relationships, "it.relationships");
            Relationships currentRelationships = resource.getRelationships();
            Intrinsics.checkExpressionValueIsNotNull(currentRelationships, "it.relationships");
            Map<String, Relationship> relationship = currentRelationships.getRelationship();
            Intrinsics.checkExpressionValueIsNotNull(relationship, "it.relationships.relationship");
            // Map keys are unique, so this map ends with at most one entry. A run session without
            // that relationship is left with an empty map but is still kept.
            Map<String, Relationship> creationApplication = new LinkedHashMap<>();
            for (Map.Entry<String, Relationship> entry : relationship.entrySet()) {
               if (Intrinsics.areEqual(entry.getKey(), RelationshipType.CREATION_APPLICATION.getJsonKey())) {
                  creationApplication.put(entry.getKey(), entry.getValue());
               }
            }
            relationships.setRelationship(creationApplication);
         }

         filtered.add(sample);
      }
      return filtered;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

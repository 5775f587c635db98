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
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(
   d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\u0002\b\u0006\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J$\u0010\u0005\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00070\u00062\u0010\u0010\b\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00070\u0006H\u0002JN\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0010\u0010\r\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00070\u00062\u0010\u0010\u000e\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00070\u00062\u0010\u0010\u000f\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00070\u00062\u0006\u0010\u0010\u001a\u00020\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012"},
   d2 = {"Lcom/dradatro/android/balance/sync/BalanceSyncDbInterface;", "Lcom/dradatro/android/contentProvider/sample/SyncDbInterface;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "filterSamples", "", "Lcom/dradatro/android/network/base/data/Resource;", "samples", "store", "", "userId", "", "insert", "update", "delete", "isVeryFirstSync", "Companion", "app_productionRelease"},
   mv = {1, 1, 13}
)
public final class BalanceSyncDbInterface extends SampleSyncAdapter {
   public static final BalanceSyncDbInterface.Companion Companion = new BalanceSyncDbInterface.Companion(null);
   private final Context context;

   public BalanceSyncDbInterface(Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.context = context;
   }

   @Override
   public boolean store(long userId, List<? extends Resource<?>> insert, List<? extends Resource<?>> update, List<? extends Resource<?>> delete, boolean isVeryFirstSync) {
      Intrinsics.checkParameterIsNotNull(insert, "insert");
      Intrinsics.checkParameterIsNotNull(update, "update");
      Intrinsics.checkParameterIsNotNull(delete, "delete");
      PreconditionsKt.requireInDevMode(Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) ^ true);
      List filteredInsert = this.filterSamples(insert);
      List filteredUpdate = this.filterSamples(update);
      boolean stored = super.store(userId, filteredInsert, filteredUpdate, delete, isVeryFirstSync);
      LogFacade.debug("BalanceSyncDbInterface", "sync: inserted: " + filteredInsert.size() + ", updated: " + filteredUpdate.size() + ", deleted: " + delete.size());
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

   @Metadata(
      d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"},
      d2 = {"Lcom/dradatro/android/balance/sync/BalanceSyncDbInterface$Companion;", "", "()V", "TAG", "", "app_productionRelease"},
      mv = {1, 1, 13}
   )
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

/*
 * Gson exclusion strategy for writing JSON: fields whose SerializationOptions has serialize set to
 * false are left out, while unannotated fields and all classes are kept.
 */
package app.ui;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SerializeExclusion implements ExclusionStrategy {

  @Override
  public boolean shouldSkipField(FieldAttributes f) {
    SerializationOptions attribute = f.getAnnotation(SerializationOptions.class);

    return attribute != null && !attribute.serialize();
  }

  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    return false;
  }
}

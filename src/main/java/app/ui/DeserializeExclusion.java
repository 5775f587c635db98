/*
 * Gson exclusion strategy for reading JSON: a field is skipped only when it carries
 * SerializationOptions with deserialize set to false, and whole classes are never skipped.
 */
package app.ui;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class DeserializeExclusion implements ExclusionStrategy {

  @Override
  public boolean shouldSkipField(FieldAttributes f) {
    SerializationOptions attribute = f.getAnnotation(SerializationOptions.class);

    return attribute != null && !attribute.deserialize();
  }

  @Override
  public boolean shouldSkipClass(Class<?> clazz) {
    return false;
  }

}

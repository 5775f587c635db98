/*
 * Extends RequestModel with an array of original request ids and folds that array into equals,
 * hashCode and toString. The Arrays helpers compare and hash by contents, so two composites with
 * equal parent fields and the same ids in the same order are equal.
 */
package app.ui;

import java.util.Arrays;
import java.util.Map;

/**
 * Request model that combines several original requests.
 */
public class CompositeRequestModel extends RequestModel {

  private final String[] originalRequestIds;

  public CompositeRequestModel(String url,
                               HttpMethod httpMethod,
                               Map<String, Object> queryParameters,
                               Map<String, String> formBodyParameters,
                               long httpStatusCode,
                               long responseSize,
                               String[] originalRequestIds) {
    // Every composite passes the fixed string "0" as RequestModel's last argument.
    super(url, httpMethod, queryParameters, formBodyParameters, httpStatusCode, responseSize, "0");
    // Keeps the caller's array itself, so later changes to it show through the getter, equals and
    // hashCode.
    this.originalRequestIds = originalRequestIds;
  }

  public String[] getOriginalRequestIds() {
    return originalRequestIds;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CompositeRequestModel that = (CompositeRequestModel) o;

    return Arrays.equals(originalRequestIds, that.originalRequestIds);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes the parent hash with the ids' content hash to stay consistent with equals; a null
    // array adds 0.
    return 31 * result + Arrays.hashCode(originalRequestIds);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CompositeRequestModel{");
    sb.append("request=").append(super.toString());
    sb.append("originalRequestIds=").append(Arrays.toString(originalRequestIds));
    sb.append("}");
    return sb.toString();
  }
}

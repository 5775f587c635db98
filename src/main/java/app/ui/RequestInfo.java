package app.ui;

/**
 * Describes a single image request.
 */
public interface RequestInfo {

  /**
   * Gets a string that identifies this request.
   */
  String getId();

  /**
   * Gets the image request for this request info.
   */
  ImageRequest getRequestSource();

  /**
   * Gets the caller context for this request info.
   */
  Object getCallerContext();

  void setListener(Notification2 listener);

  ProducerListener getConfig();

  /**
   * Gets the priority of this request.
   */
  Priority getPriority();

  /**
   * Gets the lowest permitted request level for this request.
   */
  ImageRequest.RequestLevel getLowestPermittedRequestLevel();


  /**
   * Whether is prefetch request.
   *
   * @return Prefetch flag.
   */
  boolean isPrefetch();

  boolean isCached();

}

package app.ui;

/**
 * HTTP request methods.
 */

public enum HttpMethod {
  /**
   * Constant names match the HTTP method names, so name() gives the method.
   */
  GET,
  POST,
  PUT,
  DELETE
}

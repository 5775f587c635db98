/*
 * Declares an empty interface that has no methods and serves as a type only.
 */
package app.ui;


public interface ImageCacheStrategy {
}

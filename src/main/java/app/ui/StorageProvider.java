/*
 * Hands out the KeyValueStore that settings objects read and write through.
 */
package app.ui;

public interface StorageProvider {
	KeyValueStore getStorage();
}

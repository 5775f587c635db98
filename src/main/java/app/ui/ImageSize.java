/*
 * Result holder that decodeScaledBitmap fills with the saved image's width, height and byte size.
 */
package app.ui;

public class ImageSize {
    public int fileSize;
    public int height;
    public int width;
}

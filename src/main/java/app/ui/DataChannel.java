/*
 * Contract for a closable byte source with a read timeout, where every operation declares
 * exception type l.
 */
package app.ui;

public interface DataChannel {
    int available() throws com.facebook.ads.internal.i.b.l;

    int read(byte[] buffer) throws com.facebook.ads.internal.i.b.l;

    void setTimeout(int timeout) throws com.facebook.ads.internal.i.b.l;

    void close() throws com.facebook.ads.internal.i.b.l;
}

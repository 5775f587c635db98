/*
 * Event subtype that declares no fields or methods beyond Event's own.
 */
package app.ui;

public class BannerAdConfig extends Event {
}

/*
 * Formats a localized message whose pattern is stored under the class name plus key, for example
 * app.ui.Foo and title giving app.ui.Foo.title.
 */
package app.ui;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class MessageBundle {

	public static String formatMessage(Locale locale, String path, Class<?> cls, String key, Object... args) {
		ResourceBundle b = ResourceBundle.getBundle(path, locale);
		String pattern = b.getString(cls.getName() + "." + key);
		MessageFormat mf = new MessageFormat(pattern);
		// Setting the locale makes number and date arguments format for that locale.
		mf.setLocale(locale);
		return mf.format(args);
	}
}

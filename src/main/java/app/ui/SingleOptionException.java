/*
 * Option parsing error about exactly one option, which it stores as a one-element list.
 */
package app.ui;

import java.util.Collections;

import org.junit.platform.console.shadow.joptsimple.OptionException;

public class SingleOptionException extends OptionException {

	public SingleOptionException(String option) {
		super(Collections.singletonList(option));
	}

	@Override
	public Object[] messageArguments() {
		return new Object[] { singleOptionString() };
	}
}

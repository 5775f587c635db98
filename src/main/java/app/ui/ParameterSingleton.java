/*
 * Holder with a private constructor, reached only through the single shared instance.
 */
package app.ui;

public final class ParameterSingleton implements ModuleHolder {

	public final static ModuleHolder shared = new ParameterSingleton();

	private ParameterSingleton() {
	}
}

/*
 * Enum that pairs each order with a method comparator.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.Comparator;

import app.ui.aie;

public enum SortOrder {

	NAME_ASCENDING(aie.bwJ),

	/**
	 * JVM holds null, so getComparator returns null for it and callers must handle that case.
	 */
	JVM(null),
	
	DEFAULT(aie.bwF);
	
	private final Comparator<Method> comparator;

	SortOrder(Comparator<Method> comparator) {
		this.comparator = comparator;
	}
	
	public Comparator<Method> getComparator(){
		return comparator;
	}

}

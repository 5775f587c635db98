package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List helpers the Kotlin-compiled config and schema classes call.
 */
public final class ListUtils {

	private ListUtils() {
	}

	@SafeVarargs
	public static <T> List<T> listOf(T... elements) {
		return elements.length == 0 ? new ArrayList<T>() : Arrays.asList(elements);
	}

	/**
	 * A new list with the elements of first followed by those of second.
	 */
	public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
		List<T> result = new ArrayList<>(first);
		for (T element : second) {
			result.add(element);
		}
		return result;
	}
}

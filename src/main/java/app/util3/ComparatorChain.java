/*
 * Combines comparators in the order they were added: compare asks each in turn and returns the
 * first nonzero result, or 0 when all tie or none were added.
 */
package app.util3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public final class ComparatorChain<ComparableClass> implements Comparator<ComparableClass> {
	public final ArrayList comparators = new ArrayList();
	// The first comparator that tells the two apart decides the order.
	@Override
	public final int compare(ComparableClass o, ComparableClass t1) {
		Iterator iterator = comparators.iterator();
		while (iterator.hasNext()) {
			Comparator comparator = (Comparator) iterator.next();
			int i = comparator.compare(o, t1);
			if (i != 0) { return i; }
		} return 0;
	}
	/**
	 * Appends to the end, so it ranks below every comparator added before it.
	 */
	public final void addComparator(Comparator tmpComparator) {
		Collection collection = comparators;
		collection.add(tmpComparator);
	}
}

/*
 * Orders KeyedItems.KeyedItem objects by their keys' compareTo. Any other argument type fails the
 * cast with ClassCastException.
 */
package com.jalletia.util;

import java.util.Comparator;

class EntryKeyComparator implements Comparator {

	@Override
	public int compare(Object a, Object b) {
		
		return compareItems((KeyedItems.KeyedItem) a, (KeyedItems.KeyedItem) b);
	}

	public int compareItems(KeyedItems.KeyedItem a, KeyedItems.KeyedItem b) {

		return a.key.compareTo(b.key);
	}

}

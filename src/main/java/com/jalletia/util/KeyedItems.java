package com.jalletia.util;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Items that sort by their key.
 */
public class KeyedItems extends ArrayList<KeyedItems.KeyedItem> {
	public static class KeyedItem {
		public String key;
	}

	public void sortByKey() {
		Collections.sort(this, new EntryKeyComparator());
	}
}

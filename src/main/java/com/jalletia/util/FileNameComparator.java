/*
 * Orders directory entries by display name using String.compareTo, a case-sensitive order in which
 * "Zoo" sorts before "apple".
 */
package com.jalletia.util;

import com.jalletia.util.AppUtils.FileItem;

import java.util.Comparator;

class FileNameComparator implements Comparator<FileItem> {
	final DirectoryChooserDialog.DirectoryChooserView directoryView;

	FileNameComparator(DirectoryChooserDialog.DirectoryChooserView view) {
		directoryView = view;
	}

	@Override
	public int compare(FileItem a, FileItem b) {
		return this.compareByName(a, b);
	}

	public int compareByName(FileItem a, FileItem b) {
		return a.name.compareTo(b.name);
	}
}

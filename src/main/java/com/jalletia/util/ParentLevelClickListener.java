/*
 * Moves the chooser one level up when its back-to-parent button is clicked.
 */
package com.jalletia.util;

import android.view.View;

import java.io.File;

class ParentLevelClickListener implements View.OnClickListener {

  ParentLevelClickListener(final DirectoryChooserDialog.DirectoryChooserView directoryView) {
      this.directoryView = directoryView;
  }

  @Override
  public void onClick(View view) {
      // On the storage root list there is no level above, so nothing happens.
      if (directoryView.selectedRootIndex >= 0) {
          // The current path is matched against the root path followed by optional slashes. At the
          // root itself the chooser returns to the storage root list rather than climbing above
          // it. Elsewhere, File.getParent drops the last path segment.
          if (directoryView.currentPath.matches(directoryView.storageRoots.get(directoryView.selectedRootIndex).path + "[/]*")) {
              directoryView.selectedRootIndex = -1;
              directoryView.currentPath = "";
          } else {
              directoryView.currentPath = new File(directoryView.currentPath).getParent();
          }

          directoryView.refresh();
      }
  }

  final DirectoryChooserDialog.DirectoryChooserView directoryView;
}

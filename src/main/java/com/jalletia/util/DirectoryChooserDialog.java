/*
 * Shows a dialog for picking a directory on one of the device's storage roots.
 * DirectoryChooserView holds the navigation state (storageRoots, selectedRootIndex, currentPath),
 * and the package's button listeners and its own list read and change that state directly. Each
 * change ends in refresh, which lists either the storage roots or the subdirectories of
 * currentPath. A selectedRootIndex below zero means the root list is showing and currentPath is
 * empty. Confirming passes the chosen root path and currentPath to OnDirectoryChosenListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.dialog.ListDialog;
import com.jalletia.util.AppUtils.FileItem;
import com.jalletia.util.CacheDirStore.StorageRoot;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectoryChooserDialog extends ListDialog {

	/**
	 * Receives the selected storage root's path and the chooser's current path, both read from the
	 * chooser's state when confirm is pressed.
	 */
	public interface OnDirectoryChosenListener {
		public void onDirectoryChosen(String rootPath, String directoryPath);
	}

	/**
	 * The chooser is sized to the screen minus dp50 in each dimension. It navigates to currDir
	 * before it is set as content, so the first listing is already in place. A currDir that is
	 * missing or lies under no root opens on the storage root list.
	 */
	public DirectoryChooserDialog(Context context, String currDir, OnDirectoryChosenListener callback) {
		int padding = AppUtils.getDimen(R.dimen.dp50);
		int viewWidth = AppUtils.getScreenWidth() - padding;
		int viewHeight = AppUtils.getScreenHeight() - padding;

		DirectoryChooserView chooser = new DirectoryChooserView(context, callback);
		chooser.navigateTo(currDir);
		setContent(chooser, viewWidth, viewHeight);
	}

	/**
	 * Row view for one FileItem: a platform select_dialog_item text view at 16sp and dp50 tall,
	 * with ellipsizing turned off. bind sets only the name.
	 */
	public static class DirectoryItemView extends MyLinearLayout {
		TextView nameView;

		public DirectoryItemView(Context context) {
			super(context);
			nameView = (TextView) AppUtils.inflate(android.R.layout.select_dialog_item);
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			nameView.setEllipsize(null);
			addView(nameView, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp50));
		}

		public void bind(FileItem item) {
			nameView.setText(item.name);
		}
	}

	class DirectoryChooserView extends MyLinearLayout {

		/**
		 * Each listener created here gets this view and reads or changes its fields directly, so
		 * they share one navigation state with the list.
		 */
		public DirectoryChooserView(Context context, OnDirectoryChosenListener callback) {
			super(context);
			this.callback = callback;
			setContentLayout(R.layout.directory_chooser_view);
			titleView = (TextView) findViewById(R.id.title);

			TextView returnView = (TextView) findViewById(R.id.parent_level);
			returnView.setText("返回上一级");
			returnView.setOnClickListener(new ParentLevelClickListener(this));

			TextView newDirView = (TextView) findViewById(R.id.new_folder);
			newDirView.setText("新建文件夹");
			newDirView.setOnClickListener(new NewFolderClickListener(this));

			LinearLayout listViewContainer = (LinearLayout) findViewById(R.id.listview_container);
			listView = new DirectoryListView(getContext());
			AppUtils.bindLoader(listViewContainer, listView);

			TextView okView = (TextView) findViewById(R.id.yes);
			okView.setText("确定");
			okView.setOnClickListener(new ConfirmClickListener(this));

			TextView cancelView = (TextView) findViewById(R.id.no);
			cancelView.setText("取消");
			cancelView.setOnClickListener(new CancelClickListener(this));
		}

		/**
		 * @param newDir 要创建的文件夹
		 * @return 创建是否成功
		 */
		final boolean createDirectory(String newDir) {
			// Returns false when the path already exists. Otherwise it returns File.mkdir's
			// result, which also fails when the parent is missing because mkdir creates a single
			// level.
			File dir = new File(newDir);
			return (dir == null || !dir.exists()) ? dir.mkdir() : false;
		}

		/**
		 * 跳转至指定路径
		 * @param path
		 */
		public void navigateTo(String path) {
			// Example: with a root "/storage/sdcard0", the path "/storage/sdcard0/DCIM" selects
			// that root and is kept. A path that is not an existing directory, or that no root
			// prefixes, resets to the root list with currentPath empty.
			File dir = new File(path);
			if (dir.exists() && dir.isDirectory()) {
				// The first root whose path is a prefix wins, so storageRoots order matters for
				// nested roots. A directory under no root falls back to the storage root list.
				selectedRootIndex = -1;
				for (int i = 0; i < storageRoots.size(); i++) {
					if (path.startsWith(storageRoots.get(i).path)) {
						selectedRootIndex = i;
						break;
					}
				}
				if (selectedRootIndex < 0)
					path = "";
			} else {
				selectedRootIndex = -1;
				path = "";
			}

			currentPath = path;
			refresh();
		}

		/**
		 * @param path 列出指定路径下的所有子文件夹
		 * @return 所有的子文件夹列表，如果指定的路径不是文件夹或发生错误则返回空List
		 */
		private List<FileItem> listSubdirectories(String path) {
			// Each FileItem gets the child name as both its name and its path, and onItemClick
			// appends that path to currentPath.
			List<FileItem> result = new ArrayList<FileItem>();

			try {
				File dir = new File(path);
				if (!dir.exists() || !dir.isDirectory())
					return result;

				// listFiles returns null for a directory that cannot be read. The resulting
				// exception is swallowed by the catch, so such a directory lists as empty.
				for (File file : dir.listFiles()) {
					if (file.isDirectory()) {
						String fileName = file.getName();
						result.add(new FileItem(fileName, fileName));
					}
				}
			} catch (Exception e) {}

			// Sorting still runs after an error, over whatever entries were gathered before it.
			Collections.sort(result, new FileNameComparator(this));
			return result;
		}

		final void refresh() {
			// 未选择存储卡的情况下列出所有存储卡
			if (selectedRootIndex < 0) {
				// Roots are labelled by their 1-based position, so the first reads 存储卡1. Each
				// item.path holds the absolute root path, which onItemClick appends to the empty
				// currentPath.
				List<FileItem> storages = new ArrayList<FileItem>();
				for (int i = 0; i < storageRoots.size(); i++) {
					FileItem item = new FileItem();
					item.name = "存储卡" + (i + 1);
					item.path = storageRoots.get(i).path;
					storages.add(item);
				}

				listView.setItems(storages);
				titleView.setText("");
			} else {
				// Collapses runs of slashes: "//storage/sdcard0//DCIM" becomes
				// "/storage/sdcard0/DCIM". This also repairs the leading double slash left by
				// choosing a root.
				currentPath = currentPath.replaceAll("[/]+", "/");

				List<FileItem> subDirs = listSubdirectories(currentPath);
				listView.setItems(subDirs);
				// The title swaps the root prefix for its label, so "/storage/sdcard0/DCIM" under
				// the first root shows "存储卡1/DCIM". An empty subdirectory list still shows the
				// path.
				titleView.setText(currentPath.replace(storageRoots.get(selectedRootIndex).path, "存储卡" + (selectedRootIndex + 1)));
			}
		}

		class DirectoryListView extends MyListView {
			public DirectoryListView(Context context) {
				super(context);
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FileItem item = (FileItem) getItem(position);

				// 如果还没有选择存储卡则记录所选的存储卡
				if (selectedRootIndex < 0)
					selectedRootIndex = position;

				// From the root list, item.path is absolute and currentPath is "", which gives a
				// leading "//" that refresh collapses. Inside a directory, item.path is just the
				// child name.
				currentPath = currentPath + File.separator + item.path;
				DirectoryChooserView.this.refresh();
			}

			@Override
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				DirectoryItemView itemView;
				// convertView can be reused as is, because every row in this list is a
				// DirectoryItemView.
				if (convertView == null)
					itemView = new DirectoryItemView(getContext());
				else
					itemView = (DirectoryItemView) convertView;

				itemView.bind((FileItem) getItem(position));
				return itemView;
			}
		};

		private TextView titleView;
		DirectoryListView listView;
		OnDirectoryChosenListener callback = null;

		// 所属的对话框，供按钮监听器关闭
		final DirectoryChooserDialog dialog = DirectoryChooserDialog.this;

		/**
		 * These field initializers and the block below run after super(context) and before the
		 * constructor body. So storageRoots is ready for navigateTo, and the body's callback
		 * assignment is not overwritten by the field's null initializer.
		 */
		ArrayList<StorageRoot> storageRoots = FileUtils.getCacheDirs(this.getContext(), "");
		String currentPath = "";
		int selectedRootIndex = -1;

		{
			// When there is no cache directory list, a single non-removable root from
			// FileUtils.getCacheRoot is used, so navigateTo and refresh can always index
			// storageRoots.
			if (storageRoots == null) {
				StorageRoot root = new StorageRoot();
				root.path = FileUtils.getCacheRoot(getContext(), "");
				root.removable = false;
				storageRoots = new ArrayList<StorageRoot>();
				storageRoots.add(root);
			}
		}
	}

	/**
	 * Produces the same title form as refresh, without needing a chooser. Blank input is returned
	 * unchanged, repeated slashes collapse, and the first root that prefixes the path is replaced
	 * by its label. Example: "/storage/sdcard1//a" becomes "存储卡2/a" when sdcard1 is the second
	 * root. A path under no root comes back collapsed but otherwise unchanged.
	 */
	public static String toDisplayPath(Context context, String rawPath) {
		if (StringUtil.isBlank(rawPath))
			return rawPath;

		String path = rawPath.replaceAll("[/]+", "/");
		ArrayList<StorageRoot> storageRoots = FileUtils.getCacheDirs(context, "");
		for (int i = 0; i < storageRoots.size(); i++) {
			if (path.startsWith(storageRoots.get(i).path)) {
				return path.replace(storageRoots.get(i).path, "存储卡" + (i + 1));
			}
		}

		return path;
	}
}

/*
 * Static file helpers for an Android app: opening raw resources, assets and files as streams,
 * copying them to disk, reading text line by line, sizing and deleting file trees, serializing
 * objects, choosing a cache root on external or internal storage, and unpacking zip archives. Most
 * helpers log through ResourceUtils and return null or false instead of throwing; the two unzip
 * methods pass IOException on. The copy helpers share copyStream, which closes both of its
 * streams, and the line readers share readLines, which closes the stream it is given. Resources
 * and assets come from the AppContext application context unless a Context is passed in.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.jalletia.base.AppContext;
import com.umeng.comm.core.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileUtils{
	

	public static InputStream openRawStream(int resId){
		return AppContext.getContext().getResources().openRawResource(resId);
	}
	
	public static InputStream openRawStreamByName(String name){
		Resources r=AppContext.getContext().getResources();
		// getIdentifier returns 0 when no raw resource of that name exists in this app's package,
		// and that 0 is passed on to openRawStream.
		return openRawStream(r.getIdentifier(name, "raw", AppUtils.getSelfPackageName()));
	}
	
	/**
	 * Returns null after logging when the asset cannot be opened; readAssetText passes that null
	 * straight to StringUtil.streamToString.
	 */
	public static InputStream openAssetStream(String path){
		InputStream is=null;
		try {
			is=AppContext.getContext().getAssets().open(path);
		} catch (IOException e) {
			ResourceUtils.logException(AppContext.getContext(), e);
		}
		return is;
	}
	
	public static String readAssetText(String path){
		return StringUtil.streamToString(openAssetStream(path));
	}
	

	/**
	 * Returns true on success. A missing src is not an error: nothing is written and the result is
	 * still true. Any exception, a failed write included, gives false after logging.
	 */
	public static Boolean copyFile(String src, String dest) {
		boolean success = true;
		try {
			File file = new File(src);
			if (file.exists()) {
				// copyStream already closes both streams; the second close by try-with-resources
				// has no effect on a closed file stream.
				try (InputStream is = new FileInputStream(src);
						OutputStream os = new FileOutputStream(dest)) {
					copyStream(is, os);
				}
			}
		} catch (Exception e) {
			success = false;
			ResourceUtils.logError("无法复制" + src + "到"
					+ dest);
			ResourceUtils.logException(AppContext.getContext(), e);
		}
		return success;
	}

	/**
	 * dest is deleted first, recursively if it is a directory, so whatever was at that path is
	 * gone before the copy. The result is false after logging when opening, reading or writing
	 * fails.
	 */
	public static Boolean copyRawResourceToFile(Context context, int resId,
			String dest) {
		deleteFile(dest);
		Resources r = context.getResources();
		boolean success = true;
		try (InputStream is = r.openRawResource(resId);
				OutputStream os = new FileOutputStream(dest)) {
			copyStream(is, os);
		} catch (IOException e) {
			success = false;
			ResourceUtils.logError("无法复制资源" + r.getResourceName(resId)
					+ "到" + dest);
			ResourceUtils.logException(AppContext.getContext(), e);
		}
		return success;
	}

	/**
	 * Same flow as copyRawResourceToFile, but the source is the asset path src.
	 */
	public static Boolean copyAssetToFile(Context context, String src,
			String dst) {
		deleteFile(dst);
		boolean success = true;
		try (InputStream is = context.getAssets().open(src);
				OutputStream os = new FileOutputStream(dst)) {
			copyStream(is, os);
		} catch (IOException e) {
			success = false;
			ResourceUtils.logError("无法复制资源" + src + "到" + dst);
			ResourceUtils.logException(AppContext.getContext(), e);
		}
		return success;
	}

	/**
	 * The file written is the 16-byte SQLite header followed by the whole asset, so the result is
	 * a valid database only when the asset itself lacks those first 16 bytes.
	 */
	public static Boolean copyAssetDatabaseToFile(Context context, String src,
			String dst) {
		deleteFile(dst);
		// "SQLite format 3\0" file header
		final byte[] HEADER = new byte[] { 83, 81, 76, 105, 116, 101, 32, 102,
				111, 114, 109, 97, 116, 32, 51, 0 };
		boolean success = true;
		try (InputStream is = context.getAssets().open(src);
				OutputStream os = new FileOutputStream(dst)) {
			os.write(HEADER, 0, HEADER.length);
			copyStream(is, os);
		} catch (IOException e) {
			success = false;
			ResourceUtils.logError("无法复制资源" + src + "到" + dst);
			ResourceUtils.logException(AppContext.getContext(), e);
		}
		return success;
	}

	/**
	 * Copies in 8 KB chunks until read returns -1, then closes both streams, so neither may be
	 * used afterwards. If read or write throws, neither stream is closed here.
	 */
	public static void copyStream(InputStream in, OutputStream out)
			throws IOException {
		byte[] buf = new byte[8192];
		int len;
		while ((len = in.read(buf)) != -1) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}
	
	/**
	 * Null paths give false, and identical strings give true without touching the disk; otherwise
	 * the result is File.renameTo, which returns false rather than throwing when the move fails.
	 */
	public static boolean renameFile(String oldPath, String newPath) {
		if (oldPath == null || newPath == null) {
			return false;
		} else if (oldPath.equals(newPath)) {
			return true;
		}
		File oldFile = new File(oldPath);
		File newFile = new File(newPath);
		return oldFile.renameTo(newFile);
	}

	/**
	 * Chooses the first unit the length stays below and prints two decimals: 512 gives "512.00B",
	 * 1536 gives "1.50KB" and 3145728 gives "3.00MB". The top unit is written "G".
	 */
	public static String formatFileSize(long len) {
		DecimalFormat df = new DecimalFormat("0.00");
		if (len < 1024) {
			return df.format((double) len) + "B";
		} else if (len < 1024 * 1024) {
			return df.format((double) len / 1024) + "KB";
		} else if (len < 1024 * 1024 * 1024) {
			return df.format((double) len / (1024 * 1024)) + "MB";
		} else {
			return df.format((double) len / (1024 * 1024 * 1024)) + "G";
		}
	}
	
	/**
	 * Sums lengths under file, recursing into directories. With getDirLength true, each
	 * directory's own length() is added as well as its children's; with false, only
	 * non-directories count. A null or missing file gives 0.
	 */
	public static long getFileSize(File file, boolean getDirLength) {
		long size = 0;
		if (file == null || !file.exists())
			return size;
		ResourceUtils.logDebug("try to get " + file.getAbsolutePath());
		// The condition reduces to getDirLength || !file.isDirectory().
		if (getDirLength || (!getDirLength && !file.isDirectory())) {
			size += file.length();
		}
		if (file.isDirectory()) {
			// listFiles returns null when a directory cannot be listed, and the directory is then
			// counted as having no children.
			File[] subs = file.listFiles();
			if (subs != null)
				for (File sub : subs) {
					size += getFileSize(sub, getDirLength);
				}
		}
		ResourceUtils.logDebug("begin to get " + file.getAbsolutePath());
		return size;
	}

	/**
	 * Children are deleted before their directory because File.delete fails on a non-empty
	 * directory. Failed deletes are ignored, so parts of the tree may remain.
	 */
	public static void deleteRecursively(File file) {
		if (file == null || !file.exists())
			return;
		if (file.isDirectory()) {
			File[] subs = file.listFiles();
			if (subs != null)
				for (File sub : subs) {
					deleteRecursively(sub);
				}
		}
		file.delete();
	}

	public static void deleteFile(String filePath) {
		if (filePath != null) {
			deleteRecursively(new File(filePath));
		}
	}

	/**
	 * Returns true when the path already exists, even as a regular file; otherwise the result of
	 * mkdirs, which also creates missing parents.
	 */
	public static boolean ensureDir(String dir) {
		File dirFile = new File(dir);
		if (dirFile == null || !dirFile.exists()) {
			return dirFile.mkdirs();
		}
		return true;
	}

	/**
	 * Reads with FileReader, so in the platform default charset. A "\n" is appended after every
	 * line: a file without a final newline gains one, and CRLF endings become LF. Returns null
	 * when the file is missing or reading fails.
	 */
	public static String readFileText(String path) {
		File file = new File(path);
		StringBuilder text = new StringBuilder();
		String temp;
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(file));
			while ((temp = br.readLine()) != null) {
				text.append(temp + "\n");
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			ResourceUtils.logException(AppContext.getContext(), e);
			return null;
		}
		return text.toString();
	}
	
	/**
	 * Receives each line from readLines, without its line terminator.
	 */
	public static interface LineListener {
		void onLine(String line);
	}

	/**
	 * Decodes in with charset and hands each line to observer in file order. A null stream does
	 * nothing, and an unsupported charset name is logged before returning without reading. With a
	 * null observer the stream is still read to the end and closed.
	 */
	public static void readLines(InputStream in,LineListener observer,String charset) {
		if (in == null)
			return;
		
		String line;
		BufferedReader br;
		try {
			br = new BufferedReader(new InputStreamReader(in, charset));
		} catch (UnsupportedEncodingException e1) {
			ResourceUtils.logException(AppContext.getContext(), e1);
			return;
		}
		try {
			while (true) {
				line = br.readLine();
				if (line == null)
					break;
				if (observer != null) {
					observer.onLine(line);
				}
			}
		} catch (IOException e) {
			ResourceUtils.logException(AppContext.getContext(), e);
		} finally {
			// Both the reader and the original stream are closed; a failure there is logged, not
			// thrown.
			try {
				br.close();
				in.close();
			} catch (IOException e) {
				ResourceUtils.logError("readLinesFromInputStream关闭br出错了");
			}
		}
	}

	/**
	 * A missing asset yields a null stream, which readLines ignores.
	 */
	public static void readLinesGb2312(String fileName,
			LineListener observer) {
		InputStream in = openAssetStream(fileName);
		readLines(in, observer,"gb2312");
	}

	public static void readLinesRaw(int id,
			LineListener observer,String charset) {
		InputStream in = openRawStream(id);
		readLines(in, observer,charset);
	}
	
	/**
	 * Java accepts "utf8" as an alias of UTF-8.
	 */
	public static void readLinesRawUtf8(int id, LineListener observer){
		readLinesRaw(id, observer, "utf8");
	}

	public static String readRawText(int id) {
		return StringUtil.streamToString(openRawStream(id));
	}

	/**
	 * Null or empty paths give false before any File is created.
	 */
	public static boolean fileExists(String path) {
		if (path == null || path.length() == 0) {
			return false;
		}
		File file = new File(path);
		return file.exists();
	}

	/**
	 * The caller owns and must close the returned stream. Returns null, after logging, when the
	 * file cannot be opened.
	 */
	@SuppressWarnings("resource")
	public static InputStream openFileStream(String path) {
		File file = new File(path);
		InputStream is = null;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			ResourceUtils.logError("failed to read file " + path);
		}
		return is;
	}

	public static String readFileAsString(String path) {
		return StringUtil.streamToString(openFileStream(path));
	}
	
	/**
	 * A missing file gives readLines a null stream, so the observer is never called.
	 */
	public static void readLinesUtf8(String fullpath,LineListener observer){
		InputStream is=openFileStream(fullpath);
		readLines(is, observer, "UTF-8");
	}

	/**
	 * mod and path are passed to the chmod program as separate arguments, so no shell parses them;
	 * cmd is built only for the log message. The process is not waited for and its exit status is
	 * not read, so only a failure to start it is reported.
	 */
	public static void chmod(String path, String mod) {
		String cmd = "chmod " + mod + " " + path;
		try {
			Runtime.getRuntime().exec(new String[] { "chmod", mod, path });
		} catch (IOException e) {
			ResourceUtils.logError("failed to exec cmd " + cmd);
		}
	}

	/**
	 * Probes by creating a fixed-name file in path and deleting it if that succeeds. If a file of
	 * that name already exists, createNewFile returns false and the result is false.
	 */
	public static boolean isDirWritable(String path) {
		boolean writable = false;
		if (path == null)
			return writable;
		String testFilePath = path + "/only_for_test_abcdef";
		File testFile = new File(testFilePath);
		try {
			writable = testFile.createNewFile();
		} catch (IOException e) {
			writable = false;
		}
		if (writable) {
			testFile.delete();
		}
		return writable;
	}

	/**
	 * Creates dir if needed, then writes object to dir/name with Java serialization, replacing
	 * earlier content. Returns false after logging on any IOException, including a member that is
	 * not serializable.
	 */
	public static boolean saveObject(String dir, String name,
			Serializable object) {
		boolean success = true;
		try {
			ensureDir(dir);
			File file = new File(dir + File.separator + name);
			file.createNewFile();
			try (FileOutputStream fout = new FileOutputStream(file);
					ObjectOutputStream oos = new ObjectOutputStream(fout)) {
				oos.writeObject(object);
				oos.flush();
			}
		} catch (IOException e) {
			success = false;
			ResourceUtils.logException(AppContext.getContext(), e);
		}
		return success;
	}

	/**
	 * Reads back one object as written by saveObject. Returns null for a null or missing file or a
	 * directory, and also after logging a read error or a stored class that cannot be found.
	 */
	public static Serializable loadObject(File file) {
		Serializable object = null;
		try {
			if (file != null && file.exists() && file.isFile()) {
				try (FileInputStream fin = new FileInputStream(file);
						ObjectInputStream ois = new ObjectInputStream(fin)) {
					object = (Serializable) ois.readObject();
				}
			} else {
				object = null;
			}
		} catch (IOException e) {
			ResourceUtils.logException(AppContext.getContext(), e);
		} catch (ClassNotFoundException e) {
			ResourceUtils.logException(AppContext.getContext(), e);
		}
		return object;
	}

	public static Serializable loadObjectByName(String dir, String name) {
		File file = new File(dir + File.separator + name);
		return loadObject(file);
	}

	/**
	 * Callback for forEachFile, called once for each direct child.
	 */
	public static interface FileVisitor {
		void visit(File file);
	}

	/**
	 * Visits only the direct children of dirPath, in listFiles order, which need not be sorted. A
	 * missing path, a non-directory, an unlistable directory or a null visitor produce no calls.
	 */
	public static void forEachFile(String dirPath, FileVisitor visitor) {
		File dir = new File(dirPath);
		if (dir == null || !dir.isDirectory())
			return;
		File[] files = dir.listFiles();
		if (visitor != null && files != null) {
			for (int i = 0; i < files.length; ++i)
				visitor.visit(files[i]);
		}
	}
	
	/**
	 * Prefers the external storage root when it is mounted; when permission contains "w", that
	 * root must also be writable. Otherwise the app's internal cache directory is returned.
	 */
	public static String getCacheRoot(Context context, String permission) {
		String root;
		if (isExternalMounted()) {
			boolean usable = true;
			root = getExternalRoot();
			if (!StringUtil.isEmpty(permission)) {
				File rootFile = new File(root);
				if (permission.contains("r")) {
					if (!rootFile.canRead()) {
					}
				}
				if (permission.contains("w")) {
					if (!rootFile.canWrite()) {
						usable = false;
					}
				}
			}
			if (usable) {
				return root;
			}
		}
		root = context.getCacheDir().getPath();
		return root;
	}
	
	/**
	 * Returns the absolute path of a folder named after the app under the chosen cache root. mkdir
	 * creates only that last level and its result is ignored, so the path is returned even when
	 * creation failed.
	 */
	public static String getAppCacheDir(Context context,String permission){
		String root=getCacheRoot(context, permission);
		File dir=new File(root + File.separator + DeviceUtils.getAppName(context));
		if (!dir.exists()) {
			dir.mkdir();
		}
        return dir.getAbsolutePath();
	}
	
    /**
     * Uses the roots that CacheDirStore has saved. When it returns null, a one-entry list is built
     * from the getCacheRoot path, marked as not removable.
     */
    public static ArrayList<CacheDirStore.StorageRoot> getCacheDirs(Context context,String permission){
		ArrayList<CacheDirStore.StorageRoot> roots=CacheDirStore.loadCacheDirs(context);
		if(roots==null){
			CacheDirStore.StorageRoot root=new CacheDirStore.StorageRoot();
			root.path=getCacheRoot(context, permission);
			root.removable=false;
			roots=new ArrayList<CacheDirStore.StorageRoot>();
			roots.add(root);
		}
		return roots;
	}
    
	public static String getExternalRoot() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * True only in the read-write MEDIA_MOUNTED state; isExternalReadable also accepts
	 * MEDIA_MOUNTED_READ_ONLY.
	 */
	public static boolean isExternalMounted(){
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}
	
	public static boolean isExternalReadable() {
		boolean readable;

		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			readable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			readable = true;
		} else {
			readable = false;
		}

		return readable;
	}
	
	/**
	 * Extracts every entry of the zip at path into dir and returns the absolute paths written, in
	 * entry order. Exceptions are passed to the caller.
	 */
	public static ArrayList<String> unzipToDir(Context context,String path,String dir) throws ZipException, IOException{
	      ArrayList<String> al = new ArrayList<String>();
	      File file = new File(dir);
	      if (!file.exists()) {
	         file.mkdirs();
	      } 
	      ZipFile zf = new ZipFile(path);
	      for (Enumeration<?> entries = zf.entries(); entries.hasMoreElements();) {
	         ZipEntry entry = ((ZipEntry) entries.nextElement());
	         InputStream in = zf.getInputStream(entry);
	         // The encoded name is a single file name directly under dir: "a/b.txt" becomes
	         // "a%2Fb.txt", and a directory entry "x/" becomes an empty file "x%2F".
	         String str = URLEncoder.encode(entry.getName(), "UTF-8");
	         File desFile = new File(dir, str);
	         if (!desFile.exists()) {
	            File fileParentDir = desFile.getParentFile();
	            if (!fileParentDir.exists()) {
	               fileParentDir.mkdirs();
	            } 
	         } 
	         OutputStream out = new FileOutputStream(desFile);
	         // A new 1 MB buffer is allocated for each entry.
	         byte buffer[] = new byte[1024*1024];
	         int realLength = in.read(buffer);
	         while (realLength != -1) {
	            out.write(buffer, 0, realLength);
	            realLength = in.read(buffer);
	         } 
	         out.close();
	         in.close();
	         al.add(desFile.getAbsolutePath());
	      } 
	      return al;
	   }
	
	/**
	 * Streams an asset zip into decompressionDir, keeping entry paths as subfolders, and passes
	 * IOException on. With alwaysDo false, entries whose target already exists are skipped; with
	 * true, every entry is written again.
	 */
	public static void unzipAssetToDir(Context context, String assetFileName,
			String decompressionDir, boolean alwaysDo) throws IOException {
		File file = new File(decompressionDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		InputStream in = context.getAssets().open(assetFileName);
		ZipInputStream zipIs = new ZipInputStream(in);
		ZipEntry zEntry = zipIs.getNextEntry();
		byte[] buffer = new byte[1024 * 1024];
		while (zEntry != null) {
			if (zEntry.isDirectory()) {
				file = new File(decompressionDir + File.separator
						+ zEntry.getName());
				if (alwaysDo || !file.exists()) {
					file.mkdirs();
				}
			} else {
				file = new File(decompressionDir + File.separator
						+ zEntry.getName());
				if (alwaysDo || !file.exists()) {
					// An archive need not list a file's folders as entries of their own.
					file.getParentFile().mkdirs();
					file.createNewFile();
					FileOutputStream output = new FileOutputStream(file);
					int count;
					// read on a ZipInputStream stops at the end of the current entry, so this loop
					// copies exactly one entry's data.
					while ((count = zipIs.read(buffer)) > 0) {
						output.write(buffer, 0, count);
					}
					output.close();
				}
			}
			// Skipped entries need no draining, because getNextEntry moves past any unread data of
			// the current entry.
			zEntry = zipIs.getNextEntry();
		}
		// Closing the ZipInputStream also closes the asset stream beneath it.
		zipIs.close();
	}
}

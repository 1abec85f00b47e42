/*
 * Fetches a URL and writes the response body to a file in a given directory, reporting success as
 * a boolean instead of throwing.
 */
package com.jalletia.download_manager;

import com.jalletia.util.FileUtils;
import com.jalletia.util.HttpHelper;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Downloader {
	/**
	 * Saves the page at url as dir/fileName; false when it can't be fetched or written.
	 */
	public static boolean download(String url, String dir, String fileName) {
		HttpEntity entity = HttpHelper.sendRequest(url, null, false);
		// The directory is only ensured after a response arrives, so a failed request leaves
		// nothing created.
		if (entity == null || !FileUtils.ensureDir(dir))
			return false;
		try {
			// Any IOException while opening or copying gives false.
			FileUtils.copyStream(entity.getContent(), new FileOutputStream(new File(dir, fileName)));
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}

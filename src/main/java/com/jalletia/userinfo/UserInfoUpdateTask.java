/*
 * Runs in the background to download and unzip the list, pick the lines matching this device and
 * the server's current month, and store their contents as the user type.
 */
package com.jalletia.userinfo;

import android.content.Context;
import android.os.AsyncTask;

import com.jalletia.download_manager.Downloader;
import com.jalletia.util.AppUtils;
import com.jalletia.util.FileUtils;
import com.jalletia.util.StoragePaths;
import com.jalletia.util.StringUtil;

import java.io.File;

class UserInfoUpdateTask extends AsyncTask<String, Void, Void> {
	private final Context context;

	UserInfoUpdateTask(Context context) {
		super();
		this.context = context;
	}

	@Override
	protected Void doInBackground(String... params) {
		String deviceId = UserInfo.getDeviceKey(context);
		// Without a device key no line can match, so the type is cleared instead of kept.
		if (StringUtil.isEmpty(deviceId)) {
			UserInfo.setUserType("");
			return null;
		}
		String dirPath = StoragePaths.getDataDir();
		boolean flag = Downloader.download(params[0], dirPath, "user_info.zip");
		// A failed download or unzip keeps the previously stored type.
		if (flag == false) {
			AppUtils.logError("failed to update user info：dw err");
			return null;
		}
		String path = null;
		try {
			// Only the first extracted entry is read, and the archive is deleted after unzipping.
			path = FileUtils
					.unzipToDir(context,
							dirPath + File.separator + "user_info.zip",
							dirPath).get(
							0);
			FileUtils
					.deleteFile(dirPath + File.separator + "user_info.zip");
		} catch (Exception e) {
			AppUtils.logError("failed to update user info2", e);
			return null;
		}

		String year = null;
		String month = null;
		String userInfoTxt = "";
		try {
			// The "yyyy-M" format gives an unpadded month, so March is matched as "3", not "03".
			String date = UserInfo.getNetworkTime("yyyy-M");
			String dateArr[] = date.split("-");
			year = dateArr[0];
			month = dateArr[1];
			userInfoTxt = FileUtils.readFileText(path);
			FileUtils.deleteFile(path);
		} catch (Exception e) {
			AppUtils.logError("get_user_info_err_" + deviceId, e);
			return null;
		}

		if (StringUtil.isEmpty(userInfoTxt)) {
			UserInfo.setUserType("");
			return null;
		}
		String userType = "";
		while (true) {
			// Each pass cuts the text to just after the match, so the loop always ends; when no CR
			// LF follows, the rest of the text is the last record.
			int deviceIdIndex = userInfoTxt.indexOf(deviceId);
			if (deviceIdIndex < 0) {
				break;
			}
			String record = userInfoTxt.substring(deviceIdIndex);
			int lineEndIndex = record.indexOf(UserInfo.LINE_SEPARATOR);
			if (lineEndIndex > 0) {
				userInfoTxt = record.substring(lineEndIndex + 1);
				record = record.substring(0, lineEndIndex);
			} else {
				userInfoTxt = "";
			}
			// The year may appear anywhere in the record, but the month must be a whole tab- or
			// slash-delimited field, so month "1" does not match "\t12\t".
			if (!record.contains(year)) {
				continue;
			}
			if (record.contains("\t" + month + "\t")
					|| record.contains("\t" + month + "/")
					|| record.contains("/" + month + "\t")
					|| record.contains("/" + month + "/")) {
				UserInfo.UserRecord userRecord = new UserInfo.UserRecord();
				userRecord.parseLine(record);
				userType += userRecord.getContent();
			}
		}
		UserInfo.setUserType(userType);
		return null;
	}

}

/*
 * Shows a thank-you paragraph followed by release records parsed from a raw text resource whose id
 * arrives in the intent extras. loadEntries turns the file into title and content pairs. onCreate
 * then renders each pair as a RecordsView with side padding and emphasizes the first one, which is
 * the first entry in file order.
 */
package com.jalletia.options;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.base.AppContext;
import com.jalletia.util.FileUtils;
import com.jalletia.util.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class VersionUpdateInfoActivity extends MyPageActivity {
	
	boolean showThankYou = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The intent must carry extras; getInt returns 0 when the key is absent.
		Bundle extras = getIntent().getExtras();
		int versionFileId = extras.getInt(AppUtils.getString(R.string.version_file));
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.version_update_info);
		TextView word = (TextView) findViewById(R.id.word);
		// In the code shown, the flag is never changed from true, so the paragraph is always
		// filled.
		if(showThankYou) {
			String wordStr = "　　感谢亲对" + AppUtils.getAppName() + "的关注与使用，希望它能对您有所帮助。" +
					"如果您喜欢它，请务必把它介绍给您的亲朋好友，让它继续发展。我们渴望您的意见，你的支持是我们最大的动力，让我们一起把"
					+ AppUtils.getAppName() + "做到最好。";
			word.setText(wordStr);
		}else {
			AppUtils.setHidden(word, true);
		}
		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		
		ArrayList<VersionEntry> entries = loadEntries(versionFileId);
		int count = entries.size();
		int padding = AppUtils.getDimen(R.dimen.dp20);
		for(int i = 0; i < count; i++) {
			VersionEntry entry = entries.get(i);
			RecordsView view = new RecordsView(this);
			view.setRecords(entry.title, entry.content);
			view.setContainerPadding(padding, 0, padding, 0);
			if(i == 0)
				view.emphasizeVersion();
			container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	/**
	 * Reads the file as GB2312, one trimmed line at a time. Blank lines are skipped, a line not
	 * starting with the bullet character starts a new entry as its title, and bullet lines join
	 * the current entry's content with newlines. For example, "v2", "● a", "● b", "v1" yields the
	 * entry v2 with content "● a\n● b", followed by v1.
	 */
	private ArrayList<VersionEntry> loadEntries(int fileResouce) {
		InputStream inputStream = FileUtils.openRawStream(fileResouce);
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(inputStream, "gb2312"));
		} catch (UnsupportedEncodingException e) {
			AppUtils.reportError(AppContext.getContext(), e);
		}
		ArrayList<VersionEntry> entries = new ArrayList<VersionEntry>();
		try {
			String line;
			VersionEntry entry = null;
			while((line = br.readLine()) != null) {
				String str = line.trim();
				if(str.length() == 0) {
				}else if(!str.startsWith("●")){
					if(entry != null) {
						// The previous entry is stored only when the next title arrives, so the
						// final entry needs the flush after the loop.
						entries.add(entry);
					}
					entry = new VersionEntry();
					entry.title = str;
				}else {
					// The newline separator is added only after the first line, so content never
					// starts with a newline.
					entry.content += ((entry.content.length() == 0 ? "" : "\n") + str);
				}
			}
			if(entry != null)
				entries.add(entry);
			
			br.close();
			inputStream.close();
		}catch(IOException e) {
			AppUtils.reportError(AppContext.getContext(), e);
		}
		return entries;
	}
	
	/**
	 * A mutable holder filled by loadEntries; both fields start empty so the content appending
	 * works from the first bullet.
	 */
	class VersionEntry {
		String title = "";
		String content = "";
	}

}

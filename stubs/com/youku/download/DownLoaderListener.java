// Stand-in for the Youku player SDK's download events; each one does nothing unless overridden.
package com.youku.download;

public class DownLoaderListener {
	public void onStart(String vid) {
	}

	public void onProgress(String vid, double progress, double speed) {
	}

	public void onFinshed(String vid) {
	}

	public void onError(String vid, int type, Exception error) {
	}

	public void onTimeout(String vid) {
	}

	public void onCancelled(String vid) {
	}

	public void onDelete(String vid) {
	}
}

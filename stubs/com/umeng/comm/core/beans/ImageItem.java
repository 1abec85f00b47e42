// Stand-in for the Umeng community SDK's ImageItem: one picture; the middle size is not kept.
package com.umeng.comm.core.beans;

public class ImageItem {
	public String thumbnail;
	public String originImageUrl;

	public ImageItem(String thumbnail, String middleImageUrl, String originImageUrl) {
		this.thumbnail = thumbnail;
		this.originImageUrl = originImageUrl;
	}
}

// Stand-in for the GDT ad SDK's banner size (there is no ad server here).
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}

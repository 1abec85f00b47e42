// Stand-in for the Umeng community SDK's factory: one SDK object for the whole app.
package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;

public class CommunityFactory {
	private static final CommunitySDK sdk = new CommunitySDK();

	public static CommunitySDK getCommSDK(Context context) {
		return sdk;
	}
}

/*
 * Cloud variant of YoukuController that skips IR video setup and returns the cloud ad domain. It
 * builds a stream URL from the raw URL plus oip, sid, token, did, ctype and an ep value. ep is
 * "sid_id_token", AES-encrypted and then URL-encoded.
 */
package com.youku.player.base;

import android.content.Context;

import com.youku.player.goplay.Profile;
import com.youku.player.util.PlayerUtil;
import com.youku.player.util.URLContainer;

import java.io.InputStream;
import java.net.URLEncoder;

public class CloudController extends YoukuController {
    @Override
    public String processRawData(String file) {
        return super.processRawData(file);
    }

    @Override
    public void initIRVideo(Context context) {
    }

    @Override
    public String getEncreptUrl(String raw, String id, String token, String oip, String sid,
            InputStream is, String did) {
        // For example, sid "s1", id "v9" and token "t" give "s1_v9_t".
        String source = sid + "_" + id + "_" + token;
        String ep = URLEncoder.encode(PlayerUtil.encryptAes(source, "YOUR_AES_KEY_16B"));
        // ep is URL-encoded because it is passed as a query parameter.
        String urlCloud = raw + "&oip=" + oip + "&sid=" + sid + "&token=" + token + "&did=" + did
                + "&ev=1&ctype=" + Profile.ctype + "&ep=" + ep;
        return urlCloud;
    }

    @Override
    public String getPlatformSecret() {
        return "YOUR_PLATFORM_SECRET";
    }

	@Override
	public String getAdDomain() {
		return URLContainer.CLOUD_AD_DOMAIN;
	}
}

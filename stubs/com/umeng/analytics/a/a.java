// Stand-in for the Umeng online-config listener (the SDK's obfuscated name): it hears the new
// values when they arrive.
package com.umeng.analytics.a;

import org.json.JSONObject;

public interface a {
	void a(JSONObject data);
}

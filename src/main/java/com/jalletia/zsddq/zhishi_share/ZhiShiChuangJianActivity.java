/*
 * Editor page for a new shared note. It inflates a layout with title and content fields and keeps
 * publishing enabled only while the content field holds text. On publish it hands both texts to
 * the parent class as share data.
 */
package com.jalletia.zsddq.zhishi_share;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.util.WrapperEditText;
import com.jalletia.util.AppUtils;
import com.jalletia.zsddq.R;

public class ZhiShiChuangJianActivity extends MyUMCmtShareCreateActivity {

	WrapperEditText titleInput;
	WrapperEditText contentInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View editor = AppUtils.inflate(R.layout.zhishi_chuangjian);
		setEditorView(editor);

		titleInput = (WrapperEditText) editor.findViewById(R.id.title);
		// Looked up in the editor layout: the page's title bar has a view with the id title too.
		contentInput = (WrapperEditText) editor.findViewById(R.id.contentxx);
	}

	public ZhiShiShareActivity.ZhiShiShareData buildShareData() {
		ZhiShiShareActivity.ZhiShiShareData data = new ZhiShiShareActivity.ZhiShiShareData();
		// Each call builds a fresh data object from the current text of both fields.
		data.title = titleInput.getText().toString();
		data.content = contentInput.getText().toString();
		return data;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Re-evaluated on every key event: publishing is enabled when the content has at least one
		// character, spaces included.
		setPublishEnabled(buildShareData().content.length() != 0);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onPublish() {
		publish(buildShareData());
	}
}

package com.jalletia.game_about;

import android.view.View;

import com.jalletia.util.AppUtils;

class CopyClickListener implements View.OnClickListener {
	final AdPacketMainActivity.PackeListView.PacketItemView packet;
	
	/**
	 * The item view is kept rather than its name, so the name is read at click time, not when the
	 * listener is made.
	 */
	CopyClickListener(AdPacketMainActivity.PackeListView.PacketItemView packet){
		this.packet = packet;
	}
	@Override
	public void onClick(View arg0) {
		AppUtils.copyText(packet.packet.title, packet.packet.title + " 已复制");
	}
}

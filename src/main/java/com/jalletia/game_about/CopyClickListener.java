/*
 * On any click, passes the bound item view's packet title and a message of that title plus 已复制 to
 * AppUtils.copyText.
 */
package com.jalletia.game_about;

import android.view.View;

import com.jalletia.util.AppUtils;

class CopyClickListener implements View.OnClickListener {
	final AdPacketMainActivity.PackeListView.PacketItemView itemView;
	
	CopyClickListener(AdPacketMainActivity.PackeListView.PacketItemView itemView){
		this.itemView = itemView;
	}
	@Override
	public void onClick(View v) {
		AppUtils.copyText(itemView.packet.title, itemView.packet.title + " 已复制");
	}
}

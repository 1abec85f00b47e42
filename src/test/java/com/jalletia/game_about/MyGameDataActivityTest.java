package com.jalletia.game_about;

import static org.junit.Assert.assertEquals;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyGameDataActivityTest {
	@Test
	public void picturesOfTheThreePageKindsKeepOnlyWebLinks() {
		ArrayList<AutoScrollPicBar.PicItem> pics = new ArrayList<AutoScrollPicBar.PicItem>();
		MyGameDataActivity.parseSlideBoxPics("<div id=slideBox><ul id=show_pic>"
				+ "<li><a href='http://a.example/1' title='一'><img src='1.png'></a></li>"
				+ "<li><a href='javascript:;' title='x'><img src='x.png'></a></li></ul></div>", pics);
		MyGameDataActivity.parseEyePics("<div class=eye><a href='http://a.example/2'><img src='2.png'>二</a></div>", pics);
		MyGameDataActivity.parseQywPics("<ul class=oUlplay><li><a href='http://a.example/3'><img src='3.png'>三</a></li>"
				+ "<li><a href='#'>x</a></li></ul>", "t", pics);
		assertEquals(3, pics.size());
		assertEquals("一 http://a.example/1 1.png", pics.get(0).title + " " + pics.get(0).targetUrl + " " + pics.get(0).imageUrl);
		assertEquals("二 http://a.example/2 2.png", pics.get(1).title + " " + pics.get(1).targetUrl + " " + pics.get(1).imageUrl);
		assertEquals("三 http://a.example/3 3.png", pics.get(2).title + " " + pics.get(2).targetUrl + " " + pics.get(2).imageUrl);
	}
}

/*
 * Checks YKVideoPlayerActivity opened through VideoScreens.openPlayer. It plays online the id
 * taken from the page address, under its title and comments. The quality buttons above the
 * comments set the player's quality. The download quality dialog sets the definition of
 * VideoQualityOptionView and then closes. 网页播放 starts YKVideoTopicContentActivity with the page
 * address.
 */
package com.jalletia.video;

import static com.jalletia.zsddq.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;

import com.jalletia.chat.ArticleCommentList;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.video_topic.YKVideoTopicContentActivity;
import com.youku.player.VideoDefinition;
import com.youku.player.VideoQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YKVideoPlayerActivityTest {
	@Test
	public void aVideoPlaysItsYoukuIdUnderItsCommentsTitledByIt() {
		YKVideoPlayerActivity page = VideoScreens.openPlayer("宇宙中的地球", VideoScreens.PAGE, false);
		// The vid XDL1 comes from the page address in VideoScreens.PAGE, and local is false
		// because the player was opened online.
		assertEquals("XDL1", page.player.vid);
		assertFalse(page.player.local);
		assertEquals("宇宙中的地球", text(page, R.id.title));
		assertTrue(find(page, ArticleCommentList.class).isShown());
	}

	@Test
	public void aQualityPickedAboveTheCommentsReachesThePlayer() {
		YKVideoPlayerActivity page = VideoScreens.openPlayer("宇宙中的地球", VideoScreens.PAGE, false);
		// The quality is STANDARD until a button is pressed. 超清 then sets SUPER and 高清 sets HIGHT.
		assertEquals(VideoQuality.STANDARD, page.player.quality);
		click(page, "超清");
		assertEquals(VideoQuality.SUPER, page.player.quality);
		click(page, "高清");
		assertEquals(VideoQuality.HIGHT, page.player.quality);
	}

	@Test
	public void theDownloadQualityIsPickedInItsDialog() {
		YKVideoPlayerActivity page = VideoScreens.openPlayer("宇宙中的地球", VideoScreens.PAGE, false);
		YKVideoPlayerActivity.VideoQualityOptionView option = find(page, YKVideoPlayerActivity.VideoQualityOptionView.class);
		click(page, "下载清晰度");
		RadioGroup group = (RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.quailty_rg);
		// The dialog opens on the normal quality. Picking super sets VIDEO_HD2 on the option view,
		// and the choice alone closes the dialog.
		assertEquals(R.id.ykvideo_normal_quality, group.getCheckedRadioButtonId());
		group.findViewById(R.id.ykvideo_super_quality).performClick();
		assertEquals(VideoDefinition.VIDEO_HD2, option.getDefinition());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void theWebPlayerOpensTheVideosPage() {
		YKVideoPlayerActivity page = VideoScreens.openPlayer("宇宙中的地球", VideoScreens.PAGE, false);
		click(page, "网页播放");
		Intent intent = next();
		assertEquals(YKVideoTopicContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(VideoScreens.PAGE, intent.getStringExtra(AppUtils.getString(R.string.url)));
	}
}

/*
 * Shows one content row. bind(sql) runs the query through cursorReader, which fills the shared
 * data object, and then fills the level picker, favorite star, path line, title and web body from
 * that object. The star and the level picker write changes straight back to the subject table
 * through FavoriteToggleListener and LevelChangeListener. WebScrollListener returns the scroll
 * view to the top after each page load. The next and previous buttons use listeners supplied by
 * the caller.
 */
package com.jalletia.zsddq.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyWebView;
import com.jalletia.util.ShouCangView;
import com.jalletia.util.StringUtil;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.zsddq.R;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressLint ( "ViewConstructor")
public class ContentView extends LinearLayout {
    public static class ContentData implements Serializable {
        private static final long serialVersionUID = 1L;

        public String yiJiName;
        public String erJiName;
        public String sanJiName;
        public String title;
        public String content;

        /**
         * The star and level listeners use id to address the row in the subject table.
         */
        public int id;
        boolean favorite;
        int level;
    }

    // This field must stay declared before cursorReader. Field initializers run in source order,
    // so data already exists when createCursorReader(data) captures it.
    ContentData data = new ContentData();
    MyDBManager.RowCallback cursorReader = ApkUtil.createCursorReader(data);
    ScrollView scroller;
    TextView nextButton;
    TextView prevButton;
    // This is computed once, from the screen width, when the class is initialized.
    static final int maxWidth = AppUtils.getScreenWidth();
    TextView levelText;
    TextView nameText;
    MyWebView contentWeb;
    ShouCangView favoriteButton;
    LevelChoiceView levelChoice;

    public ContentData getData() {
        return data;
    }

    public ContentView(Context context, View.OnClickListener nextListener, View.OnClickListener prevListener) {
        super(context);
        // The layout must supply every id looked up below, with widget types that match the casts.
        inflate(getContext(), R.layout.content_view, this);
        scroller = (ScrollView) findViewById(R.id.scroller);

        levelChoice = (LevelChoiceView) findViewById(R.id.level_choice);
        favoriteButton = (ShouCangView) findViewById(R.id.btn_shoucang);
        favoriteButton.setIcons(R.drawable.star_checked_gray, R.drawable.start_unchecked_gray);
        favoriteButton.setOnCheckListener(new FavoriteToggleListener(this));
        levelText = (TextView) findViewById(R.id.ceng_ji);
        nameText = (TextView) findViewById(R.id.name);
        contentWeb = (MyWebView) findViewById(R.id.content);
        contentWeb.setTransparent(true);
        contentWeb.setOnPageFinishedListener(new WebScrollListener(this));

        nextButton = (TextView) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(nextListener);
        prevButton = (TextView) findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(prevListener);
    }

    // Removes every backslash and adds the folder prefix; for example, an input of a\b.png yields
    // pic/ab.png.
    String picPath(String s) {
        return String.format("pic/%s", s.replace("\\", ""));
    }

    public MyWebView getContentWeb() {
        return contentWeb;
    }

    // Pairs the label with a LevelInfo, so LevelChangeListener can get both the row id and the
    // chosen level from the selected choice alone.
    TypeChoiceView.TypeChoiceData makeLevelChoice(String text, int level, int id) {
        LevelChoiceView.LevelInfo info = new LevelChoiceView.LevelInfo(id, level);
        TypeChoiceView.TypeChoiceData choiceData = new TypeChoiceView.TypeChoiceData();
        choiceData.value = info;
        choiceData.label = text;
        return choiceData;
    }

    public void bind(String sql) {
        // This must run first, because every step below reads the data that this query fills in.
        MyDBManager.query(sql, cursorReader);
        ArrayList<TypeChoiceView.TypeChoiceData> dataList = new ArrayList<TypeChoiceView.TypeChoiceData>();
        // The three levels are 0, 1 and 2 in list order, and each is tied to the row id that was
        // just read.
        dataList.add(makeLevelChoice("不放心上", 0, data.id));
        dataList.add(makeLevelChoice("需要留意", 1, data.id));
        dataList.add(makeLevelChoice("重点关注", 2, data.id));
        levelChoice.setChoices(data.level, dataList, dataList.size(), new LevelChangeListener(this));

        favoriteButton.setChecked(data.favorite);
        // For example, yiJi "A", sanJi "C" and erJi "B" give "A > C > B", while an empty sanJi
        // gives "A > B".
        levelText.setText(String.format("%s%s > %s", data.yiJiName, StringUtil.isEmpty(data.sanJiName) ? "" : " > " + data.sanJiName,
                data.erJiName));
        nameText.setText(data.title);
        final String colorStr = "#458B74";

        // Only for KEMU_DL are images stretched to the full width.
        String html = buildStyledHtml(colorStr, ApkUtil.getKeMuType() == ApkUtil.KeMuType.KEMU_DL ? "img {width:100%;}" : "");
        String content = data.content.trim();
        if (ApkUtil.isMiddleSchool()) {
            // At the middle-school level, a backslash followed by a full-width quote becomes a
            // plain quote, and the two-character sequence backslash-n becomes a line-break tag.
            content = content.replace("\\＂", "\"").replace("\\n", "<br/>");
        }
        contentWeb.loadHtml(html + content);
    }

    public static String buildStyledHtml(final String colorStr, final String extraCss) {
        // %% emits a literal percent sign, giving line-height:180%. colorStr sets the body colour,
        // and extraCss is appended inside the same style block.
        return String.format("<style>* {font-size:17px;line-height:180%%;}body {color:%s}%s</style>", colorStr, extraCss);
    }

}

/*
 * Shows one question together with its full answer. The question arrives as a serialized extra
 * whose answer field holds the link to the answer page. fetchData scrapes the answer block from
 * that page, relabels it and stores the HTML back into the same question object. showData then
 * binds the shared question row with the answer shown.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.os.Bundle;
import android.widget.ScrollView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.UrlPageLoadder;
import com.jalletia.zsddq.R;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ZxjyShiTiDetailActivity extends MyPageActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TtxsShiTiListActivity.QuestionData question = (TtxsShiTiListActivity.QuestionData)getIntent().getSerializableExtra(AppUtils.getString(R.string.activity_data));
		DetailLoader loader = new DetailLoader(this, question);
		// At this point answerContent is the answer page link set by the list screen's parseItem.
		loader.openUrl(question.answerContent);
		setContentView(loader);
	}
	
	public static class DetailLoader extends UrlPageLoadder
	{
		TtxsShiTiListActivity.QuestionData question;
		public DetailLoader(Context context, TtxsShiTiListActivity.QuestionData q)
		{
			super(context);
			question = q;
			// The scroll view is the page handler: it fetches the data and also displays it.
			setPageHandler(new DetailScrollView(getContext()));
		}
		
		class DetailScrollView extends ScrollView implements UrlPageLoadder.PageHandler
		{
			TtxsShiTiListActivity.QuestionItemView itemView;
			
			public DetailScrollView(Context context)
			{
				super(context);
				setFillViewport(true);
				itemView = new TtxsShiTiListActivity.QuestionItemView(getContext());
				addView(itemView);
			}

			@Override
			public boolean isValid()
			{
				// Always true.
				return true;
			}

			@Override
			public boolean showData(Object data)
			{
				// A null result means nothing was fetched; returning false reports that no data
				// was shown.
				if(data == null)
					return false;
				itemView.bind(question, true);
				return true;
			}

			@Override
			public Object fetchData(final String url, final int level) throws Exception
			{
				Document top = new HtmlParser(url).parse();
				Element body = top.select("div.answer_detail > dl > dd").first();
				question.answerContent = body.html();
				// Puts brackets around the answer and analysis labels and adds a line break after
				// the analysis label.
				question.answerContent = question.answerContent.replace(">答案<", ">【答案】<");
				question.answerContent = question.answerContent.replace(">解析<", ">【解析】<br /><");
				question.answerContent = TopicContentActivity.formatHtml(question.answerContent);
				// The same question object is returned, so showData binds the field that was just
				// updated.
				return question;
			}
			
		}
	}
	
}

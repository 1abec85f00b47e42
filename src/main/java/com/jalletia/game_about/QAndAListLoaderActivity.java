/*
 * Base page for a question-and-answer list loaded from a URL. start packs a title and URL into the
 * launch bundle, and onCreate reads the URL back, asks the subclass for a loader, starts loading
 * and shows it. Subclasses parse the page in loadData, and getItemView binds each QAndAItem to a
 * recycled row view.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.util.StringUtil;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

public abstract class QAndAListLoaderActivity extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		// The loader comes from the subclass and starts loading before it becomes the content
		// view; a missing url extra is passed on as null.
		QAndAListLoader loader = createLoader();
		loader.load(url);
		setContentView(loader);
	}

	public abstract QAndAListLoader createLoader();

	public static Bundle createArgs(String title, String url)
	{
		Bundle args = MyPageActivity.createBundle(title);
		args.putString(AppUtils.getString(R.string.url), url);
		return args;
	}

	public static void start(Context context, Class<?> cls, String title,
			String url)
	{
		AppUtils.startActivity(context, cls,
				createArgs(title, url));
	}

	public static class QAndAItem
	{
		public String question;
		public String answer;
		public String date;

	}

	public static class QAndAItemView extends MyLinearLayout
	{
		TextView questionView;
		TextView answerView;
		TextView dateView;

		public QAndAItemView(Context context)
		{
			super(context);
			setContentLayout(R.layout.q_and_a_item_view);
			setBackgroundResource(R.drawable.white_border_gray);

			questionView = (TextView) findViewById(R.id.question);
			answerView = (TextView) findViewById(R.id.answer);
			dateView = (TextView) findViewById(R.id.date);
		}

		public void bind(QAndAItem item)
		{
			questionView.setText(item.question);

			// The answer follows a coloured '答案：' prefix and goes through Html.fromHtml, so the
			// answer text is read as HTML too.
			String text = String.format("%s%s",
					StringUtil.colorText("答案：", StringUtil.ACCENT_COLOR),
					item.answer);
			answerView.setText(Html.fromHtml(text));
			dateView.setText(item.date);
		}
	}

	public static abstract class QAndAListLoader extends UrlListLoadder
	{
		public QAndAListLoader(Context context)
		{
			super(context);
			// Spacing between rows is set once here for every subclass.
			listView.setItemSpacing(AppUtils.getDimen(R.dimen.dp10));
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater)
		{
			QAndAItemView view;
			if (convertView == null)
			{
				view = new QAndAItemView(getContext());
			}
			else
			{
				// Recycled views are always QAndAItemView because this loader creates no other row
				// type.
				view = (QAndAItemView) convertView;
			}
			view.bind((QAndAItem) getItem(position));
			return view;
		}


		@Override
		public ArrayList<Object> toList(Object content)
		{
			// loadData must return an ArrayList. toList hands it back as is.
			return (ArrayList<Object>) content;
		}
	}
}

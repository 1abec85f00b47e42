/*
 * Loads a question-and-answer list from one HTML page, and copies an answer to the clipboard when
 * its row is tapped.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 从网页表格中解析日期、题目和答案
 *
 */
public class J669MRYTListLoaderActivity extends QAndAListLoaderActivity
{
	@Override
	public QAndAListLoader createLoader()
	{
		return new ParsedQAndAListLoader(this);
	}

	public static class ParsedQAndAListLoader extends QAndAListLoader
	{
		public ParsedQAndAListLoader(Context context)
		{
			super(context);
		}

		@Override
		public Object loadData(String content, int page)
		{
			// Only the first table inside div.container is read, and its first row is dropped as
			// the header; the page argument is ignored.
			Elements rows = new HtmlParser(content).parse().select("div.container table").first().select("tr");
			rows.remove(0);
			ArrayList<QAndAItem> results=new ArrayList<>();
			for (Element row : rows)
			{
				QAndAItem item=new QAndAItem();
				Elements tdList = row.select("td");
				try
				{
					item.date=tdList.get(0).text();
					item.question=tdList.get(1).text();
					item.answer = tdList.get(2).text();
					results.add(item);
				}catch (Exception e)
				{
				}
			}
			// The whole list comes from one page, so paging stops after the first load.
			setNoMore();
			return results;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{

			QAndAItem item = (QAndAItem) getItem(position);
			AppUtils.copyText(item.answer, "答案“"+item.answer+"”已复制");
		}
	}
}

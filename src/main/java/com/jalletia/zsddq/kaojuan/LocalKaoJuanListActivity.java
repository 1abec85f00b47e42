/*
 * Lists the papers saved in the store under KAO_JUAN_TYPE, with a delete button on each row, and
 * reopens a tapped paper in KaoJuanNeiRongActivity in local mode.
 */
package com.jalletia.zsddq.kaojuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class LocalKaoJuanListActivity extends MyPageActivity {

	LocalKaoJuanAdapter listAdapter;
	public static final String KAO_JUAN_TYPE = "真题试卷";
	
	/**
	 * This adapter is the page's content view; local mode is set in its constructor, before any
	 * load.
	 */
	class LocalKaoJuanAdapter extends SavedTopicListActivity.SavedTopicListView
	{
		public LocalKaoJuanAdapter(Activity context)
		{
			super(context);
			setLocalMode(true);
		}

		@Override
		public void onItemViewCreated(TopicListLoader.TopicItemView item)
		{
			super.onItemViewCreated(item);
			// The like view is hidden, and a delete button wired to DeleteClickListener for this
			// row is added as a status item.
			AppUtils.setHidden(item.likeView, true);
			TextView deleteView = new TextView(getContext());
			deleteView.setBackgroundResource(R.drawable.delete);
			
			deleteView.setOnClickListener(new DeleteClickListener(this, item));
			item.addStatusItem(deleteView);
		}
		
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id)
		{
			TopicListLoader.TopicItemInfo item = (TopicListLoader.TopicItemInfo) getItem(pos);
			Bundle kaoJuan = KaoJuanNeiRongActivity.createBundle(item.title);
			// Saved papers are keyed by title: the title is passed as the url, and loadTopic looks
			// it up with findByTitleAndType.
			kaoJuan.putString(AppUtils.getString(R.string.url), item.title);
			// The type extra set to true is read as fromLocal, so the paper loads from the store
			// and shows no download button.
			kaoJuan.putBoolean(AppUtils.getString(R.string.type), true);
			AppUtils.startActivity(getContext(), KaoJuanNeiRongActivity.class, kaoJuan);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		listAdapter = new LocalKaoJuanAdapter(this);
		// The topic type is set before reload so that the first load already uses it.
		listAdapter.setTopicType(KAO_JUAN_TYPE);
		listAdapter.reload();
		setContentView(listAdapter);
	}
	
}

/*
 * Lists one owner's records of one notebook type, newest first, read through RecordDao. Type and
 * owner come from the launching intent's extras; the add button opens the edit screen, and a
 * returned record is given this type and owner, inserted, and the list re-queried. Each row shows
 * title, content, date and an image grid, and its delete and image listeners reach back to this
 * activity through the row view.
 */
package com.jalletia.zsddq.memorandum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.ImagePreviewDialog;
import com.jalletia.community.MyCommunityImageSudoku;
import com.jalletia.community.ShareUtils;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.StringUtil;
import com.jalletia.zsddq.R;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;

public class MemorandumRecordListActivity extends MyPageActivity {
	
	/**
	 * Set in onCreate from the extras and used for every query and insert, so inserted records
	 * land in this notebook and queries show only it.
	 */
	String recordType;
	String ownerId;
	
	RecordListView recordList;
	RecordDao records = new RecordDao();
	/**
	 * Shared by all rows; RecordImageClickListener fills it with one row's images and shows it.
	 */
	ImagePreviewDialog imagePreview;

	
	/**
	 * Its listeners are made once in the constructor and read item and images at click time, so a
	 * recycled row acts on the record it was last bound to.
	 */
	class RecordItemView extends MyLinearLayout {

		// outer activity, reached by the item's listeners
		final MemorandumRecordListActivity activity = MemorandumRecordListActivity.this;

		RecordDao.Record item;
		/**
		 * Null until the first bind; the image click listener ignores clicks until then.
		 */
		ArrayList<ImageItem> images = null;

		EmojiTextView titleView;
		EmojiTextView contentView;
		ImageView deleteButton;
		TextView dateView;
		MyCommunityImageSudoku imageGrid;

		public RecordItemView(Context context) {
			super(context);
			setContentLayout(R.layout.memorandum_record_list_item);
			setBackgroundResource(R.drawable.white_border_gray);

			titleView = (EmojiTextView) findViewById(R.id.title);
			contentView = (EmojiTextView) findViewById(R.id.content);
			deleteButton = (ImageView) findViewById(R.id.delete_btn);
			deleteButton.setOnClickListener(new DeleteRecordClickListener(this));
			dateView = (TextView) findViewById(R.id.date);

			imageGrid = (MyCommunityImageSudoku) findViewById(R.id.image_grid_view);
			imageGrid.setSpacing(AppUtils.getDimen(R.dimen.dp10));
			imageGrid.setOnItemClickListener(new RecordImageClickListener(this));
		}
		
		public void bind(RecordDao.Record item) {
			this.item = item;
			titleView.setText(item.title);
			// An empty title or content hides that view instead of leaving a blank line.
			AppUtils.setHidden(titleView, StringUtil.isEmpty(item.title));
			contentView.setText(item.content);
			AppUtils.setHidden(contentView, StringUtil.isEmpty(item.content));
			dateView.setText(AppUtils.formatTime(item.time));
			
			// A new list on each bind, with the stored path given as all three ImageItem
			// arguments.
			images = new ArrayList<ImageItem>();
			for (String image : item.images)
				images.add(new ImageItem(image, image, image));
			imageGrid.setImages(images);
		}

	}
	
	class RecordListView extends MyListView {
		public RecordListView(Context context) {
			super(context);
			setItemSpacing(AppUtils.getDimen(R.dimen.dp7));
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			RecordItemView itemView;
			// The cast assumes any convertView handed back is one of this adapter's
			// RecordItemViews.
			if (convertView == null)
				itemView = new RecordItemView(getContext());
			else 
				itemView = (RecordItemView) convertView;
			itemView.bind((RecordDao.Record) getItem(position));
			return itemView;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imagePreview = new ImagePreviewDialog(this);
		Bundle data = getIntent().getExtras();
		// The keys are resource strings and must match the keys MemorandumTypeGridActivity used
		// when it put these extras.
		recordType = data.getString(AppUtils.getString(R.string.type));
		ownerId = data.getString(AppUtils.getString(R.string.id));
		
		BtnAdd add = new BtnAdd(this);
		add.setLabel("新增记录");
		add.setOnClickListener(new AddRecordClickListener(this));
		
		recordList = new RecordListView(this);
		recordList.setItems(records.queryRecords(recordType, ownerId));
		
		MyLinearLayout list = new MyLinearLayout(this);
		list.addView(add, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Full width with height 0 and weight 1 lets the list fill the space under
		// the add button.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		params.weight = 1;
		list.addView(recordList, params);
		setContentView(list);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edit screen sets REQUEST_EDIT as its result code on save, so any other result adds
		// nothing.
		if (resultCode == MemorandumRecordEditActivity.REQUEST_EDIT) {
			// The record arrives without type and owner, which are set here; its id comes from the
			// autoincrement column on insert.
			RecordDao.Record record = (RecordDao.Record) data.getSerializableExtra(AppUtils.getString(R.string.activity_data));
			record.type = recordType;
			record.owner = ownerId;
			records.insertRecord(record);
			recordList.setItems(records.queryRecords(recordType, ownerId));
		}
	}


	@Override
	public void finish() {
		super.finish();
		ShareUtils.release();
	}
	
}

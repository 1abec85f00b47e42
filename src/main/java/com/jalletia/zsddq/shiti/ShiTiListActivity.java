/*
 * Shows a chapter's questions, each with its question and answer rendered in web views. In
 * paginated mode, QuestionListLoader fetches the chapter page and parses each question section. It
 * keeps following the "next page" link through currentUrl on later load indexes. Otherwise it
 * hands the source to QuestionFavorites. PageNumberGrid restarts loading at a chosen page and sets
 * pageIndex, from which page numbers in row titles are derived. The showAnswer preference is read
 * once in onCreate and applied to every row as it is bound.
 */
package com.jalletia.zsddq.shiti;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyMenu;
import com.jalletia.util.PrefsUtils;
import com.jalletia.util.AppUtils;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShiTiListActivity extends MyPageActivity {
	public static final String SHOW_ANSWER_KEY = "shiti_show_answer";

	/**
	 * One question row. answerVisible is per-question view state kept across row reuse.
	 */
	public static class Question {
		String ownerId;
		String questionHtml;
		String answerHtml;
		int chapterPage;
		int questionNumber;
		boolean answerVisible = false;
	}

	String url;
	boolean showAnswer;
	/**
	 * Holds the total page count read from the first page of a load, or -1 when it could not be
	 * read.
	 */
	int lastPage = -1;
	PopupWindow popupWindow = null;
	com.jalletia.dialog.ListDialog dialog = null;
	/**
	 * Makes sure the title-bar button is added only once, even though toList runs for every loaded
	 * batch.
	 */
	boolean headerAdded = false;
	/**
	 * The 1-based page that the current load started from; page numbers in row titles are counted
	 * from it.
	 */
	int pageIndex = 1;
	boolean isPaginated = true;

	String answerToggleLabel(boolean shown) {
		// Returns "hide answer" while the answer is shown and "show answer" otherwise.
		return shown ? "隐藏答案" : "显示答案";
	}

	String favoriteLabel(boolean favorite) {
		// Returns "remove from favorites" for a saved question and "save this question" otherwise.
		return favorite ? "取消收藏" : "收藏该题";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showAnswer = PrefsUtils.getBoolean(SHOW_ANSWER_KEY, false);
		// A missing type extra means the URL is a paginated chapter page.
		isPaginated = getIntent().getBooleanExtra(AppUtils.getString(R.string.type), true);
		url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		questionList = new QuestionListLoader(this);
		questionList.load(url);
		setContentView(questionList);
	}

	QuestionListLoader questionList;

	class PageNumberGrid extends MyGridView {

		public PageNumberGrid(Context c) {
			super(c);
			setSpacing(AppUtils.getDimen(R.dimen.dp10));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Grid items are Integer page numbers. For example, page 3 of base url "X" loads
			// "X_3.html", while page 1 loads X itself.
			int pageNumber = (Integer) getItemAtPosition(position);
			pageIndex = pageNumber;
			String pageUrl = url;
			// Pages after the first are addressed as "<url>_<n>.html"
			if (pageNumber > 1) {
				pageUrl = String.format("%s_%d.html", url, pageNumber);
			}
			questionList.load(pageUrl);
		}

		@Override
		public View getItemView(int position, View contentView, LayoutInflater inflater) {
			PageNumberItem item = (contentView == null) ? new PageNumberItem(getContext()) : (PageNumberItem) contentView;
			int pageNumber = (Integer) getItemAtPosition(position);
			item.setNumber(pageNumber);
			return item;
		}

		class PageNumberItem extends MyLinearLayout {
			MyMenu.ItemText numberText;

			public PageNumberItem(Context c) {
				super(c);
				setBackgroundResource(R.drawable.sub_menu_bg);
				numberText = new MyMenu.ItemText(getContext());
				numberText.setTextColor(AppUtils.getColor(R.color.black));
				numberText.setBackgroundResource(R.drawable.translant_rect);
				addView(numberText, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp35));
			}

			public void setNumber(int number) {
				numberText.setText(String.valueOf(number));
			}
		}

	}

	class QuestionItemView extends MyLinearLayout {
		TextView saveButton;
		TextView showAnswerButton;
		TextView titleView;
		WebView questionView;
		WebView answerView;

		public QuestionItemView(Context c) {
			super(c);
			setContentLayout(R.layout.shiti_item_list_view);
			setBackgroundResource(R.drawable.white_border_gray);
			showAnswerButton = (TextView) findViewById(R.id.show_answer);
			showAnswerButton.setOnClickListener(new ShowAnswerClickListener(this));
			saveButton = (TextView) findViewById(R.id.save);
			saveButton.setOnClickListener(new SaveClickListener(this));
			titleView = (TextView) findViewById(R.id.title);
			questionView = (WebView) findViewById(R.id.question);
			questionView.setBackgroundColor(AppUtils.getColor(R.color.almost_transparent));
			questionView.setWebViewClient(new QuestionWebViewClient(this));
			answerView = (WebView) findViewById(R.id.answer);
			answerView.setBackgroundColor(Color.parseColor("#f2fcef"));
			answerView.setWebViewClient(new AnswerWebViewClient(this));
		}

		Question question;

		public void bind(Question question) {
			// A question with chapterPage 2 and questionNumber 5 gets the title "page 2, question
			// 5:". With chapterPage 0 or less, only the question number is shown.
			String title = (question.chapterPage > 0) ? String.format("第%d页第%d题：", question.chapterPage, question.questionNumber) : String.format(
					"第%d题：", question.questionNumber);
			titleView.setText(title);
			// Shrink the web views whenever this view takes another question (a recycled row too),
			// so they resize to its content
			if (this.question != question) {
				questionView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
						(int) getResources().getDisplayMetrics().density));
				answerView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
						(int) getResources().getDisplayMetrics().density));
			}
			this.question = question;
			// The base URL is null, so images load only because parseQuestion made their src
			// attributes absolute.
			questionView.loadDataWithBaseURL(null, question.questionHtml, "text/html", "utf-8", null);
			answerView.loadDataWithBaseURL(null, question.answerHtml, "text/html", "utf-8", null);
			// Each bind resets the question's answer visibility to the global showAnswer
			// preference before the button label and the answer view are updated.
			question.answerVisible = showAnswer;
			showAnswerButton.setText(answerToggleLabel(this.question.answerVisible));
			AppUtils.setHidden(answerView, !this.question.answerVisible);
			saveButton.setText(favoriteLabel(QuestionFavorites.isFavorite(question)));
		}

	}

	class QuestionListLoader extends UrlListLoadder {
		String currentUrl;

		public QuestionListLoader(Context c) {
			super(c);
			getList().setItemSpacing(AppUtils.getDimen(R.dimen.dp20));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}

		@Override
		public View getItemView(int idx, View contentView, LayoutInflater inflater) {
			QuestionItemView item = (contentView == null) ? new QuestionItemView(getContext()) : (QuestionItemView) contentView;
			Question question = (Question) getItem(idx);
			item.bind(question);
			return item;
		}

		@Override
		public ArrayList<Object> toList(Object data) {
			// The header button is added as soon as the first batch of data arrives.
			if (!headerAdded) {
				headerAdded = true;
				ShiTiListActivity.this.addTitleButton(R.drawable.header_btn_add, new HeaderButtonClickListener(this));
			}
			return (ArrayList<Object>) data;
		}

		ArrayList<Question> parseQuestions(String content) {
			return QuestionFavorites.load(content);
		}

		@Override
		public Object loadData(String source, int index) {
			// Index 0 starts a fresh load from source. Later indexes continue from the next-page
			// link saved by the previous call.
			if (index == 0) {
				currentUrl = source;
			}
			ArrayList<Question> data = null;
			if (isPaginated) {
				data = new ArrayList<Question>();
				HtmlParser parser = new HtmlParser(currentUrl);
				Document doc = parser.parse();
				doc.setBaseUri("http://www.daydays.com");
				// The page count is parsed only on the first page of a load. The text after the
				// last '/' in the element following the "last page" link is used, so "2/7" gives
				// 7. Any failure on the way sets it back to -1.
				if (index == 0) {
					try {
						Element lastLink = doc.select("a:contains(末页)").first();
						String lastPageText = lastLink.nextElementSibling().text();
						lastPageText = lastPageText.substring(lastPageText.lastIndexOf('/') + 1);
						lastPage = Integer.parseInt(lastPageText);
					} catch (Exception e) {
						lastPage = -1;
					}
				}
				Elements questionElements = doc.select("section.zsdRConntentJx");
				int size = questionElements.size();
				for (int idx = 0; idx < size; idx++) {
					Question question = parseQuestion(questionElements.get(idx));
					if (question != null) {
						// Page numbers count from where the load began. With pageIndex 3, index 1
						// gives page 4. Questions are numbered from 1 within each page.
						question.chapterPage = pageIndex + index;
						question.questionNumber = idx + 1;
						data.add(question);
					}
				}

				// Without a "next page" link this is the last page
				Element nextLink = doc.select("a:contains(下一页)").first();
				if (nextLink == null) {
					setNoMore();
					return data;
				}
				// This call returns its page's questions, and the next call fetches the page the
				// saved link points to.
				currentUrl = nextLink.absUrl("href");
			} else {
				setNoMore();
				// In this mode the source string itself goes to QuestionFavorites.load, and
				// nothing is fetched. Loading stops after this one batch.
				data = parseQuestions(source);
				return data;
			}
			return data;
		}

		Question parseQuestion(Element questionElement) {
			Question question = new Question();
			// The owner id comes from the current subject name, not from the page.
			question.ownerId = ApkUtil.getSubjectName();
			// The question title and option list are joined into one HTML fragment.
			String questionHtml = questionElement.select("div.zsdRconntentQueTitle, div.zsdRconntentQueList").html();
			// Make relative image sources absolute
			questionHtml = questionHtml.replace(" src=\"", " src=\"" + "http://www.daydays.com");
			question.questionHtml = TopicContentActivity.formatHtml(questionHtml);
			Element answerElement = questionElement.select("div.zsdRconntentAnsMain").first();
			// The timestamp block is removed before the answer HTML is taken, so it never appears
			// in the answer view.
			answerElement.select("div.zsdwriteTime").remove();
			String answerHtml = answerElement.html();
			answerHtml = answerHtml.replace(" src=\"", " src=\"" + "http://www.daydays.com");
			question.answerHtml = TopicContentActivity.formatHtml(answerHtml);
			return question;
		}
	}

}

/*
 * An exam-paper list screen that filters a kaojuan table by subject, year and area. onCreate seeds
 * the subject from the app's own subject and loads the list through KaoJuanAdapter with the SQL
 * from buildQuery. It then adds a dropdown for each filter, with options from buildOptions. Choice
 * views pass clicks to ChoiceClickListener along with their dropdown and item, and a bottom button
 * opens the downloaded papers.
 */
package com.jalletia.zsddq.kaojuan;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.AppUtils.FileItem;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyMenu;
import com.jalletia.util.StringUtil;
import com.jalletia.util.TypeChoiceView.TypeChoiceData;
import com.jalletia.zsddq.R;
import com.jalletia.zsddq.util.ApkUtil;

import java.util.ArrayList;

public class KaoJuanListActivity extends MyPageActivity {
    KaoJuanAdapter filterView;

    enum ParamType {
		PARAM_KEMU, PARAM_NIANFEN, PARAM_LEIXING, PARAM_AREA
	}

	/**
	 * year, subject and area feed buildQuery, which leaves out any condition whose value is empty.
	 */
	String year = "";
	String subject = "";
	String type = "";
	String grade = "";
	String area = "";

    public static void refresh() {
    }
    
	/**
	 * Builds a fresh list on each call; each entry pairs a displayed name with the value used in
	 * the query.
	 */
	ArrayList<FileItem> buildOptions(ParamType param) {
		ArrayList<FileItem> options = new ArrayList<FileItem>();
		switch (param) {
		case PARAM_AREA:
			options.add(new FileItem("安徽", "安徽"));
			options.add(new FileItem("北京", "北京"));
			options.add(new FileItem("重庆", "重庆"));
			options.add(new FileItem("福建", "福建"));
			options.add(new FileItem("甘肃", "甘肃"));
			options.add(new FileItem("广东", "广东"));
			options.add(new FileItem("广西", "广西"));
			options.add(new FileItem("贵州", "贵州"));
			options.add(new FileItem("海南", "海南"));
			options.add(new FileItem("河北", "河北"));
			options.add(new FileItem("河南", "河南"));
			options.add(new FileItem("黑龙江", "黑龙江"));
			options.add(new FileItem("湖北", "湖北"));
			options.add(new FileItem("湖南", "湖南"));
			options.add(new FileItem("吉林", "吉林"));
			options.add(new FileItem("江苏", "江苏"));
			options.add(new FileItem("江西", "江西"));
			options.add(new FileItem("辽宁", "辽宁"));
			options.add(new FileItem("内蒙古", "内蒙古"));
			options.add(new FileItem("宁夏", "宁夏"));
			options.add(new FileItem("青海", "青海"));
			options.add(new FileItem("山东", "山东"));
			options.add(new FileItem("山西", "山西"));
			options.add(new FileItem("陕西", "陕西"));
			options.add(new FileItem("上海", "上海"));
			options.add(new FileItem("四川", "四川"));
			options.add(new FileItem("天津", "天津"));
			options.add(new FileItem("西藏", "西藏"));
			options.add(new FileItem("新疆", "新疆"));
			options.add(new FileItem("云南", "云南"));
			options.add(new FileItem("浙江", "浙江"));

			// The last entry's empty value means no area condition, since buildQuery skips empty
			// fields.
			options.add(new FileItem("地区", ""));
			break;
		case PARAM_KEMU:

         // Middle-school subjects use numeric codes compared whole. The other list uses names
         // matched as substrings, and its combined entries match only rows containing that exact
         // comma-joined text.
         if (ApkUtil.isMiddleSchool()) {
             options.add(new FileItem("语文", "1"));
             options.add(new FileItem("数学", "2"));
             options.add(new FileItem("英语", "3"));
             options.add(new FileItem("物理", "4"));
             options.add(new FileItem("化学", "5"));
             options.add(new FileItem("政治", "6"));
             options.add(new FileItem("地理", "7"));
             options.add(new FileItem("历史", "8"));
             options.add(new FileItem("思想品德", "-1"));
             options.add(new FileItem("生物和其它", "9"));

         } else {
             options.add(new FileItem("语文", "语文"));
			options.add(new FileItem("数学", "数学"));
			options.add(new FileItem("英语", "英语"));
			options.add(new FileItem("文综", "政治,历史,地理"));
			options.add(new FileItem("理综", "物理,化学,生物"));

			options.add(new FileItem("历史", "历史"));
			options.add(new FileItem("地理", "地理"));
			options.add(new FileItem("政治", "政治"));

			options.add(new FileItem("物理", "物理"));
			options.add(new FileItem("化学", "化学"));
			options.add(new FileItem("生物", "生物"));

			options.add(new FileItem("基本能力", "基本能力"));
			options.add(new FileItem("自选模块", "自选模块"));
			options.add(new FileItem("生命科学", "生命科学"));
            // Only the non-middle-school list ends with an empty-valued entry that drops the
            // subject condition.
            options.add(new FileItem("科目", ""));
		}
			break;
		case PARAM_LEIXING:
			options.add(new FileItem("真题", "1"));
			options.add(new FileItem("模拟题", "2"));
			options.add(new FileItem("日常练习", "3"));
			options.add(new FileItem("其它", "4"));
			break;
		case PARAM_NIANFEN:
			// A fixed list of years, newest first, closed by an empty-valued entry for no year
			// condition.
			options.add(new FileItem("2016", "2016"));
			options.add(new FileItem("2015", "2015"));
			options.add(new FileItem("2014", "2014"));
			options.add(new FileItem("2013", "2013"));
			options.add(new FileItem("2012", "2012"));
			options.add(new FileItem("2011", "2011"));
			options.add(new FileItem("2010", "2010"));

			options.add(new FileItem("年份", ""));
			break;
		default:
			break;
		}
		return options;
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LinearLayout root = (LinearLayout) AppUtils.inflate(R.layout.kaojuan_view);

		// The content view must be set before findViewById looks up the filter container below.
		setContentView(root);

        // Set before the first load so the initial query is already limited to the app's subject.
        subject = resolveSubjectValue();

        filterView = new KaoJuanAdapter(this);
        // Loading more and refreshing are enabled before the first load is started.
        filterView.getList().setLoadMoreEnabled(true);
        filterView.setRefreshEnabled(true);
        filterView.load(buildQuery());
        AppUtils.bindLoader(root, filterView);

		ArrayList<TypeChoiceData> types = new ArrayList<TypeChoiceData>();
		types.add(new TypeChoiceData("科目", ParamType.PARAM_KEMU));
		types.add(new TypeChoiceData("年份", ParamType.PARAM_NIANFEN));
		types.add(new TypeChoiceData("地区", ParamType.PARAM_AREA));
		
		MyLinearLayout typeView = (MyLinearLayout) findViewById(R.id.param_container);
		typeView.addTypeChoices(0, types, new DropDownViewFactory(this));

        BtnAdd downloadButton = new BtnAdd(this);

		root.addView(downloadButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		downloadButton.setLabel("已下载的试卷");
        downloadButton.setIcon(R.drawable.download);
        downloadButton.setOnClickListener(new OpenDownloadedListener(this));
	}

    // maps the app's subject name to its query value
    String resolveSubjectValue() {
        // Matches the name exactly: an app whose full name is 物理 gets 物理 outside middle school and
        // 4 in it; no match gives an empty string and so no subject condition.
        String fullName = ApkUtil.getSubjectFullName();
        for (FileItem item: buildOptions(ParamType.PARAM_KEMU)) {
            if (item.name.equals(fullName)) {
                return item.value;
            }
        }
        return "";
    }

	public TextView createOptionView(Context context, String name) {
		TextView option = new TextView(context);
		option.setText(name);
		int p = AppUtils.getDimen(R.dimen.normal_spacing);
		option.setPadding(p, p, p, p);
		// The size is given in raw pixels, so the dimension value is applied without further
		// scaling.
		option.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimen(R.dimen.sp18));
		option.setGravity(Gravity.CENTER);
		return option;
	}
	
	/**
	 * Example outside middle school with subject 数学, year 2015 and area 北京: select * from kaojuan
	 * where subject like "%数学%" and year = quote(2015) and (area like "%北京%" or tip like "%北京%").
	 */
	public String buildQuery() {
		String query = "";
		
		// Tracks whether a condition is already written, so " and " goes only between conditions,
		// never before the first.
		boolean hasWhere = false;
		if (!StringUtil.isEmpty(subject)) { // add kemu to query
			// %% becomes a literal %, so the subject matches anywhere in the column. A middle-school
			// code is matched whole, since "1" is also part of "-1".
			query += ApkUtil.isMiddleSchool() ? "subject = " + MyDBManager.quote(subject)
					: String.format("subject like \"%%%s%%\"", subject);
			hasWhere = true;
		}
		if (!StringUtil.isEmpty(year)) { // add nianfen to query
			if (hasWhere) query += " and ";
			query += "year = " + MyDBManager.quote(year);
			hasWhere = true;
		}
		if (!StringUtil.isEmpty(area)) { // add area to query
			if (hasWhere) query += " and ";

            // The area may appear anywhere in either the area or the tip column; the parentheses
            // keep this or from mixing with the and conditions before it.
            query += String.format("(area like \"%%%s%%\" or tip like \"%%%s%%\")", area, area);
			hasWhere = true;
		}
			
		// With every filter empty, the query selects all rows.
		if (hasWhere) {
			query = "select * from kaojuan" + " where " + query;
		} else {
			query = "select * from kaojuan";
		}

		return query;
	}
	
	/**
	 * Each choice is a menu item that starts unhighlighted; its click goes to ChoiceClickListener
	 * with the dropdown it belongs to, the chosen item and its filter type.
	 */
	public TextView createChoiceView(final TextView dropDown, final TypeChoiceData choice, final FileItem item) {
		final MyMenu.MenuItemView option = new MyMenu.MenuItemView(this);
		option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		option.setGravity(Gravity.CENTER);		
		option.setHighlighted(false);
		option.setText(item.name);
		option.setOnClickListener(new ChoiceClickListener(this, dropDown, item, choice));
		return option;
	}

	PopupWindow popup;
}

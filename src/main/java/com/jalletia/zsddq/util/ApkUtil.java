/*
 * Keeps the app's current school level and subject as static state and turns them into the labels,
 * page addresses, table names and codes the rest of the app uses. Each setter updates the
 * in-memory field and writes the constant's name to preferences under "general_type" or
 * "ke_mu_type". Each getter reads preferences only while its field is still null. Every subject
 * lookup switches on getKeMuType(), and several also consult isMiddleSchool(), so the subject must
 * be set or stored before any of them runs. It also builds the search action-bar item, the row
 * reader for ContentView, the favorite update and the category list.
 */
package com.jalletia.zsddq.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.PrefsUtils;
import com.jalletia.zsddq.zi_liao.YiJiLeiXingGridView;

import java.util.ArrayList;

public class ApkUtil {
    /**
     * There are two levels, and isMiddleSchool() is true only for TYPE_CHUZHONG.
     */
    public static enum GeneralType {
        TYPE_CHUZHONG,
        TYPE_GAOZHONG
    }

    /**
     * Because the field starts at TYPE_GAOZHONG, getGeneralType() skips the preferences read
     * unless the field has been set to null.
     */
    private static GeneralType generalType = GeneralType.TYPE_GAOZHONG;

    public static void setGeneralType(GeneralType type) {
        // The field is assigned before the preferences write, so later getters in this process see
        // the new value without reading preferences.
        generalType = type;
        PrefsUtils.putString("general_type", generalType.toString());
    }

    public static GeneralType getGeneralType() {
        if (generalType == null) {
            // This lazy restore parses the string with valueOf, so the stored value must be one of
            // the constant names that setGeneralType() writes.
            generalType = GeneralType.valueOf(PrefsUtils.getString("general_type", ""));
        }
        return generalType;
    }

    public static boolean isMiddleSchool() {
        GeneralType type = getGeneralType();
        return type != null && type == GeneralType.TYPE_CHUZHONG;
    }

    public static enum KeMuType {
        KEMU_YY, KEMU_DL, KEMU_LS, KEMU_ZZ, KEMU_WL, KEMU_SW, KEMU_HX, KEMU_SX, KEMU_YW, KEMU_SXPD
    }

    /**
     * The field starts null, so the first getKeMuType() in a process reads "ke_mu_type" from
     * preferences, and the stored name must match a KeMuType constant.
     */
    private static KeMuType keMuType;

    public static void setKeMuType(KeMuType type) {
        keMuType = type;
        PrefsUtils.putString("ke_mu_type", keMuType.toString());
    }

    public static KeMuType getKeMuType() {
        if (keMuType == null) {
            keMuType = KeMuType.valueOf(PrefsUtils.getString("ke_mu_type", ""));
        }
        return keMuType;
    }

    public static String getLevelName() {
        // Any type other than TYPE_CHUZHONG gives the second label.
        return isMiddleSchool() ? "初中" : "高中";
    }

    public static String getSubjectName() {
        String name;
        // KEMU_LS has no case of its own and takes the default branch.
        switch (getKeMuType()) {
        case KEMU_YY:
            name = "英语";
            break;
        case KEMU_DL:
            name = "地理";
            break;
        case KEMU_ZZ:
            name = "政治";
            break;
        case KEMU_WL:
            name = "物理";
            break;
        case KEMU_SW:
            name = "生物";
            break;
        case KEMU_HX:
            name = "化学";
            break;
        case KEMU_SX:
            name = "数学";
            break;
        case KEMU_YW:
            name = "语文";
            break;
        case KEMU_SXPD:
            name = "思想品德";
            break;
        default:
            name = "历史";
        }
        return name;
    }

    public static String getSubjectUrl() {
        String url;
        // At the middle-school level every subject goes to the question-bank address from
        // getTikuUrl(). Other levels get a per-subject page, and both KEMU_LS and KEMU_SXPD reach
        // the default branch because this switch has no KEMU_SXPD case.
        if (isMiddleSchool()) {
            url = getTikuUrl();
        } else {
            switch (getKeMuType()) {
            case KEMU_YY:
                url = "http://www.daydays.com/yingyu/";
                break;
            case KEMU_DL:
                url = "http://www.daydays.com/dili/";
                break;
            case KEMU_ZZ:
                url = "http://www.daydays.com/zhengzhi/";
                break;
            case KEMU_WL:
                url = "http://www.daydays.com/wuli/";
                break;
            case KEMU_SW:
                url = "http://www.daydays.com/shengwu/";
                break;
            case KEMU_HX:
                url = "http://www.daydays.com/huaxue/";
                break;
            case KEMU_SX:
                url = "http://www.daydays.com/shuxue/";
                break;
            case KEMU_YW:
                url = "http://www.daydays.com/yuwen/";
                break;
            default:
                url = "http://www.daydays.com/lishi/";
            }
        }
        return url;
    }

    public static String getTikuUrl() {
        String url;
        // The addresses differ only in the channel parameter, and KEMU_LS and KEMU_SXPD share the
        // default one.
        switch (getKeMuType()) {
        case KEMU_YY:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=4&xd=2";
            break;
        case KEMU_DL:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=10&xd=2";
            break;
        case KEMU_ZZ:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=9&xd=2";
            break;
        case KEMU_WL:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=6&xd=2";
            break;
        case KEMU_SW:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=11&xd=2";
            break;
        case KEMU_HX:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=7&xd=2";
            break;
        case KEMU_SX:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=3&xd=2";
            break;
        case KEMU_YW:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=2&xd=2";
            break;
        default:
            url = "http://tiku.21cnjy.com/tiku.php?mod=quest&channel=8&xd=2";
        }
        return url;
    }

    public static String getLevelSubjectName() {
        // The level label is followed directly by the subject label with no separator. For
        // example, the middle level with KEMU_WL gives "初中物理".
        return new StringBuilder().append(getLevelName()).append(getSubjectName()).toString();
    }

    /**
     * This uses the same mapping as getSubjectName(), except that the KEMU_SW label gains a suffix
     * at the middle-school level.
     */
    public static String getSubjectFullName() {
        String name;
        switch (getKeMuType()) {
        case KEMU_YY:
            name = "英语";
            break;
        case KEMU_DL:
            name = "地理";
            break;
        case KEMU_ZZ:
            name = "政治";
            break;
        case KEMU_WL:
            name = "物理";
            break;
        case KEMU_SW:
            name = isMiddleSchool() ? "生物和其它" : "生物";
            break;
        case KEMU_HX:
            name = "化学";
            break;
        case KEMU_SX:
            name = "数学";
            break;
        case KEMU_YW:
            name = "语文";
            break;
        case KEMU_SXPD:
            name = "思想品德";
            break;
        default:
            name = "历史";
        }
        return name;
    }

    /**
     * KEMU_LS reaches "ls" through the default branch.
     */
    public static String getSubjectCode() {
        String code;
        switch (getKeMuType()) {
        case KEMU_YY:
            code = "yy";
            break;
        case KEMU_DL:
            code = "dl";
            break;
        case KEMU_ZZ:
            code = "zz";
            break;
        case KEMU_WL:
            code = "wl";
            break;
        case KEMU_SW:
            code = "sw";
            break;
        case KEMU_HX:
            code = "hx";
            break;
        case KEMU_SX:
            code = "sx";
            break;
        case KEMU_YW:
            code = "yw";
            break;
        case KEMU_SXPD:
            code = "sxpd";
            break;
        default:
            code = "ls";
        }
        return code;
    }

    /**
     * For example, KEMU_HX at the middle-school level maps to "gzhx" and becomes "czhx". KEMU_SXPD
     * maps to "sxpd", which contains no "gz", so it is returned unchanged at either level.
     */
    public static String getSubjectDbName() {
        String dbName;
        switch (getKeMuType()) {
        case KEMU_YY:
            dbName = "gzyy";
            break;
        case KEMU_DL:
            dbName = "gzdl";
            break;
        case KEMU_ZZ:
            dbName = "gzzz";
            break;
        case KEMU_WL:
            dbName = "gzwl";
            break;
        case KEMU_SW:
            dbName = "gzsw";
            break;
        case KEMU_HX:
            dbName = "gzhx";
            break;
        case KEMU_SX:
            dbName = "gzsx";
            break;
        case KEMU_YW:
            dbName = "gzyw";
            break;
        case KEMU_SXPD:
            dbName = "sxpd";
            break;
        default:
            dbName = "gzls";
        }
        // middle school tables use the "cz" prefix instead of "gz"
        return isMiddleSchool() ? dbName.replace("gz", "cz") : dbName;
    }

    /**
     * The click handler opens the search dialog built in SearchClickListener.
     */
    public static ActionBarItem createSearchItem(Context context) {
        ActionBarItem item = ActionBarItem.create(context, "搜索");
        item.setOnClickListener(new SearchClickListener(context));
        return item;
    }

    /**
     * The returned callback writes the rows it receives into the given ContentData, so the caller
     * reads the result from that same object.
     */
    public static MyDBManager.RowCallback createCursorReader(ContentView.ContentData data) {
        return new ContentCursorReader(data);
    }

    /**
     * The lint suppression covers String.format being called without an explicit Locale for the %d
     * fields.
     */
    @SuppressLint ( "DefaultLocale")
    public static void updateFavorite(int id, boolean checked) {
        // Sets shoucang_int to 1 or 0 on the row with this id, in the table for whatever level and
        // subject are current at call time.
        String sql = String.format("update %s set shoucang_int=%d where id = %d", ApkUtil.getSubjectDbName(), checked ? 1 : 0, id);
        MyDBManager.getDatabase().execSQL(sql);
    }

    /**
     * The list needs at least one element, because the first insert goes to index 1. Trace from
     * [A]: the two inserts give [A, VIDEO, KAOJUAN], and the four appends give [A, VIDEO, KAOJUAN,
     * LISHIJILU, LEVEL1, LEVEL2, SHOUCANG]. The level-specific question item then goes to index 2,
     * which pushes KAOJUAN to index 3. Any elements that were already past index 0 end up between
     * KAOJUAN and LISHIJILU.
     */
    public static void addCategoryItems(ArrayList<YiJiLeiXingGridView.YiJiLeiXingItem> categoryItems) {
        categoryItems.add(1, YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_VIDEO));
        categoryItems.add(2, YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_KAOJUAN));
        categoryItems.add(YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_LISHIJILU));
        categoryItems.add(YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_LEVEL1));
        categoryItems.add(YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_LEVEL2));
        categoryItems.add(YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_SHOUCANG));
        // Levels other than middle school get TYPE_TTXS_SHITI, and the middle-school level gets
        // TYPE_ZXJY_SHITI.
        if (!ApkUtil.isMiddleSchool()) {
            categoryItems.add(2, YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_TTXS_SHITI));
        } else {
            categoryItems.add(2, YiJiLeiXingGridView.YiJiLeiXingItem.forType(YiJiLeiXingGridView.YiJiLeiXingType.TYPE_ZXJY_SHITI));
        }
    }
}

/*
 * Static helpers over the "shiti" table of saved questions, reached through MyDBManager.
 * QuestionData.title is stored in the subject column, content in question and answerContent in
 * answer. exists and delete match on subject and question together, and queryBySubject reads rows
 * back through ShiTiRowReader.
 */
package com.jalletia.zsddq.shiti;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

// 题库操作类
public class ShiTiDao {
  public static String tableName = "shiti";
  public static void createTable() {
    // IF NOT EXISTS lets this run on every start without failing once the table exists.
    String sql = String.format(
        "CREATE TABLE IF NOT EXISTS %s (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, subject Text)",
        tableName);
    MyDBManager.getDatabase().execSQL(sql);
  }
  public static ArrayList<TtxsShiTiListActivity.QuestionData> queryBySubject(String subject) {
    ArrayList<TtxsShiTiListActivity.QuestionData> rows = new ArrayList<TtxsShiTiListActivity.QuestionData>();
    // Newest saved rows come first, because AUTOINCREMENT ids only grow.
    String text = String.format("select * from %s where subject = %s order by id desc", tableName, MyDBManager.quote(subject));
    MyDBManager.query(text, new ShiTiRowReader(rows));
    return rows;
  }
  public static void delete(TtxsShiTiListActivity.QuestionData data) {
    // Every row with this subject and question is removed, duplicates included.
    String sql = String.format("delete from %s where subject = %s and question = %s", tableName, MyDBManager.quote(data.title), MyDBManager.quote(data.content));
    MyDBManager.getDatabase().execSQL(sql);
  }
  public static void insert(TtxsShiTiListActivity.QuestionData data) {
    // No duplicate check is made here; FavoriteToggleClickListener calls exists first and inserts
    // only when that returns false.
    String sql = String.format("insert into %s (question, answer, subject) values (%s, %s, %s)",
        tableName, MyDBManager.quote(data.content), MyDBManager.quote(data.answerContent), MyDBManager.quote(data.title));
    MyDBManager.getDatabase().execSQL(sql);
  }
  public static boolean exists(TtxsShiTiListActivity.QuestionData data) {
    String sql = String.format("select id from %s where subject = %s and question = %s", tableName, MyDBManager.quote(data.title), MyDBManager.quote(data.content));
    return MyDBManager.exists(sql);
  }
}

/*
 * Maps list questions to and from ShiTiDao records. ownerId is stored as the record's title, the
 * question HTML as its content and the answer HTML as its answer content. The check, add and
 * remove calls all build a fresh record from the question, so they depend on ShiTiDao matching
 * records by these fields.
 */
package com.jalletia.zsddq.shiti;

import java.util.ArrayList;

/**
 * The saved questions of ShiTiListActivity, kept through ShiTiDao: ownerId is the subject.
 */
class QuestionFavorites {
  static TtxsShiTiListActivity.QuestionData toData(ShiTiListActivity.Question question) {
    // Page and number are not set here, although load reads them back from stored records.
    TtxsShiTiListActivity.QuestionData data = new TtxsShiTiListActivity.QuestionData();
    data.title = question.ownerId;
    data.content = question.questionHtml;
    data.answerContent = question.answerHtml;
    return data;
  }

  /**
   * Asks the DAO, not any in-memory list, so the result stays current across rows and screens.
   */
  static boolean isFavorite(ShiTiListActivity.Question question) {
    return ShiTiDao.exists(toData(question));
  }

  static void add(ShiTiListActivity.Question question) {
    ShiTiDao.insert(toData(question));
  }

  static void remove(ShiTiListActivity.Question question) {
    ShiTiDao.delete(toData(question));
  }

  /**
   * Returns an empty list when the subject has nothing saved; the order is whatever queryBySubject
   * returns.
   */
  static ArrayList<ShiTiListActivity.Question> load(String ownerId) {
    ArrayList<ShiTiListActivity.Question> questions = new ArrayList<ShiTiListActivity.Question>();
    for (TtxsShiTiListActivity.QuestionData data : ShiTiDao.queryBySubject(ownerId)) {
      ShiTiListActivity.Question question = new ShiTiListActivity.Question();
      question.ownerId = data.title;
      question.questionHtml = data.content;
      question.answerHtml = data.answerContent;
      question.chapterPage = data.page;
      question.questionNumber = data.number;
      questions.add(question);
    }
    return questions;
  }
}

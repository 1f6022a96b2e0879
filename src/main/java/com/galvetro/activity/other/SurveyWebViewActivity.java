package com.galvetro.activity.other;

/**
 * 调查问卷页：网页界面与 MyWebViewActivity 相同（bundle 的 "url" 与 "tittle"）
 */
public class SurveyWebViewActivity extends MyWebViewActivity {
}

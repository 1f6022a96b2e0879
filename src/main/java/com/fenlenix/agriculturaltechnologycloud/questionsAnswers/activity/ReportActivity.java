/*
 * Sends a report about a question, a log, a nongqing item or an answer. onCreate binds the views,
 * fills a grid with report types fetched from the server and works out which item is reported from
 * the intent extras. Picking a grid entry calls onTypeSelected, which stores the type code.
 * Pressing commit runs submitReport, which needs a description and a chosen type before it sends
 * the report.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.OnReportTypeSelectedListener;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter.ReportGVAdapter;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionUtils;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;
import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;
import com.galvetro.R;

public class ReportActivity extends AppCompatActivity implements OnReportTypeSelectedListener {

    ReportGVAdapter adapter;
    /**
     * 0 means no type chosen yet, and submitReport refuses to send in that case.
     */
    int questionType;
    String accountId;

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.gridview)
    ATMyGridView gridview;

    @BindView(R.id.edit_content)
    EditText editContent;

    String content;

    @BindView(R.id.txt_commit)
    TextView txtCommit;

    private String questionId;
    /**
     * The checks in onCreate run in order and each one overwrites the earlier ones. If both
     * "questionid" 12 and "anwserId" 34 are present, the report goes out with type "1" and id 34.
     * With no extras both fields stay null.
     */
    String targetId;
    String targetType;
    private String logId;
    private String nongqingId;
    private String answerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionUtils.finishIfNoSession(this);
        setContentView(com.fenlenix.agriculturaltechnologycloud.R.layout.activity_report);
        ButterKnife.bind(this);
        adapter = new ReportGVAdapter(this);
        accountId = PreferenceUtils.getString(this, "accountId", "");
        // The listener is set before the adapter is attached, so no selection can happen without
        // it.
        adapter.setListener(this);
        gridview.setAdapter(adapter);
        // Report types arrive asynchronously, and the grid fills in when the callback runs.
        ApiService.getReportTypes(this, new ReportTypesCallback(this));
        questionId = getIntent().getStringExtra("questionid");
        logId = getIntent().getStringExtra("logId");
        nongqingId = getIntent().getStringExtra("nongqingId");
        // The extra key is read exactly as "anwserId", so callers must use that spelling.
        answerId = getIntent().getStringExtra("anwserId");
        if (!TextUtils.isEmpty(questionId)) {
            targetType = "1";
            targetId = questionId;
        }
        if (!TextUtils.isEmpty(logId)) {
            targetType = "2";
            targetId = logId;
        }
        if (!TextUtils.isEmpty(nongqingId)) {
            targetType = "3";
            targetId = nongqingId;
        }

        if (!TextUtils.isEmpty(answerId)) {
            targetType = "1";
            targetId = answerId;
        }
        txtCommit.setOnClickListener(new ReportSubmitClickListener(this));
        tbTitle.setBackClickListener(new ReportCloseClickListener(this));
    }

    @Override
    public final void onTypeSelected(int type) {
        questionType = type;
        Log.e("ReportActivity", "onTypeChange: " + type);

    }

    // Checks the description and the chosen type, then sends the report.
    static void submitReport(ReportActivity activity) {
        activity.content = activity.editContent.getText().toString().trim();
        if (TextUtils.isEmpty(activity.content)) {
            Toast.makeText(activity, "请输入描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.questionType == 0) {
            Toast.makeText(activity, "请选择问题类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // The report is sent with targetType and targetId as onCreate worked them out.
        ApiService.addReport(activity, activity.questionType, activity.accountId, activity.targetId,
                activity.targetType, activity.content, new ReportSubmitCallback(activity));
    }
}

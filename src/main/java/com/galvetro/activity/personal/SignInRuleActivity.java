/*
 * Shows the sign-in rules as a vertical list of title and content rows. onCreate sets the layout
 * and binds the views. It then sets the title and back handler, configures the list, and fills it
 * from two parallel arrays in Model. Binding has to come before any of these steps, because they
 * all use the bound fields.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.adapter.IntegralRulerAdapter;
import com.galvetro.bean.RulerEntity;
import com.galvetro.constants.Model;

import java.util.ArrayList;
import java.util.List;

public class SignInRuleActivity extends BaseActivity implements View.OnClickListener  {

    private static final String TAG = "SignInRuleActivity";
    private Context mContext;

    /**
     * Filled once in getListDataByLocal and handed to the adapter, which shows these same entries.
     */
    private List<RulerEntity> mList = new ArrayList<>();
    private IntegralRulerAdapter integralRulerAdapter;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_ruler);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        mContext = this;
        setClick();
        initRecyclerView();
        getListDataByLocal();
    }

    private void getListDataByLocal() {
        // The row count comes from the names array alone. If there are 3 names, three entries are
        // built and Sign_Ruler_Content[0..2] is read, so the content array needs at least as many
        // entries or indexing throws.
        for(int i = 0; i < Model.Sign_Ruler_Name.length; i++) {
            RulerEntity rulerEntity = new RulerEntity();
            rulerEntity.setTittle(Model.Sign_Ruler_Name[i]);
            rulerEntity.setContent(Model.Sign_Ruler_Content[i]);
            mList.add(rulerEntity);
        }

        // The adapter is created only after the list is complete, so the first layout already
        // shows every rule.
        integralRulerAdapter = new IntegralRulerAdapter(R.layout.item_integral_ruler, mList);
        recyclerView.setAdapter(integralRulerAdapter);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off nested scrolling so the list does not take part in a scrolling parent's nested
        // scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    private void setClick(){
        tvTitleContent.setText(R.string.sign_in_rule);
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view registered with this listener; it closes the screen.
        if (view.getId() == R.id.img_title_back){
            finish();
        }
    }


}

/*
 * Turns the collected-jobs screen into a keyword search. It keeps CollectActivity's list, refresh
 * handling and presenter, and adds a keyword box, a search button and a flexbox of tags taken from
 * the config's classes. It overrides load so that requests go to searchJobList with the current
 * keyword. The keyword stays empty until a search is accepted, and while it is empty, pulls and
 * scrolls fetch nothing.
 */
package com.obvotix.xianzhi.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obvotix.xianzhi.R;
import com.obvotix.xianzhi.app.MyApp;
import com.obvotix.xianzhi.mvp.model.entity.ConfigBean;
import com.obvotix.xianzhi.mvp.ui.adapter.SearchTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/** Searches the jobs whose title holds the keyword; the config's classes are tags that search on tap. */
public class SearchActivity extends CollectActivity {
    EditText etKeyword;
    /**
     * Empty until the first accepted search. load reads it on every refresh and load-more, so
     * pulling down repeats the last search.
     */
    String keyword = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    protected String title() {
        return "搜索";
    }

    @Override
    protected void load(boolean isRefresh) {
        // With no keyword, no request goes out, and the indicator that started, refresh or
        // load-more, is still closed.
        if (keyword.isEmpty()) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        mPresenter.searchJobList(isRefresh, keyword);
    }

    private void search(String text) {
        // Blank input, even spaces only, shows a prompt and leaves the previous keyword in place.
        if (text.trim().isEmpty()) {
            showMessage("请输入搜索关键词");
            return;
        }
        keyword = text.trim();
        load(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // super.initData builds the list and calls load(true) while the keyword is still empty, so
        // that first load only closes the refresh.
        super.initData(savedInstanceState);
        etKeyword = findViewById(R.id.et_keyword);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString());
                // A search runs for every editor action, but only IME_ACTION_SEARCH reports the
                // event as handled.
                return actionId == EditorInfo.IME_ACTION_SEARCH;
            }
        });
        findViewById(R.id.tv_search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etKeyword.getText().toString());
            }
        });
        List<String> titles = new ArrayList<>();
        for (ConfigBean.ClassBean classBean : MyApp.getConfig().getClassX()) {
            titles.add(classBean.getTitle());
        }
        SearchTypeAdapter typeAdapter = new SearchTypeAdapter();
        RecyclerView recyclerviewType = findViewById(R.id.recyclerview_type);
        recyclerviewType.setLayoutManager(new FlexboxLayoutManager(this));
        recyclerviewType.setAdapter(typeAdapter);
        typeAdapter.setList(titles);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a tag copies its title into the box and searches it as a keyword: a tag
                // titled A runs searchJobList(true, A).
                String title = (String) adapter.getData().get(position);
                etKeyword.setText(title);
                search(title);
            }
        });
    }
}

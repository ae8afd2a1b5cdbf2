/*
 * Runs the job search screen: a keyword box, a history of up to 30 past keywords kept in
 * preferences, a second tag list whose picks search by position id, and a paged result list. Every
 * search path first sets isClass and then calls searchJob. searchJob resets page to 0 and calls
 * getData, which builds a MainListRequestApi from the box's current text and page. Its callback
 * either replaces or appends results and decides whether load-more stays on. Only typed searches
 * and history picks are saved to the history.
 */
package com.norraro.fastjob.search;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.luck.picture.lib.utils.ToastUtils;
import com.norraro.fastjob.R;
import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.bean.HttpData;
import com.norraro.fastjob.bean.JobListBean;
import com.norraro.fastjob.databinding.ActivitySearchBinding;
import com.norraro.fastjob.job.JobActivity;
import com.norraro.fastjob.main.adapter.JobItemAdapter;
import com.norraro.fastjob.net.request.MainListRequestApi;
import com.norraro.fastjob.utils.SPUtils;
import com.norraro.fastjob.view.SweetAlertDialog;
import com.norraro.fastjob.view.flowLayout.FlowLayoutAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {


    /**
     * Zero-based page sent to the server. It is advanced in the success callback, not when a
     * request is sent, so it names the page the next request will ask for.
     */
    private int page = 0;
    private JobItemAdapter itemAdapter;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    private FlowLayoutAdapter<String> rmFlowLayoutAdapter;
    /**
     * Holds the most recent keyword first. It is written as JSON after every change and read back
     * in onCreate.
     */
    private LinkedList<String> lastKeywords = new LinkedList<>();
    // true when the search text is a position id picked from the suggestion list, not a typed keyword
    private boolean isClass = false;

    @Override
    public ActivitySearchBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivitySearchBinding.inflate(inflater);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        itemAdapter = new JobItemAdapter();
        // Passing the parent with attachToRoot false gives the empty view its layout params
        // without adding it to the hierarchy; the adapter shows it while the list is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_data, (ViewGroup) getBinding().recyclerview.getParent(), false);
        ImageView emptyImg = emptyView.findViewById(R.id.iv_item_empty);
        emptyImg.setImageResource(R.drawable.bg_search_empty_result);
        itemAdapter.setEmptyView(emptyView);
        // Each load-more call asks for the page value left by the last successful response.
        itemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // Stays off until a response turns it on, so scrolling cannot request a page before any
        // search has run.
        itemAdapter.getLoadMoreModule().setEnableLoadMore(false);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter is filled only with JobListBean.ListBean lists from getData, so the
                // cast matches its contents.
                JobListBean.ListBean item = (JobListBean.ListBean) adapter.getData().get(position);
                JobActivity.start(mContext, item.getId());
            }
        });
        getBinding().recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        getBinding().recyclerview.setAdapter(itemAdapter);

        getBinding().etSearch.setFocusable(true);
        getBinding().etSearch.setFocusableInTouchMode(true);
        getBinding().etSearch.requestFocus();

        getBinding().etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handled with or without a key event, as the soft keyboard's search action comes
                // without one. Returning false in every case leaves the default editor handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = getBinding().etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        ToastUtils.showToast(mContext, "请输入关键字");
                        return false;
                    }
                    // Marks the text as a keyword, so getData sends it as search and searchJob
                    // saves it to the history.
                    isClass = false;
                    searchJob(search);
                }
                return false;
            }
        });

        getBinding().etSearch.setClearButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box shows the history again and empties the result list.
                getBinding().llSearchHistory.setVisibility(View.VISIBLE);
                itemAdapter.setList(new ArrayList<>());
            }
        });

        getBinding().ivDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog.Builder(mContext).setTitle("温馨提示")
                        .setMessage("你确定要删除历史搜索记录吗？")
                        .setPositiveButton("确定", new SweetAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                                // Empties the in-memory list, writes the empty list back and
                                // refreshes the history tags.
                                clearLastKeywords();
                            }
                        })
                        .setNegativeButton("取消", new SweetAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        // Runs before the history adapter is built, so the adapter is created with the stored
        // words already in the list.
        loadLastKeywords();
        flowLayoutAdapter = new FlowLayoutAdapter<String>(lastKeywords) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, String item) {
                viewHolder.setText(R.id.tv_keyword, item);
            }

            @Override
            public void onItemClick(int position, String item) {
                // A history pick is a plain keyword, so isClass is cleared and searchJob moves the
                // word back to the front of the history.
                isClass = false;
                getBinding().etSearch.setText(item);
                if(getBinding().etSearch.getText()!=null){
                    // 将光标移动到内容尾部
                    getBinding().etSearch.setSelection(getBinding().etSearch.getText().toString().trim().length());
                }

                searchJob(item);
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.layout_item_search_history;
            }
        };
        getBinding().lvKeywordData.setAdapter(flowLayoutAdapter);

        rmFlowLayoutAdapter = new FlowLayoutAdapter<String>(new ArrayList<String>()) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, String item) {
                viewHolder.setText(R.id.tv_keyword, item);
            }

            @Override
            public void onItemClick(int position, String item) {
                // Marks the text as a position id: getData sends it as position_id instead of
                // search, and searchJob leaves it out of the history.
                isClass = true;
                getBinding().etSearch.setText(item);
                if(getBinding().etSearch.getText()!=null) {
                    // 将光标移动到内容尾部
                    getBinding().etSearch.setSelection(getBinding().etSearch.getText().toString().trim().length());
                }
                searchJob(item);
            }

            @Override
            public int getItemLayoutID(int position, String item) {
                return R.layout.layout_item_search_history;
            }
        };
        getBinding().rmKeywordData.setAdapter(rmFlowLayoutAdapter);
    }

    private void saveLastKeywords() {
        String keywordJson = new Gson().toJson(lastKeywords);
        // Gson turns the LinkedList into a JSON array; loadLastKeywords reads it back with the
        // same "JobKeywords" argument.
        SPUtils.getInstance().putString(keywordJson, "JobKeywords");
    }

    private void clearLastKeywords() {
        lastKeywords.clear();
        saveLastKeywords();
        flowLayoutAdapter.notifyDataSetChanged();
    }

    private void addSearchKeyword(String keyword) {
        // Takes out a repeat first, then drops the oldest entry only if still full, and puts the
        // word in front, so the list never exceeds 30. Example: 30 entries plus a new word gives
        // 30 with the new word first.
        if (lastKeywords.contains(keyword)) {
            // Because every add removes an existing copy first, at most one equal entry can be
            // present here.
            lastKeywords.remove(keyword);
        }
        if (lastKeywords.size() >= 30) {
            lastKeywords.removeLast();
        }
        lastKeywords.addFirst(keyword);
        saveLastKeywords();
        flowLayoutAdapter.notifyDataSetChanged();
    }

    private void loadLastKeywords() {
        // An empty result means nothing has been saved yet, and the list stays empty. A stored
        // ["java","driver"] restores java as the first tag.
        String last = SPUtils.getInstance().getString("", "JobKeywords");
        if (!TextUtils.isEmpty(last)) {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a LinkedList
            // of String rather than a raw list.
            Type type = new TypeToken<LinkedList<String>>() {
            }.getType();
            LinkedList<String> fromJson = new Gson().fromJson(last, type);
            lastKeywords.addAll(fromJson);
        }
    }

    private void searchJob(String keyword) {
        // page is reset to 0 before the request so the response replaces the results through
        // setList instead of appending to old ones.
        showDialog();
        page = 0;
        getData();

        if (!isClass) {
            addSearchKeyword(keyword);
        }

        // Hides the history panel so the results take its place.
        getBinding().llSearchHistory.setVisibility(View.GONE);
    }

    private void getData() {
        // Reads the box on every call, load-more calls included, so each page is requested with
        // the box's current text.
        MainListRequestApi api = new MainListRequestApi();
        if(isClass) {
            api.setPositionid(getBinding().etSearch.getText().toString().trim());
        } else {
            api.setSearch(getBinding().etSearch.getText().toString().trim());
        }
        // Binds the request to this activity through EasyHttp.post(this).
        EasyHttp.post(this)
                .api(api.setPage(page + ""))
                .request(new HttpCallback<HttpData<JobListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<JobListBean> result) {
                        // If the response lacks data or pages, an exception leaves total_page at 0
                        // and is swallowed. The finally block then finds 0 < -1 false and ends
                        // loading.
                        int total_page = 0;
                        try {
                            total_page = result.getData().getPages().getPage_total();
                            if (page == 0) {
                                itemAdapter.setList(result.getData().getList());
                            } else {
                                itemAdapter.addData(result.getData().getList());
                            }
                        } catch (Exception ignored) {
                        } finally {
                            // With 3 pages: after page 0, 0 < 2 holds, so load-more is enabled and
                            // page becomes 1. After page 1, page becomes 2. After page 2, 2 < 2
                            // fails and loadMoreEnd marks the end.
                            if (page < total_page - 1) {
                                itemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                page++;
                                itemAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                itemAdapter.getLoadMoreModule().loadMoreEnd(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        try {
                            // page is not advanced on failure, so the next load-more asks for the
                            // same page again. The call is wrapped so an exception here stays
                            // inside the callback.
                            itemAdapter.getLoadMoreModule().loadMoreComplete();
                        } catch (Exception ignored) {
                        }
                    }

                });
    }

    @Override
    public void finish() {
        super.finish();
        try {
            // Hides the keyboard after finishing has begun; any exception from it is ignored so
            // finishing is not interrupted.
            hintSoftKeyboard();
        } catch (Exception ignored) {
        }
    }
}

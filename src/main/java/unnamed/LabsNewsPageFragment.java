/*
 * A page is built with newInstance, which stores its feed type in the arguments; onCreate reads it
 * back and makes the adapter once. Each time the view is created, the feed is loaded on the io
 * scheduler, delivered on the main thread and tied to this fragment's lifecycle, then shown in the
 * adapter or, on failure, logged.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.labs_news.data.LabsNewsSource;
import org.malwarebytes.antimalwarf.labs_news.data.LabsNewsType;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One labs news page: the items of its feed, loaded from the news source off the main thread, in
 * a NewsAdapter; a line says so when the feed has none or can't be read.
 */
public class LabsNewsPageFragment extends BaseFragment {
    static final String ARG_TYPE = "ARG_TYPE";

    private LabsNewsType type;
    private NewsAdapter adapter;
    private TextView emptyView;

    public static LabsNewsPageFragment newInstance(LabsNewsType type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        LabsNewsPageFragment fragment = new LabsNewsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must come from newInstance, or there are no arguments to read the type
        // from.
        type = (LabsNewsType) getArguments().getSerializable(ARG_TYPE);
        // Made once per fragment, so a recreated view reuses the same adapter.
        adapter = new NewsAdapter(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_labs_news_page, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.news_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyView = (TextView) view.findViewById(R.id.news_empty);
        // Runs after emptyView is found, since both result handlers touch it.
        loadNews();
        return view;
    }

    public LabsNewsType getType() {
        return type;
    }

    public NewsAdapter getAdapter() {
        return adapter;
    }

    private void loadNews() {
        // The application context is captured here on the main thread because the callable runs
        // later on an io thread.
        final android.content.Context appContext = getContext().getApplicationContext();
        // bindToLifecycle ties the subscription to this fragment, so results arriving after it
        // ends are not delivered to views that are gone.
        Observable.fromCallable(() -> LabsNewsSource.load(appContext, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<NewsItem>>bindToLifecycle())
                .subscribe(this::showNews, this::showError);
    }

    private void showNews(List<NewsItem> news) {
        adapter.updateItems(news);
        // The empty line shows only when the feed has no items; a null list would throw here.
        emptyView.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError(Throwable error) {
        AppLogger.logErrorThrowable(this, "loadNews", error);
        // Earlier items stay in the adapter while the empty line is shown over an error.
        emptyView.setVisibility(View.VISIBLE);
    }
}

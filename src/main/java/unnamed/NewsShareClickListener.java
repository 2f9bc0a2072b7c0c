/*
 * Binds a news item and its view holder to the share icon; a click asks the adapter to share the
 * item and animate that holder's icon.
 */
package unnamed;

import android.view.View;

final class NewsShareClickListener implements View.OnClickListener {

  private final NewsAdapter adapter;
  private final NewsItem newsItem;
  private final NewsAdapter.NewsViewHolder holder;


  NewsShareClickListener(NewsAdapter adapter, NewsItem newsItem, NewsAdapter.NewsViewHolder holder) {
    this.adapter = adapter;
    this.newsItem = newsItem;
    this.holder = holder;
  }


  @Override
  public void onClick(View v) {
    adapter.onShareClicked(newsItem, holder, v);
  }
}

/*
 * Binds one news item to its row frame; tapping the frame asks the adapter to open that article.
 */
package unnamed;

import android.view.View;

final class NewsFrameClickListener implements View.OnClickListener {

  private final NewsAdapter adapter;
  private final NewsItem newsItem;


  NewsFrameClickListener(NewsAdapter adapter, NewsItem newsItem) {
    this.adapter = adapter;
    this.newsItem = newsItem;
  }


  @Override
  public void onClick(View v) {
    adapter.openArticleFromFrame(newsItem, v);
  }
}

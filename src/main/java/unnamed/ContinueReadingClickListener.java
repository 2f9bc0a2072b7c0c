/*
 * Binds one news item to its continue-reading view; a click asks the adapter to open that item's
 * article in a browser.
 */
package unnamed;

import android.view.View;

final class ContinueReadingClickListener implements View.OnClickListener {

  private final NewsAdapter adapter;
  private final NewsItem newsItem;


  ContinueReadingClickListener(NewsAdapter adapter, NewsItem newsItem) {
    this.adapter = adapter;
    this.newsItem = newsItem;
  }


  @Override
  public void onClick(View v) {
    adapter.onContinueReadingClicked(newsItem, v);
  }
}

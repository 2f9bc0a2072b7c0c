/*
 * Shows a news list in a RecyclerView as one header row followed by one row per NewsItem, so
 * adapter positions are one ahead of list indices. Each bound row gets three click listeners that
 * call back into the adapter, which opens the article URL in a browser or starts a share chooser
 * and records an Analytics event. The context used for inflating, toasts and starting activities
 * is captured in onCreateViewHolder, so the click paths rely on a holder having been created
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.malwarebytes.antimalwarf.R;
import org.malwarebytes.antimalwarf.common.HydraApp;
import org.malwarebytes.antimalwarf.common.analytics.Analytics;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The list passed in is kept as is rather than copied, so updateItems clears and refills the
   * caller's list too; a null argument gives a new empty list.
   */
  private final List<NewsItem> items;
  /**
   * Null until onCreateViewHolder runs; after that it holds the RecyclerView's context.
   */
  private Context context;


  public NewsAdapter(List<NewsItem> items) {
    this.items = items == null ? new ArrayList<>() : items;
  }


  /**
   * Splits the date on runs of whitespace and keeps the first token, so "first  second" gives
   * "first".
   */
  private String getFirstWord(NewsItem newsItem) {
    return newsItem.getDate().split("\\s+")[0];
  }


  /**
   * Joins category names with " | " and adds no separator after the last one, so names A, B, C
   * give "A | B | C"; an empty list gives an empty string.
   */
  private String getCategoriesText(NewsItem newsItem) {
    String categories = "";
    for (int i = 0; i < newsItem.getCategories().size(); i++) {
      if (newsItem.getCategories().size() - i == 1) {
        categories = categories + newsItem.getCategories().get(i).getName();
      } else {
        categories = categories + newsItem.getCategories().get(i).getName() + " | ";
      }
    }
    return categories;
  }


  /**
   * Starts the share chooser first, then plays the click animation on this holder's share icon.
   */
  final void onShareClicked(NewsItem newsItem, NewsViewHolder holder, View view) {
    shareArticle(newsItem);
    holder.shareView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
  }


  final void onContinueReadingClicked(NewsItem newsItem, View view) {
    openArticle(newsItem);
  }


  final void openArticleFromFrame(NewsItem newsItem, View view) {
    openArticle(newsItem);
  }


  /**
   * The view intent starts only when some activity can handle the URL; otherwise a long toast is
   * shown and no analytics event is recorded.
   */
  private void openArticle(NewsItem newsItem) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsItem.getUrl()));
    if (browserIntent.resolveActivity(HydraApp.getAppPackageManager()) != null) {
      context.startActivity(browserIntent);
      Analytics.trackUserOpened("NewsArticleId", newsItem.getId());
    } else {
      Toast.makeText(context, R.string.dont_have_browser, Toast.LENGTH_LONG).show();
    }
  }


  private void shareArticle(NewsItem newsItem) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    // The subject carries the title and the body carries the share text; the share is recorded
    // under the same event name and id as opening an article.
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, newsItem.getTitle());
    shareIntent.putExtra(Intent.EXTRA_TEXT, newsItem.getShareText());
    context.startActivity(
        Intent.createChooser(shareIntent, context.getString(R.string.labs_news_share_chooser)));
    Analytics.trackUserOpened("NewsArticleId", newsItem.getId());
  }


  @Override
  public int getItemCount() {
    // One extra row for the header, so an empty list still shows the header alone.
    return items.size() + 1;
  }


  private static final int HEADER = 0;
  private static final int NEWS = 1;


  @Override
  public int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      return HEADER;
    }
    return NEWS;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Stored here so the click handlers and Picasso have a context; it is replaced each time a
    // holder is created.
    context = parent.getContext();
    RecyclerView.ViewHolder viewHolder;
    View view;
    if (viewType == HEADER) {
      view = LayoutInflater.from(context).inflate(R.layout.list_item_header_news, parent, false);
      viewHolder = new HeaderViewHolder(view);
    } else if (viewType == NEWS) {
      view = LayoutInflater.from(context).inflate(R.layout.list_item_news, parent, false);
      viewHolder = new NewsViewHolder(view);
    } else {
      // Reached only if getItemViewType returns something other than HEADER or NEWS.
      throw new RuntimeException(
          "there is no type that matches the type " + viewType + " + make sure your using types "
              + "correctly");
    }
    return viewHolder;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof HeaderViewHolder) {
      // the header has nothing to bind
    } else if (holder instanceof NewsViewHolder) {
      // position 0 is the header
      NewsItem news = getNewsItem(position - 1);

      final NewsViewHolder newsViewHolder = ((NewsViewHolder) holder);
      // Title and summary are parsed as HTML, so markup in the feed text is shown as styled text.
      newsViewHolder.titleView.setText(Html.fromHtml(news.getTitle()));
      newsViewHolder.summaryView.setText(Html.fromHtml(news.getSummary()));
      newsViewHolder.dateView.setText(getFirstWord(news));
      newsViewHolder.categoryView.setText(getCategoriesText(news));
      // New listeners are made on every bind so each one captures the item this recycled holder
      // now shows.
      newsViewHolder.frameView.setOnClickListener(new NewsFrameClickListener(this, news));
      newsViewHolder.continueReadingView.setOnClickListener(
          new ContinueReadingClickListener(this, news));
      newsViewHolder.shareView.setOnClickListener(
          new NewsShareClickListener(this, news, newsViewHolder));

      // Visibility is set in both branches because holders are recycled; an empty image URL hides
      // the picture view.
      if (!news.getImageUrl().isEmpty()) {
        newsViewHolder.pictureView.setVisibility(View.VISIBLE);
        Picasso.with(context).load(news.getImageUrl()).into(newsViewHolder.pictureView);
      } else {
        newsViewHolder.pictureView.setVisibility(View.GONE);
      }
    }
  }


  private boolean isHeaderPosition(int position) {
    return position == 0;
  }


  /**
   * Replaces every item and redraws all rows; the header stays at position 0.
   */
  public void updateItems(List<NewsItem> news) {
    items.clear();
    items.addAll(news);
    notifyDataSetChanged();
  }


  public boolean hasArticles() {
    return !items.isEmpty();
  }


  /**
   * Takes a list index, not an adapter position: callers subtract one for the header, so adapter
   * position 3 is item 2.
   */
  public NewsItem getNewsItem(int position) {
    return items.get(position);
  }


  public class NewsViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView summaryView;
    TextView categoryView;
    TextView dateView;
    TextView continueReadingView;
    ImageView shareView;
    ImageView pictureView;
    RelativeLayout frameView;


    public NewsViewHolder(View view) {
      super(view);

      titleView = (TextView) view.findViewById(R.id.news_title);
      summaryView = (TextView) view.findViewById(R.id.news_summary);
      categoryView = (TextView) view.findViewById(R.id.news_category);
      dateView = (TextView) view.findViewById(R.id.news_date);
      continueReadingView = (TextView) view.findViewById(R.id.news_continue_reading);
      shareView = (ImageView) view.findViewById(R.id.news_share);
      pictureView = (ImageView) view.findViewById(R.id.news_picture);
      frameView = (RelativeLayout) view.findViewById(R.id.news_frame);
    }
  }


  public class HeaderViewHolder extends RecyclerView.ViewHolder {

    ImageView headerImage;


    public HeaderViewHolder(View view) {
      super(view);

      headerImage = (ImageView) view.findViewById(R.id.news_header);
    }
  }
}

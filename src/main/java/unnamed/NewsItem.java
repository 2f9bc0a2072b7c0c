package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One labs news article as the news source lists it.
 */
public class NewsItem {
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "title")
    private String title = "";
    @SerializedName(value = "summary")
    private String summary = "";
    /**
     * Date then time, as "2019-03-01 10:00:00".
     */
    @SerializedName(value = "date")
    private String date = "";
    @SerializedName(value = "categories")
    private List<Category> categories = new ArrayList<>();
    @SerializedName(value = "url")
    private String url = "";
    @SerializedName(value = "image_url")
    private String imageUrl = "";

    public NewsItem() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDate() {
        return date;
    }

    public List<Category> getCategories() {
        return categories == null ? new ArrayList<Category>() : categories;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Empty when the article has no picture.
     */
    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    /**
     * What sharing the article sends: its title and link.
     */
    public String getShareText() {
        return title + "\n" + url;
    }

    /**
     * A category the article is filed under.
     */
    public static class Category {
        @SerializedName(value = "name")
        private String name = "";

        public String getName() {
            return name;
        }
    }
}

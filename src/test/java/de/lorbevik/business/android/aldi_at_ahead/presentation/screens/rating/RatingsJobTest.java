/*
 * Walks the reviews flow from a product page against the stub backend. openRatings opens the page
 * from a product link and taps its rating row, openForm opens the write-review form from the
 * reviews screen, and fillForm fills it and ticks both checkboxes. Expected lists come from the
 * stub data file read directly and ordered by the two comparators, while what a submission left
 * behind is read back from the backend through get. next drains the started-activity queue up to
 * an intent of the wanted type, and each screen the app starts is built from that intent.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import static de.lorbevik.business.android.aldi_at_ahead.StartRun.find;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.findText;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextNormalLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import de.lorbevik.business.android.aldi_hu.R;
import fragment.WriteRatingFragment;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ratings and reviews, from a product's page: its rating row opens the served reviews (newest
 * first, the next page on scrolling, another order from the sort screen), a review's photo opens
 * the photo viewer, and the write-review form sends a review that the backend keeps and the list
 * then shows; a form without stars or without the accepted terms is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatingsJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  /** The served milk has twelve reviews (two pages), the cheese, bread and apples one each. */
  private static final String MILK = "5998817311123";
  private static final String CHEESE = "5998817330025";
  private static final String BREAD = "5998817320019";
  private static final String APPLE = "5998817340031";

  /**
   * SubmissionTime is compared as a string, which sorts by time only while every served timestamp
   * has the same sortable format; reversed puts the latest first.
   */
  private static final Comparator<JsonObject> NEWEST_FIRST =
      Comparator.comparing((JsonObject r) -> r.get("SubmissionTime").getAsString()).reversed();
  /**
   * Higher rating first; reviews with equal ratings fall back to newest first.
   */
  private static final Comparator<JsonObject> HIGHEST_FIRST =
      Comparator.comparing((JsonObject r) -> r.get("Rating").getAsInt()).reversed()
          .thenComparing(NEWEST_FIRST);

  @Test
  public void ratingRowShowsServedReviewsInTwoOrdersAndTwoPages() throws Exception {
    RatingsActivity ratings = openRatings(MILK);
    View screen = find(ratings.getSupportFragmentManager(), ReviewsFragment.class).getView();
    assertEquals("3.6", ((TextView) screen.findViewById(R.id.market_rating)).getText().toString());
    assertNotNull(findText(screen, "Reviews: 12"));
    RecyclerView list = screen.findViewById(R.id.review_list);
    // Only a first page of ten is loaded; the twelve served reviews arrive as ten plus two.
    assertEquals(10, list.getAdapter().getItemCount());
    // Just the first two rows are compared, since rows further down may not be laid out and would
    // read as null.
    assertEquals(servedTitles(MILK, NEWEST_FIRST).subList(0, 2), shownTitles(list, 2));

    // Scrolling far past the end reaches the last row and makes the list load the next page,
    // bringing the count to 12.
    list.scrollBy(0, 100_000);
    settle();
    assertEquals(12, list.getAdapter().getItemCount());

    // The sort button sits inside the app bar; both ids narrow the lookup to it.
    screen.findViewById(R.id.app_bar_layout).findViewById(R.id.button).performClick();
    settle();
    Intent sort = next(SortingItemsActivity.class);
    Activity sorting = Robolectric.buildActivity(SortingItemsActivity.class, sort).setup().get();
    settle();
    View highest = findText(sorting.getWindow().getDecorView(), "Highest rating");
    // On failure the message lists every text on the sorting screen; the click below goes to the
    // row holding the label, not the label itself.
    assertNotNull(texts(sorting.getWindow().getDecorView()).toString(), highest);
    ((View) highest.getParent()).performClick();
    settle();
    // The two activities are built separately, so the sorting screen's result is handed back to
    // the ratings screen by hand.
    shadowOf(ratings).receiveResult(sort, shadowOf(sorting).getResultCode(),
        shadowOf(sorting).getResultIntent());
    settle();
    // A new order reloads from the first page: ten rows again, not twelve.
    assertEquals(10, list.getAdapter().getItemCount());
    assertEquals(servedTitles(MILK, HIGHEST_FIRST).subList(0, 2), shownTitles(list, 2));
  }

  @Test
  public void tappedReviewPhotoOpensThePhotoViewer() throws Exception {
    RatingsActivity ratings = openRatings(MILK);
    RecyclerView list = find(ratings.getSupportFragmentManager(), ReviewsFragment.class).getView()
        .findViewById(R.id.review_list);
    // The tenth newest review has two photos.
    JsonObject review = served(MILK, NEWEST_FIRST).get(9);
    assertEquals(2, review.getAsJsonArray("Photos").size());
    // Scrolling away and back binds the tenth row a second time, so the grid assertion below
    // checks that rebinding adds no second grid.
    list.scrollToPosition(9);
    settle();
    list.scrollToPosition(0);
    settle();
    list.scrollToPosition(9);
    settle();
    ViewGroup grid = list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.photos_view);
    assertEquals("a row bound again shows one photo grid", 1, grid.getChildCount());
    RecyclerView photos = grid.findViewById(R.id.recycler_view);
    assertEquals(2, photos.getAdapter().getItemCount());
    // The second photo is tapped, so the viewer should open on index 1 and read 2 of 2.
    photos.getChildAt(1).performClick();
    settle();

    Intent viewer = next(ReviewPhotoViewPagerActivity.class);
    List<String> urls = viewer.getStringArrayListExtra("EXTRA_IMAGE_LIST");
    assertEquals(2, urls.size());
    // The URL must end with the photos path plus the served file name of that same photo.
    assertTrue(urls.get(1).endsWith("/data/photos/"
        + review.getAsJsonArray("Photos").get(1).getAsString()));
    Activity shown = Robolectric.buildActivity(ReviewPhotoViewPagerActivity.class, viewer).setup().get();
    settle();
    ViewPager pager = shown.findViewById(R.id.review_photo_view_pager);
    assertEquals(1, pager.getCurrentItem());
    assertEquals("2 of 2", ((TextView) shown.findViewById(R.id.photo_title_text)).getText().toString());
  }

  @Test
  public void writtenReviewIsKeptAndShownFirstInTheList() throws Exception {
    RatingsActivity ratings = openRatings(CHEESE);
    // The click below on child 3 picks the fourth star, which is why the kept rating is 4.
    View form = openForm(ratings);
    ((ViewGroup) form.findViewById(R.id.rating_stars)).getChildAt(3).performClick();
    fillForm(form, "Olvadós és finom", "Tésztához is kiváló.", "SajtRajongo", "sajt@example.hu");
    ((Spinner) form.findViewById(R.id.age_dropdown)).setSelection(3);
    ((Spinner) form.findViewById(R.id.gender_dropdown)).setSelection(2);
    form.findViewById(R.id.submit_button).performClick();
    settle();

    Dialog submitted = ShadowDialog.getLatestDialog();
    assertNotNull(findText(submitted.getWindow().getDecorView(), "Thank you for your review."));
    // Sorted by submission time descending, so the first result is the review just sent.
    JsonObject kept = get("data/reviews.json?productId=" + CHEESE + "&sort=submissionTime:desc")
        .getAsJsonArray("Results").get(0).getAsJsonObject();
    assertEquals("SajtRajongo", kept.get("UserNickname").getAsString());
    assertEquals(4, kept.get("Rating").getAsInt());
    assertEquals("Tésztához is kiváló.", kept.get("ReviewText").getAsString());
    assertEquals("25to34", kept.getAsJsonObject("ContextDataValues").get("Age").getAsString());
    assertEquals("Weiblich", kept.getAsJsonObject("ContextDataValues").get("Geschlecht").getAsString());

    // Closing the dialog returns to the list, which then holds the one served review plus the new
    // one.
    submitted.findViewById(R.id.button2).performClick();
    settle();
    RecyclerView list = find(ratings.getSupportFragmentManager(), ReviewsFragment.class).getView()
        .findViewById(R.id.review_list);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals("Olvadós és finom", shownTitles(list, 1).get(0));
  }

  @Test
  public void formWithoutStarsIsRefusedWithTheRatingMessage() throws Exception {
    RatingsActivity ratings = openRatings(CHEESE);
    View form = openForm(ratings);
    fillForm(form, "Csillag nélkül", "Nem választottam csillagot.", "Csillagtalan", "nincs@example.hu");
    form.findViewById(R.id.submit_button).performClick();
    settle();

    TextView error = form.findViewById(R.id.rating_star_error);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals("Please select a rating", error.getText().toString());
    // The backend must keep no review under this form's nickname.
    for (JsonElement review : get("data/reviews.json?productId=" + CHEESE).getAsJsonArray("Results")) {
      assertTrue(!"Csillagtalan".equals(review.getAsJsonObject().get("UserNickname").getAsString()));
    }
  }

  @Test
  public void formWithoutAcceptedTermsIsRefusedWithTheTermsMessage() throws Exception {
    View form = openForm(openRatings(CHEESE));
    ((ViewGroup) form.findViewById(R.id.rating_stars)).getChildAt(3).performClick();
    fillForm(form, "Feltételek nélkül", "Nem fogadtam el.", "Feltetelnelkul", "felt@example.hu");
    // fillForm already ticked the terms box, so this second click unticks it.
    form.findViewById(R.id.terms_checkbox).performClick();
    form.findViewById(R.id.submit_button).performClick();
    settle();

    TextView error = form.findViewById(R.id.rating_term_error);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals("Please accept the terms and conditions", error.getText().toString());
  }

  /** An author who already reviewed the product is told so; the backend keeps one review. */
  @Test
  public void secondReviewOfTheSameAuthorIsRefusedAsDuplicate() throws Exception {
    View form = openForm(openRatings(CHEESE));
    ((ViewGroup) form.findViewById(R.id.rating_stars)).getChildAt(2).performClick();
    // Per this test's description, this author already reviewed the cheese, so the submission is
    // expected to be refused.
    fillForm(form, "Még egyszer", "Ismét ezt vettem.", "Kata76", "kata76@example.hu");
    form.findViewById(R.id.submit_button).performClick();
    settle();

    assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
        "You have already reviewed this item."));
    for (JsonElement review : get("data/reviews.json?productId=" + CHEESE).getAsJsonArray("Results")) {
      // No review with this title may have been kept.
      assertTrue(!"Még egyszer".equals(review.getAsJsonObject().get("Title").getAsString()));
    }
  }

  /**
   * An author who confirmed the e-mail address (the link of the mail that a first review brings
   * opens the app) writes the next review as an authenticated user: the app exchanges the link's
   * token for the user's authentication (no second mail is sent) and the review is kept.
   */
  @Test
  public void confirmedAuthorWritesTheNextReviewAuthenticated() throws Exception {
    View form = openForm(openRatings(BREAD));
    ((ViewGroup) form.findViewById(R.id.rating_stars)).getChildAt(4).performClick();
    fillForm(form, "Mindennap ezt esszük", "Friss és puha.", "Pekseg", "pek@example.hu");
    form.findViewById(R.id.submit_button).performClick();
    settle();
    // The first review of a new author puts exactly one mail in the backend's outbox; its link is
    // opened below.
    JsonElement mails = get("data/outbox.json?email=pek@example.hu").get("Messages");
    assertEquals(1, mails.getAsJsonArray().size());
    String link = mails.getAsJsonArray().get(0).getAsJsonObject().get("Link").getAsString();

    Application app = RuntimeEnvironment.getApplication();
    // Opening the link as a VIEW intent on the main activity is what confirms the author before
    // the next review.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link)))
        .setup();
    settle();

    // Same nickname and e-mail as the first review, now for the apples; the star clicked is child
    // 1, giving the rating 2 checked below.
    form = openForm(openRatings(APPLE));
    ((ViewGroup) form.findViewById(R.id.rating_stars)).getChildAt(1).performClick();
    fillForm(form, "Savanyú", "Nem volt édes.", "Pekseg", "pek@example.hu");
    form.findViewById(R.id.submit_button).performClick();
    settle();
    assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
        "Thank you for your review."));
    JsonObject kept = get("data/reviews.json?productId=" + APPLE + "&sort=submissionTime:desc")
        .getAsJsonArray("Results").get(0).getAsJsonObject();
    assertEquals("Savanyú", kept.get("Title").getAsString());
    assertEquals(2, kept.get("Rating").getAsInt());
    // Still one mail: the confirmed author's second review sends none.
    assertEquals(1, get("data/outbox.json?email=pek@example.hu").getAsJsonArray("Messages").size());
  }

  /**
   * Opens the product's page from a product link (the reviews need the consent the user gave in
   * the consent banner) and taps its rating row.
   */
  private static RatingsActivity openRatings(String code) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    // The reviews need consent, so it is granted on every call rather than relied on from an
    // earlier test.
    OneTrustManager.getOneTrustSdk(app).saveConsent("Banner - Allow All");
    // A product link built from the code; the main activity opens the product page for it.
    Intent link = new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW)
        .setData(Uri.parse("https://shop.example/hu/p.product." + code + ".html"));
    FragmentActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    settle();
    Fragment page = find(main.getSupportFragmentManager(), ProductDetailsFragment.class);
    // the row of the product's stars and its number of reviews, as the backend counts them
    View row = page.getView().findViewById(R.id.pdp_review_section);
    assertTrue("the rating row is shown with a size", row.isShown() && row.getHeight() > 0);
    // The shown count must equal the backend's reviewCount for the product, compared as a string.
    assertEquals(get("mabe/api/v2/product?product_code=" + code).get("reviewCount").getAsString(),
        ((TextView) row.findViewById(R.id.rating_count)).getText().toString());
    row.performClick();
    settle();
    RatingsActivity ratings =
        Robolectric.buildActivity(RatingsActivity.class, next(RatingsActivity.class)).setup().get();
    settle();
    return ratings;
  }

  /** Taps the write-review button of the reviews screen; the form that opens. */
  private static View openForm(RatingsActivity ratings) throws Exception {
    View screen = find(ratings.getSupportFragmentManager(), ReviewsFragment.class).getView();
    screen.findViewById(R.id.write_review_button).performClick();
    settle();
    // The form is a fragment placed in the ratings activity and found by its type.
    return find(ratings.getSupportFragmentManager(), WriteRatingFragment.class).getView();
  }

  private static void fillForm(View form, String title, String text, String nickname, String email) {
    ((EditTextNormalLayout) form.findViewById(R.id.rating_title)).setText(title);
    ((EditTextNormalLayout) form.findViewById(R.id.rating_text)).setText(text);
    ((EditTextNormalLayout) form.findViewById(R.id.rating_username)).setText(nickname);
    ((EditTextNormalLayout) form.findViewById(R.id.rating_email)).setText(email);
    // Both boxes are ticked by clicks, which toggle, so a caller that clicks one again unticks it.
    form.findViewById(R.id.privacy_checkbox).performClick();
    form.findViewById(R.id.terms_checkbox).performClick();
  }

  /** The next activity started of the type, skipping others. */
  private static Intent next(Class<? extends Activity> type) {
    Application app = RuntimeEnvironment.getApplication();
    // Each intent taken from the queue is gone afterwards, so skipped intents of other types are
    // lost to later calls.
    for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null;
        intent = shadowOf(app).getNextStartedActivity()) {
      if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    // Reached when the queue runs out without a match.
    throw new AssertionError("no " + type.getSimpleName() + " started");
  }

  private static List<String> shownTitles(RecyclerView list, int count) {
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
      // A position with no bound view holder yields null, so a list comparison fails plainly
      // instead of throwing.
      titles.add(row == null ? null
          : ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
    }
    return titles;
  }

  private static List<JsonObject> served(String code, Comparator<JsonObject> order) throws Exception {
    List<JsonObject> reviews = new ArrayList<>();
    // The stub data file is read straight from the working directory, not through the backend.
    try (FileReader reader = new FileReader("stubs/backend/data/reviews.json")) {
      for (JsonElement review : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("reviews")) {
        if (code.equals(review.getAsJsonObject().get("ProductId").getAsString())) {
          reviews.add(review.getAsJsonObject());
        }
      }
    }
    // Sorted in place after filtering, so the list holds only this product's reviews in the given
    // order.
    reviews.sort(order);
    return reviews;
  }

  private static List<String> servedTitles(String code, Comparator<JsonObject> order) throws Exception {
    List<String> titles = new ArrayList<>();
    for (JsonObject review : served(code, order)) {
      titles.add(review.get("Title").getAsString());
    }
    return titles;
  }

  private static JsonObject get(String path) throws Exception {
    // Paths are relative to the backend root; the response must be a JSON object or
    // getAsJsonObject throws.
    URL url = new URL("http://127.0.0.1:" + backend.port() + "/" + path);
    // Read as UTF-8 so accented titles and texts compare equal to the strings in the tests.
    try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(in).getAsJsonObject();
    }
  }
}

package tabs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import components.VcFragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.IndexedFilterItem;
import de.lorbevik.business.android.aldi_hu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pages of the recipe details tabs, in the order of the titles: the ingredients (led by the
 * servings), the method steps followed by the tips, and the nutrition lines when there is a third
 * title. Each page is a scrolling list of text rows. The ingredients page ends with a button that
 * adds them all to the shopping list; the tap goes to the page that hosts the tabs (a
 * {@link VcFragment.Listener}). Ingredient rows can be marked as added to the shopping
 * list; a marked row is shown struck through.
 */
public class RecipeTabsAdapter extends PagerAdapter {

    private static final int PADDING = 16;

    @NonNull private final FragmentManager fragmentManager;
    @NonNull private final List<String> titles;
    @NonNull private final List<String> ingredients;
    @NonNull private final String servings;
    @NonNull private final List<IndexedFilterItem> methodSteps;
    @NonNull private final List<String> methodTips;
    @NonNull private final List<String> nutritionInfo;
    /** Ingredient rows marked as added; -1 stands for every row. */
    @NonNull private final List<Integer> addedIngredients = new ArrayList<>();
    @Nullable private ViewPager viewPager;

    public RecipeTabsAdapter(@NonNull FragmentManager fragmentManager,
                             @NonNull List<String> titles,
                             @Nullable List<String> ingredients,
                             @Nullable String servings,
                             @Nullable List<IndexedFilterItem> methodSteps,
                             @Nullable List<String> methodTips,
                             @Nullable List<String> nutritionInfo) {
        this.fragmentManager = fragmentManager;
        this.titles = titles;
        this.ingredients = ingredients != null ? ingredients : new ArrayList<>();
        this.servings = servings != null ? servings : "";
        this.methodSteps = methodSteps != null ? methodSteps : new ArrayList<>();
        this.methodTips = methodTips != null ? methodTips : new ArrayList<>();
        this.nutritionInfo = nutritionInfo != null ? nutritionInfo : new ArrayList<>();
    }

    /** Shows the pages in the given pager. */
    public void attachViewPager(@NonNull ViewPager pager) {
        this.viewPager = pager;
        pager.setAdapter(this);
    }

    /** Shows one tab per page; attachViewPager must have run first. */
    public void attachTabLayout(@NonNull TabLayout tabLayout) {
        if (viewPager != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /** Redraws the pages, for example when the page becomes visible again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Marks the ingredient row at the position as added to the shopping list; -1 marks every row.
     */
    public void updateServings(int position) {
        addedIngredients.add(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt on every notifyDataSetChanged, so marks and refreshes show.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        ScrollView page = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(PADDING, PADDING, PADDING, PADDING);
        page.addView(rows);
        if (position == 0) {
            if (!servings.isEmpty()) {
                addRow(rows, servings, true);
            }
            for (int i = 0; i < ingredients.size(); i++) {
                TextView row = addRow(rows, ingredients.get(i), false);
                if (addedIngredients.contains(i) || addedIngredients.contains(-1)) {
                    row.setPaintFlags(row.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            if (!ingredients.isEmpty()) {
                addButton(rows, context.getString(R.string.recipedetail_addalltolist_button),
                    () -> listenerOf(container).addAllIngredientsToBasket());
            }
        } else if (position == 1) {
            for (IndexedFilterItem step : methodSteps) {
                addRow(rows, step.isHeader()
                    ? step.getName()
                    : String.format(Locale.getDefault(), "%d. %s", step.getIndex(), step.getName()),
                    step.isHeader());
            }
            for (String tip : methodTips) {
                addRow(rows, tip, false);
            }
        } else {
            for (String line : nutritionInfo) {
                addRow(rows, line, false);
            }
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The page that shows the pager: the fragment whose view holds the container. */
    @NonNull
    private static VcFragment.Listener listenerOf(@NonNull ViewGroup container) {
        Fragment host = FragmentManager.findFragment(container);
        return (VcFragment.Listener) host;
    }

    private static void addButton(@NonNull LinearLayout rows, @NonNull String label, @NonNull Runnable onClick) {
        TextView button = new TextView(rows.getContext());
        button.setText(label);
        button.setPadding(0, PADDING / 2, 0, PADDING);
        button.setTextColor(rows.getContext().getColor(R.color.midBlue));
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        button.setOnClickListener(view -> onClick.run());
        rows.addView(button);
    }

    @NonNull
    private static TextView addRow(@NonNull LinearLayout rows, @NonNull String text, boolean bold) {
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setPadding(0, PADDING / 2, 0, PADDING / 2);
        if (bold) {
            row.setTypeface(row.getTypeface(), Typeface.BOLD);
        }
        rows.addView(row);
        return row;
    }
}

/*
 * Holds the results RecyclerView of a search layout and one bindable query string. The abstract
 * setQuery lets a concrete subclass store the query for its bind step, and no adapter is attached
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding2 extends ViewDataBinding {
    @Bindable
    protected String mQuery;
    @NonNull
    public final RecyclerView resultsList;

    protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsList = resultsList;
    }
    public abstract void setQuery(@Nullable String query);
}

/*
 * Filtering keeps two lists: allItems, copied once at construction and only read afterwards, and
 * suggestions, which getCount and getItem read. performFiltering builds a new match list from
 * allItems, and publishResults then replaces the contents of suggestions with it and notifies the
 * dropdown.
 */
package com.evravex.field.ui.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestion adapter for AutoCompleteTextView that matches the typed text anywhere in an item,
 * ignoring case ("12" suggests "KA01AB1234"), where ArrayAdapter only matches word starts.
 * getItem and getCount refer to the current suggestions.
 */
public class CustomAutoCompleteArrayAdapter extends ArrayAdapter<String> {

    /**
     * This is a private copy of the constructor list, so later changes to the caller's list do not
     * reach the filter.
     */
    private final List<String> allItems;
    private final List<String> suggestions = new ArrayList<>();
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> matches = new ArrayList<>();
            // A null or empty query restores every item.
            if (constraint == null || constraint.length() == 0) {
                matches.addAll(allItems);
            } else {
                // Only the query is trimmed, not the items, so " ab " matches "xABy".
                String query = constraint.toString().toLowerCase(Locale.getDefault()).trim();
                for (String item : allItems) {
                    if (item != null && item.toLowerCase(Locale.getDefault()).contains(query))
                        matches.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            suggestions.clear();
            if (results != null && results.values != null)
                suggestions.addAll((List<String>) results.values);
            // An empty result invalidates the data set instead of reporting a change.
            if (suggestions.isEmpty())
                notifyDataSetInvalidated();
            else
                notifyDataSetChanged();
        }
    };

    public CustomAutoCompleteArrayAdapter(@NonNull Context context, int resource, @NonNull List<String> items) {
        // The superclass gets its own copy, but getCount and getItem are overridden to read
        // suggestions instead.
        super(context, resource, new ArrayList<>(items));
        this.allItems = new ArrayList<>(items);
        this.suggestions.addAll(items);
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public String getItem(int position) {
        return suggestions.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }
}

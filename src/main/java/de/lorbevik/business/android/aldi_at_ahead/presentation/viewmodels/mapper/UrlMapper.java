package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import favourite.store.SubscriptionData;

import viewmodels.HeaderModel;

import javax.inject.Inject;

/**
 * Builds a HeaderModel whose title is a name taken from subscription data, alongside a fixed
 * second value.
 */
public class UrlMapper extends Mapper<SubscriptionData, HeaderModel> {

    @NonNull
    @Override
    public HeaderModel map(@NonNull SubscriptionData data) {
        String title = null;
        if(data.getEmail()!= null){
            // When an email is present, the title is the first name if that is set and the last
            // name is empty, and otherwise the last name. For example, first "X" with no last name
            // gives "X", while first "X" with last "Y" gives "Y".
            title =data.getFirstName()!=null && !data.getFirstName().isEmpty() && (data.getLastName()==null||data.getLastName().isEmpty()) ?
                    data.getFirstName() : data.getLastName();
            title = title==null?"" : title;
        }

        return new HeaderModel(title, "MISSING URL");
    }

    @Inject
    public UrlMapper() {
        // Required empty public constructor
    }
}

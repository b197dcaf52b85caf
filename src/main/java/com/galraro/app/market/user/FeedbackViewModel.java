package com.galraro.app.market.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingData;

import com.galraro.app.market.sdk.data.paging.FeedbackDataSourceKt;
import com.galraro.sdk.model.Rating;
import com.galraro.sdk.network.user.UserRepo;

import kotlinx.coroutines.flow.Flow;

/**
 * The ratings a user (or, with business set, a business) received, paged. A null code stands for
 * the signed-in user: the empty code asks the same path as the repo's own null case.
 */
public final class FeedbackViewModel extends ViewModel {
    public UserRepo repo;
    public Flow<PagingData<Rating>> feedback;

    public FeedbackViewModel(UserRepo repo, String code, boolean business) {
        this.repo = repo;
        this.feedback = FeedbackDataSourceKt.getFeedbackPaginated(repo, ViewModelKt.getViewModelScope(this), code != null ? code : "", business);
    }
}

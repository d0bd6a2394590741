/*
 * Loads help center content for the UI through the Zendesk help center provider. There are four
 * entry points: search, loadArticle, loadSection and loadHelpRequests. Each one builds a Play
 * Services Task chain on CytadexExecutors.COMPUTATION and hands the finished task to a listener
 * that writes to one of the live-data fields. When there is no provider store, each method swaps
 * in a task already failed with ZendeskException, so the same listeners still run. search also
 * shares currentSearchId and searchCache with SearchSuccessListener, which drops stale results and
 * caches good ones.
 */
package helpcenter;

import app.callbacks.TaggedCallbackDispatcher;
import app.dispatch.ConverterCallbacks;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.MultiContinuation;
import app.converters.ConfigKeys;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.b0_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.help.helpcenter.model.HelpCenterSimpleSection;
import logging.Logger;
import com.cytadex.core.model.image.ImageConverterTask;
import com.zendesk.service.ZendeskException;

import helpdesk.SectionArticlesCombiner;
import helpdesk.ZendeskSupport;

import collections.LruCache;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import config.AppConfiguration;

import utils.CompleteForwarder;
import app.util3.LoadResult;
import app.util3.Preconditions2;

import zendesk.support.HelpCenterProvider;
import zendesk.support.HelpRequest;
import zendesk.support.ProviderStore;
import zendesk.support.SimpleArticle;
import zendesk.support.SuggestedArticleSearch;

public class HelpCenterViewModel extends AndroidViewModel {

    /**
     * Helpcenter search.
     */
    public b0_2<SearchResult> searchResults;

    /**
     * Live data of the help center articles and categories.
     */
    @NonNull
    public final b0_2<LoadResult<List<HelpCenterSimpleSection>>> sections = new b0_2<>();

    /**
     * Live data of section results by section id.
     */
    @NonNull
    public final androidx.collection.a_2 sectionResults = new androidx.collection.a_2<>();

    /**
     * Live data of article results by article id.
     */
    @NonNull
    public final androidx.collection.a_2 articleResults = new androidx.collection.a_2<>();

    /**
     * This is the most current search id. In case there is more than one search, we want to drop the older ones.
     */
    @NonNull
    public final AtomicReference<UUID> currentSearchId = new AtomicReference<>();

    /**
     * This is a cache to reduce number of calls to the Zendesk API when looking for search results from the same query.
     */
    @NonNull
    public final LruCache<String, SearchResult> searchCache = new LruCache<>(100);

    public HelpCenterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Containing the search results.
     */
    public static final class SearchResult {

        /**
         * The article list is wrapped, not copied, so it reflects later changes to the list passed
         * in.
         */
        public SearchResult(@NonNull String query, @NonNull List<SimpleArticle> simpleArticles) {
            Preconditions2.checkNotNullWithMessage(query, "query");
            this.query = query;
            this.articles = Collections.unmodifiableList(simpleArticles);
            this.error = null;
        }

        /**
         * An error result always has an empty article list, so readers can iterate articles
         * without checking error first.
         */
        public SearchResult(@NonNull String query, @NonNull Exception error) {
            Preconditions2.checkNotNullWithMessage(query, "query");
            this.query = query;
            this.articles = Collections.emptyList();
            this.error = error;
        }

        /**
         * Calling this always throws a NullPointerException, because throw null throws one.
         */
        public SearchResult() {
            throw null;
        }

        @NonNull
        public final String query;

        @NonNull
        public final List<SimpleArticle> articles;

        public final Exception error;
    }

    /**
     * Apply search articles query.
     */
    public final void search(Long sectionId, @NonNull String query) {
        b0_2<SearchResult> searchResults = this.searchResults;
        if (searchResults == null) {
            Logger.warn("HelpCenterViewModel", "Did you call createSearchResults()");
            return;
        }
        // The new id is stored before the cache lookup, so a slower search still in flight is
        // dropped by SearchSuccessListener when it finishes.
        UUID newId = UUID.randomUUID();
        this.currentSearchId.set(newId);
        // Cache key example: query "bus" in section 42 gives "bus_42"; a null sectionId gives
        // "bus_null".
        String key = query + "_" + sectionId;
        SearchResult searchResult = this.searchCache.map.get(key);
        if (null != searchResult) {
            // A cache hit skips the provider entirely, and no task or listener is created.
            searchResults.k(searchResult);
        } else {
            Task providerTask;
            ProviderStore providerStore = ZendeskSupport.getProviderStore(getApplication());
            if (null != providerStore) {
                HelpCenterProvider helpCenterProvider = providerStore.helpCenterProvider();
                SuggestedArticleSearch articleSearch = new SuggestedArticleSearch.Builder()
                        .withQuery(query)
                        .withSectionId(sectionId)
                        .withLabelNames("sdk")
                        .build();
                TaskCompletionSource source = new TaskCompletionSource<>();
                helpCenterProvider.getSuggestedArticles(articleSearch, new ZendeskSupport.TaskCallback<>(source));
                // onSuccessTask runs the converter only when the provider call succeeded; a
                // failure passes on unchanged.
                providerTask = source.getTask().onSuccessTask(CytadexExecutors.COMPUTATION, new ConverterCallbacks(26));
            } else {
                providerTask = Tasks.forException(new ZendeskException());
            }
            // continueWith runs after success and failure alike, so a failed lookup can still
            // yield a value for the success listener, which casts it to SearchResult.
            providerTask = providerTask.continueWith(CytadexExecutors.COMPUTATION, new CallbackDispatcher(query, 5));
            // The listener gets newId and key so it can cache the result and skip delivery if a
            // newer search has replaced this one.
            providerTask.addOnSuccessListener(CytadexExecutors.COMPUTATION, new SearchSuccessListener(this, newId, key, searchResults));
        }
    }

    public final void loadArticle(long id) {
        b0_2 liveData = (b0_2) this.articleResults.get(id);
        // Nothing is requested unless a live data is already registered for this article id.
        if (null == liveData) return;

        Task providerTask;
        ProviderStore providerStore = ZendeskSupport.getProviderStore(getApplication());
        if (null != providerStore) {
            TaskCompletionSource source = new TaskCompletionSource<>();
            providerStore.helpCenterProvider().getArticle(id, new ZendeskSupport.TaskCallback<>(source));
            providerTask = source.getTask().onSuccessTask(CytadexExecutors.COMPUTATION, new MultiContinuation(29));
        } else {
            providerTask = Tasks.forException(new ZendeskException());
        }
        // The forwarder is attached with addOnCompleteListener, so the live data hears about
        // failures, including the missing-provider case, as well as successes.
        providerTask.addOnCompleteListener(CytadexExecutors.COMPUTATION, new CompleteForwarder(liveData));
    }

    public final void loadSection(long id) {
        b0_2 liveData = (b0_2) this.sectionResults.get(id);
        if (null == liveData) return;

        Task providerTask;
        ProviderStore providerStore = ZendeskSupport.getProviderStore(getApplication());
        if (null != providerStore) {
            HelpCenterProvider helpCenterProvider = providerStore.helpCenterProvider();
            // The section and its articles are requested at the same time. whenAllSuccess fails as
            // soon as either request fails, and the combiner runs only when both succeed.
            Task[] tasks = new Task[2];
            TaskCompletionSource sectionSource = new TaskCompletionSource<>();
            helpCenterProvider.getSection(id, new ZendeskSupport.TaskCallback<>(sectionSource));
            Task sectionTask = tasks[0] = sectionSource.getTask();
            TaskCompletionSource articlesSource = new TaskCompletionSource<>();
            helpCenterProvider.getArticles(Long.valueOf(id), new ZendeskSupport.TaskCallback(articlesSource));
            Task articlesTask = tasks[1] = articlesSource.getTask();
            // The combiner gets both tasks and the id rather than the combined list, so it can
            // read each result separately.
            providerTask = Tasks.whenAllSuccess(tasks).onSuccessTask(CytadexExecutors.COMPUTATION, new SectionArticlesCombiner(sectionTask, articlesTask, id));
        } else {
            providerTask = Tasks.forException(new ZendeskException());
        }
        // The dispatcher runs only on success, while the forwarder receives the task whatever the
        // outcome.
        providerTask.addOnSuccessListener(CytadexExecutors.COMPUTATION, new TaggedCallbackDispatcher(this, 7)).addOnCompleteListener(CytadexExecutors.COMPUTATION, new CompleteForwarder(liveData));
    }

    /**
     * Load the top-level help categories.
     */
    public final void loadHelpRequests() {
        Application context = getApplication();
        Task providerTask;
        ProviderStore providerStore = ZendeskSupport.getProviderStore(context);
        if (null != providerStore) {
            // Category ids come from app configuration, and the "sdk" label matches the one search
            // uses.
            List<Long> possibleCategoryIds = AppConfiguration.get(context).getList(ConfigKeys.HELP_CATEGORY_IDS);
            HelpRequest helpRequest = new HelpRequest.Builder()
                    .withCategoryIds(possibleCategoryIds).withLabelNames("sdk").build();
            TaskCompletionSource source = new TaskCompletionSource<>();
            providerStore.helpCenterProvider().getHelp(helpRequest, new ZendeskSupport.TaskCallback<>(source));
            providerTask = source.getTask().onSuccessTask(CytadexExecutors.COMPUTATION, new ImageConverterTask(3));
        } else {
            providerTask = Tasks.forException(new ZendeskException());
        }
        // The result always goes to the shared sections field, so each call replaces what earlier
        // calls delivered.
        providerTask.addOnCompleteListener(CytadexExecutors.COMPUTATION, new CompleteForwarder(sections));
    }
}

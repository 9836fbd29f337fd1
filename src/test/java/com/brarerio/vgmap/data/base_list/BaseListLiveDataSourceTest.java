/*
 * Tests BaseListLiveDataSource through a minimal subclass whose URL also serves as its cache key.
 * Each test uses its own URL, so neither queued replies nor the page-1 cache pass between tests.
 * Pages are asked for with onPullToRefresh and then onPullToLoadMore. A forever observer collects
 * each page the list LiveData emits, so its size counts the pages that arrived.
 */
package com.brarerio.vgmap.data.base_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.base.BaseListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The paged list source: pages follow each other up to the last, and page 1 is cached. */
public class BaseListLiveDataSourceTest extends AppTest {

    /**
     * A reply for page n of 2 with no list; totalPages 2 is what makes page 2 the last.
     */
    private static String page(int n) {
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":" + n + ",\"totalPages\":2,\"pageSize\":10}}";
    }

    /**
     * cacheable decides whether page 1 is kept under url. The request params are empty, so the
     * pageNo the replies are keyed on can only be added by the source itself.
     */
    private static BaseListLiveDataSource<BaseListBean> source(String url, boolean cacheable) {
        return new BaseListLiveDataSource<BaseListBean>() {
            @Override
            protected String getCacheKey() {
                return url;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return new HashMap<>();
            }

            @Override
            protected String getRequestUrl() {
                return url;
            }

            @Override
            protected boolean isCacheable() {
                return cacheable;
            }
        };
    }

    @Test
    public void loadsTheNextPageUntilTheLast() {
        // Replies are matched on the page parameter the source adds.
        answer("pageNo=1", page(1));
        answer("pageNo=2", page(2));
        BaseListLiveDataSource<BaseListBean> source = source("code/appMapPagedList", false);
        AtomicBoolean noMore = new AtomicBoolean();
        source.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String errorMsg) {
            }

            @Override
            public void onListNoMoreData() {
                noMore.set(true);
            }
        });
        List<BaseListBean> pages = new ArrayList<>();
        source.getListLiveData().observeForever(pages::add);

        source.onPullToRefresh();
        idleUntil(() -> pages.size() == 1);
        // After page 1 of 2 there is more to load.
        assertFalse(noMore.get());
        source.onPullToLoadMore();
        idleUntil(() -> pages.size() == 2);

        // The second emission is page 2, and the source's own counter agrees.
        assertEquals(2, pages.get(1).getCurrentPage());
        assertEquals(2, source.getCurrentPage());
        // The main looper is moved on by 1200 ms before the no-more callback is checked, so a
        // delayed notice has time to arrive.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertTrue(noMore.get());
    }

    @Test
    public void aPageTheServerFailedIsAskedForAgain() {
        // Only page 1 has a reply, so the first request for page 2 fails.
        answer("pageNo=1", page(1));
        BaseListLiveDataSource<BaseListBean> source = source("code/appMapRetriedList", false);
        List<String> errors = new ArrayList<>();
        source.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String errorMsg) {
                errors.add(errorMsg);
            }

            @Override
            public void onListNoMoreData() {
            }
        });
        List<BaseListBean> pages = new ArrayList<>();
        source.getListLiveData().observeForever(pages::add);
        source.onPullToRefresh();
        idleUntil(() -> pages.size() == 1);

        // the server answers page 2 with an HTTP error at first
        source.onPullToLoadMore();
        idleUntil(() -> errors.size() == 1);
        // Once page 2 has a reply, loading more asks for page 2 again rather than page 3, because
        // the failure did not move the counter.
        answer("pageNo=2", page(2));
        source.onPullToLoadMore();
        idleUntil(() -> pages.size() == 2);
        assertEquals(2, pages.get(1).getCurrentPage());
        assertEquals(2, source.getCurrentPage());
    }

    @Test
    public void firstPageIsCachedForTheNextVisit() {
        answer("appMapCachedList", page(1));
        BaseListLiveDataSource<BaseListBean> first = source("code/appMapCachedList", true);
        List<BaseListBean> loaded = new ArrayList<>();
        first.getListLiveData().observeForever(loaded::add);
        first.onPullToRefresh();
        idleUntil(() -> loaded.size() == 1);

        // A second source with the same URL shares the cache key, so it finds page 1 without
        // asking the server.
        BaseListLiveDataSource<BaseListBean> next = source("code/appMapCachedList", true);
        assertTrue(next.isHasCache());
        List<BaseListBean> cached = new ArrayList<>();
        next.getListLiveData().observeForever(cached::add);
        next.loadCacheData();
        idleUntil(() -> cached.size() == 1);
        // The cached page keeps its pager, on page 1.
        assertNotNull(cached.get(0).pager);
        assertEquals(1, cached.get(0).getCurrentPage());
        // A URL that was never loaded has no cache.
        assertFalse(source("code/appMapNeverLoaded", true).isHasCache());
    }
}

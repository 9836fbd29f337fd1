/*
 * Checks RedHintRepository against canned replies, and waits with idleUntil because both calls
 * answer asynchronously. One test turns the unread-post callback into a word, so the reply status
 * alone decides success. The other reads the map that the repository publishes through its
 * LiveData, along with the totals derived from it.
 */
package com.brarerio.vgmap.data.red_hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.RedHintBean;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** The red numbers: only a reply with status "0" counts, and the "mine" rows add up its counts. */
public class RedHintRepositoryTest extends AppTest {

    @Test
    public void onlyStatusZeroIsASucceededReply() {
        // The map still holds a count, so the error comes from the status alone.
        answer("RedDigit", "{\"status\":\"1\",\"errmsg\":\"失败\",\"map\":{\"admfescnt\":3}}");
        assertEquals("error", unreadPosts());

        answer("RedDigit", "{\"status\":\"0\",\"map\":{\"admfescnt\":3}}");
        assertEquals("succeed", unreadPosts());
    }

    @Test
    public void mineCountsAddUpTheRowsOfEachIdentity() {
        answer("RedDigit", "{\"status\":\"0\",\"map\":{\"touattcnt\":1,\"admviscnt\":2,\"admnviscnt\":3,"
                + "\"admmyccnt\":4,\"admdbfanscnt\":1,\"admrescnt\":2,\"admnewcomcnt\":1,\"admfescnt\":1,"
                + "\"trarescnt\":2,\"tracomcnt\":5}}");
        IRedHintRepository repository = RedHintRepository.getInstance();
        repository.requestRedHintNum();
        // Waiting for touattcnt to be 1, not just for a non-null value, keeps a value left on the
        // shared instance by an earlier request from ending the wait.
        idleUntil(() -> repository.getRedHintLiveData().getValue() != null
                && repository.getRedHintLiveData().getValue().map.touattcnt == 1);

        RedHintBean.MapBean map = repository.getRedHintLiveData().getValue().map;
        // The expected totals are sums of the reply: 14 is the seven adm counts, 2+3+4+1+2+1+1,
        // and 7 is trarescnt 2 plus tracomcnt 5.
        assertEquals(5, map.getVisitorCount());
        assertEquals(5, map.getAllFansAndHbFans());
        assertEquals(14, map.getMineOrgCount());
        assertEquals(7, map.getMineNormalCount());
        assertTrue(repository.getNoLoginRedPointCounts());
    }

    private static String unreadPosts() {
        AtomicReference<String> result = new AtomicReference<>();
        RedHintRepository.getInstance().requestUnReadPostNum(new BaseCallback<String>() {
            @Override
            public void onSucceed(String data) {
                result.set("succeed");
            }

            @Override
            public void onError(String errorMsg) {
                result.set("error");
            }
        });
        idleUntil(() -> result.get() != null);
        assertFalse(result.get().isEmpty());
        return result.get();
    }
}

/*
 * Checks the shared data layer against the test server: the login state and member info kept by
 * DataUtil, whether DataRequestUtil sends the requested page number when listing videos, and how
 * DataRequestUtil passes either a reply or a server error to its callback. Replies arrive
 * asynchronously, so each request is followed by idle() before its results are read.
 */
package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SharedLayerTest extends AppTest {

    @Test
    public void loginStateAndStoredMemberInfoLastUntilTheDataIsCleared() {
        login("test01", "123456");
        assertTrue(DataUtil.isLogin(context));
        assertEquals(server.memberByName("test01").id, DataUtil.getUserId(context));
        assertEquals("test01", DataUtil.getMemberInfo(context).getMember_name());

        DataUtil.clearData(context);
        assertFalse(DataUtil.isLogin(context));
        // After clearData the user id reads as an empty string, not null.
        assertEquals("", DataUtil.getUserId(context));
    }

    @Test
    public void paginationAsksTheServerForTheRequestedPage() {
        // With a page size of 1, page one must hold exactly one name and page two none of it; the
        // server must be honouring the page number rather than always sending the first page.
        List<String> firstPage = videoNames(new Pagination(1, 1));
        List<String> secondPage = videoNames(new Pagination(2, 1));
        assertEquals(1, firstPage.size());
        assertFalse(secondPage.isEmpty());
        for (String name : secondPage) {
            assertFalse(firstPage.contains(name));
        }
    }

    @Test
    public void dataRequestUtilHandsTheReplyOrTheServersErrorToItsCallback() {
        login("test01", "123456");
        List<String> answers = new ArrayList<>();
        // answers keeps callback values in call order: index 0 gets the error reply, index 1 the
        // later success.
        DataRequestUtil.getInstance(context).getExchange("active", "NO-SUCH-CODE", answers::add);
        idle();
        assertEquals("兑换码错误", answers.get(0));
        assertEquals("兑换码错误", ShadowToast.getTextOfLatestToast());

        DataRequestUtil.getInstance(context).getExchange("active", firstActiveCode(), answers::add);
        idle();
        assertEquals("1", answers.get(1));
    }

    private String firstActiveCode() {
        // Takes the first key under codes.active in the server's seed file tasks.json, which the
        // second exchange uses as a valid code.
        return server.seedObj("tasks.json").getAsJsonObject("codes").getAsJsonObject("active").keySet().iterator().next();
    }

    private List<String> videoNames(Pagination pagination) {
        List<String> names = new ArrayList<>();
        DataRequestUtil.getInstance(context).allGameVideoList("", pagination, (GameInfo info) -> {
            for (GameInfo.GameListBean game : info.getGame_list()) {
                names.add(game.getGame_name());
            }
        });
        // The callback only runs once idle() has processed the reply, so names stays empty until
        // then.
        idle();
        return names;
    }
}

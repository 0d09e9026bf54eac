/*
 * Exercises the greenDAO tables the way the screens use them, through the DaoSession from
 * DaoManager on Robolectric's SQLite. The tests cover replacing the menu tables on each refresh,
 * rows without a key, updates of a loaded entity, filtered and ordered queries, and list fields
 * read back from their stored columns. Each test reads back through the same session that it wrote
 * with.
 */
package com.elderix.project.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elderix.gen.BegResponseDao;
import com.elderix.gen.DaoSession;
import com.elderix.gen.RecentConnectNewsDao;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.MenureserveResponse;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.RoomType;
import com.elderix.tutuyue.bean.TopBean;
import com.elderix.tutuyue.bean.TypeBean;
import com.elderix.tutuyue.bean.UserData;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The greenDAO layer as the screens use it, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoManagerTest {

    /**
     * Reassigned in setUp before every test, so no test keeps a session from an earlier one.
     */
    private DaoSession session;

    @Before
    public void setUp() {
        // init must run before getInstance, since getInstance hands out the session that init
        // prepared.
        DaoManager.init(RuntimeEnvironment.getApplication());
        session = DaoManager.getInstance().getDaoSession();
    }

    /** SplashActivity.loadMenuReserve: each refresh empties the menu tables and stores the new lists. */
    private void storeMenu(MenureserveResponse response) {
        // Each table is cleared just before its insert, so after storeMenu the tables hold exactly
        // the last response's lists. An empty list leaves its table empty.
        session.getTypeBeanDao().deleteAll();
        session.getTypeBeanDao().insertInTx(response.getType());
        session.getAdBeanDao().deleteAll();
        session.getAdBeanDao().insertInTx(response.getAd());
        session.getTopBeanDao().deleteAll();
        session.getTopBeanDao().insertInTx(response.getTop());
        session.getRoomAdDao().deleteAll();
        session.getRoomAdDao().insertInTx(response.getRoom_ad());
        session.getRoomTypeDao().deleteAll();
        session.getRoomTypeDao().insertInTx(response.getRoom_type());
    }

    @Test
    public void menureserveTablesHoldTheLastReply() {
        Gson gson = new Gson();
        // The first reply has two type rows, two equal top rows, and one row each in ad and
        // room_ad. The second reply must replace all of them.
        storeMenu(gson.fromJson("{\"type\":[{\"group_key\":\"sing\",\"group_values\":\"Sing\",\"type_id\":3},"
                + "{\"group_key\":\"chat\",\"type_id\":4}],"
                + "\"ad\":[{\"message_id\":\"9\",\"title\":\"T\",\"title_pic\":\"p.png\",\"jump_http\":\"h\"}],"
                + "\"top\":[{\"group_key\":\"k\",\"type_id\":1},{\"group_key\":\"k\",\"type_id\":1}],"
                + "\"room_ad\":[{\"message_id\":\"5\"}],"
                + "\"room_type\":[{\"id\":2,\"group_key\":\"r\",\"liveCount\":\"12\",\"type_id\":6}]}",
                MenureserveResponse.class));
        // The ad and room_ad arrays are empty here, so those tables must end empty rather than
        // keep the first reply's rows.
        storeMenu(gson.fromJson("{\"type\":[{\"group_key\":\"game\",\"group_values_two\":\"x\",\"type_id\":7}],"
                + "\"ad\":[],\"top\":[{\"group_key\":\"n\",\"type_id\":2}],\"room_ad\":[],"
                + "\"room_type\":[{\"id\":3,\"group_key\":\"s\",\"liveCount\":\"1\",\"type_id\":8}]}",
                MenureserveResponse.class));

        List<TypeBean> types = session.getTypeBeanDao().loadAll();
        // One type row, not three, shows that the first reply's "sing" and "chat" rows were
        // deleted rather than merged.
        assertEquals(1, types.size());
        assertEquals("game", types.get(0).getGroup_key());
        assertEquals("x", types.get(0).getGroup_values_two());
        assertEquals(7, types.get(0).getType_id());
        assertTrue(session.getAdBeanDao().loadAll().isEmpty());
        assertTrue(session.getRoomAdDao().loadAll().isEmpty());
        List<TopBean> tops = session.getTopBeanDao().loadAll();
        assertEquals(1, tops.size());
        assertEquals("n", tops.get(0).getGroup_key());
        RoomType roomType = session.getRoomTypeDao().loadAll().get(0);
        assertEquals("s", roomType.getGroup_key());
        assertEquals("1", roomType.getLiveCount());
        assertEquals(8, roomType.getType_id());
    }

    @Test
    public void topTableHasNoKeySoEqualRowsAreKept() {
        // The same object is inserted twice.
        TopBean top = new TopBean("k", "v", null, null, 1);
        session.getTopBeanDao().insertInTx(Arrays.asList(top, top));
        // Both inserts are stored as separate rows, so equal entries in a reply also become
        // duplicate rows.
        assertEquals(2, session.getTopBeanDao().count());
    }

    @Test
    public void savedUserKeepsItsRowAndAddressListWhenUpdated() {
        UserData.DetailAdress address = new UserData.DetailAdress();
        address.setDetail_addres("Road 1");
        UserData user = new UserData();
        user.setUserid("1001");
        user.setUser_detail(Arrays.asList(address));
        user.setUser_push_bit(false);
        // Emptying the table first leaves unique() a single row to return, because it needs at
        // most one match.
        session.getUserDataDao().deleteAll();
        session.getUserDataDao().insertOrReplace(user);

        // The entity loaded back carries its row key, so update writes to that same row instead of
        // adding a new one.
        UserData stored = session.getUserDataDao().queryBuilder().unique();
        stored.setUser_push_bit(true);
        session.getUserDataDao().update(stored);
        // detachAll clears the session's cached entities, so the next query reads the row from the
        // database rather than returning the object changed in memory.
        session.getUserDataDao().detachAll();

        UserData reloaded = session.getUserDataDao().queryBuilder().unique();
        assertEquals(1, session.getUserDataDao().count());
        assertEquals("1001", reloaded.getUserid());
        assertTrue(reloaded.getUser_push_bit());
        // The address list survives the update and the reload from its column.
        assertEquals("Road 1", reloaded.getUser_detail().get(0).getDetail_addres());
    }

    @Test
    public void bagItemIsFoundUpdatedAndRemovedByGiftId() {
        BegResponse bag = new BegResponse();
        bag.setGift_id("7");
        bag.setGift_name("Rose");
        bag.setPrice_number("3");
        BegResponse other = new BegResponse();
        other.setGift_id("8");
        // Two bag items with gift ids "7" and "8". Only "7" is changed and deleted below, so "8"
        // stays.
        session.getBegResponseDao().insertInTx(Arrays.asList(bag, other));

        BegResponse found = session.getBegResponseDao().queryBuilder()
                .where(BegResponseDao.Properties.Gift_id.eq("7")).unique();
        found.setPrice_number("2");
        session.getBegResponseDao().update(found);
        // Without detachAll, the query by name could return the cached object and miss whether the
        // new price reached the table.
        session.getBegResponseDao().detachAll();
        assertEquals("2", session.getBegResponseDao().queryBuilder()
                .where(BegResponseDao.Properties.Gift_name.eq("Rose")).unique().getPrice_number());

        // delete works by found's key. Afterwards the query for "7" gives null and only the "8"
        // row remains, so the count is 1.
        session.getBegResponseDao().delete(found);
        assertNull(session.getBegResponseDao().queryBuilder()
                .where(BegResponseDao.Properties.Gift_id.eq("7")).unique());
        assertEquals(1, session.getBegResponseDao().count());
    }

    @Test
    public void recentChatsAreFilteredByBothUsersAndSortedNewestFirst() {
        session.getRecentConnectNewsDao().insertInTx(Arrays.asList(
                news("a", "me", 1), news("a", "me", 3), news("a", "other", 9), news("b", "me", 5)));

        List<RecentConnectNews> list = session.getRecentConnectNewsDao().queryBuilder()
                .where(RecentConnectNewsDao.Properties.UserSendId.eq("a"),
                        RecentConnectNewsDao.Properties.CurrentUserId.eq("me"))
                .orderDesc(RecentConnectNewsDao.Properties.Sortpos).list();
        assertEquals(2, list.size());
        assertEquals(3, list.get(0).getSortpos());
        assertEquals(1, list.get(1).getSortpos());
    }

    @Test
    public void giftValuesSurviveTheJsonColumn() {
        Gift gift = new Gift();
        gift.setGift_type_name("hot");
        // The value is parsed from JSON the way a server reply would be, so its fields match the
        // bean's JSON names.
        gift.setGift_value(Arrays.asList(new Gson().fromJson(
                "{\"id\":\"12\",\"gift_name\":\"Rose\",\"base_number\":1}", Gift.GiftValueBean.class)));
        session.getGiftDao().insert(gift);
        // After detachAll, loadAll rebuilds the gift from its row, which shows the nested list is
        // converted back from the stored column.
        session.getGiftDao().detachAll();

        Gift stored = session.getGiftDao().loadAll().get(0);
        assertEquals("hot", stored.getGift_type_name());
        assertEquals("Rose", stored.getGift_value().get(0).getGift_name());
        assertEquals(1, stored.getGift_value().get(0).getBase_number());
    }

    /**
     * Sets only the three fields that the recent-chat query filters and sorts on.
     */
    private static RecentConnectNews news(String sender, String me, int sortpos) {
        RecentConnectNews news = new RecentConnectNews();
        news.setUserSendId(sender);
        news.setCurrentUserId(me);
        news.setSortpos(sortpos);
        return news;
    }
}

/*
 * Generic greenDAO data access base for one entity type M with key K, where each insert, update,
 * delete, load and query first reopens a session on a shared per-user database. All subclasses
 * share one static open helper and one static session. init must run first: it builds the helper
 * for the current IM user id and opens a writable session, and closeAll tears both down. Write
 * methods turn a SQLiteException into false, load2 turns it into null, and the other reads let it
 * reach the caller. The paging methods filter chat-message columns by session id, star flag and
 * time, and the trailing alias methods forward to the numbered implementations.
 */
package app.data.dao;

import app.data.helper.SchemaUpgradeHelper;
import app.util.UserSession;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.DaoMaster;
import com.zalrolio.common.dao.bean.DaoSession;
import com.facebook.stetho.common.LogUtil;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import app.data.store.KeyValueStore;

public abstract class BaseDao<M, K> implements KeyValueStore<M, K> {

    /**
     * Static and shared by every subclass; each operation replaces it with a fresh session on the
     * current helper's database.
     */
    protected static DaoSession session;
    /**
     * Null before init and after closeAll; any session call in between fails with a
     * NullPointerException in readableDatabase or writableDatabase.
     */
    private static DaoMaster.DevOpenHelper helper;

    public static void init(@NonNull Context context) {
        // The user id is turned into a string and used as the database name, so each IM user gets
        // a separate database file. createHelper closes any previous helper and session first, so
        // calling init again on a user switch releases the old connection.
        helper = createHelper(context, UserSession.getImUserId(context) + "");
        //初始化创建一个可写的session
        useWritableSession();
    }

    protected static void useReadableSession() throws SQLiteException {
        session = new DaoMaster(readableDatabase()).newSession();
    }

    protected static void useWritableSession() throws SQLiteException {
        // Opening the database here triggers the helper's create or upgrade step the first time a
        // given database is opened.
        session = new DaoMaster(writableDatabase()).newSession();
    }

    private static SQLiteDatabase readableDatabase() {
        return helper.getReadableDatabase();
    }

    private static SQLiteDatabase writableDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Subclasses supply the DAO for M; every operation below calls it only after refreshing the
     * session.
     */
    public abstract AbstractDao<M, K>  getDao();

    /**
     * Deletes an entity with the given primary key from the persistent store.
     */
    @Override
    public boolean deleteByKey2(K key) {
        try {
            // A key whose string form is empty is rejected before any database work; a null key
            // throws here, because only SQLiteException is caught.
            if (key.toString().isEmpty()) return false;
            // Each write swaps in a fresh writable session and then delegates; returning true
            // means the DAO call did not throw, not that a matching row existed.
            useWritableSession();
            getDao().deleteByKey(key);
            return true;
        } catch (SQLiteException e) {

        }
        return false;
    }

    /**
     * Inserts an entity into the table.
     */
    @Override
    public boolean insert2(@NonNull M entity) {
        // Checked at runtime because the annotation is not enforced.
        if (entity == null) return false;
        try {
            useWritableSession();
            // A duplicate primary key raises a constraint exception, which is a SQLiteException,
            // so it comes back as false.
            getDao().insert(entity);
            return true;
        } catch (SQLiteException e) {
        }
        return false;
    }

    /**
     * An insert if the PK is not already in use, or an update.
     */
    @Override
    public boolean insertOrReplace2(@NonNull M entity) {
        if (entity == null) return false;
        try {
            useWritableSession();
            // Maps to INSERT OR REPLACE, so a row with the same key is overwritten instead of
            // failing.
            getDao().insertOrReplace(entity);
            return true;
        } catch (SQLiteException e) {

        }
        return false;
    }

    /**
     * Loads the given entity by key, if it exists. Returns null if there is no entity
     * with the given key in the database.
     */
    @Override
    public M load2(@NonNull K key) {
        try {
            useReadableSession();
            // A missing row and a caught SQLiteException both give null, so callers cannot tell
            // them apart.
            return getDao().load(key);
        } catch (SQLiteException e) {

        }
        return null;
    }

    /**
     * Updates an entity.
     */
    @Override
    public boolean update2(@NonNull M entity) {
        if (entity == null) return false;
        try {
            useWritableSession();
            getDao().update(entity);
            return true;
        } catch (SQLiteException e) {

        }
        return false;
    }

    /**
     * 创建数据库的schema help类
     */
    private static DaoMaster.DevOpenHelper createHelper(@NonNull Context context, @Nullable String imUseId) {
        // Releases the previous helper and session before the static field is replaced.
        closeAll();
        return new SchemaUpgradeHelper(context, imUseId, null);
    }

    @Override
    public boolean insertOrReplaceAll(@NonNull List<M> list) {
        try {
            // A null or empty list returns false without opening a session; otherwise all rows are
            // written in one transaction.
            if (list == null || list.size() == 0) return false;
            useWritableSession();
            getDao().insertOrReplaceInTx(list);
            return true;
        } catch (SQLiteException e) {

        }
        return false;
    }

    @Override
    public boolean updateAll(List<M> values) {
        try {
            if (values == null || values.size() == 0) return false;
            useWritableSession();
            // The whole batch runs in a single transaction.
            getDao().updateInTx(values);
            return true;
        } catch (SQLiteException e) {

        }
        return false;
    }

    /**
     * Loads all available entities from the database.
     *
     * @return list of all stored entities in db
     */
    @Override
    public List<M> loadAll2() {
        // No try here, so a SQLiteException reaches the caller.
        useReadableSession();
        return getDao().loadAll();
    }

    @Override
    public boolean deleteAll2() {
        try {
            useWritableSession();
            // Clears only this DAO's table.
            getDao().deleteAll();
            return true;
        } catch (SQLiteException e) {
        }
        return false;
    }

    public static void closeAll() {
        // Both fields are nulled, so the next init starts from a new helper and an empty session
        // cache.
        if (helper != null) {
            helper.close();
            helper = null;
        }
        if (session != null) {
            session.clear();
            session = null;
        }
    }

    @Override
    public boolean insertAll(@NonNull List<M> values) {
        try {
            // As with the single insert, a duplicate key inside the batch ends as false.
            if (values == null || values.size() == 0) return false;
            useWritableSession();
            getDao().insertInTx(values);
            return true;
        } catch (SQLiteException e) {

        }
        return false;
    }

    @Override
    public QueryBuilder<M> queryBuilder2() {
        useReadableSession();
        return getDao().queryBuilder();
    }

    @Override
    public boolean delete2(@NonNull M value) {
        if (value == null) return false;
        try {
            useWritableSession();
            getDao().delete(value);
            return true;
        } catch (SQLiteException e) {
        }
        return false;
    }

    @Override
    public boolean deleteAll3(List<M> values) {
        try {
            if (values == null || values.size() == 0) return false;
            useWritableSession();
            getDao().deleteInTx(values);
            return true;
        } catch (SQLiteException e) {
        }
        return false;
    }

    @Override
    public boolean updateArray(M...  values) {
        // Only null is rejected; an empty array still opens a writable session and returns true.
        if (values == null) return false;
        try {
            useWritableSession();
            getDao().updateInTx(values);
            return true;
        } catch (SQLiteException e) {

        }
        return false;
    }

    /**
     * 分页加载聊天记录
     * 从列表顶部开始加载，适用点击加载更多型
     */
    @Override
    public List<M> loadSessionPage(long sessionId, int page, int pagesize) {
        useReadableSession();
        long count = getDao().queryBuilder().where(ChatMessageDao.Properties.SessionId.eq(sessionId)).count();
        LogUtil.i("page" + page);
        int num = pagesize;
        // remain is the window start counted back from the newest rows. With 25 messages and
        // pagesize 10, page 1 gives remain 15 (rows 15 to 24) and page 2 gives 5 (rows 5 to 14).
        // Page 3 gives -5, so start is 0 and num is 25 % 10 = 5 (rows 0 to 4).
        int remain = (int) (count - page * num);
        int start;
        if (remain > 0){
            start = remain;
        } else {
            start = 0;
        }
        if (remain < 0){
            num = (int) (count % num);
        }

        LogUtil.e("count" + start + "num" + num);

        // Rows inside the window are ordered oldest first, so each page is a contiguous block just
        // older than the previous one.
        return getDao().queryBuilder().orderAsc(ChatMessageDao.Properties.Time).where(ChatMessageDao.Properties.SessionId.eq(sessionId)).offset(start).limit(num).list();
    }

    @Override
    public List<M> loadStarredPage(int page, int pagesize) {
        useReadableSession();
        LogUtil.i("page" + page);
        int num = pagesize;
        // Here page is zero-based: page 2 with pagesize 20 skips 40 rows. Results are starred
        // messages whose type is not 6, newest first.
        int start = page * num;
        LogUtil.e("count" + start + "num" + num);

        return getDao().queryBuilder().where(ChatMessageDao.Properties.IsStar.eq(1), ChatMessageDao.Properties.MsgType.notEq(6)).orderDesc(ChatMessageDao.Properties.Time).offset(start).limit(num).list();
    }

    /**
     * 分页加载聊天记录
     * 从列表底部开始加载，适用ScrollView型，较复杂、耗时
     */
    @Override
    public List<M> loadSessionPageFromEnd(long sessionId, int page, int pagesize, int pageIndex, int max) {
        useReadableSession();
        long count = getDao().queryBuilder().where(ChatMessageDao.Properties.SessionId.eq(sessionId)).count();

        LogUtil.e("count" + count);
        // The newest max messages are set aside to form page 1 on their own.
        count -= max;
        LogUtil.e("count" + count);
        int num = pagesize;
        // With 35 messages, max 5 and pagesize 10, count becomes 30. Page 1 gets start 30 and,
        // through the page <= 1 branch, limit 5, which are the newest five rows. Page 2 gets
        // remain 20 (rows 20 to 29), and page 4 gets remain 0 (rows 0 to 9).
        int remain = (int) (count - (page-1)*num);
        int start;

        if (remain > 0){
            start = remain;
        } else {
            start = 0;
        }

        if (remain < 0){
            num = (int) (count % num);
        }

        // Page 1 always takes exactly max rows, overriding num.
        if (page <= 1){
            num = max;
        }

        LogUtil.e("start" + start);
        LogUtil.e("limit" + num);

        return getDao().queryBuilder().orderAsc(ChatMessageDao.Properties.Time).where(ChatMessageDao.Properties.SessionId.eq(sessionId)).offset(start).limit(num).list();
    }

    @Override
    public long countSessionPages(long sessionId, int pagesize) {
        long count = getDao().queryBuilder()
                .where(ChatMessageDao.Properties.SessionId.eq(sessionId)).count();
        LogUtil.e("haocount"+count);
        // pagesize must be nonzero or the division throws ArithmeticException. The result is the
        // last zero-based page index: 25 rows with pagesize 10 give 2, 20 rows give 1 because the
        // last page is full, and 5 rows give 0.
        long result = count / pagesize;
        if (result <= 0){
            result = 0;
        }else if (count % pagesize == 0){
            result = result - 1;
        }
        return result;
    }

    @Override
    public List<M> queryRaw2(String where, String... selectionArg) {
        useReadableSession();
        // where is appended to the DAO's SELECT, and selectionArg binds its ? placeholders in
        // order.
        return getDao().queryRaw(where, selectionArg);
    }

    /*
     * The names the callers use for the methods above.
     */

    public M load(K key) {
        return load2(key);
    }

    public M findById(K key) {
        return load2(key);
    }

    public M queryById(K key) {
        return load2(key);
    }

    public M getById(K key) {
        return load2(key);
    }

    public boolean update(M entity) {
        return update2(entity);
    }

    public QueryBuilder<M> queryBuilder() {
        return queryBuilder2();
    }

    public boolean insert(M entity) {
        return insert2(entity);
    }

    public boolean insertOrReplace(M entity) {
        return insertOrReplace2(entity);
    }

    public boolean save(M entity) {
        // save and saveList map to the insert-or-replace variants, so existing keys are
        // overwritten.
        return insertOrReplace2(entity);
    }

    public boolean saveList(List<M> list) {
        return insertOrReplaceAll(list);
    }

    public boolean delete(M value) {
        return delete2(value);
    }

    public boolean deleteAll() {
        return deleteAll2();
    }

    public List<M> queryAll() {
        return loadAll2();
    }

    public List<M> queryRaw(String where, String... selectionArg) {
        return queryRaw2(where, selectionArg);
    }

}

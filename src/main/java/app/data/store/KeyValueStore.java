/*
 * Declares a generic storage contract for entities of type M keyed by K. It covers single and bulk
 * insert, replace, update, load and delete, many of them reporting the outcome as a boolean. It
 * also offers paged reads named for sessions and starred items, a session page count, raw
 * where-clause queries and a greenDAO QueryBuilder.
 */
package app.data.store;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @param <M> object type
 * @param <K> key type
 */
public interface KeyValueStore<M, K> {

    boolean deleteByKey2(K key);

    boolean insert2(M entity);

    boolean insertOrReplace2(M entity);

    M load2(K key);

    boolean update2(M entity);

    boolean insertOrReplaceAll(List<M> list);

    boolean updateAll(List<M> values);

    List<M> loadAll2();

    boolean deleteAll2();

    boolean insertAll(List<M> values);

    /**
     * NoticeDispatcher uses this builder to combine several property conditions with and() and
     * then runs them with list().
     */
    QueryBuilder<M> queryBuilder2();

    boolean delete2(M value);

    boolean deleteAll3(List<M> values);

    boolean updateArray(M... values);

    List<M> loadSessionPage(long sessionId, int page, int pagesize);

    List<M> loadStarredPage(int page, int pagesize);

    List<M> loadSessionPageFromEnd(long sessionId, int page, int pagesize, int pageIndex, int max);

    long countSessionPages(long sessionId, int pagesize);

    List<M> queryRaw2(String where, String... selectionArg);
}

package app.data.store;

/**
 * @param <M> object type
 * @param <K> key type
 */
public interface KeyValueStore<M, K> {
}

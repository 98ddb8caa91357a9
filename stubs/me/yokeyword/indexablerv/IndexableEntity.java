// Stand-in for IndexableRecyclerView's entity interface (me.yokeyword.indexablerv, not on Maven
// Central): the field a list is indexed and sorted by, and where its pinyin goes.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}

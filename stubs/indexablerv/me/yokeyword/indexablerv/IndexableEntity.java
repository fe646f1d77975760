/* Stand-in for IndexableRecyclerView's IndexableEntity (stubs/indexablerv): an item that gives the text it is indexed by and takes back its pinyin. */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}

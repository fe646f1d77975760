/* Stand-in for IndexableRecyclerView's EntityWrapper (stubs/indexablerv): one row of the indexed list, a letter title or an entity. */
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    private final String mIndex;
    private final String mPinyin;
    private final T mData;
    private final int mOriginalIndex;

    EntityWrapper(String index, String pinyin, T data, int originalIndex) {
        mIndex = index;
        mPinyin = pinyin;
        mData = data;
        mOriginalIndex = originalIndex;
    }

    /**
     * The group letter, "A" to "Z" or "#".
     */
    public String getIndex() {
        return mIndex;
    }

    public String getPinyin() {
        return mPinyin;
    }

    /**
     * Null for a title row.
     */
    public T getData() {
        return mData;
    }

    /**
     * Position in the list given to setDatas; -1 for a title row.
     */
    public int getOriginalIndex() {
        return mOriginalIndex;
    }

    public boolean isTitle() {
        return mData == null;
    }
}

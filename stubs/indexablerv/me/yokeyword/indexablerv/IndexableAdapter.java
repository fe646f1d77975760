/* Stand-in for IndexableRecyclerView's IndexableAdapter (stubs/indexablerv): groups entities under the pinyin initial of their index text and shows a title row before each group. */
package me.yokeyword.indexablerv;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Entities are grouped and sorted on whatever thread calls setDatas, and only the swap into the
 * shown list is posted to the main thread. The library's IndexableLayout does that conversion on a
 * worker thread instead.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final String INDEX_SIGN = "#";
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    private final List<EntityWrapper<T>> mItems = new ArrayList<>();
    private OnItemContentClickListener<T> mContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Gives each entity its pinyin, sorts by it and groups under the initials ("#" for anything not
     * starting with a letter, placed last); the list is shown and the callback runs on the main thread.
     */
    public void setDatas(List<T> datas, final IndexCallback<T> callback) {
        final List<EntityWrapper<T>> items = buildItems(datas);
        Runnable show = new Runnable() {
            @Override
            public void run() {
                mItems.clear();
                mItems.addAll(items);
                notifyDataSetChanged();
                if (callback != null) {
                    callback.onFinished(new ArrayList<>(mItems));
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private List<EntityWrapper<T>> buildItems(List<T> datas) {
        List<EntityWrapper<T>> contents = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String field = entity.getFieldIndexBy();
            String pinyin = toPinyin(field);
            entity.setFieldIndexBy(field);
            entity.setFieldPinyinIndexBy(pinyin);
            contents.add(new EntityWrapper<>(indexOf(pinyin), pinyin, entity, i));
        }
        Collections.sort(contents, new Comparator<EntityWrapper<T>>() {
            @Override
            public int compare(EntityWrapper<T> a, EntityWrapper<T> b) {
                boolean aSign = INDEX_SIGN.equals(a.getIndex());
                boolean bSign = INDEX_SIGN.equals(b.getIndex());
                if (aSign != bSign) {
                    return aSign ? 1 : -1;
                }
                int byIndex = a.getIndex().compareTo(b.getIndex());
                return byIndex != 0 ? byIndex : a.getPinyin().compareTo(b.getPinyin());
            }
        });
        List<EntityWrapper<T>> items = new ArrayList<>();
        String lastIndex = null;
        for (EntityWrapper<T> content : contents) {
            if (!content.getIndex().equals(lastIndex)) {
                lastIndex = content.getIndex();
                items.add(new EntityWrapper<T>(lastIndex, lastIndex, null, -1));
            }
            items.add(content);
        }
        return items;
    }

    /**
     * Lower-case pinyin without tones for Chinese characters; other characters are kept, lower-cased.
     */
    static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (readings != null && readings.length > 0) {
                builder.append(readings[0]);
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    private static String indexOf(String pinyin) {
        if (pinyin.length() > 0) {
            char first = Character.toUpperCase(pinyin.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return INDEX_SIGN;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    List<EntityWrapper<T>> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return onCreateTitleViewHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mContentClickListener != null && position != RecyclerView.NO_POSITION) {
                    EntityWrapper<T> item = mItems.get(position);
                    mContentClickListener.onItemClick(v, item.getOriginalIndex(), position, item.getData());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntityWrapper<T> item = mItems.get(position);
        if (item.isTitle()) {
            onBindTitleViewHolder(holder, item.getIndex());
        } else {
            onBindContentViewHolder(holder, item.getData());
        }
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }
}

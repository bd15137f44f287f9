/*
 * Shows a list grouped by initial letter, with a bar of letters that scrolls to a group. The
 * adapter supplies the entities and the view holders. setAdapter installs buildRows as the
 * adapter's observer, so every setDatas regroups. buildRows fills rows, the flat title-plus-entry
 * list that RowAdapter displays and scrollToLetter searches, and hands the group letters to
 * IndexBar. Touching the bar maps the finger's y to a letter and scrolls, so setLayoutManager with
 * a LinearLayoutManager must have been called before then.
 */
package com.lanrotix.jojo_business.widget.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * A list grouped by the initial letter of each entry's name (pinyin initial for Chinese), with a
 * letter title row before each group and a letter bar on the right that jumps to a group.
 */
public class IndexableLayout extends FrameLayout {

    /** GB2312 codes where the level-1 hanzi (in pinyin order) of each initial begin. */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * Holds one letter fewer than GB_BOUNDS. Letter i covers codes from GB_BOUNDS[i] up to but not
     * including GB_BOUNDS[i + 1], and the last bound only closes the last range.
     */
    private static final String GB_INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /**
     * Used to get the two-byte code of a character for comparison with GB_BOUNDS.
     */
    private static final Charset GB2312 = Charset.forName("GB2312");

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private TextView overlay;
    private IndexableAdapter<IndexableEntity> adapter;
    private int compareMode;
    /**
     * Rebuilt in place by buildRows; RowAdapter and scrollToLetter index into it by row position.
     */
    private final List<EntityWrapper<IndexableEntity>> rows = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        // The bar is 24 dp wide, right-aligned and vertically centred; its height comes from
        // IndexBar.onMeasure.
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(IndexableAdapter<?> adapter) {
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        // Later setDatas calls on this adapter rebuild the rows through this reference.
        adapter.observer = this::buildRows;
        recyclerView.setAdapter(new RowAdapter());
        // Covers data given before the adapter was attached; otherwise the rows stay empty until
        // setDatas.
        if (adapter.datas != null) buildRows();
    }

    /** 2 keeps the given order inside each letter group; other values sort a group by name. */
    public void setCompareMode(int mode) {
        // Only read by buildRows, so a change shows after the next setDatas or setAdapter.
        compareMode = mode;
    }

    /** Shows the touched letter large in the middle while the letter bar is touched. */
    public void setOverlayStyle_Center() {
        overlay = new TextView(getContext());
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(8));
        overlay.setBackground(bg);
        // Hidden until the index bar is touched; while overlay is null, bar touches only scroll.
        overlay.setVisibility(GONE);
        // Added after the list and the bar, so it is drawn on top of both.
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    /** Initial letter A-Z of a name, "#" when it has none. */
    static String initialOf(String name) {
        if (TextUtils.isEmpty(name)) return "#";
        // Lower-case Latin input such as "beijing" yields "B".
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') return String.valueOf(c);
        if (c == '重') return "C"; // 重庆 reads chong
        byte[] b = String.valueOf(c).getBytes(GB2312);
        // Characters GB2312 encodes in one byte, such as ASCII digits and punctuation, give a
        // length other than 2 and fall into "#".
        if (b.length != 2) return "#";
        // The masks undo Java's signed bytes. Without them a high byte like 0xC1 would sign-extend
        // and corrupt the code. Bytes 0xAB and 0xCD combine to 0xABCD.
        int code = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
        // Scans from the top so the first match is the greatest bound not above the code.
        for (int i = GB_INITIALS.length() - 1; i >= 0; i--) {
            if (code >= GB_BOUNDS[i]) {
                // Codes at or past the final bound belong to no letter.
                return code < GB_BOUNDS[GB_BOUNDS.length - 1] ? String.valueOf(GB_INITIALS.charAt(i)) : "#";
            }
        }
        // Reached only for codes below the first bound.
        return "#";
    }

    /**
     * Needs adapter and adapter.datas to be non-null. It is called from setAdapter and from the
     * adapter's setDatas.
     */
    private void buildRows() {
        List<IndexableEntity> datas = adapter.datas;
        // A-Z first, "#" last
        Map<String, List<EntityWrapper<IndexableEntity>>> groups = new TreeMap<>((a, b) -> a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        // i is kept as originalPosition, so clicks can report the entity's index in the list given
        // to setDatas.
        for (int i = 0; i < datas.size(); i++) {
            IndexableEntity entity = datas.get(i);
            String letter = initialOf(entity.getFieldIndexBy());
            if (!groups.containsKey(letter)) groups.put(letter, new ArrayList<>());
            groups.get(letter).add(new EntityWrapper<>(letter, entity, i));
        }
        // Cleared only after grouping; notifyDataSetChanged follows once the new rows are in.
        rows.clear();
        List<String> letters = new ArrayList<>();
        Collator collator = Collator.getInstance(Locale.CHINA);
        for (Map.Entry<String, List<EntityWrapper<IndexableEntity>>> group : groups.entrySet()) {
            List<EntityWrapper<IndexableEntity>> entries = group.getValue();
            // Collections.sort is stable, so entries with equal names keep their input order. For
            // ["Bo", "ann", "7x", "Al"] the rows become title A, Al, ann, title B, Bo, title #,
            // 7x.
            if (compareMode != 2) {
                Collections.sort(entries, (a, b) -> collator.compare(a.data.getFieldIndexBy(), b.data.getFieldIndexBy()));
            }
            letters.add(group.getKey());
            // A null data marks this as a title row; its originalPosition is -1.
            rows.add(new EntityWrapper<>(group.getKey(), null, -1));
            rows.addAll(entries);
        }
        // The bar gets exactly the letters that have a title row, so scrollToLetter finds a match
        // for every bar letter.
        indexBar.setLetters(letters);
        recyclerView.getAdapter().notifyDataSetChanged();
        // A new list is passed, so later rebuilds of rows do not change the one the callback kept.
        if (adapter.callback != null) adapter.callback.onFinished(new ArrayList<>(rows));
    }

    /**
     * Linear search for the title row. Offset 0 puts that title at the top, and a letter with no
     * title does nothing.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isTitle() && rows.get(i).indexTitle.equals(letter)) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    private int dp(float dp) {
        // The +0.5 rounds to the nearest px: 18 dp at density 0.75 is 13.5, which becomes 14.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Title rows and content rows, created and bound by the IndexableAdapter. */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_TITLE = 0, TYPE_CONTENT = 1;

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Title holders get no click listener; only content rows report clicks.
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not when the holder is created, because
                // holders are reused for other rows. NO_POSITION shows up while the row is pending
                // removal.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || adapter.contentClickListener == null) return;
                EntityWrapper<IndexableEntity> row = rows.get(position);
                adapter.contentClickListener.onItemClick(v, row.originalPosition, position, row.data);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EntityWrapper<IndexableEntity> row = rows.get(position);
            if (row.isTitle()) {
                adapter.onBindTitleViewHolder(holder, row.indexTitle);
            } else {
                adapter.onBindContentViewHolder(holder, row.data);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The letters of the groups, stacked on the right; touching one jumps to its group. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Each letter gets an 18 dp slot; both touch mapping and drawing use this height.
         */
        private final int letterHeight = dp(18);
        private List<String> letters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setLetters(List<String> letters) {
            this.letters = letters;
            // Needs a layout pass as well as a redraw, because the bar's height depends on the
            // letter count.
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width follows the layout params (24 dp). The height ignores the spec: 5 letters
            // at 36 px per slot give 180 px.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), letters.size() * letterHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The ascent is negative, so this places the text's vertical middle at the middle of
            // each slot.
            float baseline = (letterHeight - paint.descent() - paint.ascent()) / 2;
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, i * letterHeight + baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false lets touches pass through when there are no letters.
            if (letters.isEmpty()) return false;
            int action = event.getAction();
            // Lifting or cancelling only hides the overlay; the list stays where the last move
            // left it.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (overlay != null) overlay.setVisibility(GONE);
                return true;
            }
            // The slot is found by truncating division and clamped, so dragging past either end
            // keeps the first or last letter. For example, y = 80 with 36 px slots gives index 2.
            int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / letterHeight)));
            String letter = letters.get(index);
            // Runs on down and on every move event, even when the letter is unchanged.
            scrollToLetter(letter);
            if (overlay != null) {
                overlay.setText(letter);
                overlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }
}

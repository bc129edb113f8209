/*
 * An abstract pager adapter whose subclasses supply the page count, page creation, page
 * destruction and view-to-object matching. Every other hook is a no-op or returns a fixed answer:
 * full-width pages, position -1 for every item, and no saved state.
 */
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract void destroyItem(ViewGroup viewGroup, int position, Object obj);

    public abstract int getCount();

    /**
     * A width of 1.0 means each page takes the whole width.
     */
    public float getPageWidth() {
        return 1.0f;
    }

    public abstract boolean isViewFromObject(View view, Object obj);

    public void setPrimaryItem(ViewGroup viewGroup, int position, Object obj) {
    }

    public PagerAdapter() {
        new DataSetObservable();
    }

    public abstract Object instantiateItem(ViewGroup viewGroup, int position);

    public void startUpdate(ViewGroup viewGroup) {
    }

    public void finishUpdate(ViewGroup viewGroup) {
    }

    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // The observer is not kept.
        synchronized (this) {
            return;
        }
    }

    public void notifyDataSetChanged() {
    }

    /**
     * Returns -1 for every item.
     */
    public int getItemPosition() {
        return -1;
    }

    public Parcelable saveState() {
        return null;
    }
}

/*
 * Adds item click callbacks to a RecyclerView by storing itself as a view tag and giving each
 * child shared click and long-click listeners as it attaches. A click looks up the child's adapter
 * position and passes it, with the list and the view, to the registered item listener. Long clicks
 * are never consumed.
 */
package app.adlisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.player.hdplayer.R;

public class ItemClickSupport {
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;
    public final RecyclerView recyclerView;

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag lets from() find this instance later, so repeated calls reuse one helper instead
        // of adding a second attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(this.attachListener);
    }

    public static ItemClickSupport from(RecyclerView recyclerView) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport != null) {
            return itemClickSupport;
        }
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
        return this;
    }

    /**
     * Children are wired on attach rather than at bind time, so recycled views get the listeners
     * again when they reattach. Detach needs no undo because the same shared listeners stay in
     * place.
     */
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
        public void onChildViewAttachedToWindow(View view) {
            view.setOnClickListener(childClickListener);
            view.setOnLongClickListener(childLongClickListener);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
        public void onChildViewDetachedFromWindow(View view) {
        }
    };
    public View.OnClickListener childClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (ItemClickSupport.this.clickListener != null) {
                // The position is read from the view's holder at click time, so it follows adapter
                // changes. During a pending update it can be RecyclerView.NO_POSITION, which is
                // passed on as is.
                ItemClickSupport.this.clickListener.onItemClick(ItemClickSupport.this.recyclerView, ItemClickSupport.this.recyclerView.getChildViewHolder(view).getAdapterPosition(), view);
            }
        }
    };

    public View.OnLongClickListener childLongClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View view) {
            return false;
        }
    };

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View view);
    }

    public interface OnItemLongClickListener {
    }
}

/*
 * Binds product rows in a RecyclerView: image, name, points price, add/remove cart button, stock
 * notice and wishlist heart. Row actions are not handled here but passed to a ProductListener,
 * which gets the item and the holder's current adapter position. mLoggedIn controls whether cart
 * controls appear and, when a holder is created, whether its heart can ever show; setLoggedIn
 * rebinds every row when it changes. Cart state comes from CartHelper in updateList, which writes
 * each item's isInBucket flag before binding reads it, while wishlist and purchasing state are
 * read from the items themselves.
 */
package com.alletia.acldirectpromo.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.customstuff.CartHelper;
import com.alletia.acldirectpromo.customstuff.RoundedButtonColorer;
import com.alletia.acldirectpromo.databinding.RowProductBinding;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.acldirectpromo.global.PreferencesStyle;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    /**
     * Final, so both updateList methods change its contents in place; with the first constructor
     * it is the caller's own list.
     */
    private final List<Response_ProductAvailable> mValues;
    private final ProductListener mListener;
    /**
     * Read both by onBindViewHolder and by the ViewHolder constructor, the latter only once per
     * holder.
     */
    private boolean mLoggedIn = false;

    public ProductAdapter(List<Response_ProductAvailable> items, ProductListener listener) {
        mValues = items;
        mListener = listener;
    }

    public ProductAdapter(boolean loggedIn, ProductListener listener) {
        mValues = new ArrayList<>();
        mListener = listener;
        mLoggedIn = loggedIn;
    }

    public Response_ProductAvailable getItem(int index) {
        return mValues.get(index);
    }

    public void setLoggedIn(boolean loggedIn) {
        if (mLoggedIn != loggedIn) {
            mLoggedIn = loggedIn;
            // Only a real change notifies, and it rebinds rather than recreates holders, so
            // onBindViewHolder updates the cart controls of every row.
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowProductBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_product, parent, false);

        return new ViewHolder(binding);
    }

    /**
     * A heart set to GONE by the ViewHolder constructor stays GONE for that holder. Only VISIBLE
     * and INVISIBLE are switched here. Storing inWishlist on the item lets the click pick remove or add
     * from the new state.
     */
    public void setFavoriteImgResource(final ViewHolder holder, boolean inWishlist) {
        if (holder.mBinding.ivFav.getVisibility() != View.GONE) {
            // Hidden when the product is out of stock and not in the wishlist
            holder.mBinding.ivFav.setVisibility(holder.mItem.isInStock() || inWishlist ? View.VISIBLE : View.INVISIBLE);
            holder.mItem.setisInWishlist(inWishlist);
            holder.mBinding.ivFav.setImageResource(inWishlist ? R.drawable.icon_whishlist_on : R.drawable.icon_whishlist);
            holder.mBinding.ivFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        if (holder.mItem.getisInWishlist()) {
                            mListener.onRemoveFromWishlist(holder);
                        } else {
                            mListener.onAddToWishList(holder);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        setFavoriteImgResource(holder, holder.mItem.getisInWishlist());
        // Resets the stock notice and button first because holders are recycled; the checks below
        // then only hide or show what differs.
        holder.mBinding.tvNotAvailable.setVisibility(View.GONE);
        holder.mBinding.btnAddToCart.setVisibility(View.VISIBLE);

        Picasso.with(holder.mBinding.getRoot().getContext())
                .load(holder.mItem.getstrUrlImg())
                .into(holder.mBinding.ivProduct);

        holder.mBinding.tvProductName.setText(holder.mItem.getstrTitle());

        try {
            // Shows the first price's points with locale grouping inside the catalogue_cost
            // string, e.g. 12500 as "12,500" in an English locale.
            holder.mBinding.tvProductCost.setText(holder.mView.getContext().getString(R.string.catalogue_cost, NumberFormat.getIntegerInstance().format(holder.mItem.getPrice().get(0).getpoints())));
        } catch (Exception ex) {
            Log.e("ProductAdapter", "Error: " + ex.getLocalizedMessage(), ex);
            holder.mBinding.tvProductCost.setText("-");
        }
        holder.mBinding.tvProductCost.textSize7();


        if (mLoggedIn) {
            // While an add is in progress for this item, the progress bar takes the button's
            // place.
            if (holder.mItem.isPurchasing()) {
                holder.mBinding.pbAddToCart.setVisibility(View.VISIBLE);
                holder.mBinding.btnAddToCart.setVisibility(View.INVISIBLE); // pour conserver la taille
            } else {
                holder.mBinding.btnAddToCart.setVisibility(View.VISIBLE);
                holder.mBinding.pbAddToCart.setVisibility(View.GONE);
            }
        } else {
            holder.mBinding.pbAddToCart.setVisibility(View.GONE);
            holder.mBinding.btnAddToCart.setVisibility(View.GONE);
        }

        // The button toggles on isInBucket, which updateList sets from CartHelper; label, color
        // and listener are all replaced on each bind, so a recycled row never keeps the other
        // action.
        if (holder.mItem.getisInBucket()) {
            holder.mBinding.btnAddToCart.setText(R.string.itemMain_btnRemoveFromCart);
            RoundedButtonColorer.paintRemove(holder.mBinding.getRoot().getContext(), holder.mBinding.btnAddToCart);

            holder.mBinding.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so it reflects moves since binding
                    // and is RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                    if (null != mListener)
                        mListener.onRemoveFromCart(holder.getAdapterPosition(), holder.mItem);
                }
            });
        } else {
            holder.mBinding.btnAddToCart.setText(R.string.itemMain_btnAddToCart);
            RoundedButtonColorer.paint(holder.mBinding.getRoot().getContext(), holder.mBinding.btnAddToCart);

            holder.mBinding.btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener)
                        mListener.onAddToCart(holder.getAdapterPosition(), holder.getmItem(), holder);
                }
            });
        }
        // Runs after the cart branch, so an out-of-stock item ends with the button INVISIBLE and
        // the notice shown, whatever was set above; logged out, both stay hidden.
        if (mLoggedIn) {
            if (!holder.mItem.isInStock()) {
                holder.mBinding.tvNotAvailable.setVisibility(View.VISIBLE);
                holder.mBinding.btnAddToCart.setVisibility(View.INVISIBLE);
            }
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener)
                    mListener.onProductClickedListener(holder.getAdapterPosition(), holder.mItem);
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes the long click only when a listener exists; with none, false lets the
                // event go on to other handlers.
                boolean result = false;
                if (null != mListener) {
                    mListener.onProductLongClickedListener(holder.getAdapterPosition(), holder.mItem);
                    result = true;
                }
                return result;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Marks each new item's isInBucket from the cart before adding them, so binding shows the
     * right button; the items are added to mValues and newList itself is not kept.
     */
    public void updateList(Context context, List<Response_ProductAvailable> newList) {
        CartHelper ch = new CartHelper(context);
        for (Response_ProductAvailable rp : newList) {
            rp.setisInBucket(ch.contains(rp));
        }
        mValues.clear();
        mValues.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Recomputes isInBucket for the current items after the cart changed elsewhere, and rebinds
     * all rows without replacing the list.
     */
    public void updateList(Context context) {
        CartHelper ch = new CartHelper(context);
        for (Response_ProductAvailable rp : mValues) {
            rp.setisInBucket(ch.contains(rp));
        }
        notifyItemRangeChanged(0, mValues.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final RowProductBinding mBinding;
        public Response_ProductAvailable mItem;

        public ViewHolder(RowProductBinding binding) {
            super(binding.getRoot());
            mView = binding.getRoot();
            mBinding = binding;

            Context context = mView.getContext();

            // Decided once per holder: the heart shows only if logged in when the holder is
            // created and the wishlist is enabled in PreferencesConfig.
            if (mLoggedIn && PreferencesConfig.hasWishlist(context)) {
                binding.ivFav.setVisibility(View.VISIBLE);
            } else {
                binding.ivFav.setVisibility(View.GONE);
            }
            if (mLoggedIn) {
                binding.btnAddToCart.setVisibility(View.VISIBLE);
            } else {
                binding.btnAddToCart.setVisibility(View.GONE);
            }
            binding.tvNotAvailable.setVisibility(View.GONE);

            // Styles are set here, at creation, so binding only changes content and visibility.
            binding.tvProductName.bold().black().textSize2();
            binding.tvProductCost.textSize7();
            binding.btnAddToCart.black().textSize5();
            binding.tvNotAvailable.black().bold().textSize5();

            binding.background.setBackgroundColor(PreferencesStyle.getButtonLightGrey(context));
            binding.cell.setBackgroundColor(PreferencesStyle.getAlmostWhite(context));
        }

        public Response_ProductAvailable getmItem() {
            return mItem;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mBinding.tvProductName.getText() + "'";
        }
    }


    /**
     * Row callbacks take the item and the holder's adapter position at click time; wishlist
     * callbacks take the holder, whose mItem carries the current isInWishlist flag.
     */
    public interface ProductListener {

        void onProductClickedListener(int position, Response_ProductAvailable product);

        void onProductLongClickedListener(int position, Response_ProductAvailable product);

        void onAddToCart(int position, Response_ProductAvailable product, ViewHolder holder);

        void onRemoveFromCart(int position, Response_ProductAvailable product);

        // WishList
        void onAddToWishList(ViewHolder holder);

        void onRemoveFromWishlist(ViewHolder holder);

        void onHeaderShown();

        void onHeaderGone();

        void onRegister();

        void onLogin();

        void onProfile();
    }

}

/*
 * Pages through promotions in a ViewPager, one PromoFragment per item, each showing the promo's
 * banner and reporting a tap to a PromoListener. getItem builds a new fragment from the list entry
 * and its position, and instantiateItem hands the current listener to every page, including ones
 * the FragmentManager restored. Each fragment keeps its promo and position in its arguments, reads
 * them back in onCreate, and shows a progress state until Picasso reports the banner loaded or
 * failed.
 */
package com.alletia.acldirectpromo.adapters;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alletia.acldirectpromo.R;
import com.alletia.acldirectpromo.databinding.FragmentPromoBinding;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.sbaseobjects.objects.SFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromocioPagerAdapter extends FragmentPagerAdapter {

    private List<Model_Promo> mItems;
    private PromoListener mListener;

    public PromocioPagerAdapter(FragmentManager fm, List<Model_Promo> arrayPromo, PromoListener listener) {
        super(fm);
        mItems = arrayPromo;
        mListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so a
        // page keeps the promo it was created with even if mItems later changes.
        return PromoFragment.newInstance(position, mItems.get(position), mListener);
    }

    @Override
    public int getCount() {
        // The list passed in is kept, not copied, so its current size is the page count.
        return mItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page the FragmentManager re-created (rotation, process restore) has no listener yet.
        PromoFragment pf = (PromoFragment) super.instantiateItem(container, position);
        pf.mListener = mListener;
        return pf;
    }

    public static class PromoFragment extends SFragment {

        /**
         * Holds the inflated view; the Picasso callbacks below write to it when the load finishes.
         */
        private FragmentPromoBinding mBinding;
        private Model_Promo mPromo;
        private PromoListener mListener;
        private int position;

        public PromoFragment() {
        }

        public static PromoFragment newInstance(int position, Model_Promo promo, PromoListener listener) {
            PromoFragment pf = new PromoFragment();
            // Kept in the arguments, which a page re-created through the empty constructor gets back.
            Bundle args = new Bundle();
            args.putParcelable("promo", promo);
            args.putInt("position", position);
            pf.setArguments(args);
            pf.mListener = listener;
            return pf;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Fields are filled only from the arguments, so the promo and position survive
            // re-creation; the listener is not among them.
            mPromo = getArguments().getParcelable("promo");
            position = getArguments().getInt("position");
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_promo, container, false);
            // Starts in the loading state: image area hidden, progress shown, error hidden.
            mBinding.res.setVisibility(View.GONE);
            mBinding.progress.setVisibility(View.VISIBLE);
            mBinding.tvError.setVisibility(View.GONE);
            // With an empty banner URL no load is started and this loading state stays as it is.
            if (!TextUtils.isEmpty(mPromo.getStrUrlBanner())) {
                try {
                    Picasso.with(mContext).load(mPromo.getStrUrlBanner()).into(mBinding.img, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Success shows the image area and hides progress and error; onError
                            // below hides both and shows tvError instead.
                            mBinding.res.setVisibility(View.VISIBLE);
                            mBinding.progress.setVisibility(View.GONE);
                            mBinding.tvError.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            mBinding.res.setVisibility(View.GONE);
                            mBinding.progress.setVisibility(View.GONE);
                            mBinding.tvError.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                    // A failure to start the load is only logged, leaving the loading state.
                    Log.e("PromoPager", "Error: " + ex.getLocalizedMessage(), ex);
                }
            }
            // The listener, set by newInstance or by the adapter's instantiateItem, is called without
            // a check. It receives the position given to newInstance.
            mBinding.clicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onPromoClicked(position, mPromo);
                }
            });
            return mBinding.getRoot();
        }

    }

    public interface PromoListener {
        void onPromoClicked(int position, Model_Promo item);
    }
}
